/*
 * Maps a response in three levels: the outer statusCode and returnObj, a ReturnObjBean holding a
 * result list plus totalCount, and one ResultBean per item. Gson fills every level by field
 * reflection, and only the outer class has setters.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/getSmallKnown.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class MySmallKnownBeans {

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
        return "MySmallKnownBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * This class wraps the list instead of being the list, so returnObj here must be a JSON
     * object, not an array as in MyShowBeans.
     */
    public static class ReturnObjBean {

        @SerializedName("result")
        private List<ResultBean> result;
        /**
         * Read exactly as sent and never checked against result.size(); it stays 0 if the key is
         * absent.
         */
        @SerializedName("totalCount")
        private int totalCount;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * One item of result, with every field a String. h5Url and h5UrlNew are separate keys, so
         * reading one gives no fallback to the other, and either can be null.
         */
        public static class ResultBean {

            @SerializedName("h5Url")
            private String h5Url;
            @SerializedName("h5UrlNew")
            private String h5UrlNew;
            @SerializedName("knowledgeDesc")
            private String knowledgeDesc;
            @SerializedName("knowledgeId")
            private String knowledgeId;
            @SerializedName("maxImg")
            private String maxImg;
            @SerializedName("title")
            private String title;

            public String getH5Url() {
                return h5Url;
            }

            public String getH5UrlNew() {
                return h5UrlNew;
            }

            public String getKnowledgeDesc() {
                return knowledgeDesc;
            }

            public String getKnowledgeId() {
                return knowledgeId;
            }

            public String getMaxImg() {
                return maxImg;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
