/*
 * Binds the shift-report layout's eight TextViews, a Days and an Hours field for each of four
 * categories, under a FrameLayout root. inflate loads the layout and passes the root to bind. bind
 * checks the ids in a fixed order and builds the instance only when all eight exist; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.xsgjbanjilugzijilu.R;

public final class FragmentShiftReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields come in Days/Hours pairs per category. The binding holds no values, so callers set the
   * text.
   */
  @NonNull
  public final TextView tvCompensatoryDays;

  @NonNull
  public final TextView tvCompensatoryHours;

  @NonNull
  public final TextView tvPersonalDays;

  @NonNull
  public final TextView tvPersonalHours;

  @NonNull
  public final TextView tvSickDays;

  @NonNull
  public final TextView tvSickHours;

  @NonNull
  public final TextView tvVacationDays;

  @NonNull
  public final TextView tvVacationHours;

  /**
   * Private and unchecked: every argument has already passed a null check in bind.
   */
  private FragmentShiftReportBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCompensatoryDays, @NonNull TextView tvCompensatoryHours,
      @NonNull TextView tvPersonalDays, @NonNull TextView tvPersonalHours,
      @NonNull TextView tvSickDays, @NonNull TextView tvSickHours, @NonNull TextView tvVacationDays,
      @NonNull TextView tvVacationHours) {
    this.rootView = rootView;
    this.tvCompensatoryDays = tvCompensatoryDays;
    this.tvCompensatoryHours = tvCompensatoryHours;
    this.tvPersonalDays = tvPersonalDays;
    this.tvPersonalHours = tvPersonalHours;
    this.tvSickDays = tvSickDays;
    this.tvSickHours = tvSickHours;
    this.tvVacationDays = tvVacationDays;
    this.tvVacationHours = tvVacationHours;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root to bind. The separate addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shift_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is Compensatory, Personal, Sick, Vacation, with days before hours. If tvSickDays
      // and tvPersonalHours are both missing, the error names tvPersonalHours, which is checked
      // fourth, ahead of tvSickDays, checked fifth.
      id = R.id.tvCompensatoryDays;
      TextView tvCompensatoryDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensatoryDays == null) {
        break missingId;
      }

      id = R.id.tvCompensatoryHours;
      TextView tvCompensatoryHours = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensatoryHours == null) {
        break missingId;
      }

      id = R.id.tvPersonalDays;
      TextView tvPersonalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDays == null) {
        break missingId;
      }

      id = R.id.tvPersonalHours;
      TextView tvPersonalHours = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalHours == null) {
        break missingId;
      }

      id = R.id.tvSickDays;
      TextView tvSickDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSickDays == null) {
        break missingId;
      }

      id = R.id.tvSickHours;
      TextView tvSickHours = ViewBindings.findChildViewById(rootView, id);
      if (tvSickHours == null) {
        break missingId;
      }

      id = R.id.tvVacationDays;
      TextView tvVacationDays = ViewBindings.findChildViewById(rootView, id);
      if (tvVacationDays == null) {
        break missingId;
      }

      id = R.id.tvVacationHours;
      TextView tvVacationHours = ViewBindings.findChildViewById(rootView, id);
      if (tvVacationHours == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all lookups succeed. A root of the wrong type
      // that also lacks an id therefore reports the missing id first.
      return new FragmentShiftReportBinding((FrameLayout) rootView, tvCompensatoryDays,
          tvCompensatoryHours, tvPersonalDays, tvPersonalHours, tvSickDays, tvSickHours,
          tvVacationDays, tvVacationHours);
    }
    // Builds the message from the id left by the failed lookup, then throws, so no instance with a
    // null field ever exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
