package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.MyMsgEntity;

/**
 * Receives the message summary, or an error text.
 */
public interface MyMsgView {
    public void onQueryMsgSuccess(MyMsgEntity msgEntity);
    public void showMessage(String msg);
}
