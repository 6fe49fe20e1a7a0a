/*
 * One order line with its own id, the quantity bought and the Product it refers to. In any file
 * that imports it, the simple name List hides java.util.List.
 */
package com.eltetor.app.entity.OrderManagement.son;

import com.eltetor.app.entity.OrderManagement.Product;

/**
 * One line of an order (mList.getList): the product and how many were bought.
 */
public class List {
    private String id;
    private int num;
    private Product product;

    public String getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public Product getProduct() {
        return product;
    }
}
