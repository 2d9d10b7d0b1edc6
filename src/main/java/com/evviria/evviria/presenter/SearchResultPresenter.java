package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QuerySearchResultBeans;
import com.evviria.evviria.request.SearchResultRequest;
import com.evviria.evviria.view.contract.SearchResultCallback;

import okhttp3.RequestBody;

/** * 查询热门搜索结果的presenter */
public class SearchResultPresenter extends BasePresenter<SearchResultCallback> {

    /**
     * Results go to this field, the SearchResultCallback given to the constructor.
     */
    private SearchResultCallback view;//view的接口
    private SearchResultRequest model;

    public SearchResultPresenter(SearchResultCallback view) {
        this.view = view;
        model = new SearchResultRequest();
    }

    /**
     * xBody is forwarded unchanged to fetchSearchResult. onSearchResultLoaded runs only when
     * response.isSuccessful() is true, with response.body() passed unchecked.
     */
    public void searchResult(RequestBody xBody) {

        model.fetchSearchResult(new Callback<QuerySearchResultBeans>() {
            @Override
            public void onResponse(Call<QuerySearchResultBeans> call, Response<QuerySearchResultBeans> response) {
                if (response.isSuccessful()) {

                    QuerySearchResultBeans beans = response.body();  //获得的实体类

                    view.onSearchResultLoaded(beans);
                }
            }

            @Override
            public void onFailure(Call<QuerySearchResultBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
