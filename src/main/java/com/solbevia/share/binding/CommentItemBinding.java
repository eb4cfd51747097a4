/*
 * Binds one comment row to an ExperienceViewModel item and a DiscussActionListener presenter:
 * avatar, time, user name, vote count, a liked or unliked icon, a DiscussTextView and a
 * ChildDiscussLayout. The item is observed, so property changes come back through onFieldChange
 * and set narrower dirty bits than setItem does, and executeBindings uses those bits to update
 * only the views whose inputs changed. Five position listeners, each built with a source id, call
 * onItemClick or onItemLongClick, which pick the presenter method by that id and skip the call
 * when no presenter is set.
 */
package com.solbevia.share.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solbevia.share.R;

/**
 * Implementing both callback interfaces lets every listener below report back to this binding
 * together with its numeric source id.
 */
public class CommentItemBinding extends DiscussItemBindingBase implements com.solbevia.share.listener.click.PositionClickListener.ItemClickCallback, com.solbevia.share.listener.click.PositionLongClickListener.ItemLongClickCallback {

    /**
     * Both are null, so mapBindings fills the nine slots without include or id lookups.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.solbevia.share.view.widget.SimoDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.solbevia.share.view.widget.DiscussTextView mboundView7;
    @NonNull
    private final com.solbevia.share.view.widget.ChildDiscussLayout mboundView8;
    /**
     * Listener fields are final and created once in the constructor; their field names do not
     * match their source ids, for example mCallback7 carries id 5.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback7;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public CommentItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives slot 0, which setItem uses through updateRegistration to
        // observe the item.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solbevia.share.view.widget.SimoDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.solbevia.share.view.widget.DiscussTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.solbevia.share.view.widget.ChildDiscussLayout) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback7 = new com.solbevia.share.listener.click.PositionLongClickListener(this, 5);
        // The source ids are 1 for a root click, 2 for a root long click, 3 for a click on
        // mboundView3, and 4 for a click and 5 for a long click on mboundView7. onItemClick and
        // onItemLongClick switch on these numbers, so both places must stay in step.
        mCallback2 = new com.solbevia.share.listener.click.PositionLongClickListener(this, 2);
        mCallback1 = new com.solbevia.share.listener.click.PositionClickListener(this, 1);
        mCallback4 = new com.solbevia.share.listener.click.PositionClickListener(this, 4);
        mCallback3 = new com.solbevia.share.listener.click.PositionClickListener(this, 3);
        // This runs after the listeners exist because the first pass, with bit 0x10, attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies inside every mask that executeBindings tests (0x1d, 0x11, 0x15,
                // 0x19, 0x12 and 0x10), so it forces a full rebind that includes listener setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is routed to setItem and id 3 to setPresenter; passing a value of the wrong type
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setItem((com.solbevia.share.model.ExperienceViewModel) variable);
        }
        else if (3 == variableId) {
            setPresenter((com.solbevia.share.listener.DiscussActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.solbevia.share.model.ExperienceViewModel Item) {
        // updateRegistration moves the observer in local slot 0 from the previous item to this
        // one; a null item only removes the old observer.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 feeds every item-derived block: the text and avatar (0x11), the vote count
            // (0x15) and the like icon (0x19).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.solbevia.share.listener.DiscussActionListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x12 block, which hands the presenter to mboundView7; the
            // click handlers read this.presenter directly when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true makes the base class schedule a rebind, and returning false drops
                // the change.
                return onItemChange((com.solbevia.share.model.ExperienceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemChange(com.solbevia.share.model.ExperienceViewModel Item, int fieldId) {
        // Field id 0, which data binding uses for a change to the whole object, maps to the broad
        // bit 0x1. Ids 7 and 10 map to bits 0x4 and 0x8, which refresh only the vote count text or
        // only the like icon. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemVoteCountJavaLangStringValueOf = null;
        java.lang.String itemAvatar = null;
        java.lang.String itemUserName = null;
        // item and presenter are read once into locals, so this pass works with one pair of values
        // even if a setter runs meanwhile.
        com.solbevia.share.model.ExperienceViewModel item = this.item;
        int itemVoteCount = 0;
        com.solbevia.share.listener.DiscussActionListener presenter = this.presenter;
        java.lang.String itemCreateTimeText = null;
        boolean itemLiked = false;
        android.graphics.drawable.Drawable drawableZanItemLikedBoolean0DrawableZanEnd = null;

            // The 0x1d mask covers bits 0x1, 0x4, 0x8 and 0x10, so a presenter-only change (0x2)
            // skips every item read.
            if ((dirtyFlags & 0x1dL) != 0) {
                if ((dirtyFlags & 0x11L) != 0) {

                        // With a null item, the avatar, user name and time stay null and are
                        // pushed to the views as null.
                        if (item != null) {
                            // read item.avatar
                            itemAvatar = item.getAvatar();
                            // read item.userName
                            itemUserName = item.getUserName();
                            // read item.createTimeText
                            itemCreateTimeText = item.getCreateTimeText();
                        }
                }


                // A null item gives a vote count of 0, which is displayed as "0".
                if ((dirtyFlags & 0x15L) != 0) {

                        // read item.voteCount
                        itemVoteCount = ((item) != null) ? (item.getVoteCount()) : (0);


                        // read String.valueOf(item.voteCount)
                        itemVoteCountJavaLangStringValueOf = java.lang.String.valueOf(itemVoteCount);
                }
                // A null item counts as not liked and shows ic_zan, while a liked item shows
                // ic_zan_end. Example: field id 10 fires, bit 0x8 is set, 0x8 & 0x19 is nonzero,
                // so only this icon is recomputed and applied.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read item.liked
                        if (item != null) {
                            itemLiked = item.isLiked();
                        }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(itemLiked) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read item.liked ? ic_zan_end : ic_zan
                        drawableZanItemLikedBoolean0DrawableZanEnd = ((itemLiked) ? (getDrawableFromResource(mboundView5, R.drawable.ic_zan_end)) : (getDrawableFromResource(mboundView5, R.drawable.ic_zan)));
                }
        }
        // The listeners are fixed objects, so they are attached only on a full invalidation; the
        // root and mboundView7 each get both a click handler and a long-click handler.
        if ((dirtyFlags & 0x10L) != 0) {

            com.solbevia.share.adapter.ViewBindingAdapters.bindOnClick(this.mboundView0, mCallback1);
            this.mboundView0.setOnLongClickListener(mCallback2);
            com.solbevia.share.adapter.ViewBindingAdapters.bindOnClick(this.mboundView3, mCallback3);
            com.solbevia.share.adapter.ViewBindingAdapters.bindOnClick(this.mboundView7, mCallback4);
            this.mboundView7.setOnLongClickListener(mCallback7);
        }
        // mboundView7 and mboundView8 receive the whole item rather than single properties, and
        // only on bit 0x1 or 0x10, so changes reported under field ids 7 or 10 do not refresh
        // them.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView1.setUrl(itemAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCreateTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemUserName);
            this.mboundView7.setContent(item);
            this.mboundView8.setChildDiscussList(item);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemVoteCountJavaLangStringValueOf);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, drawableZanItemLikedBoolean0DrawableZanEnd);
        }
        // The presenter reaches the DiscussTextView only through this block, which runs on bit 0x2
        // or a full invalidation.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView7.setPresenter(presenter);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Id 3, the click on mboundView3, asks the presenter to reply to the item; the item
            // may be null and is passed as it is.
            case 3: {
                com.solbevia.share.listener.DiscussActionListener presenter = this.presenter;
                com.solbevia.share.model.ExperienceViewModel item = this.item;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onDiscussReply(item);
                }
                break;
            }
            // Ids 1 and 4, the clicks on the row root and on mboundView7, both open the same item.
            case 1: {
                // presenter
                com.solbevia.share.listener.DiscussActionListener presenter = this.presenter;
                // item
                com.solbevia.share.model.ExperienceViewModel item = this.item;

                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onDiscussOpen(item);
                }
                break;
            }
            case 4: {
                // presenter
                com.solbevia.share.listener.DiscussActionListener presenter = this.presenter;
                // item
                com.solbevia.share.model.ExperienceViewModel item = this.item;

                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onDiscussOpen(item);
                }
                break;
            }
        }
    }
    @Override
    public final boolean onItemLongClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Long clicks with ids 5 and 2 return the presenter's onDiscussLike result, which
            // tells Android whether the long click was consumed; with no presenter they return
            // false, leaving the long click unconsumed.
            case 5: {
                // presenter
                com.solbevia.share.listener.DiscussActionListener presenter = this.presenter;
                // item
                com.solbevia.share.model.ExperienceViewModel item = this.item;

                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter.onDiscussLike(item)
                boolean presenterOnDiscussLikeItem = false;
                if (presenterJavaLangObjectNull) {


                    // presenter.onDiscussLike(item)
                    presenterOnDiscussLikeItem = presenter.onDiscussLike(item);
                    return presenterOnDiscussLikeItem;
                }
                else {
                    return false;
                }
            }
            case 2: {
                com.solbevia.share.listener.DiscussActionListener presenter = this.presenter;
                com.solbevia.share.model.ExperienceViewModel item = this.item;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter.onDiscussLike(item)
                boolean presenterOnDiscussLikeItem = false;
                if (presenterJavaLangObjectNull) {
                    presenterOnDiscussLikeItem = presenter.onDiscussLike(item);
                    return presenterOnDiscussLikeItem;
                }
                else {
                    return false;
                }
            }
        }
        // A long click with any unknown source id is reported as not consumed.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
