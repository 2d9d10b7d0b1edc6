/*
 * Runs the settings screen. initViews wires the back, row, share and quit views to one click
 * handler and then calls initData. initData shows the app version, reads loginTag and payPwdStatus
 * from the launching intent and, when loginTag is false, loads the stored login values. The
 * loggedIn flag sends each protected row either to its own screen or to LoginActivity.
 * onActivityResult folds returned values back into loggedIn, payPwdStatus and the launching
 * intent, which setResult then hands back to the caller. About-us goes through AboutUsPresenter,
 * and the quit dialog wipes the stored login and finishes with result -4.
 */
package com.evviria.evviria.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.xiaoneng.uiapi.Ntalker;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.AboutUsEntity;
import com.evviria.evviria.presenter.AboutUsPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.AboutUsView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, AboutUsView {

    @BindView(R.id.imgbtn_set_back)
    ImageButton imgbtnSetBack;
    @BindView(R.id.layout_set_back)
    LinearLayout layoutSetBack;
    @BindView(R.id.layout_set_code)
    RelativeLayout layoutSetCode;
    @BindView(R.id.layout_set_help)
    RelativeLayout layoutSetHelp;
    @BindView(R.id.layout_set_about)
    RelativeLayout layoutSetAbout;
    @BindView(R.id.btn_reset_confirm)
    Button btnSetQuitLogin;
    @BindView(R.id.layout_set_pay)
    RelativeLayout layoutSetPay;
    @BindView(R.id.tv_set_pay)
    TextView tvSetPay;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.layout_set_share)
    RelativeLayout layoutSetShare;
    private ShareAction shareAction;
    private String versionName;
    /**
     * The launching intent, kept so onActivityResult can add extras to it and return it through
     * setResult.
     */
    private Intent activityIntent;
    /**
     * Starts from the loginTag extra, false if absent. False lets the code, pay and help rows open
     * their screens and enables the quit button; true sends those rows to LoginActivity and
     * disables the quit button.
     */
    private boolean loggedIn;
    /**
     * Passed to PayPwdActivity and updated from its result; "0" and "1" choose the pay row label.
     */
    private String payPwdStatus;
    private String custId;
    private String custMobile;
    private String custPwd;
    private Map<String, String> requestParams;
    /**
     * JSON body of custId and the fixed origin value, built once in initData.
     */
    private RequestBody userBody;
    private AboutUsPresenter aboutUsPresenter;
    /**
     * Prebuilt JSON body sent by the about row, so every tap sends the same request.
     */
    private RequestBody aboutUsBody;

    private final int requestCodeRelogin = 0x004;
    private final int requestCodePayPwd = 0x005;
    private final int resultCodeNotLoggedIn = 0x800;
    private final String TAG = SettingActivity.class.getSimpleName();

    /**
     * 初始化信息
     */
    private void initData(){
        // Reads the installed package's version name; if the lookup fails, versionName stays null
        // and the version label keeps its layout text.
        PackageManager manager = getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(versionName)) {
            tvVersion.setText(getText(R.string.con_version) + versionName);
        }

        activityIntent = getIntent();
        loggedIn = activityIntent.getBooleanExtra("loginTag",false);
        payPwdStatus = activityIntent.getStringExtra("payPwdStatus");
        Log.d(TAG, "initLoginState: " + loggedIn);
        //如果用户已退出登录,退出按钮为不可用状态
        if(loggedIn){
            // setClickable(false) holds here because initViews has already attached the listener;
            // a later setOnClickListener call would make the button clickable again.
            btnSetQuitLogin.setClickable(false);
            btnSetQuitLogin.setBackgroundResource(R.drawable.btn_dl);
        }else{
            //否则可用
            btnSetQuitLogin.setClickable(true);
            btnSetQuitLogin.setOnClickListener(this);
            btnSetQuitLogin.setBackgroundResource(R.drawable.btn_dl_red);
            // Each stored value is copied only when it is a String, so a missing or differently
            // typed entry leaves its field null.
            Map<String, ?> map = PrefsHelper.getInstance().getAllPreferences(this, "login");
            Object custID = map.get("custId");
            Object custPWD = map.get("custPwd");
            Object custPhone = map.get("custMobile");
            if (custID != null && custID instanceof String) {
                custId = (String) custID;
            }
            if (custPWD != null && custPWD instanceof String) {
                custPwd = (String) custPWD;
            }
            if (custPhone != null && custPhone instanceof String) {
                custMobile = (String) custPhone;
            }
        }
        aboutUsPresenter = new AboutUsPresenter(this);
        shareAction = new ShareAction(this);
        // custId is still null here when loggedIn is true, since the stored values are read only
        // in the other branch.
        requestParams = new HashMap<>();
        requestParams.put("custId",custId);
        requestParams.put("origin","002002");
        userBody = RequestBody.create (Constants.jsonMediaType, JSON.toJSONString(requestParams));

        // Fixed request for the about page, the same whatever the login state.
        Map< String, String> map1 = new HashMap<>();
        map1.put("specialId","B01002");
        map1.put("origin","002002");
        aboutUsBody = RequestBody.create(Constants.jsonMediaType,JSON.toJSONString(map1));
    }

    /**
     * 关于我们
     * @param aboutUsEntity
     */
    @Override
    public void showAboutUs(AboutUsEntity aboutUsEntity) {
        // Any exception, such as a NullPointerException from a null return object, is logged and
        // dropped, and the screen stays as it is.
        try {
            Intent intent = new Intent(this, HtmlActivity.class);
            // HtmlActivity opens only when the status code equals StatusCode.SUCCESS and h5Url is non-empty.
            // Otherwise the tap has no visible effect.
            if (aboutUsEntity.getStatusCode()== Constants.StatusCode.SUCCESS.intValue()) {
                String title = aboutUsEntity.getReturnObj().getTitle();
                String h5Url = aboutUsEntity.getReturnObj().getH5Url();
                if(!TextUtils.isEmpty(h5Url)) {
                    intent.putExtra("title", title);
                    intent.putExtra("h5Url", h5Url);
                    Log.d(TAG, "onSuccess: "+h5Url);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "onSuccess: " );
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 接收被启动的activity所关闭时，返回的数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The 0x002 case reads its data whatever the resultCode. Request code 0x001 from the
        // reset-password screen has no case, so its result is ignored.
        switch (requestCode){
            //点击登录后的界面，点击了登录，才会执行这里
            case 0x002:
                // A null data intent, as when the opened screen returns no result intent, changes
                // nothing.
                if(data != null) {
                    loggedIn = data.getBooleanExtra("loginTag", false);
                    custMobile = data.getStringExtra("custMobile");
                    payPwdStatus = data.getStringExtra("payPwdStatus");
                    String custImgurl = data.getStringExtra("custImgurl");
                    custId = data.getStringExtra("custId");

                    // Copying the returned values into the launching intent makes them travel back
                    // with the next setResult that passes activityIntent.
                    activityIntent.putExtra("custImgurl", custImgurl);
                    activityIntent.putExtra("custMobile", custMobile);
                    activityIntent.putExtra("payPwdStatus", payPwdStatus);
                    activityIntent.putExtra("custId", custId);

                    // Only a false loginTag in the result enables the quit button and sets result
                    // -5. A true one updates the fields but leaves the button and the result as
                    // they were.
                    if (!loggedIn) {
                        btnSetQuitLogin.setClickable(true);
                        btnSetQuitLogin.setBackgroundResource(R.drawable.btn_dl_red);
                        //登录成功后，返回到个人中心页面
                        setResult(-5, activityIntent);
                    }
                }
                break;
            case requestCodeRelogin:
                Log.i(TAG, "onActivityResult: " + requestCodeRelogin);
                //0x300
                if(resultCode==768){
                    Log.i(TAG, "onActivityResult: " + "0x300");
                    loggedIn = true;
                    btnSetQuitLogin.setClickable(false);
                    btnSetQuitLogin.setBackgroundResource(R.drawable.btn_dl);
                    setResult(-4);
                }else if(resultCode == resultCodeNotLoggedIn){//0x800
                    Log.i(TAG, "onActivityResult: " + "0x800");
                    // This branch only flips loggedIn and clickability and sets no result.
                    loggedIn = false;
                    btnSetQuitLogin.setClickable(true);
                }
                // finish runs for every result code in this case, including ones matched by
                // neither branch.
                finish();
                break;
            case requestCodePayPwd:
                if(Constants.StatusCode.SUCCESS.intValue() == resultCode){
                    // data is read only when resultCode matches StatusCode.SUCCESS. Status "0" or "1" picks
                    // the label; any other value leaves it unchanged.
                    payPwdStatus = data.getStringExtra("payPwdStatus");
                    Log.d(TAG, "onActivityResult:payPwdStatus " + payPwdStatus);
                    if("0".equals(payPwdStatus)){
                        tvSetPay.setText(getResources().getString(R.string.set_pay_pwd));
                    }else if("1".equals(payPwdStatus)){
                        tvSetPay.setText(getResources().getString(R.string.reset_pay_pwd));
                    }
                    // The updated status is stored in the launching intent and returned with
                    // result code 0x2 << 10, which is 2048.
                    activityIntent.putExtra("payPwdStatus",payPwdStatus);
                    setResult((0x2 << 10),activityIntent);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Every view registered in initViews lands here and is told apart by its id.
        switch (v.getId()){
            case R.id.imgbtn_set_back:
                finish();
                break;
            case R.id.layout_set_back:
                // The back row swaps in the arrow drawable before finishing; the image button
                // alone just finishes.
                imgbtnSetBack.setBackgroundResource(R.drawable.arrow);
                finish();
                break;
            case R.id.layout_set_code:
                // With loggedIn false, the reset-password screen opens under request code 0x001.
                // With it true, LoginActivity opens under 0x002, whose result the 0x002 case of
                // onActivityResult reads.
                if(!loggedIn) {
                    /**
                     * 点击修改登录密码，跳转到ResetPwdActivity
                     */
                    Intent intent = new Intent(this, ResetPwdActivity.class);
                    startActivityForResult(intent, 0x001);
                } else{
                    startActivityForResult(new Intent(this,LoginActivity.class),0x002);
                }
                break;
            case R.id.layout_set_pay:
                /**
                 * 点击修改支付密码,跳转到 PayPwdActivity
                 */
                if(!loggedIn) {
                    Intent intent = new Intent(this, PayPwdActivity.class);
                    intent.putExtra("custId", custId);
                    intent.putExtra("payPwdStatus", payPwdStatus);
                    Log.d(TAG, "onClick:title " + payPwdStatus);
                    // The result comes back to the requestCodePayPwd case, which updates the label
                    // and returns the new status.
                    startActivityForResult(intent, requestCodePayPwd);
                }else{
                    startActivityForResult(new Intent(this,LoginActivity.class),0x002);
                }
                break;
            case R.id.layout_set_help:
                /**
                 *  点击问题与帮助,跳转到SetFeedbackActivity
                 */
                if(!loggedIn) {
                    Intent intent = new Intent(this, SetFeedbackActivity.class);
                    intent.putExtra("custId", custId);
                    startActivity(intent);
                }else{
                    startActivityForResult(new Intent(this,LoginActivity.class),0x002);
                }
                break;
            case R.id.layout_set_about:
                // Sends the prebuilt aboutUsBody through the presenter; this handler does nothing
                // more.
                aboutUsPresenter.queryAboutUs(aboutUsBody);
                break;
            case R.id.layout_set_share:
                shareAction.open();
                break;
            case R.id.btn_reset_confirm:
                Log.d(TAG, "onClick:login "+loggedIn);
                // The negative button only closes the dialog and the positive one performs the
                // logout, so nothing changes until the user confirms.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否退出登录？")
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        /**
                         * 退出登录
                         */
                        //防止多次重复点击
                        btnSetQuitLogin.setClickable(false);
                        //清空用户信息表
                        Map<String,String> userInfo = new HashMap<String, String>();
                        userInfo.put("isLogin", "0");//是否登录
                        Ntalker.getInstance().logout();
                        // clearPreferences empties the login store first, and savePreferences then
                        // writes the single isLogin flag, so the store ends up holding only
                        // isLogin = "0". Reversing the two calls would erase the flag.
                        PrefsHelper.getInstance().clearPreferences(SettingActivity.this, "login");
                        PrefsHelper.getInstance().savePreferences(SettingActivity.this, "login", userInfo);
                        btnSetQuitLogin.setBackgroundResource(R.drawable.btn_dl);

                        //SettingActivity处理之后销毁
                        loggedIn = true;
                        // Result -4 carries no data, and finish closes the screen right after the
                        // stored login is cleared.
                        setResult(-4);
                        finish();
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on each resume, including right after onActivityResult. While loggedIn is true the
        // pay row is set back to the set_pay_pwd text; otherwise it keeps its last text.
        if(loggedIn){
            tvSetPay.setText(getResources().getString(R.string.set_pay_pwd));
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        // Listeners go on before initData runs, so initData's setClickable(false) on the quit
        // button decides its final state.
        imgbtnSetBack.setOnClickListener(this);
        layoutSetBack.setOnClickListener(this);
        layoutSetCode.setOnClickListener(this);
        layoutSetPay.setOnClickListener(this);
        layoutSetHelp.setOnClickListener(this);
        layoutSetAbout.setOnClickListener(this);
        layoutSetShare.setOnClickListener(this);
        btnSetQuitLogin.setOnClickListener(this);
        initData();
    }
}
