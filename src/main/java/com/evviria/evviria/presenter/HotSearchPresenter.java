/*
 * Fetches hot-search results for a HotSearchCallback view. loadHotSearch hands a Retrofit callback
 * and the request body to a HotSearchRequest, and the body of a successful response is passed on
 * to view.onHotSearch. Each presenter builds its own request object in the constructor.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryHotSearchBeans;
import com.evviria.evviria.request.HotSearchRequest;
import com.evviria.evviria.view.contract.HotSearchCallback;

import okhttp3.RequestBody;

public class HotSearchPresenter extends BasePresenter<HotSearchCallback> {
    /**
     * Created once per presenter and reused by every loadHotSearch call.
     */
    private HotSearchRequest model;
    private HotSearchCallback view;

    public HotSearchPresenter(HotSearchCallback view) {
        this.view = view;
        model = new HotSearchRequest();
    }

    /**
     * 加载热门搜索
     * @param params 请求参数
     */
    public void loadHotSearch(RequestBody params){
        model.fetchHotSearch(new Callback<QueryHotSearchBeans>() {
            @Override
            public void onResponse(Call<QueryHotSearchBeans> call, Response<QueryHotSearchBeans> response) {
                // The body goes to the view only when response.isSuccessful() holds. Otherwise the view gets
                // no call.
                if (response.isSuccessful()) {
                    // Retrofit can return a null body even on success, for example an empty 204
                    // reply, and that null reaches the view unchanged.
                    QueryHotSearchBeans results = response.body();

                    //业务处理
                    view.onHotSearch(results);

                }
            }

            @Override
            public void onFailure(Call<QueryHotSearchBeans> call, Throwable t) {
            }
        },params);


    }
}
