package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryCityTableBeans;
import com.evviria.evviria.request.CityTableRequest;
import com.evviria.evviria.view.contract.CityTableView;

import okhttp3.x;

public class CityTablePresenter extends BasePresenter<CityTableView> {

    private CityTableView view;
    private CityTableRequest api;

    public CityTablePresenter(CityTableView view) {
        this.view = view;
        this.api = new CityTableRequest();
    }

    /**
     * Loads the city table. The view is called only through onCityTable, with the body passed
     * unchecked.
     */
    public void requestCityTable(x params) {
        api.fetchCityTable(new a.d<QueryCityTableBeans>() {
            @Override
            public void a(b_2<QueryCityTableBeans> call, a.l<QueryCityTableBeans> response) {
                // When response.a() is false, the view receives nothing.
                if (response.a()) {
                    QueryCityTableBeans statusCode = response.b();
                    view.onCityTable(statusCode);
                }
            }

            @Override
            public void a(b_2<QueryCityTableBeans> call, Throwable t) {

            }
        }, params);
    }
}
