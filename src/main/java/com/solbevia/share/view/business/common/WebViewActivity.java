/*
 * Opens a web address in a web view under the toolbar. launch packs the address and title into the
 * intent, and onCreate builds the layout in code, sets the title and loads the address. Back steps
 * through the page history before closing the screen.
 */
package com.solbevia.share.view.business.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solbevia.share.R;
import com.solbevia.share.view.base.SimoActivity;
import com.solbevia.share.view.widget.MyWebView;

/**
 * Shows a web page (the user agreement and the privacy policy) under the toolbar with the given
 * title. Back goes back in the page history first.
 */
public class WebViewActivity extends SimoActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private MyWebView webView;

    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The toolbar is inflated into root first, so it sits above the page in the vertical
        // layout.
        LayoutInflater.from(this).inflate(R.layout.include_toolbar, root, true);
        webView = new MyWebView(this);
        // A height of 0 with weight 1 gives the page whatever space the toolbar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        initToolbar();
        toolbarHelper.attach(this);
        setTitle(getStringExtra(EXTRA_TITLE));
        // The address is passed to setUrl as given; no scheme is added.
        webView.setUrl(getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // For example, after following two links, back goes to the second page, then the first
        // page, and only then closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
