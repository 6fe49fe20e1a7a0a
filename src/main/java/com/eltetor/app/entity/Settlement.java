/*
 * Holds one order: its number and title, goods, shipping and total prices, status codes, payment
 * references and times, address, user id, discount and full-reduction amounts, weight, and audit
 * fields. Every member is a plain field with a getter and a setter. No method derives one price
 * from another, so nothing checks tprice against goodsprice, expensesprice, zk or favprice. Times
 * are kept as Strings except opAt, which is a long. Unlike Mall, the class does not implement
 * Serializable.
 */
package com.eltetor.app.entity;

public class Settlement{
    /**
     * 订单 id
     */
    private String id;
    /**
     * Stored separately from id; neither setter fills or checks the other.
     */
    private String orderno;
    private String ordertitle;
    /**
     * Prices are doubles, so values such as 0.1 are not exact, and sums can carry rounding error.
     */
    private double goodsprice;
    private double orderprice;
    private String expressno;
    private String ordertime;
    /**
     * An int code whose meaning this class does not define; it defaults to 0.
     */
    private int status;
    private String expressname;
    //留言
    private String remark;
    /**
     * A double, like the other prices, so it can be combined with goodsprice without conversion.
     */
    private double expensesprice;
    /**
     * An int code with no range check; it defaults to 0.
     */
    private int tradetype;


    /**
     * Both payment fields are free Strings with no link to tradetype enforced here.
     */
    private String payweixin;
    private String payalipay;
    private String paytime;

    /**
     * A second int state, kept apart from status; the two are never reconciled here.
     */
    private int orderdynamicstate;
    private String orderaddress;
    /**
     * Stored as a String; this class does not check or convert it.
     */
    private String uid;
    private String departtime;
    /**
     * 确认时间
     */
    private String confirmtime;
    //折扣
    private int zk;
    //现金 满送
    private int favprice;

    /**
     * A String, unlike the numeric price fields, so it must be parsed before any calculation.
     */
    private String orderweight;
    //总价
    private double tprice;

    private String opBy;
    private long opAt;
    /**
     * Its getter is isDelFlag, whereas Mall names the same kind of field getDelFlag.
     */
    private boolean delFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrdertitle() {
        return ordertitle;
    }

    public void setOrdertitle(String ordertitle) {
        this.ordertitle = ordertitle;
    }

    public double getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(double goodsprice) {
        this.goodsprice = goodsprice;
    }

    public double getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(double orderprice) {
        this.orderprice = orderprice;
    }

    public String getExpressno() {
        return expressno;
    }

    public void setExpressno(String expressno) {
        this.expressno = expressno;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExpressname() {
        return expressname;
    }

    public void setExpressname(String expressname) {
        this.expressname = expressname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getExpensesprice() {
        return expensesprice;
    }

    public void setExpensesprice(double expensesprice) {
        this.expensesprice = expensesprice;
    }

    public int getTradetype() {
        return tradetype;
    }

    public void setTradetype(int tradetype) {
        this.tradetype = tradetype;
    }

    public String getPayweixin() {
        return payweixin;
    }

    public void setPayweixin(String payweixin) {
        this.payweixin = payweixin;
    }

    public String getPayalipay() {
        return payalipay;
    }

    public void setPayalipay(String payalipay) {
        this.payalipay = payalipay;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public int getOrderdynamicstate() {
        return orderdynamicstate;
    }

    public void setOrderdynamicstate(int orderdynamicstate) {
        this.orderdynamicstate = orderdynamicstate;
    }

    public String getOrderaddress() {
        return orderaddress;
    }

    public void setOrderaddress(String orderaddress) {
        this.orderaddress = orderaddress;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeparttime() {
        return departtime;
    }

    public void setDeparttime(String departtime) {
        this.departtime = departtime;
    }

    public String getConfirmtime() {
        return confirmtime;
    }

    public void setConfirmtime(String confirmtime) {
        this.confirmtime = confirmtime;
    }

    public int getZk() {
        return zk;
    }

    public void setZk(int zk) {
        this.zk = zk;
    }

    public int getFavprice() {
        return favprice;
    }

    public void setFavprice(int favprice) {
        this.favprice = favprice;
    }

    public String getOrderweight() {
        return orderweight;
    }

    public void setOrderweight(String orderweight) {
        this.orderweight = orderweight;
    }

    public double getTprice() {
        return tprice;
    }

    public void setTprice(double tprice) {
        this.tprice = tprice;
    }

    public String getOpBy() {
        return opBy;
    }

    public void setOpBy(String opBy) {
        this.opBy = opBy;
    }

    public long getOpAt() {
        return opAt;
    }

    public void setOpAt(long opAt) {
        this.opAt = opAt;
    }

    /**
     * Returns false until setDelFlag(true) is called.
     */
    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }
}
