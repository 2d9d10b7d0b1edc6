/*
 * Receives connectivity-change broadcasts, reads the current network state through
 * AppUtils.NetUtil and passes it to the activity held in BaseActivity.currentActivity, if one is
 * set.
 */
package com.evviria.evviria.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.evviria.evviria.utils.calendar.AppUtils;

/**
 * 网络状态变化的广播接收者，把新的网络状态交给当前的界面
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions delivered to this receiver are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int netWorkState = AppUtils.NetUtil.getNetworkState(context);
            // With no current activity the change is dropped, not kept for later.
            if (BaseActivity.currentActivity != null) {
                BaseActivity.currentActivity.onNetworkChanged(netWorkState);
            }
        }
    }

    /**
     * 网络状态变化的回调：-1 无网络，0 移动网络，1 WIFI
     */
    public interface NetworkChangeListener {
        void onNetworkChanged(int netWorkType);
    }
}
