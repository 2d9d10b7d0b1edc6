/*
 * Holds a decoded response made of an integer status code and one nested configuration record.
 * Gson fills the fields directly from the JSON keys named in each @SerializedName, and the getters
 * and setters only expose them afterwards. Keeping the annotation strings as they are keeps the
 * mapping intact even if the Java fields are renamed.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 拨打电话实体类
 */

public class CallServiceEntity {

    /**
     * Stays null when the response has no returnObj key or has it as JSON null, so callers must
     * check it before reading any nested value.
     */
    @SerializedName("returnObj")
    private ReturnObjBean returnObj;
    /**
     * Because this is a primitive, a missing statusCode key leaves it at 0 rather than null.
     */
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
     * All six values are strings, so a JSON number in any of them arrives as its text (3 becomes
     * "3") and must be parsed by callers that sort or compare it.
     */
    public static class ReturnObjBean {

        @SerializedName("configCode")
        private String configCode;
        @SerializedName("configName")
        private String configName;
        @SerializedName("configNameEn")
        private String configNameEn;
        @SerializedName("configValue")
        private String configValue;
        @SerializedName("orderBy")
        private String orderBy;
        @SerializedName("paraCode")
        private String paraCode;

        public String getConfigCode() {
            return configCode;
        }

        public String getConfigName() {
            return configName;
        }

        public String getConfigNameEn() {
            return configNameEn;
        }

        public String getConfigValue() {
            return configValue;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public String getParaCode() {
            return paraCode;
        }

        public void setConfigCode(String configCode) {
            this.configCode = configCode;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setConfigNameEn(String configNameEn) {
            this.configNameEn = configNameEn;
        }

        public void setConfigValue(String configValue) {
            this.configValue = configValue;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public void setParaCode(String paraCode) {
            this.paraCode = paraCode;
        }
    }
}
