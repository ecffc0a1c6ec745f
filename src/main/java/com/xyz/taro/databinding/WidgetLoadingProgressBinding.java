/*
 * Binds the loading progress widget's layout, which holds a single ProgressBar; inflate adds it to
 * a required parent and binds that parent, so getRoot returns the parent.
 */
package com.xyz.taro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xyz.taro.R;

import java.util.Objects;

public final class WidgetLoadingProgressBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ProgressBar progressBar;

    private WidgetLoadingProgressBinding(@NonNull View rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLoadingProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, and a null parent has
        // already been rejected with the message "parent".
        inflater.inflate(R.layout.widget_loading_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetLoadingProgressBinding bind(@NonNull View rootView) {
        // With only one view there is no labeled block: a missing progress_bar throws right away
        // with its resource name.
        int id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new WidgetLoadingProgressBinding(rootView, progressBar);
    }
}
