/*
 * Describes one course's detail response. Gson fills statusCode and a single returnObj holding
 * identifiers, names, prices, a star count, an h5Url, a list of image records and a list of
 * attribute name/description pairs. Prices and counts such as classNum and starNum are held as
 * strings. Turning them into numbers is left to the caller, and it may fail there on an empty or
 * non-numeric value.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/getCourseTeamDetails.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class CourseTeamDetails {

    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("returnObj")
    private ReturnObjBean returnObj;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public ReturnObjBean getReturnObj() {
        return returnObj;
    }

    public void setReturnObj(ReturnObjBean returnObj) {
        this.returnObj = returnObj;
    }

    @Override
    public String toString() {
        return "CourseTeamDetails{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        @SerializedName("categoryId")
        private String categoryId;
        @SerializedName("classNum")
        private String classNum;
        /**
         * Keeps the JSON array order. It is null if the key is absent and empty if the array is
         * empty.
         */
        @SerializedName("goodsAttributeList")
        private List<GoodsAttributeListBean> goodsAttributeList;
        /**
         * Each element wraps a single maxImg string, so an image is reached as
         * getGoodsImg().get(i).getMaxImg().
         */
        @SerializedName("goodsImg")
        private List<GoodsImgBean> goodsImg;
        @SerializedName("goodsName")
        private String goodsName;
        @SerializedName("gradesName")
        private String gradesName;
        @SerializedName("gradesNo")
        private String gradesNo;
        @SerializedName("h5Url")
        private String h5Url;
        /**
         * marketPrice and retailPrice are separate strings that nothing here relates. For example,
         * "99.00" and "79.00" are kept verbatim, trailing zeros included.
         */
        @SerializedName("marketPrice")
        private String marketPrice;
        /**
         * A separate key, not derived from the two prices.
         */
        @SerializedName("priceConfines")
        private String priceConfines;
        @SerializedName("retailPrice")
        private String retailPrice;
        /**
         * Held as text, so Integer.parseInt on a value like "" or "4.5" would throw in the caller,
         * not here.
         */
        @SerializedName("starNum")
        private String starNum;
        @SerializedName("title")
        private String title;

        public String getCategoryId() {
            return categoryId;
        }

        public String getClassNum() {
            return classNum;
        }

        public List<GoodsAttributeListBean> getGoodsAttributeList() {
            return goodsAttributeList;
        }

        public List<GoodsImgBean> getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGradesName() {
            return gradesName;
        }

        public String getGradesNo() {
            return gradesNo;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getPriceConfines() {
            return priceConfines;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public String getStarNum() {
            return starNum;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Only maxImg is bound; Gson skips any other keys in an image element.
         */
        public static class GoodsImgBean {

            @SerializedName("maxImg")
            private String maxImg;

            public String getMaxImg() {
                return maxImg;
            }
        }

        /**
         * One name/description pair per array element; either may be null if its key is missing.
         */
        public static class GoodsAttributeListBean {

            @SerializedName("attributeName")
            private String attributeName;
            @SerializedName("attributeDesc")
            private String attributeDesc;

            public String getAttributeName() {
                return attributeName;
            }

            public String getAttributeDesc() {
                return attributeDesc;
            }
        }
    }
}
