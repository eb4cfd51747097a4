/*
 * Handles sign-in. On launch it goes straight to home when the session is already logged in.
 * Otherwise it prefills the last email, wires the keyboard action to the login attempt and renders
 * clickable agreement and policy links. attemtLogin checks the password and email, saves the email
 * and runs the login task with a new LoginSubscriber. The subscriber shows a waiting dialog and
 * stores the returned token, then either sends the user to change a default password or marks the
 * session logged in and opens home.
 */
package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.util.ShareUtils;
import com.solbevia.sdk.util.StatusBarUtils;
import com.solbevia.sdk.util.StringUtils;
import com.solbevia.sdk.util.ToastUtils;
import com.solbevia.share.ActivityObserver;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.binding.FragmentLoginBinding;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.domain.history.TokenLoginTask;
import com.solbevia.share.domain.model.TokenEntity;
import com.solbevia.share.util.DateFormatter;
import com.solbevia.share.view.base.SimoActivity;
import com.solbevia.share.view.business.common.WebViewActivity;
import com.tencent.bugly.crashreport.CrashReport;

import javax.inject.Inject;

public class LoginActivity extends SimoActivity {
    private FragmentLoginBinding binding;

    @Inject
    TokenLoginTask loginUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent; when setLightStatusBar returns 0, the status bar is
        // colored white instead.
        ShareUtils.setStatusBarTransparent(this);
        if (StatusBarUtils.setLightStatusBar(this) == 0)
            ShareUtils.setStatusBarColor(LoginActivity.this, getResources().getColor(R.color.white), 50);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        DaggerUserComponent.builder()
                .appComponent(getAppComponent())
                .presenter(getActivityModule())
                .build()
                .inject(this);

        // An already logged-in user leaves at once, and finish keeps the login screen out of the
        // back stack.
        if (getUserSession().isLoggedIn()){
            LogUtils.log("LoginActivity", getUserSession().getUserName() + "已登录");
            Navigator.openHome(this);
            finish();
        } else {
            fillSavedEmail();

            binding.password.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                // Either the login IME action or IME_NULL, as sent for the Enter key, starts a
                // login; returning true consumes the event, and other actions fall through.
                if (actionId == R.id.login || actionId == EditorInfo.IME_NULL) {
                    attemtLogin(null);
                    return true;
                }
                return false;
            });

            setupAgreementText();
        }
    }

    private void setupAgreementText(){
        // The span indices count characters in this string: 7 to 17 covers the first bracketed
        // title including both brackets (indices 7 to 16), and 18 to 24 covers the second title
        // through its closing bracket at index 23. Changing the text means recomputing all four
        // ranges.
        SpannableStringBuilder builder = new SpannableStringBuilder("登录代表你同意《示例应用用户协议》和《隐私政策》");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan negotiateSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary));
        // Each link gets a color span and a click span over the same range, and updateDrawState
        // removes the underline.
        ClickableSpan negotiateClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebViewActivity.launch(LoginActivity.this, DateFormatter.agreementUrl(), getString(R.string.negotiate));
            }
        };
        ForegroundColorSpan policySpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary));
        ClickableSpan policyClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebViewActivity.launch(LoginActivity.this, DateFormatter.policyUrl(), getString(R.string.policy));
            }
        };
        //SPAN_EXCLUSIVE_EXCLUSIVE 前后都不包括，不能在边界处插入，其余都是能
        builder.setSpan(negotiateSpan,7,17,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(negotiateClickSpan,7,17,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(policySpan,18,24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(policyClickSpan,18,24,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.agreeText.setText(builder);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        binding.agreeText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void fillSavedEmail() {
        // The field is filled only when an email was saved; focus then moves to the password
        // field, and crash reports are tagged with the email as the user id.
        if (!StringUtils.isEmpty(getUserSession().getSavedEmail())) {
            LogUtils.log("LoginActivity", "initLoginEmailText");
            binding.email.setText(getUserSession().getSavedEmail());
            binding.password.requestFocus();

            CrashReport.setUserId(getUserSession().getSavedEmail());
        }
    }

    /**
     * The View argument is unused, which is why the editor action can pass null.
     */
    public void attemtLogin(View view){
        hideKeyboard();

        View focusView = null;
        boolean cancel = false;

        // Store values at the time of the login attempt.
        String email = binding.email.getText().toString();
        String password = binding.password.getText().toString();

        // Check for a valid password.
        if (!DateFormatter.isValidPassword(password)) {
            ToastUtils.show(this, getString(R.string.error_invalid_password));
            focusView = binding.password;
            cancel = true;
        }

        // The email check runs after the password check, so when both fail two toasts show and
        // focus ends on the email field, the first one in the form.
        if (!StringUtils.isEmail(email)) {
            ToastUtils.show(this, getString(R.string.error_field_email));
            focusView = binding.email;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // The email is saved before the request runs, so it is kept even when the login fails.
            getUserSession().saveEmail(email);

            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            loginUseCase.setCredentials(email, password);
            loginUseCase.execute(new LoginSubscriber(this));
        }
    }

    /**
     * Reads the field at call time, so onNext compares whatever is in the box when the reply
     * arrives, not the value that was sent.
     */
    private boolean isDefaultPassword() {
        return binding.password.getText().toString().equals(getString(R.string.default_psaaword));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the login task when the screen is destroyed.
        loginUseCase.cancel();
    }

    private final class LoginSubscriber extends ActivityObserver<TokenEntity> {
        public LoginSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onStart() {
            super.onStart();
            showWaitingDialog();
        }

        @Override
        public void onError(Throwable e) {
            // The dialog is dismissed before the base error handling runs.
            dismissProgressDialog();
            super.onError(e);
        }

        @Override
        public void onNext(TokenEntity entity) {
            super.onNext(entity);

            dismissProgressDialog();
            // The token is saved in both branches; with a default password the session is not
            // flagged logged in and this screen is not finished, so backing out of the
            // change-password screen returns here.
            getUserSession().saveToken(entity);

            if (isDefaultPassword()){
                Navigator.openChangePassword(LoginActivity.this);
            } else {
                getUserSession().setLoggedIn(true);
                Navigator.openHome(LoginActivity.this);
                finish();
            }
        }
    }
}
