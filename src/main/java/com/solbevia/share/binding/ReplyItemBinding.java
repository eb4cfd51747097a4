/*
 * Binds one AnswerViewModel to a reply row of avatar, name, content, like count and icon, discuss
 * text, time and count view, and routes row and like-area clicks to a
 * MyReplyFragment.AnswerItemListener. Setters and item notifications set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears them, reads only the getters each bit needs,
 * then updates the matching views. Bit 0x1 is the whole item, 0x2 the presenter, 0x4, 0x8 and 0x10
 * item field ids 7, 10 and 28, and 0x20 a full invalidation. Item and presenter live in the
 * inherited replyInfo and replyCallback fields.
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
import com.solbevia.share.listener.click.PositionClickListener;
import com.solbevia.share.model.AnswerViewModel;
import com.solbevia.share.view.business.user.MyReplyFragment;
import com.solbevia.share.view.widget.MyDiscussTextView;
import com.solbevia.share.view.widget.SimoDraweeView;

public class ReplyItemBinding extends ReplyFragmentBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final SimoDraweeView avatarView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final LinearLayout zanLayout;
    @NonNull
    private final TextView zanCountView;
    @NonNull
    private final ImageView zanIcon;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final MyDiscussTextView discussView;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final TextView discussCountView;
    @Nullable
    private final View.OnClickListener itemClickListener;
    @Nullable
    private final View.OnClickListener discussClickListener;

    public ReplyItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Ten tagged views, indexes 0 to 9, are collected here and cast in that order by the
        // private constructor.
        this(component, root, mapBindings(component, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private ReplyItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.avatarView = ((SimoDraweeView) bindings[1]);
        this.avatarView.setTag(null);
        this.nameView = ((TextView) bindings[2]);
        this.nameView.setTag(null);
        this.zanLayout = ((LinearLayout) bindings[3]);
        this.zanLayout.setTag(null);
        this.zanCountView = ((TextView) bindings[4]);
        this.zanCountView.setTag(null);
        this.zanIcon = ((ImageView) bindings[5]);
        this.zanIcon.setTag(null);
        this.contentView = ((TextView) bindings[6]);
        this.contentView.setTag(null);
        this.discussView = ((MyDiscussTextView) bindings[7]);
        this.discussView.setTag(null);
        this.timeView = ((TextView) bindings[8]);
        this.timeView.setTag(null);
        this.discussCountView = ((TextView) bindings[9]);
        this.discussCountView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 match the cases in onItemClick: 1 for the whole row, 2 for the like area.
        this.itemClickListener = new PositionClickListener(this, 1);
        this.discussClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x20, which every item mask in executeBindings includes, so all item views
            // are refreshed and both click listeners are attached.
            mDirtyFlags = 0x20L;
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
            setItem((AnswerViewModel) variable);
        } else if (3 == variableId) {
            setPresenter((MyReplyFragment.AnswerItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable AnswerViewModel Item) {
        // Registers the item as observed local field 0, so its notifications reach onFieldChange.
        updateRegistration(0, Item);
        this.replyInfo = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPresenter(@Nullable MyReplyFragment.AnswerItemListener Presenter) {
        // Bit 0x2 only re-hands the presenter to discussView; click handling reads replyCallback
        // when the click happens.
        this.replyCallback = Presenter;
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
                return onItemFieldChanged((AnswerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemFieldChanged(AnswerViewModel Item, int fieldId) {
        // Each known field id maps to its own bit, so one property change refreshes only its view:
        // 7 the like count, 10 the like icon, 28 the count view background. Id 0 refreshes
        // everything item-based, and any other id is ignored.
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
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits a setter sets while binding is
        // running are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String Itemtitle = null;

        java.lang.String Itemcreate_time_text = null;

        java.lang.String Itemavatar = null;

        java.lang.String Itemname = null;

        java.lang.String likeCountText = null;

        java.lang.String Itemquestion_title = null;

        boolean Itemcollection = false;

        Drawable zanDrawable = null;

        boolean ItemfistDiscuss = false;

        int Itemtype_level = 0;

        AnswerViewModel Item = replyInfo;

        int zanLayoutVisibility = 0;

        MyReplyFragment.AnswerItemListener Presenter = this.replyCallback;
        // 0x3d is every bit except the presenter bit, so a presenter-only change skips all item
        // reads.
        if ((dirtyFlags & 0x3d/* 0b111101 */) != 0) {


            // Only a whole-item change or a full refresh (mask 0x21) re-reads these fields;
            // field-only changes leave them, and the views they feed, untouched.
            if (((dirtyFlags & 0x21/* 0b100001 */) != 0)) {

                // With a null item the strings stay null and the flag stays false, so zanLayout
                // gets 8 (View.GONE); it gets 0 (View.VISIBLE) only when getFistDiscuss() is true.
                if (Item != null) {
                    Itemtitle = Item.getQuestionType();
                    Itemcreate_time_text = Item.getDiscussCreateTimeText();
                    Itemavatar = Item.getAvatar();
                    Itemquestion_title = Item.getQuestionTitle();
                    Itemname = Item.getName();
                    ItemfistDiscuss = Item.getFistDiscuss();
                }

                if ((dirtyFlags & 0x21/* 0b100001 */) != 0) {
                    if (ItemfistDiscuss) {
                        dirtyFlags |= 0x80/* 0b10000000 */;
                    } else {
                        dirtyFlags |= 0x40/* 0b1000000 */;
                    }
                }


                // read ItemfistDiscuss ? 0 : 8
                zanLayoutVisibility = (ItemfistDiscuss) ? 0 : 8;
            }
            // Mask 0x25 fires for a whole-item change, field 7 or a full refresh. For example, a
            // getLikeCount() of 12 becomes "12", and a null item shows "0".
            if (((dirtyFlags & 0x25/* 0b100101 */) != 0)) {

                likeCountText = String.valueOf(Item != null ? Item.getLikeCount() : 0);
            }
            // Mask 0x31 covers a whole-item change, field 28 or a full refresh; the level stays 0
            // for a null item before it is passed to setBackgroundRes.
            if (((dirtyFlags & 0x31/* 0b110001 */) != 0)) {

                if (Item != null) {
                    Itemtype_level = Item.getQuestionTypeLevel();
                }
            }
            // Mask 0x29 covers a whole-item change, field 10 or a full refresh; isLiked() true
            // picks ic_zan_end, while false or a null item picks ic_zan.
            if (((dirtyFlags & 0x29/* 0b101001 */) != 0)) {


                if (Item != null) {
                    Itemcollection = Item.isLiked();
                }
                if ((dirtyFlags & 0x29/* 0b101001 */) != 0) {
                    if (Itemcollection) {
                        dirtyFlags |= 0x200/* 0b1000000000 */;
                    } else {
                        dirtyFlags |= 0x100/* 0b100000000 */;
                    }
                }


                // read Item.collection ? @drawable/ic_zan_end : @drawable/ic_zan
                zanDrawable = Itemcollection ? getDrawableFromResource(zanIcon, R.drawable.ic_zan_end) : getDrawableFromResource(zanIcon, R.drawable.ic_zan);
            }
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // ensures before the first bind.
        if ((dirtyFlags & 0x20/* 0b100000 */) != 0) {

            ViewBindingAdapters.bindOnClick(this.rootLayout, itemClickListener);
            ViewBindingAdapters.bindOnClick(this.zanLayout, discussClickListener);
        }
        // As read above, contentView gets the question type, timeView the question title and
        // discussCountView the discussion create time; discussView receives the item itself.
        if ((dirtyFlags & 0x21/* 0b100001 */) != 0) {

            this.avatarView.setUrl(Itemavatar);
            TextViewBindingAdapter.setText(this.nameView, Itemname);
            this.zanLayout.setVisibility(zanLayoutVisibility);
            TextViewBindingAdapter.setText(this.contentView, Itemtitle);
            this.discussView.setContent(Item);
            TextViewBindingAdapter.setText(this.timeView, Itemquestion_title);
            TextViewBindingAdapter.setText(this.discussCountView, Itemcreate_time_text);
        }
        if ((dirtyFlags & 0x25/* 0b100101 */) != 0) {

            TextViewBindingAdapter.setText(this.zanCountView, likeCountText);
        }
        if ((dirtyFlags & 0x29/* 0b101001 */) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.zanIcon, zanDrawable);
        }
        // A presenter change or a full refresh passes the presenter to discussView again;
        // Presenter was read before any mask check, so it is the current one.
        if ((dirtyFlags & 0x22/* 0b100010 */) != 0) {

            this.discussView.setPresenter(Presenter);
        }
        if ((dirtyFlags & 0x31/* 0b110001 */) != 0) {

            ViewBindingAdapters.setBackgroundRes(this.discussCountView, Itemtype_level);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        switch (position) {
            case 1: {
                MyReplyFragment.AnswerItemListener Presenter = this.replyCallback;
                AnswerViewModel Item = this.replyInfo;
                if (Presenter != null) {
                    Presenter.onItemClick(Item);
                }
                break;
            }
            case 2: {
                MyReplyFragment.AnswerItemListener Presenter = this.replyCallback;
                AnswerViewModel Item = this.replyInfo;
                if (Presenter != null) {
                    Presenter.onLikeClick(Item);
                }
                break;
            }
            default:
                break;
        }
    }
}
