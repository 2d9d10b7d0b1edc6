/*
 * Shows one course's details: a picture carousel, title, level, prices, lesson count, description
 * and attribute rows. onCreateView finds the views, sizes the picture area to 16:9 and calls
 * loadData. loadData builds a JSON request from the host CourseDetailsActivity's course id and the
 * stored login preferences, gives it to CourseTeamDetailsPresenter with this fragment as its view,
 * and starts a Timer that ticks every 3000 ms. showCourseDetails fills the views, builds the
 * carousel pages and hands a Bundle of course fields to the host; onError shows a failure message.
 * The Handler, the page listener and the adapter share pageViews, goodsImages, indicators and
 * currentPosition, and onDestroyView stops the ticks.
 */
package com.evviria.evviria.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.bean.CourseTeamDetails;
import com.evviria.evviria.presenter.CourseTeamDetailsPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.CourseDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 课程详情
 */
public class LeftFragment extends Fragment implements ViewPager.OnPageChangeListener, CourseDetailsView {

    private PicPagerAdapter pagerAdapter;
    private ViewPager pager;
    /**
     * Carousel pages: one inflated pic_view per image, or a single default page. The adapter's
     * count is this list's size, so the carousel has no pages until showCourseDetails fills it.
     */
    private List<View> pageViews;
    private ImageView picViewOne;
    /**
     * The ten dot views in on-screen order, so index i is the dot for page i. The handler,
     * onPageSelected and the adapter all index into this list.
     */
    private List<ImageView> indicators;
    /**
     * Page the carousel is on. It starts at -1, so the first tick moves to page 0, and
     * onPageSelected overwrites it when the user swipes.
     */
    private int currentPosition = -1;
    /**
     * Message code for a carousel tick. It must be a compile-time constant because the Handler's
     * switch uses it as a case label.
     */
    private final int startPage = 1;
    private int screenWidth;
    private int screenHeight;
    /**
     * Background timer whose task only posts a message; all view work happens in carouselHandler.
     */
    private Timer carouselTimer;
    private TextView titleView;
    private List<CourseTeamDetails.ReturnObjBean.GoodsImgBean> goodsImages;
    private CourseTeamDetailsPresenter presenter;
    private RequestBody requestBody;
    private Map<String, String> requestParams;
    private Map<String, ?> userInfo;
    private TextView priceView;
    private ImageView dotOne;
    private ImageView dotTwo;
    private ImageView dotThree;
    private ImageView dotFour;
    private ImageView dotFive;
    private ImageView dotSix;
    private ImageView dotSeven;
    private ImageView dotEight;
    private ImageView dotNine;
    private ImageView dotTen;
    private String retailPrice;
    private String marketPrice;
    private String categoryId;
    private String gradesNo;
    private String className;
    private TextView classTypeView;
    private TextView marketPriceView;
    private String starNum;
    private ImageView checkStartIcon;
    /**
     * Bound to the looper of the thread that constructs the fragment, so ticks posted from the
     * Timer thread are handled there. Each tick advances currentPosition and the pager. With three
     * images the ticks give 0, 1, 2, 3; at 3 the test 3 % 3 == 0 jumps back to page 0 without
     * animation and selects dot 0. While goodsImages is empty the loop body never runs, so the
     * modulo by zero is never reached.
     */
    private Handler carouselHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case startPage:
                    currentPosition++;
                    pager.setCurrentItem(currentPosition);
                    for (int i = 0; i < goodsImages.size() && i < indicators.size(); i++) {
                        if (currentPosition % goodsImages.size() == 0) { // 切换到第一个图片上
                            pager.setCurrentItem(0, false);
                        }
                        // indicators holds ten dots, so the loop stops at the tenth image.
                        if (i == currentPosition % goodsImages.size()) {
                            indicators.get(i).setSelected(true);
                        } else {
                            indicators.get(i).setSelected(false);
                        }
                    }
                    break;
            }
        }
    };
    private LinearLayout detailsLayout;
    private String goodsName;
    private RelativeLayout detailsRelativeLayout;
    private String h5Url;
    private TextView descView;
    private TextView classTimeView;

    /**
     * Scales dp by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel. At density 2.0, 24 dp gives 48.5, which becomes 48.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.left_fragment, container, false);
        classTypeView = (TextView) view.findViewById(R.id.course_activity_classtype);
        titleView = (TextView) view.findViewById(R.id.course_activity_title);
        priceView = (TextView) view.findViewById(R.id.course_details_price);
        marketPriceView = (TextView) view.findViewById(R.id.course_details_price2);
        pager = (ViewPager) view.findViewById(R.id.course_activity_pager);
        checkStartIcon = (ImageView) view.findViewById(R.id.course_check_start);
        dotOne = (ImageView) view.findViewById(R.id.one);
        dotTwo = (ImageView) view.findViewById(R.id.two);
        dotThree = (ImageView) view.findViewById(R.id.three);
        dotFour = (ImageView) view.findViewById(R.id.four);
        dotFive = (ImageView) view.findViewById(R.id.five);
        dotSix = (ImageView) view.findViewById(R.id.six);
        dotSeven = (ImageView) view.findViewById(R.id.seven);
        dotEight = (ImageView) view.findViewById(R.id.eight);
        dotNine = (ImageView) view.findViewById(R.id.nine);
        dotTen = (ImageView) view.findViewById(R.id.ten);
        detailsLayout = (LinearLayout) view.findViewById(R.id.details_linear);
        detailsRelativeLayout = (RelativeLayout) view.findViewById(R.id.details_relative);


        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // This cast requires details_relative to sit inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) detailsRelativeLayout.getLayoutParams();
        // The picture area is the screen width minus 24 dp, at 16:9. Division runs first, so at
        // 1080 px wide and density 3.0 the width is 1008 and the height is 1008 / 16 * 9 = 567.
        int picWidth = screenWidth - dp2px(getContext(), 24);
        int picHeight = picWidth / 16 * 9;
        params.height = picHeight;
        detailsRelativeLayout.setLayoutParams(params);

        descView = (TextView) view.findViewById(R.id.jian_jie);

        classTimeView = (TextView) view.findViewById(R.id.course_activity_classTime);
        loadData();
        return view;
    }

    /**
     * Resets the image, page and dot lists, sends the details request and starts the carousel. It
     * is called from onCreateView after the pager and the dot views have been found, because it
     * registers them here.
     */
    public void loadData() {
        goodsImages = new ArrayList<>();
        pageViews = new ArrayList<>();
        indicators = new ArrayList<>();
        // 加载课程详情数据
        userInfo = new HashMap<>();
        userInfo = PrefsHelper.getInstance().getAllPreferences(getContext(), "login");
        // The host must be a CourseDetailsActivity, or this cast throws ClassCastException.
        String courseId = ((CourseDetailsActivity) getActivity()).getCourseId();
        requestParams = new HashMap<>();
        requestParams.put("id", courseId);
        requestParams.put("origin", "002002");
        // The value is turned into text by concatenation, so a missing custId is sent as the text
        // "null".
        requestParams.put("custId", userInfo.get("custId") + "");
        // 添加指示图标
        indicators.add(dotOne);
        indicators.add(dotTwo);
        indicators.add(dotThree);
        indicators.add(dotFour);
        indicators.add(dotFive);
        indicators.add(dotSix);
        indicators.add(dotSeven);
        indicators.add(dotEight);
        indicators.add(dotNine);
        indicators.add(dotTen);

        Log.d("9999", "课程详情所传的数据-------------" + requestParams.toString());
        presenter = new CourseTeamDetailsPresenter(this);
        // fastjson serialises the three params into a JSON object, which is sent as the body with
        // a UTF-8 JSON media type.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(requestParams));
        presenter.requestCourseTeamDetails(requestBody);
        // 图片轮播
        pagerAdapter = new PicPagerAdapter();
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);
        // The first tick fires at once and then every 3000 ms. The timer thread itself never
        // touches a view.
        carouselTimer = new Timer();
        carouselTimer.schedule(new TimerTask() { // 轮播
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = startPage;
                carouselHandler.sendEmptyMessage(message.what);
            }
        }, 0, 3000);
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer stops further ticks from being scheduled. Removing queued startPage
        // messages keeps a waiting tick from moving the pager after its view is destroyed.
        if (carouselTimer != null) {
            carouselTimer.cancel();
            carouselTimer = null;
        }
        carouselHandler.removeMessages(startPage);
        super.onDestroyView();
    }

    @Override
    public void onError(String msg) {
        // a reply may come after the user has left the screen
        if (isAdded()) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showCourseDetails(CourseTeamDetails courseTeamDetails) {
        Log.d("9999", "LeftFragment-----------------" + courseTeamDetails.toString());
        if (courseTeamDetails != null) {
            Log.d("9999", "课程详情页的数据----------" + courseTeamDetails.toString());
            goodsName = courseTeamDetails.getReturnObj().getGoodsName();
            descView.setText(courseTeamDetails.getReturnObj().getTitle());
            classTimeView.setText(courseTeamDetails.getReturnObj().getClassNum() + "课时");
            starNum = courseTeamDetails.getReturnObj().getStarNum();
            Log.d("9999", "星级------------" + starNum);
            titleView.setText(goodsName);
            retailPrice = courseTeamDetails.getReturnObj().getRetailPrice();
            marketPrice = courseTeamDetails.getReturnObj().getMarketPrice();
            categoryId = courseTeamDetails.getReturnObj().getCategoryId();
            // The category decides the price display. C02 shows the retail price and, if the
            // market price differs, a struck-through market price. C01 shows a price-range string.
            // Any other or null category leaves className and the price views unchanged.
            if (courseTeamDetails.getReturnObj().getCategoryId() != null) {
                Log.d("9999", "################" + courseTeamDetails.getReturnObj().getCategoryId());
                if (courseTeamDetails.getReturnObj().getCategoryId().equals("C02")) { // 小组课的  类型
                    className = "小组课";
                    // If retailPrice is null, equals throws; the exception is logged and the price
                    // views keep their previous text.
                    try {
                        if (retailPrice.equals(courseTeamDetails.getReturnObj().getMarketPrice())) {
                            priceView.setText("￥ " + retailPrice);
                        } else {
                            priceView.setText("￥ " + retailPrice);
                            marketPriceView.setText("￥ " + courseTeamDetails.getReturnObj().getMarketPrice());
                            // The strike-through flag is ORed into the paint's existing flags, so
                            // the flags already set stay on.
                            marketPriceView.getPaint().setFlags(marketPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                        }
                    } catch (Exception e) {
                        Log.e("9999", "价格显示失败", e);
                    }
                } else if (courseTeamDetails.getReturnObj().getCategoryId().equals("C01")) {
                    className = "一对一"; // 一对一的 类型
                    priceView.setText(courseTeamDetails.getReturnObj().getPriceConfines());
                    Log.d("9999", "价格区间==========" + courseTeamDetails.getReturnObj().getPriceConfines());
                }
            }
            gradesNo = courseTeamDetails.getReturnObj().getGradesNo();
            Log.d("9999", "课程详情里面的-------------------" + gradesNo);

            // A null or empty grade name hides the level label instead of showing it blank.
            if (courseTeamDetails.getReturnObj().getGradesName() == null || "".equals(courseTeamDetails.getReturnObj().getGradesName())) {
                classTypeView.setVisibility(View.GONE);
            } else {
                classTypeView.setVisibility(View.VISIBLE);
                // 设置级别
                classTypeView.setText(courseTeamDetails.getReturnObj().getGradesName());
            }

            // Each attribute adds a dark name row and a grey description row with 1.5 line
            // spacing. Every attribute except the last also gets a grey underscore divider, so
            // three attributes add 3 × 2 + 2 = 8 views. Rows are appended to detailsLayout;
            // nothing here removes earlier ones.
            for (int i = 0; i < courseTeamDetails.getReturnObj().getGoodsAttributeList().size(); i++) {
                if (i == courseTeamDetails.getReturnObj().getGoodsAttributeList().size() - 1) {
                    TextView textView0 = new TextView(getContext());
                    textView0.setText(courseTeamDetails.getReturnObj().getGoodsAttributeList().get(i).getAttributeName());
                    textView0.setPadding(12, 20, 10, 16);
                    textView0.setTextColor(Color.parseColor("#333333"));
                    detailsLayout.addView(textView0);
                    TextView textView1 = new TextView(getContext());
                    textView1.setText(courseTeamDetails.getReturnObj().getGoodsAttributeList().get(i).getAttributeDesc());
                    textView1.setPadding(12, 0, 10, 20);
                    textView1.setLineSpacing(0, 1.5f); // 设置行间距
                    textView1.setTextColor(Color.parseColor("#8c8c8c"));
                    detailsLayout.addView(textView1);
                } else {
                    TextView textView0 = new TextView(getContext());
                    textView0.setText(courseTeamDetails.getReturnObj().getGoodsAttributeList().get(i).getAttributeName());
                    textView0.setPadding(12, 20, 10, 16);
                    textView0.setTextColor(Color.parseColor("#333333"));
                    detailsLayout.addView(textView0);
                    TextView textView1 = new TextView(getContext());
                    textView1.setText(courseTeamDetails.getReturnObj().getGoodsAttributeList().get(i).getAttributeDesc());
                    textView1.setPadding(12, 0, 10, 20);
                    textView1.setLineSpacing(0, 1.5f); // 设置行间距
                    textView1.setTextColor(Color.parseColor("#8c8c8c"));
                    detailsLayout.addView(textView1);
                    TextView textView2 = new TextView(getContext());

                    textView2.setPadding(0, 0, 0, 0);
                    textView2.setText("__________________________________________________________________________________________________");
                    // Single-line mode keeps the long underscore run from wrapping, so it shows as
                    // one rule across the width.
                    textView2.setSingleLine(true);
                    textView2.setTextColor(Color.parseColor("#e5e5e5"));
                    detailsLayout.addView(textView2);
                }
            }
            // h5 的url 地址
            h5Url = courseTeamDetails.getReturnObj().getH5Url();
            Log.d("9999", "h5网页--------------" + courseTeamDetails.getReturnObj().getH5Url());
            // 课程详情的图片
            if (courseTeamDetails.getReturnObj().getGoodsImg() != null) {
                goodsImages.addAll(courseTeamDetails.getReturnObj().getGoodsImg());
                // An empty list gets one page with the banner drawable.
                if (goodsImages.size() == 0) { // 后台返回 的数据无图，显示默认图
                    View convertView = getActivity().getLayoutInflater().inflate(R.layout.pic_view, null);
                    picViewOne = (ImageView) convertView.findViewById(R.id.pic_view_one);
                    Glide.with(getContext()).load(R.drawable.banner).into(picViewOne);
                    pageViews.add(convertView);
                } else {
                    // Pages follow the order of goodsImages, so page i, image i and dot i line up
                    // for the handler's modulo.
                    for (int i = 0; i < goodsImages.size(); i++) {
                        View convertView = getActivity().getLayoutInflater().inflate(R.layout.pic_view, null);
                        picViewOne = (ImageView) convertView.findViewById(R.id.pic_view_one);
                        Glide.with(getContext()).load(goodsImages.get(i).getMaxImg()).into(picViewOne);
                        pageViews.add(convertView);
                        // Dot i is shown for image i; images past the tenth get no dot.
                        if (i < indicators.size()) {
                            indicators.get(i).setVisibility(View.VISIBLE);
                        }
                    }
                }
                // 设置指示圆圈
                if (1 == pageViews.size()) {
                    indicators.get(0).setVisibility(View.GONE);
                }
            }
            // Tells the pager that pageViews has changed, so getCount is read again and the new
            // pages appear.
            pagerAdapter.notifyDataSetChanged();
            // Course fields go to the host under fixed keys. A field this reply does not set keeps
            // its earlier value, which is null on first load.
            Bundle bundle = new Bundle();
            bundle.putString("title", goodsName);
            bundle.putString("price", retailPrice);
            bundle.putString("marketPrice", marketPrice);
            bundle.putString("categoryId", categoryId);
            bundle.putString("classType", gradesNo);
            bundle.putString("className", className);
            bundle.putString("h5Url", h5Url);
            bundle.putString("startNum", starNum);
            // 将数据传给Activity
            ((CourseDetailsActivity) getActivity()).setDetailsBundle(bundle);
        }
    }

    /**
     * ViewPager 的监听
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Storing the swiped position lets the next tick continue from this page. For positions 10
        // and above no dot index matches, so every dot is left unselected.
        currentPosition = position;
        for (int i = 0; i < indicators.size(); i++) {
            if (i == position) {
                indicators.get(i).setSelected(true);
            } else {
                indicators.get(i).setSelected(false);
            }
        }
    }

    /**
     * 轮播图片的 适配器
     */
    class PicPagerAdapter extends PagerAdapter {

        /**
         * Removes the prebuilt page view at position. Pages live in pageViews, so nothing is
         * recycled or inflated again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        /**
         * Adds the prebuilt view and returns that same view as the page key. It also re-marks the
         * first min(pages, 10) dots from currentPosition; at -1, before any tick, no dot is
         * selected.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            for (int i = 0; i < pageViews.size() && i < indicators.size(); i++) {
                if (i == currentPosition) {
                    indicators.get(i).setSelected(true);
                } else {
                    indicators.get(i).setSelected(false);
                }
            }
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
