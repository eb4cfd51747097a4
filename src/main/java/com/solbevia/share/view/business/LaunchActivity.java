/*
 * Shows a full-screen splash layout for three seconds, then opens the login screen and closes
 * itself. A Handler posts the delayed step, and onDestroy cancels it.
 */
package com.solbevia.share.view.business;

import android.os.Bundle;
import android.os.Handler;

import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.view.base.SimoActivity;

public class LaunchActivity extends SimoActivity {
    private Handler handler = new android.os.Handler();
    private Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            Navigator.openLogin(LaunchActivity.this, false);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        setContentView(R.layout.activity_app_start);

        // 3000 ms delay before the Runnable opens login and finishes.
        handler.postDelayed(startRunnable, 3000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing the pending Runnable stops login from opening after the user has already
            // left. The null check makes a second onDestroy call do nothing.
            handler.removeCallbacks(startRunnable);
            handler = null;
            startRunnable = null;
        }
    }
}
