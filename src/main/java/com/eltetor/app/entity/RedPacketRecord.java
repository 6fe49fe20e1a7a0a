/*
 * One red packet income row with its kind, title, time, amount and state code, all read-only.
 */
package com.eltetor.app.entity;

/**
 * One red packet income (ReaPacketManagementService.getRedPacketRecord).
 */
public class RedPacketRecord {
    /** Kind of packet, a number as text. */
    private String rtype;
    private String title;
    private String createtime;
    private double amount;
    /** 0 waiting, 1 withdrawn, 2 expired. */
    private int state;

    /**
     * The value is numeric text, so either compare it as a string or parse it; Integer.parseInt
     * throws on null or on non-numeric text.
     */
    public String getRtype() {
        return rtype;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public double getAmount() {
        return amount;
    }

    public int getState() {
        return state;
    }
}
