/*
 * Binds the help tutorial screen to a HelpViewModel. Its tutorialItems LiveData is observed in
 * local slot 0, and its value is handed to the tutorial ViewPager through setTutorialItems.
 * Setting the view model, or a change of that LiveData, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock before reading the view model. The
 * buttons, image and indicator are only exposed as fields and receive no bound values here.
 */
package com.torvetor.mods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvetor.mods.R;

public class FragmentHelpBindingImpl extends FragmentHelpBinding  {

    /**
     * Slots 2 to 5 are found by id. The root at 0 and the ViewPager at 1 come from binding tags,
     * so they are absent here.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.img_bottom, 2);
        viewIdIndexMap.put(R.id.dots_pager_indicator, 3);
        viewIdIndexMap.put(R.id.btn_back_tutorial, 4);
        viewIdIndexMap.put(R.id.btn_next_tutorial, 5);
    }


    public FragmentHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, covering the root, the pager and the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexMap));
    }

    private FragmentHelpBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
            // One local field, for the tutorialItems LiveData.
            super(component, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // Only the two views found by tag have their tags cleared here.
        this.parentLayout.setTag(null);
        this.viewPagerTutorial.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means everything, and assigning it replaces any other bits. When called from
                // the constructor it also overwrites the all-ones starting value of mDirtyFlags.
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
        // Ids other than viewModel return false.
        if (com.torvetor.mods.BR.viewModel == variableId) {
            setViewModel((com.torvetor.mods.ui.fragments.help.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvetor.mods.ui.fragments.help.HelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls within the single mask 0x7, so a new view model re-reads tutorialItems
            // and re-registers its observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvetor.mods.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTutorialItems((androidx.lifecycle.LiveData<java.util.List<com.torvetor.mods.model.entities.ItemTutorial>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTutorialItems(androidx.lifecycle.LiveData<java.util.List<com.torvetor.mods.model.entities.ItemTutorial>> ViewModelTutorialItems, int fieldId) {
        // Only a value change, BR._all, marks the items dirty.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.torvetor.mods.model.entities.ItemTutorial>> viewModelTutorialItems = null;
        java.util.List<com.torvetor.mods.model.entities.ItemTutorial> viewModelTutorialItemsGetValue = null;
        com.torvetor.mods.ui.fragments.help.HelpViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tutorialItems
                    viewModelTutorialItems = viewModel.getTutorialItems();
                }
                // A null LiveData here removes any observer left from an earlier view model, so
                // its items stop triggering rebinds.
                updateLiveDataRegistration(0, viewModelTutorialItems);


                if (viewModelTutorialItems != null) {
                    // read viewModel.tutorialItems.getValue()
                    viewModelTutorialItemsGetValue = viewModelTutorialItems.getValue();
                }
        }
        // With no view model, or no value yet, setTutorialItems receives null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.torvetor.mods.ui.BindigsKt.setTutorialItems(this.viewPagerTutorial, viewModelTutorialItemsGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.tutorialItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
