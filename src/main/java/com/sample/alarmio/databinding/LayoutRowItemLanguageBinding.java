/*
 * Binds layout_row_item_language, a ConstraintLayout row holding a selection marker image, a
 * shapeable image and a language label. inflate builds the tree, bind finds the three children,
 * and the holder exposes them. Lookups run in field order, and the first missing child aborts
 * binding with a NullPointerException.
 */
package com.sample.alarmio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.sample.alarmio.R;

public final class LayoutRowItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subtype in the layout binds here.
   */
  @NonNull
  public final ImageView buttonSelected;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialTextView textLanguage;

  private LayoutRowItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonSelected, @NonNull ShapeableImageView imageView,
      @NonNull MaterialTextView textLanguage) {
    this.rootView = rootView;
    this.buttonSelected = buttonSelected;
    this.imageView = imageView;
    this.textLanguage = textLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the row the parent's layout params yet returns the
    // row itself; attaching is left to addView.
    View root = inflater.inflate(R.layout.layout_row_item_language, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowItemLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // After a break, id holds the first missing view; a row lacking only text_language, for
    // example, passes two checks and reports text_language.
    missingId: {
      id = R.id.button_selected;
      ImageView buttonSelected = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelected == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_language;
      MaterialTextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      // The cast assumes the row root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new LayoutRowItemLanguageBinding((ConstraintLayout) rootView, buttonSelected,
          imageView, textLanguage);
    }
    // getResourceName gives the full resource name for the message and throws if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
