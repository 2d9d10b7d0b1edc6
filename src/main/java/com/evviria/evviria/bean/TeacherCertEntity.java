/*
 * Holds a teacher-certificate response as Gson reads it from JSON: an int status code plus a list
 * of certificate groups, where each group holds its certificates and each certificate holds its
 * images. Gson fills every level by matching the @SerializedName keys to the fields, through the
 * implicit no-argument constructors. A key missing from the JSON leaves its field null, or 0 for
 * statusCode. Data nests four levels deep, from TeacherCertEntity to ReturnObjBean to ListBean to
 * ImgBean, and each toString calls the next level's toString through the list, so one call prints
 * the whole tree. No getter or setter checks, copies or converts its value.
 */
package com.evviria.evviria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 老师的证书实体类
 *
 */

public class TeacherCertEntity {

    /**
     * Read as an int, so an absent key leaves 0, which cannot be told apart from a real code of 0;
     * a non-numeric value makes Gson fail the whole parse.
     */
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Null when the key is absent or null in the JSON, and an empty list for []; code that loops
     * over it must handle the null case.
     */
    @SerializedName("returnObj")
    private List<ReturnObjBean> returnObj;

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this entity.
     */
    public List<ReturnObjBean> getReturnObj() {
        return returnObj;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setReturnObj(List<ReturnObjBean> returnObj) {
        this.returnObj = returnObj;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Built by string concatenation, so a null returnObj prints as null, and a list prints through
     * List.toString, which calls ReturnObjBean.toString for each group.
     */
    @Override
    public String toString() {
        return "TeacherCertEntity{" +
                "statusCode=" + statusCode +
                ", returnObj=" + returnObj +
                '}';
    }


    /**
     * One certificate group holding a type code, its display name and the certificates under it;
     * it is static so Gson can build it without an enclosing TeacherCertEntity.
     */
    public static class ReturnObjBean {

        @SerializedName("certTypeName")
        private String certTypeName;
        /**
         * Kept as a String: a JSON number under this key is stored as its text, so compare it with
         * equals rather than numerically.
         */
        @SerializedName("certType")
        private String certType;
        /**
         * The group's certificates; nothing here keeps each entry's own certType equal to this
         * group's certType.
         */
        @SerializedName("list")
        private List<ListBean> list;

        public String getCertType() {
            return certType;
        }

        public String getCertTypeName() {
            return certTypeName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCertType(String certType) {
            this.certType = certType;
        }

        public void setCertTypeName(String certTypeName) {
            this.certTypeName = certTypeName;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            // A null field still gets the single quotes, e.g. certTypeName='null', so the output
            // cannot tell a null from the literal word.
            return "ReturnObjBean{" +
                    "certTypeName='" + certTypeName + '\'' +
                    ", certType='" + certType + '\'' +
                    ", list=" + list +
                    '}';
        }


        /**
         * One certificate record with its ids, type, name, description, dates, status and image
         * list; like the other levels, it is static and filled by Gson.
         */
        public static class ListBean {

            @SerializedName("id")
            private String id;
            /**
             * obtainId here and obtainId in each ImgBean of img are independent fields; nothing in
             * these classes ties them together.
             */
            @SerializedName("obtainId")
            private String obtainId;
            @SerializedName("teacherId")
            private String teacherId;
            @SerializedName("certType")
            private String certType;
            @SerializedName("certName")
            private String certName;
            @SerializedName("certDesc")
            private String certDesc;
            /**
             * obtainDate and createDate stay raw strings with no date parsing, so any format the
             * JSON carries passes through unchanged and a malformed one is not caught here.
             */
            @SerializedName("obtainDate")
            private String obtainDate;
            @SerializedName("status")
            private String status;
            @SerializedName("createDate")
            private String createDate;
            /**
             * Null when the key is absent; the list keeps the JSON array order and is not
             * re-sorted by orderBy here.
             */
            @SerializedName("img")
            private List<ImgBean> img;

            public String getCertDesc() {
                return certDesc;
            }

            public String getCertName() {
                return certName;
            }

            public String getCertType() {
                return certType;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getId() {
                return id;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public String getObtainDate() {
                return obtainDate;
            }

            public String getObtainId() {
                return obtainId;
            }

            public String getStatus() {
                return status;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public void setCertDesc(String certDesc) {
                this.certDesc = certDesc;
            }

            public void setCertName(String certName) {
                this.certName = certName;
            }

            public void setCertType(String certType) {
                this.certType = certType;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(List<ImgBean> img) {
                this.img = img;
            }

            public void setObtainDate(String obtainDate) {
                this.obtainDate = obtainDate;
            }

            public void setObtainId(String obtainId) {
                this.obtainId = obtainId;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }

            @Override
            public String toString() {
                // Prints all ten fields, then the img list through ImgBean.toString, so a
                // certificate with many images yields one long line.
                return "ListBean{" +
                        "id='" + id + '\'' +
                        ", obtainId='" + obtainId + '\'' +
                        ", teacherId='" + teacherId + '\'' +
                        ", certType='" + certType + '\'' +
                        ", certName='" + certName + '\'' +
                        ", certDesc='" + certDesc + '\'' +
                        ", obtainDate='" + obtainDate + '\'' +
                        ", status='" + status + '\'' +
                        ", createDate='" + createDate + '\'' +
                        ", img=" + img +
                        '}';
            }


            /**
             * One image attached to a certificate: its id, an obtainId, the image value, an
             * ordering key and an update date.
             */
            public static class ImgBean {

                @SerializedName("id")
                private String id;
                @SerializedName("obtainId")
                private String obtainId;
                @SerializedName("img")
                private String img;
                /**
                 * A String, so ordering by it without parsing is lexical: "10" sorts before "9".
                 */
                @SerializedName("orderBy")
                private String orderBy;
                @SerializedName("updateDate")
                private String updateDate;

                public String getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getObtainId() {
                    return obtainId;
                }

                public String getOrderBy() {
                    return orderBy;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setObtainId(String obtainId) {
                    this.obtainId = obtainId;
                }

                public void setOrderBy(String orderBy) {
                    this.orderBy = orderBy;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                @Override
                public String toString() {
                    // Prints all five fields in single quotes; ListBean.toString calls it once for
                    // each element of its img list.
                    return "ImgBean{" +
                            "id='" + id + '\'' +
                            ", obtainId='" + obtainId + '\'' +
                            ", img='" + img + '\'' +
                            ", orderBy='" + orderBy + '\'' +
                            ", updateDate='" + updateDate + '\'' +
                            '}';
                }
            }
        }
    }
}
