/*
 * Holds a user-account response as Gson reads it: an int status code and one ReturnObjBean
 * carrying 32 string fields of profile, contact, address, account and grade data. Gson maps each
 * @SerializedName key to its field through the implicit no-argument constructor, so absent keys
 * stay null, or 0 for statusCode. Nothing here validates, converts or copies a value; each getter
 * and setter reads or writes its field directly. The outer toString calls the nested one, so a
 * single call prints every field of the account.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

public class UserEntity {

    /**
     * 0 if the key is absent; a non-numeric value makes Gson fail the whole parse.
     */
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * A single object; when it is null because the key is missing, no account field can be
     * reached.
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
        return "UserEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }


    /**
     * Static nested, so Gson can instantiate it without an outer UserEntity; this level holds all
     * of the account data.
     */
    public static class ReturnObjBean {

        /**
         * A String, so sums need parsing first: "10.5" + "2" concatenates to "10.52" instead of
         * adding to 12.5.
         */
        @SerializedName("realBalance")
        private String realBalance;
        @SerializedName("custImgurl")
        private String custImgurl;
        /**
         * readStatus, payPwdStatus and status are separate raw strings; this class gives no
         * meaning to any of their values.
         */
        @SerializedName("readStatus")
        private String readStatus;
        @SerializedName("parentId")
        private String parentId;
        @SerializedName("birthDay")
        private String birthDay;
        @SerializedName("custPost")
        private String custPost;
        @SerializedName("recomCode")
        private String recomCode;
        /**
         * countyName, countyName2 and countyCode come from three separate keys; nothing here keeps
         * them consistent with one another.
         */
        @SerializedName("countyName")
        private String countyName;
        @SerializedName("defaultAddress")
        private String defaultAddress;
        @SerializedName("payPwdStatus")
        private String payPwdStatus;
        @SerializedName("custName")
        private String custName;
        @SerializedName("custMail")
        private String custMail;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("custPwd")
        private String custPwd;
        @SerializedName("countyName2")
        private String countyName2;
        /**
         * evaluateGrade and evaluateGradeName arrive under separate keys; the name is not looked
         * up from the grade here.
         */
        @SerializedName("evaluateGrade")
        private String evaluateGrade;
        @SerializedName("status")
        private String status;
        /**
         * custMobile and custTel stay text, so "012" keeps its leading zero, which a numeric field
         * would turn into 12.
         */
        @SerializedName("custMobile")
        private String custMobile;
        @SerializedName("remark")
        private String remark;
        /**
         * This msg sits inside the account object, not beside statusCode at the top level.
         */
        @SerializedName("msg")
        private String msg;
        @SerializedName("evaluateGradeName")
        private String evaluateGradeName;
        @SerializedName("custId")
        private String custId;
        /**
         * custCerttype and custCertno are stored as received; their format is not checked.
         */
        @SerializedName("custCerttype")
        private String custCerttype;
        @SerializedName("custTel")
        private String custTel;
        /**
         * id and custId are distinct keys and fields; nothing here relates one to the other.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("gradeName")
        private String gradeName;
        @SerializedName("countyCode")
        private String countyCode;
        @SerializedName("custAddress")
        private String custAddress;
        @SerializedName("custCertno")
        private String custCertno;
        /**
         * updateDate and createDate are raw strings with no date parsing, so their format is
         * whatever the JSON holds.
         */
        @SerializedName("updateDate")
        private String updateDate;
        @SerializedName("custSex")
        private String custSex;
        @SerializedName("createDate")
        private String createDate;

        public String getBirthDay() {
            return birthDay;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getCountyName2() {
            return countyName2;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCustAddress() {
            return custAddress;
        }

        public String getCustCertno() {
            return custCertno;
        }

        public String getCustCerttype() {
            return custCerttype;
        }

        public String getCustId() {
            return custId;
        }

        public String getCustImgurl() {
            return custImgurl;
        }

        public String getCustMail() {
            return custMail;
        }

        public String getCustMobile() {
            return custMobile;
        }

        public String getCustName() {
            return custName;
        }

        public String getCustPost() {
            return custPost;
        }

        public String getCustPwd() {
            return custPwd;
        }

        public String getCustSex() {
            return custSex;
        }

        public String getCustTel() {
            return custTel;
        }

        public String getDefaultAddress() {
            return defaultAddress;
        }

        public String getEvaluateGrade() {
            return evaluateGrade;
        }

        public String getEvaluateGradeName() {
            return evaluateGradeName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getParentId() {
            return parentId;
        }

        public String getPayPwdStatus() {
            return payPwdStatus;
        }

        public String getReadStatus() {
            return readStatus;
        }

        public String getRealBalance() {
            return realBalance;
        }

        public String getRecomCode() {
            return recomCode;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public void setCountyName2(String countyName2) {
            this.countyName2 = countyName2;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCustAddress(String custAddress) {
            this.custAddress = custAddress;
        }

        public void setCustCertno(String custCertno) {
            this.custCertno = custCertno;
        }

        public void setCustCerttype(String custCerttype) {
            this.custCerttype = custCerttype;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setCustImgurl(String custImgurl) {
            this.custImgurl = custImgurl;
        }

        public void setCustMail(String custMail) {
            this.custMail = custMail;
        }

        public void setCustMobile(String custMobile) {
            this.custMobile = custMobile;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public void setCustPost(String custPost) {
            this.custPost = custPost;
        }

        public void setCustPwd(String custPwd) {
            this.custPwd = custPwd;
        }

        public void setCustSex(String custSex) {
            this.custSex = custSex;
        }

        public void setCustTel(String custTel) {
            this.custTel = custTel;
        }

        public void setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
        }

        public void setEvaluateGrade(String evaluateGrade) {
            this.evaluateGrade = evaluateGrade;
        }

        public void setEvaluateGradeName(String evaluateGradeName) {
            this.evaluateGradeName = evaluateGradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setPayPwdStatus(String payPwdStatus) {
            this.payPwdStatus = payPwdStatus;
        }

        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }

        /**
         * Stores the text as given; it does not check that the text parses as a number.
         */
        public void setRealBalance(String realBalance) {
            this.realBalance = realBalance;
        }

        public void setRecomCode(String recomCode) {
            this.recomCode = recomCode;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        @Override
        public String toString() {
            // Prints all 32 fields in its own order, each in single quotes, so a null shows as
            // 'null'; UserEntity.toString reaches this through returnObj.
            return "ReturnObjBean{" +
                    "msg='" + msg + '\'' +
                    ", id='" + id + '\'' +
                    ", custId='" + custId + '\'' +
                    ", custName='" + custName + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", custPwd='" + custPwd + '\'' +
                    ", custMobile='" + custMobile + '\'' +
                    ", custSex='" + custSex + '\'' +
                    ", custCerttype='" + custCerttype + '\'' +
                    ", custCertno='" + custCertno + '\'' +
                    ", custAddress='" + custAddress + '\'' +
                    ", countyCode='" + countyCode + '\'' +
                    ", countyName='" + countyName + '\'' +
                    ", custPost='" + custPost + '\'' +
                    ", custTel='" + custTel + '\'' +
                    ", custMail='" + custMail + '\'' +
                    ", birthDay='" + birthDay + '\'' +
                    ", recomCode='" + recomCode + '\'' +
                    ", parentId='" + parentId + '\'' +
                    ", custImgurl='" + custImgurl + '\'' +
                    ", status='" + status + '\'' +
                    ", remark='" + remark + '\'' +
                    ", defaultAddress='" + defaultAddress + '\'' +
                    ", countyName2='" + countyName2 + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", updateDate='" + updateDate + '\'' +
                    ", realBalance='" + realBalance + '\'' +
                    ", gradeName='" + gradeName + '\'' +
                    ", evaluateGrade='" + evaluateGrade + '\'' +
                    ", payPwdStatus='" + payPwdStatus + '\'' +
                    ", evaluateGradeName='" + evaluateGradeName + '\'' +
                    ", readStatus='" + readStatus + '\'' +
                    '}';
        }
    }
}
