/*
 * Maps payment-order responses into statusCode plus a returnObj. The returnObj has a msg, a status
 * string, an ObjBean with one url, a PreOrderBean of seven parameter strings, and preOrderStr.
 * preOrder and preOrderStr are separate keys, so a response may fill either, both or neither, and
 * each getter can return null.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Response of api/createPayOrder, api/getPayOrder.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class MyPayOrderBeans {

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
        return "MyPayOrderBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        @SerializedName("msg")
        private String msg;
        /**
         * Null when absent; otherwise it holds just a url string.
         */
        @SerializedName("obj")
        private ObjBean obj;
        /**
         * Each value is kept as the server's exact string. sign is stored next to the other
         * values, and nothing here checks it against them or reorders them.
         */
        @SerializedName("preOrder")
        private PreOrderBean preOrder;
        @SerializedName("preOrderStr")
        private String preOrderStr;
        /**
         * A string, separate from the outer int statusCode, so the two are checked independently.
         */
        @SerializedName("status")
        private String status;

        public String getMsg() {
            return msg;
        }

        public ObjBean getObj() {
            return obj;
        }

        public PreOrderBean getPreOrder() {
            return preOrder;
        }

        public String getPreOrderStr() {
            return preOrderStr;
        }

        public String getStatus() {
            return status;
        }

        public static class PreOrderBean {

            @SerializedName("appid")
            private String appid;
            @SerializedName("noncestr")
            private String noncestr;
            /**
             * The annotation binds this field only to a JSON key spelled exactly "packageX"; a key
             * spelled any other way leaves it null.
             */
            @SerializedName("packageX")
            private String packageX;
            @SerializedName("partnerid")
            private String partnerid;
            @SerializedName("prepayid")
            private String prepayid;
            @SerializedName("sign")
            private String sign;
            /**
             * Held as a string rather than a long, so no numeric parsing or overflow can happen
             * here.
             */
            @SerializedName("timestamp")
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }

        /**
         * Wraps one url string; Gson drops any other keys in obj.
         */
        public static class ObjBean {

            @SerializedName("url")
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
