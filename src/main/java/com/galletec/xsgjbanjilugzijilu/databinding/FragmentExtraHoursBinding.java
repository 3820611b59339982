/*
 * Binds the fragment_extra_hours layout to public final fields: a FrameLayout root holding a chart
 * container and seven TextViews for overtime figures. inflate produces the root and always routes
 * through bind, so both entry points share one lookup sequence that either yields a complete
 * binding or throws. Nothing here writes to the views; callers read the fields and fill them after
 * binding.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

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

import com.galletec.xsgjbanjilugzijilu.R;

public final class FragmentExtraHoursBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final TextView tvOvertimeDays;

  @NonNull
  public final TextView tvOvertimeHourly;

  @NonNull
  public final TextView tvOvertimeIncome;

  @NonNull
  public final TextView tvOvertimeRate;

  @NonNull
  public final TextView tvOvertimeSalary;

  @NonNull
  public final TextView tvOvertimeTime;

  @NonNull
  public final TextView tvTotalHours;

  private FragmentExtraHoursBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chartContainer, @NonNull TextView tvOvertimeDays,
      @NonNull TextView tvOvertimeHourly, @NonNull TextView tvOvertimeIncome,
      @NonNull TextView tvOvertimeRate, @NonNull TextView tvOvertimeSalary,
      @NonNull TextView tvOvertimeTime, @NonNull TextView tvTotalHours) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.tvOvertimeDays = tvOvertimeDays;
    this.tvOvertimeHourly = tvOvertimeHourly;
    this.tvOvertimeIncome = tvOvertimeIncome;
    this.tvOvertimeRate = tvOvertimeRate;
    this.tvOvertimeSalary = tvOvertimeSalary;
    this.tvOvertimeTime = tvOvertimeTime;
    this.tvTotalHours = tvTotalHours;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtraHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtraHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root pick up the parent's layout params
    // without being added. The manual addView that follows relies on parent being non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_extra_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtraHoursBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out with that id.
    int id;
    missingId: {
      id = R.id.chartContainer;
      // The LinearLayout type comes from the variable. A view with this id of another class
      // triggers ClassCastException here instead of the missing-view path.
      LinearLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.tvOvertimeDays;
      TextView tvOvertimeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeDays == null) {
        break missingId;
      }

      id = R.id.tvOvertimeHourly;
      TextView tvOvertimeHourly = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeHourly == null) {
        break missingId;
      }

      id = R.id.tvOvertimeIncome;
      TextView tvOvertimeIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeIncome == null) {
        break missingId;
      }

      id = R.id.tvOvertimeRate;
      TextView tvOvertimeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeRate == null) {
        break missingId;
      }

      id = R.id.tvOvertimeSalary;
      TextView tvOvertimeSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeSalary == null) {
        break missingId;
      }

      id = R.id.tvOvertimeTime;
      TextView tvOvertimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeTime == null) {
        break missingId;
      }

      id = R.id.tvTotalHours;
      TextView tvTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHours == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root. A root of another type passes every child lookup and
      // then fails here with ClassCastException.
      return new FragmentExtraHoursBinding((FrameLayout) rootView, chartContainer, tvOvertimeDays,
          tvOvertimeHourly, tvOvertimeIncome, tvOvertimeRate, tvOvertimeSalary, tvOvertimeTime,
          tvTotalHours);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing tvTotalHours yields a message ending in id/tvTotalHours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
