/*
 * Parses a collection list in three levels. returnObj has a msg, a totalCount and a result list.
 * Each ResultBean pairs a favorite string with an ObjBean, and the ObjBean carries the item's
 * string fields: ids, names, prices, images, status values and an h5Url. Every nested class has
 * getters only, so data flows one way, from JSON into these objects. A record without an obj key
 * yields a null ObjBean, so a getObj().getX() chain needs a null check first.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/getMyCollection.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class MyCollectionEntity {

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
        return "MyCollectionEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        @SerializedName("msg")
        private String msg;
        /**
         * Null when absent; otherwise each array element becomes a ResultBean in the same order.
         */
        @SerializedName("result")
        private List<ResultBean> result;
        /**
         * Not derived from result; it is 0 if absent.
         */
        @SerializedName("totalCount")
        private int totalCount;

        public String getMsg() {
            return msg;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class ResultBean {

            /**
             * Null if this entry has no obj key.
             */
            @SerializedName("obj")
            private ObjBean obj;
            /**
             * Sits beside obj rather than inside it, so it is read from the ResultBean, not from
             * ObjBean.
             */
            @SerializedName("favorite")
            private String favorite;

            public ObjBean getObj() {
                return obj;
            }

            public String getFavorite() {
                return favorite;
            }

            public static class ObjBean {

                /**
                 * buyStatus and status are distinct keys and are compared with equals(). A missing
                 * key gives null, not an empty string.
                 */
                @SerializedName("buyStatus")
                private String buyStatus;
                @SerializedName("categoryId")
                private String categoryId;
                @SerializedName("goodsName")
                private String goodsName;
                @SerializedName("gradesName")
                private String gradesName;
                /**
                 * minImg and maxImg are independent image strings; neither is derived from the
                 * other.
                 */
                @SerializedName("minImg")
                private String minImg;
                /**
                 * Prices stay as strings. Converting "19.90", for example, needs new BigDecimal or
                 * Double.parseDouble, and either throws on "" or null.
                 */
                @SerializedName("retailPrice")
                private String retailPrice;
                @SerializedName("starNum")
                private String starNum;
                @SerializedName("status")
                private String status;
                @SerializedName("classNum")
                private String classNum;
                @SerializedName("goodsNo")
                private String goodsNo;
                @SerializedName("goodsStyle")
                private String goodsStyle;
                @SerializedName("h5Url")
                private String h5Url;
                /**
                 * id and goodsNo are separate keys, and nothing here ties one to the other.
                 */
                @SerializedName("id")
                private String id;
                @SerializedName("knowledgeDesc")
                private String knowledgeDesc;
                /**
                 * knowledgeId and knowledgeDesc are independent: either may be null while the
                 * other is set.
                 */
                @SerializedName("knowledgeId")
                private String knowledgeId;
                @SerializedName("marketPrice")
                private String marketPrice;
                @SerializedName("maxImg")
                private String maxImg;
                @SerializedName("title")
                private String title;

                public String getBuyStatus() {
                    return buyStatus;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGradesName() {
                    return gradesName;
                }

                public String getMinImg() {
                    return minImg;
                }

                public String getRetailPrice() {
                    return retailPrice;
                }

                public String getStarNum() {
                    return starNum;
                }

                public String getStatus() {
                    return status;
                }

                public String getClassNum() {
                    return classNum;
                }

                public String getGoodsNo() {
                    return goodsNo;
                }

                public String getGoodsStyle() {
                    return goodsStyle;
                }

                public String getH5Url() {
                    return h5Url;
                }

                public String getId() {
                    return id;
                }

                public String getKnowledgeDesc() {
                    return knowledgeDesc;
                }

                public String getKnowledgeId() {
                    return knowledgeId;
                }

                public String getMarketPrice() {
                    return marketPrice;
                }

                public String getMaxImg() {
                    return maxImg;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
