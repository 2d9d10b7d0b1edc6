package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.TestEntity;
import com.evviria.evviria.config.AppConfig;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.TestView;

import okhttp3.x;

public class TestPresenter extends BasePresenter<TestView> {
    private TestView view;
    private MyCenterRequest model;
    public TestPresenter(TestView view) {
        this.view = view;
        model = new MyCenterRequest();
    }

    /**
     * Reaches showTest only when response.a() is true and the status code matches. Every other
     * result ends in showError.
     */
    public void loadTest(x param) {
        model.fetchTest(new d<TestEntity>() {
            @Override
            public void a(b_2<TestEntity> call, l<TestEntity> response) {
                if (response.a()) {
                    TestEntity entity = response.b();
                    // Starts empty, so showError gets "" when getReturnObj() is null and the
                    // status code does not match.
                    String msg = "";
                    if (entity != null) {
                        if (entity.getReturnObj() != null) {
                            msg = entity.getReturnObj().getMsg();
                        }
                        // Only a status code equal to AppConfig.width800 counts as success. Any
                        // other code shows the server's own msg.
                        if (entity.getStatusCode() == AppConfig.width800) {
                            view.showTest(entity);
                        } else {
                            view.showError(msg);
                        }
                    }
                } else {
                    // A false response.a() and the Throwable callback both show the same "获取数据失败"
                    // (failed to get data) text.
                    Log.e("testPresenter", "onResponse: " );
                    view.showError("获取数据失败");

                }
            }

            @Override
            public void a(b_2<TestEntity> call, Throwable t) {
                Log.e("testPresenter", "onFailure: " );
                view.showError("获取数据失败");
            }
        }, param);
    }
}
