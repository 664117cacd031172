/*
 * Concrete addon card binding. setAddon stores the addon, sets bit 0x1 and asks for a rebind.
 * executeBindings reads the preview and title from the addon and hands them to the image adapter
 * and the text view. invalidateAll sets 0x2, the full-rebind bit, so the first pass fills both
 * views even before an addon is set.
 */
package com.torvetor.mods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemAddonBindingImpl extends ItemAddonBinding {

    public ItemAddonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root 0, imgView 1, tvTitle 2, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    /**
     * The root layout is slot 0. It is not kept in a field and is only untagged below.
     */
    private ItemAddonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imgView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.addon is accepted. A value of another type throws ClassCastException, and any
        // other id returns false.
        if (com.torvetor.mods.BR.addon == variableId) {
            setAddon((com.torvetor.mods.model.entities.MelonAddon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddon(@Nullable com.torvetor.mods.model.entities.MelonAddon Addon) {
        this.mAddon = Addon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torvetor.mods.BR.addon);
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
            mDirtyFlags = 0;
        }
        // A null addon leaves both strings null, and the second block still runs. null then goes
        // to both views, so setAddon(null) does reach the card.
        com.torvetor.mods.model.entities.MelonAddon addon = mAddon;
        java.lang.String addonPreview = null;
        java.lang.String addonTitle = null;

        // Both checks use 0x3, the addon bit or the full-rebind bit. Any pass with either bit set
        // updates both views, and a pass with flags 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                if (addon != null) {
                    // read addon.preview
                    addonPreview = addon.getPreview();
                    // read addon.title
                    addonTitle = addon.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two views are always written together, so a new addon resets the image through
            // the adapter even when only its title differs.
            com.torvetor.mods.ui.BindigsKt.setImageUrl(this.imgView, addonPreview);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, addonTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addon
        flag 1 (0x2L): null
    flag mapping end*/
}
