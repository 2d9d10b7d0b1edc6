/*
 * Fetches the shopping cart through a ShoppingCarRequest and hands it to a ShoppingCarCallback.
 * The constructor wires up both. queryShoppingCart sends the body with a callback that reports
 * only a successful HTTP response.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyGoShoppingCarBeans;
import com.evviria.evviria.request.ShoppingCarRequest;
import com.evviria.evviria.view.contract.ShoppingCarCallback;

import okhttp3.RequestBody;

/** * 查询购物车 */
public class ShoppingCartPresenter extends BasePresenter<ShoppingCarCallback> {

    private ShoppingCarCallback view;//view的接口
    /**
     * Created once in the constructor and reused by every query.
     */
    private ShoppingCarRequest model;

    public ShoppingCartPresenter(ShoppingCarCallback view) {
        this.view = view;
        model = new ShoppingCarRequest();
    }

    /**
     * xBody goes unchanged to fetchShoppingCar. onShoppingCar runs only when response.isSuccessful() is true
     * and receives response.body() without a null check.
     */
    public void queryShoppingCart(RequestBody xBody) {

        model.fetchShoppingCar(new Callback<MyGoShoppingCarBeans>() {
            @Override
            public void onResponse(Call<MyGoShoppingCarBeans> call, Response<MyGoShoppingCarBeans> response) {
                if (response.isSuccessful()) {

                    MyGoShoppingCarBeans beans = response.body();  //获得的实体类

                    view.onShoppingCar(beans);
                }
            }

            // Transport failures are ignored, as is a non-successful response, so onShoppingCar is
            // the only call the view ever gets from this presenter.
            @Override
            public void onFailure(Call<MyGoShoppingCarBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
