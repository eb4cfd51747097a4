/*
 * Binds one monthly appraisal row. Nine views found by mapBindings show the item's texts, and a
 * vote image's drawable and visibility follow two separate item properties. mDirtyFlags keeps one
 * bit for the item, one for the presenter, one for each of the two vote properties and one for a
 * full invalidate. executeBindings combines these bits into masks so that a change to one vote
 * property touches only its own view. Clicks on the row and on the image go through
 * PositionClickListener into onItemClick, which reads the presenter and item at that moment.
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
import com.solbevia.share.model.AppraiseViewModel;
import com.solbevia.share.view.business.user.MothAppraiseActivity;

/**
 * Implementing ItemClickCallback routes the row click (source id 2) and the vote image click
 * (source id 1) back here.
 */
public class MothAppraiseItemBinding extends MothAppraiseBindingBase implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mTitleText;
    @NonNull
    private final ImageView mVoteImage;
    @NonNull
    private final TextView mSubtitleText;
    @NonNull
    private final TextView mDateText;
    @NonNull
    private final TextView mCommentText;
    @NonNull
    private final TextView mNameText;
    @NonNull
    private final TextView mDiscussCountText;
    @NonNull
    private final TextView mVoteCountText;
    @Nullable
    private final View.OnClickListener mOnVoteClickListener;
    @Nullable
    private final View.OnClickListener mOnImageClickListener;
    // bit 0: item, bit 1: presenter, bit 2: item vote state, bit 3: item vote availability, bit 4: click listeners
    private long mDirtyFlags = -1L;

    public MothAppraiseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine entries follow the casts in the private constructor: index 0 is the root row,
        // index 2 is the vote image and index 8 is the vote count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MothAppraiseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and setItem uses slot 0 to observe the item.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mTitleText = (TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mVoteImage = (ImageView) bindings[2];
        this.mVoteImage.setTag(null);
        this.mSubtitleText = (TextView) bindings[3];
        this.mSubtitleText.setTag(null);
        this.mDateText = (TextView) bindings[4];
        this.mDateText.setTag(null);
        this.mCommentText = (TextView) bindings[5];
        this.mCommentText.setTag(null);
        this.mNameText = (TextView) bindings[6];
        this.mNameText.setTag(null);
        this.mDiscussCountText = (TextView) bindings[7];
        this.mDiscussCountText.setTag(null);
        this.mVoteCountText = (TextView) bindings[8];
        this.mVoteCountText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mOnVoteClickListener = new PositionClickListener(this, 1);
        this.mOnImageClickListener = new PositionClickListener(this, 2);
        // This replaces the starting value of -1 with 0x10 so the first pass attaches the
        // listeners and fills every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is included in all three view masks (0x11, 0x15, 0x19) and in the listener
            // mask, so a full invalidate redraws the whole row.
            this.mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including presenter bit 1, which no mask tests.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 1 and 3 are refused with false.
        if (1 == variableId) {
            setItem((AppraiseViewModel) variable);
        } else if (3 == variableId) {
            setPresenter((MothAppraiseActivity.MothAppraisePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable AppraiseViewModel item) {
        // Slot 0 moves to the new item, so the new item's property notifications reach
        // onChangeItem.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Setting the item sets bit 0, which every view mask contains, so all texts, the drawable
        // and the visibility are recomputed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPresenter(@Nullable MothAppraiseActivity.MothAppraisePresenter presenter) {
        this.presenter = presenter;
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
                return onChangeItem((AppraiseViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(AppraiseViewModel item, int fieldId) {
        // Field id 0 dirties the whole item. Ids 15 and 24 set only bit 2 or bit 3, which lets a
        // single vote property update without rewriting the texts. Any other id returns false and
        // is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 24) {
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
        java.lang.String itemVoteCountJavaLangString = null;
        int itemVoteCount = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemDate = null;
        int itemDiscussCount = 0;
        java.lang.String itemContent = null;
        java.lang.String itemDiscussCountJavaLangString = null;
        java.lang.String itemName = null;
        int voteImageVisibility = 0;
        Drawable voteImageDrawable = null;

        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppraiseViewModel item = this.item;
        MothAppraiseActivity.MothAppraisePresenter presenter = this.presenter;
        boolean voted = false;
        boolean voteEnabled = false;


        // 0x1d is item, vote state, vote availability and invalidate together. Presenter bit 1
        // alone skips the whole block.
        if ((dirtyFlags & 0x1d) != 0) {

            // 0x11 is item or invalidate. Example: a notification with id 15 leaves 0x4, and 0x4 &
            // 0x11 = 0, so the texts are neither recomputed nor rewritten.
            if ((dirtyFlags & 0x11) != 0) {

                // A null item leaves the texts null and both counts 0, and the counts are still
                // formatted.
                if (item != null) {
                    itemVoteCount = item.getVoteCount();
                    itemTitle = item.getExperienceTitle();
                    itemDate = item.getExperienceCreateTime();
                    itemName = item.getName();
                    itemDiscussCount = item.getDiscussCount();
                    itemContent = item.getExperienceContent();
                    itemSubtitle = item.getExperienceType();
                }
                itemVoteCountJavaLangString = mVoteCountText.getResources().getString(R.string.experience_vote_count, itemVoteCount);
                itemDiscussCountJavaLangString = mDiscussCountText.getResources().getString(R.string.experience_discuss_count, itemDiscussCount);
            }

            // 0x15 is item, vote state or invalidate. Example: 0x4 & 0x15 = 0x4, so only the
            // drawable is recomputed.
            if ((dirtyFlags & 0x15) != 0) {

                if (item != null) {
                    // A null item leaves voted false, which selects ic_vote.
                    voted = item.isVoteStatus();
                }
                if ((dirtyFlags & 0x15) != 0) {
                    if (voted) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // isVoteStatus true selects ic_had_vote, otherwise ic_vote, and both are loaded
                // through mVoteImage's resources.
                voteImageDrawable = voted ? getDrawableFromResource(mVoteImage, R.drawable.ic_had_vote)
                        : getDrawableFromResource(mVoteImage, R.drawable.ic_vote);
            }
            // 0x19 is item, vote availability or invalidate, so a notification with id 24 (bit 3)
            // reaches only this branch.
            if ((dirtyFlags & 0x19) != 0) {

                if (item != null) {
                    // The visibility comes from isVoted, not from isVoteStatus, which chooses the
                    // drawable.
                    voteEnabled = item.isVoted();
                }
                if ((dirtyFlags & 0x19) != 0) {
                    if (voteEnabled) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // GONE also removes the image's space from the row, not just its pixels. A null
                // item hides the image.
                voteImageVisibility = voteEnabled ? View.VISIBLE : View.GONE;
            }
        }

        // Listeners are attached only on a full invalidate, and both listener objects are final.
        if ((dirtyFlags & 0x10) != 0) {

            // The whole row reports source id 2 (onImageClick), and the vote image reports source
            // id 1 (onVoteClick).
            ViewBindingAdapters.bindOnClick(this.mboundView0, mOnImageClickListener);
            ViewBindingAdapters.bindOnClick(this.mVoteImage, mOnVoteClickListener);
        }
        // Each write below uses the same mask as its computation above, so it runs only on a pass
        // that produced the value it writes.
        if ((dirtyFlags & 0x11) != 0) {

            TextViewBindingAdapter.setText(this.mTitleText, itemTitle);
            TextViewBindingAdapter.setText(this.mSubtitleText, itemSubtitle);
            TextViewBindingAdapter.setText(this.mDateText, itemDate);
            TextViewBindingAdapter.setText(this.mCommentText, itemContent);
            TextViewBindingAdapter.setText(this.mNameText, itemName);
            TextViewBindingAdapter.setText(this.mDiscussCountText, itemDiscussCountJavaLangString);
            TextViewBindingAdapter.setText(this.mVoteCountText, itemVoteCountJavaLangString);
        }
        if ((dirtyFlags & 0x15) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mVoteImage, voteImageDrawable);
        }
        if ((dirtyFlags & 0x19) != 0) {

            this.mVoteImage.setVisibility(voteImageVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        switch (sourceId) {
            // A null presenter drops the click, and the item is passed even when it is null.
            case 2: {

                MothAppraiseActivity.MothAppraisePresenter presenter = this.presenter;
                AppraiseViewModel item = this.item;
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onImageClick(item);
                }

                break;
            }
            case 1: {

                MothAppraiseActivity.MothAppraisePresenter presenter = this.presenter;
                AppraiseViewModel item = this.item;
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onVoteClick(item);
                }

                break;
            }
        }
    }
}
