/*
 * Parses bonus responses into statusCode plus a returnObj. The returnObj combines a msg, a list of
 * ResultBean entries, a ResultMapBean of three int counters and a totalCount. Each entry holds
 * validity dates, a status and a usage range as strings. Any key left out of a response stays null
 * or 0, so one class can take responses that fill different subsets of keys.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/getBonus, api/getBonusSecond.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class BonusEntity {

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
        return "BonusEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        @SerializedName("msg")
        private String msg;
        @SerializedName("result")
        private List<ResultBean> result;
        /**
         * A separate object from result, and null when absent, so getStatusOne() and the other
         * counters need a null check on it first.
         */
        @SerializedName("resultMap")
        private ResultMapBean resultMap;
        /**
         * Taken from the server and not computed from result.size().
         */
        @SerializedName("totalCount")
        private int totalCount;

        public String getMsg() {
            return msg;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public ResultMapBean getResultMap() {
            return resultMap;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class ResultBean {

            /**
             * invalidDate and validDate are raw strings. Nothing here checks that one comes before
             * the other.
             */
            @SerializedName("invalidDate")
            private String invalidDate;
            /**
             * A string, so comparing it needs equals(), not ==.
             */
            @SerializedName("status")
            private String status;
            @SerializedName("useRange")
            private String useRange;
            @SerializedName("validDate")
            private String validDate;

            public String getInvalidDate() {
                return invalidDate;
            }

            public String getStatus() {
                return status;
            }

            public String getUseRange() {
                return useRange;
            }

            public String getValidDate() {
                return validDate;
            }
        }

        public static class ResultMapBean {

            /**
             * Each counter defaults to 0 when its key is missing, and that cannot be told apart
             * from a real count of 0.
             */
            @SerializedName("statusOne")
            private int statusOne;
            @SerializedName("statusThree")
            private int statusThree;
            @SerializedName("statusTwo")
            private int statusTwo;

            public int getStatusOne() {
                return statusOne;
            }

            public int getStatusThree() {
                return statusThree;
            }

            public int getStatusTwo() {
                return statusTwo;
            }
        }
    }
}
