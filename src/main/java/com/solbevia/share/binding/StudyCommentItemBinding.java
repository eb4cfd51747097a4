/*
 * Binds one study comment row from a CommentViewModel and sends taps on its two tappable areas to
 * an ExperienceActionListener. Setters and observed field changes set bits in mDirtyFlags: 0x1
 * item, 0x2 presenter, 0x4 field 7, 0x8 field 10 and 0x10 full rebind. executeBindings copies and
 * clears these under the lock, reads only the values whose bits are set, then writes each group of
 * views under the same mask. As a result, a field-7 change refreshes only the count from
 * getLikeCount, and a field-10 change redraws only the icon. Both click listeners are
 * PositionClickListeners on this binding, told apart in onItemClick by their position.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevia.share.R;
import com.solbevia.share.adapter.ViewBindingAdapters;
import com.solbevia.share.listener.ExperienceActionListener;
import com.solbevia.share.listener.click.PositionClickListener;
import com.solbevia.share.model.CommentViewModel;
import com.solbevia.share.view.widget.MyDiscussTextView;
import com.solbevia.share.view.widget.SimoDraweeView;

/**
 * Implements the click callback so both row listeners dispatch back here, where the current item
 * and presenter are read.
 */
public class StudyCommentItemBinding extends CommentItemBaseBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Starts as all ones so the binding is dirty before invalidateAll narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout discussLayout;
    @NonNull
    private final SimoDraweeView avatarView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final LinearLayout commentLayout;
    @NonNull
    private final TextView commentCountView;
    @NonNull
    private final ImageView zanIcon;
    @NonNull
    private final TextView zanCountView;
    @NonNull
    private final MyDiscussTextView commentContentView;
    @NonNull
    private final TextView timeView;
    /**
     * Position 2. It is attached to commentLayout and ends in onExperienceCollect.
     */
    @Nullable
    private final View.OnClickListener discussClickListener;
    /**
     * Position 1. It is attached to discussLayout and ends in onExperienceOpen.
     */
    @Nullable
    private final View.OnClickListener zanClickListener;

    public StudyCommentItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Ten slots, one for each view field unpacked below.
        this(component, root, mapBindings(component, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private StudyCommentItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 reserves the single observer slot that setItem uses for the item.
        super(component, root, 1);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.discussLayout = ((LinearLayout) bindings[1]);
        this.discussLayout.setTag(null);
        this.avatarView = ((SimoDraweeView) bindings[2]);
        this.avatarView.setTag(null);
        this.nameView = ((TextView) bindings[3]);
        this.nameView.setTag(null);
        this.commentLayout = ((LinearLayout) bindings[4]);
        this.commentLayout.setTag(null);
        this.commentCountView = ((TextView) bindings[5]);
        this.commentCountView.setTag(null);
        this.zanIcon = ((ImageView) bindings[6]);
        this.zanIcon.setTag(null);
        this.zanCountView = ((TextView) bindings[7]);
        this.zanCountView.setTag(null);
        this.commentContentView = ((MyDiscussTextView) bindings[8]);
        this.commentContentView.setTag(null);
        this.timeView = ((TextView) bindings[9]);
        this.timeView.setTag(null);
        setRootTag(root);
        // Both listeners are built before invalidateAll, because the first pass attaches them.
        this.discussClickListener = new PositionClickListener(this, 2);
        this.zanClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so the first pass binds all views and
            // both listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 = item, 3 = presenter
        if (1 == variableId) {
            setItem((CommentViewModel) variable);
        } else if (3 == variableId) {
            setPresenter((ExperienceActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CommentViewModel Item) {
        // Moving the observer first means only the current item's field changes reach
        // onItemFieldChanged.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPresenter(@Nullable ExperienceActionListener Presenter) {
        // Sets 0x2 because the content view keeps its own presenter, which executeBindings passes
        // on under mask 0x12.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemFieldChanged((CommentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemFieldChanged(CommentViewModel Item, int fieldId) {
        // Field 0 rebinds all item values, while fields 7 and 10 set narrower bits. For example,
        // field 10 gives 0x8, which matches 0x19 but neither 0x11 nor 0x15, so only the icon is
        // redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String ItemuserName = null;

        java.lang.String ItemstudyTitle = null;

        java.lang.String ItemuserAvatar = null;

        boolean Itemcollection = false;

        Drawable zanDrawable = null;

        boolean ItemfistDiscuss = false;

        int commentLayoutVisibility = 0;

        CommentViewModel Item = this.item;

        java.lang.String collectionCountText = null;

        java.lang.String Itemtitle = null;

        ExperienceActionListener Presenter = this.presenter;
        // 0x1d is every bit that needs item data (item, field 7, field 10 and full rebind), so a
        // presenter-only change skips all of these reads.
        if ((dirtyFlags & 0x1d/* 0b11101 */) != 0) {


            if (((dirtyFlags & 0x11/* 0b10001 */) != 0)) {

                // With a null item the texts stay null, isFistDiscuss stays false and the comment
                // layout ends up hidden.
                if (Item != null) {
                    ItemuserName = Item.getName();
                    ItemstudyTitle = Item.getStudyTitle();
                    ItemuserAvatar = Item.getAvatar();
                    ItemfistDiscuss = Item.isFistDiscuss();
                    Itemtitle = Item.getDiscussCreateTimeText();
                }

                if ((dirtyFlags & 0x11/* 0b10001 */) != 0) {
                    if (ItemfistDiscuss) {
                        dirtyFlags |= 0x100/* 0b100000000 */;
                    } else {
                        dirtyFlags |= 0x80/* 0b10000000 */;
                    }
                }


                // read ItemfistDiscuss ? 0 : 8
                commentLayoutVisibility = (ItemfistDiscuss) ? 0 : 8;
            }
            if (((dirtyFlags & 0x15/* 0b10101 */) != 0)) {

                // A null item shows 0; otherwise the count is printed as is, so 12 likes show as
                // 12.
                collectionCountText = String.valueOf(Item != null ? Item.getLikeCount() : 0);
            }
            if (((dirtyFlags & 0x19/* 0b11001 */) != 0)) {


                // isLiked picks the icon: ic_zan_end when true, and ic_zan otherwise, including
                // for a null item.
                if (Item != null) {
                    Itemcollection = Item.isLiked();
                }
                if ((dirtyFlags & 0x19/* 0b11001 */) != 0) {
                    if (Itemcollection) {
                        dirtyFlags |= 0x40/* 0b1000000 */;
                    } else {
                        dirtyFlags |= 0x20/* 0b100000 */;
                    }
                }


                // read Item.collection ? @drawable/ic_zan_end : @drawable/ic_zan
                zanDrawable = Itemcollection ? getDrawableFromResource(zanIcon, R.drawable.ic_zan_end) : getDrawableFromResource(zanIcon, R.drawable.ic_zan);
            }
        }
        if ((dirtyFlags & 0x10/* 0b10000 */) != 0) {

            // The listeners never change, so they are attached only on a full rebind:
            // discussLayout gets position 1 and commentLayout gets position 2.
            ViewBindingAdapters.bindOnClick(this.discussLayout, zanClickListener);
            ViewBindingAdapters.bindOnClick(this.commentLayout, discussClickListener);
        }
        if ((dirtyFlags & 0x11/* 0b10001 */) != 0) {

            this.avatarView.setUrl(ItemuserAvatar);
            TextViewBindingAdapter.setText(this.nameView, ItemuserName);
            // 0 and 8 are View.VISIBLE and View.GONE, so the comment layout shows only when
            // isFistDiscuss is true.
            this.commentLayout.setVisibility(commentLayoutVisibility);
            // zanCountView receives the study title, read from getStudyTitle.
            TextViewBindingAdapter.setText(this.zanCountView, ItemstudyTitle);
            // The content view is handed the whole item rather than a prepared string.
            this.commentContentView.setCommentContent(Item);
            // The time view shows the text from getDiscussCreateTimeText.
            TextViewBindingAdapter.setText(this.timeView, Itemtitle);
        }
        if ((dirtyFlags & 0x15/* 0b10101 */) != 0) {

            TextViewBindingAdapter.setText(this.commentCountView, collectionCountText);
        }
        if ((dirtyFlags & 0x19/* 0b11001 */) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.zanIcon, zanDrawable);
        }
        // 0x12 means a new presenter or a full rebind; item changes alone do not pass the
        // presenter again.
        if ((dirtyFlags & 0x12/* 0b10010 */) != 0) {

            this.commentContentView.setCommentPresenter(Presenter);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // position is the number each PositionClickListener was built with. Both cases read the
        // fields at click time and do nothing without a presenter.
        switch (position) {
            case 1: {
                ExperienceActionListener Presenter = this.presenter;
                CommentViewModel Item = this.item;
                if (Presenter != null) {
                    Presenter.onExperienceOpen(Item);
                }
                break;
            }
            case 2: {
                ExperienceActionListener Presenter = this.presenter;
                CommentViewModel Item = this.item;
                if (Presenter != null) {
                    Presenter.onExperienceCollect(Item);
                }
                break;
            }
            default:
                break;
        }
    }
}
