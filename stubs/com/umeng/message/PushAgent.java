/*
 * Stand-in for the Umeng push SDK, which no registry serves: accepts the app's calls and does
 * nothing (no push service, no device token, so the register callback is never called). Own code.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void register(IUmengRegisterCallback callback) {
    }

    public void onAppStart() {
    }
}
