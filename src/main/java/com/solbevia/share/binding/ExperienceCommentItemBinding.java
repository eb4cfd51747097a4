/*
 * Drives one comment row. setComment, setPresenter, or a property change reported by the observed
 * comment ORs bits into dirtyFlags under the object lock and requests a rebind. executeBindings
 * then copies the flags and both variables, reads from the model only what the set bits need, and
 * writes the results to the row's views. Taps go the other way: the two PositionClickListener
 * instances call onItemClick with their id, which hands the current comment to the presenter. The
 * constructor's invalidateAll runs after the listeners are created, since its bit is what attaches
 * them.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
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
 * Binds one comment row, with the comment view model in dirty bit 0x1, the presenter in 0x2, the
 * model's bindable fields 7 and 10 in 0x4 and 0x8, and the one-time listener setup in 0x10.
 */
public class ExperienceCommentItemBinding extends TitleBindingBase implements PositionClickListener.ItemClickCallback {

    /**
     * Both are null because the row has no includes and every view is found by its binding tag,
     * not by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViews = null;
    /**
     * commentLayout is the root, slot 0, and executeBindings writes nothing to it.
     */
    @NonNull
    private final LinearLayout commentLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final SimoDraweeView avatarView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final LinearLayout countLayout;
    @NonNull
    private final TextView likeCountView;
    @NonNull
    private final ImageView zanIcon;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final MyDiscussTextView discussContentView;
    @NonNull
    private final TextView authorView;
    /**
     * The listener is built once in the constructor with id 2 and kept for the life of the
     * binding, so rebinding never creates new listener objects.
     */
    @Nullable
    private final View.OnClickListener replyClickListener;
    /**
     * This is built like replyClickListener, but with id 1.
     */
    @Nullable
    private final View.OnClickListener likeClickListener;
    /**
     * The setters, onCommentChanged and executeBindings all share this field, and every read and
     * write of it holds this object's lock.
     */
    private long dirtyFlags = -1L;

    public ExperienceCommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 bindings fill slots 0 to 9 of this class plus slot 10, the title text view held
        // by the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, includedViews));
    }

    private ExperienceCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives exactly one observable slot, slot 0, which is what
        // setComment registers.
        super(bindingComponent, root, 1, (TextView) bindings[10]);
        // Each cast follows the slot number that mapBindings gave the tagged view, and a view of
        // another type would throw ClassCastException here.
        this.commentLayout = (LinearLayout) bindings[0];
        // Tags are cleared so that the views no longer carry the layout's binding tags once
        // mapBindings has matched them.
        this.commentLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.avatarView = (SimoDraweeView) bindings[2];
        this.avatarView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.countLayout = (LinearLayout) bindings[4];
        this.countLayout.setTag(null);
        this.likeCountView = (TextView) bindings[5];
        this.likeCountView.setTag(null);
        this.zanIcon = (ImageView) bindings[6];
        this.zanIcon.setTag(null);
        this.timeView = (TextView) bindings[7];
        this.timeView.setTag(null);
        this.discussContentView = (MyDiscussTextView) bindings[8];
        this.discussContentView.setTag(null);
        this.authorView = (TextView) bindings[9];
        this.authorView.setTag(null);
        // titleText is the base class field that the super call above filled from slot 10.
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.replyClickListener = new PositionClickListener(this, 2);
        this.likeClickListener = new PositionClickListener(this, 1);
        // Marks the listeners as pending, so the first rebind attaches them even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets 0x10 alone and does not add 0x1 or 0x2, so a full invalidate reapplies
            // only the click listeners. Model and presenter views are redrawn only after their own
            // setters run.
            dirtyFlags = 0x10L;
        }
        // With only 0x10 set, the flags still match the 0x11, 0x15, 0x19 and 0x12 tests in
        // executeBindings. So the next pass writes every view from the current model and
        // presenter, null included.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit counts, including the branch bits that executeBindings sets on its
            // local copy only.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for unknown ids so the caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        // 1: comment, 3: presenter
        if (1 == variableId) {
            // The cast throws ClassCastException if a caller passes another type under id 1.
            setComment((CommentViewModel) variable);
        } else if (3 == variableId) {
            setPresenter((ExperienceActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(@Nullable CommentViewModel Comment) {
        // Observes the new model in slot 0 and drops the old one, so onFieldChange follows only
        // the current comment. A null value just unregisters.
        updateRegistration(0, Comment);
        // info and presenter are base class fields, and executeBindings and onItemClick read those
        // fields, not the parameters.
        this.info = Comment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The id 1 sent here matches the id that setVariable maps to the comment.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPresenter(@Nullable ExperienceActionListener Presenter) {
        // The presenter is not registered for observation, so only this setter ever sets 0x2.
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed object, so every other slot id returns false.
                return onCommentChanged((CommentViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId is the id of the changed bindable property of the comment
    private boolean onCommentChanged(CommentViewModel Comment, int fieldId) {
        // Field id 0 means every property changed, so the whole model block (0x1) is redrawn.
        // Fields 7 and 10 refresh only the like count (0x4) or the like icon (0x8).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change matters, and the base class then
            // requests a rebind.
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
        // Any other field id returns false, so that property change triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that comes in while binding
        // runs sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay in place when a block below is skipped or the model is null. Each
        // view write uses the same mask as the read that fills its local, so no write ever uses a
        // local that was not filled.
        java.lang.String comment1CreatedAt = null;
        int countLayoutandroidVisibility = 0;
        int comment = 0;
        java.lang.String commentLikeCount = null;
        // The model and presenter are read into locals once, so the whole pass works on one pair
        // even if a setter runs meanwhile.
        com.solbevia.share.model.CommentViewModel comment1 = info;
        java.lang.String comment1Url = null;
        java.lang.String comment10Title = null;
        java.lang.String comment1Text = null;
        com.solbevia.share.listener.ExperienceActionListener presenter1 = presenter;
        boolean comment1FistDiscuss = false;
        java.lang.String comment1User = null;
        android.graphics.drawable.Drawable likeViewandroidAttrDrawableLeft = null;
        boolean commentLikeStatus = false;

        // 0x1d is 0x1|0x4|0x8, the union of every bit that reads the comment model. A
        // presenter-only change (0x2) skips all the reads.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x11 is a whole-model change (0x1) or the first pass (0x10). For example, a fresh
            // row after invalidateAll has the flags 0x10, so this block runs before any comment
            // has been set.
            if ((dirtyFlags & 0x11L) != 0) {
                // With a null model the strings stay null, the count layout is GONE, the like
                // count shows "0" and the like icon is not highlighted.
                if (comment1 != null) {
                    // read getDiscussCreateTimeText()
                    comment1CreatedAt = comment1.getDiscussCreateTimeText();
                    // read getExperienceType()
                    comment1Text = comment1.getExperienceType();
                    // read getAvatar()
                    comment1Url = comment1.getAvatar();
                    // read getExperienceTitle()
                    comment1User = comment1.getExperienceTitle();
                    // read getName()
                    comment10Title = comment1.getName();
                    // read isFistDiscuss()
                    comment1FistDiscuss = comment1.isFistDiscuss();
                }
                // This repeats the enclosing test, so it holds whenever this block runs.
                if ((dirtyFlags & 0x11L) != 0) {
                    // Only the local copy gets these branch bits, and no check below reads 0x80 or
                    // 0x100.
                    if (comment1FistDiscuss) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // isFistDiscuss() ? View.VISIBLE : View.GONE
                countLayoutandroidVisibility = comment1FistDiscuss ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // 0x15 means a whole-model change or a change to field 7 (the like count).
            if ((dirtyFlags & 0x15L) != 0) {
                // 0x15 also contains 0x10, so invalidateAll rereads the count as well. For
                // example, a getLikeCount() of 12 becomes the text "12".
                if (comment1 != null) {
                    // read getLikeCount()
                    comment = comment1.getLikeCount();
                }
                // A primitive int is turned to text, so a null model shows "0" and never an empty
                // string.
                commentLikeCount = java.lang.String.valueOf(comment);
            }
            // 0x19 means a whole-model change or a change to field 10 (the like status).
            if ((dirtyFlags & 0x19L) != 0) {
                if (comment1 != null) {
                    // read isLiked()
                    commentLikeStatus = comment1.isLiked();
                }
                // As with 0x80 and 0x100 above, the bits 0x40 and 0x20 are set only on the local
                // copy, and no later test reads them.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (commentLikeStatus) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // isLiked() ? @drawable/ic_zan_end : @drawable/ic_zan
                likeViewandroidAttrDrawableLeft = commentLikeStatus ? getDrawableFromResource(this.zanIcon, R.drawable.ic_zan_end) : getDrawableFromResource(this.zanIcon, R.drawable.ic_zan);
            }
        }

        // Only invalidateAll sets 0x10, so the listeners are attached again on each full
        // invalidate and on no other change.
        if ((dirtyFlags & 0x10L) != 0) {
            // This row's content layout fires callback id 1 (open) and the count layout fires id 2
            // (collect). ProjectCommentItemBinding sets these up the other way around.
            ViewBindingAdapters.bindOnClick(this.contentLayout, this.likeClickListener);
            ViewBindingAdapters.bindOnClick(this.countLayout, this.replyClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // This block runs on 0x1 or 0x10, the same condition under which the reads above
            // filled these locals.
            this.avatarView.setUrl(comment1Url);
            TextViewBindingAdapter.setText(this.titleView, comment10Title);
            this.countLayout.setVisibility(countLayoutandroidVisibility);
            TextViewBindingAdapter.setText(this.timeView, comment1CreatedAt);
            // The whole model is passed on, null included, so the discuss view does its own null
            // handling.
            this.discussContentView.setCommentContent(comment1);
            TextViewBindingAdapter.setText(this.authorView, comment1User);
            // The base class's title text shows getExperienceType(), while titleView shows getName().
            TextViewBindingAdapter.setText(this.titleText, comment1Text);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The count is written under its own mask, so a change to field 7 updates only this
            // view.
            TextViewBindingAdapter.setText(this.likeCountView, commentLikeCount);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Only a change to field 10, a whole-model change or the first pass replaces the icon.
            ImageViewBindingAdapter.setImageDrawable(this.zanIcon, likeViewandroidAttrDrawableLeft);
        }
        // 0x12 covers a presenter change (0x2) and the first pass (0x10), so the discuss view gets
        // the presenter at least once.
        if ((dirtyFlags & 0x12L) != 0) {
            this.discussContentView.setCommentPresenter(presenter1);
        }
    }

    /**
     * The two PositionClickListener instances call this method. It reads the fields at tap time,
     * so it uses whatever comment and presenter the last setters stored, even before a rebind has
     * run.
     */
    @Override
    public final void onItemClick(int commentId, View commentView) {
        // localize variables for thread safety
        boolean presenterJavaLangObjectNull = false;
        // Fields are read once into locals, so a setter running at the same time cannot swap the
        // presenter between the null check and the call.
        com.solbevia.share.listener.ExperienceActionListener presenter = this.presenter;
        com.solbevia.share.model.CommentViewModel comment = this.info;


        presenterJavaLangObjectNull = (presenter) != (null);
        // Any id other than 1 or 2 matches no case and does nothing.
        switch (commentId) {
            case 2: {
                if (presenterJavaLangObjectNull) {


                    // The comment may be null, and only the presenter is checked.
                    presenter.onExperienceCollect(comment);
                }
                break;
            }
            case 1: {
                if (presenterJavaLangObjectNull) {


                    // As in case 2, a null comment is passed on unchanged.
                    presenter.onExperienceOpen(comment);
                }
                break;
            }
        }
    }
}
