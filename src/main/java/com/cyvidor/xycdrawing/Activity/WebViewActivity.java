/*
 * Shows a page under a title bar. The caller's intent supplies both the bar's text and the address
 * the WebView loads; both are read once, when the screen is created.
 */
package com.cyvidor.xycdrawing.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycdrawing.R;

/**
 * Shows the "title" extra and loads the "url" extra.
 */
public class WebViewActivity extends BaseActivity {
    private TitleBarView mIdTitleBar;
    private WebView mIdWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdWebview = (WebView) findViewById(R.id.id_webview);
        mIdTitleBar.setTitle(getIntent().getStringExtra("title"));
        mIdWebview.loadUrl(getIntent().getStringExtra("url"));
    }
}
