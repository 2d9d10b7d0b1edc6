/*
 * Maps a reply whose returnObj holds three parts: a list of named scores, a msg, and a nested
 * review object with a suggestion and a total. Gson builds a ListBean for each list element and
 * one ReviewBean, all by field reflection. Every score is kept as a String.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/submitRecord.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class RecordEntity {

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
        return "RecordEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        @SerializedName("list")
        private List<ListBean> list;
        @SerializedName("msg")
        private String msg;
        /**
         * A separate object, null if its key is absent even when list is present.
         */
        @SerializedName("review")
        private ReviewBean review;

        public List<ListBean> getList() {
            return list;
        }

        public String getMsg() {
            return msg;
        }

        public ReviewBean getReview() {
            return review;
        }

        public static class ListBean {

            @SerializedName("configName")
            private String configName;
            /**
             * Text, so summing the list's scores means parsing each one; nothing in this class
             * ties them to totalScore.
             */
            @SerializedName("score")
            private String score;

            public String getConfigName() {
                return configName;
            }

            public String getScore() {
                return score;
            }
        }

        public static class ReviewBean {

            @SerializedName("suggest")
            private String suggest;
            /**
             * Read as sent, not computed from list; a caller comparing it with the item scores
             * must parse both.
             */
            @SerializedName("totalScore")
            private String totalScore;

            public String getSuggest() {
                return suggest;
            }

            public String getTotalScore() {
                return totalScore;
            }
        }
    }
}
