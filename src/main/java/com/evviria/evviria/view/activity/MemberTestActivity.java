package com.evviria.evviria.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.TestEntity;
import com.evviria.evviria.presenter.TestPresenter;
import com.evviria.evviria.view.contract.TestView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Loads the test page URL from TestPresenter into a WebView. Finishing the test returns result
 * Constants.StatusCode.SUCCESS to the caller.
 */
public class MemberTestActivity extends BaseActivity implements View.OnClickListener, TestView {

    @BindView(R.id.imgbtn_test_member_back)
    ImageButton imgbtnTestMemberBack;
    @BindView(R.id.layout_test_member_back)
    LinearLayout layoutTestMemberBack;
    @BindView(R.id.wv_test)
    WebView wvTest;
    private Map<String,String> params;
    private TestPresenter presenter;
    private RequestBody requestBody;
    private String familyId;
    private String custId;
    /**
     * Only ever set to true, so once a "finish" URL has been seen, every later back press returns
     * SUCCESS.
     */
    private boolean testFinished = false;
    private final String tag = MemberTestActivity.class.getSimpleName();

    private void loadTestPage(String url) {
        wvTest.loadUrl(url);
        wvTest.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(tag, "shouldOverrideUrlLoading: " + url);
                // Checked before the scheme test, so a URL that matches both still records the
                // finish before the activity closes.
                if (url.contains("finish")){
                    testFinished = true;
                }
                if (url.contains("wvjbscheme://")) {
                    if (wvTest !=null){
                        // The WebView is destroyed before finish so it stops at once instead of
                        // waiting for the activity teardown.
                        wvTest.destroy();
                    }
                    setResult(Constants.StatusCode.SUCCESS);
                    finish();
                }else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        wvTest.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.d(tag, "onJsAlert: url"+"  "+url+"\n"+"message:"+message+"\n"+"result:"+result);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Log.d(tag, "onJsConfirm: url"+"  "+url+"\n"+"message:"+message+"\n"+"result:"+result);
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.d(tag, "onJsPrompt: url"+"  "+url+"\n"+"message:"+message+"\n"+"result:"+result);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        WebSettings settings = wvTest.getSettings();
        // 启用javascript
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        wvTest.requestFocusFromTouch();
        settings.setLoadWithOverviewMode(true);

        // Each load bypasses the cache, so the test page is always fetched from the network.
        wvTest.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 拦截返回键
        wvTest.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is handled here only when the WebView has history. onKey returns true when
                // it handles back; otherwise false, so the key event reaches default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (wvTest.canGoBack()) {
                            // Finished: close with SUCCESS. Not finished: the negative button only
                            // closes the dialog, and the positive button finishes with no
                            // setResult call on this path.
                            if (testFinished){
                                setResult(Constants.StatusCode.SUCCESS);
                                finish();
                            }else {
                                new AlertDialog.Builder(MemberTestActivity.this)
                                        .setMessage("您还没有完成测评哟")
                                        .setNegativeButton("傲娇开始", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        })
                                        .setPositiveButton("残忍拒绝", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                            // Back is consumed only when the WebView has history; when it has
                            // none, false is returned and the activity's default back handling
                            // runs.
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onGetTestSuccess(TestEntity entity) {
        Log.i(tag, "onGetTestSuccess: "+entity.toString());
        // Only the jumpToUrl field of the response is used; nothing loads until this callback
        // arrives.
        loadTestPage(entity.getReturnObj().getJumpToUrl());
    }

    @Override
    public void showToast(String text) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(text)){
            Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_test_member_back:
                imgbtnTestMemberBack.setBackgroundResource(R.drawable.arrow);
                // 无 break，继续执行返回
            case R.id.imgbtn_test_member_back:
                // Unlike the hardware back key, this runs whether or not the WebView has history.
                if (testFinished){
                    setResult(Constants.StatusCode.SUCCESS);
                    finish();
                }else {
                    new AlertDialog.Builder(this)
                            .setMessage("您还没有完成测评哟")
                            .setNegativeButton("傲娇开始", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .setPositiveButton("残忍拒绝", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Leaving an unfinished test from the toolbar returns 22222, a
                                    // code distinct from SUCCESS.
                                    setResult(22222);
                                    finish();
                                }
                            })
                            .show();
                }

                break;
        }
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        custId = intent.getStringExtra("custId");
        familyId = intent.getStringExtra("familyId");
        presenter = new TestPresenter(this);
        params = new HashMap<>();
        params.put("custId",custId);
        params.put("familyId",familyId);
        params.put("origin","002002");

        // The body is built once and sent immediately; the WebView stays empty until the presenter
        // calls onGetTestSuccess.
        requestBody = RequestBody.create(Constants.jsonMediaType, JSON.toJSONString(params));
        presenter.getTest(requestBody);
        Log.i(tag, "initView: "+params.toString());
        imgbtnTestMemberBack.setOnClickListener(this);
        layoutTestMemberBack.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_test;
    }
}
