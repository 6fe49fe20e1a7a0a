/*
 * Wraps a list of Mall items in one Serializable object, so the list can be passed as a single
 * value.
 */
package com.eltetor.app.entity;

import java.io.Serializable;
import java.util.List;

public class ShoppingartTransmit implements Serializable {
    private List<Mall> list;

    public List<Mall> getList() {
        return list;
    }

    public void setList(List<Mall> list) {
        this.list = list;
    }
}
