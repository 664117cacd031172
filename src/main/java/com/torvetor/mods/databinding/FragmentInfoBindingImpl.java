/*
 * Binds the info screen to an InfoViewModel by observing its info LiveData in local slot 0 and
 * writing the current string into tvInfo. A new view model sets bit 0x2, a LiveData change sets
 * 0x1, and invalidateAll sets 0x4. executeBindings takes and clears these bits under the lock and
 * refreshes the text when any of them is set.
 */
package com.torvetor.mods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentInfoBindingImpl extends FragmentInfoBinding  {



    public FragmentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the tagged text view at 1. No id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
            // One local field, the info LiveData.
            super(component, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-rebind flag. From the constructor, this also
                // overwrites the all-ones initial mDirtyFlags.
                mDirtyFlags = 0x4L;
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
        if (com.torvetor.mods.BR.viewModel == variableId) {
            setViewModel((com.torvetor.mods.ui.fragments.info.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvetor.mods.ui.fragments.info.InfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvetor.mods.BR.viewModel);
        // Requests a rebind so the text follows the new view model on the next pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one this binding registers. Any other id returns false and
                // causes no rebind.
                return onChangeViewModelInfo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.lifecycle.LiveData<java.lang.String> ViewModelInfo, int fieldId) {
        // Only a value change, BR._all, marks the text dirty.
        if (fieldId == com.torvetor.mods.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a change arriving mid-pass
        // sets a new bit and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvetor.mods.ui.fragments.info.InfoViewModel viewModel = mViewModel;
        java.lang.String viewModelInfoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
                // Passing null, when no view model is set, unregisters the previous LiveData so it
                // can no longer trigger rebinds.
                updateLiveDataRegistration(0, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info.getValue()
                    viewModelInfoGetValue = viewModelInfo.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null string, from a missing view model or an unset value, is still passed to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, viewModelInfoGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.info
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
