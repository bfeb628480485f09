/*
 * View binding for the language screen's layout. inflate builds the layout, and bind looks up the
 * ad container, the go button and the list by id, throwing as soon as one is absent. The fields
 * are set once in the private constructor, so a binding always holds all three views.
 */
package com.sample.alarmio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sample.alarmio.R;

public final class ActivityAppLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adNative;

  @NonNull
  public final MaterialButton buttonGo;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAppLanguageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adNative,
      @NonNull MaterialButton buttonGo, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adNative = adNative;
    this.buttonGo = buttonGo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the root still gets layout params from parent; adding
    // it is left to the step below.
    View root = inflater.inflate(R.layout.activity_app_language, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_native;
      FrameLayout adNative = ViewBindings.findChildViewById(rootView, id);
      if (adNative == null) {
        break missingId;
      }

      id = R.id.button_go;
      MaterialButton buttonGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAppLanguageBinding((LinearLayout) rootView, adNative, buttonGo,
          recyclerView);
    }
    // getResourceName gives the full name of the missing id, such as
    // com.sample.alarmio:id/button_go, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
