/*
 * Maps a response whose returnObj object carries a result list and a totalCount. Each ResultBean
 * is one record, read entirely as text. Gson fills the nested classes by reflection, so they need
 * no setters.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/getTracker.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class MyTrackerBeans {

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
        return "MyTrackerBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        @SerializedName("result")
        private List<ResultBean> result;
        /**
         * Read independently of result; a missing key leaves it 0.
         */
        @SerializedName("totalCount")
        private int totalCount;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class ResultBean {

            /**
             * Held as a String, so any sum or comparison needs parsing by the caller. A null or
             * non-numeric value must be handled there.
             */
            @SerializedName("money")
            private String money;
            @SerializedName("summary")
            private String summary;
            /**
             * Kept as the raw text sent; no date parsing happens in this class.
             */
            @SerializedName("tradeDate")
            private String tradeDate;
            @SerializedName("type")
            private String type;

            public String getMoney() {
                return money;
            }

            public String getSummary() {
                return summary;
            }

            public String getTradeDate() {
                return tradeDate;
            }

            public String getType() {
                return type;
            }
        }
    }
}
