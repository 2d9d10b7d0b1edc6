package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryHotSearchBeans;
import com.evviria.evviria.request.HotSearchRequest;
import com.evviria.evviria.view.contract.HotSearchCallback2;

import okhttp3.x;

/**
 * Sends hot-search results to the view given at construction. Each presenter builds its own
 * request object once.
 */
public class HotSearchPresenter extends BasePresenter<HotSearchCallback2> {
    private HotSearchRequest model;
    private HotSearchCallback2 view;

    public HotSearchPresenter(HotSearchCallback2 view) {
        this.view = view;
        model = new HotSearchRequest();
    }

    /**
     * 加载热门搜索
     * @param params 请求参数
     */
    public void loadHotSearch(x params){
        model.fetchHotSearch(new d<QueryHotSearchBeans>() {
            @Override
            public void a(b_2<QueryHotSearchBeans> call, l<QueryHotSearchBeans> response) {
                // The body goes to the view only when response.a() holds. Otherwise the view gets
                // no call.
                if (response.a()) {
                    QueryHotSearchBeans results = response.b();

                    //业务处理
                    view.onHotSearch(results);

                }
            }

            @Override
            public void a(b_2<QueryHotSearchBeans> call, Throwable t) {
            }
        },params);


    }
}
