/*
 * Holds a nested JSON response decoded by Gson. The outer class carries an int status code and one
 * ReturnObjBean. ReturnObjBean carries one string, two single-object blocks and eight lists of
 * static nested item beans. Gson fills the tree top-down by reflection on the @SerializedName
 * fields, building each nested bean through its implicit no-argument constructor and each list as
 * a new list; callers then read it back through the getters. Nothing here validates, converts or
 * computes, so a value stays exactly as decoded unless a setter replaces it, with null or zero
 * standing for an absent key. Every class in the tree implements Serializable, so the whole
 * decoded response can pass through Java serialization as one object graph.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree, filled only from the two annotated keys. For example, a body of
 * {"statusCode":200} leaves returnObj null and statusCode 200, and an empty body {} leaves null
 * and 0. No serialVersionUID is declared here or in any nested bean, so Java derives one from each
 * class's members. Adding, removing or retyping a member therefore changes it, and copies
 * serialized before the change no longer read back.
 */
public class MyQueryHomeBeans implements Serializable {



    /**
     * Null whenever the response has no "returnObj" key or sends it as JSON null, so a chain such
     * as getReturnObj().getBanner() needs a null check on this value first. A JSON array or string
     * under this key makes Gson fail the whole parse, because the key is bound to an object type.
     */
    @SerializedName("returnObj")
    private ReturnObjBean returnObj;
    /**
     * Primitive int, so a missing key or a JSON null leaves 0, and that 0 cannot be told apart
     * from a real zero sent by the server. Gson also accepts a quoted number such as "200" here.
     * Text that is not an integer, or a number past 2147483647, fails the parse instead of
     * wrapping.
     */
    @SerializedName("statusCode")
    private int statusCode;

    /**
     * Returns the stored reference itself rather than a copy, so changes made through the returned
     * object show up in this response.
     */
    public ReturnObjBean getReturnObj() {
        return returnObj;
    }

    /**
     * Reads the raw field only; nothing in this class maps a code to a meaning, so interpreting
     * the number is left to the caller.
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Gson never calls this setter, nor any other setter in the file: it writes fields directly by
     * reflection. Logic added to a setter therefore does not run during parsing. Passing null is
     * allowed and makes getReturnObj return null, just as an absent key would.
     */
    public void setReturnObj(ReturnObjBean returnObj) {
        this.returnObj = returnObj;
    }

    /**
     * Stores the primitive directly; there is no absent state to restore, only the value 0.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Static nested, like every bean in this file, so Gson can build it without an enclosing
     * MyQueryHomeBeans instance; a non-static inner class would need one. Each of its eleven
     * fields is filled independently. A list is null when its key is absent and empty when the
     * server sends [], so code that iterates must handle both cases.
     */
    public static class ReturnObjBean implements Serializable {

        /**
         * Kept as a plain string. A JSON number or boolean under "ydjs" is still read in as its
         * text, for example 5 becomes "5", but an object or array under this key fails the parse.
         */
        @SerializedName("ydjs")
        private String ydjs;
        /**
         * A single object, not a list, so at most one block per response. This field and
         * oneToOneVedio have the same four keys but distinct types, so one cannot be assigned to
         * the other without copying field by field.
         */
        @SerializedName("groupVedio")
        private GroupVedioBean groupVedio;
        @SerializedName("oneToOneVedio")
        private OneToOneVedioBean oneToOneVedio;
        /**
         * Elements keep the order of the JSON array. Nothing here sorts or filters by topFlag,
         * topDate or status, so any such ordering has to be applied by the caller.
         */
        @SerializedName("banner")
        private List<BannerBean> banner;
        /**
         * Each element carries only a module string. The list is stored as sent, with no
         * de-duplication, so the same module value can appear more than once.
         */
        @SerializedName("isDisplay")
        private List<IsDisplayBean> isDisplay;
        /**
         * Elements use GroupCourseBean, which lacks the eight extra keys that OneToOneCourseBean
         * maps. If the server sends those keys in this array, Gson skips them silently because it
         * ignores unknown keys by default.
         */
        @SerializedName("groupCourse")
        private List<GroupCourseBean> groupCourse;
        @SerializedName("activity")
        private List<ActivityBean> activity;
        @SerializedName("oneToOneCourse")
        private List<OneToOneCourseBean> oneToOneCourse;
        @SerializedName("knowledge")
        private List<KnowledgeBean> knowledge;
        /**
         * Each element becomes one CustHomeMsgBean in array order; an element sent as JSON null
         * stays a null entry in the list.
         */
        @SerializedName("custHomeMsg")
        private List<CustHomeMsgBean> custHomeMsg;
        /**
         * Unlike the other lists, these elements bind several keys to int and long. A malformed
         * number in any one element fails decoding of the whole response, not just that element.
         */
        @SerializedName("studentShow")
        private List<StudentShowBean> studentShow;

        public String getYdjs() {
            return ydjs;
        }

        public GroupVedioBean getGroupVedio() {
            return groupVedio;
        }

        public OneToOneVedioBean getOneToOneVedio() {
            return oneToOneVedio;
        }

        /**
         * Returns the live list, so adding or removing through it alters this bean; it may also be
         * null, as described on the field.
         */
        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<IsDisplayBean> getIsDisplay() {
            return isDisplay;
        }

        public List<GroupCourseBean> getGroupCourse() {
            return groupCourse;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public List<OneToOneCourseBean> getOneToOneCourse() {
            return oneToOneCourse;
        }

        public List<KnowledgeBean> getKnowledge() {
            return knowledge;
        }

        public List<CustHomeMsgBean> getCustHomeMsg() {
            return custHomeMsg;
        }

        public List<StudentShowBean> getStudentShow() {
            return studentShow;
        }

        /**
         * Replaces the value outright, with no trimming or checks.
         */
        public void setYdjs(String ydjs) {
            this.ydjs = ydjs;
        }

        public void setGroupVedio(GroupVedioBean groupVedio) {
            this.groupVedio = groupVedio;
        }

        public void setOneToOneVedio(OneToOneVedioBean oneToOneVedio) {
            this.oneToOneVedio = oneToOneVedio;
        }

        /**
         * Keeps the caller's list instead of copying it, so later changes the caller makes to that
         * list are visible here too.
         */
        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public void setIsDisplay(List<IsDisplayBean> isDisplay) {
            this.isDisplay = isDisplay;
        }

        public void setGroupCourse(List<GroupCourseBean> groupCourse) {
            this.groupCourse = groupCourse;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public void setOneToOneCourse(List<OneToOneCourseBean> oneToOneCourse) {
            this.oneToOneCourse = oneToOneCourse;
        }

        public void setKnowledge(List<KnowledgeBean> knowledge) {
            this.knowledge = knowledge;
        }

        public void setCustHomeMsg(List<CustHomeMsgBean> custHomeMsg) {
            this.custHomeMsg = custHomeMsg;
        }

        public void setStudentShow(List<StudentShowBean> studentShow) {
            this.studentShow = studentShow;
        }

        /**
         * Binds four string keys per block. Gson matches the annotated names exactly, including
         * case, so a JSON key spelled "VedioUrl" is not bound and leaves the field null.
         */
        public static class GroupVedioBean implements Serializable {

            @SerializedName("img")
            private String img;
            @SerializedName("title")
            private String title;
            /**
             * topFlag is text in this bean but an int in StudentShowBean. The same JSON value 1
             * arrives here as "1" and there as 1, so tests here must compare strings with equals.
             */
            @SerializedName("topFlag")
            private String topFlag;
            /**
             * Stored without any URL parsing or encoding, so an empty string or a malformed
             * address passes through unchanged.
             */
            @SerializedName("vedioUrl")
            private String vedioUrl;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getTopFlag() {
                return topFlag;
            }

            public String getVedioUrl() {
                return vedioUrl;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTopFlag(String topFlag) {
                this.topFlag = topFlag;
            }

            public void setVedioUrl(String vedioUrl) {
                this.vedioUrl = vedioUrl;
            }
        }

        /**
         * Field for field the same shape as GroupVedioBean. A key added to one class is not picked
         * up by the other unless it is added there as well.
         */
        public static class OneToOneVedioBean implements Serializable {

            @SerializedName("img")
            private String img;
            @SerializedName("title")
            private String title;
            @SerializedName("topFlag")
            private String topFlag;
            @SerializedName("vedioUrl")
            private String vedioUrl;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getTopFlag() {
                return topFlag;
            }

            public String getVedioUrl() {
                return vedioUrl;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTopFlag(String topFlag) {
                this.topFlag = topFlag;
            }

            public void setVedioUrl(String vedioUrl) {
                this.vedioUrl = vedioUrl;
            }
        }

        /**
         * Sixteen keys, all bound as text. createDate, topDate, status and homepageDisplay are
         * strings here, so a numeric value such as 3 is kept as "3". Any numeric use needs a parse
         * by the caller, and that parse throws on null or non-numeric text.
         */
        public static class BannerBean implements Serializable {

            /**
             * h5Url and h5Text are filled from separate keys, so either can be null while the
             * other is set.
             */
            @SerializedName("h5Url")
            private String h5Url;
            @SerializedName("h5Text")
            private String h5Text;
            @SerializedName("title")
            private String title;
            /**
             * Carries vedioId but, unlike StudentShowBean, has no vedioUrl key, so no vedioUrl
             * value is available from a banner.
             */
            @SerializedName("vedioId")
            private String vedioId;
            @SerializedName("homepageDisplay")
            private String homepageDisplay;
            @SerializedName("keywords")
            private String keywords;
            @SerializedName("img")
            private String img;
            @SerializedName("staffNo")
            private String staffNo;
            @SerializedName("topFlag")
            private String topFlag;
            @SerializedName("id")
            private String id;
            /**
             * The annotation fixes the key text "breif", and Gson matches keys character for
             * character. The field can be renamed only while this annotation keeps that exact
             * text.
             */
            @SerializedName("breif")
            private String breif;
            @SerializedName("staffName")
            private String staffName;
            /**
             * Kept as text with no format assumed, so comparing two of these strings orders them
             * by characters, not by time.
             */
            @SerializedName("createDate")
            private String createDate;
            @SerializedName("type")
            private String type;
            @SerializedName("topDate")
            private String topDate;
            @SerializedName("status")
            private String status;

            public String getH5Url() {
                return h5Url;
            }

            public String getH5Text() {
                return h5Text;
            }

            public String getTitle() {
                return title;
            }

            public String getVedioId() {
                return vedioId;
            }

            public String getHomepageDisplay() {
                return homepageDisplay;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getImg() {
                return img;
            }

            public String getStaffNo() {
                return staffNo;
            }

            public String getTopFlag() {
                return topFlag;
            }

            public String getId() {
                return id;
            }

            public String getBreif() {
                return breif;
            }

            public String getStaffName() {
                return staffName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getType() {
                return type;
            }

            public String getTopDate() {
                return topDate;
            }

            public String getStatus() {
                return status;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public void setH5Text(String h5Text) {
                this.h5Text = h5Text;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVedioId(String vedioId) {
                this.vedioId = vedioId;
            }

            public void setHomepageDisplay(String homepageDisplay) {
                this.homepageDisplay = homepageDisplay;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setStaffNo(String staffNo) {
                this.staffNo = staffNo;
            }

            public void setTopFlag(String topFlag) {
                this.topFlag = topFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setBreif(String breif) {
                this.breif = breif;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTopDate(String topDate) {
                this.topDate = topDate;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Declared Serializable like the other nested beans. It holds a single "module" key.
         */
        public static class IsDisplayBean implements Serializable {

            /**
             * Null when an element is sent as {} or without this key; the element itself is still
             * present in the isDisplay list.
             */
            @SerializedName("module")
            private String module;

            public String getModule() {
                return module;
            }

            public void setModule(String module) {
                this.module = module;
            }
        }

        /**
         * Binds twenty-nine string keys for one element of the groupCourse list. The same
         * twenty-nine appear in OneToOneCourseBean, and the two classes share no supertype. A
         * change to a shared key therefore has to be made in both classes.
         */
        public static class GroupCourseBean implements Serializable {

            /**
             * costPrice, marketPrice, retailPrice and pricePerUnit all stay as the server's text,
             * so "99.00" keeps both trailing zeros. Any sum or comparison needs an explicit parse,
             * for example with BigDecimal, which throws on null or empty text.
             */
            @SerializedName("costPrice")
            private String costPrice;
            @SerializedName("createDate")
            private String createDate;
            @SerializedName("goodsName")
            private String goodsName;
            @SerializedName("title")
            private String title;
            @SerializedName("goodsStyle")
            private String goodsStyle;
            @SerializedName("gradesName")
            private String gradesName;
            @SerializedName("marketPrice")
            private String marketPrice;
            @SerializedName("retailPrice")
            private String retailPrice;
            @SerializedName("status")
            private String status;
            @SerializedName("id")
            private String id;
            @SerializedName("minImg")
            private String minImg;
            @SerializedName("teachingPlace")
            private String teachingPlace;
            /**
             * buyStatus and ifFavorite are strings, not booleans, so tests must compare text. A
             * JSON true here arrives as "true" and a JSON 1 as "1", which are different strings.
             */
            @SerializedName("buyStatus")
            private String buyStatus;
            @SerializedName("staffName")
            private String staffName;
            @SerializedName("applyTo")
            private String applyTo;
            @SerializedName("classNum")
            private String classNum;
            @SerializedName("staffNo")
            private String staffNo;
            @SerializedName("gradesNo")
            private String gradesNo;
            @SerializedName("classify")
            private String classify;
            /**
             * starNum and classNum are text, and Integer.parseInt on them throws for null, empty
             * or decimal values such as "4.5".
             */
            @SerializedName("starNum")
            private String starNum;
            @SerializedName("categoryId")
            private String categoryId;
            @SerializedName("pricePerUnit")
            private String pricePerUnit;
            @SerializedName("goodsNo")
            private String goodsNo;
            @SerializedName("ifFavorite")
            private String ifFavorite;
            @SerializedName("goodsCode")
            private String goodsCode;
            @SerializedName("categoryName")
            private String categoryName;
            @SerializedName("goodsDesc")
            private String goodsDesc;
            @SerializedName("mgrLevel")
            private String mgrLevel;
            @SerializedName("teachingPlaceName")
            private String teachingPlaceName;

            public String getCostPrice() {
                return costPrice;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getTitle() {
                return title;
            }

            public String getGoodsStyle() {
                return goodsStyle;
            }

            public String getGradesName() {
                return gradesName;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }

            public String getMinImg() {
                return minImg;
            }

            public String getTeachingPlace() {
                return teachingPlace;
            }

            public String getBuyStatus() {
                return buyStatus;
            }

            public String getStaffName() {
                return staffName;
            }

            public String getApplyTo() {
                return applyTo;
            }

            public String getClassNum() {
                return classNum;
            }

            public String getStaffNo() {
                return staffNo;
            }

            public String getGradesNo() {
                return gradesNo;
            }

            public String getClassify() {
                return classify;
            }

            public String getStarNum() {
                return starNum;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getPricePerUnit() {
                return pricePerUnit;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public String getIfFavorite() {
                return ifFavorite;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public String getMgrLevel() {
                return mgrLevel;
            }

            public String getTeachingPlaceName() {
                return teachingPlaceName;
            }

            public void setCostPrice(String costPrice) {
                this.costPrice = costPrice;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setGoodsStyle(String goodsStyle) {
                this.goodsStyle = goodsStyle;
            }

            public void setGradesName(String gradesName) {
                this.gradesName = gradesName;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setRetailPrice(String retailPrice) {
                this.retailPrice = retailPrice;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMinImg(String minImg) {
                this.minImg = minImg;
            }

            public void setTeachingPlace(String teachingPlace) {
                this.teachingPlace = teachingPlace;
            }

            public void setBuyStatus(String buyStatus) {
                this.buyStatus = buyStatus;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public void setApplyTo(String applyTo) {
                this.applyTo = applyTo;
            }

            public void setClassNum(String classNum) {
                this.classNum = classNum;
            }

            public void setStaffNo(String staffNo) {
                this.staffNo = staffNo;
            }

            public void setGradesNo(String gradesNo) {
                this.gradesNo = gradesNo;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public void setStarNum(String starNum) {
                this.starNum = starNum;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setPricePerUnit(String pricePerUnit) {
                this.pricePerUnit = pricePerUnit;
            }

            public void setGoodsNo(String goodsNo) {
                this.goodsNo = goodsNo;
            }

            public void setIfFavorite(String ifFavorite) {
                this.ifFavorite = ifFavorite;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public void setMgrLevel(String mgrLevel) {
                this.mgrLevel = mgrLevel;
            }

            public void setTeachingPlaceName(String teachingPlaceName) {
                this.teachingPlaceName = teachingPlaceName;
            }
        }

        /**
         * Binds seven optional string keys. An element may carry h5Url, vedioUrl, both or neither,
         * and nothing here chooses between them.
         */
        public static class ActivityBean implements Serializable {

            @SerializedName("h5Url")
            private String h5Url;
            @SerializedName("title")
            private String title;
            @SerializedName("img")
            private String img;
            @SerializedName("topFlag")
            private String topFlag;
            @SerializedName("id")
            private String id;
            @SerializedName("breif")
            private String breif;
            @SerializedName("vedioUrl")
            private String vedioUrl;

            public String getH5Url() {
                return h5Url;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getTopFlag() {
                return topFlag;
            }

            public String getId() {
                return id;
            }

            public String getBreif() {
                return breif;
            }

            public String getVedioUrl() {
                return vedioUrl;
            }

            /**
             * Setters here are declared in a different order from the getters; this has no effect,
             * because mapping depends only on the field annotations.
             */
            public void setVedioUrl(String vedioUrl) {
                this.vedioUrl = vedioUrl;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTopFlag(String topFlag) {
                this.topFlag = topFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setBreif(String breif) {
                this.breif = breif;
            }
        }

        /**
         * Holds the twenty-nine keys of GroupCourseBean plus eight more: brandNo, pianoStyle,
         * color, units, goodsBar, h5Url, supplierId and updateDate, giving thirty-seven strings in
         * all. Code that handles both course classes must treat them separately or copy values
         * between them.
         */
        public static class OneToOneCourseBean implements Serializable {

            @SerializedName("costPrice")
            private String costPrice;
            @SerializedName("createDate")
            private String createDate;
            @SerializedName("goodsName")
            private String goodsName;
            @SerializedName("title")
            private String title;
            @SerializedName("goodsStyle")
            private String goodsStyle;
            @SerializedName("gradesName")
            private String gradesName;
            @SerializedName("marketPrice")
            private String marketPrice;
            @SerializedName("retailPrice")
            private String retailPrice;
            @SerializedName("status")
            private String status;
            @SerializedName("id")
            private String id;
            @SerializedName("minImg")
            private String minImg;
            @SerializedName("teachingPlace")
            private String teachingPlace;
            @SerializedName("buyStatus")
            private String buyStatus;
            @SerializedName("staffName")
            private String staffName;
            @SerializedName("applyTo")
            private String applyTo;
            @SerializedName("classNum")
            private String classNum;
            @SerializedName("staffNo")
            private String staffNo;
            @SerializedName("gradesNo")
            private String gradesNo;
            @SerializedName("classify")
            private String classify;
            @SerializedName("starNum")
            private String starNum;
            @SerializedName("categoryId")
            private String categoryId;
            @SerializedName("pricePerUnit")
            private String pricePerUnit;
            @SerializedName("goodsNo")
            private String goodsNo;
            @SerializedName("ifFavorite")
            private String ifFavorite;
            @SerializedName("goodsCode")
            private String goodsCode;
            @SerializedName("categoryName")
            private String categoryName;
            @SerializedName("goodsDesc")
            private String goodsDesc;
            @SerializedName("mgrLevel")
            private String mgrLevel;
            @SerializedName("teachingPlaceName")
            private String teachingPlaceName;
            @SerializedName("brandNo")
            private String brandNo;
            @SerializedName("pianoStyle")
            private String pianoStyle;
            @SerializedName("color")
            private String color;
            @SerializedName("units")
            private String units;
            @SerializedName("goodsBar")
            private String goodsBar;
            @SerializedName("h5Url")
            private String h5Url;
            @SerializedName("supplierId")
            private String supplierId;
            /**
             * updateDate is text here and in KnowledgeBean but a long in StudentShowBean, so
             * values cannot be compared across these beans without converting one side.
             */
            @SerializedName("updateDate")
            private String updateDate;


            /**
             * Getter order differs from field order, which changes nothing about how JSON keys are
             * bound.
             */
            public String getBuyStatus() {
                return buyStatus;
            }

            public String getCostPrice() {
                return costPrice;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getTitle() {
                return title;
            }

            public String getGoodsStyle() {
                return goodsStyle;
            }

            public String getGradesName() {
                return gradesName;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }

            public String getMinImg() {
                return minImg;
            }

            public String getTeachingPlace() {
                return teachingPlace;
            }

            public String getStaffName() {
                return staffName;
            }

            public String getApplyTo() {
                return applyTo;
            }

            public String getClassNum() {
                return classNum;
            }

            public String getStaffNo() {
                return staffNo;
            }

            public String getGradesNo() {
                return gradesNo;
            }

            public String getClassify() {
                return classify;
            }

            public String getStarNum() {
                return starNum;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getPricePerUnit() {
                return pricePerUnit;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public String getIfFavorite() {
                return ifFavorite;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public String getMgrLevel() {
                return mgrLevel;
            }

            public String getTeachingPlaceName() {
                return teachingPlaceName;
            }

            public String getBrandNo() {
                return brandNo;
            }

            public String getPianoStyle() {
                return pianoStyle;
            }

            public String getColor() {
                return color;
            }

            public String getUnits() {
                return units;
            }

            public String getGoodsBar() {
                return goodsBar;
            }

            public String getH5Url() {
                return h5Url;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setBuyStatus(String buyStatus) {
                this.buyStatus = buyStatus;
            }

            public void setCostPrice(String costPrice) {
                this.costPrice = costPrice;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setGoodsStyle(String goodsStyle) {
                this.goodsStyle = goodsStyle;
            }

            public void setGradesName(String gradesName) {
                this.gradesName = gradesName;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setRetailPrice(String retailPrice) {
                this.retailPrice = retailPrice;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMinImg(String minImg) {
                this.minImg = minImg;
            }

            public void setTeachingPlace(String teachingPlace) {
                this.teachingPlace = teachingPlace;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public void setApplyTo(String applyTo) {
                this.applyTo = applyTo;
            }

            public void setClassNum(String classNum) {
                this.classNum = classNum;
            }

            public void setStaffNo(String staffNo) {
                this.staffNo = staffNo;
            }

            public void setGradesNo(String gradesNo) {
                this.gradesNo = gradesNo;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public void setStarNum(String starNum) {
                this.starNum = starNum;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setPricePerUnit(String pricePerUnit) {
                this.pricePerUnit = pricePerUnit;
            }

            public void setGoodsNo(String goodsNo) {
                this.goodsNo = goodsNo;
            }

            public void setIfFavorite(String ifFavorite) {
                this.ifFavorite = ifFavorite;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public void setMgrLevel(String mgrLevel) {
                this.mgrLevel = mgrLevel;
            }

            public void setTeachingPlaceName(String teachingPlaceName) {
                this.teachingPlaceName = teachingPlaceName;
            }

            public void setBrandNo(String brandNo) {
                this.brandNo = brandNo;
            }

            public void setPianoStyle(String pianoStyle) {
                this.pianoStyle = pianoStyle;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setUnits(String units) {
                this.units = units;
            }

            public void setGoodsBar(String goodsBar) {
                this.goodsBar = goodsBar;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

        }

        /**
         * Binds seventeen string keys. Both id and knowledgeId are present and filled
         * independently, so neither can be assumed equal to the other.
         */
        public static class KnowledgeBean implements Serializable {

            @SerializedName("topFlag")
            private String topFlag;
            @SerializedName("id")
            private String id;
            @SerializedName("keywords")
            private String keywords;
            /**
             * h5Url and h5UrlNew are separate keys. Gson sets each only from its own key and never
             * falls back from one to the other.
             */
            @SerializedName("h5Url")
            private String h5Url;
            @SerializedName("topDate")
            private String topDate;
            @SerializedName("staffName")
            private String staffName;
            /**
             * This bean maps maxImg, the course beans map minImg and the rest map img. Shared
             * display code has to call the getter that matches the element type.
             */
            @SerializedName("maxImg")
            private String maxImg;
            @SerializedName("staffNo")
            private String staffNo;
            @SerializedName("h5UrlNew")
            private String h5UrlNew;
            @SerializedName("title")
            private String title;
            @SerializedName("updateDate")
            private String updateDate;
            @SerializedName("createDate")
            private String createDate;
            @SerializedName("type")
            private String type;
            @SerializedName("knowledgeId")
            private String knowledgeId;
            @SerializedName("knowledgeDesc")
            private String knowledgeDesc;
            @SerializedName("homepageDisplay")
            private String homepageDisplay;
            @SerializedName("status")
            private String status;

            public String getTopFlag() {
                return topFlag;
            }

            public String getId() {
                return id;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getH5Url() {
                return h5Url;
            }

            public String getTopDate() {
                return topDate;
            }

            public String getStaffName() {
                return staffName;
            }

            public String getMaxImg() {
                return maxImg;
            }

            public String getStaffNo() {
                return staffNo;
            }

            public String getH5UrlNew() {
                return h5UrlNew;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getType() {
                return type;
            }

            public String getKnowledgeId() {
                return knowledgeId;
            }

            public String getKnowledgeDesc() {
                return knowledgeDesc;
            }

            public String getHomepageDisplay() {
                return homepageDisplay;
            }

            public String getStatus() {
                return status;
            }

            public void setTopFlag(String topFlag) {
                this.topFlag = topFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public void setTopDate(String topDate) {
                this.topDate = topDate;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public void setMaxImg(String maxImg) {
                this.maxImg = maxImg;
            }

            public void setStaffNo(String staffNo) {
                this.staffNo = staffNo;
            }

            public void setH5UrlNew(String h5UrlNew) {
                this.h5UrlNew = h5UrlNew;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setKnowledgeId(String knowledgeId) {
                this.knowledgeId = knowledgeId;
            }

            public void setKnowledgeDesc(String knowledgeDesc) {
                this.knowledgeDesc = knowledgeDesc;
            }

            public void setHomepageDisplay(String homepageDisplay) {
                this.homepageDisplay = homepageDisplay;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Three string keys per message; a message sent as {} still yields an element with all
         * three fields null.
         */
        public static class CustHomeMsgBean implements Serializable {

            @SerializedName("content")
            private String content;
            /**
             * time is kept as whatever text the server sends and is neither parsed nor checked at
             * decode time.
             */
            @SerializedName("time")
            private String time;
            @SerializedName("typeName")
            private String typeName;

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }

        /**
         * The only item bean with numeric fields: seven keys bind to int or long and nine to
         * String. Because the numeric fields are primitives, a missing or null key reads as 0. A
         * value that is not a whole number fails the parse for the entire response.
         */
        public static class StudentShowBean implements Serializable {

            /**
             * A long, so a number beyond the int range, such as 3000000000, still fits. A
             * fractional value like 1.5, or text such as "abc", makes Gson throw.
             */
            @SerializedName("createDate")
            private long createDate;
            @SerializedName("img")
            private String img;
            @SerializedName("breif")
            private String breif;
            @SerializedName("title")
            private String title;
            @SerializedName("vedioId")
            private String vedioId;
            /**
             * An int id, unlike the string ids elsewhere. A value above 2147483647 fails the parse
             * rather than wrapping, and an absent id reads as 0, which cannot be told apart from a
             * real id of 0.
             */
            @SerializedName("id")
            private int id;
            /**
             * homepageDisplay is numeric here but text in BannerBean and KnowledgeBean, so a JSON
             * 1 becomes 1 here and "1" there.
             */
            @SerializedName("homepageDisplay")
            private int homepageDisplay;
            @SerializedName("updateDate")
            private long updateDate;
            @SerializedName("vedioUrl")
            private String vedioUrl;
            @SerializedName("keywords")
            private String keywords;
            @SerializedName("staffNo")
            private String staffNo;
            /**
             * An int, so a quoted "1" is accepted and becomes 1, but a quoted word fails the
             * parse.
             */
            @SerializedName("topFlag")
            private int topFlag;
            @SerializedName("staffName")
            private String staffName;
            @SerializedName("type")
            private String type;
            @SerializedName("topDate")
            private long topDate;
            /**
             * A JSON null leaves 0, because Gson does not assign null to a primitive field and
             * leaves its default in place.
             */
            @SerializedName("status")
            private int status;

            /**
             * Returns 0 when the key was missing, since the primitive cannot hold null; absence
             * cannot be detected from this value.
             */
            public long getCreateDate() {
                return createDate;
            }

            public String getImg() {
                return img;
            }

            public String getBreif() {
                return breif;
            }

            public String getTitle() {
                return title;
            }

            public String getVedioId() {
                return vedioId;
            }

            public int getId() {
                return id;
            }

            public int getHomepageDisplay() {
                return homepageDisplay;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public String getVedioUrl() {
                return vedioUrl;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getStaffNo() {
                return staffNo;
            }

            public int getTopFlag() {
                return topFlag;
            }

            public String getStaffName() {
                return staffName;
            }

            public String getType() {
                return type;
            }

            public long getTopDate() {
                return topDate;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Accepts any long, including negatives; no range check is made.
             */
            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setBreif(String breif) {
                this.breif = breif;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVedioId(String vedioId) {
                this.vedioId = vedioId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setHomepageDisplay(int homepageDisplay) {
                this.homepageDisplay = homepageDisplay;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public void setVedioUrl(String vedioUrl) {
                this.vedioUrl = vedioUrl;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setStaffNo(String staffNo) {
                this.staffNo = staffNo;
            }

            public void setTopFlag(int topFlag) {
                this.topFlag = topFlag;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTopDate(long topDate) {
                this.topDate = topDate;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
