/*
 * Runs the login screen: two text watchers track the account and password lengths in shared fields
 * and turn the login button red and clickable only while both fields have text. A tap on the login
 * button hashes the trimmed password with MD5, posts a JSON body through LoginPresenter, and the
 * reply comes back through the LoginView methods. A successful reply is saved under the "login"
 * preferences and also returned to the caller on the launching intent before the screen finishes.
 * Request code 0 opens the register screen, whose success also logs the user in, and request code
 * 1 opens password recovery, whose returned number is filled into the account box.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.UserEntity;
import com.evviria.evviria.presenter.LoginPresenter;
import com.evviria.evviria.utils.CodecUtils;
import com.evviria.evviria.utils.CommonUtils;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.LoginView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 登录界面：
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,View.OnFocusChangeListener,LoginView {

    /**
     * Both this button and the layout around it are handled in onClick, and both end the screen
     * with resultCodeLoginBack.
     */
    @BindView(R.id.imgbtn_login_back)
    ImageButton imgbtnLoginBack;

    /**
     * Its watcher writes accountLength, which the password watcher also reads when it decides the
     * login button state.
     */
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    //清空用户输入
    @BindView(R.id.imgbtn_login_up_x)
    ImageButton imgbtnLoginUpX;

    //输入用户密码
    @BindView(R.id.et_login_pwd)
    EditText etLoginPsw;
    //显示或隐藏密码的显示按钮
    @BindView(R.id.imgbtn_login_eye)
    ImageButton imgbtnLoginEye;
    //清空密码输入框
    @BindView(R.id.imgbtn_login_down_x)
    ImageButton imgbtnLoginDownX;

    //登录按钮
    @BindView(R.id.btn_login_dl)
    Button btnLoginDl;
    //跳转到注册页面的按钮
    @BindView(R.id.btn_login_register)
    Button btnLoginRegister;

    //跳转到密码恢复界面的按钮
    @BindView(R.id.tv_login_forget)
    TextView tvLoginForget;

    //左上角退出登录按钮返回按钮
    @BindView(R.id.layout_login_back)
    LinearLayout layoutLoginBack;

    //登录请求
    private LoginPresenter loginRequester;
    //保存登录信息
    private Map<String, String> loginParams;
    //意图传值
    private Intent intent;
    //电话号码、登录密码、用户id
    private String phone, password, custId;

    //为true时，下一次切换将显示密码
    private boolean passwordVisible = true;
    //电话号码、登录密码是否有效的标志
    private boolean accountValid = false, passwordValid = false;
    //账号、登录密码输入的长度
    private int accountLength = 0,passwordLength = 0;
    //传递过来的账号是否已填充
    private boolean accountFilled = false;

    //标记登录页面的日志
    private final String TAG = LoginActivity.class.getSimpleName();
    //填写登录信息（根据传递过来的号码填写注册及登录界面的账号）
    private void fillAccount(String account) {

        //判断电话号码是否为空
        if (!TextUtils.isEmpty(account)) {
            //如果号码不为空，则将号码填充到账号栏里面
            etLoginAccount.setText(account);
            //光标移动到末尾
            etLoginAccount.setSelection(account.length());
            //当输入电话号码后，直接将清空输入框的关闭图标设置为不可见状态
            imgbtnLoginUpX.setVisibility(View.GONE);
        }
    }

    //显示或者隐藏密码
    private void togglePasswordVisibility() {

        //根据显示或隐藏切换密码输入框中的内容为显示或隐藏状态
        if (passwordVisible) {
            //显示密码
            etLoginPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            //切换密码显示隐藏按钮的状态
            imgbtnLoginEye.setBackgroundResource(R.drawable.eye);
        } else {
            //隐藏密码
            etLoginPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            //切换密码显示隐藏按钮的状态
            imgbtnLoginEye.setBackgroundResource(R.drawable.eye_un);
        }
        //切换密码显示隐藏的标志（即切换显示密码或隐藏密码的状态）
        passwordVisible = !passwordVisible;

        //设置编辑框中的光标位置（字符串字符数）
        etLoginPsw.postInvalidate();
        // Changing the input type can move the cursor, so it is put back at the end of the current
        // text.
        CharSequence textPsw = etLoginPsw.getText();
        //判断编辑框中输入的密码是否为空，非空则将光标移到末尾
        if (textPsw != null) {
            // An EditText holds its text as an Editable, which is Spannable, so this cast holds
            // for the field's text.
            Spannable textPassword = (Spannable) textPsw;
            Selection.setSelection(textPassword, textPsw.length());
        }
    }

    // 添加用户密码输入监听器，并根据输入的密码内容，切换登录按钮的状态
    private void addPasswordWatcher() {
        //监听密码输入框内容的变化
        etLoginPsw.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            //输入框中内容发生变化时触发
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //去掉用户输入中的空格
                if (s.toString().contains(" ")) {
                    // Example: typing gives "ab c", which splits into "ab" and "c" and rebuilds as
                    // "abc", so passwordLength becomes 3.
                    String[] strings = s.toString().split(" ");
                    String str = "";
                    for (String string : strings) {
                        str += string;
                        passwordLength = str.length();
                    }
                    // This setText runs this same listener again with the space-free text, which
                    // takes the else branch and sets passwordLength from the cleaned text. The
                    // cursor goes back to start, the index where the edit began.
                    etLoginPsw.setText(str);
                    etLoginPsw.setSelection(start);
                } else {
                    passwordLength = s.length();
                }
                //判断密码的长度
                if (passwordLength > 0) {
                    imgbtnLoginDownX.setVisibility(View.VISIBLE);
                    //点击×后，会把输入框中的内容清空
                    imgbtnLoginDownX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etLoginPsw.setText("");
                        }
                    });
                    //密码长度不少于6位才有效
                    passwordValid = passwordLength >= 6;
                } else {
                    passwordValid = false;
                    imgbtnLoginDownX.setVisibility(View.GONE);
                }

                //账号和密码都不为空：按钮变红，否则按钮置灰
                if (accountLength > 0 && passwordLength > 0) {
                    // The button state depends only on the two lengths. For example, a 3-character
                    // account and a 1-character password make it red and clickable, even though
                    // that password is not valid.
                    btnLoginDl.setBackgroundResource(R.drawable.btn_dl_red);
                    btnLoginDl.setClickable(true);
                } else {
                    btnLoginDl.setClickable(false);
                    btnLoginDl.setBackgroundResource(R.drawable.btn_dl);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    // 在用户编辑账号框时，根据输入的内容切换登录按钮的状态
    private void addAccountWatcher() {

        etLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is the same shared field the password watcher reads, so the button reflects
                // both boxes whichever one changed last.
                accountLength = s.length();
                //账号不为空
                if (accountLength > 0) {

                    imgbtnLoginUpX.setVisibility(View.VISIBLE);

                    //点击×后，会把输入框中的内容清空
                    imgbtnLoginUpX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etLoginAccount.setText("");
                        }
                    });
                    // The account counts as valid only at exactly 11 characters that
                    // CommonUtils.isPhoneNumber accepts. With 10 characters, the && stops early
                    // and isPhoneNumber is not called.
                    accountValid = accountLength == 11 && CommonUtils.isPhoneNumber(s.toString());
                } else {
                    accountValid = false;
                    imgbtnLoginUpX.setVisibility(View.GONE);
                }

                //两者都满足：按钮变红，否则按钮置灰
                if (accountLength > 0 && passwordLength > 0) {
                    btnLoginDl.setBackgroundResource(R.drawable.btn_dl_red);
                    btnLoginDl.setClickable(true);
                } else {
                    btnLoginDl.setBackgroundResource(R.drawable.btn_dl);
                    btnLoginDl.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onLoginResult(UserEntity info) {
        // Stored login data is cleared before the status is checked, so a failed login leaves
        // nothing saved under "login".
        PrefsHelper.getInstance().clearPreferences(LoginActivity.this, "login");

        if (info.getStatusCode() == Constants.StatusCode.SUCCESS) {
            //登录成功：保存登录信息并返回结果
            Log.i("login", "login");
            // phone and password are the fields set in onClick when the request was sent, so the
            // password saved and returned here is the MD5 digest, not the typed text.
            custId = info.getReturnObj().getCustId();
            String custImgurl = info.getReturnObj().getCustImgurl();
            String nickName = info.getReturnObj().getNickname();
            String payPwdStatus = info.getReturnObj().getPayPwdStatus();
            //保存readStatus以备跳转到User个人中心，看是否有新的资讯可以看
            String readStatus = info.getReturnObj().getReadStatus();
            String realBalance = info.getReturnObj().getRealBalance();
            //保存登录数据到sp
            loginParams = new HashMap<>();
            loginParams.put("custMobile", phone);//电话号码
            loginParams.put("custImgurl", custImgurl);
            loginParams.put("nickname", nickName);
            loginParams.put("custPwd", password);//密码
            loginParams.put("custId", custId);
            loginParams.put("payPwdStatus", payPwdStatus);
            loginParams.put("isLogin", "1");
            loginParams.put("readStatus", readStatus);
            loginParams.put("realBalance", realBalance);

            //日志中不输出密码
            Map<String, String> loggedParams = new HashMap<>(loginParams);
            // The copy without custPwd is used only for the log line; the saved map keeps the
            // password.
            loggedParams.remove("custPwd");
            Log.i(TAG, "onSuccess: " + loggedParams.toString());
            PrefsHelper.getInstance().savePreferences(LoginActivity.this, "login", loginParams);

            // intent is the launching intent taken in initViews, so these extras ride back to the
            // caller as the result data.
            intent.putExtra("custMobile", phone);
            intent.putExtra("nickname", nickName);
            intent.putExtra("custId", custId);
            intent.putExtra("passWord", password);
            intent.putExtra("custImgurl", custImgurl);
            intent.putExtra("payPwdStatus", payPwdStatus);

            //登录状态标志
            intent.putExtra("loginTag", false);

            // The same StatusCode.SUCCESS constant that was compared against the server status is
            // used here as the activity result code.
            setResult(Constants.StatusCode.SUCCESS, intent);
            finish();
        } else {
            // On failure, a non-empty server message is shown. An empty message shows no toast,
            // and a missing return object shows the generic "登录失败" toast.
            if (info.getReturnObj() != null) {
                String msg = info.getReturnObj().getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void showToast(String errorMsg) {
        Toast.makeText(LoginActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

    }

    //处理注册界面和找回密码界面返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // intent is reset to the launching intent before either case adds extras to it.
        intent = getIntent();
        switch (requestCode) {
            // Request code 0 matches the startActivityForResult call that opens RegisterActivity
            // in onClick.
            case 0:
                //从注册界面返回过来的：保存登录数据并返回结果
                if (resultCode == Constants.StatusCode.SUCCESS) {

                    String custMobile = data.getStringExtra("custMobile");
                    String custId = data.getStringExtra("custId");
                    // The password is stored and passed on exactly as the register screen returned
                    // it, with no hashing here.
                    password = data.getStringExtra("passWord");

                    //登录数据保存
                    loginParams = new HashMap<>();
                    loginParams.put("custMobile", custMobile);
                    loginParams.put("custId", custId);
                    loginParams.put("custPwd", password);
                    loginParams.put("isLogin", "1");
                    PrefsHelper.getInstance().savePreferences(LoginActivity.this, "login", loginParams);
                    intent.putExtra("custMobile", custMobile);
                    intent.putExtra("custId", custId);
                    intent.putExtra("passWord", password);
                    // This path returns resultCodeLoggedIn, a different code from the one
                    // onLoginResult sends, so the caller can tell which path closed the screen.
                    setResult(Constants.AppConfig.resultCodeLoggedIn, intent);
                    finish();
                }
                break;
            //从找回密码界面返回过来时，获取传递过来的号码，并在登录界面自动填充
            case 1:
                if (resultCode == Constants.StatusCode.SUCCESS) {
                    // fillAccount ignores an empty number. Otherwise it sets the text, moves the
                    // cursor to the end and hides the clear button.
                    fillAccount(data.getStringExtra("custMobile"));
                }
                break;
        }
    }

    //监听布局中视图的点击事件，进行不同的跳转
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // There is no break here, so after the arrow icon changes, control falls into the next
            // case, which sets the back result and finishes.
            case R.id.layout_login_back:
                //切换返回箭头的图标
                imgbtnLoginBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_login_back:
                setResult(Constants.AppConfig.resultCodeLoginBack);

                finish();
                break;

            //点击密码找回按钮进行密码找回流程
            case R.id.tv_login_forget:
                startActivityForResult(new Intent(this, RecoverPswActivity.class), 1);

                break;
            //点击登录按钮进行登录流程
            case R.id.btn_login_dl:
                // Both inputs are trimmed, and the password field is then overwritten with its MD5
                // digest. onLoginResult later saves that digest.
                phone = etLoginAccount.getText().toString().trim();
                password = etLoginPsw.getText().toString().trim();
                //加密
                password = CodecUtils.md5(password);
                Map<String, String> loginParameters = new HashMap<>();
                loginParameters.put("phone", phone);
                loginParameters.put("passWord", password);
                //请求来源标识
                loginParameters.put("origin", "002002");
                // The JSON holds three keys, phone, passWord and origin, and is sent as a body of
                // Constants.jsonMediaType.
                JSONObject loginJson = new JSONObject(loginParameters);
                RequestBody loginBody = RequestBody.create(Constants.jsonMediaType, loginJson.toString());
                // The presenter was constructed with this activity as its LoginView.
                loginRequester.loadLogin(loginBody);

                break;
            //点击注册按钮进行注册流程
            case R.id.btn_login_register:

                startActivityForResult(new Intent(this, RegisterActivity.class), 0);

                break;
            //切换密码的显示和隐藏
            case R.id.imgbtn_login_eye:
                togglePasswordVisibility();
                break;
        }

    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        switch (v.getId()) {
            case R.id.et_login_account:
                //账号编辑框获取到焦点：显示清空账号的按钮
                if (!hasFocus) {
                    // Losing focus always hides the clear button. Gaining focus shows it only when
                    // the box already has text.
                    imgbtnLoginUpX.setVisibility(View.GONE);
                } else {
                    //当账号编辑框中没有内容时，关闭按钮不显示，否则是显示状态
                    String content = etLoginAccount.getText().toString();
                    if (content.length() != 0) {
                        imgbtnLoginUpX.setVisibility(View.VISIBLE);
                    }
                }
                break;
            //Password密码输入框获取到焦点：显示清空密码的按钮
            case R.id.et_login_pwd:
                if (!hasFocus) {
                    imgbtnLoginDownX.setVisibility(View.GONE);
                } else {
                    //当密码编辑框中没有内容时，关闭按钮不显示，否则是显示状态
                    String content = etLoginPsw.getText().toString();
                    if (content.length() != 0) {
                        imgbtnLoginDownX.setVisibility(View.VISIBLE);
                    }
                }
                break;

        }

    }
    @Override
    protected void onStart() {
        super.onStart();

        Intent intent = getIntent();
        //在登录界面显示传递过来的账号号码
        if (!accountFilled) {
            // accountFilled makes this fill happen on the first onStart only. Later returns from
            // the register or recovery screens keep whatever the user typed or recovery filled in.
            fillAccount(intent.getStringExtra("custMobile"));
            accountFilled = true;
        }
    }

    @Override
    public void initViews() {

        //初始化登录请求服务器对象
        loginRequester = new LoginPresenter(this);
        //初始化意图传参对象
        intent = getIntent();
        //默认隐藏清空输入的按钮
        imgbtnLoginUpX.setVisibility(View.GONE);
        imgbtnLoginDownX.setVisibility(View.GONE);

        //当用户输入账号时，根据输入情况切换登录按钮的状态
        addAccountWatcher();
        etLoginAccount.setOnFocusChangeListener(this);
        addPasswordWatcher();
        etLoginPsw.setOnFocusChangeListener(this);


        imgbtnLoginEye.setOnClickListener(this);
        tvLoginForget.setOnClickListener(this);
        btnLoginRegister.setOnClickListener(this);
        imgbtnLoginBack.setOnClickListener(this);
        layoutLoginBack.setOnClickListener(this);

        // setOnClickListener makes a view clickable, so the setClickable(false) below must come
        // after it to keep the button off until both boxes have text.
        btnLoginDl.setOnClickListener(this);
        //默认情况下，登录按钮设置为不可用状态（置灰）
        btnLoginDl.setClickable(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
