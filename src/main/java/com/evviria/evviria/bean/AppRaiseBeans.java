/*
 * Carries a parsed list of comment entries. Gson fills statusCode and returnObj, and returnObj
 * holds ResultBean entries plus a totalCount. Each entry has comment text, a creation date, a
 * header image and a nickname, all as plain strings, so any date formatting or image loading
 * happens outside this class.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/getAppRaise.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class AppRaiseBeans {

    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("returnObj")
    private ReturnObjBean returnObj;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public ReturnObjBean getReturnObj() {
        return returnObj;
    }

    public void setReturnObj(ReturnObjBean returnObj) {
        this.returnObj = returnObj;
    }

    @Override
    public String toString() {
        // ReturnObjBean has no toString of its own, so this output shows it only as a class name
        // and hash.
        return "AppRaiseBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        @SerializedName("result")
        private List<ResultBean> result;
        /**
         * A count from the server, not derived from result; it is 0 when the key is absent.
         */
        @SerializedName("totalCount")
        private int totalCount;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class ResultBean {

            @SerializedName("commentText")
            private String commentText;
            /**
             * Kept exactly as sent, with no parsing into a date, so an oddly formatted value does
             * not make deserialization fail.
             */
            @SerializedName("createDateN")
            private String createDateN;
            @SerializedName("headerImg")
            private String headerImg;
            @SerializedName("nickname")
            private String nickname;

            public String getCommentText() {
                return commentText;
            }

            public String getCreateDateN() {
                return createDateN;
            }

            public String getHeaderImg() {
                return headerImg;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
