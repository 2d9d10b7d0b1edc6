/*
 * Maps a response whose returnObj is an array of entries. Gson reads each entry into a
 * ReturnObjBean that holds only Strings, using reflection.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/queryCityTable.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class QueryCityTableBeans {

    @SerializedName("statusCode")
    private int statusCode;
    /**
     * A List because the payload is a JSON array. Order is kept as sent, and this class does no
     * sorting or grouping.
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
        return "QueryCityTableBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        /**
         * Read as a plain String with no normalisation, so any case handling or grouping logic on
         * it lives in the caller.
         */
        @SerializedName("pym")
        private String pym;
        @SerializedName("code")
        private String code;
        @SerializedName("codeName")
        private String codeName;

        public String getPym() {
            return pym;
        }

        public String getCode() {
            return code;
        }

        public String getCodeName() {
            return codeName;
        }
    }
}
