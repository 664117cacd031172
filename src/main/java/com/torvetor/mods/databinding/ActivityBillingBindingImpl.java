/*
 * Connects the billing screen's views to a BillingViewModel and an InfoType variable through
 * Android data binding. The constructor pulls views out of the inflated layout by slot index,
 * creates five click callbacks that all report back to this object, and marks everything dirty.
 * Setters and LiveData change notifications OR bits into mDirtyFlags under the object lock and
 * request a rebind. executeBindings then copies and clears those bits, reads only the LiveData
 * whose bits are set, re-registers their observers and pushes the values into the views. Clicks
 * arrive in _internalCallbackOnClick with the id each callback was given and go to the view model
 * when one is set.
 */
package com.torvetor.mods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetor.mods.R;

/**
 * As an OnClickListener.Listener, this binding receives the clicks from all five callback objects
 * and tells them apart by source id.
 */
public class ActivityBillingBindingImpl extends ActivityBillingBinding implements com.torvetor.mods.generated.callback.OnClickListener.Listener {

    /**
     * Ids of the views that carry no binding expression, paired with their fixed slots 11 to 17 in
     * the 18-slot array that mapBindings fills; slots 0 to 10 hold the root and the bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Each click callback carries a fixed source id that _internalCallbackOnClick switches on:
     * premium 1, terms of use 2, subscription info 3, privacy policy 4, close 5.
     */
    @Nullable
    public final com.torvetor.mods.generated.callback.OnClickListener mCallbackClose;
    @Nullable
    public final com.torvetor.mods.generated.callback.OnClickListener mCallbackSubscriptionInfo;
    @Nullable
    public final com.torvetor.mods.generated.callback.OnClickListener mCallbackPrivacyPolicy;
    @Nullable
    public final com.torvetor.mods.generated.callback.OnClickListener mCallbackPremium;
    @Nullable
    public final com.torvetor.mods.generated.callback.OnClickListener mCallbackTermsOfUse;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_top_app, 11);
        sViewsWithIds.put(R.id.image_mask_layout, 12);
        sViewsWithIds.put(R.id.tutorial_progress_bar, 13);
        sViewsWithIds.put(R.id.element_text, 14);
        sViewsWithIds.put(R.id.img_glare_effect, 15);
        sViewsWithIds.put(R.id.nestedScrollView2, 16);
        sViewsWithIds.put(R.id.bottom_layout_tab, 17);
    }
    // Dirty flags: each bit marks a binding that has to be re-evaluated (see flag mapping below).
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns the 18 view slots that the private
     * constructor casts into the base class's typed fields.
     */
    public ActivityBillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityBillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots this binding observes, matching localFieldId 0 to
        // 5 in onFieldChange; the casts must follow the base constructor's parameter order, so
        // moving a view to another slot means changing both.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clearing the tags of the bound views removes the binding markers mapBindings used to
        // find them, and setRootTag then ties the root view to this binding.
        this.btnBilling.setTag(null);
        this.icClose.setTag(null);
        this.imgView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textButtonPremium.setTag(null);
        this.textPricePremium.setTag(null);
        this.textTitlePremium.setTag(null);
        this.textView.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvSubscriptionInfo.setTag(null);
        this.tvTermsOfUse.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackClose = new com.torvetor.mods.generated.callback.OnClickListener(this, 5);
        mCallbackSubscriptionInfo = new com.torvetor.mods.generated.callback.OnClickListener(this, 3);
        mCallbackPremium = new com.torvetor.mods.generated.callback.OnClickListener(this, 1);
        mCallbackPrivacyPolicy = new com.torvetor.mods.generated.callback.OnClickListener(this, 4);
        mCallbackTermsOfUse = new com.torvetor.mods.generated.callback.OnClickListener(this, 2);
        // invalidateAll sets only the full-rebind bit 0x100, which every mask in executeBindings
        // includes, so the first pass reads every value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits instead of adding to them; nothing is lost
                // because 0x100 alone already satisfies every branch of executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bit 0x40 from setInfoType.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than infoType and viewModel returns false so the caller can tell the
        // variable was not handled.
        boolean variableSet = true;
            if (com.torvetor.mods.BR.infoType == variableId) {
                // Each cast throws ClassCastException when an object of the wrong type is passed
                // under that id.
                setInfoType((com.torvetor.mods.model.entities.InfoType) variable);
            }
            else if (com.torvetor.mods.BR.viewModel == variableId) {
                setViewModel((com.torvetor.mods.ui.activities.billing.BillingViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the variable and marks bit 0x40; the underline state in executeBindings is computed
     * from viewModel.selectedInfoType, not from mInfoType.
     */
    @Override
    public void setInfoType(@Nullable com.torvetor.mods.model.entities.InfoType InfoType) {
        this.mInfoType = InfoType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.torvetor.mods.BR.infoType);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of every per-field mask, so swapping the view model re-reads all six
     * LiveData and moves their observers to the new instance; with null, every text and the image
     * URL bind as null and no link is underlined.
     */
    @Override
    public void setViewModel(@Nullable com.torvetor.mods.ui.activities.billing.BillingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.torvetor.mods.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot executeBindings passed to updateLiveDataRegistration (0
     * selectedInfoType through 5 textPremium); returning true asks for a rebind, and an unknown
     * slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedInfoType((androidx.lifecycle.LiveData<com.torvetor.mods.model.entities.InfoType>) object, fieldId);
            case 1 :
                return onChangeViewModelTextInfoPremium((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTextPricePremium((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGifUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTextPremium((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedInfoType(androidx.lifecycle.LiveData<com.torvetor.mods.model.entities.InfoType> ViewModelSelectedInfoType, int fieldId) {
        // LiveData changes arrive with BR._all as the field id, so only that id sets bit 0x1,
        // which executeBindings tests through mask 0x181; the other five handlers follow the same
        // pattern with bits 0x2 to 0x20.
        if (fieldId == com.torvetor.mods.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextInfoPremium(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextInfoPremium, int fieldId) {
        if (fieldId == com.torvetor.mods.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextPricePremium(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextPricePremium, int fieldId) {
        if (fieldId == com.torvetor.mods.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGifUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelGifUrl, int fieldId) {
        if (fieldId == com.torvetor.mods.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == com.torvetor.mods.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextPremium(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextPremium, int fieldId) {
        if (fieldId == com.torvetor.mods.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that lands while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextInfoPremiumGetValue = null;
        java.lang.String viewModelDescriptionGetValue = null;
        // mViewModel is read once so every branch of this pass works with the same instance.
        com.torvetor.mods.ui.activities.billing.BillingViewModel viewModel = mViewModel;
        boolean infoTypeEqualsTermsOfUse = false;
        boolean infoTypeEqualsSubscriptionInfo = false;
        com.torvetor.mods.model.entities.InfoType infoType = null;
        java.lang.String viewModelGifUrlGetValue = null;
        boolean infoTypeEqualsPrivacyPolicy = false;
        java.lang.String viewModelTextPremiumGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTextPricePremium = null;
        androidx.lifecycle.LiveData<com.torvetor.mods.model.entities.InfoType> viewModelSelectedInfoType = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTextInfoPremium = null;
        java.lang.String viewModelTextPricePremiumGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGifUrl = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTextPremium = null;

        // 0x1bf covers the six LiveData bits, the view model bit 0x80 and the full-rebind bit
        // 0x100; a pass with only 0x40 set reads nothing.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each branch mask is one LiveData bit plus 0x180; for example a selectedInfoType
            // change sets 0x1, matches 0x181 and refreshes only the three underline flags, while a
            // new view model or a full rebind matches every branch.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedInfoType
                        viewModelSelectedInfoType = viewModel.getSelectedInfoType();
                    }
                    // Registering even a null LiveData lets slot 0 drop an observer left on a
                    // previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelSelectedInfoType);


                    // A null LiveData or null value leaves infoType null, so all three comparisons
                    // below give false and no link is underlined.
                    if (viewModelSelectedInfoType != null) {
                        // read viewModel.selectedInfoType.getValue()
                        infoType = viewModelSelectedInfoType.getValue();
                    }

                // Enum identity comparisons, so at most one of the three flags is true.
                infoTypeEqualsTermsOfUse = (infoType) == (com.torvetor.mods.model.entities.InfoType.TERMS_OF_USE);
                infoTypeEqualsPrivacyPolicy = (infoType) == (com.torvetor.mods.model.entities.InfoType.PRIVACY_POLICY);
                infoTypeEqualsSubscriptionInfo = (infoType) == (com.torvetor.mods.model.entities.InfoType.SUBSCRIPTION_INFO);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textInfoPremium
                        viewModelTextInfoPremium = viewModel.getTextInfoPremium();
                    }
                    // The slot numbers passed here must stay aligned with the cases in
                    // onFieldChange, or a change would set the wrong dirty bit and refresh the
                    // wrong view.
                    updateLiveDataRegistration(1, viewModelTextInfoPremium);


                    if (viewModelTextInfoPremium != null) {
                        // read viewModel.textInfoPremium.getValue()
                        viewModelTextInfoPremiumGetValue = viewModelTextInfoPremium.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textPricePremium
                        viewModelTextPricePremium = viewModel.getTextPricePremium();
                    }
                    updateLiveDataRegistration(2, viewModelTextPricePremium);


                    if (viewModelTextPricePremium != null) {
                        // read viewModel.textPricePremium.getValue()
                        viewModelTextPricePremiumGetValue = viewModelTextPricePremium.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gifUrl
                        viewModelGifUrl = viewModel.getGifUrl();
                    }
                    updateLiveDataRegistration(3, viewModelGifUrl);


                    if (viewModelGifUrl != null) {
                        // read viewModel.gifUrl.getValue()
                        viewModelGifUrlGetValue = viewModelGifUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(4, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textPremium
                        viewModelTextPremium = viewModel.getTextPremium();
                    }
                    updateLiveDataRegistration(5, viewModelTextPremium);


                    if (viewModelTextPremium != null) {
                        // read viewModel.textPremium.getValue()
                        viewModelTextPremiumGetValue = viewModelTextPremium.getValue();
                    }
            }
        }
        // Only a full rebind attaches the click listeners; the callbacks are final and look up
        // mViewModel at click time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnBilling.setOnClickListener(mCallbackPremium);
            this.icClose.setOnClickListener(mCallbackClose);
            this.tvPrivacyPolicy.setOnClickListener(mCallbackPrivacyPolicy);
            this.tvSubscriptionInfo.setOnClickListener(mCallbackSubscriptionInfo);
            this.tvTermsOfUse.setOnClickListener(mCallbackTermsOfUse);
        }
        // setImageUrl receives null when there is no view model, no gifUrl LiveData or no value
        // yet.
        if ((dirtyFlags & 0x188L) != 0) {

            com.torvetor.mods.ui.BindigsKt.setImageUrl(this.imgView, viewModelGifUrlGetValue);
        }
        // Each text view is guarded by its own field's mask, so an unrelated change leaves its
        // text untouched.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textButtonPremium, viewModelTextPremiumGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPricePremium, viewModelTextPricePremiumGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitlePremium, viewModelTextInfoPremiumGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelDescriptionGetValue);
        }
        // Underlines the link matching the selected info type and clears the others, redone
        // whenever selectedInfoType, the view model or the whole binding changes.
        if ((dirtyFlags & 0x181L) != 0) {

            com.torvetor.mods.ui.BindigsKt.underlineText(this.tvPrivacyPolicy, infoTypeEqualsPrivacyPolicy);
            com.torvetor.mods.ui.BindigsKt.underlineText(this.tvSubscriptionInfo, infoTypeEqualsSubscriptionInfo);
            com.torvetor.mods.ui.BindigsKt.underlineText(this.tvTermsOfUse, infoTypeEqualsTermsOfUse);
        }
    }
    // click callbacks, dispatched by callback id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id each OnClickListener received in the constructor; the view argument
        // is not used, and a click while no view model is set does nothing.
        switch(sourceId) {
            case 5: {
                // mViewModel is read once into a local so the null check and the call use the same
                // instance.
                com.torvetor.mods.ui.activities.billing.BillingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickBtnClose();
                }
                break;
            }
            case 3: {
                com.torvetor.mods.ui.activities.billing.BillingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The three info links share onClickInfoType and differ only in the InfoType
                    // constant they pass.
                    viewModel.onClickInfoType(com.torvetor.mods.model.entities.InfoType.SUBSCRIPTION_INFO);
                }
                break;
            }
            case 1: {
                com.torvetor.mods.ui.activities.billing.BillingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickBtnPremium();
                }
                break;
            }
            case 4: {
                com.torvetor.mods.ui.activities.billing.BillingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickInfoType(com.torvetor.mods.model.entities.InfoType.PRIVACY_POLICY);
                }
                break;
            }
            case 2: {
                com.torvetor.mods.ui.activities.billing.BillingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickInfoType(com.torvetor.mods.model.entities.InfoType.TERMS_OF_USE);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedInfoType
        flag 1 (0x2L): viewModel.textInfoPremium
        flag 2 (0x4L): viewModel.textPricePremium
        flag 3 (0x8L): viewModel.gifUrl
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel.textPremium
        flag 6 (0x40L): infoType
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): full rebind (invalidateAll)
    flag mapping end*/
}
