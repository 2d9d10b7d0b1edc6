/*
 * Loads data through SmallKnownRequest for a KnownView. loadMySmallKnown passes the caller's body
 * and a callback to fetchSmallKnown. A 2xx reply's body is forwarded to showSmallKnown. Error
 * statuses and transport failures end silently, with nothing logged.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MySmallKnownBeans;
import com.evviria.evviria.request.SmallKnownRequest;
import com.evviria.evviria.view.contract.KnownView;

import okhttp3.RequestBody;

public class MySmallKnownPresenter  extends BasePresenter<KnownView> {

    private KnownView view;
    private SmallKnownRequest model;

    public MySmallKnownPresenter(KnownView view) {
        this.view = view;
        // The request object is built in the constructor, so loadMySmallKnown works right after
        // construction.
        this.model = new SmallKnownRequest();
    }

    /**
     * The view is called only when response.isSuccessful() is true, and it gets the body without a null
     * check.
     */
    public void loadMySmallKnown(RequestBody requestBody) {
        model.fetchSmallKnown(new retrofit2.Callback<MySmallKnownBeans>() {
            @Override
            public void onResponse(Call<MySmallKnownBeans> call, retrofit2.Response<MySmallKnownBeans> response) {
                if(response.isSuccessful()){
                    MySmallKnownBeans bean=response.body();
                    view.showSmallKnown(bean);
                }
            }

            // Empty, so a network failure produces no log entry, and the view gets no sign that
            // the load ended.
            @Override
            public void onFailure(Call<MySmallKnownBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
