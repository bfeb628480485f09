/*
 * View binding for the onboarding layout. bind resolves six child views by id in declaration order
 * and throws on the first one missing, naming it; otherwise it returns a binding whose final
 * fields hold every view. Both inflate overloads build the layout and then always go through bind.
 */
package com.sample.alarmio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.sample.alarmio.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adNative;

  @NonNull
  public final MaterialButton buttonNext;

  /**
   * Typed as a plain View, so any widget type under this id binds without a cast.
   */
  @NonNull
  public final View isTermsAgree;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adNative,
      @NonNull MaterialButton buttonNext, @NonNull View isTermsAgree,
      @NonNull TabLayout tabIndicator, @NonNull TextView textBody, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adNative = adNative;
    this.buttonNext = buttonNext;
    this.isTermsAgree = isTermsAgree;
    this.tabIndicator = tabIndicator;
    this.textBody = textBody;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets parent supply layout params; the root is added below only
    // when asked.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported when several views are missing:
    // ad_native is checked first and view_pager last.
    missingId: {
      id = R.id.ad_native;
      FrameLayout adNative = ViewBindings.findChildViewById(rootView, id);
      if (adNative == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.is_terms_agree;
      View isTermsAgree = ViewBindings.findChildViewById(rootView, id);
      if (isTermsAgree == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.text_body;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityOnboardingBinding((LinearLayout) rootView, adNative, buttonNext,
          isTermsAgree, tabIndicator, textBody, viewPager);
    }
    // Uses the id left by the last check, e.g. the tab_indicator id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
