/*
 * Holds a Gson-mapped reply with three levels: an integer status code, one nested result object,
 * and inside that a list of per-entry records. The outer class owns the result object, the result
 * object owns the list, and each list element is a CoursesCustBean. Every key is pinned by
 * @SerializedName, so the JSON names decide what is read or written, not the Java field names. No
 * field is parsed, checked or derived here: each getter returns exactly what Gson or a setter
 * stored.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Nothing here guarantees returnObj is present: for input such as {"statusCode":0} Gson leaves it
 * null, so getReturnObj().getStatus() would throw NullPointerException.
 */
public class HelperStatusEntity {

    @SerializedName("returnObj")
    private ReturnObjBean returnObj;
    /**
     * A primitive int, so a reply that omits the key reads back as 0, the same as an explicit 0.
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
     * Builds a debug string by concatenation. A null returnObj prints as the word null; otherwise
     * the nested toString output is embedded, including every list element.
     */
    @Override
    public String toString() {
        return "HelperStatusEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * Result payload whose six fields are strings or a list, each left null when its key is absent
     * from the JSON.
     */
    public static class ReturnObjBean {

        @SerializedName("msg")
        private String msg;
        @SerializedName("start")
        private String start;
        /**
         * start, end and realStartDate are kept as raw text. No date parsing or ordering check
         * happens here, so any conversion is left to the caller.
         */
        @SerializedName("end")
        private String end;
        @SerializedName("realStartDate")
        private String realStartDate;
        @SerializedName("status")
        private String status;
        /**
         * Gson fills this with CoursesCustBean elements. It stays null, not empty, when the key is
         * absent, and an empty JSON array gives an empty list, so check for null before iterating.
         */
        @SerializedName("coursesCust")
        private List<CoursesCustBean> coursesCust;

        public String getMsg() {
            return msg;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public String getRealStartDate() {
            return realStartDate;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns the stored list reference itself, so changes a caller makes to the list are seen
         * by this object and by its toString.
         */
        public List<CoursesCustBean> getCoursesCust() {
            return coursesCust;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setRealStartDate(String realStartDate) {
            this.realStartDate = realStartDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Stores the given reference without copying, so later changes to the passed list show up
         * here too.
         */
        public void setCoursesCust(List<CoursesCustBean> coursesCust) {
            this.coursesCust = coursesCust;
        }

        @Override
        public String toString() {
            // coursesCust is rendered through List.toString, which calls CoursesCustBean.toString
            // on each element, so a long list yields one long line.
            return "ReturnObjBean{" +
                    "msg='" + msg + '\'' +
                    ", start='" + start + '\'' +
                    ", end='" + end + '\'' +
                    ", realStartDate='" + realStartDate + '\'' +
                    ", status='" + status + '\'' +
                    ", coursesCust=" + coursesCust +
                    '}';
        }

        /**
         * One entry of the result list. All nineteen fields are strings, including ones whose
         * names suggest numbers or times, and no conversion happens in this class.
         */
        public static class CoursesCustBean {

            @SerializedName("id")
            private String id;
            @SerializedName("detailId")
            private String detailId;
            @SerializedName("arrangeId")
            private String arrangeId;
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
            /**
             * This status is read from the entry level of the JSON and is separate from the status
             * field on ReturnObjBean; setting one does not touch the other.
             */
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
            @SerializedName("categoryId")
            private String categoryId;
            @SerializedName("categoryName")
            private String categoryName;
            @SerializedName("goodsName")
            private String goodsName;
            @SerializedName("teacherName")
            private String teacherName;
            @SerializedName("imgUrl")
            private String imgUrl;
            /**
             * Held as text, so a caller that sums or compares scores must parse it and handle null
             * or non-numeric values itself.
             */
            @SerializedName("totalScore")
            private String totalScore;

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

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTotalScore() {
                return totalScore;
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

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }

            @Override
            public String toString() {
                // Wraps every field in single quotes. A null field appears as 'null', which is the
                // same output as the literal text null, so the string cannot tell the two apart.
                return "CoursesCustBean{" +
                        "id='" + id + '\'' +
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
                        ", categoryId='" + categoryId + '\'' +
                        ", categoryName='" + categoryName + '\'' +
                        ", goodsName='" + goodsName + '\'' +
                        ", teacherName='" + teacherName + '\'' +
                        ", imgUrl='" + imgUrl + '\'' +
                        ", totalScore='" + totalScore + '\'' +
                        '}';
            }
        }
    }
}
