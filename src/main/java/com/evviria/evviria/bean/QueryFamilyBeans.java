/*
 * Maps a reply in three levels: returnObj holds a result list, and each ResultBean is one entry of
 * an id, a name and a grade code, all Strings. Unlike MySmallKnownBeans and MyTrackerBeans, there
 * is no totalCount here, so the list's size is the only count available.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/queryFamily.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class QueryFamilyBeans {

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
        return "QueryFamilyBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        /**
         * Null when the key is absent and empty for []; callers must tell the two apart before
         * iterating.
         */
        @SerializedName("result")
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * A code held as text; this class does no mapping from it to a label.
             */
            @SerializedName("evaluateGradeCode")
            private String evaluateGradeCode;
            @SerializedName("familyId")
            private String familyId;
            @SerializedName("familyName")
            private String familyName;

            public String getEvaluateGradeCode() {
                return evaluateGradeCode;
            }

            public String getFamilyId() {
                return familyId;
            }

            public String getFamilyName() {
                return familyName;
            }
        }
    }
}
