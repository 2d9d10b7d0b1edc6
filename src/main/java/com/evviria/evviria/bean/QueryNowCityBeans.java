/*
 * Maps a reply whose returnObj carries two lists, currentList and hotList, each made of
 * code/codeName pairs. The two element classes have identical fields but are separate types. A
 * value from one list therefore can't be passed where the other type is expected without copying
 * it.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of api/queryNowCity.
 * statusCode 800 means success; the payload is in returnObj.
 */
public class QueryNowCityBeans {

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
        return "QueryNowCityBeans{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }

    public static class ReturnObjBean {

        /**
         * Null if the key is absent. The two lists are read independently, so one can be present
         * while the other is null.
         */
        @SerializedName("currentList")
        private List<CurrentListBean> currentList;
        @SerializedName("hotList")
        private List<HotListBean> hotList;

        public List<CurrentListBean> getCurrentList() {
            return currentList;
        }

        public List<HotListBean> getHotList() {
            return hotList;
        }

        /**
         * Has the same keys as CurrentListBean, and Gson fills each class by reflection. Neither
         * class overrides equals, so matching a hot entry to a current one means comparing the
         * code strings.
         */
        public static class HotListBean {

            @SerializedName("code")
            private String code;
            @SerializedName("codeName")
            private String codeName;

            public String getCode() {
                return code;
            }

            public String getCodeName() {
                return codeName;
            }
        }

        public static class CurrentListBean {

            @SerializedName("code")
            private String code;
            @SerializedName("codeName")
            private String codeName;

            public String getCode() {
                return code;
            }

            public String getCodeName() {
                return codeName;
            }
        }
    }
}
