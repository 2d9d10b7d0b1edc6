package com.evviria.evviria.request;

import com.evviria.evviria.bean.MsgListEntity;
import com.evviria.evviria.bean.MyMsgEntity;
import com.evviria.evviria.config.ApiClient;
import a.d;
import okhttp3.x;

/**
 * 用于我的，我的消息接口
 */
public class MessageRequest {

    /**
     * getMyMsg and getMsgList are separate calls with different entity types.
     */
    public void fetchMyMsg(final d<MyMsgEntity> callBack, x
            body) {
        ApiClient.getInstance().getService().getMyMsg(body).a(callBack);
    }

    /**
     * 2:用于获取【我的】我的消息列表信息
     */

    public void fetchMsgList(final d<MsgListEntity> callBack, x
            body) {
        // Returns nothing, so the list arrives only through callBack.
        ApiClient.getInstance().getService().getMsgList(body).a(callBack);
    }
}
