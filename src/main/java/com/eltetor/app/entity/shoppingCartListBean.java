/*
 * Serializable wrapper around a list of shoppingCartList.List items. The element type is fully
 * qualified because its simple name clashes with java.util.List.
 */
package com.eltetor.app.entity;

import java.io.Serializable;
import java.util.List;

public class shoppingCartListBean implements Serializable{
   private List<com.eltetor.app.entity.shoppingCartList.List> list;

    public List<com.eltetor.app.entity.shoppingCartList.List> getList() {
        return list;
    }

    public void setList(List<com.eltetor.app.entity.shoppingCartList.List> list) {
        this.list = list;
    }
}
