/*
 * Lets the user set a new password, checks it locally and sends it through the token task. On
 * success the returned token is stored, the session is marked logged in, home is opened and this
 * screen is finished. attemtSave is the save handler and builds a fresh subscriber for every
 * attempt. That subscriber shows a waiting dialog on start and dismisses it on error or result.
 */
package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.solbevia.sdk.util.ToastUtils;
import com.solbevia.share.ActivityObserver;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.binding.ChangePasswordBinding;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.domain.history.TokenByKeyTask;
import com.solbevia.share.domain.model.TokenEntity;
import com.solbevia.share.util.DateFormatter;
import com.solbevia.share.view.base.SimoActivity;

import javax.inject.Inject;

public class ChangePasswordActivity extends SimoActivity {
    private ChangePasswordBinding binding;

    @Inject
    TokenByKeyTask changePasswordUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        DaggerUserComponent.builder()
                .appComponent(getAppComponent())
                .presenter(getActivityModule())
                .build()
                .inject(this);
    }

    /**
     * Takes a View so the layout can bind it as a click handler.
     */
    public void attemtSave(View view){
        hideKeyboard();

        View focusView = null;
        boolean cancel = false;

        // Reset errors.
        binding.passwordEdit.setError(null);

        // Store values at the time of the save attempt.
        String password = binding.passwordEdit.getText().toString();

        // Check for a valid password.
        if (!DateFormatter.isValidPassword(password)) {
            ToastUtils.show(this, getString(R.string.error_invalid_password));
            focusView = binding.passwordEdit;
            cancel = true;
        }

        // Both checks run independently, so an invalid password that also equals the default
        // string shows two toasts; focus lands on the password field either way.
        if(password.equals(getString(R.string.default_psaaword))){
            ToastUtils.show(this, getString(R.string.error_field_rest_password));
            focusView = binding.passwordEdit;
            cancel = true;
        }

        // When cancel is true, focusView was set by whichever check failed, so requestFocus has a
        // target.
        if (cancel) {
            // There was an error; don't attempt the save and focus the
            // form field with the error.
            focusView.requestFocus();
        } else {
            // The new password is passed to the task as its key.
            changePasswordUseCase.setKey(password);

            // Kick off a background task to save the new password.
            changePasswordUseCase.execute(new ChangePasswordSubscriber(this));
        }
    }

    @Override
    protected int getExitAnimation(){
        return R.anim.exit;
    }

    private final class ChangePasswordSubscriber extends ActivityObserver<TokenEntity> {
        public ChangePasswordSubscriber(Activity activity) {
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
            // The token is stored and the session flagged logged in before navigating home; finish
            // then removes this screen from the back stack.
            getUserSession().saveToken(entity);
            getUserSession().setLoggedIn(true);
            Navigator.openHome(ChangePasswordActivity.this);
            finish();
        }
    }
}
