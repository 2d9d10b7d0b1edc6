package com.evviria.evviria.view.contract;

/**
 * Told by ShoppingCarAdapter the total price of the checked cart items.
 */
public interface CartCallback {
    public void onSelectedValue(String selectedValue);
}
