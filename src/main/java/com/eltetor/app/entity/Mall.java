/*
 * Holds one product record (prices, stock, sale and browse counters, picture and text fields,
 * audit data) plus two client-side fields: a selection flag and a chosen quantity. Every member is
 * a plain field with a getter and a setter. No method computes or checks a value, so any int,
 * double or null string is stored as given. The class is Serializable, so an item can be passed
 * whole, as the list inside ShoppingartTransmit is.
 */
package com.eltetor.app.entity;

import java.io.Serializable;

public class Mall implements Serializable {

    //是否选中 true 表示 添加
    private boolean checkBox;
    //商品个数
    private int quantityOfGoods;

    /**
     * The record key is a String while pid is an int; no setter ties the two together.
     */
    private String id;
    private int pid;
    private String pclass;
    private String title;
    /**
     * The three prices are separate doubles and none is derived from another, so callers choose
     * which one to charge; summing many doubles can also carry binary rounding error.
     */
    private double price;
    private double marketprice;
    private double memberprice;
    /**
     * Independent of quantityOfGoods; nothing here stops a chosen quantity above the stock figure.
     */
    private int stock;
    private String brand;
    /**
     * Kept as free text, so it needs parsing before any arithmetic.
     */
    private String weight;
    private int sale;
    private int browse;
    private String letterkey;
    /**
     * Read through both isUpdown and getUpdown, which return this same field.
     */
    private boolean updown;

    private boolean ynnew;
    private boolean recommend;
    private String description;
    private String search;
    private String smalltitle;
    private String mainpic;
    private String ppic;
    private String ad;
    private String adpic;
    private String detail;
    private String opBy;
    /**
     * A plain long, with no unit fixed by this class.
     */
    private long opAt;
    /**
     * Defaults to false and changes only through setDelFlag.
     */
    private boolean delFlag;

    /**
     * Accessor pair for the int field declared just below; it defaults to 0 until set.
     */
    public int getAsdf() {
        return asdf;
    }

    public void setAsdf(int asdf) {
        this.asdf = asdf;
    }

    private int asdf;

    public boolean isCheckBox() {
        return checkBox;
    }

    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
    }

    public int getQuantityOfGoods() {
        return quantityOfGoods;
    }

    public void setQuantityOfGoods(int quantityOfGoods) {
        this.quantityOfGoods = quantityOfGoods;
    }

    /**
     * Returns the same value as getUpdown further down, so either accessor name gives one
     * consistent answer.
     */
    public boolean isUpdown() {
        return updown;
    }



    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getPid() {
        return pid;
    }

    public void setPclass(String pclass) {
        this.pclass = pclass;
    }

    public String getPclass() {
        return pclass;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setMarketprice(double marketprice) {
        this.marketprice = marketprice;
    }

    public double getMarketprice() {
        return marketprice;
    }

    public void setMemberprice(double memberprice) {
        this.memberprice = memberprice;
    }

    public double getMemberprice() {
        return memberprice;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStock() {
        return stock;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public int getSale() {
        return sale;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public int getBrowse() {
        return browse;
    }

    public void setLetterkey(String letterkey) {
        this.letterkey = letterkey;
    }

    public String getLetterkey() {
        return letterkey;
    }

    public void setUpdown(boolean updown) {
        this.updown = updown;
    }

    public boolean getUpdown() {
        return updown;
    }


    public void setYnnew(boolean ynnew) {
        this.ynnew = ynnew;
    }

    public boolean getYnnew() {
        return ynnew;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public boolean getRecommend() {
        return recommend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }

    public void setSmalltitle(String smalltitle) {
        this.smalltitle = smalltitle;
    }

    public String getSmalltitle() {
        return smalltitle;
    }


    public void setMainpic(String mainpic) {
        this.mainpic = mainpic;
    }

    public String getMainpic() {
        return mainpic;
    }

    public void setPpic(String ppic) {
        this.ppic = ppic;
    }

    public String getPpic() {
        return ppic;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getAd() {
        return ad;
    }

    public void setAdpic(String adpic) {
        this.adpic = adpic;
    }

    public String getAdpic() {
        return adpic;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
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
