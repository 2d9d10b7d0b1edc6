/*
 * Loads current-city data through NowCityRequest for a CityTableCallback. loadNowCity passes the
 * request body and a callback to fetchNowCity. A 2xx reply's body reaches onNowCityLoaded. A
 * non-2xx reply and a transport failure are dropped without logging.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryNowCityBeans;
import com.evviria.evviria.request.NowCityRequest;
import com.evviria.evviria.view.contract.CityTableCallback;

import okhttp3.RequestBody;

public class NowCityPresenter  extends BasePresenter<CityTableCallback> {

    private CityTableCallback view;
    private NowCityRequest model;

    public NowCityPresenter(CityTableCallback view) {
        this.view = view;
        // Created per presenter, so loadNowCity can be called as soon as the presenter is built.
        this.model = new NowCityRequest();
    }

    /**
     * Only a response where response.isSuccessful() is true reaches onNowCityLoaded. The body is passed on
     * without a null check.
     */
    public void loadNowCity(RequestBody requestBody) {
        model.fetchNowCity(new retrofit2.Callback<QueryNowCityBeans>() {
            @Override
            public void onResponse(Call<QueryNowCityBeans> call, retrofit2.Response<QueryNowCityBeans> response) {
                if(response.isSuccessful()){
                    QueryNowCityBeans bean=response.body();
                    view.onNowCityLoaded(bean);
                }
            }

            // Empty, so a failed call is neither logged nor reported, and the caller gets no
            // end-of-load signal.
            @Override
            public void onFailure(Call<QueryNowCityBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
