/*
 * Maps a course list whose returnObj is a JSON array, so Gson builds a list of ReturnObjBean
 * directly, with no totalCount wrapper. Each entry holds ids, names, a class date in two string
 * forms, start and end times, a week name, a status, a teacher name and an image string. A
 * returnObj that is not an array makes parsing throw rather than return null.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/getMyCourse.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class MyCourseEntity {

    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Null if the key is absent; an empty array gives an empty list.
     */
    @SerializedName("returnObj")
    private List<ReturnObjBean> returnObj;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<ReturnObjBean> getReturnObj() {
        return returnObj;
    }

    public void setReturnObj(List<ReturnObjBean> returnObj) {
        this.returnObj = returnObj;
    }

    @Override
    public String toString() {
        return "MyCourseEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        @SerializedName("categoryId")
        private String categoryId;
        @SerializedName("categoryName")
        private String categoryName;
        /**
         * classDate and classDateNew are separate keys. Neither is computed from the other here,
         * so they can disagree.
         */
        @SerializedName("classDate")
        private String classDate;
        @SerializedName("classDateNew")
        private String classDateNew;
        /**
         * detailId, familyId and categoryId are distinct string ids; none is derived from another.
         */
        @SerializedName("detailId")
        private String detailId;
        /**
         * startTime and endTime are plain strings. Nothing checks that the start comes before the
         * end.
         */
        @SerializedName("endTime")
        private String endTime;
        @SerializedName("familyId")
        private String familyId;
        @SerializedName("goodsName")
        private String goodsName;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("startTime")
        private String startTime;
        /**
         * Compare with equals(); it is null when the key is absent.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("teacherName")
        private String teacherName;
        @SerializedName("weekName")
        private String weekName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getClassDate() {
            return classDate;
        }

        public String getClassDateNew() {
            return classDateNew;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFamilyId() {
            return familyId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getWeekName() {
            return weekName;
        }
    }
}
