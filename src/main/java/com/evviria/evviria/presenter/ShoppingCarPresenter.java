/*
 * Loads the shopping cart for a ShoppingCarView. loadShoppingCar gives the request body and a
 * Retrofit callback to a JoinShoppingCarRequest, and a successful response's body is forwarded to
 * view.onCartResult. The request object is made once per presenter.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.JoinShoppingCar;
import com.evviria.evviria.request.JoinShoppingCarRequest;
import com.evviria.evviria.view.contract.ShoppingCarView;

import okhttp3.RequestBody;

public class ShoppingCarPresenter extends BasePresenter<ShoppingCarView> {
    /**
     * One instance per presenter, reused across loadShoppingCar calls.
     */
    private JoinShoppingCarRequest model;
    private ShoppingCarView view;

    public ShoppingCarPresenter(ShoppingCarView view) {
        this.view = view;
        model = new JoinShoppingCarRequest();
    }

    public void loadShoppingCar(RequestBody params){
        model.fetchJoinShoppingCar(new Callback<JoinShoppingCar>() {
            @Override
            public void onResponse(Call<JoinShoppingCar> call, Response<JoinShoppingCar> response) {
                // onCartResult runs only when response.isSuccessful() holds. In every other case the
                // view gets no call.
                if (response.isSuccessful()) {
                    // The body may be null on a successful empty reply, such as a 204, and is
                    // forwarded without a check.
                    JoinShoppingCar results = response.body();

                    //业务处理
                    view.onCartResult(results);

                }
            }

            @Override
            public void onFailure(Call<JoinShoppingCar> call, Throwable t) {
            }
        },params);


    }
}
