/*
 * Gson-mapped holder for a response with an int status code and a list of entries, each made of
 * nine text fields. Each @SerializedName fixes the JSON key to the field's current spelling, so a
 * Java field can be renamed without changing the wire format, as long as its annotation stays.
 * Nothing is computed: values arrive through setters or Gson's field reflection and leave
 * unchanged through getters and toString.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyMsgEntity {

    /**
     * Gson leaves this at 0 when the key is absent, so a missing code and a sent 0 look the same.
     */
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Null when the key is missing or set to JSON null. An empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("returnObj")
    private List<ReturnObjBean> returnObj;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Returns the stored list itself, so changes made through the result change this object.
     */
    public List<ReturnObjBean> getReturnObj() {
        return returnObj;
    }

    public void setReturnObj(List<ReturnObjBean> returnObj) {
        this.returnObj = returnObj;
    }

    @Override
    public String toString() {
        return "MyMsgEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * Static nested, so an instance needs no outer object, which lets Gson build each list element
     * on its own through the implicit no-arg constructor.
     */
    public static class ReturnObjBean {

        @SerializedName("paraCode")
        private String paraCode;
        @SerializedName("status")
        private String status;
        @SerializedName("configCode")
        private String configCode;
        @SerializedName("configName")
        private String configName;
        @SerializedName("configNameEn")
        private String configNameEn;
        @SerializedName("configValue")
        private String configValue;
        /**
         * Held as text, so comparing two values as strings puts "10" before "9". Parse it before
         * any numeric sort.
         */
        @SerializedName("orderBy")
        private String orderBy;
        @SerializedName("remark")
        private String remark;
        /**
         * Kept as raw text, with no date parsing or time zone handling here.
         */
        @SerializedName("date")
        private String date;

        public String getParaCode() {
            return paraCode;
        }

        public void setParaCode(String paraCode) {
            this.paraCode = paraCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getConfigCode() {
            return configCode;
        }

        public void setConfigCode(String configCode) {
            this.configCode = configCode;
        }

        public String getConfigName() {
            return configName;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public String getConfigNameEn() {
            return configNameEn;
        }

        public void setConfigNameEn(String configNameEn) {
            this.configNameEn = configNameEn;
        }

        public String getConfigValue() {
            return configValue;
        }

        public void setConfigValue(String configValue) {
            this.configValue = configValue;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        @Override
        public String toString() {
            // Every field is quoted, so a null prints as 'null' and cannot be told apart from the
            // string "null" in logs.
            return "ReturnObjBean{" +
                    "paraCode='" + paraCode + '\'' +
                    ", status='" + status + '\'' +
                    ", configCode='" + configCode + '\'' +
                    ", configName='" + configName + '\'' +
                    ", configNameEn='" + configNameEn + '\'' +
                    ", configValue='" + configValue + '\'' +
                    ", orderBy='" + orderBy + '\'' +
                    ", remark='" + remark + '\'' +
                    ", date='" + date + '\'' +
                    '}';
        }
    }
}
