/*
 * One page of addresses; the list is null when the response leaves it out, and no empty default is
 * applied.
 */
package com.eltetor.app.entity.addressList;

/**
 * A page of the user's addresses (MallService.getAddressList). List here is the address row class
 * of this package, so java.util.List is written out in full.
 */
public class JsonRootBean {
    private java.util.List<List> list;

    public java.util.List<List> getList() {
        return list;
    }
}
