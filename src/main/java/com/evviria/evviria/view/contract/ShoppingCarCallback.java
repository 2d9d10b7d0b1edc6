/*
 * Single callback that receives shopping car beans of type MyGoShoppingCarBeans.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyGoShoppingCarBeans;

public interface ShoppingCarCallback {
    public void onShoppingCar(MyGoShoppingCarBeans shoppingCarEntity);
}
