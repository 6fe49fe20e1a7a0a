/*
 * Serializable record for one shopping-cart line, pairing a goods id and quantity with the nested
 * product record and a local selection flag; it has plain getters and setters and no logic.
 */
package com.eltetor.app.entity.shoppingCartList;

import java.io.Serializable;

/**
 * Within this package the name List means this class, not java.util.List, so code here that needs
 * the collection type must name it fully.
 */
public class List implements Serializable {

    private String id;
    private String goodsid;
    private String uid;
    private String createtime;
    private int goodsnum;
    /**
     * The type Object here resolves to this package's product class, not java.lang.Object, because
     * a same-package type hides the java.lang one. The field therefore holds a product record,
     * which is also Serializable, so the whole entry can be serialized.
     */
    private Object Object;
    private String opBy;
    private long opAt;
    private boolean delFlag;
    /**
     * False on a new instance; the accessors isCheckBox and setCheckBox follow the bean naming for
     * a property called checkBox.
     */
    private boolean isCheckBox;
    private String orderno;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public boolean isCheckBox() {
        return isCheckBox;
    }

    public void setCheckBox(boolean checkBox) {
        isCheckBox = checkBox;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setGoodsnum(int goodsnum) {
        this.goodsnum = goodsnum;
    }

    public int getGoodsnum() {
        return goodsnum;
    }

    public void setObject(Object Object) {
        this.Object = Object;
    }

    public Object getObject() {
        return Object;
    }

    public void setOpBy(String opBy) {
        this.opBy = opBy;
    }

    public String getOpBy() {
        return opBy;
    }

    public void setOpAt(long opAt) {
        this.opAt = opAt;
    }

    public long getOpAt() {
        return opAt;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public boolean getDelFlag() {
        return delFlag;
    }

}
