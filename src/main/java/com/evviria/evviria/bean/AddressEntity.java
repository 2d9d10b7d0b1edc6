/*
 * Holds a parsed address-list response. Gson fills statusCode and returnObj, and returnObj holds a
 * list of ResultBean records plus a totalCount; every record field is a string. A key missing from
 * the JSON leaves the int at 0 and an object or list at null, so getReturnObj() and getResult()
 * can each return null and need a check before they are walked.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/getAddress.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class AddressEntity {

    /**
     * A missing key leaves this at 0, which is not the success value.
     */
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Null when the response has no returnObj key, so check it before calling its getters.
     */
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
        // returnObj is joined in through its own toString(). The nested beans define none, so the
        // text shows only a class name and hash, not the addresses.
        return "AddressEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * Getters only: Gson sets these fields by reflection, so callers cannot replace the list or
     * the count after parsing.
     */
    public static class ReturnObjBean {

        @SerializedName("result")
        private List<ResultBean> result;
        /**
         * Sent by the server and not computed from result; nothing here checks that it equals
         * result.size().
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

            @SerializedName("address")
            private String address;
            @SerializedName("contactMan")
            private String contactMan;
            /**
             * Held as text, so a code such as "010" keeps its leading zero.
             */
            @SerializedName("countyCode")
            private String countyCode;
            @SerializedName("countyName2")
            private String countyName2;
            @SerializedName("defaultSel")
            private String defaultSel;
            @SerializedName("id")
            private String id;
            @SerializedName("tel")
            private String tel;

            public String getAddress() {
                return address;
            }

            public String getContactMan() {
                return contactMan;
            }

            public String getCountyCode() {
                return countyCode;
            }

            public String getCountyName2() {
                return countyName2;
            }

            public String getDefaultSel() {
                return defaultSel;
            }

            /**
             * defaultSel is the only record field with a setter, so it can be rewritten in place
             * after parsing. The change stays in this object and nothing here sends it anywhere.
             */
            public void setDefaultSel(String defaultSel) {
                this.defaultSel = defaultSel;
            }

            public String getId() {
                return id;
            }

            public String getTel() {
                return tel;
            }
        }
    }
}
