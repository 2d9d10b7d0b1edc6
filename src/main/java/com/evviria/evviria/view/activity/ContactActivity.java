/*
 * Screen that offers two ways to reach support: an online chat opened through the Ntalker SDK, and
 * a hotline number fetched from the server and offered for dialing. initViews reads the customer
 * id from the launching Intent and the saved "login" preferences, builds one JSON request body for
 * the hotline lookup, creates a reusable dialog and registers the click and SDK listeners. Tapping
 * the online row runs toggleLogin, which logs in to or out of the SDK based on the stored isLogin
 * flag and then calls openChat. Tapping the hotline row sends the request through ContactPresenter
 * and shows the dialog. The presenter's success callback fills in the number and prepares
 * dialIntent, which the dialog's confirm button launches only while canDial is true.
 */
package com.evviria.evviria.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.XNSDKListener;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.presenter.ContactPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.ContactView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @description  联系管家和客服
 */
public class ContactActivity extends BaseActivity implements View.OnClickListener,XNSDKListener,ContactView {
    /**
     * Read from the launching Intent; used both as the SDK login setting id and as the "custId"
     * request parameter.
     */
    private String custId;
    private ContactPresenter callPresenter;
    /**
     * Built once in initViews and reused for every hotline tap, so the lookup always sends the
     * same parameters.
     */
    private RequestBody requestBody;

    /**
     * Created once in initViews with no content; each hotline tap reinstalls its layout, and
     * onCallServiceSuccess writes the number into it.
     */
    private AlertDialog dialog=null;
    private Intent dialIntent;
    /**
     * False until a lookup succeeds and reset to false on any other status code; the confirm
     * button checks this flag before starting dialIntent.
     */
    private boolean canDial=false;

    /** 返回 通用title栏的imagebbutton*/
    @BindView(R.id.imgbtn_contact_back)
    ImageButton imgbtnContactBack;
    /** 点击整个返回布局*/
    @BindView(R.id.layout_contact_back)
    LinearLayout layoutContactBack;
    /** 客服在线*/
    @BindView(R.id.layout_online)
    RelativeLayout layoutOnline;

    /** 紧急热线*/
    @BindView(R.id.layout_hotline)
    RelativeLayout layoutHotline;

    private ChatParamsBody chatParams=null;
    /**
     * 0 is treated as success in every comparison, so the initial value counts as a successful
     * login until the SDK returns otherwise.
     */
    private int loginResult = 0;
    private int logoutResult = 0;
    private int chatResult = 0;

    /**
     * All preference values from the "login" file; the entries read here are cast to String.
     */
    private Map<String, ?> loginInfo;
    private String isLogin;
    private String nickname;
    private String custMobile;
    private final String TAG = ContactActivity.class.getSimpleName();

    /**
     * 切换客服登录注销:点击在线客服时
     */
    //登录成功后调用startChat()打开对话窗口
    private void toggleLogin() {
        // Only the exact string "1" counts as logged in; null or any other value takes the logout
        // branch.
        if ("1".equals(isLogin)) {
            String settingid = "";
            String uname = "";

            // The nickname is preferred, and the display name joins it with the mobile number,
            // e.g. nickname "nick" and mobile "123" give "nick(123)".
            if (!TextUtils.isEmpty(nickname)) {
                Log.e(TAG, "nick:" + nickname);
                settingid = custId;
                uname = nickname+"("+custMobile+")";
                loginResult = Ntalker.getInstance().login(settingid, uname, Constants.zero);
            } else if (!TextUtils.isEmpty(custMobile)) {//当没有昵称时，使用手机号作为昵称
                Log.e(TAG, "custMobile:" + custMobile);
                settingid = custId;
                uname = custMobile;
                loginResult = Ntalker.getInstance().login(settingid, uname, Constants.zero);
            }
            // If both nickname and mobile are empty, no login call is made and loginResult keeps
            // its earlier value, so with the initial 0 the chat window still opens.
            if (loginResult == 0) {//表示登录成功
                openChat();
                Log.e("小能登录", "登录成功"+"nick:" + nickname+"("+custMobile+")"+"custId:"+custId);
            } else {
                Log.e("小能登录", "登录失败，错误码:" + loginResult);
            }

        } else {
            // Logout is called only when the last login result was 0; otherwise logoutResult keeps
            // its earlier value, which is 0 at first and is then logged as a successful logout.
            if (loginResult == 0) {
                logoutResult = Ntalker.getInstance().logout();
            }
            if (logoutResult == 0) {//表示注销成功
                Log.e("小能注销", "注销成功");

            } else {
                Log.e("小能注销" , "注销失败，错误码:"+ logoutResult);
            }

            Log.e(TAG, "isLogin:" + isLogin);
            //清理SDK用户身份信息缓存，适合换用户的场景
            Ntalker.getInstance().clearCache();
            Ntalker.getInstance().destroyAllChatSession();
            openChat();
        }

    }

    /**
     * Builds a fresh ChatParamsBody on each call with empty strings and zero type values, then
     * asks the SDK to open the chat window with the fixed id string. The return code is stored in
     * chatResult, where 0 means success.
     */
    private void openChat() {
        /**
         * 构建chatparam对象
         */
        chatParams = new ChatParamsBody();
        /**商户自定义顾客等级参数*/
        chatParams.erpParam = "";

        /**网址链接展现类型*/
        chatParams.clickurltoshow_type = 0;

        /**商品参数*/
        chatParams.itemparams.itemparam = "";

        /**商品聊天窗口点击跳转类型*/
        chatParams.itemparams.appgoodsinfo_type = 0;

        /* 打开聊天界面api： */
        chatResult = Ntalker.getInstance().startChat(this, "kf_9423_1477039728799", "", null, null, chatParams);

        if(chatResult == 0){//表示打开聊聊窗口成功
            Log.e("startChat", "打开聊窗成功");
        }else{
            Log.e("startChat", "打开聊窗失败，错误码:"+ chatResult);
        }
    }


    @Override
    public void onCallServiceSuccess(CallServiceEntity entity) {
        int statusCode = entity.getStatusCode();
        Log.i(TAG+"-status-", statusCode+"--");

        // Only the SUCCESS status fills the number and enables dialing; any other code just clears
        // canDial.
        if (statusCode == Constants.StatusCode.SUCCESS) {//判断资源是有值的存在的
            String configValue = entity.getReturnObj().getConfigValue();
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + configValue));
            canDial = true;//可以拨打电话
            try {
                // The lookup goes through the dialog's window; if this fails, for example because
                // the dialog content is missing, the exception is caught and logged, and
                // dialIntent and canDial remain set.
                TextView phoneNum = (TextView) dialog.getWindow().findViewById(R.id.tv_contact_phone);
                phoneNum.setText(configValue);
            } catch (Exception e) {
                Log.e(TAG, "onQueryCallSuccess: dialog is null");
                e.printStackTrace();
            }
        }else {
            canDial = false;//不能拨打电话
        }
    }

    @Override
    public void onCallServiceError(String errorMsg) {

        // An empty or null message shows no toast.
        if(!TextUtils.isEmpty(errorMsg)){
            Toast.makeText(this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // No break: the back layout swaps the arrow image and then falls into the next case,
            // so both back views finish the screen.
            case R.id.layout_contact_back:
                imgbtnContactBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_contact_back:
                finish();
                break;
            case R.id.layout_online:
                toggleLogin();
                break;
            case R.id.layout_hotline:

                // The lookup is started before the dialog content is set; the number appears only
                // when onCallServiceSuccess runs and finds tv_contact_phone in the dialog window.
                callPresenter.requestContacts(requestBody);

                dialog.show();
                try {
                    // The content is set after show(), and each tap installs the layout and both
                    // button listeners again.
                    dialog.getWindow().setContentView(R.layout.dialog_contact);

                    dialog.getWindow().findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                        }
                    });

                    dialog.getWindow().findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a successful lookup the confirm button only dismisses the
                            // dialog.
                            if (canDial) {
                                startActivity(dialIntent);
                            }
                            dialog.dismiss();
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "onClick: hot-line is error");
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The remaining XNSDKListener callbacks have empty bodies, so those SDK events are ignored
     * here.
     */
    @Override
    public void onUnReadMsg(String s, String s1, String s2, String s3, int i) {

    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onChatMsg(boolean b, String s, String s1, String s2, String s3, long l) {

    }

    @Override
    public void onClickMatchedStr(String s, String s1) {

    }

    @Override
    public void onClickShowGoods(int i, int i1, String s, String s1, String s2, String s3, String s4, String s5) {

    }

    @Override
    public void onClickUrlorEmailorNumber(int i, String s) {

    }

    @Override
    public void initViews() {
        Intent intent=getIntent();

        custId=intent.getStringExtra("custId");
        loginInfo = PrefsHelper.getInstance().getAllPreferences(this, "login");
        isLogin = (String) loginInfo.get("isLogin");
        nickname = (String) loginInfo.get("nickname");
        custMobile = (String) loginInfo.get("custMobile");
        Log.d(TAG, "initView: " + loginInfo.toString());

        callPresenter = new ContactPresenter(this);
        Map<String, String> params = new HashMap<>();
        // The parameter codes are sent as fixed strings; only custId varies with the Intent.
        params.put("configCode", "003001");
        params.put("custId", custId);
        params.put("origin", "002002");
        requestBody = RequestBody.create(Constants.jsonMediaType,
                JSON.toJSONString(params));

        dialog = new AlertDialog.Builder(this).create();

        imgbtnContactBack.setOnClickListener(this);
        layoutContactBack.setOnClickListener(this);
        layoutOnline.setOnClickListener(this);
        layoutHotline.setOnClickListener(this);
        // This activity becomes the SDK listener; onDestroy removes it again.
        Ntalker.getInstance().setSDKListener(this);
        Ntalker.getInstance().setShowCard(true);//对话窗口加载商品卡片

    }

    @Override
    protected void onDestroy() {
        // The listener is cleared before super.onDestroy, so the SDK no longer keeps a reference
        // to the destroyed activity.
        Ntalker.getInstance().setSDKListener(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }
}
