/*
 * Binds one project comment row. A CommentViewModel and an ExperienceActionListener come in
 * through setVariable or the setters, and each change ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings later takes the bits and updates only the views whose masks they hit.
 * The comment is observed at local field 0, so its property changes come back through
 * onFieldChange. Taps on the content and action layouts reach onItemClick through two
 * PositionClickListener objects and are forwarded to the presenter with the current comment.
 * Values that were never set bind as null, false or 0.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevia.share.R;
import com.solbevia.share.adapter.ViewBindingAdapters;
import com.solbevia.share.listener.click.PositionClickListener;
import com.solbevia.share.listener.ExperienceActionListener;
import com.solbevia.share.model.CommentViewModel;
import com.solbevia.share.view.widget.MyDiscussTextView;
import com.solbevia.share.view.widget.SimoDraweeView;

/**
 * Like ExperienceCommentItemBinding, but it adds a project status badge and a date. The comment is in 0x1,
 * the presenter in 0x2, model fields 7 and 10 in 0x4 and 0x8, and listener setup in 0x10.
 */
public class ProjectCommentItemBinding extends ProjectItemBaseBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViews = null;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final
    SimoDraweeView avatarView;
    @NonNull
    private final
    TextView titleView;
    @NonNull
    private final LinearLayout actionLayout;
    @NonNull
    private final TextView likeCountView;
    @NonNull
    private final
    ImageView zanIcon;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final
    MyDiscussTextView discussContentView;
    @NonNull
    private final TextView authorView;
    @Nullable
    private final View.OnClickListener replyClickListener;
    @Nullable
    private final View.OnClickListener likeClickListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x10 before
     * any bind. It is read and written only under synchronized(this).
     */
    private long dirtyFlags = -1L;

    public ProjectCommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve views are looked up from the inflated layout into an array whose indices the
        // private constructor reads. No included layouts or separately tracked views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, includedViews));
    }

    private ProjectCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed comment at id 0. Bindings 10 and 11 are
        // handed to the base class as statusView and dateView.
        super(bindingComponent, root, 1,
                (TextView) bindings[10],       // status
                (TextView) bindings[11]         // dateView
        );
        this.topLayout = (LinearLayout) bindings[0];    //top
        this.topLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];    //contentLayout
        this.contentLayout.setTag(null);
        this.avatarView = (SimoDraweeView) bindings[2];     //avatarView
        this.avatarView.setTag(null);
        this.titleView = (TextView) bindings[3];            //titleView
        this.titleView.setTag(null);
        this.actionLayout = (LinearLayout) bindings[4];     //actionLayout
        this.actionLayout.setTag(null);
        this.likeCountView = (TextView) bindings[5];        //likeCountView
        this.likeCountView.setTag(null);
        this.zanIcon = (ImageView) bindings[6];             //zanIcon
        this.zanIcon.setTag(null);
        this.timeView = (TextView) bindings[7];             //timeView
        this.timeView.setTag(null);
        this.discussContentView = (MyDiscussTextView) bindings[8];
        this.discussContentView.setTag(null);
        this.authorView = (TextView) bindings[9];
        this.authorView.setTag(null);
        this.statusView.setTag(null);   //status
        this.dateView.setTag(null);
        // setRootTag links the root view to this binding. The tags on the other views were cleared
        // above, once each view had been taken from the array.
        setRootTag(root);
        // listeners
        this.replyClickListener = new PositionClickListener(this, 1);
        this.likeClickListener = new PositionClickListener(this, 2);
        // Forces a first full bind, so the views show default values even before any comment is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone falls inside every mask tested in
            // executeBindings, so any pending comment or presenter bits are covered anyway, and
            // the listeners are attached again.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x10 left by invalidateAll, means a bind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1: comment, 3: presenter
        if (1 == variableId) {
            // An object of the wrong type fails the cast with ClassCastException. Ids other than 1
            // and 3 are left alone and reported with false.
            setComment((CommentViewModel) variable);
        } else if (3 == variableId) {
            setPresenter((ExperienceActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(@Nullable CommentViewModel Comment) {
        // Moves observation to this comment at local field 0, so its later property changes arrive
        // in onFieldChange.
        updateRegistration(0, Comment);
        this.commentModel = Comment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property listeners of this binding are notified with the same id that setVariable uses
        // for the comment.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPresenter(@Nullable ExperienceActionListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Only 0x2 is set. It reaches the 0x12 mask but not 0x1d, so a presenter change
            // re-reads no model fields.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the comment, is registered. A true result marks the binding for a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onCommentChanged((CommentViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId is the id of the changed bindable property of the comment
    private boolean onCommentChanged(CommentViewModel Comment, int fieldId) {
        // Id 0 sets the same bit as setComment, so every model-backed view is refreshed. Any other
        // id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared inside the lock, so a change made while binding sets fresh
        // bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String comment1CreatedAt = null;
        int countLayoutandroidVisibility = 0;
        int comment = 0;
        java.lang.String commentLikeCount = null;
        com.solbevia.share.model.CommentViewModel comment1 = commentModel;
        java.lang.String comment1Url = null;
        java.lang.String comment10Title = null;
        java.lang.String comment1Date = null;
        java.lang.String comment1User = null;
        android.graphics.drawable.Drawable likeViewandroidAttrDrawableLeft = null;
        android.graphics.drawable.Drawable statusCommentStatusStatusCommentStatusStatusCommentStatusStatusDrawableStatusDrawableStatusDrawable = null;
        java.lang.String statusViewAndroidStringProjectCompleteStatusViewAndroidStringProjectUncomplete = null;
        com.solbevia.share.listener.ExperienceActionListener presenter1 = presenter;
        boolean projectStatus = false;
        boolean comment1FistDiscuss = false;
        boolean commentLikeStatus = false;

        // 0x1d joins the comment bit, the two field bits and the initial 0x10. A pass that only
        // carries the presenter bit therefore skips every model read.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                // A null comment leaves every read at its default: null texts, a false status and
                // a false first-discuss flag.
                if (comment1 != null) {
                    // read getProjectSicknessType()
                    comment1Date = comment1.getProjectSicknessType();
                    // read getProjectExperimentTitle()
                    comment1User = comment1.getProjectExperimentTitle();
                    // read getDiscussCreateTimeText()
                    comment1CreatedAt = comment1.getDiscussCreateTimeText();
                    // read getAvatar()
                    comment1Url = comment1.getAvatar();
                    // read isProjectSicknessStatus()
                    projectStatus = comment1.isProjectSicknessStatus();
                    // read getName()
                    comment10Title = comment1.getName();
                    // read isFistDiscuss()
                    comment1FistDiscuss = comment1.isFistDiscuss();
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (projectStatus) {
                        dirtyFlags |= 0x40L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x800L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (comment1FistDiscuss) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // 项目的信息
                statusCommentStatusStatusCommentStatusStatusCommentStatusStatusDrawableStatusDrawableStatusDrawable = projectStatus ? getDrawableFromResource(this.statusView, R.drawable.project_item_status_complete_bg) : getDrawableFromResource(this.statusView, R.drawable.project_item_status_uncomplete_bg);
                // The badge text and background both follow isProjectSicknessStatus(), so a true status always shows the
                // complete text on the complete background.
                statusViewAndroidStringProjectCompleteStatusViewAndroidStringProjectUncomplete = projectStatus ? statusView.getResources().getString(R.string.project_complete) : statusView.getResources().getString(R.string.project_uncomplete);

                // isFistDiscuss() ? View.VISIBLE : View.GONE
                countLayoutandroidVisibility = comment1FistDiscuss ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // 0x15 joins the comment bit, field 7's bit and 0x10. For example, a field 7 change
            // gives 0x4, which passes here but fails 0x11 and 0x19, so only likeCountView is
            // rewritten.
            if ((dirtyFlags & 0x15L) != 0) {
                if (comment1 != null) {
                    // read getLikeCount()
                    comment = comment1.getLikeCount();
                }
                // A null comment leaves the count at 0, so the view shows "0".
                commentLikeCount = java.lang.String.valueOf(comment);
            }
            // 0x19 works the same way for field 10. A change there sets 0x8 and only swaps the
            // zanIcon drawable.
            if ((dirtyFlags & 0x19L) != 0) {
                if (comment1 != null) {
                    // read isLiked()
                    commentLikeStatus = comment1.isLiked();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (commentLikeStatus) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // isLiked() ? @drawable/ic_zan_end : @drawable/ic_zan
                likeViewandroidAttrDrawableLeft = commentLikeStatus ? getDrawableFromResource(this.zanIcon, R.drawable.ic_zan_end) : getDrawableFromResource(this.zanIcon, R.drawable.ic_zan);
            }
        }

        // Click listeners are attached only on a pass that carries 0x10, which invalidateAll sets
        // and which no setter or field change sets.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.bindOnClick(this.contentLayout, this.replyClickListener);
            ViewBindingAdapters.bindOnClick(this.actionLayout, this.likeClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // This block writes the values read above. With a null comment the texts are cleared,
            // the badge gets the uncomplete text and background, and the null model itself goes to
            // discussContentView.
            this.avatarView.setUrl(comment1Url);
            TextViewBindingAdapter.setText(this.titleView, comment10Title);
            // The action layout is shown only when isFistDiscuss() is true and is GONE otherwise, nulls
            // included.
            this.actionLayout.setVisibility(countLayoutandroidVisibility);
            TextViewBindingAdapter.setText(this.timeView, comment1CreatedAt);
            this.discussContentView.setCommentContent(comment1);
            // The author view shows getProjectExperimentTitle() here, while ExperienceCommentItemBinding uses getExperienceTitle().
            TextViewBindingAdapter.setText(this.authorView, comment1User);
            ViewBindingAdapter.setBackground(this.statusView, statusCommentStatusStatusCommentStatusStatusCommentStatusStatusDrawableStatusDrawableStatusDrawable);
            TextViewBindingAdapter.setText(this.statusView, statusViewAndroidStringProjectCompleteStatusViewAndroidStringProjectUncomplete);
            TextViewBindingAdapter.setText(this.dateView, comment1Date);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.likeCountView, commentLikeCount);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.zanIcon, likeViewandroidAttrDrawableLeft);
        }
        // The presenter is passed on whenever it changes and on a full pass, including when it is
        // null.
        if ((dirtyFlags & 0x12L) != 0) {
            this.discussContentView.setCommentPresenter(presenter1);
        }
    }

    /**
     * Id 2, from the action layout, calls onExperienceCollect, and id 1, from the content layout,
     * calls onExperienceOpen, each with the current comment, which may be null. With no presenter,
     * or any other id, the tap does nothing.
     */
    @Override
    public final void onItemClick(int commentId, View commentView) {
        // localize variables for thread safety
        boolean presenterJavaLangObjectNull = false;
        com.solbevia.share.listener.ExperienceActionListener presenter = this.presenter;
        com.solbevia.share.model.CommentViewModel comment = this.commentModel;


        presenterJavaLangObjectNull = (presenter) != (null);
        switch (commentId) {
            case 2: {
                if (presenterJavaLangObjectNull) {


                    presenter.onExperienceCollect(comment);
                }
                break;
            }
            case 1: {
                if (presenterJavaLangObjectNull) {


                    presenter.onExperienceOpen(comment);
                }
                break;
            }
        }
    }
}
