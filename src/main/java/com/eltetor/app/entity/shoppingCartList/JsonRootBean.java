/*
 * One page of cart rows; when the response has no list the field stays null rather than empty.
 */
package com.eltetor.app.entity.shoppingCartList;

/**
 * A page of the shopping cart (MallService.getShoppingCharList). List here is the cart row class
 * of this package, so java.util.List is written out in full.
 */
public class JsonRootBean {
    private java.util.List<List> list;

    public java.util.List<List> getList() {
        return list;
    }
}
