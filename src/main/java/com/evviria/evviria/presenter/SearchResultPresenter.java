package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QuerySearchResultBeans;
import com.evviria.evviria.request.SearchResultRequest;
import com.evviria.evviria.view.contract.HotSearchCallback;

import okhttp3.x;

/** * 查询热门搜索结果的presenter */
public class SearchResultPresenter extends BasePresenter<HotSearchCallback> {

    /**
     * Results go to this field, the HotSearchCallback given to the constructor.
     */
    private HotSearchCallback view;//view的接口
    private SearchResultRequest model;

    public SearchResultPresenter(HotSearchCallback view) {
        this.view = view;
        model = new SearchResultRequest();
    }

    /**
     * xBody is forwarded unchanged to fetchSearchResult. onSearchResult runs only when
     * response.a() is true, with response.b() passed unchecked.
     */
    public void searchResult(x xBody) {

        model.fetchSearchResult(new d<QuerySearchResultBeans>() {
            @Override
            public void a(b_2<QuerySearchResultBeans> call, l<QuerySearchResultBeans> response) {
                if (response.a()) {

                    QuerySearchResultBeans beans = response.b();  //获得的实体类

                    view.onSearchResult(beans);
                }
            }

            @Override
            public void a(b_2<QuerySearchResultBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
