/*
 * Maps a reply whose returnObj is one object of customer fields plus a msg, all typed as String.
 * Gson sets the nested fields by reflection. There are no setters, so after parsing the nested
 * bean is read-only to callers.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Response of api/queryCustomer.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class QueryCustomerBeans {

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
        return "QueryCustomerBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        /**
         * Kept as raw text; no date format is enforced here, so callers parse it themselves.
         */
        @SerializedName("birthDay")
        private String birthDay;
        @SerializedName("countyName2")
        private String countyName2;
        @SerializedName("custImgurl")
        private String custImgurl;
        @SerializedName("custMobile")
        private String custMobile;
        /**
         * A String rather than a boolean or enum, so any value the server sends is accepted
         * unchanged and callers compare text.
         */
        @SerializedName("custSex")
        private String custSex;
        @SerializedName("defaultAddress")
        private String defaultAddress;
        @SerializedName("msg")
        private String msg;
        @SerializedName("nickname")
        private String nickname;
        /**
         * Also text; the caller's own comparison decides what any value means as a flag.
         */
        @SerializedName("readStatus")
        private String readStatus;
        /**
         * Held as a String, so arithmetic or formatting needs parsing. A missing key leaves it
         * null, and callers must handle that.
         */
        @SerializedName("realBalance")
        private String realBalance;

        public String getBirthDay() {
            return birthDay;
        }

        public String getCountyName2() {
            return countyName2;
        }

        public String getCustImgurl() {
            return custImgurl;
        }

        public String getCustMobile() {
            return custMobile;
        }

        public String getCustSex() {
            return custSex;
        }

        public String getDefaultAddress() {
            return defaultAddress;
        }

        public String getMsg() {
            return msg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReadStatus() {
            return readStatus;
        }

        public String getRealBalance() {
            return realBalance;
        }
    }
}
