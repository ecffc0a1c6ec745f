/*
 * Binds the info text widget's layout: inflate adds the layout's views to a required parent and
 * then binds that parent, so getRoot returns it. bind looks up seven children in a fixed order: a
 * container layout, five text labels and a show-more button. The first missing id ends the lookups
 * and throws a NullPointerException naming it. Every field is final and set once by the private
 * constructor.
 */
package com.xyz.taro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xyz.taro.R;

import java.util.Objects;

public final class WidgetInoTextBinding implements ViewBinding {
    /**
     * Points at the view passed to bind, which for inflate is the caller's parent, so it may hold
     * other children besides these seven.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView keywordsTextLabel;
    @NonNull
    public final TextView nameTextLabel;
    @NonNull
    public final TextView peopleTextLabel;
    @NonNull
    public final TextView positionTextLabel;
    @NonNull
    public final Button showMoreTextButton;
    @NonNull
    public final TextView situationAdviceTextLabel;

    /**
     * Only reachable from bind, after every lookup has returned non-null.
     */
    private WidgetInoTextBinding(@NonNull View rootView, @NonNull LinearLayout infoLayout, @NonNull TextView keywordsTextLabel, @NonNull TextView nameTextLabel, @NonNull TextView peopleTextLabel, @NonNull TextView positionTextLabel, @NonNull Button showMoreTextButton, @NonNull TextView situationAdviceTextLabel) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.keywordsTextLabel = keywordsTextLabel;
        this.nameTextLabel = nameTextLabel;
        this.peopleTextLabel = peopleTextLabel;
        this.positionTextLabel = positionTextLabel;
        this.showMoreTextButton = showMoreTextButton;
        this.situationAdviceTextLabel = situationAdviceTextLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetInoTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before any layout is inflated.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.widget_ino_text, parent);
        // Binding the parent rather than an inflated root works because the two-argument inflate
        // has already added the layout's views under parent.
        return bind(parent);
    }

    @NonNull
    public static WidgetInoTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The lookups run in declared field order, so when several views are absent the exception
        // names the first in this order; for example, a layout missing both name_text_label and
        // show_more_text_button reports name_text_label.
        missingId: {
            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.keywords_text_label;
            TextView keywordsTextLabel = ViewBindings.findChildViewById(rootView, id);
            if (keywordsTextLabel == null) {
                break missingId;
            }

            id = R.id.name_text_label;
            TextView nameTextLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameTextLabel == null) {
                break missingId;
            }

            id = R.id.people_text_label;
            TextView peopleTextLabel = ViewBindings.findChildViewById(rootView, id);
            if (peopleTextLabel == null) {
                break missingId;
            }

            id = R.id.position_text_label;
            TextView positionTextLabel = ViewBindings.findChildViewById(rootView, id);
            if (positionTextLabel == null) {
                break missingId;
            }

            id = R.id.show_more_text_button;
            Button showMoreTextButton = ViewBindings.findChildViewById(rootView, id);
            if (showMoreTextButton == null) {
                break missingId;
            }

            id = R.id.situation_advice_text_label;
            TextView situationAdviceTextLabel = ViewBindings.findChildViewById(rootView, id);
            if (situationAdviceTextLabel == null) {
                break missingId;
            }

            return new WidgetInoTextBinding(rootView, infoLayout, keywordsTextLabel, nameTextLabel,
                    peopleTextLabel, positionTextLabel, showMoreTextButton, situationAdviceTextLabel);
        }
        // getResourceName maps the numeric id to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
