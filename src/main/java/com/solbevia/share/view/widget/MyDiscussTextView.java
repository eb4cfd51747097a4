/*
 * Binds the user's own comments or answers, always with the delete link. Each item type has its
 * own bind method and its own listener field. Both feed the shared showContent of DiscussTextView,
 * so only the click target differs.
 */
package com.solbevia.share.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.solbevia.share.listener.ExperienceActionListener;
import com.solbevia.share.model.AnswerViewModel;
import com.solbevia.share.model.CommentViewModel;
import com.solbevia.share.view.business.user.MyReplyFragment;

/**
 * The text of one of the user's own comments or answers, always with the delete link: a comment
 * goes to ExperienceActionListener.onExperienceShare (the comment screens' delete), an answer to
 * AnswerItemListener.onDeleteClick.
 */
public class MyDiscussTextView extends DiscussTextView {

    private ExperienceActionListener commentPresenter;
    /**
     * Kept apart from the parent's listener, so setting one kind never routes the other kind's
     * delete.
     */
    private MyReplyFragment.AnswerItemListener answerPresenter;

    public MyDiscussTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCommentContent(final CommentViewModel comment) {
        if (comment == null) {
            setText(null);
            return;
        }
        // The second argument is always true: every comment shown here carries the delete link.
        showContent(comment.getDiscussContent(), true, new Runnable() {
            @Override
            public void run() {
                if (commentPresenter != null) {
                    commentPresenter.onExperienceShare(comment);
                }
            }
        });
    }

    public void setCommentPresenter(ExperienceActionListener presenter) {
        this.commentPresenter = presenter;
    }

    /**
     * An overload of the parent's setContent, chosen by the argument's static type. An
     * AnswerViewModel lands here, and an ExperienceViewModel goes to the parent.
     */
    public void setContent(final AnswerViewModel answer) {
        if (answer == null) {
            setText(null);
            return;
        }
        showContent(answer.getDiscussContent(), true, new Runnable() {
            @Override
            public void run() {
                // With no answer listener set, a click on the link does nothing.
                if (answerPresenter != null) {
                    answerPresenter.onDeleteClick(answer);
                }
            }
        });
    }

    /**
     * This overload sets only the answer listener. The parent's setPresenter with a
     * DiscussActionListener still sets the parent's own field.
     */
    public void setPresenter(MyReplyFragment.AnswerItemListener presenter) {
        this.answerPresenter = presenter;
    }
}
