/*
 * Loads payment data through NowToPayRequest for a PayView. loadNowToPay passes the caller's body
 * and a callback to fetchNowToPay. The body of a 2xx reply goes to onPayInfoLoaded. Other outcomes
 * are dropped without a log line.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyNowToPayBeans;
import com.evviria.evviria.request.NowToPayRequest;
import com.evviria.evviria.view.contract.PayView;

import okhttp3.RequestBody;

public class MyNowToPayPresenter  extends BasePresenter<PayView> {

    private PayView view;
    private NowToPayRequest model;

    public MyNowToPayPresenter(PayView view) {
        this.view = view;
        // Created in the constructor, so each presenter sends through its own request object.
        this.model = new NowToPayRequest();
    }

    /**
     * onPayInfoLoaded is called only when response.isSuccessful() is true. The body reaches it unchecked.
     */
    public void loadNowToPay(RequestBody requestBody) {
        model.fetchNowToPay(new retrofit2.Callback<MyNowToPayBeans>() {
            @Override
            public void onResponse(Call<MyNowToPayBeans> call, retrofit2.Response<MyNowToPayBeans> response) {
                if(response.isSuccessful()){
                    MyNowToPayBeans bean=response.body();
                    view.onPayInfoLoaded(bean);
                }
            }

            // Empty, so a network failure produces no log line and no view call.
            @Override
            public void onFailure(Call<MyNowToPayBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
