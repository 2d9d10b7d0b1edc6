/*
 * Maps a reply that several endpoints share through one ReturnObjBean of two Strings. Any other
 * key an endpoint puts in returnObj is dropped, since Gson skips members with no matching field.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Response of api/checkTestState, api/queryAccountPassword, api/queryPassword,
 * api/submitOrderTestState.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class QueryPasswordBeans {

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
        return "QueryPasswordBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        @SerializedName("msg")
        private String msg;
        /**
         * Text, separate from the outer int statusCode; Gson parses the two independently, and a
         * caller may need to check both.
         */
        @SerializedName("status")
        private String status;

        public String getMsg() {
            return msg;
        }

        public String getStatus() {
            return status;
        }
    }
}
