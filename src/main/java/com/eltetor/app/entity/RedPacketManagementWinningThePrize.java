/*
 * A recent withdrawal by some user, shown as avatar, phone text, audit time and amount, all
 * read-only.
 */
package com.eltetor.app.entity;

/**
 * A recent withdrawal of some user (ReaPacketManagementService.getWinningThePrizeList).
 */
public class RedPacketManagementWinningThePrize {
    /** Avatar URL. */
    private String head;
    private String phone;
    private String audittime;
    private double amount;

    public String getHead() {
        return head;
    }

    /**
     * Returned exactly as received; nothing here changes or masks it.
     */
    public String getPhone() {
        return phone;
    }

    public String getAudittime() {
        return audittime;
    }

    public double getAmount() {
        return amount;
    }
}
