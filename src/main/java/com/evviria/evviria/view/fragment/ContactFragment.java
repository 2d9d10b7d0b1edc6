/*
 * Shows two ways to reach support: an online chat entry and a phone hotline entry. The chat entry
 * logs the stored user into the Ntalker chat SDK, or logs out and clears its cache when the user
 * is not logged in, and then opens a chat window. The hotline entry asks ContactPresenter for a
 * phone number and shows a dialog; onCallServiceSuccess then writes the number into that dialog
 * and prepares the dial intent that the dialog's confirm button uses. User fields come from the
 * "login" preferences in initView and are read again in setUserVisibleHint after initView has run.
 * initData registers the fragment for SDK callbacks, and onDestroy removes it.
 */
package com.evviria.evviria.view.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.evviria.evviria.base.BaseFragment;
import com.evviria.evviria.base.BasePresenter;
import com.evviria.evviria.bean.CallServiceEntity;
import com.evviria.evviria.presenter.ContactPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.ContactView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ContactFragment extends BaseFragment implements View.OnClickListener,
        XNSDKListener, ContactView {

    @BindView(R.id.layout_online)
    RelativeLayout layoutOnline;
    @BindView(R.id.layout_hotline)
    RelativeLayout layoutHotline;


    /**
     * Copies of the "login" preference values. An isLogin of exactly "1" selects the login branch
     * of syncLogin; any other value, including null, selects the logout branch.
     */
    private String isLogin;
    private String custId;
    private String nickname;
    private String custMobile;

    /**
     * Starts true and is set false in initView, so setUserVisibleHint reloads preferences only
     * after the view has been set up.
     */
    private boolean initialized = true;

    private Map<String, ?> loginInfo;

    private Ringtone ringtone;

    private ChatParamsBody chatParams = null;

    int pendingStatusB = 0;
    int pendingStatusC = 0;

    /**
     * Holds the last return code of the SDK login and starts at 0. Because of that start value,
     * the logout branch of syncLogin calls logout even if no login has run yet.
     */
    private int loginResult = 0;

    /**
     * Stays 0 when logout is skipped, so the logout log then reports success.
     */
    int logoutResult = 0;

    private int startChatResult = 0;

    int pendingStatusE = 0;
    int pendingStatusF = 0;

    /**
     * Created in initView but given its content view only in onClick, after show().
     */
    private AlertDialog hotlineDialog = null;

    /**
     * Set only when a hotline number arrives. It is read by the dialog's confirm button.
     */
    private Intent dialIntent;

    /**
     * Guards the confirm button, so the dialer is started only after a number has been received.
     */
    private boolean hasDialNumber = false;

    /**
     * Built once in initView from the custId read at that time. Later preference reloads do not
     * rebuild it.
     */
    private RequestBody requestBody;

    private ContactPresenter contactPresenter;

    private final String logTag = ContactFragment.class.getSimpleName();

    public static ContactFragment newInstance() {
        Bundle args = new Bundle();
        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates so that contactPresenter is both stored for onClick and handed back to the
        // base class.
        return createContactPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initView() {
        // From here on, a visibility change reloads the user fields from preferences.
        initialized = false;

        //获取用户信息
        loginInfo = PrefsHelper.getInstance().getAllPreferences(getActivity(), "login");
        // Each cast assumes the stored value is a String. A missing key gives null.
        isLogin = (String) loginInfo.get("isLogin");
        custId = (String) loginInfo.get("custId");
        nickname = (String) loginInfo.get("nickname");
        custMobile = (String) loginInfo.get("custMobile");

        Log.d(logTag, "initData: " + loginInfo.toString());

        // Hotline query sent by onClick. custId is whatever initView read and may be null.
        Map<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("configCode", "003001");
        requestBodyMap.put("custId", custId);
        requestBodyMap.put("origin", "002002");
        requestBody = RequestBody.create(
                Constants.jsonMediaType,
                JSON.toJSONString(requestBodyMap));

        // Built without showing it. The number lookup in onCallServiceSuccess uses this dialog's
        // window, so it depends on onClick having set the layout.
        hotlineDialog = new android.app.AlertDialog.Builder(getActivity()).create();
        layoutHotline.setOnClickListener(this);
        layoutOnline.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //declaration and initialization of the ringtone
        Uri notification = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.blip);
        // Uses the raw blip sound as the new-message tone. The result may be null, which onChatMsg
        // checks before playing.
        ringtone = RingtoneManager.getRingtone(getActivity(), notification);

        // Routes SDK callbacks such as onChatMsg and onError to this fragment. onDestroy clears it
        // again.
        Ntalker.getInstance().setSDKListener(this);

        //卡片消息设置
        Ntalker.getInstance().setShowCard(true);
    }

    @Override
    public void onDestroy() {
        // Unregisters before destruction so the SDK no longer calls into this fragment.
        Ntalker.getInstance().setSDKListener(null);
        super.onDestroy();
    }

    public ContactPresenter createContactPresenter() {
        contactPresenter = new ContactPresenter(this);
        return contactPresenter;
    }

    /**
     * Called from the online entry. When logged in, it picks a display name, logs in and opens the
     * chat only if the login code is 0. Otherwise it logs out if needed, clears SDK cache and
     * sessions, and opens the chat without logging in. If isLogin is "1" but both nickname and
     * custMobile are empty, no login is attempted. The old loginResult then decides whether the
     * chat opens.
     */
    private void syncLogin() {

        if("1".equals(isLogin)) {
            /**
             * 账号登录
             */
            if (!TextUtils.isEmpty(nickname)) {
                Log.e(logTag, "nick:" + nickname);
                // The display name combines nickname and mobile; for example, nickname "abc" and
                // mobile "138" give "abc(138)".
                loginResult = Ntalker.getInstance().login(custId, nickname + "(" + custMobile + ")", Constants.zero);
            } else if (!TextUtils.isEmpty(custMobile)){
                Log.e(logTag, "custMobile:" + custMobile);
                loginResult = Ntalker.getInstance().login(custId, custMobile, Constants.zero);
            }

            // A return code of 0 is the only success case; any other code just logs the error and
            // no chat opens.
            if (loginResult == 0) {
                startChat2();
                Log.e("小能登录","登录成功"+"nick:" + nickname + "(" + custMobile + ")"+"custId:"+custId);
            } else {
                Log.e("小能登录","登录失败，错误码:" + loginResult);
            }

        } else {
            // 退出帐号
            // 用以切换帐号使用
            if(loginResult == 0) {//如果小能进行过登录操作，退出之前需要登出
                // Logout is attempted only when the last recorded login code is 0.
                logoutResult = Ntalker.getInstance().logout();
            }
            if(logoutResult == 0) {
                Log.e("小能注销","注销成功");
            } else {
                Log.e("小能注销","注销失败，错误码:" + logoutResult);
            }

            //卸载掉数据库以及缓存
            Log.e("homeFrag","isLogin:"+isLogin);
            // The cache is cleared before all chat sessions are destroyed, and only then does
            // startChat2 open a fresh window.
            Ntalker.getInstance().clearCache();
            Ntalker.getInstance().destroyAllChatSession();

            startChat2();
        }

    }


    @Override
    public void onClickMatchedStr(String str, String type) {
    }


    /**
     * Builds chat parameters with an empty erp value, an empty item parameter and both type fields
     * set to 0, then opens the SDK chat window. The return code is only logged; 0 counts as
     * success.
     */
    private void startChat2() {
        chatParams = new ChatParamsBody();
        chatParams.erpParam = "";    // 调用erp，没有传空
        chatParams.clickurltoshow_type = 0;

        //设置自定义参数
        chatParams.itemparams.itemparam = "";
        chatParams.itemparams.appgoodsinfo_type = 0;


        // 打开聊天窗口界面
        startChatResult = Ntalker.getInstance().startChat(getActivity(), "YOUR_SETTING_ID", "", null, null, chatParams);

        if (startChatResult == 0) {
            Log.e("startChat","打开聊窗成功");
        } else {
            Log.e("startChat","打开聊窗失败，错误码:" + startChatResult);
        }

    }

    @Override
    public void onUnReadMsg(String unReadQueueTime, String csrId, String csrName, String csrGrade,
                            int unReadNum) {

    }

    @Override
    public void onError(int errorCode) {
        // Shows every SDK error code to the user as a short toast.
        Toast.makeText(getActivity(), "警告！发生错误（" + errorCode + "）！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChatMsg(boolean fromSelf, String sender, String receiver, String content,
                          String params, long time) {

        //设置消息提示音提醒客户收到新的消息
        if (ringtone != null) {
            // Plays only when fromSelf is false and the ringtone was loaded.
            if (!fromSelf) {
                ringtone.play();
            }
        }
    }

    @Override
    public void onClickShowGoods(int showMode, int clickPosition, String title, String img, String url, String subtitle, String displayText, String sessionId) {

    }

    @Override
    public void onClickUrlorEmailorNumber(int type, String value) {
    }

    /**
     * Only a status equal to Constants.StatusCode.SUCCESS stores a number. Any exception, such as
     * a null entity or return object, is logged and leaves hasDialNumber unchanged.
     */
    @Override
    public void onCallServiceSuccess(CallServiceEntity entity) {
        try {
            int status = entity.getStatusCode();
            Log.i(logTag + "-status-", status + "--");
            if (status == Constants.StatusCode.SUCCESS) {
                // The dial intent and the dialog text both use the config value from the response.
                String dialNumber = entity.getReturnObj().getConfigValue();
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; for example, a value 12345 gives "tel:12345".
                dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialNumber));
                hasDialNumber = true;
                // Looks the view up in the dialog window whose layout onClick set.
                TextView displayTextView = (TextView) hotlineDialog.getWindow().findViewById(R.id.tv_contact_phone);
                displayTextView.setText(dialNumber);
            } else {
                hasDialNumber = false;
            }
        } catch (Exception e) {
            Log.e(logTag, "onQueryCallSuccess: ");
            e.printStackTrace();
        }
    }

    @Override
    public void onCallServiceError(String toastToDisplay) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(toastToDisplay)) {
            Toast.makeText(getActivity(), toastToDisplay, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Runs only after initView. Any exception while reading, such as a bad cast, is logged
            // and leaves the previous field values in place.
            if (!initialized) {
                try {
                    loginInfo = PrefsHelper.getInstance().getAllPreferences(getActivity(), "login");
                    isLogin = (String) loginInfo.get("isLogin");
                    custId = (String) loginInfo.get("custId");
                    nickname = (String) loginInfo.get("nickname");
                    custMobile = (String) loginInfo.get("custMobile");

                    Log.d(logTag, "setUserVisibleHint: " + loginInfo.toString());
                } catch (Exception e) {
                    Log.e(logTag, "setUserVisibleHint: ");
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_online:
                // 以登录的形式进入客服系统
                this.syncLogin();
                break;

            case R.id.layout_hotline:
                // The query is sent before the dialog is shown. The number appears in the dialog
                // when onCallServiceSuccess runs.
                contactPresenter.requestContacts(requestBody);
                // show() runs before setContentView because the AlertDialog installs its own
                // layout when first shown, which would replace a layout set earlier.
                hotlineDialog.show();
                try {
                    // The layout is set again on every click, so both button listeners are bound
                    // again each time.
                    hotlineDialog.getWindow().setContentView(R.layout.dialog_contact);
                    hotlineDialog.getWindow().findViewById(R.id.cancel_btn).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hotlineDialog.dismiss();
                                }
                            }
                    );
                    hotlineDialog.getWindow().findViewById(R.id.sure_btn).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Without a received number, confirm only closes the dialog.
                                    if (hasDialNumber) {
                                        getActivity().startActivity(dialIntent);
                                    }
                                    hotlineDialog.dismiss();
                                }
                            }
                    );
                } catch (Exception e) {
                    Log.e(logTag, "onClick: hotline is error");
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

}
