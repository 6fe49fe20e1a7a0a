/*
 * Holds one address entry as serializable fields, each with a setter and a getter. Values are
 * stored exactly as passed, with no checks on the province, city, county or mobile text.
 */
package com.eltetor.app.entity.addressList;

import java.io.Serializable;

/**
 * Every field is a String, int, long or boolean and none is transient, so default Java
 * serialization writes all of them. The class name matches java.util.List, so code that uses both
 * must fully qualify one of them.
 */
public class List implements Serializable {
    private String addressid;
    private String userid;
    private String username;
    private String addressprovince;
    private String addresscity;
    private String addresscounty;
    private String addressdetail;
    private String addressmobile;
    /**
     * createtime is text while opAt is a long; neither is converted or filled in automatically.
     */
    private String createtime;
    /**
     * isdefault and isdel are ints with no range enforced, so any int, including a negative one,
     * is accepted; both read 0 until set.
     */
    private int isdefault;
    /**
     * isdel and delFlag are independent fields, and setting one does not change the other.
     */
    private int isdel;
    private String opBy;
    private long opAt;
    private boolean delFlag;

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }
    public String getAddressid() {
        return addressid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
    public String getUserid() {
        return userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    public String getUsername() {
        return username;
    }

    public void setAddressprovince(String addressprovince) {
        this.addressprovince = addressprovince;
    }
    public String getAddressprovince() {
        return addressprovince;
    }

    public void setAddresscity(String addresscity) {
        this.addresscity = addresscity;
    }
    public String getAddresscity() {
        return addresscity;
    }

    public void setAddresscounty(String addresscounty) {
        this.addresscounty = addresscounty;
    }
    public String getAddresscounty() {
        return addresscounty;
    }

    public void setAddressdetail(String addressdetail) {
        this.addressdetail = addressdetail;
    }
    public String getAddressdetail() {
        return addressdetail;
    }

    public void setAddressmobile(String addressmobile) {
        this.addressmobile = addressmobile;
    }
    public String getAddressmobile() {
        return addressmobile;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public String getCreatetime() {
        return createtime;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }
    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }
    public int getIsdel() {
        return isdel;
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
