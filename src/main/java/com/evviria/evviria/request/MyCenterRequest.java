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
import a.d;
import okhttp3.x;

/**
 * 1:用于我的，entity接口
 * 我的：个人中心
 */
public class MyCenterRequest {


    /**
     * 联系客服
     */
    public void fetchCallService(final d<CallServiceEntity> callBack, x body) {
        // Duplicates BonusRequest.fetchCallService, since both go through callService.
        ApiClient.getInstance().getService().callService(body).a(callBack);
    }


    /**
     * 2:用于家庭成员添加
     */
    public void fetchMembers(final d<MembersEntity> callBack, x body) {
        // Goes through queryMembers, the same call as MembersRequest.fetchMembers.
        ApiClient.getInstance().getService().queryMembers(body).a(callBack);
    }

    /**
     * 3:用于我的   --申请助学1，2
     */
    public void fetchHelperStatus(final d<HelperStatusEntity> callBack, x body) {
        ApiClient.getInstance().getService().getHelperStatus(body).a(callBack);
    }

    /**
     * 4:用于我的   --申请助学  --当前助学进度正在审核中的情况下更新家长信息1
     */
    public void fetchResetFirst(final d<ResetEntity> callBack, x body) {
        // fetchResetFirst and fetchResetSecond use updateHelperParent and updateHelperFamily, not
        // the updateParent and updateFamilyMember calls that AddressRequest uses under the same
        // names.
        ApiClient.getInstance().getService().updateHelperParent(body).a(callBack);
    }

    /**
     * 5:用于我的   --申请助学  --当前助学进度正在审核中的情况下更新家属信息2
     */
    public void fetchResetSecond(final d<ResetEntity> callBack, x body) {
        ApiClient.getInstance().getService().updateHelperFamily(body).a(callBack);
    }

    /**
     * 6:用于我的   --我的订单信息
     */
    public void fetchMyOrder(final d<MyOrderEntity> callBack, x
            body) {
        // Uses getMyOrder. OrderListRequest.fetchOrderList calls the separate getOrderList.
        ApiClient.getInstance().getService().getMyOrder(body).a(callBack);
    }


    /**
     * 7:用于我的   --我的收藏信息
     */
    public void fetchMyCollection(final d<MyCollectionEntity> callBack, x
            body) {
        ApiClient.getInstance().getService().getMyCollection(body).a(callBack);
    }

    /**
     * 8:用于我的   --我的课程信息
     */
    public void fetchMyCourse(final d<MyCourseEntity> callBack, x
            body) {
        ApiClient.getInstance().getService().getMyCourse(body).a(callBack);
    }

    /**
     * 9:用于我的   --课程信息目录
     */
    public void fetchCourseItem(final d<CourseItemEntity> callBack, x
            body) {
        ApiClient.getInstance().getService().getCourseItem(body).a(callBack);
    }

    /**
     * 10:用于我的   --更新会员资料
     */
    public void fetchResetThird(final d<ResetEntity> callBack, x
            body) {
        // Third here means updateMemberProfile. AddressRequest.fetchResetThird calls updateBranch
        // instead.
        ApiClient.getInstance().getService().updateMemberProfile(body).a(callBack);
    }

    /**
     * 11:用于我的   --认证认证
     */
    public void fetchTeacherCert(final d<TeacherCertEntity> callBack, x
            body) {
        ApiClient.getInstance().getService().getTeacherCert(body).a(callBack);
    }

    /**
     * 12：用于我的   --测评记录
     */
    public void fetchTest(final d<TestEntity> callBack, x
            body) {
        ApiClient.getInstance().getService().getTest(body).a(callBack);
    }


    //测试状态
    public void fetchPasswordFirst(final d<QueryPasswordBeans> callBack, x body) {
        // Despite its name, this calls checkTestState, and the response is still typed as
        // QueryPasswordBeans.
        ApiClient.getInstance().getService().checkTestState(body).a(callBack);
    }

    //订单提交测试状态并返回
    public void fetchPasswordSecond(final d<QueryPasswordBeans> callBack, x body) {
        // Calls submitOrderTestState and shares QueryPasswordBeans with fetchPasswordFirst and
        // PasswordRequest.
        ApiClient.getInstance().getService().submitOrderTestState(body).a(callBack);
    }

    //生成支付订单
    public void fetchMyPayOrder(final d<MyPayOrderBeans> callBack, x body) {
        // Calls createPayOrder. MyPayOrderRequest.fetchMyPayOrder has the same name and type but
        // calls getPayOrder.
        ApiClient.getInstance().getService().createPayOrder(body).a(callBack);
    }

    //提交交易记录
    public void fetchRecord(final d<RecordEntity> callBack, x body) {
        // The transaction record goes through submitRecord, and nothing here ties it to the pay
        // order.
        ApiClient.getInstance().getService().submitRecord(body).a(callBack);
    }

    //查询用户信息
    public void fetchCustomer(final d<QueryCustomerBeans> callBack, x body) {
        // This is the fourth class calling queryCustomer, alongside CustomerRequest,
        // ProfileCustomerRequest and UpdateVersionRequest.
        ApiClient.getInstance().getService().queryCustomer(body).a(callBack);
    }
}
