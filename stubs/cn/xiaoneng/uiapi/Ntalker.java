/*
 * Stand-in for the Xiaoneng chat SDK, which no registry serves: accepts the app's calls and
 * does nothing. Calls answer 0 (done); startChat opens no chat window and answers 1 (an
 * error code). Own code, written from the app's calls.
 */
package cn.xiaoneng.uiapi;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import cn.xiaoneng.coreapi.ChatParamsBody;

public class Ntalker {
    private static Ntalker instance;

    public static synchronized Ntalker getInstance() {
        if (instance == null) {
            instance = new Ntalker();
        }
        return instance;
    }

    public int enableDebug(boolean debug) {
        return 0;
    }

    public void getPermissions(Activity activity, int requestCode, String[] permissions) {
    }

    public int initSDK(Context context, String siteId, String sdkKey) {
        return 0;
    }

    public void setCloseChatSessionTime(int minutes) {
    }

    public int login(String userId, String userName, int userLevel) {
        return 0;
    }

    public int logout() {
        return 0;
    }

    public void clearCache() {
    }

    public void destroyAllChatSession() {
    }

    public void destroy() {
    }

    public int startChat(Context context, String settingId, String groupName, String kfUid,
                         Map<String, String> extraParams, ChatParamsBody chatParams) {
        return 1;   // no chat window to open
    }

    public void setSDKListener(XNSDKListener listener) {
    }

    public void setShowCard(boolean showCard) {
    }
}
