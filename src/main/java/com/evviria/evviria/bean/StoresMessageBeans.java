/*
 * Gson model for a list reply. The outer class carries statusCode and returnObj. returnObj holds a
 * list of ResultBean entries plus a separate totalCount. Each entry carries address, orgCode,
 * orgName and tel as strings.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/getStoresMessage.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class StoresMessageBeans {

    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Null when the reply has no returnObj key, so check statusCode and null before reading the
     * list.
     */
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
        return "StoresMessageBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        /**
         * Null, not empty, when the key is missing from the JSON.
         */
        @SerializedName("result")
        private List<ResultBean> result;
        /**
         * Read as its own key and not computed from result, so it can differ from result.size().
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
         * There are only getters; Gson sets the four fields by reflection and leaves any missing
         * one null.
         */
        public static class ResultBean {

            @SerializedName("address")
            private String address;
            @SerializedName("orgCode")
            private String orgCode;
            @SerializedName("orgName")
            private String orgName;
            @SerializedName("tel")
            private String tel;

            public String getAddress() {
                return address;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getTel() {
                return tel;
            }
        }
    }
}
