/*
 * Loads a page into a WebView inside the title-bar screen and lets the back key walk the WebView's
 * history before leaving. initViews relies on setContentView having run first, because webview is
 * only assigned there.
 */
package com.dorsatix.app.ui.base;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorsatix.app.R;

/**
 * The Taobao authorisation page: shows the extra "web_url" in a WebView under the title bar.
 */
public class TaoBaoWebActivity extends BaseTitleActivity {

    private WebView webview;

    @Override
    protected View setContentView() {
        View view = View.inflate(mContext, R.layout.activity_webview, null);
        webview = (WebView) view.findViewById(R.id.webview);
        return view;
    }

    @Override
    protected void handleTitleViews() {
    }

    @Override
    protected void initViews() {
        WebSettings setting = webview.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("web_url");
        // Without the extra nothing is loaded and the page stays blank.
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String pageName() {
        return "TaoBaoWebActivity";
    }
}
