/*
 * Drives the home screen. It loads one home payload for the saved city and customer, then uses it
 * to show or hide each section and to fill the banners, course lists, videos, activities,
 * knowledge items, student shows and up to three customer notices. initData must run first: it
 * reads the city and a login snapshot from shared preferences, builds the adapters, request maps
 * and presenters, sends the first home request, and starts a 3000 ms Timer whose ticks reach the
 * UI through a Handler to advance the banner ViewPager. onQueryHome handles each home payload,
 * clearing and refilling the list fields in place, and the click handlers index those same lists.
 * Pull-to-refresh and becoming visible resend the home request with the current cityCode and a
 * fresh login snapshot, and returning from the city picker stores the new city and resends the
 * featured-course and banner requests.
 */
package com.evviria.evviria.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import anet.channel.util.StringUtils;

import butterknife.BindView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.XNSDKListener;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.CourseHomeAdapter;
import com.evviria.evviria.adapter.GroupCourseAdapter;
import com.evviria.evviria.adapter.SmallKnownAdapter;
import com.evviria.evviria.adapter.SplendidAdapter;
import com.evviria.evviria.adapter.StudentShowAdapter;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseFragment;
import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.base.HorizontalListView;
import com.evviria.evviria.base.MyListView;
import com.evviria.evviria.bean.CourseTeamBeans;
import com.evviria.evviria.bean.MyBannerPicBeans;
import com.evviria.evviria.bean.MyQueryHomeBeans;
import com.evviria.evviria.bean.MySmallKnownBeans;
import com.evviria.evviria.bean.TryToListenBeans;
import com.evviria.evviria.presenter.BannerPresenter;
import com.evviria.evviria.presenter.ConfigPresenter;
import com.evviria.evviria.presenter.CourseTeamPresenter;
import com.evviria.evviria.presenter.EmptyPresenter;
import com.evviria.evviria.presenter.MyHomePresenter;
import com.evviria.evviria.presenter.MySmallKnownPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.ActivityView;
import com.evviria.evviria.view.contract.BannerView;
import com.evviria.evviria.view.contract.CourseTeamCallback;
import com.evviria.evviria.view.contract.IdListView;
import com.evviria.evviria.view.contract.KnownView;
import com.evviria.evviria.view.activity.CourseDetailsActivity;
import com.evviria.evviria.view.activity.HomeSearchActivity;
import com.evviria.evviria.view.activity.LoginActivity;
import com.evviria.evviria.view.activity.MyBannerDetailsActivity;
import com.evviria.evviria.view.activity.MyClassActivity;
import com.evviria.evviria.view.activity.MyHomeMemberActivity;
import com.evviria.evviria.view.activity.MyHtmlActivity;
import com.evviria.evviria.view.activity.MyIntroduceActivity;
import com.evviria.evviria.view.activity.MyKnowDetailsActivity;
import com.evviria.evviria.view.activity.MyOneToOneActivity;
import com.evviria.evviria.view.activity.MyShowDetailsActivity;
import com.evviria.evviria.view.activity.MySmallGroupActivity;
import com.evviria.evviria.view.activity.MySmallKnownActivity;
import com.evviria.evviria.view.activity.MyStudentShowActivity;
import com.evviria.evviria.view.activity.MyTryListenActivity;
import com.evviria.evviria.view.activity.PositionActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the page-change, refresh, item-click and chat listener interfaces itself, so one
 * instance receives ViewPager selections, pull-to-refresh, taps on every list, chat events and the
 * presenter callbacks; onItemClick tells its sources apart by view id.
 */
public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, XNSDKListener, BannerView, ActivityView, KnownView, IdListView, CourseTeamCallback {
    /**
     * Held only so createPresenter has an instance to return; home data goes through
     * myHomePresenter instead.
     */
    private EmptyPresenter homePresenter;
    /**
     * Horizontal strip of the student shows after the first; the first show plays in videoView.
     */
    @BindView(R.id.horizon_list)
    HorizontalListView horizon_list;
    /**
     * Pull-to-refresh container; onQueryHome turns its spinner off as the first step inside its
     * try.
     */
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layou;
    @BindView(R.id.linear_layout_home)
    LinearLayout linear_layout;
    @BindView(R.id.x_scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.home_viewpager)
    ViewPager home_viewpager;
    @BindView(R.id.city_relative)
    RelativeLayout city_relative;
    @BindView(R.id.warning)
    TextView warning;
    /**
     * Three notice layouts; onQueryHome shows exactly one of them for one, two or three customer
     * messages and hides the other two.
     */
    @BindView(R.id.inform_one)
    RelativeLayout inform_one;
    @BindView(R.id.inform_two)
    RelativeLayout inform_two;
    @BindView(R.id.inform_linear)
    RelativeLayout inform_three;
    /**
     * Rows of the three-message layout; each row shows the time, content and type name of one
     * message in list order.
     */
    @BindView(R.id.bell_time_one)
    TextView three_one_time;
    @BindView(R.id.bell_name_one)
    TextView three_one_name;
    @BindView(R.id.bell_class_one)
    TextView three_one_class;
    @BindView(R.id.bell_time_two)
    TextView three_two_time;
    @BindView(R.id.bell_name_two)
    TextView three_two_name;
    @BindView(R.id.bell_class_two)
    TextView three_two_class;
    @BindView(R.id.bell_time_three)
    TextView three_three_time;
    @BindView(R.id.bell_name_three)
    TextView three_three_name;
    @BindView(R.id.bell_class_three)
    TextView three_three_class;
    /**
     * Rows of the two-message layout, filled from messages 0 and 1.
     */
    @BindView(R.id.two_bell_class_two)
    TextView two_bell_class_two;
    @BindView(R.id.two_bell_name_two)
    TextView two_bell_name_two;
    @BindView(R.id.two_bell_time_two)
    TextView two_bell_time_two;
    @BindView(R.id.two_bell_class_three)
    TextView two_bell_class_three;
    @BindView(R.id.two_bell_name_three)
    TextView two_bell_name_three;
    @BindView(R.id.two_bell_time_three)
    TextView two_bell_time_three;
    /**
     * Row of the one-message layout.
     */
    @BindView(R.id.one_bell_name_three)
    TextView one_bell_name_three;
    @BindView(R.id.one_bell_class_three)
    TextView one_bell_class_three;
    @BindView(R.id.one_bell_time_three)
    TextView one_bell_time_three;
    /**
     * Toolbar label with the current city name, set from preferences in initData and from the city
     * picker result.
     */
    @BindView(R.id.tv_home_toolbar_pos)
    TextView tvHomeToolbarPos;
    @BindView(R.id.home_search)
    TextView homeSearch;
    /**
     * Section containers whose visibility follows the module names in the payload's display list.
     */
    @BindView(R.id.show_linear)
    LinearLayout show_linear;
    @BindView(R.id.small_linear)
    LinearLayout small_linear;
    @BindView(R.id.room_linear)
    LinearLayout room_linear;
    @BindView(R.id.group_linear)
    LinearLayout group_linear;
    @BindView(R.id.splendid_linear)
    LinearLayout splendid_linear;
    /**
     * Heading shown together with fragment_relative whenever at least one notice arrives.
     */
    @BindView(R.id.fragment_text_two)
    TextView fragment_two;
    @BindView(R.id.homegroup_relative_iv)
    ImageView homegroup_relative_iv;
    @BindView(R.id.homegroup_relative_title_one)
    TextView homegroup_title;
    @BindView(R.id.homegroup_relative_content_one)
    TextView homegroup_content;
    @BindView(R.id.homegroup_relative)
    RelativeLayout homegroup_relative;
    @BindView(R.id.oneToone_relative_iv)
    ImageView oneToone_relative_iv;
    @BindView(R.id.oneToone_relative_title_one)
    TextView oneToone_title;
    @BindView(R.id.oneToone_relative_content_one)
    TextView oneToone_content;
    @BindView(R.id.oneToone_relative)
    RelativeLayout oneToone_relative;
    //精彩上部分
    @BindView(R.id.splendid_relative)
    RelativeLayout splendid_relative;
    /**
     * Featured-activity video card, shown when the first activity has a non-blank video URL;
     * initData sets its height to 16:9.
     */
    @BindView(R.id.splendid_relative_one)
    RelativeLayout splendid_relative_one;
    /**
     * Featured-activity H5 card, shown instead when the first activity has no video URL but has an
     * H5 URL; tapping it opens that URL.
     */
    @BindView(R.id.splendid_relative_two)
    RelativeLayout splendid_relative_two;
    @BindView(R.id.splendid_tv)
    TextView splendid_tv;
    @BindView(R.id.splendid_video_view)
    ImageView splendid_iv;
    @BindView(R.id.splendid_relative_title_one)
    TextView splendid_title;
    @BindView(R.id.splendid_relative_content_one)
    TextView splendid_content;

    @BindView(R.id.splendid_relative_iv)
    ImageView splendid_relative_iv;


    @BindView(R.id.show_relative_iv)
    ImageView show_relative_iv;
    @BindView(R.id.show_relative_title_one)
    TextView show_title;
    @BindView(R.id.show_relative_content_one)
    TextView show_content;
    @BindView(R.id.show_relative)
    RelativeLayout show_relative;
    /**
     * Placeholder images shown in place of the one-to-one and group video players when the payload
     * has no video for them.
     */
    @BindView(R.id.zhan_video)
    ImageView zhan_small;
    @BindView(R.id.zhan_group)
    ImageView zhan_group;
    /**
     * Placeholder shown when the knowledge list comes back empty.
     */
    @BindView(R.id.home_zhan_relative)
    RelativeLayout home_zhan;
    /**
     * Student-show video area, sized to 16:9 in initData.
     */
    @BindView(R.id.show_top_relative)
    RelativeLayout show_top_relative;

    /**
     * One-to-one course list; its positions index oneToOneCourses.
     */
    @BindView(R.id.home_choose_listview)
    MyListView listView;

    /**
     * Entry tiles: listen and appraisal require a login, while onetoone, group and konw open their
     * screens directly.
     */
    @BindView(R.id.home_try_listen)
    ImageView listen;

    @BindView(R.id.home_appraisal)
    ImageView appraisal;

    @BindView(R.id.home_onetoone)
    ImageView onetoone;

    @BindView(R.id.home_group_class)
    ImageView group;

    @BindView(R.id.home_small_know)
    ImageView konw;

    /**
     * Each adapter is built over the list field of the same topic, and onQueryHome refills that
     * list and calls notifyDataSetChanged.
     */
    private SplendidAdapter activityAdapter;
    private SmallKnownAdapter knowledgeAdapter;
    private CourseHomeAdapter oneToOneAdapter;
    private GroupCourseAdapter groupCourseAdapter;
    private StudentShowAdapter studentShowAdapter;


    private List<String> testTitles;
    /**
     * Module names from the latest payload's display list, used only to toggle the five section
     * containers.
     */
    private List<String> displayModules;
    private MyHomePresenter myHomePresenter;
    private Map<String, String> homeParams;
    private RequestBody homeBody;
    /**
     * The "share" preferences file holds cityName and cityCode; the editor writes both back after
     * the city picker returns.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * The ten dot views one to ten, in order. Banner i uses indicator i, so the code relies on at
     * most ten banners.
     */
    private List<ImageView> indicators;
    /**
     * Page index the auto-scroll moves to next. Each Handler tick increments it, onPageSelected
     * overwrites it, and instantiateItem reads it to pick the selected dot.
     */
    private int currentBanner;
    /**
     * Fires every 3000 ms from initData until onDestroy cancels it.
     */
    private Timer bannerTimer;
    /**
     * One inflated page per banner, or a single placeholder page when the payload has none; the
     * pager adapter's count is its size.
     */
    private List<View> bannerViews;
    private BannerPagerAdapter bannerAdapter;
    private ConfigPresenter activityPresenter;
    private BannerPresenter promotionPresenter;
    private MySmallKnownPresenter knowledgePresenter;
    /**
     * Banner beans in the same order as bannerViews; empty while the placeholder page is shown, so
     * banner clicks then do nothing.
     */
    private List<MyQueryHomeBeans.ReturnObjBean.BannerBean> banners;
    private List<MyQueryHomeBeans.ReturnObjBean.OneToOneCourseBean> oneToOneCourses;
    private List<MyQueryHomeBeans.ReturnObjBean.GroupCourseBean> groupCourses;
    /**
     * Full activity list from the payload; element 0 fills the featured card.
     */
    private List<MyQueryHomeBeans.ReturnObjBean.ActivityBean> activities;
    /**
     * activities without element 0, backing the horizontal activity strip; strip position p is
     * activities index p + 1.
     */
    private List<MyQueryHomeBeans.ReturnObjBean.ActivityBean> activityList;
    private List<MyQueryHomeBeans.ReturnObjBean.KnowledgeBean> knowledgeList;

    private Map<String, String> detailParams;
    private RequestBody detailBody;
    private RequestBody promotionBody;
    private Map<String, String> knowledgeParams;
    private Map<String, String> promotionParams;
    private ImageView bannerImage;
    /**
     * Overwritten by initData from preferences and by the city picker result; cityCode feeds
     * homeParams, featuredParams and promotionParams.
     */
    private String cityName = "北京市";
    private String cityCode = "1101100";
    private ChatParamsBody chatParams = null;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    int spareCount = 0;
    int reservedCount = 0;
    private int pendingCount = 0;

    int extraCount = 0;
    private int idleCount = 0;

    int leftoverCount = 0;
    /**
     * Student shows without the first, backing horizon_list.
     */
    private List<MyQueryHomeBeans.ReturnObjBean.StudentShowBean> studentShowList;


    int unusedCount = 0;
    /**
     * Full student-show list, passed whole to the detail and list screens.
     */
    private List<MyQueryHomeBeans.ReturnObjBean.StudentShowBean> studentShows;
    /**
     * Customer notices from the payload; only sizes 0 to 3 change the notice area.
     */
    private List<MyQueryHomeBeans.ReturnObjBean.CustHomeMsgBean> customMessages;


    /**
     * Message code that the banner Timer sends and the Handler switches on.
     */
    private final int requestNone = 1;
    private Ringtone ringtone;
    private boolean firstLoad = true;
    /**
     * Both sizes are read in initData, but only the width is used, for the 16:9 heights.
     */
    private int screenHeight;
    private int screenWidth;


    /**
     * onQueryHome sets each player up with a URL and a thumbnail, and setUserVisibleHint(false)
     * releases all of them.
     */
    @BindView(R.id.video_vcr)
    JCVideoPlayerStandard vcr;//在线课程


    @BindView(R.id.group_video_vcr)
    JCVideoPlayerStandard group_vcr;//小组课程


    @BindView(R.id.splendid_video_vcr)
    JCVideoPlayerStandard splendid_video_vcr;//精彩活动


    @BindView(R.id.video_view)
    JCVideoPlayerStandard videoView;//学生秀

    @BindView(R.id.relative_class)
    RelativeLayout relative_class;

    @BindView(R.id.group_relative_class)
    RelativeLayout group_relative_class;


    /**
     * Group course list; its positions index groupCourses.
     */
    @BindView(R.id.group_choose_listview)
    MyListView group_lv;


    /**
     * Knowledge list; its positions index knowledgeList.
     */
    @BindView(R.id.home_know_listview)
    MyListView homeLv;

    /**
     * "More" links: more and splendid_more open the same list screen with type 0 or 1, and
     * group_more, one_more and relativeLayout each open their own screen.
     */
    @BindView(R.id.one_more)
    RelativeLayout more;
    @BindView(R.id.splendid_one_more)
    RelativeLayout splendid_more;

    @BindView(R.id.group_one_more)
    RelativeLayout group_more;

    /**
     * Horizontal activity strip backed by activityList.
     */
    @BindView(R.id.splendid_horizon_list)
    HorizontalListView splendid_lv;


    /**
     * Banner indicator dots, collected into indicators in the order one to ten.
     */
    @BindView(R.id.six)
    ImageView six;
    @BindView(R.id.seven)
    ImageView seven;
    @BindView(R.id.eight)
    ImageView eight;
    @BindView(R.id.nine)
    ImageView nine;
    @BindView(R.id.ten)
    ImageView ten;
    @BindView(R.id.five)
    ImageView five;


    /**
     * Video boxes that initData resizes to 16:9.
     */
    @BindView(R.id.group_relative_one)
    RelativeLayout group_relative_one;

    @BindView(R.id.one_relative_one)
    RelativeLayout one_relative_one;

    @BindView(R.id.two)
    ImageView two;

    @BindView(R.id.three)
    ImageView three;

    @BindView(R.id.four)
    ImageView four;

    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.relative2)
    RelativeLayout relative2;
    /**
     * Snapshot of the login preferences. custId and isLogin are read from it, and a missing custId
     * becomes the string "null" when appended to "" for the request maps.
     */
    private Map<String, ?> loginInfo;
    private CourseTeamPresenter coursePresenter;

    @BindView(R.id.fragment_relative)
    RelativeLayout fragment_relative;
    private RequestBody featuredBody;

    private Map<String, String> featuredParams;
    /**
     * Intro page URL from the latest payload; the group tile opens it only when it is non-empty.
     */
    private String introUrl;

    /**
     * Separate login request codes for the appraisal and listen tiles; onActivityResult reloads
     * the login snapshot for either one.
     */
    private final int requestLoginHome = 990;
    private final int requestLoginActivity = 991;
    @BindView(R.id.one_one_more)
    RelativeLayout one_more;

    @BindView(R.id.room_one_more)
    RelativeLayout relativeLayout;
    // 首页轮播图自动翻页
    private Handler customMessages2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the Handler's looper, so the Timer thread sends a message here instead of
            // touching the ViewPager itself.
            switch (msg.what) {

                case requestNone:
                    // Example with three banners: currentBanner goes from 2 to 3, and 3 % 3 is 0,
                    // so the loop calls setCurrentItem(0, false) and the pager snaps back to the
                    // first page without animation; onPageSelected then sets currentBanner to 0.
                    // With one banner every tick takes the 0 case and the page stays put.
                    currentBanner++;
                    home_viewpager.setCurrentItem(currentBanner);
                    for (int i = 0; i < bannerViews.size(); i++) {
                        // On a wrap no dot is changed here, and onPageSelected for page 0 selects
                        // the first dot. Otherwise dot currentBanner % size is selected and every
                        // other dot up to the page count is cleared.
                        if (currentBanner % bannerViews.size() == 0) {
                            home_viewpager.setCurrentItem(0, false);
                        } else if (i == currentBanner % bannerViews.size()) {
                            indicators.get(i).setSelected(true);
                        } else {
                            indicators.get(i).setSelected(false);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * 按当前城市重新请求首页推荐课程
     */
    private void requestFeatured() {
        // Serializes featuredParams to a JSON body and sends it through coursePresenter. Needs
        // initData to have run, because featuredParams and coursePresenter are created there.
        featuredBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(featuredParams));
        Log.d("9999", "精选所穿的值===============" + featuredParams.toString());
        coursePresenter.requestCourseTeams(featuredBody);
    }

    /**
     * Converts dp to pixels with rounding: at density 3, 24 dp gives 24 * 3 + 0.5 = 72.5, which
     * truncates to 72.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * BaseFragment's presenter hook. It returns the EmptyPresenter from createPresenter2, while
     * the real requests go through the presenters built in initData.
     */
    @Override
    public BasePresenter createPresenter() {
        return createPresenter2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
    }

    /**
     * Sets up the whole screen in one pass: restores the city, sizes the video boxes, builds the
     * request maps and presenters, sends the first home request, wires the adapters and clicks,
     * and starts the banner timer. It writes straight into the bound views, so view binding must
     * already be done.
     */
    @Override
    protected void initData() {
        displayModules = new ArrayList<>();
        // The city persists in the "share" preferences file under the keys cityName and cityCode,
        // the same keys the picker result writes.
        prefs = getActivity().getSharedPreferences("share", Context.MODE_PRIVATE);
        cityName = prefs.getString("cityName", "北京市");
        cityCode = prefs.getString("cityCode", "110100");
        tvHomeToolbarPos.setText(cityName);
        prefsEditor = prefs.edit();
        banners = new ArrayList<>();
        customMessages = new ArrayList<>();
        activities = new ArrayList<>();
        activityList = new ArrayList<>();
        studentShows = new ArrayList<>();
        studentShowList = new ArrayList<>();
        // firstLoad starts true and turns false only here. Before initData has run, setUserVisibleHint(true) skips
        // the reload, and homeParams and myHomePresenter are still null at that point.
        firstLoad = false;
        // Reads every key in the "login" preferences as a map.
        loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
        mScrollView.smoothScrollTo(0, 0);
        show_relative.setVisibility(View.GONE);
        oneToone_relative.setVisibility(View.GONE);
        homegroup_relative.setVisibility(View.GONE);
        splendid_relative.setVisibility(View.GONE);
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) show_top_relative.getLayoutParams();
        // Makes a 16:9 box across the width minus 24 dp of margins. Example: a width of 1080 px at
        // density 3 gives (1080 - 72) / 16 = 63 with integer division, times 9 = 567 px. Dividing
        // before multiplying drops the remainder, so the height can fall about 8 px short of exact
        // 16:9.
        params.height = ((screenWidth - dp2px(getContext(), 24)) / 16) * 9;
        show_top_relative.setLayoutParams(params);

        // Same 16:9 formula for the other video boxes. Each cast must match the parent layout type
        // of its view, LinearLayout or RelativeLayout, or getLayoutParams cannot be cast.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) relative2.getLayoutParams();
        params2.height = ((screenWidth - dp2px(getContext(), 24)) / 16) * 9;
        relative2.setLayoutParams(params2);


        RelativeLayout.LayoutParams rparams = (RelativeLayout.LayoutParams) one_relative_one.getLayoutParams();
        rparams.height = ((screenWidth - dp2px(getContext(), 24)) / 16) * 9;
        one_relative_one.setLayoutParams(rparams);


        RelativeLayout.LayoutParams r2params = (RelativeLayout.LayoutParams) group_relative_one.getLayoutParams();
        r2params.height = ((screenWidth - dp2px(getContext(), 24)) / 16) * 9;
        group_relative_one.setLayoutParams(r2params);

        LinearLayout.LayoutParams r1params = (LinearLayout.LayoutParams) splendid_relative_one.getLayoutParams();
        r1params.height = ((screenWidth - dp2px(getContext(), 24)) / 16) * 9;
        Log.d("9999", "高度-----------" + ((screenWidth - dp2px(getContext(), 24)) / 16) * 9);
        splendid_relative_one.setLayoutParams(r1params);


        LinearLayout.LayoutParams r2params_g = (LinearLayout.LayoutParams) splendid_relative_two.getLayoutParams();
        r2params_g.height = ((screenWidth - dp2px(getContext(), 24)) / 16) * 9;
        Log.d("9999", "高度-----------" + ((screenWidth - dp2px(getContext(), 24)) / 16) * 9);
        splendid_relative_two.setLayoutParams(r2params_g);


        //首页参数
        homeParams = new HashMap<>();
        // cityCode and custId are rewritten before each later home request; origin stays fixed.
        homeParams.put("cityCode", cityCode);
        homeParams.put("custId", loginInfo.get("custId") + "");
        homeParams.put("origin", "002002");
        // Every home request in this class goes through loadHome on this presenter, which is
        // handed this fragment.
        myHomePresenter = new MyHomePresenter(this);

        // The body is the map as JSON, posted with a UTF-8 JSON media type. RequestBody captures
        // the string when it is created, so onRefresh and setUserVisibleHint rebuild it after
        // changing the map.
        homeBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(homeParams));
        Log.d("9999", "首页所穿的值===============" + homeParams.toString());
        myHomePresenter.loadHome(homeBody);

        Uri.parse("http://cdn.example/222.mp4");
        testTitles = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            testTitles.add("测试" + i + "");
        }
        // horizon_list is backed by studentShowList, the shows after the first, and its taps go to
        // onItemClick.
        studentShowAdapter = new StudentShowAdapter(studentShowList, getContext());
        horizon_list.setAdapter(studentShowAdapter);
        horizon_list.setOnItemClickListener(this);
        horizon_list.setFocusable(false);

        // The activity strip is backed by activityList, the activities after the first.
        activityAdapter = new SplendidAdapter(activityList, getContext());
        splendid_lv.setAdapter(activityAdapter);
        splendid_lv.setFocusable(false);
        splendid_lv.setOnItemClickListener(this);

        //首页精彩活动跳转H5跳转
        splendid_relative_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIterator = new Intent(getActivity(), MyHtmlActivity.class);
                mainIterator.putExtra("h5", activities.get(0).getH5Url());
                mainIterator.putExtra("title", activities.get(0).getTitle());
                startActivity(mainIterator);
            }
        });

        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);


        detailParams = new HashMap<>();
        detailParams.put("custId", loginInfo.get("custId") + "");
        detailParams.put("origin", "002002");
        detailParams.put("detailId", "D1");
        activityPresenter = new ConfigPresenter(this);
        detailBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(detailParams));
        Log.d("9999", "精选所穿的值===============" + detailParams.toString());

        // Pull-to-refresh calls onRefresh on this fragment.
        swipe_layou.setOnRefreshListener(this);
        //推荐团队

        featuredParams = new HashMap<>();
        oneToOneCourses = new ArrayList<>();
        groupCourses = new ArrayList<>();
        // Asks for the first page of five home-displayed items for the city; the city picker
        // updates cityCode here and resends through requestFeatured.
        featuredParams.put("classify", "022001");
        featuredParams.put("pageNo", "1");
        featuredParams.put("pageSize", "5");
        featuredParams.put("origin", "002002");
        featuredParams.put("homepageDisplay", "1");
        featuredParams.put("cityCode", cityCode);
        coursePresenter = new CourseTeamPresenter(this);
        featuredBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(featuredParams));
        Log.d("9999", "精选所穿的值===============" + featuredParams.toString());
        // The course lists are backed by oneToOneCourses and groupCourses, which onItemClick
        // indexes by position.
        oneToOneAdapter = new CourseHomeAdapter(oneToOneCourses, getContext());
        listView.setAdapter(oneToOneAdapter);
        listView.setFocusable(false);

        listView.setOnItemClickListener(this);

        groupCourseAdapter = new GroupCourseAdapter(groupCourses, getContext());
        group_lv.setAdapter(groupCourseAdapter);
        group_lv.setFocusable(false);
        group_lv.setOnItemClickListener(this);


        knowledgeList = new ArrayList<>();
        knowledgeParams = new HashMap<>();

        knowledgePresenter = new MySmallKnownPresenter(this);

        knowledgeAdapter = new SmallKnownAdapter(knowledgeList, getContext());
        homeLv.setAdapter(knowledgeAdapter);
        homeLv.setFocusable(false);
        homeLv.setOnItemClickListener(this);


        promotionParams = new HashMap<>();
        bannerViews = new ArrayList<>();

        // The order of this list sets which dot belongs to which banner index.
        indicators = new ArrayList<>();
        indicators.add(one);
        indicators.add(two);
        indicators.add(three);
        indicators.add(four);
        indicators.add(five);
        indicators.add(six);
        indicators.add(seven);
        indicators.add(eight);
        indicators.add(nine);
        indicators.add(ten);

//发送给首页banner数据
        promotionParams.put("promotionType", "021001");
        promotionParams.put("origin", "002002");
        promotionParams.put("cityCode", cityCode);
        fragmentManager = getActivity().getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(new HomeFragment(), "home");
        fragmentTransaction.add(new CourseFragment(), "course");
        // The timer starts here, after bannerViews and indicators exist, because its first tick
        // fires with no delay and the Handler reads both lists. It then posts requestNone every
        // 3000 ms.
        bannerTimer = new Timer();
        /***
         * 首页大广告轮播条
         */
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Only the what value of this Message is used; sendEmptyMessage posts a new
                // message carrying that code.
                Message msg = Message.obtain();
                msg.what = requestNone;
                customMessages2.sendEmptyMessage(msg.what);
            }
        }, 0, 3000);

        // room_one_more opens the knowledge list screen, like the konw tile.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIterator = new Intent(getActivity(), MySmallKnownActivity.class);
                startActivity(mainIterator);
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到学生秀
                Intent mainIterator = new Intent(getActivity(), MyStudentShowActivity.class);
                // Passes the whole studentShows list, including the featured first show, with type
                // 0 for student shows; splendid_more uses type 1 with activities.
                mainIterator.putExtra("showList", (Serializable) studentShows);
                mainIterator.putExtra("type", "0");
                startActivity(mainIterator);
            }
        });
        splendid_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到精彩活动
                Intent mainIterator = new Intent(getActivity(), MyStudentShowActivity.class);
                mainIterator.putExtra("type", "1");
                mainIterator.putExtra("showList", (Serializable) activities);
                startActivity(mainIterator);
            }
        });

        //跳转到总介绍界面
        group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // introUrl is null until the first payload arrives, and TextUtils.isEmpty treats
                // null and "" alike, so taps before then, or with no intro URL, do nothing.
                if (!TextUtils.isEmpty(introUrl)) {
                    Intent mainIterator = new Intent(getActivity(), MyIntroduceActivity.class);
                    mainIterator.putExtra("webUrl", introUrl);
                    startActivity(mainIterator);
                }

            }
        });

        onetoone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIterator = new Intent(getActivity(), MyClassActivity.class);
                startActivity(mainIterator);
            }
        });
        konw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIterator = new Intent(getActivity(), MySmallKnownActivity.class);
                startActivity(mainIterator);
            }
        });
        listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // loginInfo is a snapshot. It is refreshed only in initData, onRefresh, setUserVisibleHint(true)
                // and onActivityResult, so a login made elsewhere shows up only after one of those
                // runs.
                if ("1".equals(loginInfo.get("isLogin"))) {
                    Intent mainIterator = new Intent(getActivity(), MyTryListenActivity.class);
                    startActivity(mainIterator);
                } else {

                    // This branch also covers a missing isLogin key, since "1".equals(null) is
                    // false. After a successful login onActivityResult only reloads the snapshot,
                    // so the user taps again to open the trial screen.
                    Intent mainIterator = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(mainIterator, requestLoginActivity);
                }

            }
        });
        appraisal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same login check as listen; requestLoginHome marks this tile's login round trip.
                if ("1".equals(loginInfo.get("isLogin"))) {
                    Intent mainIterator = new Intent(getActivity(), MyHomeMemberActivity.class);
                    mainIterator.putExtra("onetoone", 1);
                    startActivity(mainIterator);
                } else {

                    Intent mainIterator = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(mainIterator, requestLoginHome);
                }
            }
        });

        city_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is the one onActivityResult treats as the city picker; the
                // current name and code go along as extras.
                Intent mainIterator = new Intent(getContext(), PositionActivity.class);
                mainIterator.putExtra("cityName", cityName);
                mainIterator.putExtra("cityCode", cityCode);
                startActivityForResult(mainIterator, 0);
            }
        });
        homeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
            }
        });
        one_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到一对一课程
                Intent mainIterator = new Intent(getActivity(), MyOneToOneActivity.class);
                startActivity(mainIterator);
            }
        });
        group_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到小课堂
                Intent mainIterator = new Intent(getActivity(), MySmallGroupActivity.class);
                startActivity(mainIterator);
            }
        });

    }

    /**
     * Creates the EmptyPresenter and keeps it in homePresenter.
     */
    public EmptyPresenter createPresenter2() {
        homePresenter = new EmptyPresenter();
        return homePresenter;
    }

    /**
     * Rereads the login snapshot, writes the current cityCode and custId into homeParams, rebuilds
     * the body and resends it; the spinner stays on until onQueryHome turns it off. Needs initData
     * to have run, because homeParams and myHomePresenter are created there.
     */
    @Override
    public void onRefresh() {
        loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
        homeParams.put("cityCode", cityCode);
        homeParams.put("custId", loginInfo.get("custId") + "");
        homeBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(homeParams));
        Log.d("9999", "首页所穿的值===============" + homeParams.toString());
        myHomePresenter.loadHome(homeBody);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // City picker round trip; any result other than RESULT_OK leaves the city state unchanged.
        if (requestCode == 0) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The cityCode field is updated here. Later refreshes and setUserVisibleHint(true) copy it into
                    // homeParams, so the home request follows the new city on its next send.
                    cityName = data.getStringExtra("now_city");
                    cityCode = data.getStringExtra("cityCode");
                    tvHomeToolbarPos.setText(cityName);
                    // The new code goes to promotionParams, the preferences and featuredParams.
                    promotionParams.put("cityCode", data.getStringExtra("cityCode"));
                    prefsEditor.putString("cityName", cityName);
                    prefsEditor.putString("cityCode", data.getStringExtra("cityCode"));
                    // commit writes the preferences synchronously, before the requests below are
                    // sent.
                    prefsEditor.commit();
                    featuredParams.put("cityCode", data.getStringExtra("cityCode"));
                    Log.d("9999", data.getStringExtra("now_city") + "城市编码+++++++" + data.getStringExtra("cityCode"));
                    // Resends the featured-course request, then builds a new BannerPresenter and
                    // sends the banner request; onBannerPic in this class only logs its argument.
                    requestFeatured();
                    promotionPresenter = new BannerPresenter(this);
                    promotionBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(promotionParams));
                    promotionPresenter.loadBanner(promotionBody);
                    break;
            }
        }

        // Both login flows only reread the login snapshot after the login screen returns
        // Constants.StatusCode.SUCCESS. Other result codes leave loginInfo as it was.
        if (requestCode == requestLoginHome && resultCode == Constants.StatusCode.SUCCESS) {
            loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
        } else if (requestCode == requestLoginActivity && resultCode == Constants.StatusCode.SUCCESS) {
            loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
        }
    }

    /**
     * Featured-course responses are not used here; the course lists are filled from the home
     * payload.
     */
    @Override
    public void onCourseTeam(CourseTeamBeans courseTeamBeans) {

    }

    /**
     * Only logs; the banners on screen come from the home payload in onQueryHome.
     */
    @Override
    public void onBannerPic(MyBannerPicBeans myBannerPicBeans) {
        Log.d("9999", "首页加载banner图============" + myBannerPicBeans.toString());

    }

    /**
     * Applies one home payload to every section in turn. The body sits in a try whose catch does
     * nothing, so an exception stops processing at that step and leaves the later sections as the
     * previous payload left them.
     */
    @Override
    public void onQueryHome(MyQueryHomeBeans myQueryHomeBeans) {
        Log.d("9999", "onQueryHome" + myQueryHomeBeans.toString());
        try {
            swipe_layou.setRefreshing(false);
            displayModules.clear();
            // Collects module names; each section container is visible only when its name,
            // studentShow, oneToOne, knowledge, group or activity, appears.
            for (int i = 0; i < myQueryHomeBeans.getReturnObj().getIsDisplay().size(); i++) {
                Log.d("9999", "首页数据---------------" + myQueryHomeBeans.getReturnObj().getIsDisplay().get(i).getModule());
                displayModules.add(myQueryHomeBeans.getReturnObj().getIsDisplay().get(i).getModule());
            }
            if (displayModules.contains("studentShow")) {
                show_linear.setVisibility(View.VISIBLE);
            } else {
                show_linear.setVisibility(View.GONE);
            }
            if (displayModules.contains("oneToOne")) {
                small_linear.setVisibility(View.VISIBLE);
            } else {
                small_linear.setVisibility(View.GONE);
            }
            if (displayModules.contains("knowledge")) {
                room_linear.setVisibility(View.VISIBLE);
            } else {
                room_linear.setVisibility(View.GONE);
            }
            if (displayModules.contains("group")) {
                group_linear.setVisibility(View.VISIBLE);
            } else {
                group_linear.setVisibility(View.GONE);
            }
            if (displayModules.contains("activity")) {
                splendid_linear.setVisibility(View.VISIBLE);
            } else {
                splendid_linear.setVisibility(View.GONE);
            }

            // bannerViews and banners are rebuilt from scratch for each payload, and every dot is
            // hidden before the matching ones are shown again.
            bannerViews.clear();
            banners.clear();
            banners.addAll(myQueryHomeBeans.getReturnObj().getBanner());
            introUrl = myQueryHomeBeans.getReturnObj().getYdjs();
            Log.d("9999", "首页的HTML5--------------" + introUrl);
            for (int i = 0; i < indicators.size(); i++) {
                indicators.get(i).setVisibility(View.GONE);
            }
            // No banners: one placeholder page with the bundled banner drawable and no dots, while
            // banners stays empty so clicks on it do nothing.
            if (myQueryHomeBeans.getReturnObj().getBanner().size() == 0) {

                View view = getActivity().getLayoutInflater().inflate(R.layout.pic_view, null);
                bannerImage = (ImageView) view.findViewById(R.id.pic_view_one);
                Glide.with(getActivity()).load(R.drawable.banner).into(bannerImage);
                bannerViews.add(view);


            } else {
                for (int i = 0; i < myQueryHomeBeans.getReturnObj().getBanner().size(); i++) {
                    View view = getActivity().getLayoutInflater().inflate(R.layout.pic_view, null);
                    bannerImage = (ImageView) view.findViewById(R.id.pic_view_one);
                    Glide.with(getActivity()).load(myQueryHomeBeans.getReturnObj().getBanner().get(i).getImg()).into(bannerImage);
                    bannerViews.add(view);
                    // Dot i is shown for banner i; for example, three banners show dots one to
                    // three and the other seven stay hidden.
                    indicators.get(i).setVisibility(View.VISIBLE);
                }

            }

            // A single page hides its only dot, which covers the one-banner case; the placeholder
            // page never had a dot shown.
            if (1 == bannerViews.size()) {
                indicators.get(0).setVisibility(View.GONE);
            }
            Log.d("9999", bannerViews.size() + "banner图片数量");

            // A new adapter for each payload makes the pager rebuild its pages from the new
            // bannerViews.
            bannerAdapter = new BannerPagerAdapter();


            home_viewpager.setAdapter(bannerAdapter);
            //onPageChangeListener是信息的监听事件，正常要销毁的
            home_viewpager.addOnPageChangeListener(this);

            Log.d("9999", "首页返回的数据展示--------------" + myQueryHomeBeans.getStatusCode());

            // A one-to-one video swaps the placeholder image for the player, and its title fills
            // both text views.
            if (myQueryHomeBeans.getReturnObj().getOneToOneVedio() != null) {
                zhan_small.setVisibility(View.GONE);
                vcr.setVisibility(View.VISIBLE);
                oneToone_title.setText(myQueryHomeBeans.getReturnObj().getOneToOneVedio().getTitle());
                oneToone_content.setText(myQueryHomeBeans.getReturnObj().getOneToOneVedio().getTitle());
                vcr.setUp(myQueryHomeBeans.getReturnObj().getOneToOneVedio().getVedioUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
                Glide.with(getContext()).load(myQueryHomeBeans.getReturnObj().getOneToOneVedio().getImg()).placeholder(getResources().getDrawable(R.drawable.no_video)).into(vcr.thumbImageView);
            } else {
                vcr.setVisibility(View.GONE);
                zhan_small.setVisibility(View.VISIBLE);

            }
            vcr.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


            // Cleared every time; refilled, and the adapter notified, only when the payload
            // carries the list.
            oneToOneCourses.clear();
            if (myQueryHomeBeans.getReturnObj().getOneToOneCourse() != null) {
                oneToOneCourses.addAll(myQueryHomeBeans.getReturnObj().getOneToOneCourse());
                oneToOneAdapter.notifyDataSetChanged();
            }
            // No one-to-one courses hides relative_class.
            if (oneToOneCourses.size() == 0) {
                relative_class.setVisibility(View.GONE);
            } else {
                relative_class.setVisibility(View.VISIBLE);

            }

            // Same pattern as the one-to-one video: the player replaces the placeholder only when
            // a group video is present.
            if (myQueryHomeBeans.getReturnObj().getGroupVedio() != null) {
                group_vcr.setVisibility(View.VISIBLE);
                zhan_group.setVisibility(View.GONE);
                homegroup_title.setText(myQueryHomeBeans.getReturnObj().getGroupVedio().getTitle());
                homegroup_content.setText(myQueryHomeBeans.getReturnObj().getGroupVedio().getTitle());
                group_vcr.setUp(myQueryHomeBeans.getReturnObj().getGroupVedio().getVedioUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
                group_vcr.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(myQueryHomeBeans.getReturnObj().getGroupVedio().getImg()).placeholder(getResources().getDrawable(R.drawable.no_video)).into(group_vcr.thumbImageView);
            } else {
                group_vcr.setVisibility(View.GONE);
                zhan_group.setVisibility(View.VISIBLE);
            }

            groupCourses.clear();
            if (myQueryHomeBeans.getReturnObj().getGroupCourse() != null) {
                groupCourses.addAll(myQueryHomeBeans.getReturnObj().getGroupCourse());
                groupCourseAdapter.notifyDataSetChanged();
            }
            if (groupCourses.size() == 0) {
                group_relative_class.setVisibility(View.GONE);
            } else {
                group_relative_class.setVisibility(View.VISIBLE);
            }


            // An empty knowledge list shows the home_zhan placeholder instead of nothing.
            knowledgeList.clear();
            if (myQueryHomeBeans.getReturnObj().getKnowledge() != null) {
                knowledgeList.addAll(myQueryHomeBeans.getReturnObj().getKnowledge());
                knowledgeAdapter.notifyDataSetChanged();
            }
            if (knowledgeList.size() == 0) {
                home_zhan.setVisibility(View.VISIBLE);
            } else {
                home_zhan.setVisibility(View.GONE);
            }

            // Both activity lists are cleared first; if the payload has no activity list at all,
            // the featured card and the strip keep their earlier visibility.
            activities.clear();
            activityList.clear();
            if (myQueryHomeBeans.getReturnObj().getActivity() != null) {
                Log.d("9999", "精彩活动的数据个数-----------------" + myQueryHomeBeans.getReturnObj().getActivity().size());
                activities.addAll(myQueryHomeBeans.getReturnObj().getActivity());

                // The first activity picks the card: a non-blank video URL shows the video card,
                // otherwise a non-blank H5 URL shows the H5 card. With neither, both cards keep
                // their earlier visibility.
                if (activities.size() > 0) {
                    if (!StringUtils.isBlank(activities.get(0).getVedioUrl())) {
                        splendid_relative_one.setVisibility(View.VISIBLE);
                        splendid_relative_two.setVisibility(View.GONE);
                        splendid_title.setText(activities.get(0).getTitle());
                        splendid_content.setText(activities.get(0).getBreif());
                        splendid_video_vcr.setUp(activities.get(0).getVedioUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
                        Glide.with(getContext()).load(activities.get(0).getImg()).into(splendid_video_vcr.thumbImageView);
                        splendid_video_vcr.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else if (!StringUtils.isBlank(activities.get(0).getH5Url())) {
                        splendid_relative_one.setVisibility(View.GONE);
                        splendid_relative_two.setVisibility(View.VISIBLE);
                        splendid_tv.setText(activities.get(0).getTitle());
                        Glide.with(getContext()).load(activities.get(0).getImg()).into(splendid_iv);
                    }

                }
                // Example: five activities put indices 1 to 4 into activityList at positions 0 to
                // 3, while a single activity leaves the list empty and hides the strip.
                for (int i = 1; i < activities.size(); i++) {
                    activityList.add(activities.get(i));
                }
                if (activityList.size() == 0) {
                    splendid_lv.setVisibility(View.GONE);
                } else {
                    splendid_lv.setVisibility(View.VISIBLE);
                }
                activityAdapter.notifyDataSetChanged();
            }


            // addAll throws on a null list, and the catch then skips the notice and student-show
            // steps.
            customMessages.clear();
            customMessages.addAll(myQueryHomeBeans.getReturnObj().getCustHomeMsg());

            // Zero hides the notice area, and one, two or three shows the matching layout. Larger
            // counts match no branch and leave the area as it was.
            if (customMessages.size() == 0) {
                fragment_relative.setVisibility(View.GONE);
                fragment_two.setVisibility(View.GONE);

            } else if (customMessages.size() == 3) {
                fragment_relative.setVisibility(View.VISIBLE);
                fragment_two.setVisibility(View.VISIBLE);
                inform_one.setVisibility(View.GONE);
                inform_two.setVisibility(View.GONE);
                inform_three.setVisibility(View.VISIBLE);
                three_one_time.setText(customMessages.get(0).getTime());
                three_one_name.setText(customMessages.get(0).getContent());
                three_one_class.setText(customMessages.get(0).getTypeName());
                three_two_time.setText(customMessages.get(1).getTime());
                three_two_name.setText(customMessages.get(1).getContent());
                three_two_class.setText(customMessages.get(1).getTypeName());
                three_three_time.setText(customMessages.get(2).getTime());
                three_three_name.setText(customMessages.get(2).getContent());
                three_three_class.setText(customMessages.get(2).getTypeName());
            } else if (customMessages.size() == 2) {
                fragment_relative.setVisibility(View.VISIBLE);
                fragment_two.setVisibility(View.VISIBLE);
                inform_one.setVisibility(View.GONE);
                inform_two.setVisibility(View.VISIBLE);
                inform_three.setVisibility(View.GONE);
                two_bell_class_two.setText(customMessages.get(0).getTypeName());
                two_bell_name_two.setText(customMessages.get(0).getContent());
                two_bell_time_two.setText(customMessages.get(0).getTime());
                two_bell_class_three.setText(customMessages.get(1).getTypeName());
                two_bell_name_three.setText(customMessages.get(1).getContent());
                two_bell_time_three.setText(customMessages.get(1).getTime());


            } else if (customMessages.size() == 1) {
                fragment_relative.setVisibility(View.VISIBLE);
                fragment_two.setVisibility(View.VISIBLE);
                inform_one.setVisibility(View.VISIBLE);
                inform_two.setVisibility(View.GONE);
                inform_three.setVisibility(View.GONE);
                one_bell_name_three.setText(customMessages.get(0).getContent());
                one_bell_class_three.setText(customMessages.get(0).getTypeName());
                one_bell_time_three.setText(customMessages.get(0).getTime());

            }
            // The first show goes to videoView and the rest to horizon_list, so four shows give
            // three strip items. An empty list hides the strip, then get(0) throws and the catch
            // ends the method there.
            studentShows.clear();
            studentShowList.clear();
            studentShows.addAll(myQueryHomeBeans.getReturnObj().getStudentShow());
            for (int i = 1; i < studentShows.size(); i++) {
                studentShowList.add(studentShows.get(i));
            }
            if (studentShowList.size() == 0) {
                horizon_list.setVisibility(View.GONE);

            } else {
                horizon_list.setVisibility(View.VISIBLE);

            }


            // The featured show's player, title, brief and center-cropped thumbnail all come from
            // element 0.
            videoView.setUp(studentShows.get(0).getVedioUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
            show_title.setText(studentShows.get(0).getTitle());
            show_content.setText(studentShows.get(0).getBreif());
            Glide.with(getContext()).load(studentShows.get(0).getImg()).into(videoView.thumbImageView);
            videoView.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (Exception e) {
        }

    }

    /**
     * Only logs; the knowledge list is filled from the home payload.
     */
    @Override
    public void showSmallKnown(MySmallKnownBeans mySmallKnownBeans) {
        Log.d("9999", mySmallKnownBeans.toString());
    }

    /**
     * Shows the message carried in the response's return object as a short toast.
     */
    @Override
    public void onTryToListen(TryToListenBeans tryToListenBeans) {
        Log.d("9999", "创建试听课==============" + tryToListenBeans.toString());
        Toast.makeText(getActivity(), tryToListenBeans.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the error text as a short toast.
     */
    @Override
    public void onCourseTeamError(String errorText) {

        Toast.makeText(getContext(), errorText, Toast.LENGTH_SHORT).show();
    }

    /**
     * When visible after initData, it rereads the login snapshot, updates homeParams and resends
     * the home request, so each return to visibility shows fresh data. When hidden, it releases
     * every video player so none keeps playing off screen.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            if (!firstLoad) {
                loginInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
                homeParams.put("cityCode", cityCode);
                homeParams.put("custId", loginInfo.get("custId") + "");
                homeBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(homeParams));
                Log.d("9999", "首页所穿的值===============" + homeParams.toString());
                myHomePresenter.loadHome(homeBody);
            }
        } else {
            Log.d("9999", "隐藏了------------------");
            JCVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * One handler for all five lists, chosen by the list's view id; position indexes the list that
     * backs that view.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.home_choose_listview:

                Intent mainIterator = new Intent(getActivity(), CourseDetailsActivity.class);
                // Course taps send the id, small image, category, goods style, goods number and
                // star count to the course detail screen.
                final String course02002 = oneToOneCourses.get(position).getId();
                final String imgUrl = oneToOneCourses.get(position).getMinImg();
                mainIterator.putExtra("str", course02002);
                mainIterator.putExtra("pic", imgUrl);
                mainIterator.putExtra("categoryId", oneToOneCourses.get(position).getCategoryId());
                mainIterator.putExtra("goodsStyle", oneToOneCourses.get(position).getGoodsStyle());
                Log.d("9999", "点击事件==========" + oneToOneCourses.get(position).getCategoryId());
                mainIterator.putExtra("number", oneToOneCourses.get(position).getGoodsNo());
                mainIterator.putExtra("startNum", oneToOneCourses.get(position).getStarNum());
                startActivity(mainIterator);
                break;
            case R.id.group_choose_listview:

                Intent mainIterator2 = new Intent(getActivity(), CourseDetailsActivity.class);
                final String course022003 = groupCourses.get(position).getId();
                final String imgUrl2 = groupCourses.get(position).getMinImg();
                mainIterator2.putExtra("str", course022003);
                mainIterator2.putExtra("pic", imgUrl2);
                mainIterator2.putExtra("categoryId", groupCourses.get(position).getCategoryId());
                mainIterator2.putExtra("goodsStyle", groupCourses.get(position).getGoodsStyle());
                mainIterator2.putExtra("number", groupCourses.get(position).getGoodsNo());
                mainIterator2.putExtra("startNum", groupCourses.get(position).getStarNum());
                startActivity(mainIterator2);
                break;
            case R.id.splendid_horizon_list:
                // This branch has its own try, so an error while building the intent is swallowed
                // and the tap does nothing.
                try {
                    Log.d("9999", "点击了------------" + position + activityList.get(position).getVedioUrl() + activityList.get(position).getH5Url());
                    // A video URL wins over an H5 URL, and with neither the tap does nothing.
                    // position counts within activityList, so it is one below the item's index in
                    // the activities list sent as showList; position 0 is activities element 1.
                    if (!StringUtils.isBlank(activityList.get(position).getVedioUrl())) {
                        Log.d("9999", "视屏-----------------" + activityList.get(position).getVedioUrl());
                        Intent mainIterator3 = new Intent(getActivity(), MyShowDetailsActivity.class);
                        mainIterator3.putExtra("video", activityList.get(position).getVedioUrl());
                        mainIterator3.putExtra("h5", activityList.get(position).getH5Url());
                        mainIterator3.putExtra("content", activityList.get(position).getBreif());
                        mainIterator3.putExtra("title", activityList.get(position).getTitle());
                        mainIterator3.putExtra("iv", activityList.get(position).getImg());
                        mainIterator3.putExtra("type", "1");
                        mainIterator3.putExtra("position", position);
                        mainIterator3.putExtra("showList", (Serializable) activities);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("activity", activityList.get(position));
                        mainIterator3.putExtras(bundle);
                        startActivity(mainIterator3);

                    } else if (!StringUtils.isBlank(activityList.get(position).getH5Url())) {
                        Log.d("9999", "h5-----------------" + activityList.get(position).getH5Url());
                        Intent mainIterator3 = new Intent(getActivity(), MyHtmlActivity.class);
                        mainIterator3.putExtra("h5", activityList.get(position).getH5Url());
                        mainIterator3.putExtra("title", activityList.get(position).getTitle());
                        startActivity(mainIterator3);

                    }
                } catch (Exception e) {

                }
                break;
            case R.id.home_know_listview:

                // Opens the detail screen only for items whose getH5Url is non-null; the screen
                // gets the knowledge id and getH5UrlNew.
                if (knowledgeList.get(position).getH5Url() != null) {
                    Intent mainIterator4 = new Intent(getActivity(), MyKnowDetailsActivity.class);
                    mainIterator4.putExtra("number", knowledgeList.get(position).getKnowledgeId());
                    mainIterator4.putExtra("web", knowledgeList.get(position).getH5UrlNew());
                    startActivity(mainIterator4);
                }
                break;
            case R.id.horizon_list:

                // Same offset as the activities: strip position 0 is element 1 of the studentShows
                // list sent as showList, and the tapped bean also goes into the bundle under
                // showBeen.
                Intent mainIterator5 = new Intent(getActivity(), MyShowDetailsActivity.class);
                mainIterator5.putExtra("video", studentShowList.get(position).getVedioUrl());
                mainIterator5.putExtra("content", studentShowList.get(position).getBreif());
                mainIterator5.putExtra("title", studentShowList.get(position).getTitle());
                mainIterator5.putExtra("iv", studentShowList.get(position).getImg());
                mainIterator5.putExtra("type", "0");
                mainIterator5.putExtra("position", position);
                mainIterator5.putExtra("showList", (Serializable) studentShows);
                Bundle bundle = new Bundle();
                bundle.putSerializable("showBeen", studentShowList.get(position));
                mainIterator5.putExtras(bundle);
                startActivity(mainIterator5);
                break;

        }

    }

    /**
     * Plays the ringtone only for messages not sent by this user, and only when ringtone has been
     * set.
     */
    @Override
    public void onChatMsg(boolean fromSelf, String sender, String receiver, String content, String params, long ts) {
        if (ringtone != null && !fromSelf) {
            ringtone.play();
        }
    }

    /**
     * These chat callbacks take no action here.
     */
    @Override
    public void onClickMatchedStr(final String str, String type) {


    }

    @Override
    public void onClickShowGoods(int showMode, int clickPosition, String title, String img, String url, String subtitle, String displayText, String sessionId) {

    }

    @Override
    public void onClickUrlorEmailorNumber(int type, String value) {

    }

    @Override
    public void onUnReadMsg(String unReadQueueTime, String csrId, String csrName, String csrGrade, int unReadNum) {

    }

    /**
     * Shows the error code in a warning toast.
     */
    @Override
    public void onError(int err) {
        Toast.makeText(getActivity(), "警告！发生错误（" + err + "）！", Toast.LENGTH_SHORT).show();
    }

    /**
     * The scroll callbacks do nothing; only page selection drives the dots.
     */
    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int positio, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Syncs currentBanner with the page the user or the timer landed on and selects only its dot,
     * so the next tick continues from there. Example: swiping to page 2 sets currentBanner to 2,
     * and the next tick moves to 3.
     */
    @Override
    public void onPageSelected(int position) {
        currentBanner = position;
        for (int i = 0; i < indicators.size(); i++) {
            if (i == position) {
                indicators.get(position).setSelected(true);
            } else {
                indicators.get(i).setSelected(false);
            }
        }
    }

    /**
     * Cancels the banner timer so no more ticks reach the Handler after the fragment is gone, and
     * detaches this fragment from the pager's page-change listeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        home_viewpager.removeOnPageChangeListener(this);
        bannerTimer.cancel();
    }

    /**
     * Pages are the prebuilt views in bannerViews; the adapter only attaches and detaches them,
     * inflates nothing, and reads banners, currentBanner and indicators from the fragment.
     */
    class BannerPagerAdapter extends PagerAdapter {

        /**
         * With one page the view stays in the container; otherwise the view is removed, because a
         * view can have only one parent and instantiateItem adds it again later.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //这个方法用来摧毁一个view
            if (bannerViews.size() == 1) {
            } else {
                container.removeView((View) object);

            }

        }

        /**
         * After any payload this is at least one, because of the placeholder page.
         */
        @Override
        public int getCount() {
            //返回view的个数
            return bannerViews.size();
        }

        /**
         * Each time a page is created it sets a click listener bound to this position, adds the
         * prebuilt view, and refreshes the dots from currentBanner.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            bannerViews.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("9999", position + "点击位置");
                    Intent mainIterator = new Intent(getActivity(), MyBannerDetailsActivity.class);
                    // A click opens the banner detail screen only when real banners exist and this
                    // banner's H5 URL is neither null nor empty, so the placeholder page does
                    // nothing.
                    if (banners.size() != 0) {
                        if (banners.get(position).getH5Url() != null) {
                            if (!"".equals(banners.get(position).getH5Url())) {
                                mainIterator.putExtra("web_url", banners.get(position).getH5Url());
                                mainIterator.putExtra("web_title", banners.get(position).getTitle());
                                startActivity(mainIterator);
                            }

                        }

                    }
                }
            });
            container.addView(bannerViews.get(position));
            // Loops to bannerViews.size() rather than indicators.size(), so only dots for existing
            // pages are touched.
            for (int i = 0; i < bannerViews.size(); i++) {
                if (i == currentBanner) {
                    indicators.get(i).setSelected(true);
                } else {
                    indicators.get(i).setSelected(false);
                }
            }


            return bannerViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key object, since instantiateItem returns the view itself.
            return view == object;
        }

    }
}
