/*
 * Holds app-wide constants: a JSON media type shared under three names, the status code 800 that
 * marks success, request and result codes, and mutable static strings such as payState,
 * placeholder and wechatAppId that any code can reassign.
 */
package com.evviria.evviria.config;

import okhttp3.MediaType;

public class Constants {

    // okhttp
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    /**
     * Both aliases point to the same MediaType object, so all three names compare equal by
     * identity.
     */
    public static final MediaType MEDIA_TYPE_JSON = jsonMediaType;
    public static final MediaType JSON_MEDIA_TYPE = jsonMediaType;

    // integer
    public static final Integer zero = 0;

    // wechat
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";

    public static class StatusCode {
        /**
         * The same value as Status.successCode, but boxed as an Integer.
         */
        public static final Integer SUCCESS = 800;
    }

    public static class Status {
        public static final int successCode = 800;
        // "success" / "failure" after a payment, "" once handled
        public static String payState = "";
    }

    public static class ResultCode {
        // BuildMemberActivity's result code when a member was built
        public static final int BUILD_MEMBER = 800;
    }

    public static class AppConfig {
        public static final Integer height1144 = 1144;
        public static final Integer resultCodeLoginBack = 768;
        public static final Integer height900 = 900;
        public static final Integer resultCodeLoggedIn = 700;

        public static String placeholder = "";
        public static final Integer requestCodeOne = 0x00001C01;
        public static final Integer requestCodeTwo = 0x00001C02;
        public static final Integer requestCodeThree = 0x00001C03;
    }

}
