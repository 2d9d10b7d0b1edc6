/*
 * Maps a reply that two endpoints share through one ReturnObjBean. A field absent from one
 * endpoint's JSON is left null by Gson rather than raising an error. The nested fields are set by
 * reflection, since that class has no setters.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Response of api/getPictureCode, api/updatePicture.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class PictureEntity {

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
        return "PictureEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        /**
         * img and imgUrl are separate keys with no fallback between them. A caller that needs a
         * picture reference has to check which one is non-null.
         */
        @SerializedName("img")
        private String img;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("msg")
        private String msg;

        public String getImg() {
            return img;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMsg() {
            return msg;
        }
    }
}
