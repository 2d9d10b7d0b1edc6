/*
 * Holds a response made of an integer status code and one nested object with two string fields,
 * status and goodsNames. Both classes implement Serializable so the pair can travel together
 * through Java serialization. goodsNames is kept as a single string, and nothing here splits it or
 * checks it.
 */
package com.evviria.evviria.bean;

import java.io.Serializable;

public class MyBroadcastBeans implements Serializable{
    private int statusCode;
    /**
     * Null until set, and the getter returns this same instance.
     */
    private ReturnObjBean returnObj;

    public ReturnObjBean getReturnObj() {
        return returnObj;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setReturnObj(ReturnObjBean returnObj) {
        this.returnObj = returnObj;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "MyBroadcastBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * Must stay Serializable, since it is serialized together with the outer object.
     */
    public static class ReturnObjBean implements Serializable {
        private String status;
        private String goodsNames;

        public String getGoodsNames() {
            return goodsNames;
        }

        public String getStatus() {
            return status;
        }

        public void setGoodsNames(String goodsNames) {
            this.goodsNames = goodsNames;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "ReturnObjBean{" +
                    "status='" + status + '\'' +
                    ", goodsNames='" + goodsNames + '\'' +
                    '}';
        }
    }
}
