/*
 * Carries one product record as mutable fields, each with a setter and a getter. Setters store
 * values unchecked, so null strings, negative stock or prices and any pid are accepted as given.
 * Unset fields keep Java defaults: null for strings, 0 for numbers and false for the flags.
 */
package com.eltetor.app.entity.OrderManagement;

public class Product {
    private String id;
    private int pid;
    private String pclass;
    private String title;
    /**
     * Prices are doubles, so arithmetic on them is binary floating point: 0.1 + 0.2 yields
     * 0.30000000000000004, and compared totals need rounding or a tolerance.
     */
    private double price;
    private double marketprice;
    private double memberprice;
    /**
     * Stock, sale and browse counts are ints, so they reach at most 2147483647 and wrap to a
     * negative value if incremented past it.
     */
    private int stock;
    private String brand;
    /**
     * Weight is kept as text rather than a number, so any arithmetic on it needs the caller to
     * parse it first.
     */
    private String weight;
    private int sale;
    private int browse;
    private String letterkey;
    /**
     * The three flags read false on a new instance until set, and their getters use the get prefix
     * rather than is.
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
     * opAt is a long, unlike the String fields, and holds whatever value the caller passes, with
     * no conversion.
     */
    private long opAt;
    /**
     * delFlag is only a stored value; nothing in this class hides or filters a record when it is
     * true.
     */
    private boolean delFlag;

    /**
     * id is a String while pid is an int, so the two identifiers are not interchangeable, and pid
     * reads 0 until it is set.
     */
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

    /**
     * Stored exactly as passed; no check ties price to marketprice or memberprice.
     */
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
