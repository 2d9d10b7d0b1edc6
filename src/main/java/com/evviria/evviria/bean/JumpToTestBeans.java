/*
 * Holds a reply made of an integer status code and one nested result object with eight string
 * fields. No key is pinned with @SerializedName, so with a default Gson setup keys are matched by
 * the Java field names, and renaming a field changes the mapping. Both classes implement
 * Serializable so an instance can go through Java object serialization as a whole.
 */
package com.evviria.evviria.bean;

import java.io.Serializable;

public class JumpToTestBeans implements Serializable {

    private ReturnObjBean returnObj;
    /**
     * Primitive, so it is 0 until set.
     */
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

    @Override
    public String toString() {
        return "JumpToTestBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * Serializable as well, because serializing the outer object with a non-null returnObj
     * requires this nested object to be serializable too; otherwise NotSerializableException is
     * thrown.
     */
    public static class ReturnObjBean implements Serializable {

        private String id;
        private String examNo;
        private String answer;
        /**
         * Stored as plain text; nothing here checks that it is a well-formed URL.
         */
        private String jumpToUrl;
        private String gradesNo;
        private String createDate;
        private String custId;
        private String familyId;

        public String getId() {
            return id;
        }

        public String getExamNo() {
            return examNo;
        }

        public String getAnswer() {
            return answer;
        }

        public String getJumpToUrl() {
            return jumpToUrl;
        }

        public String getGradesNo() {
            return gradesNo;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCustId() {
            return custId;
        }

        public String getFamilyId() {
            return familyId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setExamNo(String examNo) {
            this.examNo = examNo;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setJumpToUrl(String jumpToUrl) {
            this.jumpToUrl = jumpToUrl;
        }

        public void setGradesNo(String gradesNo) {
            this.gradesNo = gradesNo;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        /**
         * A null field prints as 'null' inside quotes, the same as the text null.
         */
        @Override
        public String toString() {
            return "ReturnObjBean{" +
                    "id='" + id + '\'' +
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
