/*
 * Binds the countdown widget's layout, which inflate merges straight into a parent supplied by the
 * caller, so the binding's root is that parent rather than a view of its own. bind looks up five
 * children by id in a fixed order and fails with a NullPointerException naming the first one
 * absent.
 */
package com.xyz.taro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.xyz.taro.R;

import java.util.Objects;

public final class WidgetCountdownBinding implements ViewBinding {
    /**
     * Holds whatever view bind was given; after inflate this is the parent passed in, not a view
     * created from the layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View countdownBackground;
    @NonNull
    public final CircularProgressIndicator countdownProgress;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView timeMetricsText;

    private WidgetCountdownBinding(@NonNull View rootView, @NonNull LinearLayout container, @NonNull View countdownBackground, @NonNull CircularProgressIndicator countdownProgress, @NonNull TextView time, @NonNull TextView timeMetricsText) {
        this.rootView = rootView;
        this.container = container;
        this.countdownBackground = countdownBackground;
        this.countdownProgress = countdownProgress;
        this.time = time;
        this.timeMetricsText = timeMetricsText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCountdownBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The null check runs before inflating, so a null parent fails with the message "parent"
        // and nothing is inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout's views to parent, which is why bind is
        // then called on parent to find them.
        inflater.inflate(R.layout.widget_countdown, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetCountdownBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Breaking out of this block skips the constructor and leaves id on the view that was not
        // found; countdownBackground is looked up as a plain View, so a view of any type with that
        // id passes.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.countdown_background;
            View countdownBackground = ViewBindings.findChildViewById(rootView, id);
            if (countdownBackground == null) {
                break missingId;
            }

            id = R.id.countdown_progress;
            CircularProgressIndicator countdownProgress = ViewBindings.findChildViewById(rootView, id);
            if (countdownProgress == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.time_metrics_text;
            TextView timeMetricsText = ViewBindings.findChildViewById(rootView, id);
            if (timeMetricsText == null) {
                break missingId;
            }

            return new WidgetCountdownBinding(rootView, container, countdownBackground,
                    countdownProgress, time, timeMetricsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
