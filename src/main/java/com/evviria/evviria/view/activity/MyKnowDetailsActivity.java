/*
 * Shows a web page passed in the "web" extra and lets a logged-in user add or remove the item
 * named by the "number" extra from their favourites. initViews configures and loads the WebView,
 * then requests the first page of the user's favourites, and showCollection marks the star when
 * the item is among them. Clicks on the collect area use toggleCount's parity to send an add
 * request through MyCollectPresenter or a delete request through DeleteCollectPresenter. When the
 * user is not logged in, the click opens LoginActivity instead. Replies come back through the
 * three implemented callback interfaces, and a completed delete sets result code 22 for the
 * caller.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.bean.DeleterCollectBeans;
import com.evviria.evviria.bean.JoinMyCollectBeans;
import com.evviria.evviria.bean.MyCollectionEntity;
import com.evviria.evviria.presenter.CollectTipPresenter;
import com.evviria.evviria.presenter.DeleteCollectPresenter;
import com.evviria.evviria.presenter.MyCollectPresenter;
import com.evviria.evviria.utils.PrefsHelper;
import com.evviria.evviria.view.contract.ApiCallback;
import com.evviria.evviria.view.contract.CollectTipView;
import com.evviria.evviria.view.contract.DeleteCollectCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 钢琴知识
 */

public class MyKnowDetailsActivity extends BaseActivity implements ApiCallback,CollectTipView,DeleteCollectCallback{
    private RelativeLayout backLayout;
    private WebView webView;
    private String webUrl;
    private String number;
    private RelativeLayout collectLayout;
    private ImageView startIcon;
    private RequestBody collectBody;
    private MyCollectPresenter collectPresenter;
    private Map<String, String > collectParams;
    private Map<String ,?> loginInfo;
    private DeleteCollectPresenter cancelPresenter;
    private Map<String, String > cancelParams;
    private RequestBody cancelBody;
    private int listPosition = -1;
    private CollectTipPresenter listPresenter;
    private Map<String, String > listParams;
    private RequestBody listBody;
    /**
     * Parity tracks the favourite state, with odd meaning favourited. Clicks and each match in
     * showCollection add one.
     */
    private int toggleCount = 0;
    private final int REQUEST_CODE_LOGIN = 309;//跳转到登录页的请求码
    private final int RESULT_DELETED = 22;//收藏被删除后跳转到上一界面的结果码
    /**
     * Failures reported by the presenters are ignored, with no message and no change to the star.
     */
    @Override
    public void showError(String result) {

    }

    @Override
    public void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.know_details_back);
        collectLayout = (RelativeLayout) findViewById(R.id.know_details_collect);
        startIcon = (ImageView) findViewById(R.id.know_details_start);
        webView = (WebView) findViewById(R.id.know_details_web);
        // Read once here to build the request maps. A missing custId becomes the string "null"
        // through the + "" concatenation below.
        loginInfo = PrefsHelper.getInstance().getAllPreferences(this,"login");
        Intent intent = getIntent();
        number = intent.getStringExtra("number");
        webUrl = getIntent().getStringExtra("web");
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportMultipleWindows(true);//设置是否可以开启多窗口
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);              //提高渲染的优先级

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if(isWebUrl(webUrl)){
            webView.loadUrl(webUrl);
        }else{
            webView.loadUrl("http://"+webUrl);
        }
        Log.d("9999","链接地址------------"+webUrl);
        // Returning true for every URL keeps navigation out of the WebView's default handling.
        // http and https links are loaded in place, and links with any other scheme are dropped.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Asks for page 1 of 10 favourites, filtered by the origin and type codes. The reply
        // arrives in showCollection.
        listParams = new HashMap<>();
        listPresenter = new CollectTipPresenter(this);
        listParams.put("custId", loginInfo.get("custId") + "");
        listParams.put("pageNo", "1");
        listParams.put("pageSize", "10");
        listParams.put("origin", "002002");
        listParams.put("type", "022999");
        listBody = RequestBody
                .create(MediaType.
                                parse("application/json; charset=utf-8"),
                        JSON.toJSONString(listParams));
        listPresenter.requestCollectTips(listBody);

        //点击收藏
        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the string "1" counts as logged in. loginInfo is re-read on each click.
                loginInfo = PrefsHelper.getInstance().getAllPreferences(MyKnowDetailsActivity.this,"login");
                // Both maps get the freshly read custId, so an id obtained through the login
                // screen is used without rebuilding them.
                collectParams.put("custId", loginInfo.get("custId") + "");
                cancelParams.put("custId", loginInfo.get("custId") + "");
                if ("1".equals(loginInfo.get("isLogin"))) {
                    toggleCount++;
                    // Odd after the increment means add, even means delete. From 0, the first
                    // click makes 1 and adds, and the next makes 2 and deletes. After
                    // showCollection has found a match, the first click makes 2 and deletes. The
                    // star changes before the server answers.
                    if ((toggleCount % 2) == 1) {
                        startIcon.setSelected(true);
                        collectBody = RequestBody
                                .create(MediaType.
                                                parse("application/json; charset=utf-8"),
                                        JSON.toJSONString(collectParams));
                        collectPresenter.loadMyCollect(collectBody);

                    } else {
                        startIcon.setSelected(false);
                        Log.d("9999", "删除收藏==============");
                        cancelBody = RequestBody
                                .create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(cancelParams));
                        cancelPresenter.requestDeleteCollect(cancelBody);
                    }
                } else {
                    Intent intent = new Intent(MyKnowDetailsActivity.this, LoginActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_LOGIN);
                }
            }
        });

        //收藏参数
        collectParams = new HashMap<>();
        Log.d("9999","custId--------"+loginInfo.get("custId"));
        collectParams.put("custId", loginInfo.get("custId") + "");
        collectParams.put("origin", "002002");
        collectParams.put("type", "022999");
        collectParams.put("favorite", number);
        collectPresenter = new MyCollectPresenter(this);

        //取消收藏参数
        cancelParams = new HashMap<>();
        // Unlike the add request, the delete request carries no type code.
        cancelParams.put("favorite", number);
        cancelParams.put("custId", loginInfo.get("custId") + "");
        cancelParams.put("origin", "002002");
        cancelPresenter = new DeleteCollectPresenter(this);

    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_know_details;
    }

    @Override
    public void showCollection(MyCollectionEntity myCollectionEntity) {
        // Only entries in the returned first page are checked. Each entry whose favorite equals
        // number adds one to toggleCount, so a single match leaves it odd and the star selected.
        for (int i = 0; i < myCollectionEntity.getReturnObj().getResult().size(); i++) {
            if (number.equals(myCollectionEntity.getReturnObj().getResult().get(i).getFavorite())) {
                startIcon.setSelected(true);
                toggleCount++;
            }
        }
    }

    @Override
    public void onCollectResult(JoinMyCollectBeans joinMyCollectBeans) {
        Log.d("9999", joinMyCollectBeans.toString());
        // The toast shows the message text the server returned in the add reply.
        Toast.makeText(MyKnowDetailsActivity.this, joinMyCollectBeans.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCollectDeleted(DeleterCollectBeans deleterCollectBeans) {
        Log.d("9999", deleterCollectBeans.toString());
        Toast.makeText(MyKnowDetailsActivity.this, deleterCollectBeans.getReturnObj().getMsg(), Toast.LENGTH_SHORT).show();
        // The result is set without finishing, so it reaches the caller when the user leaves. A
        // later add in the same visit does not clear it.
        setResult(RESULT_DELETED);
    }
}
