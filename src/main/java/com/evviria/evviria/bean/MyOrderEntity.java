/*
 * Holds a paged order listing as Gson maps it from JSON: a top-level status code, a page object
 * with paging counters and a list of orders, and inside each order a list of goods lines. Each
 * @SerializedName ties a field to one fixed JSON key, so renaming the Java field is harmless while
 * changing the annotation string breaks the mapping. Gson fills the fields directly by reflection,
 * so the getters and setters serve code that reads or builds these objects after parsing. Nothing
 * is computed or validated here: keys missing from the JSON leave ints at 0, booleans at false and
 * references at null. The toString methods nest, so printing the top object walks every order and
 * every goods line.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outer response wrapper; Gson creates it through the implicit no-argument constructor, so any
 * added constructor with parameters must keep a no-argument one alongside it or Gson falls back to
 * building instances without running constructors.
 */
public class MyOrderEntity {

    /**
     * Stays 0 when the key is missing, and also when the JSON value is null, because Gson skips
     * assigning null to a primitive; a 0 here therefore can't be told apart from an explicit 0.
     */
    @SerializedName("statusCode")
    private int statusCode;

    /**
     * Null when the key is absent or JSON null, so a caller must check it before reaching the
     * paging values or the order list.
     */
    @SerializedName("returnObj")
    private ReturnObjBean returnObj;

    /**
     * Returns the held page object itself, so changes made through it alter this entity.
     */
    public ReturnObjBean getReturnObj() {
        return returnObj;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Accepts null and stores it as given; later reads through getReturnObj then return null.
     */
    public void setReturnObj(ReturnObjBean returnObj) {
        this.returnObj = returnObj;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Delegates to ReturnObjBean.toString, which prints every order and goods line, so the string
     * grows with the list size; a null page prints as returnObj=null.
     */
    @Override
    public String toString() {
        return "MyOrderEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * Page object under the returnObj key; it is static, so it can be created without an enclosing
     * MyOrderEntity, which Gson needs in order to build it from the nested JSON object.
     */
    public static class ReturnObjBean {

        /**
         * Kept as raw text; nothing here interprets msg or status, so any check of their values
         * happens in the caller.
         */
        @SerializedName("msg")
        private String msg;
        @SerializedName("status")
        private String status;
        /**
         * The paging ints from here down are only stored as received; none is derived from another
         * here, so, for example, totalPages is not recomputed from totalCount and pageSize and may
         * disagree with them if the server sends values that don't fit together.
         */
        @SerializedName("pageNo")
        private int pageNo;
        @SerializedName("pageSize")
        private int pageSize;
        /**
         * False both when the server sends false and when the key is missing.
         */
        @SerializedName("autoCount")
        private boolean autoCount;
        /**
         * Like the other ints, a JSON value with a fraction such as 2.5 makes Gson parsing fail
         * rather than round, while a quoted whole number such as "2" is accepted.
         */
        @SerializedName("startPageIndex")
        private int startPageIndex;
        @SerializedName("endPageIndex")
        private int endPageIndex;
        @SerializedName("pageCount")
        private int pageCount;
        /**
         * 0 when the key is missing, which reads the same as an empty result set; checking result
         * for null or empty is the surer test.
         */
        @SerializedName("totalCount")
        private int totalCount;
        @SerializedName("first")
        private int first;
        @SerializedName("offset")
        private int offset;
        @SerializedName("startRow")
        private int startRow;
        @SerializedName("endRow")
        private int endRow;
        /**
         * Comes from its own key and is not tied to pageNo or totalPages here, so code deciding
         * whether to load another page should rely on one source consistently.
         */
        @SerializedName("hasNext")
        private boolean hasNext;
        /**
         * The key string is fixed by the annotation; renaming the field alone keeps the mapping
         * intact.
         */
        @SerializedName("orderBySetted")
        private boolean orderBySetted;
        @SerializedName("totalPages")
        private int totalPages;
        @SerializedName("nextPage")
        private int nextPage;
        @SerializedName("hasPre")
        private boolean hasPre;
        @SerializedName("prePage")
        private int prePage;
        /**
         * Null, not empty, when the key is missing; an empty JSON array gives an empty list, and
         * Gson picks ResultBean for the elements from this field's generic type.
         */
        @SerializedName("result")
        private List<ResultBean> result;

        public int getEndPageIndex() {
            return endPageIndex;
        }

        public int getEndRow() {
            return endRow;
        }

        public int getFirst() {
            return first;
        }

        public String getMsg() {
            return msg;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getOffset() {
            return offset;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPrePage() {
            return prePage;
        }

        /**
         * Returns the list itself, so appending a further page's orders here changes this bean's
         * own list.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public int getStartPageIndex() {
            return startPageIndex;
        }

        public int getStartRow() {
            return startRow;
        }

        public String getStatus() {
            return status;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public boolean isAutoCount() {
            return autoCount;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public boolean isHasPre() {
            return hasPre;
        }

        public boolean isOrderBySetted() {
            return orderBySetted;
        }

        public void setAutoCount(boolean autoCount) {
            this.autoCount = autoCount;
        }

        public void setEndPageIndex(int endPageIndex) {
            this.endPageIndex = endPageIndex;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setHasPre(boolean hasPre) {
            this.hasPre = hasPre;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setOrderBySetted(boolean orderBySetted) {
            this.orderBySetted = orderBySetted;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes to that list
         * show through this bean.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public void setStartPageIndex(int startPageIndex) {
            this.startPageIndex = startPageIndex;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * Prints every field, strings in single quotes; a null msg prints as msg='null', which
         * looks the same as the text null, and the result list is printed through each
         * ResultBean.toString.
         */
        @Override
        public String toString() {
            return "ReturnObjBean{" +
                    "msg='" + msg + '\'' +
                    ", status='" + status + '\'' +
                    ", pageNo=" + pageNo +
                    ", pageSize=" + pageSize +
                    ", autoCount=" + autoCount +
                    ", startPageIndex=" + startPageIndex +
                    ", endPageIndex=" + endPageIndex +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", first=" + first +
                    ", offset=" + offset +
                    ", startRow=" + startRow +
                    ", endRow=" + endRow +
                    ", hasNext=" + hasNext +
                    ", orderBySetted=" + orderBySetted +
                    ", totalPages=" + totalPages +
                    ", nextPage=" + nextPage +
                    ", hasPre=" + hasPre +
                    ", prePage=" + prePage +
                    ", result=" + result +
                    '}';
        }

        /**
         * One order; every value, including quantities, money and dates, is kept as a String
         * exactly as received, so arithmetic or date handling needs parsing in the caller, where
         * null or non-numeric text must be expected.
         */
        public static class ResultBean {

            @SerializedName("id")
            private String id;
            @SerializedName("orderType")
            private String orderType;
            @SerializedName("orderNo")
            private String orderNo;
            @SerializedName("custId")
            private String custId;
            @SerializedName("countyCode")
            private String countyCode;
            @SerializedName("address")
            private String address;
            @SerializedName("contactMan")
            private String contactMan;
            @SerializedName("tel")
            private String tel;
            /**
             * Text rather than a number: a value such as "12.50" must be parsed before orders are
             * summed, and if the server sends a JSON number Gson stores its digits as text here.
             */
            @SerializedName("totalQuantity")
            private String totalQuantity;
            @SerializedName("totalMoney")
            private String totalMoney;
            @SerializedName("remark")
            private String remark;
            /**
             * Sent alongside orderStatusName under a separate key; nothing here keeps the two
             * consistent.
             */
            @SerializedName("orderStatus")
            private String orderStatus;
            @SerializedName("orderStatusName")
            private String orderStatusName;
            /**
             * createDate and createDateNew are read from two keys and neither is derived from the
             * other here.
             */
            @SerializedName("createDate")
            private String createDate;
            @SerializedName("createDateNew")
            private String createDateNew;
            @SerializedName("goodsStatus")
            private String goodsStatus;
            /**
             * Null when the key is absent; elements are GoodsListBean, chosen from this field's
             * generic type.
             */
            @SerializedName("goodsList")
            private List<GoodsListBean> goodsList;

            public String getAddress() {
                return address;
            }

            public String getContactMan() {
                return contactMan;
            }

            public String getCountyCode() {
                return countyCode;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateDateNew() {
                return createDateNew;
            }

            public String getCustId() {
                return custId;
            }

            /**
             * Returns the list itself, so changes made through it alter this order.
             */
            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public String getGoodsStatus() {
                return goodsStatus;
            }

            public String getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusName() {
                return orderStatusName;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getRemark() {
                return remark;
            }

            public String getTel() {
                return tel;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public String getTotalQuantity() {
                return totalQuantity;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setContactMan(String contactMan) {
                this.contactMan = contactMan;
            }

            public void setCountyCode(String countyCode) {
                this.countyCode = countyCode;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateDateNew(String createDateNew) {
                this.createDateNew = createDateNew;
            }

            public void setCustId(String custId) {
                this.custId = custId;
            }

            /**
             * Stores the given list reference as is, including null.
             */
            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            public void setGoodsStatus(String goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderStatusName(String orderStatusName) {
                this.orderStatusName = orderStatusName;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public void setTotalQuantity(String totalQuantity) {
                this.totalQuantity = totalQuantity;
            }

            /**
             * Prints the goods list through each GoodsListBean.toString, so one order's string
             * contains all of its goods lines.
             */
            @Override
            public String toString() {
                return "ResultBean{" +
                        "id='" + id + '\'' +
                        ", orderType='" + orderType + '\'' +
                        ", orderNo='" + orderNo + '\'' +
                        ", custId='" + custId + '\'' +
                        ", countyCode='" + countyCode + '\'' +
                        ", address='" + address + '\'' +
                        ", contactMan='" + contactMan + '\'' +
                        ", tel='" + tel + '\'' +
                        ", totalQuantity='" + totalQuantity + '\'' +
                        ", totalMoney='" + totalMoney + '\'' +
                        ", remark='" + remark + '\'' +
                        ", orderStatus='" + orderStatus + '\'' +
                        ", orderStatusName='" + orderStatusName + '\'' +
                        ", createDate='" + createDate + '\'' +
                        ", createDateNew='" + createDateNew + '\'' +
                        ", goodsList=" + goodsList +
                        '}';
            }

            /**
             * Implements Serializable on its own while the enclosing beans don't, so a single
             * goods line can go through Java serialization but writing an order or page that way
             * throws NotSerializableException. With no serialVersionUID declared, the JVM computes
             * one from the class shape, so adding, removing or retyping a field makes previously
             * serialized copies fail to read back. Every field is a String, which is itself
             * Serializable.
             */
            public static class GoodsListBean  implements Serializable{

                @SerializedName("id")
                private String id;
                @SerializedName("classify")
                private String classify;
                @SerializedName("goodsNo")
                private String goodsNo;
                @SerializedName("goodsCode")
                private String goodsCode;
                @SerializedName("goodsName")
                private String goodsName;
                @SerializedName("goodsStyle")
                private String goodsStyle;
                @SerializedName("goodsDesc")
                private String goodsDesc;
                @SerializedName("applyTo")
                private String applyTo;
                @SerializedName("supplierId")
                private String supplierId;
                @SerializedName("mgrLevel")
                private String mgrLevel;
                /**
                 * createDate and updateDate are plain text with no format enforced here.
                 */
                @SerializedName("createDate")
                private String createDate;
                @SerializedName("updateDate")
                private String updateDate;
                @SerializedName("status")
                private String status;
                @SerializedName("staffNo")
                private String staffNo;
                @SerializedName("staffName")
                private String staffName;
                @SerializedName("categoryId")
                private String categoryId;
                /**
                 * Kept as text like the prices below; parsing is left to the caller.
                 */
                @SerializedName("starNum")
                private String starNum;
                /**
                 * The three prices are separate keys held as text; none is computed from another,
                 * and comparing them numerically needs parsing first, since String comparison puts
                 * "10" before "9".
                 */
                @SerializedName("costPrice")
                private String costPrice;
                @SerializedName("marketPrice")
                private String marketPrice;
                @SerializedName("retailPrice")
                private String retailPrice;
                @SerializedName("gradesName")
                private String gradesName;

                public String getApplyTo() {
                    return applyTo;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public String getClassify() {
                    return classify;
                }

                public String getCostPrice() {
                    return costPrice;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public String getGoodsCode() {
                    return goodsCode;
                }

                public String getGoodsDesc() {
                    return goodsDesc;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsNo() {
                    return goodsNo;
                }

                public String getGoodsStyle() {
                    return goodsStyle;
                }

                public String getGradesName() {
                    return gradesName;
                }

                public String getId() {
                    return id;
                }

                public String getMarketPrice() {
                    return marketPrice;
                }

                public String getMgrLevel() {
                    return mgrLevel;
                }

                public String getRetailPrice() {
                    return retailPrice;
                }

                public String getStaffName() {
                    return staffName;
                }

                public String getStaffNo() {
                    return staffNo;
                }

                public String getStarNum() {
                    return starNum;
                }

                public String getStatus() {
                    return status;
                }

                public String getSupplierId() {
                    return supplierId;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public void setApplyTo(String applyTo) {
                    this.applyTo = applyTo;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public void setClassify(String classify) {
                    this.classify = classify;
                }

                public void setCostPrice(String costPrice) {
                    this.costPrice = costPrice;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setGoodsCode(String goodsCode) {
                    this.goodsCode = goodsCode;
                }

                public void setGoodsDesc(String goodsDesc) {
                    this.goodsDesc = goodsDesc;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsNo(String goodsNo) {
                    this.goodsNo = goodsNo;
                }

                public void setGoodsStyle(String goodsStyle) {
                    this.goodsStyle = goodsStyle;
                }

                public void setGradesName(String gradesName) {
                    this.gradesName = gradesName;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setMarketPrice(String marketPrice) {
                    this.marketPrice = marketPrice;
                }

                public void setMgrLevel(String mgrLevel) {
                    this.mgrLevel = mgrLevel;
                }

                public void setRetailPrice(String retailPrice) {
                    this.retailPrice = retailPrice;
                }

                public void setStaffName(String staffName) {
                    this.staffName = staffName;
                }

                public void setStaffNo(String staffNo) {
                    this.staffNo = staffNo;
                }

                public void setStarNum(String starNum) {
                    this.starNum = starNum;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSupplierId(String supplierId) {
                    this.supplierId = supplierId;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                /**
                 * Prints all 21 fields in declaration order, strings in single quotes, so a null
                 * field appears as 'null'.
                 */
                @Override
                public String toString() {
                    return "GoodsListBean{" +
                            "id='" + id + '\'' +
                            ", classify='" + classify + '\'' +
                            ", goodsNo='" + goodsNo + '\'' +
                            ", goodsCode='" + goodsCode + '\'' +
                            ", goodsName='" + goodsName + '\'' +
                            ", goodsStyle='" + goodsStyle + '\'' +
                            ", goodsDesc='" + goodsDesc + '\'' +
                            ", applyTo='" + applyTo + '\'' +
                            ", supplierId='" + supplierId + '\'' +
                            ", mgrLevel='" + mgrLevel + '\'' +
                            ", createDate='" + createDate + '\'' +
                            ", updateDate='" + updateDate + '\'' +
                            ", status='" + status + '\'' +
                            ", staffNo='" + staffNo + '\'' +
                            ", staffName='" + staffName + '\'' +
                            ", categoryId='" + categoryId + '\'' +
                            ", starNum='" + starNum + '\'' +
                            ", costPrice='" + costPrice + '\'' +
                            ", marketPrice='" + marketPrice + '\'' +
                            ", retailPrice='" + retailPrice + '\'' +
                            ", gradesName='" + gradesName + '\'' +
                            '}';
                }
            }
        }
    }
}
