/*
 * Read-only product details: id, title, price, weight, brand, description, main image, gallery
 * pictures and detail content.
 */
package com.eltetor.app.entity;

/**
 * Product details (MallService.getShoppingDetails).
 */
public class ShoppingDetails {
    private String id;
    private String title;
    /**
     * The price is a double, so formatting it before display avoids showing binary rounding.
     */
    private double price;
    /**
     * Kept as text, which matches the String weight that getFreightWeight takes.
     */
    private String weight;
    private String brand;
    private String description;
    /** Main image URL. */
    private String mainpic;
    /** Pictures for the top gallery. */
    private String ppic;
    /** Detail page content. */
    private String detail;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getWeight() {
        return weight;
    }

    public String getBrand() {
        return brand;
    }

    public String getDescription() {
        return description;
    }

    public String getMainpic() {
        return mainpic;
    }

    /**
     * One string even though it holds several pictures; splitting it into URLs is left to the
     * caller.
     */
    public String getPpic() {
        return ppic;
    }

    public String getDetail() {
        return detail;
    }
}
