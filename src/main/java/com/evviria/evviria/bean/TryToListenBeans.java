/*
 * Holds a response as Gson reads it: an int status code and one ReturnObjBean that carries an
 * application record, a family-member record, a message and a status. Each nested class is static,
 * and Gson fills it through its implicit no-argument constructor by matching the @SerializedName
 * keys, so absent keys leave null, or 0 for statusCode. Every class in the tree implements
 * Serializable, and every other field is a String or an int, so a filled instance can be written
 * with Java serialization as one object graph. None of these classes override toString, so
 * printing one gives only the class name and hash code.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *    试听的实体类
 **/
public class TryToListenBeans implements Serializable {

    /**
     * 0 when the key is absent, which reads the same as a real code of 0.
     */
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Null when the key is missing; the nested records are reachable only through it, so check it
     * first.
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

    /**
     * Must be Serializable as well, because Java serialization of the outer object throws
     * NotSerializableException when any non-transient field refers to a non-serializable object.
     */
    public static class ReturnObjBean implements Serializable {

        /**
         * Each of the two nested records can be null on its own when its key is absent, even if
         * msg and status are present.
         */
        @SerializedName("auditionApply")
        private AuditionApplyBean auditionApply;
        @SerializedName("custFamily")
        private CustFamilyBean custFamily;
        /**
         * msg and status are Strings: Gson stores a JSON number or boolean under these keys as its
         * text, e.g. true becomes "true".
         */
        @SerializedName("msg")
        private String msg;
        @SerializedName("status")
        private String status;

        public AuditionApplyBean getAuditionApply() {
            return auditionApply;
        }

        public CustFamilyBean getCustFamily() {
            return custFamily;
        }

        public String getMsg() {
            return msg;
        }

        public String getStatus() {
            return status;
        }

        public void setAuditionApply(AuditionApplyBean auditionApply) {
            this.auditionApply = auditionApply;
        }

        public void setCustFamily(CustFamilyBean custFamily) {
            this.custFamily = custFamily;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        /**
         * An application record whose contact fields, category fields and dates are all kept as
         * raw strings; it is Serializable so the enclosing ReturnObjBean stays serializable.
         */
        public static class AuditionApplyBean implements Serializable {

            @SerializedName("status")
            private String status;
            @SerializedName("contactMan")
            private String contactMan;
            @SerializedName("familyId")
            private String familyId;
            @SerializedName("custId")
            private String custId;
            @SerializedName("categoryId")
            private String categoryId;
            /**
             * createDateN and createDate are separate keys mapped to separate fields; nothing here
             * derives one from the other.
             */
            @SerializedName("createDateN")
            private String createDateN;
            /**
             * Stored as received, with no date parsing or range check.
             */
            @SerializedName("classDate")
            private String classDate;
            @SerializedName("id")
            private String id;
            @SerializedName("createDate")
            private String createDate;
            @SerializedName("categoryName")
            private String categoryName;
            /**
             * Kept as text, so leading zeros and a plus sign survive: "012" stays "012", where a
             * numeric field would hold 12.
             */
            @SerializedName("tel")
            private String tel;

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

            public String getFamilyId() {
                return familyId;
            }

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getTel() {
                return tel;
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

            public void setFamilyId(String familyId) {
                this.familyId = familyId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        /**
         * A family-member record; it also implements Serializable, since the enclosing
         * ReturnObjBean holds a reference to it.
         */
        public static class CustFamilyBean implements Serializable {

            /**
             * allRedFlower and useRedFlower are Strings, so arithmetic needs parsing first: "12" +
             * "5" concatenates to "125" instead of adding to 17.
             */
            @SerializedName("allRedFlower")
            private String allRedFlower;
            @SerializedName("birthDay")
            private String birthDay;
            @SerializedName("createDate")
            private String createDate;
            @SerializedName("custId")
            private String custId;
            /**
             * A plain string; this class gives no meaning to its values and does not make only one
             * record the default.
             */
            @SerializedName("defaultSel")
            private String defaultSel;
            @SerializedName("useRedFlower")
            private String useRedFlower;
            @SerializedName("familyId")
            private String familyId;
            @SerializedName("familyName")
            private String familyName;
            @SerializedName("id")
            private String id;
            @SerializedName("schoolName")
            private String schoolName;
            /**
             * sex and birthDay are stored as received with no validation or conversion.
             */
            @SerializedName("sex")
            private String sex;

            public String getAllRedFlower() {
                return allRedFlower;
            }

            public String getBirthDay() {
                return birthDay;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCustId() {
                return custId;
            }

            public String getDefaultSel() {
                return defaultSel;
            }

            public String getFamilyId() {
                return familyId;
            }

            public String getFamilyName() {
                return familyName;
            }

            public String getId() {
                return id;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getSex() {
                return sex;
            }

            public String getUseRedFlower() {
                return useRedFlower;
            }

            public void setAllRedFlower(String allRedFlower) {
                this.allRedFlower = allRedFlower;
            }

            public void setBirthDay(String birthDay) {
                this.birthDay = birthDay;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCustId(String custId) {
                this.custId = custId;
            }

            public void setDefaultSel(String defaultSel) {
                this.defaultSel = defaultSel;
            }

            public void setFamilyId(String familyId) {
                this.familyId = familyId;
            }

            public void setFamilyName(String familyName) {
                this.familyName = familyName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setUseRedFlower(String useRedFlower) {
                this.useRedFlower = useRedFlower;
            }
        }
    }
}
