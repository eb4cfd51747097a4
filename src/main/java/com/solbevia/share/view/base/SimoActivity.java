/*
 * Every screen registers itself with the activity stack when it is created and leaves it when
 * destroyed, and the application component injects it inside super.onCreate. Subclasses call
 * initToolbar after setting their content; from then on, title changes also reach the toolbar
 * text. The class also holds one reusable waiting dialog, turns errors into toasts, and turns an
 * HTTP 401 into sign-out and login.
 */
package com.solbevia.share.view.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.solbevia.sdk.util.ActivityStack;
import com.solbevia.sdk.util.ToastUtils;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.SimoApplication;
import com.solbevia.share.di.component.AppComponent;
import com.solbevia.share.di.factory.ActivityHolder;
import com.solbevia.share.domain.error.ErrorWrapper;
import com.solbevia.share.error.ErrorMessageFactory;
import com.solbevia.share.session.UserSession;

import retrofit2.HttpException;

/**
 * Base of every screen: the application component and the activity holder the screen components
 * are built with, the user session, the toolbar, the waiting dialog, toasts and error display.
 */
public abstract class SimoActivity extends AppCompatActivity {

    /**
     * Null until initToolbar runs, so subclasses must call initToolbar before they use it.
     */
    protected ToolbarHelper toolbarHelper;

    /**
     * Created by the first showWaitingDialog and reused, so repeated calls show the same dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        // Runs inside each subclass's super.onCreate call, so injected fields are already set when
        // the subclass's own onCreate code continues.
        getAppComponent().inject(this);
    }

    public AppComponent getAppComponent() {
        return SimoApplication.getInstance().getAppComponent();
    }

    /**
     * The holder the activity and fragment components require.
     */
    public ActivityHolder getActivityModule() {
        // Returns a new holder wrapping this activity on every call.
        return new ActivityHolder(this);
    }

    public UserSession getUserSession() {
        // Each call asks the component again; UserSession keeps no state of its own, so any
        // instance reads the same stored values.
        return getAppComponent().getPreferences();
    }

    /**
     * Finds the toolbar views of the content set so far; call after setContentView.
     */
    protected void initToolbar() {
        toolbarHelper = new ToolbarHelper(getWindow().getDecorView());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Titles set before initToolbar reach only the system title, not the toolbar.
        if (toolbarHelper != null) {
            toolbarHelper.setTitle(title);
        }
    }

    public String getStringExtra(String name) {
        return getIntent().getStringExtra(name);
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showWaitingDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so the back key cannot close it; only dismissProgressDialog, which
            // onDestroy also calls, closes it.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(getString(R.string.dl_waiting));
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever shown or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String text) {
        ToastUtils.show(this, text);
    }

    /**
     * A request refused for the session (HTTP 401) clears the session and opens login; returns
     * whether the error was of that kind.
     */
    public boolean handleSessionError(Exception e) {
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            getUserSession().clear();
            Navigator.openLogin(this, true);
            return true;
        }
        return false;
    }

    public void showError(ErrorWrapper error) {
        showToast(ErrorMessageFactory.getErrorMessage(this, error.getError()));
    }

    /**
     * The animation the screen leaves with; 0 keeps the default.
     */
    protected int getExitAnimation() {
        return 0;
    }

    @Override
    public void finish() {
        super.finish();
        if (getExitAnimation() != 0) {
            // Runs after super.finish so that it replaces the closing animation; the screen coming
            // in gets no animation (0).
            overridePendingTransition(0, getExitAnimation());
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before destruction so that the dialog does not outlive its window.
        dismissProgressDialog();
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }
}
