/*
 * Holds one order's details as a tree of serializable objects. At the top is an int status code
 * next to a single ReturnObjBean. That bean carries order-level strings, one invoice bean, a list
 * of status-history beans and a list of line-item beans. Each line item holds one goods bean and
 * one courses bean. Every class is a mutable holder with the implicit no-argument constructor plus
 * getters and setters. No method validates, converts or cross-checks a value, and no call order is
 * required. Four classes override toString and the other three print the Object default.
 */
package com.evviria.evviria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A caller creates an instance and fills it through setters. Until then statusCode reads 0 and
 * returnObj reads null. No serialVersionUID is declared anywhere in the tree, so the runtime
 * derives one from each class's structure. Adding, removing or renaming a field changes that
 * value, and data serialized with the old shape will then fail to deserialize.
 */
public class MyOrderDetailsBeans implements Serializable {

    /**
     * The only link to the order data; it stays null until setReturnObj is called, so readers must
     * check for null before descending into it.
     */
    private ReturnObjBean returnObj;
    /**
     * As a primitive int this reads 0 when never set, so an unset code cannot be told apart from a
     * code that really is 0.
     */
    private int statusCode;

    /**
     * Returns the stored reference itself, so changes made through the returned bean are visible
     * to every other holder of this object.
     */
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
        // Prints the status code first and then the nested bean's own toString. For example,
        // statusCode 5 with returnObj never set prints MyOrderDetailsBeans{statusCode=5,
        // returnObj=null}.
        return "MyOrderDetailsBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * The order-level record. Every scalar field here is a String, including the quantity and
     * money totals, so a caller that needs arithmetic must parse them and handle null or malformed
     * text itself.
     */
    public static class ReturnObjBean implements Serializable {

        private String id;
        private String orderType;
        private String orderNo;
        private String custId;
        /**
         * Stored as text, while each line item keeps its quantity as an int. Nothing sums the line
         * items into this field. With two lines of quantity 2 and 3 this still reads whatever was
         * last set, or null, rather than "5".
         */
        private String totalQuantity;
        /**
         * Free text with no format or rounding rule enforced here; it is not recomputed from the
         * line items' money values.
         */
        private String totalMoney;
        private String remark;
        /**
         * orderStatus and orderStatusName are set independently, so nothing keeps the code and its
         * display name in step; the same pair reappears in each OrderStatusListBean entry.
         */
        private String orderStatus;
        private String orderStatusName;
        private String createDate;
        private String goodsStatus;
        /**
         * A single nested invoice object, null when none was set; it is not part of any list.
         */
        private TbOrderInvoiceBean tbOrderInvoice;
        /**
         * A null list and an empty list are distinct states here. toString prints the first as
         * null and the second as [], and iterating code must guard against the null case.
         */
        private List<OrderStatusListBean> orderStatusList;
        private List<OrderDetailListBean> orderDetailList;

        public String getId() {
            return id;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCustId() {
            return custId;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getRemark() {
            return remark;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public TbOrderInvoiceBean getTbOrderInvoice() {
            return tbOrderInvoice;
        }

        /**
         * Hands back the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean's contents.
         */
        public List<OrderStatusListBean> getOrderStatusList() {
            return orderStatusList;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setTotalQuantity(String totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setGoodsStatus(String goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public void setTbOrderInvoice(TbOrderInvoiceBean tbOrderInvoice) {
            this.tbOrderInvoice = tbOrderInvoice;
        }

        /**
         * Keeps the caller's list reference. Later changes to that list show through this bean,
         * and serializing the bean also requires the list implementation itself to be
         * serializable.
         */
        public void setOrderStatusList(List<OrderStatusListBean> orderStatusList) {
            this.orderStatusList = orderStatusList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        @Override
        public String toString() {
            // Prints all fourteen fields in declaration order. String fields are wrapped in single
            // quotes and nested objects and lists are not. With orderNo "A1" and remark unset, the
            // output contains orderNo='A1', remark='null', so a null and the literal text null
            // print identically.
            return "ReturnObjBean{" +
                    "id='" + id + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", custId='" + custId + '\'' +
                    ", totalQuantity='" + totalQuantity + '\'' +
                    ", totalMoney='" + totalMoney + '\'' +
                    ", remark='" + remark + '\'' +
                    ", orderStatus='" + orderStatus + '\'' +
                    ", orderStatusName='" + orderStatusName + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", goodsStatus='" + goodsStatus + '\'' +
                    ", tbOrderInvoice=" + tbOrderInvoice +
                    ", orderStatusList=" + orderStatusList +
                    ", orderDetailList=" + orderDetailList +
                    '}';
        }

        /**
         * Invoice record that mixes ints (id, quantity, status) with strings. It has no toString
         * of its own, so ReturnObjBean.toString shows it only as its class name, an @ sign and a
         * hash code.
         */
        public static class TbOrderInvoiceBean implements Serializable {

            /**
             * The int fields id, quantity and status default to 0, so an invoice built without
             * them reports id 0 rather than an absent value.
             */
            private int id;
            private int quantity;
            /**
             * The amount is text while quantity is an int; no method derives one from the other or
             * checks them against the order totals.
             */
            private String money;
            /**
             * Field names here use underscores, and the accessor names follow that spelling
             * (getOrder_no, setCreate_date). Renaming a field changes both its accessors and the
             * field name Java serialization writes.
             */
            private String order_no;
            private String invoice_type;
            private String invoice_type_name;
            private String company;
            private int status;
            private String create_date;

            public int getId() {
                return id;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getMoney() {
                return money;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getInvoice_type() {
                return invoice_type;
            }

            public String getInvoice_type_name() {
                return invoice_type_name;
            }

            public String getCompany() {
                return company;
            }

            public int getStatus() {
                return status;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public void setInvoice_type(String invoice_type) {
                this.invoice_type = invoice_type;
            }

            public void setInvoice_type_name(String invoice_type_name) {
                this.invoice_type_name = invoice_type_name;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }
        }

        /**
         * One entry in the order's status history, all fields text. It lacks toString, so a
         * printed list of these shows only class names with hash codes, not the status values.
         */
        public static class OrderStatusListBean implements Serializable {

            private String id;
            /**
             * Each entry carries its own order number, and nothing checks it against the parent
             * ReturnObjBean's orderNo.
             */
            private String orderNo;
            private String orderStatus;
            private String orderStatusName;
            private String orderStatusRemark;
            private String remark;
            /**
             * Kept as unparsed text; entries stay in whatever order the list was filled, since
             * nothing here sorts by this date.
             */
            private String updateDate;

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

            public String getOrderStatusRemark() {
                return orderStatusRemark;
            }

            public String getRemark() {
                return remark;
            }

            public String getUpdateDate() {
                return updateDate;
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

            public void setOrderStatusRemark(String orderStatusRemark) {
                this.orderStatusRemark = orderStatusRemark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }

        /**
         * One line of the order. quantity is a primitive int, while price and money are strings.
         * It carries a single goods bean and a single courses bean, either of which may be null.
         */
        public static class OrderDetailListBean implements Serializable {

            private String id;
            private String orderNo;
            private String detailNo;
            private String goodsNo;
            /**
             * pricePerUnit, quantity and money are stored separately, and money is never computed
             * here. With price "10.00" and quantity 3, money still holds whatever was set, not
             * "30.00".
             */
            private String pricePerUnit;
            /**
             * Reads 0 when never set, so a missing quantity and a zero quantity look the same to
             * callers.
             */
            private int quantity;
            private String money;
            /**
             * GoodsBean has no toString, so this appears in printed output only as a class name
             * and hash code.
             */
            private GoodsBean goods;
            /**
             * OrderDetailCoursesBean overrides toString, so this nested object is printed field by
             * field inside this line item's output.
             */
            private OrderDetailCoursesBean orderDetailCourses;

            public String getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getDetailNo() {
                return detailNo;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public String getPricePerUnit() {
                return pricePerUnit;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getMoney() {
                return money;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public OrderDetailCoursesBean getOrderDetailCourses() {
                return orderDetailCourses;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setDetailNo(String detailNo) {
                this.detailNo = detailNo;
            }

            public void setGoodsNo(String goodsNo) {
                this.goodsNo = goodsNo;
            }

            public void setPricePerUnit(String pricePerUnit) {
                this.pricePerUnit = pricePerUnit;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public void setOrderDetailCourses(OrderDetailCoursesBean orderDetailCourses) {
                this.orderDetailCourses = orderDetailCourses;
            }

            @Override
            public String toString() {
                // Prints all nine fields, but detailNo comes before orderNo, unlike the
                // declaration order. quantity appears without quotes because it is an int. With id
                // "7", detailNo "D1" and quantity 2 the text begins OrderDetailListBean{id='7',
                // detailNo='D1', orderNo=… and later shows quantity=2.
                return "OrderDetailListBean{" +
                        "id='" + id + '\'' +
                        ", detailNo='" + detailNo + '\'' +
                        ", orderNo='" + orderNo + '\'' +
                        ", goodsNo='" + goodsNo + '\'' +
                        ", pricePerUnit='" + pricePerUnit + '\'' +
                        ", quantity=" + quantity +
                        ", money='" + money + '\'' +
                        ", goods=" + goods +
                        ", orderDetailCourses=" + orderDetailCourses +
                        '}';
            }

            /**
             * Product record with thirty-two String fields and no other logic. Prices, counts and
             * dates are all text, and because there is no toString, its contents never appear when
             * a parent is printed.
             */
            public static class GoodsBean implements Serializable {

                private String id;
                private String goodsNo;
                private String goodsName;
                private String title;
                private String minImg;
                /**
                 * marketPrice, retailPrice and costPrice are independent strings; nothing orders
                 * them or relates them to the line item's pricePerUnit.
                 */
                private String marketPrice;
                private String retailPrice;
                private String costPrice;
                private String classify;
                /**
                 * Like every other field in this class, it is stored and returned unchanged, with
                 * no allowed-value check.
                 */
                private String pianoStyle;
                private String units;
                private String categoryId;
                private String supplierId;
                private String gradesNo;
                private String gradesName;
                private String mgrLevel;
                private String staffNo;
                private String staffName;
                private String goodsDesc;
                private String brandNo;
                private String classNum;
                private String applyTo;
                private String goodsBar;
                private String color;
                private String goodsCode;
                private String goodsStyle;
                /**
                 * Kept as text like the other numeric-looking fields, so comparing or averaging it
                 * needs parsing by the caller.
                 */
                private String starNum;
                private String teachingPlace;
                private String teachingPlaceName;
                private String status;
                /**
                 * createDate and updateDate are unparsed strings with no format enforced, so
                 * comparing them as text only orders them correctly if every value shares one
                 * fixed-width layout.
                 */
                private String createDate;
                private String updateDate;


                public String getId() {
                    return id;
                }

                public String getGoodsNo() {
                    return goodsNo;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getTitle() {
                    return title;
                }

                public String getMinImg() {
                    return minImg;
                }

                public String getMarketPrice() {
                    return marketPrice;
                }

                public String getRetailPrice() {
                    return retailPrice;
                }

                public String getCostPrice() {
                    return costPrice;
                }

                public String getClassify() {
                    return classify;
                }

                public String getPianoStyle() {
                    return pianoStyle;
                }

                public String getUnits() {
                    return units;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public String getSupplierId() {
                    return supplierId;
                }

                public String getGradesNo() {
                    return gradesNo;
                }

                public String getGradesName() {
                    return gradesName;
                }

                public String getMgrLevel() {
                    return mgrLevel;
                }

                public String getStaffNo() {
                    return staffNo;
                }

                public String getStaffName() {
                    return staffName;
                }

                public String getGoodsDesc() {
                    return goodsDesc;
                }

                public String getBrandNo() {
                    return brandNo;
                }

                public String getClassNum() {
                    return classNum;
                }

                public String getApplyTo() {
                    return applyTo;
                }

                public String getGoodsBar() {
                    return goodsBar;
                }

                public String getColor() {
                    return color;
                }

                public String getGoodsCode() {
                    return goodsCode;
                }

                public String getGoodsStyle() {
                    return goodsStyle;
                }

                public String getStarNum() {
                    return starNum;
                }

                public String getTeachingPlace() {
                    return teachingPlace;
                }

                public String getTeachingPlaceName() {
                    return teachingPlaceName;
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


                public void setId(String id) {
                    this.id = id;
                }

                public void setGoodsNo(String goodsNo) {
                    this.goodsNo = goodsNo;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setMinImg(String minImg) {
                    this.minImg = minImg;
                }

                public void setMarketPrice(String marketPrice) {
                    this.marketPrice = marketPrice;
                }

                public void setRetailPrice(String retailPrice) {
                    this.retailPrice = retailPrice;
                }

                public void setCostPrice(String costPrice) {
                    this.costPrice = costPrice;
                }

                public void setClassify(String classify) {
                    this.classify = classify;
                }

                public void setPianoStyle(String pianoStyle) {
                    this.pianoStyle = pianoStyle;
                }

                public void setUnits(String units) {
                    this.units = units;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public void setSupplierId(String supplierId) {
                    this.supplierId = supplierId;
                }

                public void setGradesNo(String gradesNo) {
                    this.gradesNo = gradesNo;
                }

                public void setGradesName(String gradesName) {
                    this.gradesName = gradesName;
                }

                public void setMgrLevel(String mgrLevel) {
                    this.mgrLevel = mgrLevel;
                }

                public void setStaffNo(String staffNo) {
                    this.staffNo = staffNo;
                }

                public void setStaffName(String staffName) {
                    this.staffName = staffName;
                }

                public void setGoodsDesc(String goodsDesc) {
                    this.goodsDesc = goodsDesc;
                }

                public void setBrandNo(String brandNo) {
                    this.brandNo = brandNo;
                }

                public void setClassNum(String classNum) {
                    this.classNum = classNum;
                }

                public void setApplyTo(String applyTo) {
                    this.applyTo = applyTo;
                }

                public void setGoodsBar(String goodsBar) {
                    this.goodsBar = goodsBar;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setGoodsCode(String goodsCode) {
                    this.goodsCode = goodsCode;
                }

                public void setGoodsStyle(String goodsStyle) {
                    this.goodsStyle = goodsStyle;
                }

                public void setStarNum(String starNum) {
                    this.starNum = starNum;
                }

                public void setTeachingPlace(String teachingPlace) {
                    this.teachingPlace = teachingPlace;
                }

                public void setTeachingPlaceName(String teachingPlaceName) {
                    this.teachingPlaceName = teachingPlaceName;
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

            }

            /**
             * Scheduling and location details attached to one line item, every field a String.
             * Unlike GoodsBean, it overrides toString, so its values appear in full when the
             * enclosing line item or order is printed.
             */
            public static class OrderDetailCoursesBean implements Serializable {

                private String id;
                /**
                 * Carries its own detailNo, and nothing ties it to the enclosing
                 * OrderDetailListBean's detailNo.
                 */
                private String detailNo;
                private String teachingPlace;
                private String categoryId;
                private String familyId;
                private String orgCode;
                private String countyCode;
                private String address;
                private String contactMan;
                private String tel;
                /**
                 * firstDate, weedDay, startTime and endTime are plain strings; no method parses
                 * them or checks that startTime falls before endTime.
                 */
                private String firstDate;
                private String weedDay;
                private String startTime;
                private String endTime;
                private String status;
                private String createDate;
                /**
                 * An independent copy of a status value; setting it does not touch
                 * ReturnObjBean.orderStatus, and vice versa.
                 */
                private String orderStatus;

                public String getId() {
                    return id;
                }

                public String getDetailNo() {
                    return detailNo;
                }

                public String getTeachingPlace() {
                    return teachingPlace;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public String getFamilyId() {
                    return familyId;
                }

                public String getOrgCode() {
                    return orgCode;
                }

                public String getCountyCode() {
                    return countyCode;
                }

                public String getAddress() {
                    return address;
                }

                public String getContactMan() {
                    return contactMan;
                }

                public String getTel() {
                    return tel;
                }

                public String getFirstDate() {
                    return firstDate;
                }

                public String getWeedDay() {
                    return weedDay;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getStatus() {
                    return status;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public String getOrderStatus() {
                    return orderStatus;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setDetailNo(String detailNo) {
                    this.detailNo = detailNo;
                }

                public void setTeachingPlace(String teachingPlace) {
                    this.teachingPlace = teachingPlace;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public void setFamilyId(String familyId) {
                    this.familyId = familyId;
                }

                public void setOrgCode(String orgCode) {
                    this.orgCode = orgCode;
                }

                public void setCountyCode(String countyCode) {
                    this.countyCode = countyCode;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setContactMan(String contactMan) {
                    this.contactMan = contactMan;
                }

                public void setTel(String tel) {
                    this.tel = tel;
                }

                public void setFirstDate(String firstDate) {
                    this.firstDate = firstDate;
                }

                public void setWeedDay(String weedDay) {
                    this.weedDay = weedDay;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setOrderStatus(String orderStatus) {
                    this.orderStatus = orderStatus;
                }

                @Override
                public String toString() {
                    // Prints all seventeen fields in declaration order, each in single quotes, so
                    // null fields show as 'null'. The output includes the address, contactMan and
                    // tel values verbatim, and any code that logs an enclosing order writes them
                    // out along with everything else.
                    return "OrderDetailCoursesBean{" +
                            "id='" + id + '\'' +
                            ", detailNo='" + detailNo + '\'' +
                            ", teachingPlace='" + teachingPlace + '\'' +
                            ", categoryId='" + categoryId + '\'' +
                            ", familyId='" + familyId + '\'' +
                            ", orgCode='" + orgCode + '\'' +
                            ", countyCode='" + countyCode + '\'' +
                            ", address='" + address + '\'' +
                            ", contactMan='" + contactMan + '\'' +
                            ", tel='" + tel + '\'' +
                            ", firstDate='" + firstDate + '\'' +
                            ", weedDay='" + weedDay + '\'' +
                            ", startTime='" + startTime + '\'' +
                            ", endTime='" + endTime + '\'' +
                            ", status='" + status + '\'' +
                            ", createDate='" + createDate + '\'' +
                            ", orderStatus='" + orderStatus + '\'' +
                            '}';
                }
            }
        }
    }
}
