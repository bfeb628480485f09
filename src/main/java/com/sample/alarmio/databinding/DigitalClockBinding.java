/*
 * Binds the digital_clock layout. inflate builds the view tree, and bind looks up each required
 * child by id and wraps them all in one immutable holder. Children are checked in field order, and
 * a missing one stops binding with a NullPointerException naming the first absent id.
 */
package com.sample.alarmio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sample.alarmio.R;

public final class DigitalClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextClock textClock2;

  private DigitalClockBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityName,
      @NonNull LinearLayout container, @NonNull RelativeLayout frameLayout,
      @NonNull TextClock textClock, @NonNull TextClock textClock2) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.container = container;
    this.frameLayout = frameLayout;
    this.textClock = textClock;
    this.textClock2 = textClock2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // still returning the layout root itself; addView below does any attaching.
    View root = inflater.inflate(R.layout.digital_clock, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalClockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so after a break id holds the view that was missing. For example,
    // a layout without textClock2 passes the first three checks and reports textClock2.
    missingId: {
      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // frameLayout is the root view itself rather than a looked-up child, so it and getRoot
      // return the same object; the cast fails if the root is not a RelativeLayout.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.textClock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.textClock2;
      TextClock textClock2 = ViewBindings.findChildViewById(rootView, id);
      if (textClock2 == null) {
        break missingId;
      }

      return new DigitalClockBinding((RelativeLayout) rootView, cityName, container, frameLayout,
          textClock, textClock2);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
