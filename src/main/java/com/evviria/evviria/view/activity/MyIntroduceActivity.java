/*
 * Shows the page named by the "webUrl" extra in a WebView that has JavaScript, DOM storage and
 * file access enabled. The back layout finishes the activity. The WebViewClient is installed after
 * the try block, so clicked links stay in this view even when the first load fails.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;

/**
 * 介绍界面
 */

public class MyIntroduceActivity extends BaseActivity {

    @BindView(R.id.introduce_back)
    LinearLayout back;
    @BindView(R.id.introduce_web)
    WebView web;

    private String  url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_introduce;
    }

    @Override
    public void initViews() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //加载网页
        //加载方式
        WebSettings webSettings = web.getSettings();
        // LOAD_NO_CACHE fetches the page from the network each time instead of reading a cached
        // copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        try {
            url = getIntent().getStringExtra("webUrl");
            if (url.contains("http://") || url.contains("https://")) {
                web.loadUrl(url);
            } else {
                web.loadUrl("http://" + url);
            }
        } catch (Exception e) {}

        //网页中链接弹出问题
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link navigation opens the clicked url inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
