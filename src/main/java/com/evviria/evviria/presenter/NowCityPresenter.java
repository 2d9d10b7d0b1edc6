package com.evviria.evviria.presenter;

import a.b_2;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryNowCityBeans;
import com.evviria.evviria.request.NowCityRequest;
import com.evviria.evviria.view.contract.CityTableCallback;

import okhttp3.x;

/**
 * Fetches the current city through NowCityRequest and forwards it to a CityTableCallback.
 */
public class NowCityPresenter  extends BasePresenter<CityTableCallback> {

    private CityTableCallback view;
    private NowCityRequest model;

    public NowCityPresenter(CityTableCallback view) {
        this.view = view;
        this.model = new NowCityRequest();
    }

    /**
     * Only a response where response.a() is true reaches showNowCity. The body is passed on
     * without a null check.
     */
    public void loadNowCity(x requestBody) {
        model.fetchNowCity(new a.d<QueryNowCityBeans>() {
            @Override
            public void a(b_2<QueryNowCityBeans> call, a.l<QueryNowCityBeans> response) {
                if(response.a()){
                    QueryNowCityBeans bean=response.b();
                    view.showNowCity(bean);
                }
            }

            @Override
            public void a(b_2<QueryNowCityBeans> call, Throwable t) {

            }
        },requestBody);
    }

}
