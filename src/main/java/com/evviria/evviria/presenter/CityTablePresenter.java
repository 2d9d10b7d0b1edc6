/*
 * Loads a city table through CityTableRequest and hands it to a CityTableView. requestCityTable is
 * the only entry point. Each callback invocation gives the view exactly one of onCityTableLoaded
 * or onError.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryCityTableBeans;
import com.evviria.evviria.request.CityTableRequest;
import com.evviria.evviria.view.contract.CityTableView;

import okhttp3.RequestBody;

public class CityTablePresenter extends BasePresenter<CityTableView> {

    private CityTableView view;
    private CityTableRequest api;

    public CityTablePresenter(CityTableView view) {
        this.view = view;
        this.api = new CityTableRequest();
    }

    /**
     * Loads the city table. The body goes to onCityTableLoaded unchecked; a failed request goes to
     * onError.
     */
    public void requestCityTable(RequestBody params) {
        api.fetchCityTable(new retrofit2.Callback<QueryCityTableBeans>() {
            @Override
            public void onResponse(Call<QueryCityTableBeans> call, retrofit2.Response<QueryCityTableBeans> response) {
                if (response.isSuccessful()) {
                    QueryCityTableBeans statusCode = response.body();
                    view.onCityTableLoaded(statusCode);
                } else {
                    // An HTTP reply outside 2xx gets this message, while onFailure uses a
                    // different one. The view can therefore tell a server error reply from a call
                    // that produced no usable response.
                    view.onError("服务数据异常");
                }
            }

            @Override
            public void onFailure(Call<QueryCityTableBeans> call, Throwable t) {
                view.onError("服务无响应");
            }
        }, params);
    }
}
