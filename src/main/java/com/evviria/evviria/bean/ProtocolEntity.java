/*
 * Maps a reply carrying a title and an h5Url, both Strings, inside one returnObj object. The outer
 * class is settable; Gson fills the nested one through field reflection, and after that it is only
 * read.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Response of api/getProtocol.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class ProtocolEntity {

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
        return "ProtocolEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        /**
         * Stored as sent, with no URL validation; null if the key is absent.
         */
        @SerializedName("h5Url")
        private String h5Url;
        @SerializedName("title")
        private String title;

        public String getH5Url() {
            return h5Url;
        }

        public String getTitle() {
            return title;
        }
    }
}
