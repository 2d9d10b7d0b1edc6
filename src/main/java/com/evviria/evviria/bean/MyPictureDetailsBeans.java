/*
 * Holds a status code and a list of records, each describing an image text, three image strings,
 * timestamps and staff details. Both the outer class and the nested record implement Serializable,
 * so a whole object, list included, can go through Java serialization provided the List instance
 * it holds is serializable too. No @SerializedName annotations appear, so under a name-based JSON
 * mapper renaming a field here changes the key it reads.
 */
package com.evviria.evviria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape and any field
 * change makes earlier serialized copies unreadable.
 */
public class MyPictureDetailsBeans implements Serializable {

    private int statusCode;
    /**
     * Java serialization writes this list and each ReturnObjBean in it, which is why the nested
     * class must be Serializable as well; a null list is written and read back as null.
     */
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

    /**
     * Prints the list through each ReturnObjBean.toString, so the string grows with the number of
     * records.
     */
    @Override
    public String toString() {
        return "MyPictureDetailsBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * Static, so it can be created and serialized without an enclosing MyPictureDetailsBeans.
     */
    public static class ReturnObjBean implements Serializable {

        private String id;
        private String goodsNo;
        private String imageText;
        /**
         * maxImg, middleImg and minImg are three separate strings; none is derived from another
         * here.
         */
        private String maxImg;
        private String middleImg;
        private String minImg;
        private String createDate;
        private String updateDate;
        /**
         * Kept as text; nothing here interprets its value.
         */
        private String defaultSel;
        private String status;
        private String staffNo;
        private String staffName;
        /**
         * Kept as text, so sorting by it compares strings and places "10" before "9" unless the
         * caller parses it first.
         */
        private String orderBy;

        public String getCreateDate() {
            return createDate;
        }

        public String getDefaultSel() {
            return defaultSel;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getId() {
            return id;
        }

        public String getImageText() {
            return imageText;
        }

        public String getMaxImg() {
            return maxImg;
        }

        public String getMiddleImg() {
            return middleImg;
        }

        public String getMinImg() {
            return minImg;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getStaffNo() {
            return staffNo;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDefaultSel(String defaultSel) {
            this.defaultSel = defaultSel;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageText(String imageText) {
            this.imageText = imageText;
        }

        public void setMaxImg(String maxImg) {
            this.maxImg = maxImg;
        }

        public void setMiddleImg(String middleImg) {
            this.middleImg = middleImg;
        }

        public void setMinImg(String minImg) {
            this.minImg = minImg;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public void setStaffNo(String staffNo) {
            this.staffNo = staffNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Prints all 13 fields in declaration order, strings in single quotes, so a null field
         * appears as 'null'.
         */
        @Override
        public String toString() {
            return "ReturnObjBean{" +
                    "id='" + id + '\'' +
                    ", goodsNo='" + goodsNo + '\'' +
                    ", imageText='" + imageText + '\'' +
                    ", maxImg='" + maxImg + '\'' +
                    ", middleImg='" + middleImg + '\'' +
                    ", minImg='" + minImg + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", updateDate='" + updateDate + '\'' +
                    ", defaultSel='" + defaultSel + '\'' +
                    ", status='" + status + '\'' +
                    ", staffNo='" + staffNo + '\'' +
                    ", staffName='" + staffName + '\'' +
                    ", orderBy='" + orderBy + '\'' +
                    '}';
        }
    }
}
