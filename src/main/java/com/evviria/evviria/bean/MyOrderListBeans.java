/*
 * Holds a response whose returnObj is a JSON array of flat records, each carrying ids, contact
 * details, a time window, a status and accept and finish details, all mapped by Gson through
 * @SerializedName. Unlike MyOrderEntity there is no paging object: the list sits directly under
 * returnObj. Every record value is a String, so nothing is parsed or checked here. Neither class
 * overrides toString, so printing them shows only the class name and hash code.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper created by Gson through the implicit no-argument constructor; missing keys leave
 * statusCode at 0 and returnObj at null.
 */
public class MyOrderListBeans {

    @SerializedName("statusCode")
    private int statusCode;

    /**
     * Null when the key is missing; an empty JSON array gives an empty list, and elements are
     * ReturnObjBean by this field's generic type.
     */
    @SerializedName("returnObj")
    private List<ReturnObjBean> returnObj;

    /**
     * Returns the list itself, so changes made through it alter this response.
     */
    public List<ReturnObjBean> getReturnObj() {
        return returnObj;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setReturnObj(List<ReturnObjBean> returnObj) {
        this.returnObj = returnObj;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Static, so Gson can create each record without an enclosing instance.
     */
    public static class ReturnObjBean {

        @SerializedName("id")
        private String id;
        @SerializedName("custId")
        private String custId;
        @SerializedName("orgCode")
        private String orgCode;
        @SerializedName("categoryId")
        private String categoryId;
        @SerializedName("categoryName")
        private String categoryName;
        @SerializedName("contactMan")
        private String contactMan;
        @SerializedName("tel")
        private String tel;
        @SerializedName("familyName")
        private String familyName;
        @SerializedName("familyId")
        private String familyId;
        /**
         * createDate and createDateN come from two keys and neither is derived from the other
         * here.
         */
        @SerializedName("createDate")
        private String createDate;
        @SerializedName("createDateN")
        private String createDateN;
        /**
         * startTime and endTime are text; nothing here checks that the start comes before the end.
         */
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("endTime")
        private String endTime;
        @SerializedName("classDate")
        private String classDate;
        /**
         * status and statusName are separate keys; nothing here keeps them consistent.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("statusName")
        private String statusName;
        @SerializedName("msg")
        private String msg;
        /**
         * The accept fields and the finish fields below are independent keys; nothing here
         * requires finish values to appear only once accept values exist, so any of them may be
         * null on its own.
         */
        @SerializedName("acceptStaffNo")
        private String acceptStaffNo;
        @SerializedName("acceptStaffName")
        private String acceptStaffName;
        @SerializedName("acceptDate")
        private String acceptDate;
        @SerializedName("finishStaffNo")
        private String finishStaffNo;
        @SerializedName("finishStaffName")
        private String finishStaffName;
        @SerializedName("finishDate")
        private String finishDate;
        /**
         * Free text; null when the key is absent.
         */
        @SerializedName("finishDesc")
        private String finishDesc;

        public String getAcceptDate() {
            return acceptDate;
        }

        public String getAcceptStaffName() {
            return acceptStaffName;
        }

        public String getAcceptStaffNo() {
            return acceptStaffNo;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getClassDate() {
            return classDate;
        }

        public String getContactMan() {
            return contactMan;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateDateN() {
            return createDateN;
        }

        public String getCustId() {
            return custId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFamilyId() {
            return familyId;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public String getFinishDesc() {
            return finishDesc;
        }

        public String getFinishStaffName() {
            return finishStaffName;
        }

        public String getFinishStaffNo() {
            return finishStaffNo;
        }

        public String getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTel() {
            return tel;
        }

        public void setAcceptDate(String acceptDate) {
            this.acceptDate = acceptDate;
        }

        public void setAcceptStaffName(String acceptStaffName) {
            this.acceptStaffName = acceptStaffName;
        }

        public void setAcceptStaffNo(String acceptStaffNo) {
            this.acceptStaffNo = acceptStaffNo;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setClassDate(String classDate) {
            this.classDate = classDate;
        }

        public void setContactMan(String contactMan) {
            this.contactMan = contactMan;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateDateN(String createDateN) {
            this.createDateN = createDateN;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }

        public void setFinishDesc(String finishDesc) {
            this.finishDesc = finishDesc;
        }

        public void setFinishStaffName(String finishStaffName) {
            this.finishStaffName = finishStaffName;
        }

        public void setFinishStaffNo(String finishStaffNo) {
            this.finishStaffNo = finishStaffNo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
