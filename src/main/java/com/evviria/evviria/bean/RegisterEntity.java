/*
 * Maps a reply whose returnObj carries account fields alongside msg and status. All of them are
 * Strings that Gson fills by reflection.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Response of api/register.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class RegisterEntity {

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
        // ReturnObjBean has no toString override, so this prints its class name and hash rather
        // than its fields.
        return "RegisterEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        /**
         * custId is a String, so ids are compared with equals and no numeric range applies.
         */
        @SerializedName("custId")
        private String custId;
        @SerializedName("custMobile")
        private String custMobile;
        @SerializedName("custPwd")
        private String custPwd;
        @SerializedName("msg")
        private String msg;
        /**
         * Text, distinct from the outer int statusCode; Gson parses the two independently.
         */
        @SerializedName("status")
        private String status;

        public String getCustId() {
            return custId;
        }

        public String getCustMobile() {
            return custMobile;
        }

        public String getCustPwd() {
            return custPwd;
        }

        public String getMsg() {
            return msg;
        }

        public String getStatus() {
            return status;
        }
    }
}
