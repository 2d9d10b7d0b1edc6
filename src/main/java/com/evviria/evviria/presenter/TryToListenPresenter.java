/*
 * Loads trial-lesson data through a TryToListenRequest and reports it to an IdListView.
 * queryTryToListen sends the caller's body with an anonymous Callback. Each of its three paths,
 * success, HTTP error and transport failure, calls onTryToListen.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.TryToListenBeans;
import com.evviria.evviria.request.TryToListenRequest;
import com.evviria.evviria.view.contract.IdListView;

import okhttp3.RequestBody;

/**
 * 查询试听课
 */
public class TryToListenPresenter extends BasePresenter<IdListView> {
    private IdListView view;//view的接口
    /**
     * Created in the constructor and reused by each query.
     */
    private TryToListenRequest model;

    public TryToListenPresenter(IdListView view) {
        this.view = view;
        model = new TryToListenRequest();
    }

    /**
     * xBody goes on unchanged. The view gets response.body() unchecked when response.isSuccessful()
     * is true, and null when the request fails.
     */
    public void queryTryToListen(RequestBody xBody) {

        model.fetchTryToListen(new Callback<TryToListenBeans>() {
            @Override
            public void onResponse(Call<TryToListenBeans> call, Response<TryToListenBeans> response) {
                if (response.isSuccessful()) {

                    TryToListenBeans beans = response.body();  //获得的实体类

                    // A successful response with an empty body also arrives here as null. A null
                    // alone therefore does not tell the view which case happened.
                    view.onTryToListen(beans);
                } else {
                    view.onTryToListen(null);
                }
            }

            @Override
            public void onFailure(Call<TryToListenBeans> call, Throwable t) {
                // A transport failure maps to the same null as an HTTP error.
                view.onTryToListen(null);
            }
        }, xBody);
    }
}
