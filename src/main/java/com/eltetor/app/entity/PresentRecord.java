/*
 * A page of withdrawal rows, each carrying its creation time, amount and state code.
 */
package com.eltetor.app.entity;

/**
 * A page of withdrawal records (ReaPacketManagementService.getPresentRecord1). The rows are of the
 * nested class List, so java.util.List is written out in full here.
 */
public class PresentRecord {
    private java.util.List<List> list;

    public java.util.List<List> getList() {
        return list;
    }

    /** One withdrawal. */
    public static class List {
        private String createtime;
        /**
         * The amount is a double, so formatting it before display avoids showing binary rounding.
         */
        private double amount;
        /** 0 under review, 1 paid out, 2 refused. */
        private int state;

        public String getCreatetime() {
            return createtime;
        }

        public double getAmount() {
            return amount;
        }

        /**
         * Only the three codes in the field comment are given a meaning; any other value is
         * returned as it is.
         */
        public int getState() {
            return state;
        }
    }
}
