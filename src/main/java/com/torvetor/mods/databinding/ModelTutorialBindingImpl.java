/*
 * Pushes an ItemTutorial's title, image and description into the model_tutorial views, and tracks
 * pending work as bits in mDirtyFlags. setItem and invalidateAll each set a bit under the object's
 * lock and request a rebind. executeBindings later takes and clears the flags in one locked step.
 * If either known bit is set, it reads the item's three properties and writes them to elementText,
 * imgView and tvTutorialDescription. A null item writes null to all three.
 */
package com.torvetor.mods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetor.mods.R;

public class ModelTutorialBindingImpl extends ModelTutorialBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The keys are view ids and the values are slots in the bindings array. Slots 4 to 6 are
        // found by id, while slots 0 to 3 are found through binding tags. mapBindings with a count
        // of 7 fills bindings[0] through bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_mask_layout, 4);
        sViewsWithIds.put(R.id.tutorial_progress_bar, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
    }

    public ModelTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ModelTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // This clears the tags that were used only to locate the views during mapping.
        this.elementText.setTag(null);
        this.imgView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvTutorialDescription.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, so the first executeBindings pass writes to the views even
        // if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces every pending bit with 0x2 alone. That bit still falls
                // inside the 0x3 mask that executeBindings checks.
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
        // Any id other than item is left unset and reported as false.
        if (com.torvetor.mods.BR.item == variableId) {
            setItem((com.torvetor.mods.model.entities.ItemTutorial) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torvetor.mods.model.entities.ItemTutorial Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a changed item. notifyPropertyChanged then tells observers of the
            // @Bindable item property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torvetor.mods.BR.item);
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
            // Copying and zeroing the flags under the lock means a setItem call made during this
            // pass sets a fresh bit and triggers its own rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemImage = null;
        com.torvetor.mods.model.entities.ItemTutorial item = mItem;
        java.lang.String itemDescription = null;

        // For example, after only setItem, dirtyFlags is 0x1. Then 0x1 & 0x3 is 1, so the item is
        // read and the views are updated.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elementText, itemTitle);
            // The image string read from the item, or null, goes straight to setImageUrl with
            // imgView.
            com.torvetor.mods.ui.BindigsKt.setImageUrl(this.imgView, itemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTutorialDescription, itemDescription);
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll overwrites them with 0x2. Every
     * access is made under synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
