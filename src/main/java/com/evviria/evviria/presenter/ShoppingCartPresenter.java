package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyGoShoppingCarBeans;
import com.evviria.evviria.request.ShoppingCarRequest;
import com.evviria.evviria.view.contract.ShoppingCarCallback;

import okhttp3.x;

/** * 查询购物车 */
public class ShoppingCartPresenter extends BasePresenter<ShoppingCarCallback> {

    /**
     * Callbacks report to this field, which is set once in the constructor.
     */
    private ShoppingCarCallback view;//view的接口
    private ShoppingCarRequest model;

    /**
     * Each presenter builds its own ShoppingCarRequest, so instances share no model.
     */
    public ShoppingCartPresenter(ShoppingCarCallback view) {
        this.view = view;
        model = new ShoppingCarRequest();
    }

    /**
     * xBody goes unchanged to fetchShoppingCar. onShoppingCar runs only when response.a() is true
     * and receives response.b() without a null check.
     */
    public void queryShoppingCart(x xBody) {

        model.fetchShoppingCar(new d<MyGoShoppingCarBeans>() {
            @Override
            public void a(b_2<MyGoShoppingCarBeans> call, l<MyGoShoppingCarBeans> response) {
                if (response.a()) {

                    MyGoShoppingCarBeans beans = response.b();  //获得的实体类

                    view.onShoppingCar(beans);
                }
            }

            @Override
            public void a(b_2<MyGoShoppingCarBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
