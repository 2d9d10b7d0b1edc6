/*
 * Maps a reply whose returnObj is an array of one-field objects, each holding a configName string.
 * Gson builds one ReturnObjBean per array element.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/queryHotSearch.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class QueryHotSearchBeans {

    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Each element is wrapped in a bean rather than read as a plain String. Each JSON element must
     * therefore be an object with a configName key; a bare string array would make Gson throw.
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

    @Override
    public String toString() {
        return "QueryHotSearchBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        @SerializedName("configName")
        private String configName;

        public String getConfigName() {
            return configName;
        }
    }
}
