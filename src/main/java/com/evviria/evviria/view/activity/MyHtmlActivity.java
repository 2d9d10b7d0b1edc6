/*
 * Shows a web page in a WebView under a title bar, with the title and the address taken from the
 * launching intent's "title" and "h5" extras. The back layout finishes the activity, and clicked
 * links stay in the same WebView.
 */
package com.evviria.evviria.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;

/**
 * Html 界面
 */

public class MyHtmlActivity extends BaseActivity {

    @BindView(R.id.top_tv)
    TextView top;
    @BindView(R.id.h5_web)
    WebView web;
    @BindView(R.id.h5_back)
    LinearLayout back;

    private String  url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_html;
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
        try {
            top.setText(getIntent().getStringExtra("title"));
            url = getIntent().getStringExtra("h5");
            if (url.contains("http://") || url.contains("https://")){
                web.loadUrl(url);
            }else {
                web.loadUrl("http://"+url);
            }

            //网页中链接弹出问题
            web.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Clicked links are loaded in this WebView, and returning
                    // true keeps them from opening in an external browser.
                    view.loadUrl(url);
                    return true;
                }
            });
        }catch (Exception e){
            // A missing "h5" extra leaves url null, so url.contains throws and ends up here. That
            // also skips installing the WebViewClient.
            e.printStackTrace();
        }
    }
}
