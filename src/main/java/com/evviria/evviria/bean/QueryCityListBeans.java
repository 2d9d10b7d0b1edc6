/*
 * Follows the statusCode/returnObj shape of the other beans, but its ReturnObjBean declares no
 * fields.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * City list held by PositionActivity, in the shape of the other responses (statusCode, returnObj).
 */
public class QueryCityListBeans {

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
        return "QueryCityListBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * Having no fields, this class drops every key inside returnObj, because Gson skips JSON
     * members that have no matching field. An object payload yields an empty instance.
     */
    public static class ReturnObjBean {
    }
}
