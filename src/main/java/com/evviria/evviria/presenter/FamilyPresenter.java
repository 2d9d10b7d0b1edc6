/*
 * Fetches a family list through FamilyRequest for a NetworkView. loadFamily passes the request
 * body and a callback to fetchFamily. Only a 2xx reply reaches the view. Both an error status and
 * onFailure end silently, with nothing logged.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryFamilyBeans;
import com.evviria.evviria.request.FamilyRequest;
import com.evviria.evviria.view.contract.NetworkView;

import okhttp3.RequestBody;

public class FamilyPresenter  extends BasePresenter<NetworkView> {

    private NetworkView view;
    private FamilyRequest model;

    public FamilyPresenter(NetworkView view) {
        this.view = view;
        // Built per presenter, so each presenter sends its requests through its own FamilyRequest.
        this.model = new FamilyRequest();
    }

    /**
     * onFamilyListLoaded runs only when response.isSuccessful() is true. The body is passed on without a null check.
     */
    public void loadFamily(RequestBody requestBody) {
        model.fetchFamily(new retrofit2.Callback<QueryFamilyBeans>() {
            @Override
            public void onResponse(Call<QueryFamilyBeans> call, retrofit2.Response<QueryFamilyBeans> response) {
                if(response.isSuccessful()){
                    QueryFamilyBeans bean=response.body();
                    view.onFamilyListLoaded(bean);
                }
            }

            // Empty, so a network error leaves no log line and no view update.
            @Override
            public void onFailure(Call<QueryFamilyBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
