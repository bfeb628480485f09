/*
 * Wraps the views of the ad_unified_banner_loading layout so callers reach each child through a
 * typed final field instead of repeated lookups. Both inflate overloads end in bind, which
 * resolves every required child by id. The private constructor only stores what bind found, so an
 * instance exists only when all children are present. The root must be a RelativeLayout; it is
 * kept as rootView and also exposed as adContainerBanner. A missing child ends binding with a
 * NullPointerException naming that child's resource.
 */
package coder.apps.space.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import coder.apps.space.library.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class AdUnifiedBannerLoadingBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the same object as adContainerBanner, since bind uses the cast
     * root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView adAttribute;

    @NonNull
    public final RelativeLayout adContainerBanner;

    @NonNull
    public final TextView adDescription;

    @NonNull
    public final ImageView adIcon;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final LinearLayout adView;

    @NonNull
    public final AppCompatButton callToAction;

    @NonNull
    public final ShimmerFrameLayout shimmerLay;

    private AdUnifiedBannerLoadingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView adAttribute,
            @NonNull RelativeLayout adContainerBanner, @NonNull TextView adDescription,
            @NonNull ImageView adIcon, @NonNull TextView adTitle, @NonNull LinearLayout adView,
            @NonNull AppCompatButton callToAction, @NonNull ShimmerFrameLayout shimmerLay) {
        this.rootView = rootView;
        this.adAttribute = adAttribute;
        this.adContainerBanner = adContainerBanner;
        this.adDescription = adDescription;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.adView = adView;
        this.callToAction = callToAction;
        this.shimmerLay = shimmerLay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params derived from a
     * parent.
     */
    @NonNull
    public static AdUnifiedBannerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdUnifiedBannerLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params of the parent's type,
        // and attach is always false. The view is added below when attachToParent is true, so that
        // case needs a non-null parent.
        View root = inflater.inflate(R.layout.ad_unified_banner_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdUnifiedBannerLoadingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so breaking out of this block leaves id naming
        // the first child that was not found. For example, if adAttribute and adDescription are
        // present but adIcon is absent, the adIcon check breaks, the message names adIcon, and the
        // later lookups never run.
        missingId: {
            id = R.id.adAttribute;
            AppCompatTextView adAttribute = ViewBindings.findChildViewById(rootView, id);
            if (adAttribute == null) {
                break missingId;
            }

            // The root itself serves as adContainerBanner. This cast throws ClassCastException if
            // the root is not a RelativeLayout, and it runs before the remaining children are
            // checked.
            RelativeLayout adContainerBanner = (RelativeLayout) rootView;

            id = R.id.adDescription;
            TextView adDescription = ViewBindings.findChildViewById(rootView, id);
            if (adDescription == null) {
                break missingId;
            }

            id = R.id.adIcon;
            ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.adTitle;
            TextView adTitle = ViewBindings.findChildViewById(rootView, id);
            if (adTitle == null) {
                break missingId;
            }

            id = R.id.ad_view;
            LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.callToAction;
            AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
            if (callToAction == null) {
                break missingId;
            }

            id = R.id.shimmerLay;
            ShimmerFrameLayout shimmerLay = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLay == null) {
                break missingId;
            }

            return new AdUnifiedBannerLoadingBinding((RelativeLayout) rootView, adAttribute,
                    adContainerBanner, adDescription, adIcon, adTitle, adView, callToAction,
                    shimmerLay);
        }
        // Reached only by a break; getResourceName turns the stored id into its full resource name
        // for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
