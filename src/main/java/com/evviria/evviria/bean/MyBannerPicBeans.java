/*
 * Carries a response made of an integer status code and a list of entries, each entry a set of
 * string fields such as names, dates, flags, an image value and a URL. Neither class has
 * serialized-name annotations, so any reflection-based mapping uses the Java field names as the
 * keys. Both the outer class and the nested one implement Serializable, which lets a whole
 * response, list included, go through Java object serialization. No method converts or checks any
 * value.
 */
package com.evviria.evviria.bean;

import java.io.Serializable;
import java.util.List;

public class MyBannerPicBeans implements Serializable {
    private int statusCode;
    /**
     * Unlike the single-object returnObj in the other responses, this one is a list; it stays null
     * if never set, and the getter returns the same list instance.
     */
    private List<ReturnObjBean> returnObj;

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
     * Concatenation turns a null list into the text null; otherwise List.toString prints every
     * entry.
     */
    @Override
    public String toString() {
        return "MyBannerPicBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * Must stay Serializable: serializing the outer object also serializes each list element, and
     * a non-serializable element would make that fail.
     */
    public static class ReturnObjBean implements Serializable {
        private String id;
        private String promotionId;
        private String promotionName;
        private String promotionExplain;
        private String promotionType;
        /**
         * startDate, endDate and createDate are plain strings, so no date ordering or range check
         * happens in this class.
         */
        private String startDate;
        private String endDate;
        private String status;
        private String createDate;
        private String staffNo;
        private String staffName;
        /**
         * A String, so comparisons against it are text comparisons.
         */
        private String topFlag;
        private String maxImg;

        public String getCreateDate() {
            return createDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getH5Url() {
            return h5Url;
        }

        /**
         * Declared after its getter; Java allows a method to use any field of the class whatever
         * its textual position, so this order changes nothing at run time.
         */
        private String h5Url;

        public String getId() {
            return id;
        }

        public String getMaxImg() {
            return maxImg;
        }

        public String getPromotionExplain() {
            return promotionExplain;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getStaffNo() {
            return staffNo;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public String getTopFlag() {
            return topFlag;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaxImg(String maxImg) {
            this.maxImg = maxImg;
        }

        public void setPromotionExplain(String promotionExplain) {
            this.promotionExplain = promotionExplain;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public void setStaffNo(String staffNo) {
            this.staffNo = staffNo;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTopFlag(String topFlag) {
            this.topFlag = topFlag;
        }

        /**
         * Each string field is shown in single quotes, so a null value appears as 'null'.
         */
        @Override
        public String toString() {
            return "ReturnObjBean{" +
                    "id='" + id + '\'' +
                    ", promotionId='" + promotionId + '\'' +
                    ", promotionName='" + promotionName + '\'' +
                    ", promotionExplain='" + promotionExplain + '\'' +
                    ", promotionType='" + promotionType + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", status='" + status + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", staffNo='" + staffNo + '\'' +
                    ", staffName='" + staffName + '\'' +
                    ", topFlag='" + topFlag + '\'' +
                    ", maxImg='" + maxImg + '\'' +
                    '}';
        }
    }
}
