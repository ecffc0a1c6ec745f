/*
 * Binds the main screen's layout to typed view references: inflate builds the view tree from the
 * activity_main layout, and bind walks that tree once, looking up sixteen child views by id and
 * handing them all to the private constructor. A caller either inflates and then uses getRoot to
 * get the ConstraintLayout to show, or calls bind on a tree it already has. Every field is set
 * once in the constructor and is final after that, so a binding always refers to one complete
 * tree. A missing view stops construction with a NullPointerException that names the id.
 */
package com.xyz.taro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xyz.taro.R;
import com.xyz.taro.widget.CountdownWidget;
import com.xyz.taro.widget.InfoTextWidget;
import com.xyz.taro.widget.LoadingsProgressWidget;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, while the child views are public
     * fields for direct use.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final TextView cardNameLabel;
    /**
     * The six card buttons are looked up and stored as separate fields in numeric order, 0 to 5;
     * nothing here groups them into an array.
     */
    @NonNull
    public final Button cards0Button;
    @NonNull
    public final Button cards1Button;
    @NonNull
    public final Button cards2Button;
    @NonNull
    public final Button cards3Button;
    @NonNull
    public final Button cards4Button;
    @NonNull
    public final Button cards5Button;
    /**
     * Countdown, info text and loading progress are the app's own widget classes; bind only checks
     * that a view with each id exists, and the generic lookup casts it to that type.
     */
    @NonNull
    public final CountdownWidget countdownWidget;
    @NonNull
    public final InfoTextWidget infoTextWidget;
    @NonNull
    public final LinearLayout layoutButtons;
    @NonNull
    public final LinearLayout layoutTopButtons;
    @NonNull
    public final LoadingsProgressWidget loadingsProgressWidget;
    @NonNull
    public final ImageButton resetButton;
    @NonNull
    public final ImageButton soundButton;
    @NonNull
    public final Button startButton;

    /**
     * Takes the root and all sixteen views in the same order that bind finds them; since it is
     * private, instances only come from bind.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardImage, @NonNull TextView cardNameLabel, @NonNull Button cards0Button, @NonNull Button cards1Button, @NonNull Button cards2Button, @NonNull Button cards3Button, @NonNull Button cards4Button, @NonNull Button cards5Button, @NonNull CountdownWidget countdownWidget, @NonNull InfoTextWidget infoTextWidget, @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutTopButtons, @NonNull LoadingsProgressWidget loadingsProgressWidget, @NonNull ImageButton resetButton, @NonNull ImageButton soundButton, @NonNull Button startButton) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.cardNameLabel = cardNameLabel;
        this.cards0Button = cards0Button;
        this.cards1Button = cards1Button;
        this.cards2Button = cards2Button;
        this.cards3Button = cards3Button;
        this.cards4Button = cards4Button;
        this.cards5Button = cards5Button;
        this.countdownWidget = countdownWidget;
        this.infoTextWidget = infoTextWidget;
        this.layoutButtons = layoutButtons;
        this.layoutTopButtons = layoutTopButtons;
        this.loadingsProgressWidget = loadingsProgressWidget;
        this.resetButton = resetButton;
        this.soundButton = soundButton;
        this.startButton = startButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attaching, so the returned root
     * has no parent and the caller must add it to a window or view itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false, even when the caller asks to attach, so parent only
        // supplies the layout params and the inflated layout itself comes back as root; the
        // addView below then attaches it explicitly, which keeps getRoot pointing at the layout
        // rather than at parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the view was attached, so a layout missing an id still fails
        // here after addView has already added it to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Falling out of this labeled block means a lookup failed, and id still holds that view's
        // id; the return inside is reached only when all sixteen lookups succeed.
        missingId: {
            id = R.id.card_image;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.card_name_label;
            TextView cardNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardNameLabel == null) {
                break missingId;
            }

            id = R.id.cards0_button;
            Button cards0Button = ViewBindings.findChildViewById(rootView, id);
            if (cards0Button == null) {
                break missingId;
            }

            id = R.id.cards1_button;
            Button cards1Button = ViewBindings.findChildViewById(rootView, id);
            if (cards1Button == null) {
                break missingId;
            }

            id = R.id.cards2_button;
            Button cards2Button = ViewBindings.findChildViewById(rootView, id);
            if (cards2Button == null) {
                break missingId;
            }

            id = R.id.cards3_button;
            Button cards3Button = ViewBindings.findChildViewById(rootView, id);
            if (cards3Button == null) {
                break missingId;
            }

            id = R.id.cards4_button;
            Button cards4Button = ViewBindings.findChildViewById(rootView, id);
            if (cards4Button == null) {
                break missingId;
            }

            id = R.id.cards5_button;
            Button cards5Button = ViewBindings.findChildViewById(rootView, id);
            if (cards5Button == null) {
                break missingId;
            }

            id = R.id.countdown_widget;
            CountdownWidget countdownWidget = ViewBindings.findChildViewById(rootView, id);
            if (countdownWidget == null) {
                break missingId;
            }

            id = R.id.info_text_widget;
            InfoTextWidget infoTextWidget = ViewBindings.findChildViewById(rootView, id);
            if (infoTextWidget == null) {
                break missingId;
            }

            id = R.id.layout_buttons;
            LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtons == null) {
                break missingId;
            }

            id = R.id.layout_top_buttons;
            LinearLayout layoutTopButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopButtons == null) {
                break missingId;
            }

            id = R.id.loadings_progress_widget;
            LoadingsProgressWidget loadingsProgressWidget = ViewBindings.findChildViewById(rootView, id);
            if (loadingsProgressWidget == null) {
                break missingId;
            }

            id = R.id.reset_button;
            ImageButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.sound_button;
            ImageButton soundButton = ViewBindings.findChildViewById(rootView, id);
            if (soundButton == null) {
                break missingId;
            }

            id = R.id.start_button;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout here, so bind needs a tree whose root is a
            // ConstraintLayout; any other root type throws ClassCastException even when every
            // child is found.
            return new ActivityMainBinding((ConstraintLayout) rootView, cardImage, cardNameLabel,
                    cards0Button, cards1Button, cards2Button, cards3Button, cards4Button,
                    cards5Button, countdownWidget, infoTextWidget, layoutButtons, layoutTopButtons,
                    loadingsProgressWidget, resetButton, soundButton, startButton);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // com.xyz.taro:id/start_button, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
