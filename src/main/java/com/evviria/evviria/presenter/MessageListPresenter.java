package com.evviria.evviria.presenter;

import a.b_2;
import a.d;
import a.l;

import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.MsgListEntity;
import com.evviria.evviria.request.MessageRequest;
import com.evviria.evviria.view.contract.MessageListView;

import okhttp3.x;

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
     * Any failure shows the same "获取数据失败" text, whether response.a() is false or the Throwable
     * callback runs. No status code is checked before showMessages.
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
