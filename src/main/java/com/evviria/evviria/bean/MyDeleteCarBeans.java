/*
 * Parses a response whose returnObj has only a msg string. The result is told by statusCode, and
 * msg is the text that comes with it.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Response of api/deleteCar.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class MyDeleteCarBeans {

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
        // Shows returnObj only as a class name and hash, since no toString is defined on it.
        return "MyDeleteCarBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        /**
         * Null when the server sends no msg key.
         */
        @SerializedName("msg")
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
