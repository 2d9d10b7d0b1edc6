/*
 * Retrofit contract for the app's server calls. Retrofit generates the implementation from these
 * annotations, and the reply JSON is converted into the declared bean type. Each method returns a
 * lazy Call that sends nothing until execute() or enqueue() is invoked. The caller builds the
 * RequestBody, including its media type, and Retrofit sends it as given. Paths without a leading
 * slash are resolved against the base URL, so that URL must end with a slash. Several endpoints
 * share one response class, so changing that class changes how all of them are parsed.
 */
package com.evviria.evviria.config;

import com.evviria.evviria.bean.AboutUsEntity;
import com.evviria.evviria.bean.AddressEntity;
import com.evviria.evviria.bean.AppRaiseBeans;
import com.evviria.evviria.bean.AreaEntity;
import com.evviria.evviria.bean.BonusEntity;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.bean.CourseItemEntity;
import com.evviria.evviria.bean.CourseTeamBeans;
import com.evviria.evviria.bean.CourseTeamDetails;
import com.evviria.evviria.bean.DeleterCollectBeans;
import com.evviria.evviria.bean.FlowerEntity;
import com.evviria.evviria.bean.HelperStatusEntity;
import com.evviria.evviria.bean.JoinMyCollectBeans;
import com.evviria.evviria.bean.JoinShoppingCar;
import com.evviria.evviria.bean.MemberEntity;
import com.evviria.evviria.bean.MembersEntity;
import com.evviria.evviria.bean.MsgListEntity;
import com.evviria.evviria.bean.MyBannerPicBeans;
import com.evviria.evviria.bean.MyCancelOrderBeans;
import com.evviria.evviria.bean.MyCollectionEntity;
import com.evviria.evviria.bean.MyCourseEntity;
import com.evviria.evviria.bean.MyCreateIndentBeans;
import com.evviria.evviria.bean.MyDeleteCarBeans;
import com.evviria.evviria.bean.MyGoHomeBeans;
import com.evviria.evviria.bean.MyGoShoppingCarBeans;
import com.evviria.evviria.bean.MyMsgEntity;
import com.evviria.evviria.bean.MyNowToPayBeans;
import com.evviria.evviria.bean.MyOrderDetailsBeans;
import com.evviria.evviria.bean.MyOrderEntity;
import com.evviria.evviria.bean.MyOrderListBeans;
import com.evviria.evviria.bean.MyPayOrderBeans;
import com.evviria.evviria.bean.MyQueryHomeBeans;
import com.evviria.evviria.bean.MyShowBeans;
import com.evviria.evviria.bean.MySmallKnownBeans;
import com.evviria.evviria.bean.MyTrackerBeans;
import com.evviria.evviria.bean.MyUpdateVersionsBeans;
import com.evviria.evviria.bean.PictureEntity;
import com.evviria.evviria.bean.ProfileEntity;
import com.evviria.evviria.bean.ProtocolEntity;
import com.evviria.evviria.bean.QueryCityTableBeans;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.bean.QueryFamilyBeans;
import com.evviria.evviria.bean.QueryHotSearchBeans;
import com.evviria.evviria.bean.QueryNowCityBeans;
import com.evviria.evviria.bean.QueryPasswordBeans;
import com.evviria.evviria.bean.QuerySearchResultBeans;
import com.evviria.evviria.bean.QueryTestStateBeans;
import com.evviria.evviria.bean.RecordEntity;
import com.evviria.evviria.bean.RegisterEntity;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.bean.StoresMessageBeans;
import com.evviria.evviria.bean.TeacherCertEntity;
import com.evviria.evviria.bean.TestEntity;
import com.evviria.evviria.bean.TryToListenBeans;
import com.evviria.evviria.bean.UserEntity;
import com.evviria.evviria.bean.VerifyEntity;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The school's server: every call posts a JSON body to "api/" followed by the method name.
 */
public interface ApiService {

    /**
     * A Call can be executed only once, so clone it to retry with the same body. On Android,
     * execute() blocks and fails on the main thread, while enqueue() runs the request in the
     * background and delivers callbacks on the main thread.
     */
    @POST("api/callService")
    Call<CallServiceEntity> callService(@Body RequestBody body);

    @POST("api/cancelOrder")
    Call<MyCancelOrderBeans> cancelOrder(@Body RequestBody body);

    /**
     * Parsed as QueryPasswordBeans, not QueryTestStateBeans like queryTestState. The same class
     * also backs queryAccountPassword, queryPassword and submitOrderTestState.
     */
    @POST("api/checkTestState")
    Call<QueryPasswordBeans> checkTestState(@Body RequestBody body);

    /**
     * One of the endpoints whose replies all parse into ResetEntity, together with reset,
     * resetAccount and the update endpoints for branch, family member, helper family, helper
     * parent, member profile, parent and password.
     */
    @POST("api/commitReset")
    Call<ResetEntity> commitReset(@Body RequestBody body);

    @POST("api/createIndent")
    Call<MyCreateIndentBeans> createIndent(@Body RequestBody body);

    /**
     * Shares MyPayOrderBeans with getPayOrder, so both replies must keep the same shape.
     */
    @POST("api/createPayOrder")
    Call<MyPayOrderBeans> createPayOrder(@Body RequestBody body);

    @POST("api/deleteCar")
    Call<MyDeleteCarBeans> deleteCar(@Body RequestBody body);

    @POST("api/deleteCollect")
    Call<DeleterCollectBeans> deleteCollect(@Body RequestBody body);

    /**
     * Even read-only lookups like this one go through POST with a body; the interface declares no
     * GET methods.
     */
    @POST("api/getAboutUs")
    Call<AboutUsEntity> getAboutUs(@Body RequestBody body);

    @POST("api/getAddress")
    Call<AddressEntity> getAddress(@Body RequestBody body);

    @POST("api/getAppRaise")
    Call<AppRaiseBeans> getAppRaise(@Body RequestBody body);

    @POST("api/getArea")
    Call<AreaEntity> getArea(@Body RequestBody body);

    @POST("api/getBannerPic")
    Call<MyBannerPicBeans> getBannerPic(@Body RequestBody body);

    /**
     * getBonus and getBonusSecond both parse into BonusEntity.
     */
    @POST("api/getBonus")
    Call<BonusEntity> getBonus(@Body RequestBody body);

    @POST("api/getBonusSecond")
    Call<BonusEntity> getBonusSecond(@Body RequestBody body);

    @POST("api/getCourseItem")
    Call<CourseItemEntity> getCourseItem(@Body RequestBody body);

    @POST("api/getCourseTeam")
    Call<CourseTeamBeans> getCourseTeam(@Body RequestBody body);

    @POST("api/getCourseTeamDetails")
    Call<CourseTeamDetails> getCourseTeamDetails(@Body RequestBody body);

    @POST("api/getFlower")
    Call<FlowerEntity> getFlower(@Body RequestBody body);

    @POST("api/getHelperStatus")
    Call<HelperStatusEntity> getHelperStatus(@Body RequestBody body);

    /**
     * MemberEntity is shared with queryMember and searchMember, while queryMembers uses the
     * separate MembersEntity.
     */
    @POST("api/getMemberDetail")
    Call<MemberEntity> getMemberDetail(@Body RequestBody body);

    @POST("api/getMsgList")
    Call<MsgListEntity> getMsgList(@Body RequestBody body);

    @POST("api/getMyCollection")
    Call<MyCollectionEntity> getMyCollection(@Body RequestBody body);

    @POST("api/getMyCourse")
    Call<MyCourseEntity> getMyCourse(@Body RequestBody body);

    @POST("api/getMyMsg")
    Call<MyMsgEntity> getMyMsg(@Body RequestBody body);

    @POST("api/getMyOrder")
    Call<MyOrderEntity> getMyOrder(@Body RequestBody body);

    /**
     * getOrderDetails, getOrderList and getMyOrder each parse into a different class.
     */
    @POST("api/getOrderDetails")
    Call<MyOrderDetailsBeans> getOrderDetails(@Body RequestBody body);

    @POST("api/getOrderList")
    Call<MyOrderListBeans> getOrderList(@Body RequestBody body);

    @POST("api/getPayOrder")
    Call<MyPayOrderBeans> getPayOrder(@Body RequestBody body);

    /**
     * PictureEntity also backs updatePicture.
     */
    @POST("api/getPictureCode")
    Call<PictureEntity> getPictureCode(@Body RequestBody body);

    @POST("api/getProtocol")
    Call<ProtocolEntity> getProtocol(@Body RequestBody body);

    @POST("api/getShoppingCar")
    Call<MyGoShoppingCarBeans> getShoppingCar(@Body RequestBody body);

    @POST("api/getShow")
    Call<MyShowBeans> getShow(@Body RequestBody body);

    @POST("api/getSmallKnown")
    Call<MySmallKnownBeans> getSmallKnown(@Body RequestBody body);

    /**
     * Parsed into StoresMessageBeans, whose result list is null rather than empty when the key is
     * absent.
     */
    @POST("api/getStoresMessage")
    Call<StoresMessageBeans> getStoresMessage(@Body RequestBody body);

    @POST("api/getTeacherCert")
    Call<TeacherCertEntity> getTeacherCert(@Body RequestBody body);

    @POST("api/getTest")
    Call<TestEntity> getTest(@Body RequestBody body);

    @POST("api/getTracker")
    Call<MyTrackerBeans> getTracker(@Body RequestBody body);

    @POST("api/getUpdateVersions")
    Call<MyUpdateVersionsBeans> getUpdateVersions(@Body RequestBody body);

    @POST("api/goHome")
    Call<MyGoHomeBeans> goHome(@Body RequestBody body);

    @POST("api/joinMyCollect")
    Call<JoinMyCollectBeans> joinMyCollect(@Body RequestBody body);

    @POST("api/joinShoppingCar")
    Call<JoinShoppingCar> joinShoppingCar(@Body RequestBody body);

    /**
     * UserEntity is used only by login in this interface.
     */
    @POST("api/login")
    Call<UserEntity> login(@Body RequestBody body);

    /**
     * MyNowToPayBeans is separate from the MyPayOrderBeans returned by createPayOrder and
     * getPayOrder.
     */
    @POST("api/nowToPay")
    Call<MyNowToPayBeans> nowToPay(@Body RequestBody body);

    @POST("api/queryAccountPassword")
    Call<QueryPasswordBeans> queryAccountPassword(@Body RequestBody body);

    @POST("api/queryCityTable")
    Call<QueryCityTableBeans> queryCityTable(@Body RequestBody body);

    @POST("api/queryCustomer")
    Call<QueryCustomerBeans> queryCustomer(@Body RequestBody body);

    @POST("api/queryFamily")
    Call<QueryFamilyBeans> queryFamily(@Body RequestBody body);

    @POST("api/queryHome")
    Call<MyQueryHomeBeans> queryHome(@Body RequestBody body);

    @POST("api/queryHotSearch")
    Call<QueryHotSearchBeans> queryHotSearch(@Body RequestBody body);

    @POST("api/queryMember")
    Call<MemberEntity> queryMember(@Body RequestBody body);

    /**
     * Plural MembersEntity, distinct from the MemberEntity used by queryMember just above.
     */
    @POST("api/queryMembers")
    Call<MembersEntity> queryMembers(@Body RequestBody body);

    @POST("api/queryNowCity")
    Call<QueryNowCityBeans> queryNowCity(@Body RequestBody body);

    @POST("api/queryPassword")
    Call<QueryPasswordBeans> queryPassword(@Body RequestBody body);

    @POST("api/querySearchResult")
    Call<QuerySearchResultBeans> querySearchResult(@Body RequestBody body);

    /**
     * Parsed as QueryTestStateBeans, unlike checkTestState and submitOrderTestState.
     */
    @POST("api/queryTestState")
    Call<QueryTestStateBeans> queryTestState(@Body RequestBody body);

    @POST("api/register")
    Call<RegisterEntity> register(@Body RequestBody body);

    @POST("api/reset")
    Call<ResetEntity> reset(@Body RequestBody body);

    @POST("api/resetAccount")
    Call<ResetEntity> resetAccount(@Body RequestBody body);

    @POST("api/searchMember")
    Call<MemberEntity> searchMember(@Body RequestBody body);

    /**
     * Returns VerifyEntity. Its returnObj has the same msg and status shape as ResetEntity's, but
     * it is a separate class, so a change to one does not reach the other.
     */
    @POST("api/sendVerifyCode")
    Call<VerifyEntity> sendVerifyCode(@Body RequestBody body);

    @POST("api/submitOrderTestState")
    Call<QueryPasswordBeans> submitOrderTestState(@Body RequestBody body);

    @POST("api/submitRecord")
    Call<RecordEntity> submitRecord(@Body RequestBody body);

    @POST("api/tryToListen")
    Call<TryToListenBeans> tryToListen(@Body RequestBody body);

    /**
     * From here to updatePassword, every update endpoint parses into ResetEntity. Only statusCode
     * and returnObj's msg and status are therefore available from their replies.
     */
    @POST("api/updateBranch")
    Call<ResetEntity> updateBranch(@Body RequestBody body);

    @POST("api/updateFamilyMember")
    Call<ResetEntity> updateFamilyMember(@Body RequestBody body);

    @POST("api/updateHelperFamily")
    Call<ResetEntity> updateHelperFamily(@Body RequestBody body);

    @POST("api/updateHelperParent")
    Call<ResetEntity> updateHelperParent(@Body RequestBody body);

    @POST("api/updateMemberProfile")
    Call<ResetEntity> updateMemberProfile(@Body RequestBody body);

    @POST("api/updateParent")
    Call<ResetEntity> updateParent(@Body RequestBody body);

    @POST("api/updatePassword")
    Call<ResetEntity> updatePassword(@Body RequestBody body);

    @POST("api/updatePicture")
    Call<PictureEntity> updatePicture(@Body RequestBody body);

    /**
     * Unlike the other update endpoints, this one parses into ProfileEntity rather than
     * ResetEntity.
     */
    @POST("api/updateProfile")
    Call<ProfileEntity> updateProfile(@Body RequestBody body);
}
