/*
 * Parses a response whose returnObj is a single object with goodsName, goodsNo and retailPrice,
 * all strings. An absent key makes the matching getter return null.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Response of api/goHome.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class MyGoHomeBeans {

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
        return "MyGoHomeBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        @SerializedName("goodsName")
        private String goodsName;
        /**
         * Held as text, so a value such as "000123" keeps its leading zeros.
         */
        @SerializedName("goodsNo")
        private String goodsNo;
        /**
         * Kept as the server's text, so "59.00" stays "59.00". Any numeric use needs an explicit
         * parse, which throws on null or "".
         */
        @SerializedName("retailPrice")
        private String retailPrice;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getRetailPrice() {
            return retailPrice;
        }
    }
}
