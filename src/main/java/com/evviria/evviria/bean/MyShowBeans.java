/*
 * Maps a response whose returnObj is a JSON array: Gson reads statusCode and the array, building
 * one ReturnObjBean per element. The entries have getters only, so Gson sets their private fields
 * through reflection. A JSON key that is absent leaves its field null, or 0 for the int id.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/getShow.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class MyShowBeans {

    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Declared as a List because the payload arrives as an array; it is null when the key is
     * absent and empty for [].
     */
    @SerializedName("returnObj")
    private List<ReturnObjBean> returnObj;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<ReturnObjBean> getReturnObj() {
        return returnObj;
    }

    public void setReturnObj(List<ReturnObjBean> returnObj) {
        this.returnObj = returnObj;
    }

    /**
     * The nested entries do not override toString, so each one prints in the default Object form.
     */
    @Override
    public String toString() {
        return "MyShowBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        @SerializedName("breif")
        private String breif;
        @SerializedName("h5Url")
        private String h5Url;
        @SerializedName("id")
        private int id;
        @SerializedName("img")
        private String img;
        @SerializedName("title")
        private String title;
        @SerializedName("vedioUrl")
        private String vedioUrl;

        public String getBreif() {
            return breif;
        }

        public String getH5Url() {
            return h5Url;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getVedioUrl() {
            return vedioUrl;
        }
    }
}
