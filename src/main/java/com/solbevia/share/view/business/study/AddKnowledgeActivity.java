/*
 * Collects a title and a link from two text fields and submits them as a new knowledge entry for
 * the current user. onCreate inflates the layout and injects the submit task. The button handler
 * then checks both fields and runs the task with an inner observer. That observer shows a waiting
 * dialog while the task runs; on success it posts an EmptyResult event, which ItemFragment listens
 * for, and closes the activity. The task is cancelled in onDestroy together with the screen.
 */
package com.solbevia.share.view.business.study;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solbevia.sdk.util.ToastUtils;
import com.solbevia.share.ActivityObserver;
import com.solbevia.share.R;
import com.solbevia.share.binding.TwoEditTextBinding;
import com.solbevia.share.di.component.DaggerStudyComponent;
import com.solbevia.share.domain.usecase.study.DiscussSubmitTask;
import com.solbevia.share.result.EmptyResult;
import com.solbevia.share.view.base.SimoActivity;

import org.greenrobot.eventbus.EventBus;

public class AddKnowledgeActivity extends SimoActivity {

    /**
     * Set by the injector during onCreate and null before that, so nothing may use it earlier.
     */
    DiscussSubmitTask presenter;

    private TwoEditTextBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_knowledge);
        // Runs after the binding exists and before initView, so the presenter is filled before any
        // click can reach the submit handler.
        DaggerStudyComponent.builder()
                .initialize(getAppComponent())
                .presenterModule(getActivityModule())
                .build()
                .inject(this);
        initView();
    }

    private void initView(){
        initToolbar();
        toolbarHelper.attach(this);
        setTitle(R.string.add_knowledge);
    }

    /**
     * Button handler. The second input holds the title and the first holds the link. An empty
     * title is reported before an empty link, and the failing field gets focus so the user can
     * type at once. Only when both are non-empty is the task given the user id, title and link and
     * started.
     */
    public void attemtKnowledgeSubmit(View v){
        hideKeyboard();
        String title = binding.secondInput.getText().toString();
        String link = binding.firstInput.getText().toString();

        if(TextUtils.isEmpty(title)){
            ToastUtils.show(this, "请添加标题");
            binding.secondInput.requestFocus();
            return;
        }
        if(TextUtils.isEmpty(link)){
            ToastUtils.show(this, "请添加链接");
            binding.firstInput.requestFocus();
            return;
        }


        presenter.setParams(getUserSession().getUserId(), title, link);
        presenter.execute(new AddSubmitSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the submit task when the screen is destroyed, including one still running after
        // a back press.
        presenter.cancel();
    }

    /**
     * Receives the outcome of one submit; each click creates a new one bound to this activity.
     */
    private final class AddSubmitSubscriber extends ActivityObserver<Void> {

        public AddSubmitSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onStart() {
            super.onStart();
            showWaitingDialog();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            dismissProgressDialog();
        }

        @Override
        public void onNext(Void aVoid) {
            // Delegates to onSubmitted, which calls the superclass onNext itself before dismissing
            // the dialog.
            onSubmitted(aVoid);
        }

        public void onSubmitted(Void result) {
            super.onNext(result);
            dismissProgressDialog();
            // Lets the knowledge list reload with the new entry
            EventBus.getDefault().post(new EmptyResult(true));
            AddKnowledgeActivity.this.finish();
        }

    }
}
