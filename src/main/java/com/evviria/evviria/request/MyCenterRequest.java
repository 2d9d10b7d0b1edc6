/*
 * Collects the personal-centre calls: customer service, family members, study-aid status and
 * updates, orders, collection, courses and their catalogue, profile update, teacher certification,
 * tests, payment order, transaction record and user info. Every method gets the endpoint call from
 * ApiClient.getInstance().getService(), enqueues it with the given body and returns at once.
 * Results and failures therefore arrive only in the callback. The methods share no state and can
 * be called in any order.
 */
package com.evviria.evviria.request;

import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.bean.CourseItemEntity;
import com.evviria.evviria.bean.HelperStatusEntity;
import com.evviria.evviria.bean.MembersEntity;
import com.evviria.evviria.bean.MyCollectionEntity;
import com.evviria.evviria.bean.MyCourseEntity;
import com.evviria.evviria.bean.MyOrderEntity;
import com.evviria.evviria.bean.MyPayOrderBeans;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.bean.RecordEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.bean.TeacherCertEntity;
import com.evviria.evviria.bean.TestEntity;
import com.evviria.evviria.config.ApiClient;
import retrofit2.Callback;
import okhttp3.RequestBody;

/**
 * 1:用于我的，entity接口
 * 我的：个人中心
 */
public class MyCenterRequest {


    /**
     * 联系客服
     */
    public void fetchCallService(final Callback<CallServiceEntity> callBack, RequestBody body) {
        // Same callService endpoint as BonusRequest.fetchCallService.
        ApiClient.getInstance().getService().callService(body).enqueue(callBack);
    }


    /**
     * 2:用于家庭成员添加
     */
    public void fetchMembers(final Callback<MembersEntity> callBack, RequestBody body) {
        // Calls queryMembers, the same query MembersRequest.fetchMembers uses, with MembersEntity
        // as the reply.
        ApiClient.getInstance().getService().queryMembers(body).enqueue(callBack);
    }

    /**
     * 3:用于我的   --申请助学1，2
     */
    public void fetchHelperStatus(final Callback<HelperStatusEntity> callBack, RequestBody body) {
        // Reads the study-aid status through getHelperStatus; the reply arrives as
        // HelperStatusEntity.
        ApiClient.getInstance().getService().getHelperStatus(body).enqueue(callBack);
    }

    /**
     * 4:用于我的   --申请助学  --当前助学进度正在审核中的情况下更新家长信息1
     */
    public void fetchResetFirst(final Callback<ResetEntity> callBack, RequestBody body) {
        // Targets updateHelperParent, unlike AddressRequest.fetchResetFirst, which uses
        // updateParent.
        ApiClient.getInstance().getService().updateHelperParent(body).enqueue(callBack);
    }

    /**
     * 5:用于我的   --申请助学  --当前助学进度正在审核中的情况下更新家属信息2
     */
    public void fetchResetSecond(final Callback<ResetEntity> callBack, RequestBody body) {
        // Targets updateHelperFamily, unlike AddressRequest.fetchResetSecond, which uses
        // updateFamilyMember.
        ApiClient.getInstance().getService().updateHelperFamily(body).enqueue(callBack);
    }

    /**
     * 6:用于我的   --我的订单信息
     */
    public void fetchMyOrder(final Callback<MyOrderEntity> callBack, RequestBody
            body) {
        // The reply type MyOrderEntity differs from the MyOrderListBeans type used by
        // OrderListRequest.
        ApiClient.getInstance().getService().getMyOrder(body).enqueue(callBack);
    }


    /**
     * 7:用于我的   --我的收藏信息
     */
    public void fetchMyCollection(final Callback<MyCollectionEntity> callBack, RequestBody
            body) {
        // Reads the user's collection through getMyCollection, parsed as MyCollectionEntity.
        ApiClient.getInstance().getService().getMyCollection(body).enqueue(callBack);
    }

    /**
     * 8:用于我的   --我的课程信息
     */
    public void fetchMyCourse(final Callback<MyCourseEntity> callBack, RequestBody
            body) {
        // Reads the user's courses; fetchCourseItem below fetches a course catalogue.
        ApiClient.getInstance().getService().getMyCourse(body).enqueue(callBack);
    }

    /**
     * 9:用于我的   --课程信息目录
     */
    public void fetchCourseItem(final Callback<CourseItemEntity> callBack, RequestBody
            body) {
        // Fetches the course catalogue through getCourseItem; the reply is CourseItemEntity.
        ApiClient.getInstance().getService().getCourseItem(body).enqueue(callBack);
    }

    /**
     * 10:用于我的   --更新会员资料
     */
    public void fetchResetThird(final Callback<ResetEntity> callBack, RequestBody
            body) {
        // Uses updateMemberProfile, whereas AddressRequest.fetchResetThird, which has the same
        // name, calls updateBranch.
        ApiClient.getInstance().getService().updateMemberProfile(body).enqueue(callBack);
    }

    /**
     * 11:用于我的   --认证认证
     */
    public void fetchTeacherCert(final Callback<TeacherCertEntity> callBack, RequestBody
            body) {
        // Requests teacher certification data via getTeacherCert.
        ApiClient.getInstance().getService().getTeacherCert(body).enqueue(callBack);
    }

    /**
     * 12：用于我的   --测评记录
     */
    public void fetchTest(final Callback<TestEntity> callBack, RequestBody
            body) {
        // Reads assessment records via getTest as TestEntity.
        ApiClient.getInstance().getService().getTest(body).enqueue(callBack);
    }


    //测试状态
    public void fetchPasswordFirst(final Callback<QueryPasswordBeans> callBack, RequestBody body) {
        // Calls checkTestState but parses the reply as QueryPasswordBeans; TestStateRequest
        // reaches queryTestState with its own reply type.
        ApiClient.getInstance().getService().checkTestState(body).enqueue(callBack);
    }

    //订单提交测试状态并返回
    public void fetchPasswordSecond(final Callback<QueryPasswordBeans> callBack, RequestBody body) {
        // Submits the order test state through submitOrderTestState; the reply again uses
        // QueryPasswordBeans.
        ApiClient.getInstance().getService().submitOrderTestState(body).enqueue(callBack);
    }

    //生成支付订单
    public void fetchMyPayOrder(final Callback<MyPayOrderBeans> callBack, RequestBody body) {
        // Calls createPayOrder, whereas MyPayOrderRequest.fetchMyPayOrder calls getPayOrder; both
        // reply with MyPayOrderBeans.
        ApiClient.getInstance().getService().createPayOrder(body).enqueue(callBack);
    }

    //提交交易记录
    public void fetchRecord(final Callback<RecordEntity> callBack, RequestBody body) {
        // Submits a transaction record via submitRecord, parsed as RecordEntity.
        ApiClient.getInstance().getService().submitRecord(body).enqueue(callBack);
    }

    //查询用户信息
    public void fetchCustomer(final Callback<QueryCustomerBeans> callBack, RequestBody body) {
        // Same queryCustomer call as CustomerRequest.fetchCustomer.
        ApiClient.getInstance().getService().queryCustomer(body).enqueue(callBack);
    }
}
