/*
 * Holds the nested NetUtil, which maps the system's active network to one of three int constants.
 */
package com.evviria.evviria.utils.calendar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtils {

    /**
     * 网络工具
     */
    public static class NetUtil {
        public static final int NETWORK_NONE = -1;
        public static final int NETWORK_MOBILE = 0;
        public static final int NETWORK_WIFI = 1;

        /**
         * 获取当前网络状态：-1 无网络，0 移动网络，1 WIFI
         */
        public static int getNetworkState(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing service and no active network both count as NETWORK_NONE.
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return NETWORK_NONE;
            }
            // Any connected type other than WIFI, such as ethernet, is reported as NETWORK_MOBILE.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            }
            return NETWORK_MOBILE;
        }
    }
}
