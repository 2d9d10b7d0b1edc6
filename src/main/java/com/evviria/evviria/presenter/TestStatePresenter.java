/*
 * Queries the test state through a TestStateRequest and passes it to a TestStateView. The
 * constructor stores the view and builds the request. queryTestState sends the body with a
 * callback that reports only successful responses.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryTestStateBeans;
import com.evviria.evviria.request.TestStateRequest;
import com.evviria.evviria.view.contract.TestStateView;

import okhttp3.RequestBody;

/**
 * 查询测试状态
 */
public class TestStatePresenter  extends BasePresenter<TestStateView> {

    private TestStateView view;//view的接口
    /**
     * Built once in the constructor and used by every queryTestState call.
     */
    private TestStateRequest model;

    public TestStatePresenter(TestStateView view) {
        this.view = view;
        model = new TestStateRequest();
    }

    /**
     * xBody is handed on unchanged. onTestState fires only when response.isSuccessful() is true, with
     * response.body() passed unchecked.
     */
    public void queryTestState(RequestBody xBody) {

        model.fetchTestState(new Callback<QueryTestStateBeans>() {
            @Override
            public void onResponse(Call<QueryTestStateBeans> call, Response<QueryTestStateBeans> response) {
                if (response.isSuccessful()) {

                    QueryTestStateBeans beans = response.body();  //获得的实体类

                    view.onTestState(beans);
                }
            }

            // Nothing happens on a transport failure. With no else branch above either, the view
            // hears nothing unless the call succeeds.
            @Override
            public void onFailure(Call<QueryTestStateBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
