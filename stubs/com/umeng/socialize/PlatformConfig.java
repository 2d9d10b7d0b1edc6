/*
 * Stand-in for the Umeng share SDK, which no registry serves: takes the share platforms' keys
 * and does nothing with them. Own code.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
