/*
 * Concrete binding for dialog_progress that pushes progressCount into the progress bar and the
 * info text. setProgressCount, or setVariable with BR.progressCount, stores the value, sets flag
 * 0x1 and requests a rebind; invalidateAll sets flag 0x2. executeBindings takes and clears the
 * flags under the object's lock. If either bit is set, it unboxes the count and applies it to both
 * views.
 */
package com.torvetor.mods.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvetor.mods.R;

public class DialogProgressBindingImpl extends DialogProgressBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only two of the five slots come from ids; slots 1 and 2, the progress bar and info text,
        // are found through their layout binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    public DialogProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ProgressBar) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The layout tags used to find these views are no longer needed once mapped, so they are
        // cleared.
        this.progressBar.setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks every binding invalid; executeBindings tests against mask 0x3, so
                // either this bit or a count change triggers the update.
                mDirtyFlags = 0x2L;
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
        // A value that is not an Integer throws ClassCastException.
        if (com.torvetor.mods.BR.progressCount == variableId) {
            setProgressCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressCount(@Nullable Integer ProgressCount) {
        this.mProgressCount = ProgressCount;
        synchronized(this) {
            // The flag is set under the same lock executeBindings uses to read and clear the word;
            // otherwise a concurrent clear could drop this change.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BR.progressCount are told before the rebind is scheduled.
        notifyPropertyChanged(com.torvetor.mods.BR.progressCount);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step means a setter running while the views update
            // sets a fresh bit and gets another pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer progressCount = mProgressCount;
        int progressCountUnboxed = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into 0. For example, a count of 42 sets progress 42 and passes
            // 42 to setPercentText, while null sets both to 0.
            progressCountUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(progressCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setProgress(progressCountUnboxed);
            com.torvetor.mods.ui.BindigsKt.setPercentText(this.tvInfo, progressCountUnboxed);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressCount
        flag 1 (0x2L): null
    flag mapping end*/
}
