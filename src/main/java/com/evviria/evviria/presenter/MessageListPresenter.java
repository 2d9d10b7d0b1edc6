/*
 * Loads the message list with MessageRequest.fetchMsgList and gives the MsgListEntity to a
 * MessageListView, or an error text to showLoadError. The model is created once per presenter and
 * shared by every loadMessages call.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MsgListEntity;
import com.evviria.evviria.request.MessageRequest;
import com.evviria.evviria.view.contract.MessageListView;

import okhttp3.RequestBody;

/**
 * 消息列表
 */
public class MessageListPresenter extends BasePresenter<MessageListView> {
    private MessageListView view;
    private MessageRequest model;

    public MessageListPresenter(MessageListView view) {
        this.view = view;
        model = new MessageRequest();
    }

    /**
     * Any failure shows the same "获取数据失败" text, whether response.isSuccessful() is false or the Throwable
     * callback runs. No status code is checked before showMsgList.
     */
    public void loadMessages(RequestBody param) {
        model.fetchMsgList(new Callback<MsgListEntity>() {
            @Override
            public void onResponse(Call<MsgListEntity> call, Response<MsgListEntity> response) {
                if (response.isSuccessful()) {
                    MsgListEntity entity = response.body();
                    // A 2xx reply whose body is empty reaches showMsgList as null, so the view
                    // must handle a missing list.
                    view.showMsgList(entity);
                }else {
                    view.showLoadError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<MsgListEntity> call, Throwable t) {
                // Nothing is logged on either failure path, so a failure shows only through
                // showLoadError.
                view.showLoadError("获取数据失败");
            }
        }, param);
    }


}
