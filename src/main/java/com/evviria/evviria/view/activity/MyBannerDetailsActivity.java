/*
 * Shows a web page in a WebView under a title bar. The address and title come from the "web_url"
 * and "web_title" intent extras. The back control finishes the activity, and links tapped inside
 * the page load in the same WebView.
 */
package com.evviria.evviria.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;

public class MyBannerDetailsActivity extends BaseActivity {
    private RelativeLayout backButton;
    private WebView webView;
    private String webUrl;
    private TextView titleView;

    @Override
    public void initViews() {
        //初始化控件
        backButton = (RelativeLayout) findViewById(R.id.banner_details_back);
        // These ids must exist in activity_banner_details, the layout returned by getLayoutId.
        webView = (WebView) findViewById(R.id.banner_details_web);
        titleView = (TextView) findViewById(R.id.web_title);

        // Caching is off, so each load fetches the page again; JavaScript and DOM storage are
        // enabled for the page's scripts.
        WebSettings setting=webView.getSettings();
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setSupportMultipleWindows(true);
        setting.setBlockNetworkImage(false);
        setting.setDomStorageEnabled(true);//设置适应Html5的一些方法
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //2.获取activity跳转过来的数据
        Intent intent = getIntent();
        //拿到url的数值
        webUrl=intent.getStringExtra("web_url");
        //拿到标题获取数据
        String title = intent.getStringExtra("web_title");
        titleView.setText(title);
        //打印地址
        Log.d("9999", "传过来的地址==========" + webUrl);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //3.进一步判断地址
        if (webUrl.contains("http://") || webUrl.contains("https://")){
            //重新加载web
            webView.loadUrl(webUrl);
        }else {
            webView.loadUrl("http://"+webUrl);

        }
        //4.设置监听改变当前的webview.(点击一些web跳转到其他页面)
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url in this same view is what keeps navigation here; returning true
                // stops the default handling.
                view.loadUrl(url);
                return true; //返回为 true ，当中的超链接点击时不跳出系统浏览器。
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_details;
    }
}
