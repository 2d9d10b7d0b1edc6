/*
 * One static timestamp is shared by every caller. A rejected click does not move it, so the
 * one-second window counts from the last accepted click.
 */
package com.evviria.evviria.utils.calendar.click;

/**
 * 防止快速重复点击
 */
public class DoubleClickGuard {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击不足一秒时返回true
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
