/*
 * Holds the result of a red-envelope campaign request: four int status flags, plus the amount the
 * user earned by inviting friends, held in a GetAmountList object. It only stores and returns
 * values; the ints default to 0 and the amount object to null until set.
 */
package com.eltetor.app.entity;

/**
 * 记录红包活动 返回实体类
 */
public class RedEnvelopesCampaign {

    // 是否登录状态
    private int isLogin;
    // 是否注册状态
    private int isPhoneReg;
    // 是否是其他间接注册状态
    private int isOther;
    // 是否是绑定状态
    private int isBind;
    // 当前邀请好友获得的红包金额
    private GetAmountList getAmountList;

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getIsPhoneReg() {
        return isPhoneReg;
    }

    public void setIsPhoneReg(int isPhoneReg) {
        this.isPhoneReg = isPhoneReg;
    }

    public int getIsOther() {
        return isOther;
    }

    public void setIsOther(int isOther) {
        this.isOther = isOther;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public GetAmountList getGetAmountList() {
        return getAmountList;
    }

    public void setGetAmountList(GetAmountList getAmountList) {
        this.getAmountList = getAmountList;
    }
}
