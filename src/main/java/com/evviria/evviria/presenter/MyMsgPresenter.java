package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import android.util.Log;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MyMsgEntity;
import com.evviria.evviria.request.MessageRequest;
import com.evviria.evviria.view.contract.MyMsgView;

import okhttp3.x;

public class MyMsgPresenter extends BasePresenter<MyMsgView>{
    private MyMsgView view;
    private MessageRequest model;

    public MyMsgPresenter(MyMsgView view) {
        this.view = view;
        model = new MessageRequest();
    }

    /**
     * The body goes straight to showMyMsg when response.a() is true, with no null or status-code
     * check.
     */
    public void loadMyMsg(x param) {
        model.fetchMyMsg(new d<MyMsgEntity>() {
            @Override
            public void a(b_2<MyMsgEntity> call, l<MyMsgEntity> response) {
                if (response.a()) {
                    MyMsgEntity entity = response.b();
                    view.showMyMsg(entity);
                } else {
                    // A false response.a() and the Throwable callback both show "获取数据失败" (failed
                    // to get data).
                    Log.e("MyMsgPresenter", "onResponse: " );
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<MyMsgEntity> call, Throwable t) {
                Log.e("MyMsgPresenter", "onFailure: " );
                view.showError("获取数据失败");
            }
        }, param);
    }


}
