package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MsgListEntity;
import com.evviria.evviria.request.MessageRequest;
import com.evviria.evviria.view.contract.MessageListAltView;

import okhttp3.x;

public class MessageListPresenterAlt  extends BasePresenter<MessageListAltView> {
    private MessageListAltView view;
    private MessageRequest model;

    public MessageListPresenterAlt(MessageListAltView view) {
        this.view = view;
        model = new MessageRequest();
    }

    /**
     * Same request and branches as MessageListPresenter, but it reports to MessageListAltView. A
     * change to one presenter does not carry over to the other.
     */
    public void loadMessages(x param) {
        model.fetchMsgList(new d<MsgListEntity>() {
            @Override
            public void a(b_2<MsgListEntity> call, l<MsgListEntity> response) {
                if (response.a()) {
                    MsgListEntity entity = response.b();
                    view.showMessages(entity);
                }else {
                    view.showError("获取数据失败");
                }
            }

            @Override
            public void a(b_2<MsgListEntity> call, Throwable t) {
                view.showError("获取数据失败");

            }
        }, param);
    }
}
