/*
 * Holds one decoded response: an integer status code plus a nested page object whose fields
 * describe paging and whose result list carries message records. Gson's SerializedName annotations
 * tie each field to a JSON key, so renaming a Java field is safe but changing an annotation value
 * changes which key is read. The three classes nest outer to inner (entity, ReturnObjBean,
 * ResultBean) and share no state. None of them computes, checks or cross-validates a value; each
 * getter hands back exactly what was stored. toString chains down through all three levels.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MsgListEntity {

    /**
     * When the key is missing from the JSON, Gson leaves this at the Java default of 0, so 0
     * cannot be told apart from an absent code.
     */
    @SerializedName("statusCode")
    private int statusCode;

    /**
     * Stays null when the key is absent or is JSON null, so callers must null-check before reading
     * paging data or the result list.
     */
    @SerializedName("returnObj")
    private ReturnObjBean returnObj;

    /**
     * Returns the stored object itself, not a copy, so changes made through it show up in this
     * entity.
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

    /**
     * Relies on string concatenation, so a null returnObj prints as the word null instead of
     * throwing; for example statusCode 200 with no returnObj gives MsgListEntity{statusCode=200,
     * returnObj=null}.
     */
    @Override
    public String toString() {
        return "MsgListEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    /**
     * Paging envelope around the message list. The counters and flags are stored independently, so
     * nothing here keeps hasNext consistent with nextPage, or totalPages consistent with
     * totalCount and pageSize; whatever the server sends is kept as is.
     */
    public static class ReturnObjBean {
        /**
         * Free text kept alongside the paging data; null when the key is missing.
         */
        @SerializedName("msg")
        private String msg;
        @SerializedName("pageNo")
        private int pageNo;
        @SerializedName("pageSize")
        private int pageSize;
        /**
         * Booleans default to false when their key is absent, the same as an explicit false.
         */
        @SerializedName("autoCount")
        private boolean autoCount;
        @SerializedName("startPageIndex")
        private int startPageIndex;
        @SerializedName("endPageIndex")
        private int endPageIndex;
        @SerializedName("pageCount")
        private int pageCount;
        @SerializedName("totalCount")
        private int totalCount;
        /**
         * first, offset, startRow and endRow are plain ints with no enforced relation to pageNo or
         * pageSize here.
         */
        @SerializedName("first")
        private int first;
        @SerializedName("offset")
        private int offset;
        @SerializedName("startRow")
        private int startRow;
        @SerializedName("endRow")
        private int endRow;
        @SerializedName("orderBySetted")
        private boolean orderBySetted;
        @SerializedName("totalPages")
        private int totalPages;
        /**
         * hasNext and hasPre are independent of nextPage and prePage; reading one does not check
         * the other.
         */
        @SerializedName("hasNext")
        private boolean hasNext;
        @SerializedName("nextPage")
        private int nextPage;
        @SerializedName("hasPre")
        private boolean hasPre;
        @SerializedName("prePage")
        private int prePage;

        /**
         * Null when the key is missing and an empty list when the JSON holds an empty array, so
         * code that loops over it needs to handle both cases.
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

        public int getFirst() {
            return first;
        }

        public int getOffset() {
            return offset;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getEndRow() {
            return endRow;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPrePage() {
            return prePage;
        }

        /**
         * Returns the live list, so adding or removing elements through it changes this bean.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public boolean isAutoCount() {
            return autoCount;
        }

        public boolean isOrderBySetted() {
            return orderBySetted;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public boolean isHasPre() {
            return hasPre;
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

        public void setFirst(int first) {
            this.first = first;
        }

        public void setOffset(int offset) {
            this.offset = offset;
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

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Includes the whole result list, whose List.toString calls ResultBean.toString for each
         * element, so the output grows with the number of messages.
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
                    ", first=" + first +
                    ", offset=" + offset +
                    ", startRow=" + startRow +
                    ", endRow=" + endRow +
                    ", orderBySetted=" + orderBySetted +
                    ", totalPages=" + totalPages +
                    ", hasNext=" + hasNext +
                    ", nextPage=" + nextPage +
                    ", hasPre=" + hasPre +
                    ", prePage=" + prePage +
                    ", result=" + result +
                    '}';
        }

        /**
         * One message record. Every field is a String, including the dates, the read status and
         * the jump flag, so no date parsing or number conversion happens here and any comparison
         * or formatting has to be done by the caller on the raw text.
         */
        public static class ResultBean {
            @SerializedName("id")
            private String id;
            @SerializedName("msgId")
            private String msgId;
            @SerializedName("toId")
            private String toId;
            /**
             * Kept as text, so tests against it must use string equality, not == or numeric
             * checks.
             */
            @SerializedName("readStatus")
            private String readStatus;
            /**
             * Dates stay in whatever text format the server sends; nothing here parses or
             * validates them.
             */
            @SerializedName("readDate")
            private String readDate;
            @SerializedName("msgType")
            private String msgType;
            @SerializedName("msgTypeName")
            private String msgTypeName;
            @SerializedName("msgText")
            private String msgText;
            @SerializedName("h5Url")
            private String h5Url;
            /**
             * A String, not a boolean, so its value must be compared as text.
             */
            @SerializedName("ifJump")
            private String ifJump;
            @SerializedName("sendDate")
            private String sendDate;

            public String getId() {
                return id;
            }

            public String getMsgId() {
                return msgId;
            }

            public String getToId() {
                return toId;
            }

            public String getReadStatus() {
                return readStatus;
            }

            public String getReadDate() {
                return readDate;
            }

            public String getMsgType() {
                return msgType;
            }

            public String getMsgTypeName() {
                return msgTypeName;
            }

            public String getMsgText() {
                return msgText;
            }

            public String getH5Url() {
                return h5Url;
            }

            public String getIfJump() {
                return ifJump;
            }

            public String getSendDate() {
                return sendDate;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMsgId(String msgId) {
                this.msgId = msgId;
            }

            public void setToId(String toId) {
                this.toId = toId;
            }

            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }

            public void setReadDate(String readDate) {
                this.readDate = readDate;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }

            public void setMsgTypeName(String msgTypeName) {
                this.msgTypeName = msgTypeName;
            }

            public void setMsgText(String msgText) {
                this.msgText = msgText;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public void setIfJump(String ifJump) {
                this.ifJump = ifJump;
            }

            public void setSendDate(String sendDate) {
                this.sendDate = sendDate;
            }

            /**
             * Wraps each field in single quotes even when it is null, so a null id prints as
             * id='null', which looks the same as the literal text null.
             */
            @Override
            public String toString() {
                return "ResultBean{" +
                        "id='" + id + '\'' +
                        ", msgId='" + msgId + '\'' +
                        ", toId='" + toId + '\'' +
                        ", readStatus='" + readStatus + '\'' +
                        ", readDate='" + readDate + '\'' +
                        ", msgType='" + msgType + '\'' +
                        ", msgTypeName='" + msgTypeName + '\'' +
                        ", msgText='" + msgText + '\'' +
                        ", h5Url='" + h5Url + '\'' +
                        ", ifJump='" + ifJump + '\'' +
                        ", sendDate='" + sendDate + '\'' +
                        '}';
            }
        }
    }
}
