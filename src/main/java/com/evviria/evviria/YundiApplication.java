/*
 * Configures the app's third-party share and push services when the process starts. An instance
 * initializer registers WeChat, Sina Weibo and QQ/Qzone credentials with PlatformConfig. Instance
 * initializers run during construction, so this happens before onCreate. onCreate then registers
 * the device for Umeng push and initialises the share API.
 */
package com.evviria.evviria;

import android.app.Application;
import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class YundiApplication extends Application {
    {
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(false);          //关闭debug模式
        // Registration completes asynchronously, and both callbacks only log the result: the
        // device token on success, the two failure strings otherwise.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onFailure(String s, String s1) {
                Log.i("application", "s: " + s + " s1: " + s1);
            }

            @Override
            public void onSuccess(String s) {
                Log.i("application", "deviceToken: " + s);
            }
        });

        //友盟社会化分享
        Config.DEBUG = true;
        UMShareAPI.get(this);
}
}
