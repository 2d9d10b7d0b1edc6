/*
 * Runs the same message-list flow as MessageListPresenter, but bound to a MessageListAltView. A
 * 2xx body from fetchMsgList goes to showMsgList, and any other outcome goes to showLoadError with
 * "获取数据失败" (failed to get data). No null or status-code check is made, and nothing is logged.
 */
package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MsgListEntity;
import com.evviria.evviria.request.MessageRequest;
import com.evviria.evviria.view.contract.MessageListAltView;

import okhttp3.RequestBody;

public class MessageListPresenterAlt  extends BasePresenter<MessageListAltView> {
    private MessageListAltView view;
    private MessageRequest model;

    public MessageListPresenterAlt(MessageListAltView view) {
        this.view = view;
        model = new MessageRequest();
    }

    public void loadMessages(RequestBody param) {
        model.fetchMsgList(new Callback<MsgListEntity>() {
            @Override
            public void onResponse(Call<MsgListEntity> call, Response<MsgListEntity> response) {
                if (response.isSuccessful()) {
                    MsgListEntity entity = response.body();
                    // entity is null for a 2xx reply with no body, and it is passed on as it is.
                    view.showMsgList(entity);
                }else {
                    view.showLoadError("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call<MsgListEntity> call, Throwable t) {
                view.showLoadError("获取数据失败");

            }
        }, param);
    }
}
