/*
 * Pairs the user's withdrawal account (Redpacket) with the amount available (Money); either part
 * is null if the response leaves it out.
 */
package com.eltetor.app.entity;

/**
 * Withdrawal account and amount of the user (ReaPacketManagementService.getInfo(id)).
 */
public class RedPacketWithdrawals {
    private Redpacket redpacket;
    private Money money;

    public Redpacket getRedpacket() {
        return redpacket;
    }

    public Money getMoney() {
        return money;
    }

    /** Bank and identity data of the withdrawal account. */
    public static class Redpacket {
        private String id;
        private String idnum;
        private String bankcard;
        private String truename;
        private String openbank;
        /** Identity check: 0 not verified, 1 refused, 2 passed, 3 under review. */
        private int auditis;
        /** Reason of a refusal. */
        private String auditresult;

        public String getId() {
            return id;
        }

        /**
         * Identity and card numbers come back in full, exactly as received; nothing in this class
         * masks them.
         */
        public String getIdnum() {
            return idnum;
        }

        public String getBankcard() {
            return bankcard;
        }

        public String getTruename() {
            return truename;
        }

        public String getOpenbank() {
            return openbank;
        }

        /**
         * Uses the codes 0 to 3 from the field comment; auditresult carries the explanation that
         * goes with code 1.
         */
        public int getAuditis() {
            return auditis;
        }

        public String getAuditresult() {
            return auditresult;
        }
    }

    /**
     * Wraps a single amount, the upper bound for a withdrawal request; a missing Money object
     * leaves no bound to read.
     */
    public static class Money {
        /** Largest amount that can be withdrawn. */
        private double redAmount;

        public double getRedAmount() {
            return redAmount;
        }
    }
}
