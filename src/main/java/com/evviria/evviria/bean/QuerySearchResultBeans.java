/*
 * Maps a search reply: returnObj wraps a result list, and each ResultBean is one item read
 * entirely as Strings, including ids, counts and prices. Gson fills the nested classes by
 * reflection, and no setters exist below the outer class. There is no totalCount, so the list size
 * is the only count.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/querySearchResult.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class QuerySearchResultBeans {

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
        return "QuerySearchResultBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        /**
         * Null when the key is missing and empty for []; a caller iterating it must guard against
         * the null case first.
         */
        @SerializedName("result")
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            @SerializedName("categoryId")
            private String categoryId;
            @SerializedName("classNum")
            private String classNum;
            @SerializedName("classify")
            private String classify;
            @SerializedName("goodsName")
            private String goodsName;
            @SerializedName("goodsNo")
            private String goodsNo;
            @SerializedName("gradesName")
            private String gradesName;
            /**
             * The item id is a String here, unlike the int id in MyShowBeans, so ids are compared
             * with equals rather than ==.
             */
            @SerializedName("id")
            private String id;
            /**
             * Both prices are text, so comparing or subtracting marketPrice and retailPrice needs
             * parsing, for example into BigDecimal. Either one may be null.
             */
            @SerializedName("marketPrice")
            private String marketPrice;
            @SerializedName("minImg")
            private String minImg;
            @SerializedName("retailPrice")
            private String retailPrice;
            /**
             * A count held as text. Turning it into a number of stars means parsing it, and the
             * caller has to handle a null or non-numeric value.
             */
            @SerializedName("starNum")
            private String starNum;
            @SerializedName("title")
            private String title;

            public String getCategoryId() {
                return categoryId;
            }

            public String getClassNum() {
                return classNum;
            }

            public String getClassify() {
                return classify;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public String getGradesName() {
                return gradesName;
            }

            public String getId() {
                return id;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getMinImg() {
                return minImg;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getStarNum() {
                return starNum;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
