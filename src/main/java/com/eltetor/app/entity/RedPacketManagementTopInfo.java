/*
 * Balance summary for the red packet screen: withdrawable, latest and total amounts, plus the
 * withdraw gate and how much is still missing.
 */
package com.eltetor.app.entity;

/**
 * Red packet balance (ReaPacketManagementService.getReaPacketManagementInfo).
 */
public class RedPacketManagementTopInfo {
    /** Withdrawable amount. */
    private double redAmount;
    /** Latest income. */
    private double newAmount;
    /** Total income. */
    private double allAmount;
    /** Hint shown instead of opening the withdraw screen; empty allows it. */
    private String str;
    /** 0 means the amount is still below the withdrawal minimum. */
    private float isWithdraw;
    /** Amount still missing. */
    private double diffAmount;

    public double getRedAmount() {
        return redAmount;
    }

    public double getNewAmount() {
        return newAmount;
    }

    public double getAllAmount() {
        return allAmount;
    }

    /**
     * Returns null rather than empty when the response lacks the field, so an emptiness test has
     * to handle null as well.
     */
    public String getStr() {
        return str;
    }

    /**
     * Returns the raw float; the field comment gives a meaning only to 0, so compare the value
     * with 0 directly.
     */
    public float getIsWithdraw() {
        return isWithdraw;
    }

    public double getDiffAmount() {
        return diffAmount;
    }
}
