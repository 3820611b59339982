/*
 * Holds typed references to the fragment_wage_setup layout: a FrameLayout root with an ImageView,
 * an EditText and four TextViews. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by id and builds the binding only if all six are present; otherwise
 * it throws, naming the first id it could not find.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.xsgjbanjilugzijilu.R;

public final class FragmentWageSetupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etBaseSalary;

  @NonNull
  public final TextView tvHolidayHourly;

  @NonNull
  public final TextView tvNormalHourly;

  @NonNull
  public final TextView tvOvertimeHourly;

  @NonNull
  public final TextView tvWeekendHourly;

  private FragmentWageSetupBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull EditText etBaseSalary, @NonNull TextView tvHolidayHourly,
      @NonNull TextView tvNormalHourly, @NonNull TextView tvOvertimeHourly,
      @NonNull TextView tvWeekendHourly) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etBaseSalary = etBaseSalary;
    this.tvHolidayHourly = tvHolidayHourly;
    this.tvNormalHourly = tvNormalHourly;
    this.tvOvertimeHourly = tvOvertimeHourly;
    this.tvWeekendHourly = tvWeekendHourly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWageSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWageSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind expects.
    // parent only supplies layout params, and the explicit addView below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wage_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWageSetupBinding bind(@NonNull View rootView) {
    // Set before every lookup, so on a break it names the first absent view. The order is btnBack,
    // etBaseSalary, then the holiday, normal, overtime and weekend TextViews. If btnBack is found
    // but etBaseSalary is not, the message reports etBaseSalary.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etBaseSalary;
      EditText etBaseSalary = ViewBindings.findChildViewById(rootView, id);
      if (etBaseSalary == null) {
        break missingId;
      }

      id = R.id.tvHolidayHourly;
      TextView tvHolidayHourly = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayHourly == null) {
        break missingId;
      }

      id = R.id.tvNormalHourly;
      TextView tvNormalHourly = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalHourly == null) {
        break missingId;
      }

      id = R.id.tvOvertimeHourly;
      TextView tvOvertimeHourly = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeHourly == null) {
        break missingId;
      }

      id = R.id.tvWeekendHourly;
      TextView tvWeekendHourly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekendHourly == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new FragmentWageSetupBinding((FrameLayout) rootView, btnBack, etBaseSalary,
          tvHolidayHourly, tvNormalHourly, tvOvertimeHourly, tvWeekendHourly);
    }
    // getResourceName gives the readable resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
