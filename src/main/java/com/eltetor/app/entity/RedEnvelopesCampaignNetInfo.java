/*
 * Holds the reply to joining the red-envelope campaign: int status flags, a money amount, a person
 * count, an invitation code and a list of the friends who earned envelopes. Every member only
 * stores and returns its value, so the ints default to 0 and the list and code to null until set.
 */
package com.eltetor.app.entity;

import java.util.List;

/**
 * 参与红包活动的返回结果
 */
public class RedEnvelopesCampaignNetInfo {
    /**
     * Status flags stay ints with no range check, so any value the source sends is kept as is.
     */
    private int isLogin;
    /** 钱数 */
    private int money;
    /**
     * Named phoneReg here, while RedEnvelopesCampaign uses isPhoneReg, so code that copies one
     * class into the other must map the names by hand.
     */
    private int phoneReg;
    private int person;
    private int isBind;
    /**
     * Null until set, so callers should check it before iterating.
     */
    private List<MyList> list;
    private int isOther;
    private String invitationcode;

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getPhoneReg() {
        return phoneReg;
    }

    public void setPhoneReg(int phoneReg) {
        this.phoneReg = phoneReg;
    }

    public int getPerson() {
        return person;
    }

    public void setPerson(int person) {
        this.person = person;
    }
    
    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public List<MyList> getList() {
        return list;
    }

    public void setList(List<MyList> list) {
        this.list = list;
    }

    public int getIsOther() {
        return isOther;
    }

    public void setIsOther(int isOther) {
        this.isOther = isOther;
    }

    public String getInvitationcode() {
        return invitationcode;
    }

    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
    }

    /** 内部类，记录得到红包的好友列表 */
    public class MyList {

        /**
         * MyList is a non-static inner class, so creating one in code needs an enclosing instance,
         * written as outer.new MyList().
         */
        private String registertime;
        private String phone;
        /**
         * Its accessors are named isIsck and setIsck.
         */
        private boolean isck;
        /**
         * A float amount per friend, unlike the int money field of the outer class; any total
         * built from these must be rounded before it fits there.
         */
        private float getMoney;

        public String getRegistertime() {
            return registertime;
        }

        public void setRegistertime(String registertime) {
            this.registertime = registertime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isIsck() {
            return isck;
        }

        public void setIsck(boolean isck) {
            this.isck = isck;
        }

        public float getGetMoney() {
            return getMoney;
        }

        public void setGetMoney(float getMoney) {
            this.getMoney = getMoney;
        }
    }

}
