/*
 * Fills the question detail header from one QaViewModel and routes its support and delete buttons
 * to the presenter. setDetail registers the model in observable slot 0, so a change reported for
 * field 0 or 26 marks the detail dirty. executeBindings then copies the nickname, date text and
 * content into their views, picks the support label from isLiked and shows the delete button only
 * for the owner. The presenter is stored without a dirty bit, because both click handlers read it,
 * and the current detail, at click time. The included discuss header is invalidated, queried and
 * executed alongside this binding.
 */
package com.solbevia.share.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevia.share.R;
import com.solbevia.share.model.QaViewModel;
import com.solbevia.share.view.business.common.DetailActivity;
import com.solbevia.share.view.widget.SimoDraweeView;

/**
 * Binds the question detail header (item_qa_detail): author, type and content of the question,
 * the support and delete buttons for the presenter, then the included discuss header, which has
 * no variables. Dirty bits: 0x1 detail, 0x2 full rebind.
 */
public class QaDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 root, 1 to 4 and 6, 7 the tagged views, 5 the included header inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"layout_detail_discuss_header"},
                new int[] {5},
                new int[] {R.layout.layout_detail_discuss_header});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SimoDraweeView avatarView;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView contentText;
    @Nullable
    private final DiscussHeaderBindingBase header;
    @NonNull
    private final TextView supportText;
    @NonNull
    private final TextView deleteText;
    @Bindable
    protected QaViewModel detail;
    private DetailActivity.DiscussActionListener presenter;
    private long mDirtyFlags = -1L;

    public QaDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots and places the include's binding at index 5, as the
        // include table describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private QaDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by updateRegistration(0, ...) in setDetail.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarView = (SimoDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        // The included binding is not a View, so there is no tag to clear for it.
        this.header = (DiscussHeaderBindingBase) bindings[5];
        this.supportText = (TextView) bindings[6];
        this.supportText.setTag(null);
        // The lambda reads presenter and detail when the view is clicked, so a presenter set later
        // is still used. With no presenter the click does nothing.
        this.supportText.setOnClickListener(v -> { if (presenter != null) presenter.onQuestionCollect(detail); });
        this.deleteText = (TextView) bindings[7];
        this.deleteText.setTag(null);
        // Passes the presenter only the question id, not the whole model.
        this.deleteText.setOnClickListener(v -> { if (presenter != null) presenter.onDeleteQuestion(detail.getQuestionId()); });
        setContainedBinding(this.header);
        setRootTag(root);
        // Starting with the full-rebind bit makes the first pass write every text view and apply
        // the null-detail defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The discuss header keeps its own flags, so it is invalidated along with this binding.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include counts as pending here, since executeBindings runs it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 only stores the presenter: it sets no dirty bit and requests no rebind, as no view
        // shows it.
        if (1 == variableId) {
            setDetail((QaViewModel) variable);
        } else if (3 == variableId) {
            presenter = (DetailActivity.DiscussActionListener) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(@Nullable QaViewModel detail) {
        // Swaps the slot-0 observer to the new model before storing it, so only the current detail
        // can reach onDetailChange.
        updateRegistration(0, detail);
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDetailChange((QaViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onDetailChange(QaViewModel detail, int fieldId) {
        // Either id 0 (the whole object) or id 26 sets the detail bit, and everything the header
        // shows is then recomputed.
        if (fieldId == 0 || fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
            // Snapshotting and resetting under the lock means changes that arrive during this pass
            // schedule another one.
            mDirtyFlags = 0;
        }
        QaViewModel detail = this.detail;
        String detailNickname = null;
        String detailDateText = null;
        String detailContent = null;
        // 0x3 covers a detail change or a full rebind. With a null detail the texts become null,
        // the label falls back to action_support and the delete button is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detail != null) {
                detailNickname = detail.getNickname();
                detailDateText = detail.getDateText();
                detailContent = detail.getContent();
            }
            // The avatar is always given a null url here, whatever the detail holds.
            this.avatarView.setUrl(null);
            this.supportText.setText(detail != null && detail.isLiked() ? R.string.action_supported : R.string.action_support);
            // GONE rather than INVISIBLE, so for a non-owner the button takes no space.
            this.deleteText.setVisibility(detail != null && detail.isOwner() ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.nameText, detailNickname);
            TextViewBindingAdapter.setText(this.dateText, detailDateText);
            TextViewBindingAdapter.setText(this.contentText, detailContent);
        }
        // Runs the discuss header's pending bindings on every pass, even when nothing here
        // changed.
        executeBindingsOn(header);
    }
}
