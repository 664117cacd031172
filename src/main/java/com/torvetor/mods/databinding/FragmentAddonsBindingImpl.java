/*
 * Binds the add-ons list screen to an AddonsViewModel through two observed LiveData fields. The
 * item list feeds the recycler view, and a Boolean decides whether the first-load progress bar is
 * visible. Each source has its own dirty bit, so executeBindings masks the snapshot to refresh
 * only the views whose inputs changed. A new view model or a full invalidate refreshes both. Dirty
 * bits are shared between observer callbacks and the binding pass and are read and written under
 * the object's lock.
 */
package com.torvetor.mods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAddonsBindingImpl extends FragmentAddonsBinding  {



    public FragmentAddonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the tagged recycler view at 1 and the progress bar at 2. No
        // id map is needed because every view is found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentAddonsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
            // Two local fields: slot 0 for anyData and slot 1 for isFirstProgress.
            super(component, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressFirst.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-bindings bit, and both masks 0xd and 0xe contain it. The
                // constructor's call here overwrites the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.torvetor.mods.ui.fragments.AddonsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvetor.mods.ui.fragments.AddonsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 sits in both masks, so a new view model re-reads both LiveData and re-registers
            // both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.torvetor.mods.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers must match the ones passed to updateLiveDataRegistration in
                // executeBindings, or changes would be routed to the wrong handler.
                return onChangeViewModelAnyData((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFirstProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnyData(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelAnyData, int fieldId) {
        if (fieldId == com.torvetor.mods.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFirstProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFirstProgress, int fieldId) {
        if (fieldId == com.torvetor.mods.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFirstProgress = null;
        com.torvetor.mods.ui.fragments.AddonsViewModel viewModel = mViewModel;
        int viewModelIsFirstProgressViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsFirstProgressGetValue = null;
        boolean safeUnboxViewModelIsFirstProgressGetValue = false;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelAnyData = null;
        java.util.List<java.lang.Object> viewModelAnyDataGetValue = null;

        // 0xf covers bits 0 to 3, that is, any recorded change. Bits 4 and 5 are only set on the
        // local copy further down.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is anyData, viewModel and all (0x1|0x4|0x8). For example, a change only to
                // isFirstProgress sets 0x2; 0x2 & 0xd is 0, so the list is neither re-read nor
                // resubmitted.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.anyData
                            viewModelAnyData = viewModel.getAnyData();
                        }
                        updateLiveDataRegistration(0, viewModelAnyData);


                        if (viewModelAnyData != null) {
                            // read viewModel.anyData.getValue()
                            viewModelAnyDataGetValue = viewModelAnyData.getValue();
                        }
                }
                // 0xe is isFirstProgress, viewModel and all (0x2|0x4|0x8), the mirror of the list
                // block. A list change alone (0x1) skips it.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFirstProgress
                            viewModelIsFirstProgress = viewModel.isFirstProgress();
                        }
                        updateLiveDataRegistration(1, viewModelIsFirstProgress);


                        if (viewModelIsFirstProgress != null) {
                            // read viewModel.isFirstProgress.getValue()
                            viewModelIsFirstProgressGetValue = viewModelIsFirstProgress.getValue();
                        }


                        // a missing value counts as false
                        safeUnboxViewModelIsFirstProgressGetValue = ViewDataBinding.safeUnbox(viewModelIsFirstProgressGetValue);
                    // These bits record which branch the Boolean took, in the local snapshot only.
                    // They never reach mDirtyFlags.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(safeUnboxViewModelIsFirstProgressGetValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.isFirstProgress.getValue() ? View.VISIBLE : View.GONE
                        viewModelIsFirstProgressViewVISIBLEViewGONE = ((safeUnboxViewModelIsFirstProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null or false value hides the bar with GONE, which also frees its layout space. A
            // true value shows it.
            this.progressFirst.setVisibility(viewModelIsFirstProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the view model or the value is missing, setRecyclerItems receives null.
            com.torvetor.mods.ui.BindigsKt.setRecyclerItems(this.recyclerView, viewModelAnyDataGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.anyData
        flag 1 (0x2L): viewModel.isFirstProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isFirstProgress.getValue() is false
        flag 5 (0x20L): viewModel.isFirstProgress.getValue() is true
    flag mapping end*/
}
