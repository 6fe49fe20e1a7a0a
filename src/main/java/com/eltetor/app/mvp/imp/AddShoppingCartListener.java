/*
 * Callback that receives the Mall item whose add-to-cart action the user triggered.
 */
package com.eltetor.app.mvp.imp;

import com.eltetor.app.entity.Mall;

/**
 * Told when the user adds a product of the mall list to the shopping cart.
 */
public interface AddShoppingCartListener {
    void addShoppingCartListener(Mall mall);
}
