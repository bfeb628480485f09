/*
 * Wraps the views of the ad_unified_medium_loading layout behind typed final fields. Both inflate
 * overloads end in bind, which looks up ten required children by id in a fixed order and only then
 * casts the root. The private constructor therefore receives fully resolved views or is never
 * called. The root must be a RelativeLayout and is held twice, as rootView and as unified. Apart
 * from the layout it inflates, the class follows the same steps as AdUnifiedSmallLoadingBinding,
 * whose bind checks the same ids in the same order.
 */
package coder.apps.space.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import coder.apps.space.library.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;

public final class AdUnifiedMediumLoadingBinding implements ViewBinding {
    /**
     * What getRoot returns; bind passes the same cast root both here and to unified.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final AppCompatButton adCallToAction;

    @NonNull
    public final CircularRevealLinearLayout adContainer;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final CardView cardIcon;

    @NonNull
    public final ConstraintLayout middle;

    @NonNull
    public final ShimmerFrameLayout shimmerLay;

    @NonNull
    public final TextView textView2;

    /**
     * Not found by a child lookup: it is the root view, so it is always the same object as
     * rootView.
     */
    @NonNull
    public final RelativeLayout unified;

    private AdUnifiedMediumLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView adAppIcon, @NonNull TextView adBody,
            @NonNull AppCompatButton adCallToAction,
            @NonNull CircularRevealLinearLayout adContainer, @NonNull TextView adHeadline,
            @NonNull RatingBar adStars, @NonNull CardView cardIcon,
            @NonNull ConstraintLayout middle, @NonNull ShimmerFrameLayout shimmerLay,
            @NonNull TextView textView2, @NonNull RelativeLayout unified) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adContainer = adContainer;
        this.adHeadline = adHeadline;
        this.adStars = adStars;
        this.cardIcon = cardIcon;
        this.middle = middle;
        this.shimmerLay = shimmerLay;
        this.textView2 = textView2;
        this.unified = unified;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a detached inflate with a null parent, which leaves the caller to add
     * getRoot() to a hierarchy.
     */
    @NonNull
    public static AdUnifiedMediumLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdUnifiedMediumLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for building layout params and is told not to attach.
        // Attaching happens below, so a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.ad_unified_medium_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdUnifiedMediumLoadingBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so on a break it holds the first missing child's
        // id. For example, if ad_app_icon through ad_stars are found but cardIcon is absent, id is
        // R.id.cardIcon and no lookups after it run.
        missingId: {
            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_container;
            CircularRevealLinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            id = R.id.cardIcon;
            CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.middle;
            ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.shimmerLay;
            ShimmerFrameLayout shimmerLay = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLay == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // This cast happens only after all ten children are found. A root that is not a
            // RelativeLayout and also lacks a child therefore reports the missing child first;
            // otherwise this cast throws ClassCastException.
            RelativeLayout unified = (RelativeLayout) rootView;

            return new AdUnifiedMediumLoadingBinding((RelativeLayout) rootView, adAppIcon, adBody,
                    adCallToAction, adContainer, adHeadline, adStars, cardIcon, middle, shimmerLay,
                    textView2, unified);
        }
        // Only reached through a break; the message appends the full resource name of the stored
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
