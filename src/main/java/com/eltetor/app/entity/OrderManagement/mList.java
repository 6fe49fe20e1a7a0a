/*
 * Carries one order record as mutable fields, each with a setter and a getter, plus a nested list
 * of son.List entries. No method derives or validates anything, so prices, status codes and time
 * strings hold exactly what callers set. OrderManagement keeps a list of these records.
 */
package com.eltetor.app.entity.OrderManagement;

import java.util.List;

public class mList {
    private String id;
    private String orderno;
    private String ordertitle;
    /**
     * No relation among goodsprice, orderprice, expensesprice and tprice is computed here; any
     * total must be set explicitly and is never summed from the others.
     */
    private double goodsprice;
    private double orderprice;
    private String expressno;
    /**
     * ordertime, paytime, departtime and confirmtime are stored as unparsed strings, so ordering
     * or comparing them depends on whatever format callers use.
     */
    private String ordertime;
    /**
     * status, tradetype and orderdynamicstate are plain ints with no range enforced, and an unset
     * one reads as 0.
     */
    private int status;
    private String expressname;
    private String remark;
    private double expensesprice;
    private int tradetype;
    private String payweixin;
    /**
     * payweixin and payalipay are separate strings; both may be set or both left null, since
     * nothing checks them against tradetype.
     */
    private String payalipay;
    private String paytime;
    private int orderdynamicstate;
    private String orderaddress;
    private String uid;
    private String departtime;
    private String confirmtime;
    /**
     * zk and favprice are ints, so a fractional amount must be cast before setting, and the cast
     * drops the fraction: (int) 9.99 becomes 9.
     */
    private int zk;
    private int favprice;
    private double tprice;
    /**
     * paytradeno is free text, with no link checked to paytime or to the payment strings.
     */
    private String paytradeno;
    /**
     * The type is fully qualified because this file imports java.util.List, and the simple name
     * List cannot refer to both types at once.
     */
    private List<com.eltetor.app.entity.OrderManagement.son.List> list;
    private String opBy;
    private long opAt;
    /**
     * delFlag and opAt are only stored values here; no method in this class reads them to filter
     * or order records.
     */
    private boolean delFlag;

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }
    public String getOrderno() {
        return orderno;
    }

    public void setOrdertitle(String ordertitle) {
        this.ordertitle = ordertitle;
    }
    public String getOrdertitle() {
        return ordertitle;
    }

    public void setGoodsprice(double goodsprice) {
        this.goodsprice = goodsprice;
    }
    public double getGoodsprice() {
        return goodsprice;
    }

    public void setOrderprice(double orderprice) {
        this.orderprice = orderprice;
    }
    public double getOrderprice() {
        return orderprice;
    }

    public void setExpressno(String expressno) {
        this.expressno = expressno;
    }
    public String getExpressno() {
        return expressno;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }
    public String getOrdertime() {
        return ordertime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    public void setExpressname(String expressname) {
        this.expressname = expressname;
    }
    public String getExpressname() {
        return expressname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getRemark() {
        return remark;
    }

    public void setExpensesprice(double expensesprice) {
        this.expensesprice = expensesprice;
    }
    public double getExpensesprice() {
        return expensesprice;
    }

    public void setTradetype(int tradetype) {
        this.tradetype = tradetype;
    }
    public int getTradetype() {
        return tradetype;
    }

    public void setPayweixin(String payweixin) {
        this.payweixin = payweixin;
    }
    public String getPayweixin() {
        return payweixin;
    }

    public void setPayalipay(String payalipay) {
        this.payalipay = payalipay;
    }
    public String getPayalipay() {
        return payalipay;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }
    public String getPaytime() {
        return paytime;
    }

    public void setOrderdynamicstate(int orderdynamicstate) {
        this.orderdynamicstate = orderdynamicstate;
    }
    public int getOrderdynamicstate() {
        return orderdynamicstate;
    }

    public void setOrderaddress(String orderaddress) {
        this.orderaddress = orderaddress;
    }
    public String getOrderaddress() {
        return orderaddress;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getUid() {
        return uid;
    }

    public void setDeparttime(String departtime) {
        this.departtime = departtime;
    }
    public String getDeparttime() {
        return departtime;
    }

    public void setConfirmtime(String confirmtime) {
        this.confirmtime = confirmtime;
    }
    public String getConfirmtime() {
        return confirmtime;
    }

    public void setZk(int zk) {
        this.zk = zk;
    }
    public int getZk() {
        return zk;
    }

    public void setFavprice(int favprice) {
        this.favprice = favprice;
    }
    public int getFavprice() {
        return favprice;
    }

    public void setTprice(double tprice) {
        this.tprice = tprice;
    }
    public double getTprice() {
        return tprice;
    }

    public void setPaytradeno(String paytradeno) {
        this.paytradeno = paytradeno;
    }
    public String getPaytradeno() {
        return paytradeno;
    }

    /**
     * Keeps the caller's list reference, so later adds or removals on that list are seen through
     * getList. Passing null leaves getList returning null.
     */
    public void setList(List<com.eltetor.app.entity.OrderManagement.son.List> list) {
        this.list = list;
    }
    public List<com.eltetor.app.entity.OrderManagement.son.List> getList() {
        return list;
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
