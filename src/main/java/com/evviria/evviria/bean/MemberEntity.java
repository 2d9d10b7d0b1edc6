/*
 * Maps a reply holding an integer status code and one result object with three string fields:
 * familyId, msg and status. @SerializedName keeps the JSON keys fixed if the Java names change,
 * and values are stored and returned as given, with no checks.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

public class MemberEntity {

    @SerializedName("returnObj")
    private ReturnObjBean returnObj;
    @SerializedName("statusCode")
    private int statusCode;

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

    /**
     * Result payload; any field whose key is absent stays null.
     */
    public static class ReturnObjBean {

        @SerializedName("familyId")
        private String familyId;
        @SerializedName("msg")
        private String msg;
        @SerializedName("status")
        private String status;

        public String getFamilyId() {
            return familyId;
        }

        public String getMsg() {
            return msg;
        }

        public String getStatus() {
            return status;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
