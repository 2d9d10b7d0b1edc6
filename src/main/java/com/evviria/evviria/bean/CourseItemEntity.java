/*
 * Maps one JSON response into a status code plus a single nested record of thirty-one string
 * fields. Gson fills the fields by the keys in each @SerializedName, so the Java names can change
 * while the annotation strings must keep matching the server. Getters and setters pass values
 * through with no checks. The outer toString calls the nested toString, so one log line shows the
 * whole response.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 课程表实体类
 */

public class CourseItemEntity {

    /**
     * A single object rather than a list, so one response carries exactly one record. It is null
     * when the key is missing or the value is JSON null.
     */
    @SerializedName("returnObj")
    private ReturnObjBean returnObj;
    /**
     * Because this is a primitive, a missing statusCode key leaves it at 0, and callers cannot
     * tell that case from a real 0.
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
     * String concatenation renders a null returnObj as the text null instead of throwing. For
     * example, statusCode 1 with no returnObj prints CourseItemEntity{statusCode=1,
     * returnObj=null}.
     */
    @Override
    public String toString() {
        return "CourseItemEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * Every field is a String, including those that look numeric or date-like. Gson's string
     * handling accepts a JSON number and keeps its text, so 4 arrives as "4". Any parsing is left
     * to callers, who must handle null and non-numeric text.
     */
    public static class ReturnObjBean {

        @SerializedName("msg")
        private String msg;
        @SerializedName("id")
        private String id;
        @SerializedName("detailId")
        private String detailId;
        @SerializedName("arrangeId")
        private String arrangeId;
        /**
         * Dates and times are kept as raw server text and no format is enforced here. Ordering
         * them as strings only matches time order when the widths are fixed: "9:00" sorts after
         * "10:00" because '9' is greater than '1'.
         */
        @SerializedName("classDate")
        private String classDate;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("endTime")
        private String endTime;
        @SerializedName("everyNum")
        private String everyNum;
        @SerializedName("remark")
        private String remark;
        @SerializedName("status")
        private String status;
        @SerializedName("createDate")
        private String createDate;
        @SerializedName("updateDate")
        private String updateDate;
        @SerializedName("staffNo")
        private String staffNo;
        @SerializedName("staffName")
        private String staffName;
        @SerializedName("goodsName")
        private String goodsName;
        @SerializedName("goodsNo")
        private String goodsNo;
        @SerializedName("teacherName")
        private String teacherName;
        /**
         * Stored exactly as received; nothing here decides whether it is absolute or relative or
         * turns it into a loadable address.
         */
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("teacherId")
        private String teacherId;
        @SerializedName("goodsDesc")
        private String goodsDesc;
        @SerializedName("teachingPlaceName")
        private String teachingPlaceName;
        @SerializedName("teachingPlace")
        private String teachingPlace;
        @SerializedName("orgName")
        private String orgName;
        @SerializedName("familyName")
        private String familyName;
        /**
         * Kept as text, so a numeric use needs parsing. Integer.parseInt turns "4" into 4 but
         * throws NumberFormatException on "4.5", on an empty string and on null.
         */
        @SerializedName("starNum")
        private String starNum;
        @SerializedName("exercisesText")
        private String exercisesText;
        @SerializedName("studentStatus")
        private String studentStatus;
        @SerializedName("totalScore")
        private String totalScore;
        @SerializedName("commentText")
        private String commentText;
        @SerializedName("summary")
        private String summary;
        /**
         * Because the field name itself begins with get, its accessors are getGetRedFlower and
         * setGetRedFlower. Bean tools that derive property names from accessors therefore see the
         * property getRedFlower, while Gson still maps it by the annotation.
         */
        @SerializedName("getRedFlower")
        private String getRedFlower;

        /**
         * These accessors read and write fields with no validation or conversion. Calling a setter
         * after parsing overwrites the decoded value, and toString shows the new one.
         */
        public String getMsg() {
            return msg;
        }

        public String getId() {
            return id;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getArrangeId() {
            return arrangeId;
        }

        public String getClassDate() {
            return classDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEveryNum() {
            return everyNum;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getStaffNo() {
            return staffNo;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getTeachingPlaceName() {
            return teachingPlaceName;
        }

        public String getTeachingPlace() {
            return teachingPlace;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getStarNum() {
            return starNum;
        }

        public String getExercisesText() {
            return exercisesText;
        }

        public String getStudentStatus() {
            return studentStatus;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public String getCommentText() {
            return commentText;
        }

        public String getSummary() {
            return summary;
        }

        public String getGetRedFlower() {
            return getRedFlower;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setArrangeId(String arrangeId) {
            this.arrangeId = arrangeId;
        }

        public void setClassDate(String classDate) {
            this.classDate = classDate;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEveryNum(String everyNum) {
            this.everyNum = everyNum;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setStaffNo(String staffNo) {
            this.staffNo = staffNo;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public void setTeachingPlaceName(String teachingPlaceName) {
            this.teachingPlaceName = teachingPlaceName;
        }

        public void setTeachingPlace(String teachingPlace) {
            this.teachingPlace = teachingPlace;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public void setStarNum(String starNum) {
            this.starNum = starNum;
        }

        public void setExercisesText(String exercisesText) {
            this.exercisesText = exercisesText;
        }

        public void setStudentStatus(String studentStatus) {
            this.studentStatus = studentStatus;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public void setCommentText(String commentText) {
            this.commentText = commentText;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setGetRedFlower(String getRedFlower) {
            this.getRedFlower = getRedFlower;
        }

        /**
         * Lists all thirty-one fields in declaration order, each wrapped in single quotes. An
         * empty string shows as '' while null shows as 'null', and free-text fields such as
         * commentText and summary can make the line long.
         */
        @Override
        public String toString() {
            return "ReturnObjBean{" +
                    "msg='" + msg + '\'' +
                    ", id='" + id + '\'' +
                    ", detailId='" + detailId + '\'' +
                    ", arrangeId='" + arrangeId + '\'' +
                    ", classDate='" + classDate + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", everyNum='" + everyNum + '\'' +
                    ", remark='" + remark + '\'' +
                    ", status='" + status + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", updateDate='" + updateDate + '\'' +
                    ", staffNo='" + staffNo + '\'' +
                    ", staffName='" + staffName + '\'' +
                    ", goodsName='" + goodsName + '\'' +
                    ", goodsNo='" + goodsNo + '\'' +
                    ", teacherName='" + teacherName + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", teacherId='" + teacherId + '\'' +
                    ", goodsDesc='" + goodsDesc + '\'' +
                    ", teachingPlaceName='" + teachingPlaceName + '\'' +
                    ", teachingPlace='" + teachingPlace + '\'' +
                    ", orgName='" + orgName + '\'' +
                    ", familyName='" + familyName + '\'' +
                    ", starNum='" + starNum + '\'' +
                    ", exercisesText='" + exercisesText + '\'' +
                    ", studentStatus='" + studentStatus + '\'' +
                    ", totalScore='" + totalScore + '\'' +
                    ", commentText='" + commentText + '\'' +
                    ", summary='" + summary + '\'' +
                    ", getRedFlower='" + getRedFlower + '\'' +
                    '}';
        }
    }
}
