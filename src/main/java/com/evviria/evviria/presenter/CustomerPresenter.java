/*
 * Loads customer data for a BalanceView. loadCustomer passes the request body and an anonymous
 * callback to CustomerRequest.fetchCustomer. The body of a 2xx reply goes to onCustomerLoaded. An
 * error status or a transport failure ends without a log entry.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.request.CustomerRequest;
import com.evviria.evviria.view.contract.BalanceView;

import okhttp3.RequestBody;

public class CustomerPresenter extends BasePresenter<BalanceView> {

    private BalanceView view;
    private CustomerRequest model;

    public CustomerPresenter(BalanceView view) {
        this.view = view;
        // The request object is built per presenter here, so loadCustomer can be called right
        // after construction.
        this.model = new CustomerRequest();
    }

    /**
     * The balance view is updated only when response.isSuccessful() is true. On the other paths it is not
     * called.
     */
    public void loadCustomer(RequestBody requestBody) {
        model.fetchCustomer(new retrofit2.Callback<QueryCustomerBeans>() {
            @Override
            public void onResponse(Call<QueryCustomerBeans> call, retrofit2.Response<QueryCustomerBeans> response) {
                if(response.isSuccessful()){
                    QueryCustomerBeans bean=response.body();
                    view.onCustomerLoaded(bean);
                }
            }

            // Left empty, so a network failure leaves no log line, and the caller gets no signal
            // that the load ended.
            @Override
            public void onFailure(Call<QueryCustomerBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
