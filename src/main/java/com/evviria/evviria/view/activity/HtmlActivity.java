package com.evviria.evviria.view.activity;

import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ta.utdid2.android.utils.StringUtils;
import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;

public class HtmlActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.wv_msg)
    WebView wvMsg;
    @BindView(R.id.imgbtn_detail_back)
    ImageButton imgbtnDetailBack;
    @BindView(R.id.layout_detail_back)
    LinearLayout layoutDetailBack;
    @BindView(R.id.appbar_html)
    AppBarLayout appbarHtml;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the surrounding layout also changes the button's background, then falls
            // through to the button's case, so both controls go back the same way.
            case R.id.layout_detail_back:
                imgbtnDetailBack.setBackgroundResource(R.drawable.arrow);
            case R.id.imgbtn_detail_back:
                if (wvMsg.canGoBack()) {
                    wvMsg.goBack();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    public void initViews() {
        imgbtnDetailBack.setOnClickListener(this);
        layoutDetailBack.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("h5Url");
        String yz = getIntent().getStringExtra("005023");
        // Any non-empty value under the "005023" key replaces the title with a fixed payment
        // caption, whatever title was sent.
        if (!TextUtils.isEmpty(yz)) {
            tvTitle.setText("银行卡快捷支付");
        } else if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        try {
            if (url.startsWith("http:") || url.startsWith("https:")) {
                wvMsg.loadUrl(url);
            } else {
                url = "http://" + url;
                wvMsg.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        wvMsg.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("html", "shouldOverrideUrlLoading: "+url);
                if (url.contains("wvjbscheme://")){
                    if (wvMsg!=null){
                        wvMsg.destroy();
                    }
                    setResult(RESULT_OK);
                    finish();
                }else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        WebSettings webSettings = wvMsg.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        wvMsg.requestFocusFromTouch();
        webSettings.setLoadWithOverviewMode(true);
        // A cached copy is used whenever one is present, even if it has expired; the network is
        // used only when nothing is cached.
        wvMsg.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Only a back key-down with WebView history to return to is consumed. Otherwise the
        // listener returns false, so the activity handles back and closes as usual.
        wvMsg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean c=false;
                if(event.getAction()== KeyEvent.ACTION_DOWN){
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (wvMsg.canGoBack()){
                            wvMsg.goBack();
                            c=true;
                        }
                    }
                }
                return c;
            }
        });
    }
}
