/*
 * A web view for in-app pages: both constructors call init, which turns on JavaScript for the
 * loaded page, and setUrl loads an address once one is known.
 */
package com.solbevia.share.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view that opens the links of its page inside itself.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // A bare WebViewClient makes the view load followed links itself rather than handing them
        // to another app.
        setWebViewClient(new WebViewClient());
    }

    /**
     * Loads the page; a null address loads nothing.
     */
    public void setUrl(String url) {
        if (url != null) {
            loadUrl(url);
        }
    }
}
