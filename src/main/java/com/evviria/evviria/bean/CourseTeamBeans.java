/*
 * Holds a paged list of course entries together with a status code. The outer object wraps one
 * page descriptor, and that descriptor wraps a list of per-course records. No field carries
 * @SerializedName, so any name-based JSON mapping depends on the Java field names matching the
 * keys exactly. All three classes implement Serializable, so a whole instance, list included, can
 * go through Java serialization, which needs every object reachable from it to be serializable
 * too. Each level's toString nests the level below.
 */
package com.evviria.evviria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程时间的弹出框实体类
 */

public class CourseTeamBeans implements Serializable {

	/**
	 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing
	 * or retyping a field changes it, and data serialized before such a change no longer reads
	 * back.
	 */
	private ReturnObjBean returnObj;
	/**
	 * Being a primitive, it stays 0 when the source data leaves it out.
	 */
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
	 * A null returnObj prints as the text null. For example, statusCode 1 with no descriptor gives
	 * CourseTeamBeans{statusCode=1, returnObj=null}.
	 */
	@Override
	public String toString() {
		return "CourseTeamBeans{" + "statusCode=" + statusCode + ", returnObj="
				+ returnObj + '}';
	}

	/**
	 * The paging fields are stored exactly as received, and nothing here derives one from another.
	 * Setting pageNo, for instance, does not update hasNext, nextPage, startRow or endRow.
	 */
	public static class ReturnObjBean implements Serializable {
		/**
		 * 返回对象实体类
		 */
		private int pageNo;
		private int pageSize;
		private boolean autoCount;
		private int startPageIndex;
		private int endPageIndex;
		private int pageCount;
		private int totalCount;
		private int first;
		private int offset;
		private int startRow;
		private int endRow;
		private boolean orderBySetted;
		/**
		 * Any of these left out of the source data keep their defaults: false for the booleans and
		 * 0 for the ints. A response missing hasNext and nextPage therefore looks the same as a
		 * last page.
		 */
		private int totalPages;
		private boolean hasNext;
		private int nextPage;
		private boolean hasPre;
		private int prePage;
		/**
		 * Null when absent, which is different from an empty list, so callers that iterate must
		 * check for null. The list implementation itself must also be serializable for Java
		 * serialization of this object to succeed.
		 */
		private List<ResultBean> result;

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

		public boolean isOrderBySetted() {
			return orderBySetted;
		}

		public int getTotalPages() {
			return totalPages;
		}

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

		/**
		 * Returns the stored list itself, not a copy, so a caller that adds or removes entries
		 * changes this object's contents.
		 */
		public List<ResultBean> getResult() {
			return result;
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

		/**
		 * Keeps the caller's list reference without copying it, so later changes the caller makes
		 * to that list show through here.
		 */
		public void setResult(List<ResultBean> result) {
			this.result = result;
		}

		/**
		 * Includes result through List.toString, which calls ResultBean.toString on each entry, so
		 * a full page produces one long string.
		 */
		@Override
		public String toString() {
			return "ReturnObjBean{" + "pageNo=" + pageNo + ", pageSize="
					+ pageSize + ", autoCount=" + autoCount
					+ ", startPageIndex=" + startPageIndex + ", endPageIndex="
					+ endPageIndex + ", pageCount=" + pageCount
					+ ", totalCount=" + totalCount + ", first=" + first
					+ ", offset=" + offset + ", startRow=" + startRow
					+ ", endRow=" + endRow + ", orderBySetted=" + orderBySetted
					+ ", totalPages=" + totalPages + ", hasNext=" + hasNext
					+ ", nextPage=" + nextPage + ", hasPre=" + hasPre
					+ ", prePage=" + prePage + ", result=" + result + '}';
		}

		/**
		 * Must implement Serializable because serializing ReturnObjBean writes every element of
		 * result; an element that is not serializable makes the write throw
		 * NotSerializableException. Prices are kept as text, so arithmetic needs explicit parsing,
		 * and comparing them as strings puts "100" before "20".
		 */
		public static class ResultBean implements Serializable {
			private String id;// 明细编号
			private String classify;// 所属板块
			private String goodsNo;// 课程编号
			private String goodsCode;// 课程代码
			private String goodsName;// 课程名称
			private String goodsStyle;// 课程样式
			private String goodsDesc;// 描述
			private String applyTo;// 适用对象
			private String mgrLevel;// 门店级别
			private String createDate;// 创建日期
			private String status;// 状态
			private String staffNo;// 创建人
			private String staffName;// 创建人姓名
			private String costPrice;// 成本价
			private String marketPrice;// 结算比例
			private String retailPrice;// 建议零售价
			private String gradesName;// 难阶
			private String classNum;// 课时编号
			private String title;// 课时名称

			/**
			 * These fields are serialized and exposed like the rest, but like classNum and title
			 * they do not appear in toString.
			 */
			private String categoryId;// 所属板块标识
			private String minImg;// 小图标
			private String buyStatus;// 购买状态
			private String starNum;// 课程评星等级

			public String getId() {
				return id;
			}

			public String getClassify() {
				return classify;
			}

			public String getGoodsNo() {
				return goodsNo;
			}

			public String getGoodsCode() {
				return goodsCode;
			}

			public String getGoodsName() {
				return goodsName;
			}

			public String getGoodsStyle() {
				return goodsStyle;
			}

			public String getGoodsDesc() {
				return goodsDesc;
			}

			public String getApplyTo() {
				return applyTo;
			}

			public String getMgrLevel() {
				return mgrLevel;
			}

			public String getCreateDate() {
				return createDate;
			}

			public String getStatus() {
				return status;
			}

			public String getStaffNo() {
				return staffNo;
			}

			public String getStaffName() {
				return staffName;
			}

			public String getCostPrice() {
				return costPrice;
			}

			public String getMarketPrice() {
				return marketPrice;
			}

			public String getRetailPrice() {
				return retailPrice;
			}

			public String getGradesName() {
				return gradesName;
			}

			public String getCategoryId() {
				return categoryId;
			}

			public String getClassNum() {
				return classNum;
			}

			public String getTitle() {
				return title;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setClassify(String classify) {
				this.classify = classify;
			}

			public void setGoodsNo(String goodsNo) {
				this.goodsNo = goodsNo;
			}

			public void setGoodsCode(String goodsCode) {
				this.goodsCode = goodsCode;
			}

			public void setGoodsName(String goodsName) {
				this.goodsName = goodsName;
			}

			public void setGoodsStyle(String goodsStyle) {
				this.goodsStyle = goodsStyle;
			}

			public void setGoodsDesc(String goodsDesc) {
				this.goodsDesc = goodsDesc;
			}

			public void setApplyTo(String applyTo) {
				this.applyTo = applyTo;
			}

			public void setMgrLevel(String mgrLevel) {
				this.mgrLevel = mgrLevel;
			}

			public void setCreateDate(String createDate) {
				this.createDate = createDate;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public void setStaffNo(String staffNo) {
				this.staffNo = staffNo;
			}

			public void setStaffName(String staffName) {
				this.staffName = staffName;
			}

			public void setCostPrice(String costPrice) {
				this.costPrice = costPrice;
			}

			public void setMarketPrice(String marketPrice) {
				this.marketPrice = marketPrice;
			}

			public void setRetailPrice(String retailPrice) {
				this.retailPrice = retailPrice;
			}

			public void setGradesName(String gradesName) {
				this.gradesName = gradesName;
			}

			public void setCategoryId(String categoryId) {
				this.categoryId = categoryId;
			}

			public void setClassNum(String classNum) {
				this.classNum = classNum;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getMinImg() {
				return minImg;
			}

			public void setMinImg(String minImg) {
				this.minImg = minImg;
			}

			public String getBuyStatus() {
				return buyStatus;
			}

			public void setBuyStatus(String buyStatus) {
				this.buyStatus = buyStatus;
			}

			public String getStarNum() {
				return starNum;
			}

			public void setStarNum(String starNum) {
				this.starNum = starNum;
			}

			/**
			 * Covers id through gradesName in declaration order and leaves out classNum, title,
			 * categoryId, minImg, buyStatus and starNum. Log output built from it never shows
			 * those six values.
			 */
			@Override
			public String toString() {
				return "ResultBean{" + "id='" + id + '\'' + ", classify='"
						+ classify + '\'' + ", goodsNo='" + goodsNo + '\''
						+ ", goodsCode='" + goodsCode + '\'' + ", goodsName='"
						+ goodsName + '\'' + ", goodsStyle='" + goodsStyle
						+ '\'' + ", goodsDesc='" + goodsDesc + '\''
						+ ", applyTo='" + applyTo + '\'' + ", mgrLevel='"
						+ mgrLevel + '\'' + ", createDate='" + createDate + '\''
						+ ", status='" + status + '\'' + ", staffNo='" + staffNo
						+ '\'' + ", staffName='" + staffName + '\''
						+ ", costPrice='" + costPrice + '\'' + ", marketPrice='"
						+ marketPrice + '\'' + ", retailPrice='" + retailPrice
						+ '\'' + ", gradesName='" + gradesName + '\'' + '}';
			}
		}
	}
}
