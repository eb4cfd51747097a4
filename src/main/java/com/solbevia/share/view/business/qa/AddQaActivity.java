/*
 * Screen for posting a new question: the user picks a category and enters text, and submitting
 * checks both before running the create use case. Dependencies are injected in onCreate. The
 * chosen category is kept in questionType, and the inner observer reads it after success to post a
 * TextResult on the default EventBus, then closes the screen.
 */
package com.solbevia.share.view.business.qa;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solbevia.sdk.util.ToastUtils;
import com.solbevia.share.ActivityObserver;
import com.solbevia.share.R;
import com.solbevia.share.binding.AddQaBinding;
import com.solbevia.share.di.component.DaggerQaComponent;
import com.solbevia.share.domain.usecase.question.QaCreateUseCase;
import com.solbevia.share.result.TextResult;
import com.solbevia.share.view.base.SimoActivity;

import org.greenrobot.eventbus.EventBus;

public class AddQaActivity extends SimoActivity {

    /**
     * Set by AddQaActivityMembersInjector during the inject call in onCreate; onDestroy relies on
     * it being set by then.
     */
    QaCreateUseCase presenter3;
    private AddQaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_qa);
        DaggerQaComponent.builder()
                .initialize(getAppComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

        initViews();
    }

    private void initViews() {
        initToolbar();
        setTitle(R.string.ask_question);
        toolbarHelper.attach(this);
    }

    /**
     * Takes a View so it matches a click-handler signature. The category is checked before the
     * content, so with nothing selected and an empty text box only the category prompt is shown.
     */
    public void attemtAddQaSubmit(View view) {
        hideKeyboard();
        // getCheckedRadioButtonId returns -1 when no button is checked, which falls through to the
        // final else branch.
        int checkedId = binding.radioGroup.getCheckedRadioButtonId();

        String content = binding.contentEdit.getText().toString().trim();

        // Maps the checked button to the type code passed to the use case: doctor gives 1, patient
        // gives 2 and other gives 3.
        if (checkedId == R.id.rb_add_qa_doctor) {
            questionType = "1";
        } else if (checkedId == R.id.rb_add_qa_patient) {
            questionType = "2";
        } else if (checkedId == R.id.rb_add_qa_other) {
            questionType = "3";
        } else {
            ToastUtils.show(this, "请选择类别");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, "请填写内容");
            binding.contentEdit.requestFocus();
            return;
        }

        // The user id comes from the base activity's session, and a new observer is created for
        // each submit.
        presenter3.setArgs(getUserSession().getUserId(), questionType, content);
        presenter3.execute(new AddQaSubscriber(this));
    }

    /**
     * Written on each valid submit and read later by AddQaSubscriber.onNext, so it holds the type
     * of the most recent submission.
     */
    String questionType;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter3.cancel();
    }

    /**
     * Shows a waiting dialog when the request starts and dismisses it on error or on success.
     */
    private final class AddQaSubscriber extends ActivityObserver<Void> {

        public AddQaSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onStart() {
            super.onStart();
            AddQaActivity.this.showWaitingDialog();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            AddQaActivity.this.dismissProgressDialog();
        }

        @Override
        public void onNext(Void aVoid) {
            super.onNext(aVoid);
            ToastUtils.show(AddQaActivity.this, R.string.add_question_success);
            AddQaActivity.this.dismissProgressDialog();
            // finish does not end this method, so the TextResult below is still posted, carrying
            // the type code of the question just created.
            AddQaActivity.this.finish();

            TextResult textResult = new TextResult(true);
            textResult.setValue(questionType);
            EventBus.getDefault().post(textResult);
        }
    }

}
