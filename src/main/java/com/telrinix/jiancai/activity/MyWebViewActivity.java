/*
 * Shows either an HTML fragment or a URL from the intent in a WebView, titled by the "title" extra
 * or left blank. With "type" 1, the default, the HTML is wrapped in a bare page and loaded as
 * data. Any other type loads "url" with a client that keeps link navigation inside the same
 * WebView.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

public class MyWebViewActivity extends BaseActivity {
    @BindView(R.id.my_webView)
    WebView myWebView;
    String htmlCotent;
    String title;
    int type = 1;
    String url;

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        type = getIntent().getIntExtra("type",1);
        htmlCotent = getIntent().getStringExtra("htmlCotent");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // A missing title becomes an empty string, so the title bar shows nothing.
        if(StringUtils.isEmpty(title)){
            title = "";
        }
        editeTitleAndColor(title, R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(MyWebViewActivity.this, true,
                R.color.white);
        editLeft(R.mipmap.back);
        if(type == 1) {
            loadHtmlData();
        }else {
            myWebView.setWebViewClient(new WebViewController());
            myWebView.loadUrl(url);
        }
    }
    void loadHtmlData(){
        // Null or empty content leaves the WebView blank.
        if(htmlCotent!= null && !htmlCotent.equals("")) {
            // Every "<img" gets a width="100%" attribute so pictures fit the view width. Example:
            // <img src=a> becomes <img width="100%" src=a>.
            String body = htmlCotent.replaceAll("<img", "<img width=\"100%\"");
            // The body is wrapped in a minimal html page and loaded with no base URL, as UTF-8
            // text/html.
            String data = "<html><body>" + body + "</body></html>";
            // html 类型的正文
            myWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8",
                    null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.load_html_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,String url){
            // Loading the link in the same view and returning true keeps every clicked link inside
            // this WebView.
            view.loadUrl(url);
            return true;
        }
    }
}
