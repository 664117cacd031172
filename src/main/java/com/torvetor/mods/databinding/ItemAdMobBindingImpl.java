/*
 * Concrete ad item binding. Each setter stores its string, sets its dirty bit and requests a
 * rebind. executeBindings copies and clears the bits under the lock, then pushes the image URL to
 * the image adapter and the title to the text view. invalidateAll sets bit 0x4, which both checks
 * include, so the first pass fills both views.
 */
package com.torvetor.mods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.NativeAdView;

public class ItemAdMobBindingImpl extends ItemAdMobBinding {

    public ItemAdMobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root NativeAdView 0, imgView 1, tvTitle 2, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    /**
     * The root is slot 0 and is passed on as adContainer, so adContainer and the root are one
     * view.
     */
    private ItemAdMobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NativeAdView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.adContainer.setTag(null);
        this.imgView.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Routes by BR id: imageUrl and title go to their setters, and any other id returns false and
     * stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.torvetor.mods.BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (com.torvetor.mods.BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x1 is or-ed in, so bits set by the other setter or by invalidateAll stay until
            // the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torvetor.mods.BR.imageUrl);
        // If both strings are set before the pass runs, the flags hold 0x3, and one
        // executeBindings updates both views.
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvetor.mods.BR.title);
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
        // The fields are read after the flags are cleared. A setter that runs after this read sets
        // its bit again and gets its own pass.
        java.lang.String imageUrl = mImageUrl;
        java.lang.String title = mTitle;

        // 0x5: imageUrl changed or a full rebind
        if ((dirtyFlags & 0x5L) != 0) {
            com.torvetor.mods.ui.BindigsKt.setImageUrl(this.imgView, imageUrl);
        }
        // 0x6: title changed or a full rebind
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after setTitle alone the flags are 0x2. 0x2 & 0x5 is 0, so the image is
            // left as it is, and 0x2 & 0x6 is 0x2, so only the title is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
