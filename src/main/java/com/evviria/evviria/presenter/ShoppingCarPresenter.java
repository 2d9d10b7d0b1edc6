package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.JoinShoppingCar;
import com.evviria.evviria.request.JoinShoppingCarRequest;
import com.evviria.evviria.view.contract.ShoppingCarView;

import okhttp3.x;

/**
 * Sends join-shopping-car results to the view given at construction. Each presenter builds its own
 * request object once.
 */
public class ShoppingCarPresenter extends BasePresenter<ShoppingCarView> {
    private JoinShoppingCarRequest model;
    private ShoppingCarView view;

    public ShoppingCarPresenter(ShoppingCarView view) {
        this.view = view;
        model = new JoinShoppingCarRequest();
    }

    public void loadShoppingCar(x params){
        model.fetchJoinShoppingCar(new d<JoinShoppingCar>() {
            @Override
            public void a(b_2<JoinShoppingCar> call, l<JoinShoppingCar> response) {
                // onJoinShoppingCar runs only when response.a() holds. In every other case the
                // view gets no call.
                if (response.a()) {
                    JoinShoppingCar results = response.b();

                    //业务处理
                    view.onJoinShoppingCar(results);

                }
            }

            @Override
            public void a(b_2<JoinShoppingCar> call, Throwable t) {
            }
        },params);


    }
}
