/*
 * Binds the main activity's toolbar area to a MainViewModel: four LiveData fields drive the app
 * bar's visibility, the back and options buttons' visibility and the toolbar title, and the back
 * button forwards clicks to the view model. Setting the view model or a LiveData change sets a bit
 * in mDirtyFlags under the lock and requests a rebind. executeBindings copies and clears the bits,
 * re-reads only the affected LiveData, re-registers their observers and applies the results. The
 * constructor installs one click callback and calls invalidateAll so the first pass runs every
 * branch.
 */
package com.torvetor.mods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetor.mods.R;

/**
 * Implements OnClickListener.Listener so the back button's callback can report clicks to this
 * binding.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.torvetor.mods.generated.callback.OnClickListener.Listener {

    /**
     * Views without binding expressions mapped to slots 5 to 11 of the 12-slot array; slots 0 to 4
     * hold the root and the four bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The only click callback, created with source id 1.
     */
    @Nullable
    public final com.torvetor.mods.generated.callback.OnClickListener mCallbackBack;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tab_layout_view, 7);
        sViewsWithIds.put(R.id.tab_fresh, 8);
        sViewsWithIds.put(R.id.tab_premium, 9);
        sViewsWithIds.put(R.id.tab_free, 10);
        sViewsWithIds.put(R.id.banner_view, 11);
    }
    // Dirty flags: each bit marks a binding that has to be re-evaluated (see flag mapping below).
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns the 12 view slots the private constructor
     * casts into typed fields.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches LiveData slots 0 to 3 in onFieldChange; the casts follow the base
        // constructor's parameter order, so bindings[1] becomes appBarLayout and bindings[3]
        // tvToolbarTitle.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.appBarLayout.setTag(null);
        this.btnBack.setTag(null);
        this.btnOptions.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvToolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackBack = new com.torvetor.mods.generated.callback.OnClickListener(this, 1);
        // The full-rebind bit set here makes the first pass read all four LiveData and attach the
        // back listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38
                // and 0x20 itself), so replacing pending bits with it still forces a complete
                // pass.
                mDirtyFlags = 0x20L;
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
        // Any id other than viewModel returns false.
        if (com.torvetor.mods.BR.viewModel == variableId) {
            setViewModel((com.torvetor.mods.ui.activities.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is in every per-field mask, so a new or null view model re-reads all four LiveData;
     * with null, both buttons become INVISIBLE, the app bar VISIBLE and the title null.
     */
    @Override
    public void setViewModel(@Nullable com.torvetor.mods.ui.activities.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.torvetor.mods.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slots 0 to 3 are showBackIcon, label, showOptionsIcon and hideAppBar, the same numbers
     * executeBindings passes to updateLiveDataRegistration; returning true requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBackIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowOptionsIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHideAppBar((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBackIcon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowBackIcon, int fieldId) {
        // Only BR._all, the id LiveData changes are reported with, sets a bit; each of the four
        // handlers owns one of bits 0x1 to 0x8.
        if (fieldId == com.torvetor.mods.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == com.torvetor.mods.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOptionsIcon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowOptionsIcon, int fieldId) {
        if (fieldId == com.torvetor.mods.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideAppBar(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHideAppBar, int fieldId) {
        if (fieldId == com.torvetor.mods.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvetor.mods.ui.activities.main.MainViewModel viewModel = mViewModel;
        int viewModelShowBackIconViewVISIBLEViewINVISIBLE = 0;
        int viewModelHideAppBarViewGONEViewVISIBLE = 0;
        int viewModelShowOptionsIconViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowOptionsIcon = null;
        java.lang.String viewModelLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBackIcon = null;
        java.lang.Boolean viewModelShowOptionsIconGetValue = null;
        boolean safeUnboxViewModelShowOptionsIconGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLabel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHideAppBar = null;
        java.lang.Boolean viewModelShowBackIconGetValue = null;
        boolean safeUnboxViewModelShowBackIconGetValue = false;
        java.lang.Boolean viewModelHideAppBarGetValue = null;
        boolean safeUnboxViewModelHideAppBarGetValue = false;

        // 0x3f covers the four LiveData bits, the view model bit 0x10 and the full-rebind bit
        // 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // A showBackIcon change sets 0x1, matches 0x31 here and again below, so only btnBack's
            // visibility is refreshed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBackIcon
                        viewModelShowBackIcon = viewModel.getShowBackIcon();
                    }
                    // Registering even a null LiveData lets slot 0 drop an observer left on a
                    // previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelShowBackIcon);


                    if (viewModelShowBackIcon != null) {
                        // read viewModel.showBackIcon.getValue()
                        viewModelShowBackIconGetValue = viewModelShowBackIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBackIcon.getValue())
                    safeUnboxViewModelShowBackIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBackIconGetValue);
                // safeUnbox turns a null Boolean into false, so a missing value gives INVISIBLE;
                // bit 0x800 marks the visible case and 0x400 the invisible one, on this pass's
                // local copy only.
                if((dirtyFlags & 0x31L) != 0) {
                    if(safeUnboxViewModelShowBackIconGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBackIcon.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelShowBackIconViewVISIBLEViewINVISIBLE = ((safeUnboxViewModelShowBackIconGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    // The slot number must match the label case in onFieldChange so a label change
                    // sets bit 0x2.
                    updateLiveDataRegistration(1, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read viewModel.label.getValue()
                        viewModelLabelGetValue = viewModelLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOptionsIcon
                        viewModelShowOptionsIcon = viewModel.getShowOptionsIcon();
                    }
                    updateLiveDataRegistration(2, viewModelShowOptionsIcon);


                    if (viewModelShowOptionsIcon != null) {
                        // read viewModel.showOptionsIcon.getValue()
                        viewModelShowOptionsIconGetValue = viewModelShowOptionsIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showOptionsIcon.getValue())
                    safeUnboxViewModelShowOptionsIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOptionsIconGetValue);
                // Same null-to-false rule as the back icon: a null showOptionsIcon value hides the
                // options button, with 0x200 for visible and 0x100 for invisible.
                if((dirtyFlags & 0x34L) != 0) {
                    if(safeUnboxViewModelShowOptionsIconGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showOptionsIcon.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelShowOptionsIconViewVISIBLEViewINVISIBLE = ((safeUnboxViewModelShowOptionsIconGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hideAppBar
                        viewModelHideAppBar = viewModel.getHideAppBar();
                    }
                    updateLiveDataRegistration(3, viewModelHideAppBar);


                    if (viewModelHideAppBar != null) {
                        // read viewModel.hideAppBar.getValue()
                        viewModelHideAppBarGetValue = viewModelHideAppBar.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideAppBar.getValue())
                    safeUnboxViewModelHideAppBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideAppBarGetValue);
                // hideAppBar is inverted: true gives GONE, which also frees the app bar's space,
                // while false or null gives VISIBLE; bits 0x80 and 0x40 record the two cases.
                if((dirtyFlags & 0x38L) != 0) {
                    if(safeUnboxViewModelHideAppBarGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hideAppBar.getValue()) ? View.GONE : View.VISIBLE
                viewModelHideAppBarViewGONEViewVISIBLE = ((safeUnboxViewModelHideAppBarGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.appBarLayout.setVisibility(viewModelHideAppBarViewGONEViewVISIBLE);
        }
        // The back listener is attached only on a full rebind; the callback is final and reads
        // mViewModel at click time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnBack.setOnClickListener(mCallbackBack);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // INVISIBLE keeps the button's layout space while it is hidden, unlike the app bar's
            // GONE.
            this.btnBack.setVisibility(viewModelShowBackIconViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnOptions.setVisibility(viewModelShowOptionsIconViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The title becomes null when there is no view model, no label LiveData or no value
            // yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarTitle, viewModelLabelGetValue);
        }
    }
    // click callback for the back button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId and view are ignored since mCallbackBack is the only callback; mViewModel is
        // read once, and a click with no view model bound does nothing.
        com.torvetor.mods.ui.activities.main.MainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickBackPress();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showBackIcon
        flag 1 (0x2L): viewModel.label
        flag 2 (0x4L): viewModel.showOptionsIcon
        flag 3 (0x8L): viewModel.hideAppBar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): full rebind (invalidateAll)
        flag 6 (0x40L): viewModel.hideAppBar.getValue() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.hideAppBar.getValue() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.showOptionsIcon.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): viewModel.showOptionsIcon.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): viewModel.showBackIcon.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): viewModel.showBackIcon.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
