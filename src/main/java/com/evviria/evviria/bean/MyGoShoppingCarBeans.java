/*
 * Holds a status code and a list of entries, each entry with text fields, an int quantity and one
 * nested goods record. Values go in through setters and come back unchanged through getters, with
 * no checks, conversions or derived values, so each getter returns exactly what was last set, or
 * null or 0 if nothing was. All three classes implement Serializable, so the outer object, its
 * list, the entries and their goods can pass through Java serialization together. The toString
 * methods chain: the outer one prints the list, each element prints through
 * ReturnObjBean.toString, and that embeds GoodsBean.toString.
 */
package com.evviria.evviria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes it, and bytes written with the earlier shape then fail to
 * deserialize with InvalidClassException.
 */
public class MyGoShoppingCarBeans implements Serializable {

    /**
     * Stays 0 until set. Nothing here gives 0 or any other value a meaning, so callers decide
     * which codes count as success.
     */
    private int statusCode;

    /**
     * Null until set. For serialization to work, the List implementation and every element must be
     * serializable; ReturnObjBean is, but a list type that is not throws NotSerializableException.
     */
    private List<ReturnObjBean> returnObj;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Keeps the caller's list reference, so changes the caller later makes to that list show up
     * here. Null, empty lists and repeated entries are all accepted.
     */
    public void setReturnObj(List<ReturnObjBean> returnObj) {
        this.returnObj = returnObj;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this object's contents.
     */
    public List<ReturnObjBean> getReturnObj() {
        return returnObj;
    }

    /**
     * Static nested, so it holds no reference to an outer instance and can be created on its own.
     * It must be Serializable itself because serializing the outer list writes each element.
     */
    public static class ReturnObjBean implements Serializable{
        /**
         * goodsNo, id, status and createDate also exist on GoodsBean as separate fields. Nothing
         * here copies or compares them, so the entry and its goods can hold different values.
         */
        private String goodsNo;
        private String id;
        private String familyName;

        /**
         * Null unless setGoods is called. toString then prints goods=null instead of throwing.
         */
        private GoodsBean goods;
        private String custId;
        private String time;
        private String contactMan;
        /**
         * Prices and amounts are kept as strings and never parsed here, so text passed to a setter
         * is kept exactly, with no rounding. Callers doing arithmetic must parse them and handle
         * text that is not a number.
         */
        private String pricePerUnit;
        private String createDate;
        /**
         * Stored apart from pricePerUnit and quantity and never computed from them. For example,
         * pricePerUnit "2.50" with quantity 4 does not give money "10.00" unless a caller sets it.
         */
        private String money;
        private String status;
        private String startDate;
        private String address;
        /**
         * The only numeric field in the entry. It defaults to 0, and since the setter has no range
         * check, negative values are kept as given.
         */
        private int quantity;
        private String tel;

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setContactMan(String contactMan) {
            this.contactMan = contactMan;
        }

        public void setPricePerUnit(String pricePerUnit) {
            this.pricePerUnit = pricePerUnit;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getId() {
            return id;
        }

        public String getFamilyName() {
            return familyName;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public String getCustId() {
            return custId;
        }

        public String getTime() {
            return time;
        }

        public String getContactMan() {
            return contactMan;
        }

        public String getPricePerUnit() {
            return pricePerUnit;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getAddress() {
            return address;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getTel() {
            return tel;
        }

        /**
         * Serializable because ReturnObjBean holds it as a field, and serializing an entry also
         * writes its goods. Being static nested, it can be built without an entry.
         */
        public static class GoodsBean implements Serializable {
            private String teachingPlaceName;
            private String classify;
            private String goodsName;
            private String gradesName;
            /**
             * retailPrice, costPrice and marketPrice are three independent strings. No code here
             * orders, compares or checks them against each other.
             */
            private String retailPrice;
            private String goodsStyle;
            private String costPrice;
            private String updateDate;
            private String goodsDesc;
            private String goodsNo;
            private String teachingPlace;
            private String staffName;
            private String mgrLevel;
            private String staffNo;
            private String status;
            private String categoryId;
            private String createDate;
            private String starNum;
            private String minImg;
            private String goodsCode;
            private String supplierId;
            private String applyTo;
            private String marketPrice;
            private String id;

            public void setTeachingPlaceName(String teachingPlaceName) {
                this.teachingPlaceName = teachingPlaceName;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGradesName(String gradesName) {
                this.gradesName = gradesName;
            }

            public void setRetailPrice(String retailPrice) {
                this.retailPrice = retailPrice;
            }

            public void setGoodsStyle(String goodsStyle) {
                this.goodsStyle = goodsStyle;
            }

            public void setCostPrice(String costPrice) {
                this.costPrice = costPrice;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public void setGoodsNo(String goodsNo) {
                this.goodsNo = goodsNo;
            }

            public void setTeachingPlace(String teachingPlace) {
                this.teachingPlace = teachingPlace;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public void setMgrLevel(String mgrLevel) {
                this.mgrLevel = mgrLevel;
            }

            public void setStaffNo(String staffNo) {
                this.staffNo = staffNo;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setStarNum(String starNum) {
                this.starNum = starNum;
            }

            public void setMinImg(String minImg) {
                this.minImg = minImg;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public void setApplyTo(String applyTo) {
                this.applyTo = applyTo;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTeachingPlaceName() {
                return teachingPlaceName;
            }

            public String getClassify() {
                return classify;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGradesName() {
                return gradesName;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getGoodsStyle() {
                return goodsStyle;
            }

            public String getCostPrice() {
                return costPrice;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public String getTeachingPlace() {
                return teachingPlace;
            }

            public String getStaffName() {
                return staffName;
            }

            public String getMgrLevel() {
                return mgrLevel;
            }

            public String getStaffNo() {
                return staffNo;
            }

            public String getStatus() {
                return status;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getStarNum() {
                return starNum;
            }

            public String getMinImg() {
                return minImg;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public String getApplyTo() {
                return applyTo;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getId() {
                return id;
            }

            @Override
            public String toString() {
                // Prints 21 of the 24 fields and leaves out teachingPlaceName, teachingPlace and
                // minImg, so those values never appear in this output. A null field prints as
                // 'null' inside quotes, the same as the literal string "null".
                return "GoodsBean{" +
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

        @Override
        public String toString() {
            // Every field appears. quantity is an int and prints without quotes, and money also
            // prints without quotes although it is a string, so a money of "12.00" shows as
            // money=12.00. goods expands through GoodsBean.toString, or prints as null.
            return "ReturnObjBean{" +
                    "id='" + id + '\'' +
                    ", custId='" + custId + '\'' +
                    ", goodsNo='" + goodsNo + '\'' +
                    ", pricePerUnit='" + pricePerUnit + '\'' +
                    ", quantity=" + quantity +
                    ", money=" + money +
                    ", status='" + status + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", goods=" + goods +
                    ", startDate='" + startDate + '\'' +
                    ", time='" + time + '\'' +
                    ", address='" + address + '\'' +
                    ", contactMan='" + contactMan + '\'' +
                    ", tel='" + tel + '\'' +
                    ", familyName='" + familyName + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The list part comes from the List's own toString, which wraps the element strings in
        // brackets separated by commas, as in returnObj=[ReturnObjBean{...}, ReturnObjBean{...}].
        // An empty list prints [] and an unset one prints null.
        return "MyGoShoppingCarBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }
}
