/*
 * Concrete settings binding. The constructor maps the layout's tagged views into slots, clears
 * their tags, builds one click callback per row with ids 1 to 4, and calls invalidateAll, which
 * sets the full-rebind bit and asks for a rebind. executeBindings then attaches the four
 * callbacks. A click comes back through _internalCallbackOnClick, which turns the callback id into
 * a SettingsType and hands it to the view model held at that moment. mDirtyFlags is the shared
 * state, read and reset under the object lock.
 */
package com.torvetor.mods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvetor.mods.ui.fragments.settings.SettingsType;
import com.torvetor.mods.ui.fragments.settings.SettingsViewModel;

/**
 * Binding that sends each row's click to viewModel.onClickSettingsType with the row's type.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.torvetor.mods.generated.callback.OnClickListener.Listener {

    /**
     * Each callback holds this binding and its id, and the id alone picks the SettingsType: help
     * 1, subscription info 2, privacy policy 3, terms of use 4.
     */
    @Nullable
    public final com.torvetor.mods.generated.callback.OnClickListener mCallbackHelp;
    @Nullable
    public final com.torvetor.mods.generated.callback.OnClickListener mCallbackSubscriptionInfo;
    @Nullable
    public final com.torvetor.mods.generated.callback.OnClickListener mCallbackPrivacyPolicy;
    @Nullable
    public final com.torvetor.mods.generated.callback.OnClickListener mCallbackTermsOfUse;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and the four rows, all found by tag, so no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    /**
     * Slots follow the layout: 1 help, 2 subscription info, 3 privacy policy, 4 terms of use. That
     * is why tvPrivacyPolicy takes bindings[3] and tvSubscriptionInfo takes bindings[2].
     */
    private FragmentSettingsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // No observed fields.
        super(component, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvHelp.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvSubscriptionInfo.setTag(null);
        this.tvTermsOfUse.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallbackHelp = new com.torvetor.mods.generated.callback.OnClickListener(this, 1);
        mCallbackSubscriptionInfo = new com.torvetor.mods.generated.callback.OnClickListener(this, 2);
        mCallbackPrivacyPolicy = new com.torvetor.mods.generated.callback.OnClickListener(this, 3);
        mCallbackTermsOfUse = new com.torvetor.mods.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit from the flag mapping. Assigning it replaces any
                // earlier bits instead of adding to them.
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
        // Only BR.viewModel is accepted. Any other id returns false and stores nothing, and a
        // value that is not a SettingsViewModel throws ClassCastException.
        if (com.torvetor.mods.BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        // The clicks read mViewModel when they happen, so no rebind is needed.
        this.mViewModel = ViewModel;
        // No dirty bit is set here, so executeBindings has nothing to redo for a new view model.
        notifyPropertyChanged(com.torvetor.mods.BR.viewModel);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs meanwhile sets its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit is tested; the shown setter never sets the 0x1 viewModel bit.
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on a full rebind; the callback objects never change.
            this.tvHelp.setOnClickListener(mCallbackHelp);
            this.tvPrivacyPolicy.setOnClickListener(mCallbackPrivacyPolicy);
            this.tvSubscriptionInfo.setOnClickListener(mCallbackSubscriptionInfo);
            this.tvTermsOfUse.setOnClickListener(mCallbackTermsOfUse);
        }
    }
    // click callbacks, dispatched by callback id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // When the view model is null, the click is dropped without a call.
        SettingsViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // An id outside 1 to 4 matches no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                viewModel.onClickSettingsType(SettingsType.HELP);
                break;
            }
            case 2: {
                viewModel.onClickSettingsType(SettingsType.SUBSCRIPTION_INFO);
                break;
            }
            case 3: {
                viewModel.onClickSettingsType(SettingsType.PRIVACY_POLICY);
                break;
            }
            case 4: {
                viewModel.onClickSettingsType(SettingsType.TERMS_OF_USE);
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
