package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.TestEntity;
import com.evviria.evviria.config.Constants.StatusCode;
import com.evviria.evviria.request.MyCenterRequest;
import com.evviria.evviria.view.contract.TestView;

import okhttp3.RequestBody;

public class TestPresenter extends BasePresenter<TestView> {
    private TestView view;
    private MyCenterRequest model;
    public TestPresenter(TestView view) {
        this.view = view;
        model = new MyCenterRequest();
    }

    /**
     * Reaches onGetTestSuccess only when response.isSuccessful() is true and the status code matches. Every other
     * result ends in showToast.
     */
    public void getTest(RequestBody param) {
        model.fetchTest(new Callback<TestEntity>() {
            @Override
            public void onResponse(Call<TestEntity> call, Response<TestEntity> response) {
                if (response.isSuccessful()) {
                    TestEntity entity = response.body();
                    // Starts empty, so showToast gets "" when getReturnObj() is null and the
                    // status code does not match.
                    String msg = "";
                    if (entity != null) {
                        if (entity.getReturnObj() != null) {
                            msg = entity.getReturnObj().getMsg();
                        }
                        // Only a status code equal to StatusCode.SUCCESS counts as success. Any
                        // other code shows the server's own msg.
                        if (entity.getStatusCode() == StatusCode.SUCCESS) {
                            view.onGetTestSuccess(entity);
                        } else {
                            view.showToast(msg);
                        }
                    }
                } else {
                    // A false response.isSuccessful() and the Throwable callback both show the same "获取数据失败"
                    // (failed to get data) text.
                    Log.e("testPresenter", "onResponse: " );
                    view.showToast("获取数据失败");

                }
            }

            @Override
            public void onFailure(Call<TestEntity> call, Throwable t) {
                Log.e("testPresenter", "onFailure: " );
                view.showToast("获取数据失败");
            }
        }, param);
    }
}
