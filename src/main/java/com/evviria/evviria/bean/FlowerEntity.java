/*
 * Parses a response whose returnObj holds ResultBean entries and a totalCount. Each entry has a
 * goods name, a monthDay, a teacher name and a week. The date parts arrive already split, as text,
 * so this class does no date arithmetic, and a missing monthDay or week just stays null.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/getFlower.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class FlowerEntity {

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
        return "FlowerEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        @SerializedName("result")
        private List<ResultBean> result;
        /**
         * Given by the server; it may not equal result.size().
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

            @SerializedName("goodsName")
            private String goodsName;
            /**
             * monthDay and week are independent strings. Nothing checks that they agree with each
             * other.
             */
            @SerializedName("monthDay")
            private String monthDay;
            @SerializedName("teacherName")
            private String teacherName;
            @SerializedName("week")
            private String week;

            public String getGoodsName() {
                return goodsName;
            }

            public String getMonthDay() {
                return monthDay;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getWeek() {
                return week;
            }
        }
    }
}
