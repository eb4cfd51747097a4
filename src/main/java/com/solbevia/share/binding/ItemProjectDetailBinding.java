/*
 * Binds the project detail layout to one observable profile view model, filling about twenty text,
 * wrap, list and file views plus an included discuss header. setItem registers the model as local
 * field 0, so either a new item or a whole-object change notification from it sets dirty bit 0x1,
 * while invalidateAll sets 0x2. executeBindings snapshots and clears the bits, reads every getter
 * once, formats several strings from resources and picks the status text and background from
 * isFollowed. The included header binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this binding, so callers only drive this one.
 */
package com.solbevia.share.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevia.share.R;
import com.solbevia.share.model.AttachmentViewModel;
import com.solbevia.share.model.ProfileViewModel;
import com.solbevia.share.model.UserInfoViewModel;
import com.solbevia.share.view.widget.FileLayout;
import com.solbevia.share.view.widget.ProjectCenterLayout;
import com.solbevia.share.view.widget.textwrap.view.TextWrapView;

import java.util.List;

public class ItemProjectDetailBinding extends ProjectDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 22 slots: the root and 20 bound views at indexes 0 to 20, plus the included header at
        // 21; the include sits directly under the root view, index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"layout_detail_discuss_header"}, new int[]{21}, new int[]{com.solbevia.share.R.layout.layout_detail_discuss_header});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView endTimeText;
    @NonNull
    private final TextWrapView descriptionView;
    @NonNull
    private final TextWrapView summaryView;
    @NonNull
    private final TextView crowdText;
    @NonNull
    private final TextView fieldText;
    @NonNull
    private final TextWrapView targetWrap;
    @NonNull
    private final TextView experimentalText;
    @NonNull
    private final TextView outcomeText;
    @NonNull
    private final TextView progressText;
    @NonNull
    private final ProjectCenterLayout centerLayout;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final FileLayout fileLayout;
    @NonNull
    private final TextView noteText;
    @NonNull
    private final TextView bidderText;
    @NonNull
    private final TextView drugText;
    @NonNull
    private final TextView sponsorText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView crowdText2;
    @NonNull
    private final TextView stageText;
    @Nullable
    private final DiscussHeaderBindingBase discussHeader;
    /**
     * Bit 0x1 marks the item and 0x2 a full invalidate; the constructor's invalidateAll replaces
     * the all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemProjectDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ItemProjectDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for observing the item.
        super(bindingComponent, root, 1);
        // Each view's tag is cleared after mapping, since the tag only served to find the view in
        // the layout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discussHeader = (DiscussHeaderBindingBase) bindings[21];
        // setContainedBinding makes this binding the header's parent, so the header's rebind
        // requests are driven from here.
        setContainedBinding(this.discussHeader);
        this.statusView = (TextView) bindings[1];
        this.statusView.setTag(null);
        this.endTimeText = (TextView) bindings[10];
        this.endTimeText.setTag(null);
        this.descriptionView = (TextWrapView) bindings[11];
        this.descriptionView.setTag(null);
        this.summaryView = (TextWrapView) bindings[12];
        this.summaryView.setTag(null);
        this.crowdText = (TextView) bindings[13];
        this.crowdText.setTag(null);
        this.fieldText = (TextView) bindings[14];
        this.fieldText.setTag(null);
        this.targetWrap = (TextWrapView) bindings[15];
        this.targetWrap.setTag(null);
        this.experimentalText = (TextView) bindings[16];
        this.experimentalText.setTag(null);
        this.outcomeText = (TextView) bindings[17];
        this.outcomeText.setTag(null);
        this.progressText = (TextView) bindings[18];
        this.progressText.setTag(null);
        this.centerLayout = (ProjectCenterLayout) bindings[19];
        this.centerLayout.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.fileLayout = (FileLayout) bindings[20];
        this.fileLayout.setTag(null);
        this.noteText = (TextView) bindings[3];
        this.noteText.setTag(null);
        this.bidderText = (TextView) bindings[4];
        this.bidderText.setTag(null);
        this.drugText = (TextView) bindings[5];
        this.drugText.setTag(null);
        this.sponsorText = (TextView) bindings[6];
        this.sponsorText.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.crowdText2 = (TextView) bindings[8];
        this.crowdText2.setTag(null);
        this.stageText = (TextView) bindings[9];
        this.stageText.setTag(null);
        setRootTag(root);
        // invalidateAll at the end forces a first full bind of this layout and of the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so a full invalidate refreshes both layouts.
        discussHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because the header is executed from
        // this binding's executeBindings.
        if (discussHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ProfileViewModel item) {
        // Must run before the field is assigned: it drops the listener on the previous item and
        // observes the new one, and a null item just unregisters.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(1) tells observers of this binding that variable 1 changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header follows the same lifecycle.
        discussHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the item registered in setItem; no other slot exists.
                return onItemChanged((ProfileViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onItemChanged(ProfileViewModel item, int fieldId) {
        // only a change of the whole item marks it dirty
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true makes the base class schedule a rebind for this change.
                return true;
            }
        }
        // Returning false tells the base class that this property change needs no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under the same lock the setters use, so a bit set during this
        // pass survives for the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel item = this.item;
        String itemAward = null;
        // Locals start null so a skipped computation leaves nothing stale; they are filled only
        // under mask 0x3.
        String statusViewResourcesGetStringR2stringProject_completeStatusViewResourcesGetStringR2stringProject_uncomplete = null;
        String stageTextResourcesGetStringR2stringProject_experimental_stageItemEducation = null;
        List<AttachmentViewModel> itemFiles = null;
        String itemDescription = null;
        String itemSkill = null;
        String itemCertificate = null;
        String itemProject = null;
        String itemPaper = null;
        String itemExperiment = null;
        String itemPatent = null;
        String drugTextResourcesGetStringR2stringProject_drug_NameItemWorkplace = null;
        String bidderTextResourcesGetStringR2stringProject_bidderItemOffice = null;
        String itemPosition = null;
        String itemName = null;
        String endTimeTextResourcesGetStringR2stringProject_experimental_end_timeItemIntroContent = null;
        List<UserInfoViewModel> itemColleagues = null;
        String itemSponsor = null;
        String itemEmail = null;
        String crowdTextResourcesGetStringR2stringProject_crowdItemAddress = null;
        Drawable statusViewAndroidRDrawableBgRStatusViewRProject_item_status_complete_bg = null;

        // Mask 0x3 means an item change or a full invalidate; both recompute every value from the
        // current item.
        if ((dirtyFlags & 0x3L) != 0) {
            String itemOffice = null;
            String itemAddress = null;
            String itemEducation = null;
            String itemWorkplace = null;
            String itemIntroContent = null;
            boolean itemFollowed = false;
            // With a null item all getters are skipped: views get null text and lists, formatted
            // strings receive a null argument, and itemFollowed stays false, so the status shows
            // the uncomplete text and background.
            if (item != null) {
                itemEmail = item.getEmail();
                itemAward = item.getAward();
                itemOffice = item.getOffice();
                itemPatent = item.getPatent();
                itemColleagues = item.getColleagues();
                itemSkill = item.getSkill();
                // Views are fed from these getters, not from their own names: descriptionView
                // shows getMajor, sponsorText getIntro, experimentalText getHonor and titleText
                // getEmail.
                itemDescription = item.getMajor();
                itemProject = item.getProject();
                itemSponsor = item.getIntro();
                itemName = item.getName();
                itemCertificate = item.getCertificate();
                itemExperiment = item.getHonor();
                itemPaper = item.getPaper();
                itemAddress = item.getAddress();
                itemEducation = item.getEducation();
                itemFiles = item.getFiles();
                itemWorkplace = item.getWorkplace();
                itemPosition = item.getPosition();
                itemIntroContent = item.getIntroContent();
                itemFollowed = item.isFollowed();
            }
            dirtyFlags = itemFollowed ? dirtyFlags | 0x8L | 0x20L : dirtyFlags | 0x4L | 0x10L;
            // Each formatted string uses the resources of the view that will show it and inserts
            // one item value, e.g. project_bidder with the office and project_crowd with the
            // address.
            bidderTextResourcesGetStringR2stringProject_bidderItemOffice = bidderText.getResources().getString(R.string.project_bidder, itemOffice);
            crowdTextResourcesGetStringR2stringProject_crowdItemAddress = crowdText2.getResources().getString(R.string.project_crowd, itemAddress);
            stageTextResourcesGetStringR2stringProject_experimental_stageItemEducation = stageText.getResources().getString(R.string.project_experimental_stage,
                    itemEducation);
            drugTextResourcesGetStringR2stringProject_drug_NameItemWorkplace = drugText.getResources().getString(R.string.project_drug_name, itemWorkplace);
            endTimeTextResourcesGetStringR2stringProject_experimental_end_timeItemIntroContent = endTimeText.getResources().getString(R.string.project_experimental_end_time,
                    itemIntroContent);
            // isFollowed picks both status text and background: true gives project_complete with
            // the complete background, false the uncomplete pair.
            statusViewResourcesGetStringR2stringProject_completeStatusViewResourcesGetStringR2stringProject_uncomplete = statusView.getResources().getString(itemFollowed
                    ? R.string.project_complete : R.string.project_uncomplete);
            statusViewAndroidRDrawableBgRStatusViewRProject_item_status_complete_bg = getDrawableFromResource(statusView,
                    itemFollowed ? R.drawable.project_item_status_complete_bg
                            : R.drawable.project_item_status_uncomplete_bg);
        }
        // Same mask as the computation above, so views are only written from values computed in
        // this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.statusView, statusViewAndroidRDrawableBgRStatusViewRProject_item_status_complete_bg);
            TextViewBindingAdapter.setText(this.statusView, statusViewResourcesGetStringR2stringProject_completeStatusViewResourcesGetStringR2stringProject_uncomplete);
            TextViewBindingAdapter.setText(this.endTimeText, endTimeTextResourcesGetStringR2stringProject_experimental_end_timeItemIntroContent);
            this.descriptionView.setText(itemDescription);
            this.summaryView.setText(itemSkill);
            // crowdText shows the certificate while crowdText2 shows the formatted address string;
            // they are two distinct views.
            TextViewBindingAdapter.setText(this.crowdText, itemCertificate);
            TextViewBindingAdapter.setText(this.fieldText, itemProject);
            this.targetWrap.setText(itemPaper);
            TextViewBindingAdapter.setText(this.experimentalText, itemExperiment);
            TextViewBindingAdapter.setText(this.outcomeText, itemPatent);
            TextViewBindingAdapter.setText(this.progressText, itemAward);
            // The colleague list and the file list go to custom layouts, which receive null when
            // the item is null.
            this.centerLayout.setCenterList(itemColleagues);
            TextViewBindingAdapter.setText(this.timeText, itemName);
            this.fileLayout.setFileList(itemFiles);
            TextViewBindingAdapter.setText(this.noteText, itemPosition);
            TextViewBindingAdapter.setText(this.bidderText, bidderTextResourcesGetStringR2stringProject_bidderItemOffice);
            TextViewBindingAdapter.setText(this.drugText, drugTextResourcesGetStringR2stringProject_drug_NameItemWorkplace);
            TextViewBindingAdapter.setText(this.sponsorText, itemSponsor);
            TextViewBindingAdapter.setText(this.titleText, itemEmail);
            TextViewBindingAdapter.setText(this.crowdText2, crowdTextResourcesGetStringR2stringProject_crowdItemAddress);
            TextViewBindingAdapter.setText(this.stageText, stageTextResourcesGetStringR2stringProject_experimental_stageItemEducation);
        }
        // Runs the header's own pending bindings on every pass, whatever this binding's bits were.
        executeBindingsOn(discussHeader);
    }
}
