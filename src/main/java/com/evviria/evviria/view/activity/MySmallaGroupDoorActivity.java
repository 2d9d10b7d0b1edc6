/*
 * Shows one group course item and gathers what is needed to add it to the cart or buy it at once:
 * a first class date from a dialog, a time slot returned by MyDateActivity, a store address
 * reported by the embedded TwoStoresStudyFragment through loadStoreData, and a family member
 * picked from a grid filled by FamilyPresenter. Each selection writes into the shared paramsMap
 * and the matching fields, then calls refreshSubmitButton to recolour the button.
 * SmallJoinShoppingCar sends paramsMap to ShoppingCarPresenter when type is 1, or a separately
 * built map to MyNowToPayPresenter when type is 0. Presenter replies come back through the view
 * callbacks, and the settle screen's result is passed up to this activity's caller before it
 * finishes.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.evviria.evviria.bean.JoinShoppingCar;
import com.evviria.evviria.bean.MyNowToPayBeans;
import com.evviria.evviria.bean.QueryFamilyBeans;
import com.evviria.evviria.presenter.MyNowToPayPresenter;
import com.evviria.evviria.presenter.FamilyPresenter;
import com.evviria.evviria.presenter.ShoppingCarPresenter;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.utils.DateChooseDialog;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.utils.calendar.click.DoubleClickGuard;
import com.evviria.evviria.view.contract.ShoppingCarView;
import com.evviria.evviria.view.contract.PayView;
import com.evviria.evviria.view.contract.CustomerView;
import com.evviria.evviria.view.contract.NetworkView;
import com.evviria.evviria.view.contract.SmallDoorView;
import com.evviria.evviria.view.contract.BaseDataView;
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
 * Implements several view contracts so the presenters and the store fragment can call back into
 * this activity; onBuyStatusLoaded and onSelectedListLoaded have empty bodies here.
 */
public class MySmallaGroupDoorActivity extends BaseActivity implements AdapterView.OnItemClickListener, ShoppingCarView,PayView,CustomerView, NetworkView, SmallDoorView,BaseDataView {

    private TextView detailsTitleView;
    private TextView detailsPriceView;
    private TextView studyChooseView;//时间date
    private TextView classTimeView;
    private TextView titleNameView;
    private ImageView detailsImageView;
    private RelativeLayout classTimeLayout;
    private RelativeLayout studyTimeLayout;
    private RelativeLayout backLayout;
    private Button submitButton;//加入购物车

    private String firstDate;//开课时间
    /**
     * Starts with fixed entries in initViews and then gains firstDate, weekDay, the start and end
     * hours, store details and familyId as the user chooses them; it is the body sent on the cart
     * path.
     */
    private Map<String,String> paramsMap;//请求数据的集合
    private String startTime;//开课的上课时间
    private String endTime;//开课的结束时间
    private String weekDay;
    private String price;
    private String quantity;
    private Map<String, ?> loginInfo;
    private String familyId;
    private String categoryId;
    private String origin;
    private String teachingPlace;
    private String money;
    private String goodsNo;
    private String custId;
    private Map<String, String> queryParams;
    private RequestBody familyQueryBody;//查询参数的字符串
    private RequestBody requestBody;
    private RequestBody purchaseBody;

    private String message;
    private String adapterKeyword = "";
    private boolean familyEmpty = false;
    private MyGirdView familyGridView;
    private List<QueryFamilyBeans.ReturnObjBean.ResultBean> familyList;
    private FamilyGridAdapter familyAdapter;

    private String contactMan;//联系人
    private String tel;//联系人电话
    private String address;//上课地点
    private Map<String, String> shoppingCarParams;
    private String orgName;
    private String orgCode;
    private String countyCode;
    private String buyStatus;
    /**
     * Read from the "type" intent extra and defaulting to defaultType; any value other than 0 or 1
     * leaves the button label as laid out and makes SmallJoinShoppingCar send nothing after its
     * checks.
     */
    private int type;//type =1 加入购物车    0 购买
    private final int defaultType = 1;
    private FamilyPresenter familyQueryPresenter;
    private ShoppingCarPresenter shoppingCarPresenter;
    private MyNowToPayPresenter purchasePresenter;
    /**
     * Holds the last value from onNetworkChanged; -1 blocks submitting with a toast, and the
     * starting value 0 lets submitting go ahead before any callback arrives.
     */
    private int networkStatus =0;
    private int statusCode;
    /**
     * Grid index of the highlighted member, or -1 when none is highlighted, so onItemClick knows
     * which cell to restore to the grey style.
     */
    private int selectedFamilyPosition = -1;
    /**
     * Request code for BuildMemberActivity; a Constants.StatusCode.SUCCESS result with this code
     * triggers a fresh family query.
     */
    private final int buildMemberRequestCode = 2432;
    private String number;

    /**
     * Builds the weekday label for a yyyy-MM-dd date by appending one character chosen by
     * Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday; exactly one of the seven checks
     * below matches.
     */
    private String formatWeekDay(String firstDate){
        String week = "星期";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //初始化Calendar为给定日期
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(firstDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (1 == c.get(Calendar.DAY_OF_WEEK)) {
            week +="天";
        }
        if (2 == c.get(Calendar.DAY_OF_WEEK)) {
            week += "一";
        }
        if (3 == c.get(Calendar.DAY_OF_WEEK)) {
            week += "二";
        }
        if (4 == c.get(Calendar.DAY_OF_WEEK)) {
            week += "三";
        }
        if (5 == c.get(Calendar.DAY_OF_WEEK)) {
            week += "四";
        }
        if (6 == c.get(Calendar.DAY_OF_WEEK)) {
            week += "五";
        }
        if (7 == c.get(Calendar.DAY_OF_WEEK)) {
            week += "六";
        }

        return week;
    }

    /**
     * Sends the order only when networkStatus is not -1, the stored isLogin value equals "1", and
     * the same five values that refreshSubmitButton checks are all set; if any of the five is
     * missing the tap does nothing and shows no message.
     */
    public void SmallJoinShoppingCar(View view) {
        if (-1 == networkStatus){
            Toast.makeText(this,"当前没有网络！",Toast.LENGTH_SHORT).show();
        }else {
            if ("1".equals(loginInfo.get("isLogin"))){
                if ((firstDate!=null )&& (weekDay != null) && (startTime !=null )&& (familyId!=null) && (address!=null)){
                    // Type 1 posts the accumulated paramsMap as JSON; the reply arrives in
                    // onCartResult.
                    if (type == defaultType){
                        shoppingCarPresenter = new ShoppingCarPresenter(this);

                        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(paramsMap));
                        shoppingCarPresenter.loadShoppingCar(requestBody);
                    }else if (type ==0){
                        // Type 0 builds a new map from the fields rather than from paramsMap, so
                        // entries kept only in paramsMap (longitude, latitude) are not sent and
                        // countyCode is the field value set in initViews; the reply arrives in
                        // onPayInfoLoaded.
                        shoppingCarParams = new HashMap<>();
                        shoppingCarParams.put("weedDay", weekDay);
                        shoppingCarParams.put("startTime", startTime);
                        shoppingCarParams.put("endTime", endTime);
                        shoppingCarParams.put("custId", custId);
                        shoppingCarParams.put("goodsNo",goodsNo);
                        shoppingCarParams.put("pricePerUnit",price);
                        shoppingCarParams.put("quantity",quantity);
                        shoppingCarParams.put("money", money);
                        shoppingCarParams.put("teachingPlace", teachingPlace);
                        shoppingCarParams.put("categoryId", categoryId);
                        shoppingCarParams.put("countyCode",countyCode);
                        shoppingCarParams.put("origin",origin);

                        shoppingCarParams.put("firstDate", firstDate);
                        shoppingCarParams.put("address", address);
                        shoppingCarParams.put("contactMan",contactMan);//联系人
                        shoppingCarParams.put("tel",tel);
                        shoppingCarParams.put("orgCode", orgCode);

                        shoppingCarParams.put("familyId", familyId);

                        purchasePresenter = new MyNowToPayPresenter(this);
                        purchaseBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(shoppingCarParams));
                        Log.d("9999", "点击完成之后=============");
                        purchasePresenter.loadNowToPay(purchaseBody);
                    }
                }

            }else {
                Toast.makeText(this, "请您先登录!", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Handles three returns: the time slot from MyDateActivity with code 1, a new member from
     * BuildMemberActivity, and the settle screen with code 10002.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The full returned string is shown in the view, while only the extracted hours below
            // are stored for the request.
            studyChooseView.setText(data.getStringExtra("time"));

            startTime = data.getStringExtra("time");
            // Characters 0-1 become the start hour and characters 6-7 the end hour, so the
            // returned string must be at least 8 characters long; for "08:00-10:00" this yields
            // "08" and "10".
            String startHour = startTime.substring(0, 2);
            Log.d("9999","开始时间=============="+startHour);
            String endHour = startTime.substring(6, 8);
            Log.d("9999","结束时间=========="+ endHour);

            Log.d("8888","Activity=======weenDay========"+weekDay);
            paramsMap.put("startTime",startHour);
            // startTime first held the whole string and is now replaced by the start hour, which
            // is the value both request maps receive.
            startTime = startHour;
            paramsMap.put("endTime",endHour);
            endTime = endHour;
            Log.d("8888","Activity======startTime========="+startTime);
            refreshSubmitButton();
        }else if (requestCode == buildMemberRequestCode && resultCode == Constants.StatusCode.SUCCESS){
            /**
             *  开启一面查询家人的逻辑
             */
            queryParams.put("pageNo","1");
            // queryParams still holds custId and origin from initViews, so only the paging values
            // are set again before reloading the family grid.
            queryParams.put("pageSize","100");
            familyQueryBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(queryParams));
            familyQueryPresenter.loadFamily(familyQueryBody);
        }else if (requestCode == 10002 && resultCode == 10002){
            Intent intent = new Intent();
            intent.putExtra("ONE", data.getStringExtra("ONE"));
            setResult(10002, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK just as the back layout click does, so the caller gets the same result
        // either way.
        setResult(RESULT_OK, new Intent());
        finish();
        super.onBackPressed();
    }

    @Override
    public void loadStoreData(Bundle bundle) {
        orgName = bundle.getString("orgName");//联系人
        address = bundle.getString("address");
        Log.d("9999", "Activity中的返回值："+orgName);
        tel = bundle.getString("tel");
        paramsMap.put("address", address);
        Log.d("8888","Activity=======address========"+address);
        paramsMap.put("contactMan", orgName);
        contactMan = orgName;
        Log.d("8888","Activity=======orgName========"+orgName);
        paramsMap.put("tel", tel);
        Log.d("8888","Activity=======tel========"+tel);
        paramsMap.put("orgCode", bundle.getString("orgCode"));
        // orgCode is kept in a field as well because the purchase path reads the field rather than
        // paramsMap.
        orgCode=bundle.getString("orgCode");
        Log.d("8888","Activity=======orgCode========"+bundle.getString("orgCode"));

        refreshSubmitButton();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the stored index as a grid child index to put that cell back to the grey background
        // and text colour before a new choice.
        if (-1 != selectedFamilyPosition){
            View selectedFamilyMember = familyGridView.getChildAt(selectedFamilyPosition);
            TextView selectedFamilyMemberButton = (TextView) selectedFamilyMember.findViewById(R.id.family_grid_tv);
            selectedFamilyMemberButton.setBackgroundResource(R.drawable.rectangle_three_background);
            selectedFamilyMemberButton.setTextColor(Color.parseColor("#888888"));
        }
        // A tap on an empty list, or on position familyList.size() one past the last member, opens
        // BuildMemberActivity; on return onActivityResult reloads the list.
        if (familyList.size() == 0 || position == familyList.size()) {
            Intent intent = new Intent(MySmallaGroupDoorActivity.this, BuildMemberActivity.class);
            startActivityForResult(intent, buildMemberRequestCode);
        } else {
            // Marks the tapped member red and records its familyId in both the field and
            // paramsMap.
            View member = familyGridView.getChildAt(position);
            TextView memberName = (TextView) member.findViewById(R.id.family_grid_tv);
            memberName.setTextColor(Color.parseColor("#d3322a"));

            familyId =familyList.get(position).getFamilyId();
            selectedFamilyPosition = position;//保存选中的位置
            view.setSelected(true);
            paramsMap.put("familyId", familyId);
            refreshSubmitButton();
        }
    }



    @Override
    public void onFamilyListLoaded(QueryFamilyBeans queryFamilyBeans) {
        // A null return object leaves the previous list as it was; otherwise the list is refilled
        // in place, because the adapter was built on this same list object.
        if (null != queryFamilyBeans.getReturnObj()) {
            List<QueryFamilyBeans.ReturnObjBean.ResultBean> result = queryFamilyBeans.getReturnObj().getResult();
            familyList.clear();
            familyList.addAll(result);
            Log.d("9999","家庭成员"+queryFamilyBeans.toString());
            // The adapter is notified only for a non-empty result, so an empty reply does not
            // redraw the grid.
            if (familyList.size() == 0 ) {
                familyEmpty = false;
            } else {
                familyAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCartResult(JoinShoppingCar joinShoppingCar) {
        Log.d("9999", "加入购物车的数据返回"+joinShoppingCar.toString());

        // The server message is shown for every reply; only status 800 closes the screen with
        // RESULT_OK.
        message = joinShoppingCar.getReturnObj().getMsg();
        Toast.makeText(MySmallaGroupDoorActivity.this, message, Toast.LENGTH_LONG).show();
        if (800 == joinShoppingCar.getStatusCode()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPayInfoLoaded(MyNowToPayBeans beans) {
        Log.d("9999",beans.toString());
        // Any status other than 800 shows the server message and keeps the user on this screen.
        statusCode = beans.getStatusCode();

        Bundle bundle = new Bundle();
        bundle.putSerializable("beans",beans.getReturnObj());
        Log.d("9999","状态值================"+statusCode);
        if (800 != statusCode) {
            Log.d("9999","90000000000000000000000000");
            Toast.makeText(this,beans.getReturnObj().getMsg(),Toast.LENGTH_LONG).show();
        }else {
            // Status 800 opens MySettleAccountsTwoActivity with the money field and the returned
            // object under "beans"; request code 10002 routes its result back to onActivityResult.
            Intent intent = new Intent(this, MySettleAccountsTwoActivity.class);
            intent.putExtra("money", money);

            intent.putExtras(bundle);
            startActivityForResult(intent, 10002);
        }
    }

    @Override
    public void onNetworkChanged(int networkType) {
        super.onNetworkChanged(networkType);
        networkStatus = networkType;
        if (-1 == networkStatus){
            Toast.makeText(this,"当前没有网络！",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBuyStatusLoaded(String s) {

    }

    @Override
    public void onSelectedListLoaded(List<Integer> integers) {

    }




    @Override
    public void initViews() {
        paramsMap = new HashMap<>();
        queryParams = new HashMap<>();

        familyList = new ArrayList<>();

        detailsTitleView = (TextView) findViewById(R.id.small_details_title);
        detailsPriceView = (TextView) findViewById(R.id.small_details_price);
        titleNameView = (TextView) findViewById(R.id.title_name);
        submitButton  = (Button) findViewById(R.id.btn_small);
        detailsImageView = (ImageView) findViewById(R.id.small_details_iv);
        classTimeLayout = (RelativeLayout) findViewById(R.id.small_study_classtime);
        studyTimeLayout = (RelativeLayout) findViewById(R.id.small_study_time);
        backLayout = (RelativeLayout) findViewById(R.id.back_small);
        studyChooseView = (TextView) findViewById(R.id.small_study_choose);
        classTimeView = (TextView) findViewById(R.id.small_group_timeclass);//给时间赋值
        familyGridView = (MyGirdView) findViewById(R.id.small_group_grid);

        familyQueryPresenter = new FamilyPresenter(this);


        submitButton.setBackgroundColor(Color.GRAY);
        // Login data is read before custId is copied from it below.
        loginInfo = PrefsHelper.getInstance().getAllPreferences(this, "login");

        Intent intent = getIntent();
        number = intent.getStringExtra("number");
        price = intent.getStringExtra("price");
        detailsTitleView.setText(intent.getStringExtra("title"));

        type = intent.getIntExtra("type", defaultType);
        buyStatus = intent.getStringExtra("buyStatus");
        detailsPriceView.setText("￥"+price);//价格
        titleNameView.setText(intent.getStringExtra("title_name"));
        Glide.with(this).load(intent.getStringExtra("url")).placeholder(R.drawable.zhan_wei).into(detailsImageView);//图片的地址
        if (type == 0){
            submitButton.setText("购买");
        }else if (type == 1){
            submitButton.setText("加入购物车");
        }


        // Concatenating with "" turns a missing custId into the text "null" instead of throwing.
        custId = "" + loginInfo.get("custId");
        // These fields feed only the purchase map built for type 0; the cart path reads the
        // matching entries put into paramsMap below.
        goodsNo = number;//商品编号
        quantity = "1";//商品数量
        money = price;//订单总金额
        teachingPlace = "025001";//上课地点
        categoryId = "C02"; //商品类型
        countyCode = "";//地区代码
        origin = "002002";//订单来源

        // Base entries of the cart request; the selections made later add the remaining keys to
        // this map.
        paramsMap.put("custId", "" + loginInfo.get("custId"));
        Log.d("8888","Activity======custId========="+loginInfo.get("custId"));
        paramsMap.put("goodsNo", number);
        Log.d("8888","Activity==============="+number);
        paramsMap.put("pricePerUnit", price);
        Log.d("8888","Activity=======pricePerUnit========"+price);
        paramsMap.put("quantity", "1");
        paramsMap.put("money", price);
        Log.d("8888","Activity=======pricePerUnit========"+price);
        paramsMap.put("teachingPlace", "025001");
        paramsMap.put("categoryId", "C02");
        paramsMap.put("countyCode", "C01");
        paramsMap.put("longitude", "123");
        paramsMap.put("latitude", "345");
        paramsMap.put("origin","002002");

        queryParams.put("custId","" + loginInfo.get("custId"));
        queryParams.put("pageNo","1");
        queryParams.put("pageSize","100");
        queryParams.put("origin","002002");


        // familyList already exists at this point, so onFamilyListLoaded has a list to fill
        // whenever the reply comes.
        familyQueryBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(queryParams));

        familyQueryPresenter.loadFamily(familyQueryBody);//请求家庭成员的接口

        //填充适配器
        familyAdapter = new FamilyGridAdapter(familyList, this, adapterKeyword, this,buyStatus,1,this);

        // The grid is not focusable, so it does not take focus from the rest of the screen.
        familyGridView.setAdapter(familyAdapter);
        familyGridView.setOnItemClickListener(this);//家庭成员的点击事件
        familyGridView.setFocusable(false);

        // The fragment goes into small_group_frame; until it reports an address the submit button
        // stays grey.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        TwoStoresStudyFragment twoStoresStudyFragment = new TwoStoresStudyFragment();

        // The fragment added here is expected to report the address through loadStoreData.
        transaction.add(R.id.small_group_frame, twoStoresStudyFragment);
        transaction.commit();




        classTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when DoubleClickGuard reports a fast repeat tap.
                if (DoubleClickGuard.isFastDoubleClick()) {
                    return;
                }
                new DateChooseDialog(MySmallaGroupDoorActivity.this, new DateChooseDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String chooseDate) {
                        // An invalid date only shows a toast; firstDate and weekDay keep their
                        // earlier values.
                        if (CommonUtils.isValidDate(chooseDate)){
                            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                            // Calendar.MONTH counts from 0, hence the + 1 to compare with the
                            // month number written in chooseDate.
                            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                            int currentDay = Calendar.getInstance().get(Calendar.DATE);

                            // chooseDate is split on '-' into year, month and day, in that order.
                            String[] split = chooseDate.split("-");
                            int year = Integer.parseInt(split[0]);
                            int month = Integer.parseInt(split[1]);
                            int day = Integer.parseInt(split[2]);
                            String age = CommonUtils.calculateAge(chooseDate);

                            // An empty result from calculateAge accepts the date; otherwise it is
                            // accepted only when it equals today's year, month and day, and any
                            // other date shows an error toast.
                            if (TextUtils.isEmpty(age)){
                                String week = formatWeekDay(chooseDate);
                                weekDay = week;
                                firstDate = chooseDate;
                                classTimeView.setText(chooseDate + "  " + week);
                                paramsMap.put("firstDate", firstDate);
                                // Stored under the key "weedDay", the same key the purchase map
                                // uses.
                                paramsMap.put("weedDay", weekDay);
                            }else {
                                if (currentYear == year) {
                                    if (currentMonth == month) {
                                        if (currentDay == day) {
                                            String week = formatWeekDay(chooseDate);
                                            weekDay = week;
                                            firstDate = chooseDate;

                                            classTimeView.setText(chooseDate + "  " + week);
                                            paramsMap.put("firstDate", firstDate);
                                            paramsMap.put("weedDay", weekDay);
                                        } else {
                                            Toast.makeText(MySmallaGroupDoorActivity.this, "您的选择有误", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(MySmallaGroupDoorActivity.this, "您的选择有误", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(MySmallaGroupDoorActivity.this, "您的选择有误", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else {
                            Toast.makeText(MySmallaGroupDoorActivity.this, "日期错误，请重新选择", Toast.LENGTH_LONG).show();
                        }
                        // Runs for every outcome, rejected dates included, so the button colour
                        // always matches the current fields.
                        refreshSubmitButton();
                    }
                }).showDialog();
            }
        });






        studyTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickGuard.isFastDoubleClick()) {
                    return;
                }
                    // Opens MyDateActivity with request code 1 and categoryId "C02"; the chosen
                    // slot comes back through onActivityResult.
                    Intent intent = new Intent(MySmallaGroupDoorActivity.this, MyDateActivity.class);
                    intent.putExtra("categoryId", "C02");
                    MySmallaGroupDoorActivity.this.startActivityForResult(intent, 1);

            }
        });

        //点击返回键，回到上一层
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns RESULT_OK with an empty intent, matching onBackPressed.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.small_group_door;
    }

    /**
     * Only recolours the button: red when all five required values are set, grey otherwise; clicks
     * stay enabled, and SmallJoinShoppingCar repeats the same check before sending.
     */
    public void refreshSubmitButton(){
        if ((firstDate !=null) && (weekDay!=null) && (startTime!=null) && (familyId != null) && (address != null)){
            submitButton.setBackgroundColor(Color.parseColor("#dd4949"));
        }else {
            submitButton.setBackgroundColor(Color.GRAY);
        }
    }


}
