/*
 * Concrete binding for dialog_rewarded that drives three views from two variables. isProgress sets
 * the rewarded button's active state and the progress bar's visibility, and rewardText fills an
 * inner text view. Each setter stores its value, sets its own dirty bit (0x1 or 0x2) and requests
 * a rebind; invalidateAll sets 0x4. executeBindings takes and clears the flags under the object's
 * lock. It then updates only views whose mask matches: 0x5 for the isProgress views and 0x6 for
 * the text.
 */
package com.torvetor.mods.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.torvetor.mods.R;

public class DialogRewardedBindingImpl extends DialogRewardedBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 are found by id; slots 1 to 3 come from binding tags and slot 0 is the
        // root, which makes the 9 slots passed to mapBindings.
        sViewsWithIds.put(R.id.img_top_app, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.ic_play, 6);
        sViewsWithIds.put(R.id.btn_by_premium, 7);
        sViewsWithIds.put(R.id.ic_crown, 8);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public DialogRewardedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogRewardedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot casts must follow the parent constructor's parameter order, e.g. slot 7 is
        // btnByPremium and slot 1 is btnByRewarded.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[7]
            , (LinearLayoutCompat) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (ProgressBar) bindings[3]
            );
        this.btnByRewarded.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 has no id in the layout, so this class keeps it only as mboundView2; it receives
        // rewardText.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressReward.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks, 0x5 and 0x6, so a full invalidation reapplies every
                // bound view.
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
        // A value of the wrong type throws ClassCastException.
        if (com.torvetor.mods.BR.isProgress == variableId) {
            setIsProgress((Boolean) variable);
        }
        else if (com.torvetor.mods.BR.rewardText == variableId) {
            setRewardText((String) variable);
        }
        else {
            // An unknown id returns false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsProgress(@Nullable Boolean IsProgress) {
        this.mIsProgress = IsProgress;
        synchronized(this) {
            // Set under the lock that executeBindings uses to swap out the flags, so the change
            // cannot be lost in a concurrent clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torvetor.mods.BR.isProgress);
        super.requestRebind();
    }
    @Override
    public void setRewardText(@Nullable String RewardText) {
        this.mRewardText = RewardText;
        synchronized(this) {
            // Bit 0x2 reaches only the text update, since the isProgress views test mask 0x5.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvetor.mods.BR.rewardText);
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
        java.lang.Boolean isProgress = mIsProgress;
        java.lang.String rewardText = mRewardText;
        // These locals keep their defaults unless mask 0x5 matches, and are read only under that
        // same mask.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsProgress = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsProgress1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsProgress2 = false;
        int isProgressViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            // read ViewDataBinding.safeUnbox(isProgress)
            androidxDatabindingViewDataBindingSafeUnboxIsProgress = androidx.databinding.ViewDataBinding.safeUnbox(isProgress);
            // The inner test repeats the outer one; it records the branch taken in the local copy
            // only, 0x10 for visible and 0x8 for invisible.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsProgress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read !ViewDataBinding.safeUnbox(isProgress)
            androidxDatabindingViewDataBindingSafeUnboxIsProgress1 = !androidxDatabindingViewDataBindingSafeUnboxIsProgress;
            // read ViewDataBinding.safeUnbox((!ViewDataBinding.safeUnbox(isProgress)))
            androidxDatabindingViewDataBindingSafeUnboxIsProgress2 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(androidxDatabindingViewDataBindingSafeUnboxIsProgress1));
            // read ViewDataBinding.safeUnbox(isProgress) ? View.VISIBLE : View.INVISIBLE
            isProgressViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsProgress) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Both views depend on isProgress, so they share mask 0x5: the isProgress bit or the
        // invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {
            com.torvetor.mods.ui.BindigsKt.setActive(this.btnByRewarded, androidxDatabindingViewDataBindingSafeUnboxIsProgress2);
            this.progressReward.setVisibility(isProgressViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is the rewardText bit or the invalidate-all bit, so a change to isProgress
            // alone (0x1) leaves the text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rewardText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isProgress
        flag 1 (0x2L): rewardText
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewDataBinding.safeUnbox(isProgress) ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): ViewDataBinding.safeUnbox(isProgress) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
