/*
 * Runs two MyCenterRequest queries for a CallServiceView. loadCallService goes through
 * fetchCallService, and queryCustomer goes through fetchCustomer. Each passes the caller's body
 * with its own callback, and a 2xx reply goes to the matching success method. A non-2xx reply or
 * onFailure logs under the same tag and calls onError with the same fixed text.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.CallServiceView;

import okhttp3.RequestBody;

public class ServicePresenter  extends BasePresenter<CallServiceView> {
    /**
     * One request object, shared by both queries.
     */
    private MyCenterRequest model = new MyCenterRequest();
    /**
     * Set once in the constructor. It receives the results and errors of both methods.
     */
    private CallServiceView view;

    public ServicePresenter(CallServiceView view) {
        this.view = view;
    }

    /**
     * When response.isSuccessful() is true, the body goes to onCallService with no null or status check.
     * Otherwise the fixed failure text is shown.
     */
    public void loadCallService(RequestBody requestBody) {
        model.fetchCallService(new retrofit2.Callback<CallServiceEntity>() {
            @Override
            public void onResponse(Call<CallServiceEntity> call,
                          retrofit2.Response<CallServiceEntity> response) {

                if (response.isSuccessful()) {
                    CallServiceEntity entity = response.body();
                    view.onCallService(entity);
                } else {
                    Log.e("myPresenter", "onResponse: ");
                    // Same text as onFailure below, so a non-2xx reply and a network failure look
                    // the same to the view.
                    view.onError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<CallServiceEntity> call, Throwable t) {
                Log.e("myPresenter", "onFailure: ");
                // The Throwable is not logged. Only the tag and callback name reach the log.
                view.onError("获取数据失败");
            }
        },requestBody);
    }

    /**
     * Has the same shape as loadCallService but runs the customer query. Both loads share one
     * onError, so the view cannot tell which call failed.
     */
    public void queryCustomer(RequestBody requestBody) {
        // The presenter keeps no state of its own between calls, so this method does not depend on
        // loadCallService having run.
        model.fetchCustomer(new retrofit2.Callback<QueryCustomerBeans>() {
            @Override
            public void onResponse(Call<QueryCustomerBeans> call,
                          retrofit2.Response<QueryCustomerBeans> response) {

                if (response.isSuccessful()) {
                    QueryCustomerBeans entity = response.body();
                      // Receives the body as is, just as onCallService does above.
                      view.onCustomerLoaded(entity);
                } else {
                    Log.e("myPresenter", "onResponse: ");
                    // The log tag and text match loadCallService's error lines, so the log cannot
                    // show which query failed either.
                    view.onError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<QueryCustomerBeans> call, Throwable t) {
                Log.e("myPresenter", "onFailure: ");
                view.onError("获取数据失败");
            }
        },requestBody);
    }


}
