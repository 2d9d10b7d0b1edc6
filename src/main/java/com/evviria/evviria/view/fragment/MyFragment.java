/*
 * Shows the customer's profile tab: a label with the nickname or the masked phone, the avatar, the
 * balance and an unread-message dot, and sends each row tap either to the login screen or to a
 * detail screen. Login data is read from the "login" preferences into the static loginMap.
 * loadUserInfo turns that map into fields and view state, and when the balance row is visible it
 * sends a customer query through presenter5. needLogin gates every row except contact; it is set
 * from preferences, from loadUserInfo, from label changes and from results handled in
 * onActivityResult. A local broadcast receiver lives from initView to onDestroy and keeps the
 * avatar and dot current.
 */
package com.evviria.evviria.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.evviria.evviria.R;
import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.base.BaseFragment;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.presenter.ServicePresenter;
import com.evviria.evviria.utils.CircleImageView;
import com.evviria.evviria.utils.PhoneMaskUtils;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.utils.RadioFragmentSwitcher;
import com.evviria.evviria.view.activity.ContactActivity;
import com.evviria.evviria.view.activity.EditProfileActivity;
import com.evviria.evviria.view.activity.LoginActivity;
import com.evviria.evviria.view.activity.MyBonusActivity;
import com.evviria.evviria.view.activity.MyCollectionActivity;
import com.evviria.evviria.view.activity.MyCourseActivity;
import com.evviria.evviria.view.activity.MyHelperActivity;
import com.evviria.evviria.view.activity.MyHomeMemberActivity;
import com.evviria.evviria.view.activity.MyLastMoneyActivity;
import com.evviria.evviria.view.activity.MyMsgActivity;
import com.evviria.evviria.view.activity.MyOrderActivity;
import com.evviria.evviria.view.activity.MyOrderListActivity;
import com.evviria.evviria.view.activity.SettingActivity;
import com.evviria.evviria.view.contract.CallServiceView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MyFragment extends BaseFragment implements View.OnClickListener, CallServiceView {


    @BindView(R.id.iv_my_login)
    CircleImageView ivMyLogin;
    @BindView(R.id.tv_my_dl)
    TextView tvMyDl;
    @BindView(R.id.btn_my_top_set)
    RadioButton btnMyTopSet;
    @BindView(R.id.layout_my_top_set)
    LinearLayout layoutMyTopSet;
    @BindView(R.id.iv_msg_dot)
    ImageView ivMsgDot;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_my_lost)
    TextView tvMyLost;
    @BindView(R.id.layout_my_lost)
    RelativeLayout layoutMyLost;
    @BindView(R.id.layout_my_dl)
    RelativeLayout layoutMyDl;
    @BindView(R.id.layout_my_course)
    RelativeLayout layoutMyCourse;
    @BindView(R.id.tv_my_msg)
    TextView tvMyMsg;
    @BindView(R.id.layout_my_msg)
    RelativeLayout layoutMyMsg;
    @BindView(R.id.layout_my_helper)
    RelativeLayout layoutMyHelper;
    @BindView(R.id.layout_my_order)
    RelativeLayout layoutMyOrder;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.layout_my_member)
    RelativeLayout layoutMyMember;
    @BindView(R.id.layout_my_contact)
    RelativeLayout layoutMyContact;
    @BindView(R.id.tv_my_contact)
    TextView tvMyContact;
    @BindView(R.id.layout_my_reserve)
    RelativeLayout layoutMyReserve;
    @BindView(R.id.btn_my_msg)
    ImageView btnMyMsg;
    @BindView(R.id.layout_my_bonus)
    RelativeLayout layoutMyBonus;
    @BindView(R.id.tv_my_bonus)
    TextView tvMyBonus;
    @BindView(R.id.layout_my_collect)
    RelativeLayout layoutMyCollect;
    @BindView(R.id.btn_my_collect)
    ImageView btnMyCollect;
    @BindView(R.id.btn_my_contact)
    ImageView btnMyContact;
    @BindView(R.id.tv_my_collect)
    TextView tvMyCollect;
    @BindView(R.id.btn_my_bonus)
    ImageView btnMyBonus;
    @BindView(R.id.btn_my_order)
    ImageView btnMyOrder;
    /**
     * Starts true and is cleared at the end of initView's receiver setup, so setUserVisibleHint
     * ignores visibility calls that arrive before the views and loginMap exist.
     */
    private boolean viewCreated = true;
    /**
     * Shared intent that carries custId, phone and passWord; onClick later points it at
     * EditProfileActivity, so the extras written here and in onActivityResult reach that screen.
     */
    private Intent userIntent = new Intent();
    private Intent loginIntent;
    /**
     * True means a tap on any gated row opens LoginActivity instead of its target screen.
     */
    private boolean needLogin = true;
    private StatusReceiver receiver;
    private IntentFilter filter;
    private LocalBroadcastManager broadcastManager;
    private RadioButton myTabButton;
    /**
     * Request codes matched in onActivityResult; requestCodePayPwd is not passed to
     * startActivityForResult but compared to the result code that SettingActivity returns.
     */
    private final int requestCodeLogin = 0;
    private final int requestCodeSetting = 1;
    private final int requestCodeEdit = 2;
    private final int requestCodeLostMoney = 3;
    private final int requestCodeMsg = 4;
    private final int requestCodePayPwd=2048;
    private String mobile;
    private String nickname;
    private String password;
    private String avatarUrl;
    private String readStatus;
    private String custId;
    private String phone;
    private String payPwdStatus;
    private String realBalance;
    private ServicePresenter presenter5;
    private final String tag = MyFragment.class.getSimpleName();
    /**
     * Static, so every instance shares the last map read from the "login" preferences; it may be
     * null until initView reads it.
     */
    public static Map<String, ?> loginMap;

    /**
     * Fields are overwritten only when loginMap is non-null; a missing key sets its field to null,
     * and a null map leaves the earlier values in place. A customer counts as logged in when both
     * mobile and custId are non-null.
     */
    private void loadUserInfo() {
        if (null != loginMap) {
            mobile = (String) loginMap.get("custMobile");
            nickname = (String) loginMap.get("nickname");
            password = (String) loginMap.get("custPwd");
            custId = (String) loginMap.get("custId");
            avatarUrl = (String) loginMap.get("custImgurl");
            payPwdStatus = (String) loginMap.get("payPwdStatus");
            readStatus = (String) loginMap.get("readStatus");
            Log.d(tag, "setMessage: " + loginMap.keySet());
        }
        if (null != mobile && null != custId) {
            // needLogin is set before setText, so the label's TextWatcher runs afterwards and may
            // overwrite it from phone.
            needLogin = false;
            if (!TextUtils.isEmpty(nickname)) {
                tvMyDl.setText(nickname);
            } else {
                // no nickname: show the masked phone number instead
                phone = PhoneMaskUtils.maskPhone(mobile);
                tvMyDl.setText(phone);
            }

            // Request body is the JSON object {"custId": ..., "origin": "002002"} sent with
            // Constants.jsonMediaType.
            Map<String, Object> map = new HashMap<>();
            map.put("custId", custId);
            map.put("origin", "002002");

            String jsonStr = JSON.toJSONString(map);

            RequestBody body = RequestBody.create(Constants.jsonMediaType, jsonStr);

            Log.d(tag, "initData: " + map.toString());
            // The balance is queried only when its row is shown; a hidden row means tvMoney keeps
            // its old text.
            if (layoutMyLost.getVisibility() == View.VISIBLE) {
                presenter5.queryCustomer(body);
            }
            userIntent.putExtra("custId", custId);
            userIntent.putExtra("phone", mobile);
            userIntent.putExtra("passWord", password);
        } else {
            needLogin = true;
        }

        Log.d(tag, "setMessage: " + getActivity());
        // The timestamp signature gives every load a new cache key and the memory cache is
        // skipped, so a changed picture behind the same URL is fetched again instead of shown from
        // cache.
        Glide.with(getActivity())
                .load(avatarUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .signature(new StringSignature("" + System.currentTimeMillis()))
                .error(R.drawable.pic_default)
                .into(ivMyLogin);

        // Only the exact value "1" shows the dot and the message tab icon; null, "0" or any other
        // value hides the dot and restores the plain icon.
        if (!TextUtils.isEmpty(readStatus) && TextUtils.equals("1", readStatus)) {
            ivMsgDot.setVisibility(View.VISIBLE);
            myTabButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.rb_bottom_my_msg
            ), null, null);
        } else {
            ivMsgDot.setVisibility(View.GONE);
            myTabButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.rb_bottom_my), null, null);

        }
    }

    /**
     * The six keys are copied only when all six values are Strings; if even one is missing or of
     * another type, the arguments bundle stays empty. A null userMap throws NullPointerException
     * on the first get.
     */
    public static MyFragment newInstance(Map<String, ?> userMap) {
        Bundle bundle = new Bundle();
        Object tempMobile = userMap.get("custMobile");
        Object tempPassWord = userMap.get("custPwd");
        Object tempCustId = userMap.get("custId");
        Object tempImgUrl = userMap.get("custImgurl");
        Object payPwdStatus = userMap.get("payPwdStatus");
        Object readStatus = userMap.get("readStatus");
        if (tempMobile instanceof String && tempPassWord instanceof String && tempCustId instanceof String
                && tempImgUrl instanceof String && payPwdStatus instanceof String && readStatus instanceof String) {
            bundle.putString("custMobile", (String) tempMobile);
            bundle.putString("custPwd", (String) tempPassWord);
            bundle.putString("custId", (String) tempCustId);
            bundle.putString("custImgurl", (String) tempImgUrl);
            bundle.putString("payPwdStatus", (String) payPwdStatus);
            bundle.putString("readStatus", (String) readStatus);
        }

        MyFragment fragment = new MyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Goes through newPresenter so the presenter5 field and the presenter held by BaseFragment are
     * the same object.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        // Listens for the message broadcast action for the lifetime of the fragment; onDestroy
        // removes the registration.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        filter = new IntentFilter();
        filter.addAction("com.evviria.msgbroadcast.LOCAL_BROADCAST");
        receiver = new StatusReceiver();
        broadcastManager.registerReceiver(receiver, filter);

        viewCreated = false;
        loginIntent = new Intent(getActivity(), LoginActivity.class);
        try {
            // the fourth tab of the bottom bar is this fragment's tab
            myTabButton = (RadioButton) RadioFragmentSwitcher.getRadioGroup().getChildAt(3);
            loginMap = PrefsHelper.getInstance().getAllPreferences(getActivity(), "login");
            // The preferences key "1" holds the login flag: "1" clears needLogin, "0" sets it, and
            // any other value or null leaves it as it was.
            String loginTag = (String) loginMap.get("1");
            if ("1".equals(loginTag)) needLogin = false;
            else if ("0".equals(loginTag)) needLogin = true;
        } catch (Exception e) {
            Log.e(tag, "initData: loginMap is error");
            e.printStackTrace();
        }

        // loadUserInfo decides needLogin again from mobile and custId, so its result replaces the
        // flag read just above.
        loadUserInfo();
    }

    @Override
    protected void initData() {
        ivMyLogin.setOnClickListener(this);
        layoutMyDl.setOnClickListener(this);
        layoutMyTopSet.setOnClickListener(this);
        btnMyTopSet.setOnClickListener(this);
        layoutMyLost.setOnClickListener(this);
        layoutMyCourse.setOnClickListener(this);
        layoutMyHelper.setOnClickListener(this);
        layoutMyOrder.setOnClickListener(this);
        layoutMyMsg.setOnClickListener(this);
        layoutMyReserve.setOnClickListener(this);
        layoutMyMember.setOnClickListener(this);
        layoutMyBonus.setOnClickListener(this);
        layoutMyCollect.setOnClickListener(this);
        layoutMyContact.setOnClickListener(this);
        // Runs on every setText of the label, including the ones in loadUserInfo and
        // onActivityResult.
        tvMyDl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // With a non-empty phone, needLogin becomes false when the text contains the digit
                // 1 and true otherwise; an empty or null phone leaves the flag unchanged.
                if (!TextUtils.isEmpty(phone)) {
                    needLogin = !(phone.contains("1"));
                }
            }
        });

    }
    /**
     * Keeps the presenter in presenter5 so loadUserInfo can send the customer query through it.
     */
    public ServicePresenter newPresenter() {
        presenter5 = new ServicePresenter(this);
        return presenter5;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is checked against several result codes with separate if statements,
        // so only the branch whose code matches takes effect.
        switch (requestCode) {
            case requestCodeLogin:
                Log.d(tag, "onActivityResult: " + resultCode);
                // On success the preferences are read again, because the login screen stores its
                // result there rather than in the returned intent.
                if (resultCode == Constants.StatusCode.SUCCESS) {
                    Log.i(tag + "myLogin", "login");
                    loginMap = PrefsHelper.getInstance().getAllPreferences(getActivity(), "login");
                    loadUserInfo();
                }
                if (resultCode == Constants.AppConfig.resultCodeLoginBack) {
                    Log.i(tag + "myLogin", "unLogin");
                    // setText triggers the TextWatcher, which may clear needLogin from the old
                    // phone; assigning needLogin after it makes the logged-out state win.
                    tvMyDl.setText(R.string.btn_login_dl);
                    ivMyLogin.setImageResource(R.drawable.pic_default);
                    needLogin = true;
                }
                if (resultCode == Constants.AppConfig.resultCodeLoggedIn) {
                    // This branch reads extras from data, so the login screen must return an
                    // intent with this result code. phone is assigned before setText, so the
                    // TextWatcher sees the new number.
                    phone = data.getStringExtra("custMobile");
                    custId = data.getStringExtra("custId");
                    password = data.getStringExtra("passWord");
                    userIntent.putExtra("custId", custId);
                    userIntent.putExtra("phone", phone);
                    userIntent.putExtra("passWord", password);
                    tvMyDl.setText(PhoneMaskUtils.maskPhone(phone));
                    needLogin = false;
                }

                break;
            case requestCodeSetting:
                // Result -4 resets the label, avatar, balance and dot, and marks the customer as
                // logged out.
                if (resultCode == -4) {
                    tvMyDl.setText(R.string.btn_login_dl);
                    ivMyLogin.setImageResource(R.drawable.pic_default);
                    tvMoney.setText("");
                    ivMsgDot.setVisibility(View.GONE);
                    needLogin = true;
                }
                // Result -5 reloads the preferences and sets needLogin to false even when
                // loadUserInfo finds no mobile or custId.
                if (resultCode == -5) {
                    loginMap = PrefsHelper.getInstance().getAllPreferences(getActivity(), "login");
                    loadUserInfo();
                    userIntent.putExtra("custId", custId);
                    userIntent.putExtra("phone", mobile);
                    userIntent.putExtra("passWord", password);
                    needLogin = false;
                }
                // Same reset as the login-screen case, with the balance cleared too; needLogin is
                // again set after setText so the TextWatcher cannot override it.
                if (resultCode == Constants.AppConfig.resultCodeLoginBack) {
                    Log.i(tag + "myLogin", "unLogin");
                    tvMyDl.setText(R.string.btn_login_dl);
                    ivMyLogin.setImageResource(R.drawable.pic_default);
                    tvMoney.setText("");
                    needLogin = true;
                }
                // A result of 2048 brings the new payPwdStatus, which is passed back to
                // SettingActivity the next time it opens.
                if (resultCode == requestCodePayPwd) {
                    payPwdStatus = data.getStringExtra("payPwdStatus");
                }
                break;
            case requestCodeEdit:
                // Result 700 carries the edited picture and nickname; each one is applied only
                // when non-empty, and the new picture is not written to avatarUrl.
                if (resultCode == 700){
                    String picStr = data.getStringExtra("pic");
                    String nickName = data.getStringExtra("nickName");
                    Log.d(tag, "onActivityResult:EDIT_INTENT " + picStr + nickname);
                    if (!TextUtils.isEmpty(picStr)){
                        Log.i(tag, "onActivityResult:picStr " + picStr);
                        Glide.with(getActivity())
                                .load(picStr)
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .signature(new StringSignature("" + System.currentTimeMillis()))
                                .skipMemoryCache(true)
                                .into(ivMyLogin);
                    }
                    if (!TextUtils.isEmpty(nickName)) {
                        nickname = nickName;
                        Log.i(tag, "onActivityResult:nickname " + nickname);
                        tvMyDl.setText(nickname);
                    }
                }

                break;
            case requestCodeLostMoney:
                // -1 is the value of Activity.RESULT_OK. The preferences are rewritten only when
                // the returned balance differs; for example, a stored "10.00" and a returned
                // "12.50" rewrite them, while an equal value only sets the label.
                if (resultCode == -1) {
                    String newRealBalance = data.getStringExtra("realBalance");
                    if (!TextUtils.equals(realBalance, newRealBalance)) {
                        realBalance = newRealBalance;
                        try {
                            // rewrite the stored login data with the new balance
                            PrefsHelper.getInstance().clearPreferences(getActivity(), "login");
                            Map<String, String> strMap = PrefsHelper.getInstance().toStringMap(loginMap);
                            strMap.put("realBalance", realBalance);
                            PrefsHelper.getInstance().savePreferences(getActivity(), "login", strMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d(tag, "onActivityResult: " + realBalance);
                    tvMoney.setText(realBalance);
                }
                break;
            case requestCodeMsg:
                // A "1" shows the dot and leaves the tab icon as it is; any other value hides the
                // dot and restores the plain icon.
                if (resultCode == -1) {
                    readStatus = data.getStringExtra("readStatus");
                    Log.d(tag, "onActivityResult:MSG_INTENT " + readStatus);
                    if (!TextUtils.isEmpty(readStatus) && TextUtils.equals("1", readStatus)) {
                        ivMsgDot.setVisibility(View.VISIBLE);
                    } else {
                        ivMsgDot.setVisibility(View.GONE);
                        myTabButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.rb_bottom_my), null, null);
                    }
                    // The returned readStatus is written back to the "login" preferences, so
                    // setUserVisibleHint compares against it the next time the tab is shown.
                    try {
                        // rewrite the stored login data with the new read status
                        PrefsHelper.getInstance().clearPreferences(getActivity(), "login");
                        Map<String, String> strMap = PrefsHelper.getInstance().toStringMap(loginMap);
                        strMap.put("readStatus", readStatus);
                        PrefsHelper.getInstance().savePreferences(getActivity(), "login", strMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // 1111 is the request code the order row uses. Only result code 100001 with the extra
            // "ONE" equal to "111" calls RadioFragmentSwitcher.checkRadioButton(0, 0).
            case 1111:
                if (resultCode == 100001) {
                    Log.d("9999" , "\u6210\u529f\u8fdb\u5165---------");
                    String ONE = data.getStringExtra("ONE");

                    if ("111".equals(ONE)) {
                        RadioFragmentSwitcher.checkRadioButton(0, 0);

                    }
                }
                break;
        }

    }

    /**
     * The CallServiceView callback has no effect on this screen.
     */
    @Override
    public void onCallService(CallServiceEntity entities) {

    }

    @Override
    public void onCustomerLoaded(QueryCustomerBeans bean) {
        // Only NumberFormatException is caught; on success the balance is kept in realBalance, so
        // the balance screen result can be compared with it.
        try {
            Log.d("9999", bean.toString());
            realBalance = bean.getReturnObj().getRealBalance();
            tvMoney.setText(realBalance);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Refreshes only after initView has run; on the first pass viewCreated is still true and
        // nothing happens.
        if (isVisibleToUser) {
            if (!viewCreated) {
                try {
                    loginMap = PrefsHelper.getInstance().getAllPreferences(getActivity(), "login");
                    String loginTag = (String) loginMap.get("1");
                    String newReadStatus = (String) loginMap.get("readStatus");
                    Log.d(tag, "setUserVisibleHint: " + loginMap.keySet());
                    // Dot and tab icon change only when the stored readStatus differs from the
                    // value last shown, which avoids redrawing them on every tab switch.
                    if (!TextUtils.equals(newReadStatus, readStatus)) {
                        readStatus = newReadStatus;
                        if (!TextUtils.isEmpty(newReadStatus) && TextUtils.equals("1", newReadStatus)) {
                            ivMsgDot.setVisibility(View.VISIBLE);
                            myTabButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.rb_bottom_my_msg
                            ), null, null);
                        } else {
                            ivMsgDot.setVisibility(View.GONE);
                            myTabButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.rb_bottom_my), null, null);
                        }
                    }
                    if ("1".equals(loginTag)) needLogin = false;
                    else if ("0".equals(loginTag)) needLogin = true;
                } catch (Exception e) {
                    Log.e(tag, "setUserVisibleHint: loginMap is error");
                    e.printStackTrace();
                }
                // Reloads the user only while needLogin is still true, so a login finished
                // elsewhere shows up here. For example, a stored flag of "1" clears needLogin and
                // skips the reload; a null map also skips it.
                if (loginMap != null && needLogin) {
                    Log.d(tag, "setUserVisibleHint:loginMap " + loginMap.keySet());
                    Log.d(tag, "setUserVisibleHint: " + getActivity());
                    loadUserInfo();
                }
            }

        } else {
            Log.d("9999" , "\u9690\u85cf\u7684\u6211\u7684------------");
            // On leaving the tab, a read status of "0" puts back the plain tab icon; the null
            // check covers a call made before initView found the tab button.
            if (TextUtils.equals("0" , readStatus ) && myTabButton != null)
                myTabButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.rb_bottom_my), null, null);
            Log.d(tag, "InVisibleHint: " + needLogin);
        }
    }


    /**
     * Presenter errors are dropped, so the balance keeps its previous text.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void onClick(View v) {
        // Every row except contact checks needLogin first and opens LoginActivity with
        // requestCodeLogin. Only the profile, settings, balance, order and message rows are
        // started for a result.
        switch (v.getId()) {
            case R.id.layout_my_dl:
            case R.id.iv_my_login:
                if (needLogin) {
                    startActivityForResult(loginIntent, requestCodeLogin);
                } else {
                    // Reuses userIntent so EditProfileActivity receives the custId, phone and
                    // passWord stored earlier.
                    userIntent.setClass(getActivity(), EditProfileActivity.class);
                    startActivityForResult(userIntent, requestCodeEdit);
                }
                break;
            case R.id.layout_my_top_set:
            case R.id.btn_my_top_set:
                if (needLogin) {
                    startActivityForResult(loginIntent, requestCodeLogin);
                } else {
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    // This branch runs only when needLogin is false, so loginTag is always false
                    // here.
                    intent.putExtra("loginTag",needLogin);
                    intent.putExtra("payPwdStatus",payPwdStatus);
                    startActivityForResult(intent, requestCodeSetting);
                }
                break;
            case R.id.layout_my_member:
                if (needLogin) {
                    startActivityForResult(loginIntent, requestCodeLogin);
                } else {
                    startActivity(new Intent(getActivity(), MyHomeMemberActivity.class));
                }
                break;
            case R.id.layout_my_course:
                if (needLogin) {
                    startActivityForResult(loginIntent, requestCodeLogin);
                } else {
                    Intent myCourseIntent = new Intent(getActivity() , MyCourseActivity.class);
                    myCourseIntent.putExtra("custId" , custId);
                    startActivity(myCourseIntent);
                }
                break;
            case R.id.layout_my_helper:
                if (needLogin) {
                    startActivityForResult(loginIntent, requestCodeLogin);
                } else {
                    Intent intent = new Intent(getActivity(), MyHelperActivity.class);
                    intent.putExtra("custId", custId);
                    startActivity(intent);
                }
                break;
            case R.id.layout_my_lost:
                if (needLogin) {
                    startActivityForResult(loginIntent, requestCodeLogin);
                } else {
                    Intent intent = new Intent(getActivity(), MyLastMoneyActivity.class);
                    intent.putExtra("custId", custId);
                    startActivityForResult(intent, requestCodeLostMoney);
                }
                break;
            case R.id.layout_my_order:
                if (needLogin) {
                    startActivityForResult(loginIntent, requestCodeLogin);
                } else {
                    Intent orderIntent = new Intent(getActivity(), MyOrderActivity.class);
                    orderIntent.putExtra("custId", custId);
                    // Started with 1111 so its result reaches the matching case in
                    // onActivityResult.
                    startActivityForResult(orderIntent , 1111);
                }
                break;
            case R.id.layout_my_msg:
                if (needLogin) {
                    startActivityForResult(loginIntent, requestCodeLogin);
                } else {
                    Intent msgIntent = new Intent(getActivity(), MyMsgActivity.class);
                    msgIntent.putExtra("custId", custId);
                    startActivityForResult(msgIntent, requestCodeMsg);
                }
                break;
            case R.id.layout_my_reserve:
                if (needLogin) {
                    startActivityForResult(loginIntent, requestCodeLogin);
                } else {
                    Intent intent = new Intent(getActivity(), MyOrderListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_my_bonus:
                if (needLogin) {
                    startActivityForResult(loginIntent, requestCodeLogin);
                } else {
                    Intent bonusIntent = new Intent(getActivity(), MyBonusActivity.class);
                    bonusIntent.putExtra("custId", custId);
                    startActivity(bonusIntent);
                }
                break;
            case R.id.layout_my_collect:
                if (needLogin) {
                    startActivityForResult(loginIntent, requestCodeLogin);
                } else {
                    Intent collectIntent = new Intent(getActivity(), MyCollectionActivity.class);
                    collectIntent.putExtra("custId", custId);
                    startActivity(collectIntent);
                }
                break;
            case R.id.layout_my_contact:
                // Not gated by needLogin, so custId may be null when no one is logged in.
                Intent intent = new Intent(getActivity(), ContactActivity.class);
                intent.putExtra("custId" , custId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass; refreshing is done in setUserVisibleHint instead.
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is nulled after unregistering, so a second call does not unregister it
        // again.
        if (null != receiver)
            broadcastManager.unregisterReceiver(receiver);
        receiver = null;
    }

    // updates the unread-message dot when a local broadcast arrives
    class StatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String newReadStatus = intent.getStringExtra("readStatus");
            String tempUrl = intent.getStringExtra("custImgurl");
            // The avatar is reloaded only for a non-empty URL that differs from the current one;
            // the same cache-skipping options as in loadUserInfo force a fresh fetch.
            if (!TextUtils.isEmpty(tempUrl) && !TextUtils.equals(tempUrl , avatarUrl)){
                avatarUrl = tempUrl;
                Glide.with(getActivity())
                        .load(avatarUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .signature(new StringSignature("" + System.currentTimeMillis()))
                        .error(R.drawable.pic_default)
                        .into(ivMyLogin);
            }
            Log.d(tag, "onReceive: " + newReadStatus);
            // An empty or missing readStatus leaves both the field and the dot unchanged; unlike
            // loadUserInfo, the tab icon is never changed here.
            if (!TextUtils.isEmpty(newReadStatus)) {
                readStatus = newReadStatus;
                if (TextUtils.equals("1" , newReadStatus))
                    ivMsgDot.setVisibility(View.VISIBLE);
                else ivMsgDot.setVisibility(View.GONE);
            }
        }
    }
}
