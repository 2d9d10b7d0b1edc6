/*
 * Loads MyMsgEntity data with MessageRequest.fetchMyMsg and forwards it to a MyMsgView. It uses
 * the same MessageRequest model type as the message-list presenters, but its own fetch method.
 * Success goes to onQueryMsgSuccess, and failures are logged under the tag MyMsgPresenter before
 * the view hears of them through showMessage.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyMsgEntity;
import com.evviria.evviria.request.MessageRequest;
import com.evviria.evviria.view.contract.MyMsgView;

import okhttp3.RequestBody;

public class MyMsgPresenter extends BasePresenter<MyMsgView>{
    private MyMsgView view;
    private MessageRequest model;

    public MyMsgPresenter(MyMsgView view) {
        this.view = view;
        model = new MessageRequest();
    }

    /**
     * The body goes straight to onQueryMsgSuccess when response.isSuccessful() is true, with no null or status-code
     * check.
     */
    public void loadMyMsg(RequestBody param) {
        model.fetchMyMsg(new Callback<MyMsgEntity>() {
            @Override
            public void onResponse(Call<MyMsgEntity> call, Response<MyMsgEntity> response) {
                if (response.isSuccessful()) {
                    MyMsgEntity entity = response.body();
                    // A non-success status code inside a 2xx body still counts as success here, so
                    // onQueryMsgSuccess must examine the entity itself.
                    view.onQueryMsgSuccess(entity);
                } else {
                    // A false response.isSuccessful() and the Throwable callback both show "获取数据失败" (failed
                    // to get data).
                    Log.e("MyMsgPresenter", "onResponse: " );
                    view.showMessage("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<MyMsgEntity> call, Throwable t) {
                Log.e("MyMsgPresenter", "onFailure: " );
                view.showMessage("获取数据失败");
            }
        }, param);
    }


}
