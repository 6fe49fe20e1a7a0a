/*
 * Read-only address record with private fields, getters only and no setters or constructor, so its
 * values can only arrive through reflection-based deserialization. Any field the answer omits
 * stays null.
 */
package com.eltetor.app.entity;

/**
 * Default shipping address of the user (MallService.getAddress).
 */
public class Address {
    private String addressid;
    /** Receiver name. */
    private String username;
    /** Receiver phone. */
    private String addressmobile;
    /**
     * The region is split over three separate strings: province, city and county. This class keeps
     * no combined form of them.
     */
    private String addressprovince;
    private String addresscity;
    private String addresscounty;
    /** Street and house. */
    private String addressdetail;

    public String getAddressid() {
        return addressid;
    }

    public String getUsername() {
        return username;
    }

    public String getAddressmobile() {
        return addressmobile;
    }

    public String getAddressprovince() {
        return addressprovince;
    }

    public String getAddresscity() {
        return addresscity;
    }

    public String getAddresscounty() {
        return addresscounty;
    }

    public String getAddressdetail() {
        return addressdetail;
    }
}
