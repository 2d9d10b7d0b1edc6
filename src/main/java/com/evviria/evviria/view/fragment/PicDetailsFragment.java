/*
 * Shows a web page for the hosting course-details screen. onCreateView configures the WebView,
 * reads the address from the activity, and either loads it or shows the empty layout when the
 * address is the empty string.
 */
package com.evviria.evviria.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.evviria.evviria.R;
import com.evviria.evviria.base.CustWebView;
import com.evviria.evviria.bean.MyPictureDetailsBeans;
import com.evviria.evviria.view.activity.CourseDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicDetailsFragment extends Fragment {

    private CustWebView webView;
    private String url;
    private RelativeLayout emptyLayout;

    private Map<String, String> headers;
    private List<MyPictureDetailsBeans.ReturnObjBean> pictureBeans;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pic_details_h5,container,false);

        webView = (CustWebView) view.findViewById(R.id.pic_details_web);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.pic_zhan_relative);
        WebSettings settings = webView.getSettings();
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持javaScript
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportMultipleWindows(true);
        // Image loading stays unblocked, so pictures in the page load along with the text.
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The host activity must be a CourseDetailsActivity; any other host makes this cast throw
        // ClassCastException.
        url = ((CourseDetailsActivity) getActivity()).getPicUrl();
        Log.d("9999", "图片详情的h5地址-----------"+ url);
        // Only the exact empty string counts as no page; in that case nothing is loaded and only
        // the empty layout is made visible.
        if("".equals(url)){
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
            if(url.contains("http://") || url.contains("https://")){
                webView.loadUrl(url);
            }else {
                webView.loadUrl("http://" + url);
            }
        }
        // This client is set after the first loadUrl. Returning true keeps a clicked link
        // inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在本页内打开点击的链接
                view.loadUrl(url);
                return true;
            }
        });


        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pictureBeans = new ArrayList<>();
        headers = new HashMap<>();

    }

}
