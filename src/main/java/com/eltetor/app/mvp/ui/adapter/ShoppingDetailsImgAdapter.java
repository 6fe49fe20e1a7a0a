/*
 * Pages through a product's picture views with WelcomeAdapter's paging.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The product pictures of the product page, one image view per page.
 */
public class ShoppingDetailsImgAdapter extends WelcomeAdapter {

    public ShoppingDetailsImgAdapter(List<ImageView> views) {
        // Copied into a List<View> because List<ImageView> is not a List<View> in Java generics.
        super(new ArrayList<View>(views), null);
    }
}
