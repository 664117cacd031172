/*
 * Binds the addon screen's layout to an AddonViewModel. The constructor locates eight views,
 * clears their binding tags and marks everything dirty. Setting the view model, or a change in its
 * addon LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, reads the addon's description and image list, and pushes them into
 * tvDescription and imageViewPager. The dirty flags are state shared between callbacks and the
 * binding pass, and every access to them synchronizes on the binding.
 */
package com.torvetor.mods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvetor.mods.R;

public class FragmentAddonBindingImpl extends FragmentAddonBinding  {

    /**
     * Maps view ids to slots in the bindings array. Indices 0 to 2 are absent because the root,
     * the pager and the description are found by their binding tags instead.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.bg_line, 3);
        viewIdIndexMap.put(R.id.dots_pager_indicator, 4);
        viewIdIndexMap.put(R.id.button_download, 5);
        viewIdIndexMap.put(R.id.button_install, 6);
        viewIdIndexMap.put(R.id.button_share, 7);
    }


    public FragmentAddonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root layout, 1 and 2 are the tagged pager and text view, and 3 to
        // 7 are the id-mapped views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndexMap));
    }

    private FragmentAddonBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
            // The 1 is the number of observed fields, matching the single LiveData slot 0 used for
            // viewModel.addon.
            super(component, root, 1
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags once mapping is done keeps binding tag strings off these views.
        this.imageViewPager.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings fills both views even
        // without a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-bindings flag and the 0x7 mask in executeBindings includes it.
                // Assigning it replaces any other bits. Field initializers run before the rest of
                // the constructor body, so this call from the constructor overwrites the all-ones
                // starting value of mDirtyFlags.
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
        // Any id other than viewModel leaves state unchanged and returns false.
        if (com.torvetor.mods.BR.viewModel == variableId) {
            setViewModel((com.torvetor.mods.ui.fragments.addon.AddonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvetor.mods.ui.fragments.addon.AddonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone is enough to refresh both views, because executeBindings tests only
            // the single mask 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvetor.mods.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the addon LiveData registered in executeBindings. Any other slot falls
                // through and yields false.
                return onChangeViewModelAddon((androidx.lifecycle.LiveData<com.torvetor.mods.model.entities.MelonAddon>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddon(androidx.lifecycle.LiveData<com.torvetor.mods.model.entities.MelonAddon> ViewModelAddon, int fieldId) {
        // Only BR._all, a change of the LiveData's value, marks the addon dirty. Returning true
        // asks for a rebind.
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
        // The bits are copied and zeroed under the lock. A change that arrives during binding
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddonDescription = null;
        com.torvetor.mods.ui.fragments.addon.AddonViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.torvetor.mods.model.entities.MelonAddon> viewModelAddon = null;
        java.util.ArrayList<java.lang.String> viewModelAddonImages = null;
        com.torvetor.mods.model.entities.MelonAddon viewModelAddonValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.addon
                    viewModelAddon = viewModel.getAddon();
                }
                // Registering slot 0 here moves the observer whenever the view model or its
                // LiveData changes. Passing null, when there is no view model, drops the old
                // observer.
                updateLiveDataRegistration(0, viewModelAddon);


                if (viewModelAddon != null) {
                    // read viewModel.addon.getValue()
                    viewModelAddonValue = viewModelAddon.getValue();
                }


                // A null view model, LiveData or value leaves description and images null, and
                // those nulls are still pushed to the views below.
                if (viewModelAddonValue != null) {
                    // read viewModel.addon.getValue().description
                    viewModelAddonDescription = viewModelAddonValue.getDescription();
                    // read viewModel.addon.getValue().images
                    viewModelAddonImages = viewModelAddonValue.getImages();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The pager images go through the app's setPagerImages adapter, while the description
            // uses the standard TextView adapter.
            com.torvetor.mods.ui.BindigsKt.setPagerImages(this.imageViewPager, viewModelAddonImages);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAddonDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.addon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
