/*
 * Fetches the user's message summary and message list. Each method enqueues its own call, so the
 * two replies can arrive in either order.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.MsgListEntity;
import com.evviria.evviria.bean.MyMsgEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

/**
 * 用于我的，我的消息接口
 */
public class MessageRequest {

    /**
     * The reply is parsed as MyMsgEntity, which is distinct from the list type.
     */
    public void fetchMyMsg(final Callback<MyMsgEntity> callBack, RequestBody
            body) {
        ApiClient.getInstance().getService().getMyMsg(body).enqueue(callBack);
    }

    /**
     * 2:用于获取【我的】我的消息列表信息
     */

    public void fetchMsgList(final Callback<MsgListEntity> callBack, RequestBody
            body) {
        ApiClient.getInstance().getService().getMsgList(body).enqueue(callBack);
    }
}
