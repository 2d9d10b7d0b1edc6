package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MsgListEntity;

/**
 * Receives a message list, or an error text.
 */
public interface MessageListAltView {
    public void showMsgList(MsgListEntity msgListEntity);
    public void showLoadError(String error);
}
