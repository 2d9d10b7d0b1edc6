package com.evviria.evviria.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MsgListEntity;
import com.evviria.evviria.request.MessageRequest;
import com.evviria.evviria.view.contract.MessageSilentView;

import okhttp3.RequestBody;

public class MessageListSilentPresenter extends BasePresenter<MessageSilentView> {
    private MessageSilentView view;
    private MessageRequest model;

    public MessageListSilentPresenter(MessageSilentView view) {
        this.view = view;
        model = new MessageRequest();
    }

    /**
     * Silent variant: showMsgList is called only when response.isSuccessful() is true. A false result or a
     * Throwable leaves the view untouched, so nothing is shown to the user.
     */
    public void loadMessagesSilently(RequestBody param) {
        model.fetchMsgList(new Callback<MsgListEntity>() {
            @Override
            public void onResponse(Call<MsgListEntity> call, Response<MsgListEntity> response) {
                if (response.isSuccessful()) {
                    MsgListEntity entity = response.body();
                    view.showMsgList(entity);
                }
            }

            @Override
            public void onFailure(Call<MsgListEntity> call, Throwable t) {
            }
        }, param);
    }
}
