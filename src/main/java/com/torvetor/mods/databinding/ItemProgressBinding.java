/*
 * Plain view binding for the list's loading row. inflate builds the layout, finds the progress bar
 * by id and wraps both in the binding, with the frame layout as the root that getRoot returns. It
 * does no data binding, so it has no variables or rebinds.
 */
package com.torvetor.mods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvetor.mods.R;

/**
 * View binding for R.layout.item_progress: the list's loading footer.
 */
public final class ItemProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    public ItemProgressBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so the returned root is
        // the inflated layout, not the parent. With attachToParent true and a null parent, this
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemProgressBinding((FrameLayout) root, (ProgressBar) root.findViewById(R.id.progress_bar));
    }
}
