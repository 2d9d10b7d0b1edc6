/*
 * Maps a paged list reply: an integer status code, and a result object that carries paging
 * counters plus a list of ResultBean records. Gson fills all three levels from fixed
 * @SerializedName keys. The paging numbers and flags are copied as they arrive, and nothing here
 * derives one from another or checks that they agree. Primitive fields fall back to 0 or false
 * when their key is absent, while msg and result fall back to null.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Nothing here guarantees returnObj is present. When the reply lacks it, getReturnObj() returns
 * null and a chained call such as getReturnObj().getResult() throws NullPointerException.
 */
public class MembersEntity {

    @SerializedName("returnObj")
    private ReturnObjBean returnObj;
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
     * Embeds the whole nested toString, so the output holds every paging value and every list
     * element on one line.
     */
    @Override
    public String toString() {
        return "MembersEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * Paging envelope. Its ints and booleans are primitives, so an omitted key cannot be told
     * apart from a sent 0 or false.
     */
    public static class ReturnObjBean {

        @SerializedName("msg")
        private String msg;
        /**
         * pageNo and pageSize are taken as sent. Whether numbering starts at 0 or 1 is set by the
         * reply, not by this class.
         */
        @SerializedName("pageNo")
        private int pageNo;
        @SerializedName("pageSize")
        private int pageSize;
        /**
         * autoCount and orderBySetted are only read and stored; no code in this class acts on
         * either flag.
         */
        @SerializedName("autoCount")
        private boolean autoCount;
        @SerializedName("startPageIndex")
        private int startPageIndex;
        @SerializedName("endPageIndex")
        private int endPageIndex;
        @SerializedName("pageCount")
        private int pageCount;
        /**
         * Kept separately from the length of result. If a reply has pageSize 10 and totalCount 25,
         * the rounded-up quotient 25/10 is 3, yet totalPages holds whatever was sent, since
         * nothing here computes it.
         */
        @SerializedName("totalCount")
        private int totalCount;
        /**
         * startRow, endRow, offset and first are independent stored ints; none is recomputed from
         * pageNo and pageSize here.
         */
        @SerializedName("startRow")
        private int startRow;
        @SerializedName("endRow")
        private int endRow;
        @SerializedName("orderBySetted")
        private boolean orderBySetted;
        @SerializedName("totalPages")
        private int totalPages;
        /**
         * hasNext and nextPage come from separate keys and are not tied together here. When
         * hasNext is false, nextPage is simply what the reply carried, or 0 if its key was absent.
         */
        @SerializedName("hasNext")
        private boolean hasNext;
        @SerializedName("nextPage")
        private int nextPage;
        /**
         * hasPre and prePage likewise are stored independently, with no check that they agree.
         */
        @SerializedName("hasPre")
        private boolean hasPre;
        @SerializedName("prePage")
        private int prePage;
        @SerializedName("offset")
        private int offset;
        @SerializedName("first")
        private int first;
        /**
         * Stays null, not empty, when the key is absent; a JSON empty array gives an empty list.
         */
        @SerializedName("result")
        private List<ResultBean> result;

        public String getMsg() {
            return msg;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public boolean isAutoCount() {
            return autoCount;
        }

        public int getStartPageIndex() {
            return startPageIndex;
        }

        public int getEndPageIndex() {
            return endPageIndex;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getEndRow() {
            return endRow;
        }

        public boolean isOrderBySetted() {
            return orderBySetted;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * Named isHasNext because the boolean field is hasNext and the getter takes the JavaBeans
         * is prefix.
         */
        public boolean isHasNext() {
            return hasNext;
        }

        public int getNextPage() {
            return nextPage;
        }

        public boolean isHasPre() {
            return hasPre;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getOffset() {
            return offset;
        }

        public int getFirst() {
            return first;
        }

        /**
         * Returns the stored list itself, so edits by a caller change this object.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setAutoCount(boolean autoCount) {
            this.autoCount = autoCount;
        }

        public void setStartPageIndex(int startPageIndex) {
            this.startPageIndex = startPageIndex;
        }

        public void setEndPageIndex(int endPageIndex) {
            this.endPageIndex = endPageIndex;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setOrderBySetted(boolean orderBySetted) {
            this.orderBySetted = orderBySetted;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setHasPre(boolean hasPre) {
            this.hasPre = hasPre;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Prints every paging value, then result through List.toString, which calls
         * ResultBean.toString on each element.
         */
        @Override
        public String toString() {
            return "ReturnObjBean{" +
                    "msg='" + msg + '\'' +
                    ", pageNo=" + pageNo +
                    ", pageSize=" + pageSize +
                    ", autoCount=" + autoCount +
                    ", startPageIndex=" + startPageIndex +
                    ", endPageIndex=" + endPageIndex +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", startRow=" + startRow +
                    ", endRow=" + endRow +
                    ", orderBySetted=" + orderBySetted +
                    ", totalPages=" + totalPages +
                    ", hasNext=" + hasNext +
                    ", nextPage=" + nextPage +
                    ", hasPre=" + hasPre +
                    ", prePage=" + prePage +
                    ", offset=" + offset +
                    ", first=" + first +
                    ", result=" + result +
                    '}';
        }

        /**
         * One record of the result list. All fifteen fields are strings and stay null when their
         * key is absent.
         */
        public static class ResultBean {

            @SerializedName("id")
            private String id;
            @SerializedName("familyId")
            private String familyId;
            @SerializedName("familyName")
            private String familyName;
            @SerializedName("custId")
            private String custId;
            /**
             * Kept as raw text with no date parsing, so formatting or age arithmetic must happen
             * in the caller.
             */
            @SerializedName("birthDay")
            private String birthDay;
            @SerializedName("sex")
            private String sex;
            /**
             * Stored as a string, not a boolean, so whatever marker the reply uses must be
             * compared as text by the caller.
             */
            @SerializedName("defaultSel")
            private String defaultSel;
            /**
             * evaluateGrade and evaluateGradeCode come from two keys and are not kept in step
             * here; setting one does not change the other.
             */
            @SerializedName("evaluateGrade")
            private String evaluateGrade;
            @SerializedName("evaluateGradeCode")
            private String evaluateGradeCode;
            @SerializedName("learnExperience")
            private String learnExperience;
            /**
             * allRedFlower and useRedFlower are strings. Arithmetic between them needs parsing
             * first, and Integer.parseInt throws NumberFormatException on a null or non-numeric
             * value.
             */
            @SerializedName("allRedFlower")
            private String allRedFlower;
            @SerializedName("useRedFlower")
            private String useRedFlower;
            /**
             * school and schoolName are stored separately, and nothing here looks one up from the
             * other.
             */
            @SerializedName("school")
            private String school;
            @SerializedName("schoolName")
            private String schoolName;
            @SerializedName("createDate")
            private String createDate;

            public String getId() {
                return id;
            }

            public String getFamilyId() {
                return familyId;
            }

            public String getFamilyName() {
                return familyName;
            }

            public String getCustId() {
                return custId;
            }

            public String getBirthDay() {
                return birthDay;
            }

            public String getSex() {
                return sex;
            }

            public String getDefaultSel() {
                return defaultSel;
            }

            public String getEvaluateGrade() {
                return evaluateGrade;
            }

            public String getEvaluateGradeCode() {
                return evaluateGradeCode;
            }

            public String getLearnExperience() {
                return learnExperience;
            }

            public String getAllRedFlower() {
                return allRedFlower;
            }

            public String getUseRedFlower() {
                return useRedFlower;
            }

            public String getSchool() {
                return school;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setFamilyId(String familyId) {
                this.familyId = familyId;
            }

            public void setFamilyName(String familyName) {
                this.familyName = familyName;
            }

            public void setCustId(String custId) {
                this.custId = custId;
            }

            public void setBirthDay(String birthDay) {
                this.birthDay = birthDay;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setDefaultSel(String defaultSel) {
                this.defaultSel = defaultSel;
            }

            public void setEvaluateGrade(String evaluateGrade) {
                this.evaluateGrade = evaluateGrade;
            }

            public void setEvaluateGradeCode(String evaluateGradeCode) {
                this.evaluateGradeCode = evaluateGradeCode;
            }

            public void setLearnExperience(String learnExperience) {
                this.learnExperience = learnExperience;
            }

            public void setAllRedFlower(String allRedFlower) {
                this.allRedFlower = allRedFlower;
            }

            public void setUseRedFlower(String useRedFlower) {
                this.useRedFlower = useRedFlower;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * A null field prints as 'null' inside quotes, which looks the same as the text null.
             */
            @Override
            public String toString() {
                return "ResultBean{" +
                        "id='" + id + '\'' +
                        ", familyId='" + familyId + '\'' +
                        ", familyName='" + familyName + '\'' +
                        ", custId='" + custId + '\'' +
                        ", birthDay='" + birthDay + '\'' +
                        ", sex='" + sex + '\'' +
                        ", defaultSel='" + defaultSel + '\'' +
                        ", evaluateGrade='" + evaluateGrade + '\'' +
                        ", evaluateGradeCode='" + evaluateGradeCode + '\'' +
                        ", learnExperience='" + learnExperience + '\'' +
                        ", allRedFlower='" + allRedFlower + '\'' +
                        ", useRedFlower='" + useRedFlower + '\'' +
                        ", school='" + school + '\'' +
                        ", schoolName='" + schoolName + '\'' +
                        ", createDate='" + createDate + '\'' +
                        '}';
            }
        }
    }
}
