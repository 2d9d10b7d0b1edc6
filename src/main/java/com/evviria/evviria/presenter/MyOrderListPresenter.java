/*
 * Loads an order list through OrderListRequest for an OrderListView. loadOrderList passes the
 * request body and a callback to fetchOrderList. The body of a 2xx reply reaches
 * onOrderListLoaded. Error statuses and network failures are dropped with no log entry.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyOrderListBeans;
import com.evviria.evviria.request.OrderListRequest;
import com.evviria.evviria.view.contract.OrderListView;

import okhttp3.RequestBody;

public class MyOrderListPresenter  extends BasePresenter<OrderListView> {

    private OrderListView view;
    private OrderListRequest model;

    public MyOrderListPresenter(OrderListView view) {
        this.view = view;
        // Created per presenter, so loadOrderList can be called as soon as the presenter is built.
        this.model = new OrderListRequest();
    }

    /**
     * onOrderListLoaded is reached only when response.isSuccessful() is true. On the other paths the view is not
     * called.
     */
    public void loadOrderList(RequestBody requestBody) {
        model.fetchOrderList(new retrofit2.Callback<MyOrderListBeans>() {
            @Override
            public void onResponse(Call<MyOrderListBeans> call, retrofit2.Response<MyOrderListBeans> response) {
                if(response.isSuccessful()){
                    MyOrderListBeans bean=response.body();
                    view.onOrderListLoaded(bean);
                }
            }

            // Empty, so a failed request leaves neither a log line nor a view call.
            @Override
            public void onFailure(Call<MyOrderListBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
