package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.QueryTestStateBeans;
import com.evviria.evviria.request.TestStateRequest;
import com.evviria.evviria.view.contract.TestStateView;

import okhttp3.x;

/**
 * 查询测试状态
 */
public class TestStatePresenter  extends BasePresenter<TestStateView> {

    private TestStateView view;//view的接口
    private TestStateRequest model;

    /**
     * Each presenter builds its own TestStateRequest. The view passed here is the one every
     * callback reports to.
     */
    public TestStatePresenter(TestStateView view) {
        this.view = view;
        model = new TestStateRequest();
    }

    /**
     * xBody is handed on unchanged. onTestState fires only when response.a() is true, with
     * response.b() passed unchecked.
     */
    public void queryTestState(x xBody) {

        model.fetchTestState(new d<QueryTestStateBeans>() {
            @Override
            public void a(b_2<QueryTestStateBeans> call, l<QueryTestStateBeans> response) {
                if (response.a()) {

                    QueryTestStateBeans beans = response.b();  //获得的实体类

                    view.onTestState(beans);
                }
            }

            @Override
            public void a(b_2<QueryTestStateBeans> call, Throwable t) {

            }
        }, xBody);
    }
}
