/*
 * Wraps the preview_item layout, whose root is itself the single AppCompatImageView, so rootView
 * and pagerItemImage are the same object. inflate always inflates without attaching and adds the
 * view to parent itself when asked. bind casts the root into both fields.
 */
package com.torvetor.mods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvetor.mods.R;

import java.util.Objects;

public final class PreviewItemBinding implements ViewBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView pagerItemImage;

    public PreviewItemBinding(@NonNull androidx.appcompat.widget.AppCompatImageView rootView, @NonNull androidx.appcompat.widget.AppCompatImageView pagerItemImage) {
        this.rootView = rootView;
        this.pagerItemImage = pagerItemImage;
    }

    @Override
    @NonNull
    public androidx.appcompat.widget.AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated view rather than parent, so bind
        // receives the image view. If attachToParent is true while parent is null, addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewItemBinding bind(@NonNull View rootView) {
        // A null rootView fails here with the message "rootView". A root that is not an
        // AppCompatImageView fails at the cast with a ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        androidx.appcompat.widget.AppCompatImageView pagerItemImage = (androidx.appcompat.widget.AppCompatImageView) rootView;

        return new PreviewItemBinding(pagerItemImage, pagerItemImage);
    }
}
