/*
 * Loads one order's details through OrderDetailsRequest for an OrderDetailView. loadOrderDetails
 * passes the request body and a callback to fetchOrderDetails. A 2xx reply's body is forwarded to
 * onOrderDetailsLoaded. A non-2xx reply and a transport failure both end without logging.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyOrderDetailsBeans;
import com.evviria.evviria.request.OrderDetailsRequest;
import com.evviria.evviria.view.contract.OrderDetailView;

import okhttp3.RequestBody;

public class MyOrderDetailsPresenter  extends BasePresenter<OrderDetailView> {

    private OrderDetailView view;
    private OrderDetailsRequest model;

    public MyOrderDetailsPresenter(OrderDetailView view) {
        this.view = view;
        // Built here, so loadOrderDetails needs no setup call before it.
        this.model = new OrderDetailsRequest();
    }

    /**
     * onOrderDetailsLoaded runs only when response.isSuccessful() is true. The body is handed over without a null
     * check.
     */
    public void loadOrderDetails(RequestBody requestBody) {
        model.fetchOrderDetails(new retrofit2.Callback<MyOrderDetailsBeans>() {
            @Override
            public void onResponse(Call<MyOrderDetailsBeans> call, retrofit2.Response<MyOrderDetailsBeans> response) {
                if(response.isSuccessful()){
                    MyOrderDetailsBeans bean=response.body();
                    view.onOrderDetailsLoaded(bean);
                }
            }

            // Empty, so a failure to reach the server is not logged and the view is not told.
            @Override
            public void onFailure(Call<MyOrderDetailsBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
