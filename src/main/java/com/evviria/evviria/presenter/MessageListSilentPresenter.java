package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MsgListEntity;
import com.evviria.evviria.request.MessageRequest;
import com.evviria.evviria.view.contract.MessageSilentView;

import okhttp3.x;

public class MessageListSilentPresenter extends BasePresenter<MessageSilentView> {
    private MessageSilentView view;
    private MessageRequest model;

    public MessageListSilentPresenter(MessageSilentView view) {
        this.view = view;
        model = new MessageRequest();
    }

    /**
     * Silent variant: showMessages is called only when response.a() is true. A false result or a
     * Throwable leaves the view untouched, so nothing is shown to the user.
     */
    public void loadMessagesSilently(x param) {
        model.fetchMsgList(new d<MsgListEntity>() {
            @Override
            public void a(b_2<MsgListEntity> call, l<MsgListEntity> response) {
                if (response.a()) {
                    MsgListEntity entity = response.b();
                    view.showMessages(entity);
                }
            }

            @Override
            public void a(b_2<MsgListEntity> call, Throwable t) {
            }
        }, param);
    }
}
