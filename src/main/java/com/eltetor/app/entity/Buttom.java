/*
 * Serializable holder for two int image values, normal and down, plus an isSelect flag that
 * isSelect() reads and setSelect() writes.
 */
package com.eltetor.app.entity;

import java.io.Serializable;

public class Buttom implements Serializable {
    private int normalImage;
    private int downImage;
    private boolean isSelect;

    public int getDownImage() {
        return downImage;
    }

    public void setDownImage(int downImage) {
        this.downImage = downImage;
    }

    public int getNormalImage() {
        return normalImage;
    }

    public void setNormalImage(int normalImage) {
        this.normalImage = normalImage;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
