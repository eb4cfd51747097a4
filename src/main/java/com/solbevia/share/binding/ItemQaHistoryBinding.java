/*
 * Binds a history row that wraps an included item_qa layout and forwards its two variables into
 * that child binding. setQuestion and setAnswer store their values in the inherited item and
 * presenter fields and set dirty bits. executeBindings later pushes only the dirty values into the
 * child, then runs the child's own bindings. Invalidation, pending-binding checks and the
 * lifecycle owner also cascade to the child, so parent and child rebind together.
 */
package com.solbevia.share.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.solbevia.share.listener.QuestionActionListener;
import com.solbevia.share.model.QaViewModel;

public class ItemQaHistoryBinding extends AbstractKnowledgeItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root LinearLayout at index 0 includes item_qa, and that binding lands in slot 1 of
        // the two-slot array that mapBindings fills.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[] {"item_qa"},
                new int[] {1},
                new int[] {com.solbevia.share.R.layout.item_qa});
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 question, 0x2 answer listener, 0x4 full invalidation. The starting value of
     * -1 is replaced with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final AbstractQaItemBinding mboundView1;

    public ItemQaHistoryBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent,
                                @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemQaHistoryBinding(android.databinding.DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // One local field slot, used by setQuestion's updateRegistration(0, ...) so that property
        // changes on the question come back through onFieldChange.
        super(bindingComponent, root, 1);
        this.mboundView1 = (AbstractQaItemBinding) bindings[1];
        // Registering the child routes its rebind requests through this parent.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, because 0x4 matches both forwarding masks
            // in executeBindings and so covers any pending 0x1 or 0x2.
            mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child may still have pending work when this binding has none.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 maps to the question and id 3 to the answer listener; any other id returns
        // false, telling the caller the value was not consumed.
        if (1 == variableId) {
            setQuestion((QaViewModel) variable);
        }
        else if (3 == variableId) {
            setAnswer((com.solbevia.share.listener.QuestionActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@android.support.annotation.Nullable QaViewModel Question) {
        // Moves the slot-0 observation to the new question, or clears it for null, so later
        // property changes on it mark 0x1 through onQuestionChange.
        updateRegistration(0, Question);
        this.item = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setAnswer(@android.support.annotation.Nullable QuestionActionListener Answer) {
        // The listener is not observed, so it is re-forwarded only when setAnswer is called again.
        this.presenter = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onQuestionChange((QaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onQuestionChange(QaViewModel item, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the question dirty; a change reported with any other id
            // returns false and schedules nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next rebind and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QaViewModel Question = this.item;
        QuestionActionListener Answer = this.presenter;
        // 0x5 means the question changed (0x1) or a full invalidation happened (0x4); for example,
        // flags of 0x2 after only setAnswer skip this step and forward just the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView1.setItem(Question);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView1.setPresenter(Answer);
        }
        // Runs the child's bindings now so its views update in the same pass.
        executeBindingsOn(mboundView1);
    }
}
