package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.JoinShoppingCar;

/**
 * Receives the result of putting a course into the shopping cart.
 */
public interface ShoppingCarView {
    public void onCartResult(JoinShoppingCar joinShoppingCar);
}
