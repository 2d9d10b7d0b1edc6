/*
 * Masks a phone number for display, or returns a login/register label when there is none.
 */
package com.evviria.evviria.utils;

import android.text.TextUtils;

public class PhoneMaskUtils {
    /**
     * 根据规则加码
     */
    public static String maskPhone(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.contains("1")) {
            // Keeps the first 3 characters and everything from index 7, so 11 digits show as 3
            // digits, "****", then 4 digits. Fewer than 7 characters throws.
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        } else {
            return "登录/注册";
        }
    }
}
