/*
 * Gives typed access to the period-selection screen's views. Inflate creates the layout's view
 * tree, and bind looks up the back button, the cycle selector and the current-cycle label. When
 * all three are found, bind wraps them with the FrameLayout root. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.xsgjbanjilugzijilu.R;

/**
 * Fields are final and are assigned only by the private constructor, so callers obtain instances
 * through inflate or bind.
 */
public final class FragmentPeriodSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnSelectCycle;

  @NonNull
  public final TextView tvCurrentCycle;

  private FragmentPeriodSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnSelectCycle, @NonNull TextView tvCurrentCycle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSelectCycle = btnSelectCycle;
    this.tvCurrentCycle = tvCurrentCycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeriodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeriodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that adding it stays under this method's control. When
    // attachToParent is true, addView puts it into parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_period_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeriodSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The three lookups run in declaration order. A null result breaks out with id naming that
    // view; for instance, a missing btnSelectCycle stops the search before tvCurrentCycle is
    // checked.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSelectCycle;
      LinearLayout btnSelectCycle = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCycle == null) {
        break missingId;
      }

      id = R.id.tvCurrentCycle;
      TextView tvCurrentCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCycle == null) {
        break missingId;
      }

      // Building the holder needs the root to be a FrameLayout, and the cast fails with
      // ClassCastException otherwise.
      return new FragmentPeriodSelectBinding((FrameLayout) rootView, btnBack, btnSelectCycle,
          tvCurrentCycle);
    }
    // Only the break path reaches this point. The captured id is turned into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
