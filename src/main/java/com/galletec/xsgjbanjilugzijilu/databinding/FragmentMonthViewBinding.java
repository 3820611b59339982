/*
 * Gives typed access to the month screen's views. Inflate builds the view tree from its layout and
 * passes the root to bind. Bind looks up each required child by id and builds the holder, or
 * throws naming the first id it cannot find. The root FrameLayout is returned by getRoot and is
 * also stored as tabtwo, so both refer to the same object.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.xsgjbanjilugzijilu.R;

/**
 * Instances come only from bind, so every public field is set once and is non-null while the
 * binding is used.
 */
public final class FragmentMonthViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnNextMonth;

  @NonNull
  public final ImageView btnPrevMonth;

  @NonNull
  public final GridLayout calendarGrid;

  @NonNull
  public final LinearLayout recordListContainer;

  @NonNull
  public final FrameLayout tabtwo;

  @NonNull
  public final TextView tvMonth;

  private FragmentMonthViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnNextMonth,
      @NonNull ImageView btnPrevMonth, @NonNull GridLayout calendarGrid,
      @NonNull LinearLayout recordListContainer, @NonNull FrameLayout tabtwo,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.calendarGrid = calendarGrid;
    this.recordListContainer = recordListContainer;
    this.tabtwo = tabtwo;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so the parent can supply layout params, but it is
    // never attached here; addView runs only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_month_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out with id still holding that view's
    // id. For example, if calendarGrid is absent, only calendarGrid is reported, even when tvMonth
    // is also missing.
    missingId: {
      id = R.id.btnNextMonth;
      ImageView btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btnPrevMonth;
      ImageView btnPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.calendarGrid;
      GridLayout calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.recordListContainer;
      LinearLayout recordListContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordListContainer == null) {
        break missingId;
      }

      // No lookup is done here because tabtwo is the root itself. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout tabtwo = (FrameLayout) rootView;

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new FragmentMonthViewBinding((FrameLayout) rootView, btnNextMonth, btnPrevMonth,
          calendarGrid, recordListContainer, tabtwo, tvMonth);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
