/*
 * Shows one one-to-one course product and gathers what an order needs: a start date, a class time,
 * a family member and a study place (a store, or home teaching). A two-tab pager switches between
 * store study and home teaching. Switching tabs rewrites the shared `params` map: teaching place,
 * price, goods number and county code. Presenter callbacks, fragment callbacks, grid taps, the
 * date dialog and returned activities write both the plain fields and the matching `params`
 * entries, then call refreshBuyButton. JoinShoppingCar then sends `params` to the cart presenter,
 * or builds `orderParams` from the fields and calls the pay presenter. Their results arrive in
 * onCartResult and onPayInfoLoaded.
 */
package com.evviria.evviria.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evviria.evviria.R;
import com.evviria.evviria.adapter.FamilyGridAdapter;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.utils.MyGirdView;
import com.evviria.evviria.bean.AddressEntity;
import com.evviria.evviria.bean.JoinShoppingCar;
import com.evviria.evviria.bean.MyGoHomeBeans;
import com.evviria.evviria.bean.MyNowToPayBeans;
import com.evviria.evviria.bean.QueryFamilyBeans;
import com.evviria.evviria.bean.ResetEntity;
import com.evviria.evviria.presenter.MyNowToPayPresenter;
import com.evviria.evviria.presenter.MyGoHomePresenter;
import com.evviria.evviria.presenter.FamilyPresenter;
import com.evviria.evviria.presenter.EditAddressPresenter;
import com.evviria.evviria.presenter.ShoppingCarPresenter;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.utils.DateChooseDialog;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.utils.calendar.click.DoubleClickGuard;
import com.evviria.evviria.view.contract.ShoppingCarView;
import com.evviria.evviria.view.contract.PayView;
import com.evviria.evviria.view.contract.GoHomeView;
import com.evviria.evviria.view.contract.CustomerView;
import com.evviria.evviria.view.contract.NetworkView;
import com.evviria.evviria.view.interfaces.AddressHost;
import com.evviria.evviria.view.contract.SmallDoorView;
import com.evviria.evviria.view.contract.BaseDataView;
import com.evviria.evviria.view.contract.AddressCallback;
import com.evviria.evviria.view.fragment.HomeStudyFragment;
import com.evviria.evviria.view.fragment.TwoStoresStudyFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements many view contracts so that presenters, fragments and the grid adapter can call back
 * into this one activity. All of them write into the same selection state, so any change to one
 * callback must keep the fields and `params` in step.
 */
public class MyOneToOneDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, ShoppingCarView, PayView, GoHomeView, CustomerView, NetworkView, AddressHost, SmallDoorView, BaseDataView,AddressCallback {
    TextView chooseText;
    private String message;
    private List<Fragment> fragments;
    private RelativeLayout timeLayout, classTimeLayout;
    private Button buyButton;
    private TextView priceText, titleText, timeClassText, titleNameText;
    private ImageView imageView;
    private EditAddressPresenter homeStudyClient;
    private RelativeLayout backLayout;
    private String price;
    private int numberId = -1;
    /**
     * Grid index of the family cell that is currently highlighted, or -1 when none is. onItemClick
     * uses it to un-highlight the old cell, and onPageSelected uses it to re-apply the red style.
     */
    private int selectedPosition = -1;
    private String title;
    private String marketPrice;
    // 购买状态，"0" 表示不可买
    private String buyStatus;
    /**
     * Read from the intent, with 1 as the default. A value of 1 adds the item to the cart and 0
     * places an order at once. Any other value leaves the button text unset, and JoinShoppingCar
     * then sends nothing.
     */
    private int type;
    /**
     * Request codes checked in onActivityResult. They must equal the literals 1 (time picker) and
     * 2 (new member) passed to startActivityForResult.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private String classType;
    private String orgCode;
    private String origin;
    private String custId;
    private String goodsNumber;
    private String goodsNo;
    private String quantity;
    private String categoryId;
    private String pricePerUnit;
    private String money;
    private String teachingPlace;
    private String address, contactName, tel;
    /**
     * Last state reported by onNetworkChanged, where -1 means no network. It starts at 0, so
     * requests are allowed before any network callback arrives.
     */
    private int networkStatus = 0;
    /**
     * Status code of the last pay response. A value of 800 opens the settlement screen.
     */
    private int statusCode;

    private MyNowToPayPresenter storeStudyClient;
    private RequestBody orderBody, familyBody;
    /**
     * Built fresh on each immediate purchase from the plain fields rather than from `params`. This
     * is why every callback that writes `params` also writes the matching field.
     */
    private Map<String, String> orderParams;

    /**
     * Each of these two holds only a two-character slice of the chosen time string; see
     * onActivityResult.
     */
    private String endTime;
    private String startTime;
    private String weekDay;

    /**
     * The date string chosen in the dialog, split on '-' into year, month and day. It is null
     * until a date is accepted.
     */
    private String firstDate;
    /**
     * Id of the chosen family member. It is set to null when the tapped position is blocked, and
     * that keeps the buy button grey.
     */
    private String familyId;

    private FamilyPresenter familyClient;
    private Map<String, String> familyParams;
    /**
     * Preferences from the "login" file. They supply "custId" for every request and "isLogin" for
     * the purchase check.
     */
    private Map<String, ?> loginInfo;
    private String countyCode;
    private boolean hasFamily = false;
    private List<QueryFamilyBeans.ReturnObjBean.ResultBean> familyList;
    private MyGirdView familyGrid;
    private FamilyGridAdapter familyAdapter;
    /**
     * Major version taken from the first character of Build.VERSION.RELEASE; for "8.1.0" this
     * gives 8.
     */
    private int androidVersion;
    private String goodsStyle;

    /**
     * Grid positions, given by onSelectedListLoaded, that onItemClick refuses to select.
     */
    private List<Integer> selectedFamilyIds;
    private String contactMan;

    private MyGoHomePresenter homeTeachClient;
    /**
     * Body for the home-teaching product query, sent each time tab 1 is selected. Its reply
     * arrives in onGoodsLoaded.
     */
    private Map<String, String> teachingParams;
    /**
     * Body for the address list query (page 1, 5 items), sent each time tab 1 is selected. Its
     * reply arrives in onAddress.
     */
    private Map<String, String> studyParams;
    private RequestBody teachingBody, homeStudyBody;

    private RequestBody cartBody;
    /**
     * Cart request body shared by all selection callbacks. Entries are overwritten as the user
     * changes tab, place, date, time or member, and JoinShoppingCar serialises whatever the map
     * holds at that moment.
     */
    private Map<String, String> params;
    private ShoppingCarPresenter cartClient;

    private final String TAG = MyOneToOneDetailsActivity.class.getSimpleName();

    /**
     * Binds views, reads the product extras, creates the maps and presenters, fills `params` with
     * store-study defaults and starts the family list request. It must run before any callback,
     * because those callbacks write into the maps created here.
     */
    @Override
    public void initViews() {
        titleText = (TextView) findViewById(R.id.onetoone_details_title);
        priceText = (TextView) findViewById(R.id.onetoone_details_price);
        buyButton = (Button) findViewById(R.id.btn_onetoone);
        titleNameText = (TextView) findViewById(R.id.title_name_one);
        classTimeLayout = (RelativeLayout) findViewById(R.id.home_study_classtime);
        timeLayout = (RelativeLayout) findViewById(R.id.home_study_time);
        backLayout = (RelativeLayout) findViewById(R.id.back_onetoone);
        timeClassText = (TextView) findViewById(R.id.home_study_timeclass);
        chooseText = (TextView) findViewById(R.id.home_study_choose);
        imageView = (ImageView) findViewById(R.id.onetoone_details_iv);
        familyGrid = (MyGirdView) findViewById(R.id.onetoone_details_grid);

        familyList = new ArrayList<>();
        params = new HashMap<>();
        familyParams = new HashMap<>();
        selectedFamilyIds = new ArrayList<>();

        // String concatenation with "" turns a missing "custId" into the text "null", not a Java
        // null.
        loginInfo = PrefsHelper.getInstance().getAllPreferences(this, "login");

        String version = Build.VERSION.RELEASE;
        Log.d("9999", version + "版本号---------------");
        androidVersion = Integer.parseInt(version.substring(0, 1));
        Log.d("9999", androidVersion + "版本号-----iiiiiiiiiiiii----------");

        if (androidVersion >= 5) {
        }

        // Grey marks the button as not ready. refreshBuyButton turns it red once all five required
        // choices are set.
        buyButton.setBackgroundColor(Color.GRAY);

        Intent intent = getIntent();
        // 商品编号
        goodsNumber = intent.getStringExtra("number");

        title = intent.getStringExtra("title");
        titleText.setText(intent.getStringExtra("title"));
        price = intent.getStringExtra("price");

        goodsStyle = intent.getStringExtra("goodsStyle");
        Log.d("9999", "款式===================" + goodsStyle);

        // 1 加入购物车 0 立即购买
        type = intent.getIntExtra("type", 1);

        // 判断是否可买
        buyStatus = intent.getStringExtra("buyStatus");
        Log.d("9999", "buyStatus===============" + buyStatus);

        marketPrice = intent.getStringExtra("marketPrice");

        classType = intent.getStringExtra("classtype");
        Log.d("9999", "classtype-----------" + classType);


        priceText.setText("￥" + price);
        titleNameText.setText(intent.getStringExtra("title_name"));

        // Loads the product image from the "url" extra and shows a placeholder while it loads.
        Glide.with(this).load(intent.getStringExtra("url")).placeholder(R.drawable.zhan_wei).into(imageView);

        // Adds a separate TwoStoresStudyFragment instance into its own frame. This is a different
        // object from the one that the pager shows on tab 0.
        FragmentManager sfm = getSupportFragmentManager();
        FragmentTransaction transaction = sfm.beginTransaction();
        TwoStoresStudyFragment twoStoresStudyFragment = new TwoStoresStudyFragment();
        transaction.add(R.id.small_group_frame_one, twoStoresStudyFragment);
        transaction.commit();


        studyParams = new HashMap<>();
        studyParams.put("custId", loginInfo.get("custId") + "");
        studyParams.put("pageSize", "5");
        studyParams.put("pageNo", "1");
        // "002002" is the same origin code written into every request map in this class.
        studyParams.put("origin", "002002");

        homeStudyClient = new EditAddressPresenter(this);

        teachingParams = new HashMap<>();
        homeTeachClient = new MyGoHomePresenter(this);

        teachingParams.put("origin", "002002");
        teachingParams.put("custId", loginInfo.get("custId") + "");// 用户id
        teachingParams.put("teachingPlace", "025002");// 到家授课
        // Teaching place "025002" is the home-teaching code; "025001" is used for store study
        // below.
        teachingParams.put("goodsStyle", goodsStyle);// 款式

        if (type == 0) {
            buyButton.setText("购买");
        } else if (type == 1) {
            buyButton.setText("加入购物车");
        }

        familyClient = new FamilyPresenter(this);

        familyParams.put("custId", loginInfo.get("custId") + "");
        familyParams.put("pageNo", "1");
        familyParams.put("pageSize", "100");
        familyParams.put("origin", "002002");

        // The activity is passed in several callback roles, so selection and buy-status updates
        // from the adapter come back through onSelectedListLoaded and onBuyStatusLoaded.
        familyAdapter = new FamilyGridAdapter(familyList, this, classType, this, buyStatus, 1, this);
        familyGrid.setAdapter(familyAdapter);
        familyGrid.setOnItemClickListener(this);

        params.put("custId", loginInfo.get("custId") + "");

        custId = loginInfo.get("custId") + "";

        Log.d("8888", "Activity" + "======custId" + "=========" + loginInfo.get("custId"));

        params.put("goodsNo", goodsNumber);

        goodsNo = goodsNumber;

        Log.d("8888", "Activity===============" + goodsNumber);

        // Quantity is fixed at 1, which is why the same price goes into both "pricePerUnit" and
        // "money".
        params.put("quantity", "1");

        quantity = "1";

        params.put("categoryId", "C01");

        categoryId = "C01";

        params.put("longitude", "123");

        params.put("latitude", "345");

        params.put("origin", "002002");

        origin = "002002";

        params.put("pricePerUnit", price);

        pricePerUnit = price;

        params.put("money", price);

        money = price;

        params.put("teachingPlace", "025001");// 1 门店学习  2 到家授课

        teachingPlace = "025001";

        // The family list is requested once here and again after a new member is built;
        // onFamilyListLoaded fills the grid.
        familyBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(familyParams));
        familyClient.loadFamily(familyBody);

        classTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap that comes too quickly after the first, so only one date
                // dialog opens.
                if (!DoubleClickGuard.isFastDoubleClick()) {
                    DateChooseDialog dateChooseDialog = new DateChooseDialog(MyOneToOneDetailsActivity.this,
                            new DateChooseDialog.OnDateSelectedListener() {
                                @Override
                                public void onDateSelected(String date) {
                                    if (CommonUtils.isValidDate(date)) {
                                        int year = Calendar.getInstance().get(Calendar.YEAR);
                                        // Calendar.MONTH counts from 0, so 1 is added to compare
                                        // it with the 1-based month parsed from the chosen date
                                        // string.
                                        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                                        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

                                        String[] monthAndDay = date.split("-");
                                        int year2 = Integer.parseInt(monthAndDay[0]);
                                        int month2 = Integer.parseInt(monthAndDay[1]);
                                        int day2 = Integer.parseInt(monthAndDay[2]);

                                        // The date is accepted outright when
                                        // CommonUtils.calculateAge returns an empty result.
                                        // Otherwise it is accepted only when its year, month and
                                        // day all equal today's, and any other date only shows an
                                        // error toast.
                                        if (TextUtils.isEmpty(CommonUtils.calculateAge(date))) {
                                            String weekday = getWeekday(date);
                                            Log.d("9999", "今天是的日期--------------------" + weekday);
                                            weekDay = weekday;
                                            timeClassText.setText(date + "  " + weekday);

                                            firstDate = date;

                                            params.put("firstDate", firstDate);

                                            // The key is spelled "weedDay", and orderParams uses
                                            // the same key, so both requests stay consistent.
                                            params.put("weedDay", weekday);
                                        } else if (year == year2 && month == month2 && day == day2) {
                                            // 所选日期为今天
                                            String weekday = getWeekday(date);
                                            Log.d("9999", "今天是的日期--------------------" + weekday);
                                            weekDay = weekday;
                                            firstDate = date;

                                            timeClassText.setText(date + "  " + weekday);
                                            params.put("firstDate", firstDate);
                                            params.put("weedDay", weekday);
                                        } else {
                                            Toast.makeText(MyOneToOneDetailsActivity.this, "您的选择有误", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(MyOneToOneDetailsActivity.this, "日期错误，请重新选择", Toast.LENGTH_SHORT).show();
                                    }
                                    // Runs on every outcome, so the button colour always matches
                                    // the current state, including after a rejected date.
                                    refreshBuyButton();
                                }
                            });

                    dateChooseDialog.setCanceledOnTouchOutside(false);
                    dateChooseDialog.setCancelable(false);
                    dateChooseDialog.showDialog();
                    dateChooseDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (getCurrentFocus() != null) {
                                Log.d("9999", "点击外部了-----------");
                            } else {
                                Log.d("9999", "点击里部了-----------");
                            }
                        }
                    });
                }
            }
        });

        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickGuard.isFastDoubleClick()) {
                    Intent intent = new Intent(MyOneToOneDetailsActivity.this, MyDateActivity.class);
                    intent.putExtra("categoryId", "C01");
                    // Request code 1 matches typeOne; the chosen time comes back in
                    // onActivityResult.
                    startActivityForResult(intent, 1);
                }
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                // Returns RESULT_OK to the caller, the same result onBackPressed gives.
                finish();
            }
        });

        // Pager order matters. Index 0 is store study and index 1 is home teaching, matching both
        // the titles array and the branches of onPageSelected.
        fragments = new ArrayList<>();
        fragments.add(new TwoStoresStudyFragment());
        fragments.add(new HomeStudyFragment());

        ViewPager studyPager = (ViewPager) findViewById(R.id.onetoone_details_vp);
        studyPager.setAdapter(new StudyPagerAdapter(getSupportFragmentManager()));
        studyPager.addOnPageChangeListener(this);
        ((TabLayout) findViewById(R.id.onetoone_details_tbl)).setupWithViewPager(studyPager);
    }

    /**
     * Serves the fixed fragment list built in initViews. The titles array must be at least as long
     * as that list, or getPageTitle goes out of range.
     */
    class StudyPagerAdapter extends FragmentPagerAdapter {
        String[] titles = {"门店学习", "到家授课"};

        public StudyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.onetoone_details_item;
    }

    // 获取星期
    private String getWeekday(String text) {
        String weekday = "星期";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int w = c.get(Calendar.DAY_OF_WEEK);

        if (w == 1) {
            weekday = weekday + "天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            weekday = weekday + "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            weekday = weekday + "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            weekday = weekday + "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            weekday = weekday + "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            weekday = weekday + "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            weekday = weekday + "六";
        }
        return weekday;
    }


    /**
     * Click handler for the buy button, taking the tapped View. It stops with a toast when there
     * is no network or the user is not logged in. It also needs the same five values that
     * refreshBuyButton checks; if any is null it returns without a message. With type 1 it posts
     * `params` to the cart. With type 0 it posts a purchase built from the fields.
     */
    public void JoinShoppingCar(View v) {
        if (-1 == networkStatus) {
            Toast.makeText(this, "当前没有网络", Toast.LENGTH_SHORT).show();
        } else {
            // Compares the stored value with "1" by calling equals on it, so the "isLogin" entry
            // is expected to be present.
            if (loginInfo.get("isLogin").equals("1")) {
                if (firstDate != null && weekDay != null && startTime != null && familyId != null && address != null) {
                    if (type == 1) {

                        // A new presenter is made for each request. Its reply comes back through
                        // onCartResult.
                        cartClient = new ShoppingCarPresenter(this);

                        cartBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
                        cartClient.loadShoppingCar(cartBody);

                        Log.d("9999", "加入购物车传的值===============" + params.toString());
                        Log.d("9999", "到家门店的数值%%%%%%%%%%%%%%%%%%%%%%" + params.get("teachingPlace"));

                    } else if (type == 0) {

                        Log.d("9999", "点击了购买按钮999999999999999");

                        // A fresh map is built from the fields instead of reusing `params`, so
                        // only the keys listed here are sent for an immediate purchase.
                        orderParams = new HashMap<>();

                        orderParams.put("weedDay", weekDay);

                        orderParams.put("startTime", startTime);

                        orderParams.put("endTime", endTime);

                        orderParams.put("custId", custId);

                        orderParams.put("goodsNo", goodsNo);

                        orderParams.put("pricePerUnit", pricePerUnit);

                        orderParams.put("quantity", quantity);

                        orderParams.put("money", money);

                        orderParams.put("teachingPlace", teachingPlace);

                        orderParams.put("categoryId", categoryId);

                        orderParams.put("countyCode", countyCode);

                        orderParams.put("origin", origin);

                        orderParams.put("firstDate", firstDate);

                        orderParams.put("address", address);

                        orderParams.put("contactMan", contactMan);

                        orderParams.put("tel", tel);

                        orderParams.put("orgCode", orgCode);

                        orderParams.put("familyId", familyId);// 受课id

                        // The reply comes back through onPayInfoLoaded.
                        storeStudyClient = new MyNowToPayPresenter(this);

                        orderBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(orderParams));

                        Log.d("9999", "点击完成之后=============");

                        storeStudyClient.loadNowToPay(orderBody);

                        Log.d("9999", "map传的值-----------" + orderParams.toString());
                    }
                }
            } else {
                Toast.makeText(this, "请您先登录!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void loadStoreData(Bundle bundle) {

        contactName = bundle.getString("orgName");
        address = bundle.getString("address");

        Log.d("9999", "门店联系人---------" + contactName);
        Log.d("9999", "门店地址-----------" + address);
        numberId = bundle.getInt("numberId");
        Log.d("9999", "Activity中的返回值：" + contactName);
        tel = bundle.getString("tel");
        params.put("address", address);
        Log.d("9999", "Activity" + "=======" + "address" + "========" + address);
        params.put("contactMan", contactName);
        contactMan = contactName;
        Log.d("9999", "Activity" + "=======" + "orgName" + "========" + contactName);
        params.put("tel", tel);
        Log.d("9999", "Activity" + "=======" + "tel" + "========" + tel);
        params.put("orgCode", bundle.getString("orgCode"));
        orgCode = bundle.getString("orgCode");
        // The store path clears countyCode. onHomeStudyData and onAddress clear orgCode instead.
        // Only the code for the current place is sent.
        countyCode = "";
        params.put("countyCode", countyCode);
        Log.d("9999", "Activity" + "=======" + "orgCode" + "========" + bundle.getString("orgCode"));

        refreshBuyButton();
    }

    @Override
    public void onAddress(AddressEntity addressEntity) {

        Log.d("9999", addressEntity.toString());

        if (addressEntity.getReturnObj().getResult().size() != 0) {

            address = addressEntity.getReturnObj().getResult().get(0).getCountyName2() + addressEntity.getReturnObj().getResult().get(0).getAddress();

            params.put("address", address);

            params.put("teachingPlace", "025002");
            teachingPlace = "025002";
            orgCode = "";
            params.put("orgCode", orgCode);
            countyCode = addressEntity.getReturnObj().getResult().get(0).getCountyCode();
            params.put("countyCode", countyCode);

            tel = addressEntity.getReturnObj().getResult().get(0).getTel();
            contactName = addressEntity.getReturnObj().getResult().get(0).getContactMan();
            contactMan = contactName;

            params.put("tel", tel);
            params.put("contactMan", contactMan);

            refreshBuyButton();
        }
    }

    @Override
    public void onCartResult(JoinShoppingCar joinShoppingCar) {
        message = joinShoppingCar.getReturnObj().getMsg();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        if (800 == joinShoppingCar.getStatusCode()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onGoodsLoaded(MyGoHomeBeans goHome) {

        Log.d("9999", goHome.toString());

        priceText.setText("￥" + goHome.getReturnObj().getRetailPrice());
        titleText.setText(goHome.getReturnObj().getGoodsName());

        params.remove("pricePerUnit");
        params.remove("money");
        params.remove("teachingPlace");
        params.remove("goodsNo");

        params.put("teachingPlace", "025002");
        params.put("goodsNo", goHome.getReturnObj().getGoodsNo());

        goodsNo = goHome.getReturnObj().getGoodsNo();

        teachingPlace = "025002";

        params.put("pricePerUnit", goHome.getReturnObj().getRetailPrice());

        pricePerUnit = goHome.getReturnObj().getRetailPrice();

        params.put("money", goHome.getReturnObj().getRetailPrice());

        money = goHome.getReturnObj().getRetailPrice();
    }

    @Override
    public void onPayInfoLoaded(MyNowToPayBeans nowToPay) {

        Log.d("9999", nowToPay.toString());

        statusCode = nowToPay.getStatusCode();

        Bundle bundle = new Bundle();

        bundle.putSerializable("beans", nowToPay.getReturnObj());

        Log.d("9999", nowToPay.toString());

        Log.d("9999", "状态值================" + statusCode);

        if (800 != statusCode) {
            Log.d("9999", "90000000000000000000000000");
            Toast.makeText(MyOneToOneDetailsActivity.this, nowToPay.getReturnObj().getMsg(), Toast.LENGTH_LONG).show();
        } else {

            Intent intent = new Intent(MyOneToOneDetailsActivity.this, MySettleAccountsTwoActivity.class);
            intent.putExtra("money", money);
            intent.putExtras(bundle);
            // Request code 10002 is handled in onActivityResult, which passes the "ONE" extra back
            // to this screen's caller.
            startActivityForResult(intent, 10002);
        }
    }


    @Override
    public void onFamilyListLoaded(QueryFamilyBeans familyBeans) {

        try {
            List<QueryFamilyBeans.ReturnObjBean.ResultBean> list = familyBeans.getReturnObj().getResult();

            familyList.clear();

            familyList.addAll(list);

            Log.d("9999", "家庭成员" + familyBeans.toString());

            if (familyList.size() == 0) {
                hasFamily = false;
            } else {
                familyAdapter.notifyDataSetChanged();
                Log.d(TAG, "onQueryFamilyListener: " + familyList.toString());
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onResetSuccess(ResetEntity resetEntity) {

    }

    @Override
    public void onResetFailure(ResetEntity resetEntity) {

    }

    @Override
    public void onSelectedListLoaded(List<Integer> selectedList) {
        selectedFamilyIds.clear();
        selectedFamilyIds.addAll(selectedList);

        Log.d("9999", "一对一接受的集合-------" + selectedFamilyIds.size());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult: " + resultCode);

        if (requestCode == typeOne && resultCode == RESULT_OK) {

            chooseText.setText(data.getStringExtra("time"));

            startTime = data.getStringExtra("time");

            // Only characters 0–1 become the start and characters 6–7 the end, so the returned
            // string needs at least 8 characters or substring throws. chooseText still shows the
            // full string.
            String firstword = startTime.substring(0, 2);

            Log.d("9999", "开始时间==============" + firstword);

            String endWord = startTime.substring(6, 8);

            Log.d("9999", "结束时间==========" + endWord);

            params.put("startTime", firstword);
            startTime = firstword;

            params.put("endTime", endWord);
            endTime = endWord;

            refreshBuyButton();

        } else if (requestCode == typeTwo && resultCode == Constants.ResultCode.BUILD_MEMBER) {

            // Reloads the first 100 members so that the newly built member shows in the grid.
            familyParams.put("pageNo", "1");
            familyParams.put("pageSize", "100");

            familyBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(familyParams));
            familyClient.loadFamily(familyBody);

            Log.d(TAG, "onActivityResult: " + familyParams.toString());
        } else if (requestCode == 10002 && resultCode == 10002) {
            Intent intent = new Intent();
            intent.putExtra("ONE", data.getStringExtra("ONE"));

            // Passes the settlement screen's "ONE" value up to this screen's caller with the same
            // 10002 code.
            setResult(10002, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish so the caller receives RESULT_OK when the user goes
        // back.
        setResult(RESULT_OK, new Intent());
        finish();
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        address = null;

        if (position == 0) {

            fragments.get(0).setUserVisibleHint(true);

            priceText.setText("￥" + price);
            titleText.setText(title);

            params.remove("pricePerUnit");
            params.remove("money");
            params.remove("teachingPlace");

            teachingPlace = "025001";
            countyCode = "";
            params.put("countyCode", countyCode);
            params.put("teachingPlace", teachingPlace);
            Log.d("9999", "门店编号=========" + teachingPlace);
            params.put("pricePerUnit", price);
            pricePerUnit = price;
            params.put("money", price);
            money = price;
            goodsNo = goodsNumber;
            params.put("goodsNo", goodsNumber);
        } else {

            fragments.get(1).setUserVisibleHint(true);

            teachingBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(teachingParams));

            Log.d("9999", "到家授课的=================" + teachingParams.toString());

            homeTeachClient.loadGoHome(teachingBody);

            homeStudyBody = RequestBody.create(Constants.JSON_MEDIA_TYPE, JSON.toJSONString(studyParams));
            homeStudyClient.requestEditAddress(homeStudyBody);
        }

        if (-1 != selectedPosition) {
            Log.d("9999", "位置是多少===========" + selectedPosition);

            // getChildAt indexes the grid's current child views, so this relies on the selected
            // cell being among them.
            if (familyGrid.getChildAt(selectedPosition).isSelected() == true) {

                TextView textView = (TextView) familyGrid.getChildAt(selectedPosition).findViewById(R.id.family_grid_tv);
                textView.setBackgroundResource(R.drawable.rectangle_red_background);
                textView.setTextColor(Color.parseColor("#d3322a"));
            }
        }

        Log.d("9999", "viewpager的页数++++++++++++++++++" + position);

        if (androidVersion >= 5) {

            if (position == 0) {

            } else {
                if (1 == position) {
                }

            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

        if (-1 != selectedPosition) {
            TextView textView = (TextView) familyGrid.getChildAt(selectedPosition).findViewById(R.id.family_grid_tv);
            textView.setBackgroundResource(R.drawable.rectangle_three_background);
            textView.setTextColor(Color.parseColor("#888888"));
        }

        Log.d("9999", "点击-------------" + position);

        if ("0".equals(buyStatus)) {
            Log.d("9999", "点击了不可买-------------");

            if (0 == familyList.size() || position == familyList.size()) {
                Intent intent = new Intent(this, BuildMemberActivity.class);
                intent.putExtra("onetoone", 1);
                startActivityForResult(intent, 2);
            }
        } else {

            Log.d("9999", "点击了可买-------------");

            // 最后一格（或列表为空时）用于新建成员
            if (0 == familyList.size() || position == familyList.size()) {
                Intent intent = new Intent(this, BuildMemberActivity.class);
                intent.putExtra("onetoone", 1);
                startActivityForResult(intent, 2);
            } else {
                // Set to false when the tapped position is among the positions reported as
                // blocked.
                boolean b = true;

                for (int i = 0; i < selectedFamilyIds.size(); i++) {
                    if (position == selectedFamilyIds.get(i)) {
                        b = false;
                    }
                }

                if (b) {
                    ((TextView) familyGrid.getChildAt(position).findViewById(R.id.family_grid_tv)).setTextColor(Color.parseColor("#d3322a"));
                    familyId = familyList.get(position).getFamilyId();
                    // Un-styles the previously selected cell when a different member is chosen, so
                    // only one cell appears selected.
                    if (position != selectedPosition && -1 != selectedPosition) {
                        TextView textView = (TextView) familyGrid.getChildAt(selectedPosition).findViewById(R.id.family_grid_tv);
                        textView.setBackgroundResource(R.drawable.rectangle_three_background);
                        textView.setTextColor(Color.parseColor("#888888"));
                    }

                    selectedPosition = position;

                    view.setSelected(true);

                    params.put("familyId", familyId);

                    refreshBuyButton();
                } else {
                    Log.d("9999", "b==false-------------");
                    familyId = null;
                    refreshBuyButton();
                }
            }
        }
    }

    @Override
    public void onHomeStudyData(Bundle bundle) {

        contactName = bundle.getString("name");
        address = bundle.getString("address");
        countyCode = bundle.getString("countyCode");
        orgCode = "";
        params.put("orgCode", orgCode);
        params.put("countyCode", countyCode);
        Log.d("9999", "到家联系人---------" + contactName);
        Log.d("9999", "到家地址-----------" + address);
        tel = bundle.getString("tel");
        params.put("address", address);
        params.put("contactMan", contactName);
        contactMan = contactName;
        params.put("tel", tel);
        params.put("teachingPlace", "025002");
        teachingPlace = "025002";

        Log.d("9999", "OnHomeStudySuccess" + teachingPlace);

        refreshBuyButton();
    }


    /**
     * Uses the same five null checks as JoinShoppingCar. It turns the button red when all are set
     * and grey when any is missing; for example, a cleared familyId turns it grey.
     */
    public void refreshBuyButton() {
        if (firstDate != null && weekDay != null && startTime != null && familyId != null && address != null) {
            buyButton.setBackgroundColor(Color.parseColor("#dd4949"));
        } else {
            buyButton.setBackgroundColor(Color.GRAY);
        }
    }

    @Override
    public void onBuyStatusLoaded(String buyStatus) {
        this.buyStatus = buyStatus;

        Log.d("9999", "可不可买========="+this.buyStatus);
    }

    @Override
    public void onAddressError(String message) {

    }

    @Override
    public void onNetworkChanged(int state) {
        super.onNetworkChanged(state);

        networkStatus = state;

        if (-1 == state) {
            Toast.makeText(this, "当前没有网络！", Toast.LENGTH_SHORT).show();
        }
    }
}
