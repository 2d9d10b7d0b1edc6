package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MsgListEntity;

/**
 * Receives a message list; failures are not reported.
 */
public interface MessageSilentView {
    public void showMsgList(MsgListEntity entity);
}
