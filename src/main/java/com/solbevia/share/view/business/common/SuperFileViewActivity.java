/*
 * Opens a local file in a web view under the toolbar. start packs the path and name into the
 * intent. onCreate builds the layout in code, titles it with the name, and loads the path as a
 * file URI.
 */
package com.solbevia.share.view.business.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solbevia.share.R;
import com.solbevia.share.view.base.SimoActivity;
import com.solbevia.share.view.widget.MyWebView;

import java.io.File;

/**
 * Shows a downloaded attachment inside the app, titled with its name. The file lies at path;
 * nothing reads dir.
 */
public class SuperFileViewActivity extends SimoActivity {

    private static final String EXTRA_PATH = "path";
    private static final String EXTRA_NAME = "name";

    private MyWebView fileView;

    /**
     * Only path and name go into the intent.
     */
    public static void start(Context context, String path, String dir, String name) {
        Intent intent = new Intent(context, SuperFileViewActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The toolbar is inflated into root first, so it sits above the viewer in the vertical
        // layout.
        LayoutInflater.from(this).inflate(R.layout.include_toolbar, root, true);
        fileView = new MyWebView(this);
        // File access is switched on because the page loaded below is a file URI, not a web
        // address.
        fileView.getSettings().setAllowFileAccess(true);
        // A height of 0 with weight 1 lets the viewer fill whatever space the toolbar leaves.
        root.addView(fileView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        initToolbar();
        toolbarHelper.attach(this);
        setTitle(getStringExtra(EXTRA_NAME));
        fileView.setUrl(Uri.fromFile(new File(getStringExtra(EXTRA_PATH))).toString());
    }

    @Override
    protected void onDestroy() {
        // The viewer is destroyed before the base teardown runs.
        fileView.destroy();
        super.onDestroy();
    }
}
