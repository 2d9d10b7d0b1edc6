/*
 * Stand-in for the Xiaoneng chat SDK, which no registry serves: the events of the chat
 * service (the stand-in has no chat service and sends none). Own code, written from the
 * app's implementations.
 */
package cn.xiaoneng.uiapi;

public interface XNSDKListener {
    void onChatMsg(boolean fromSelf, String sender, String receiver, String content, String params, long time);

    void onClickMatchedStr(String str, String type);

    void onClickShowGoods(int showMode, int clickPosition, String title, String img, String url,
                          String subtitle, String displayText, String sessionId);

    void onClickUrlorEmailorNumber(int type, String value);

    void onUnReadMsg(String unReadQueueTime, String csrId, String csrName, String csrGrade, int unReadNum);

    void onError(int errorCode);
}
