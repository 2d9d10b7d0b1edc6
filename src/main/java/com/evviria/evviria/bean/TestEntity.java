/*
 * Holds a single-object JSON response as Gson reads it: an int status code and one nested
 * ReturnObjBean with ten string fields, covering an answer, customer and family ids, exam and
 * grade numbers, a status, a message, a jump URL and a creation date. Gson matches each
 * @SerializedName key to its field, so absent keys stay null, or 0 for statusCode, and the outer
 * toString prints the nested bean through its own toString.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

public class TestEntity {

    /**
     * An absent key gives 0; a value that is not a number makes Gson fail the parse.
     */
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * A single object, not a list; it is null when the key is missing or null, so check it before
     * reading any nested field.
     */
    @SerializedName("returnObj")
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
        return "TestEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * Static nested so Gson can create it on its own; every field is a String, so numeric JSON
     * values such as an exam number arrive as their text.
     */
    public static class ReturnObjBean {

        @SerializedName("answer")
        private String answer;
        @SerializedName("custId")
        private String custId;
        @SerializedName("familyId")
        private String familyId;
        /**
         * Stored exactly as received; nothing here checks that it is a well-formed URL.
         */
        @SerializedName("jumpToUrl")
        private String jumpToUrl;
        @SerializedName("examNo")
        private String examNo;
        @SerializedName("gradesNo")
        private String gradesNo;
        @SerializedName("status")
        private String status;
        @SerializedName("msg")
        private String msg;
        @SerializedName("id")
        private String id;
        @SerializedName("createDate")
        private String createDate;

        public String getAnswer() {
            return answer;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCustId() {
            return custId;
        }

        public String getExamNo() {
            return examNo;
        }

        public String getFamilyId() {
            return familyId;
        }

        public String getGradesNo() {
            return gradesNo;
        }

        public String getId() {
            return id;
        }

        public String getJumpToUrl() {
            return jumpToUrl;
        }

        public String getMsg() {
            return msg;
        }

        public String getStatus() {
            return status;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setExamNo(String examNo) {
            this.examNo = examNo;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public void setGradesNo(String gradesNo) {
            this.gradesNo = gradesNo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJumpToUrl(String jumpToUrl) {
            this.jumpToUrl = jumpToUrl;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Lists all ten fields, but in a different order from their declarations; a null field
            // shows as 'null' inside its quotes.
            return "ReturnObjBean{" +
                    "msg='" + msg + '\'' +
                    ", status='" + status + '\'' +
                    ", id='" + id + '\'' +
                    ", examNo='" + examNo + '\'' +
                    ", answer='" + answer + '\'' +
                    ", jumpToUrl='" + jumpToUrl + '\'' +
                    ", gradesNo='" + gradesNo + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", custId='" + custId + '\'' +
                    ", familyId='" + familyId + '\'' +
                    '}';
        }
    }
}
