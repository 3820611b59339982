/*
 * Binds the report layout's nine views into final fields. inflate loads the layout and passes its
 * root to bind, which resolves the ids in order and throws a NullPointerException naming the first
 * one it cannot find. tabthird is not looked up but taken from the root itself, so it and getRoot
 * return one object, and tabthird can never be the cause of that exception.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.xsgjbanjilugzijilu.R;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnNextMonth;

  @NonNull
  public final ImageView btnPrevMonth;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView tabOvertime;

  @NonNull
  public final TextView tabSalary;

  @NonNull
  public final TextView tabShift;

  /**
   * The same object as rootView, so any change made through it changes the whole layout's root.
   */
  @NonNull
  public final FrameLayout tabthird;

  @NonNull
  public final TextView tvMonth;

  private FragmentReportBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnNextMonth,
      @NonNull ImageView btnPrevMonth, @NonNull FrameLayout contentContainer,
      @NonNull View tabIndicator, @NonNull TextView tabOvertime, @NonNull TextView tabSalary,
      @NonNull TextView tabShift, @NonNull FrameLayout tabthird, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.contentContainer = contentContainer;
    this.tabIndicator = tabIndicator;
    this.tabOvertime = tabOvertime;
    this.tabSalary = tabSalary;
    this.tabShift = tabShift;
    this.tabthird = tabthird;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, comes back for bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight id lookups below can break out to the throw. tabthird has no null check
    // because it is the root itself.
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

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabOvertime;
      TextView tabOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tabOvertime == null) {
        break missingId;
      }

      id = R.id.tabSalary;
      TextView tabSalary = ViewBindings.findChildViewById(rootView, id);
      if (tabSalary == null) {
        break missingId;
      }

      id = R.id.tabShift;
      TextView tabShift = ViewBindings.findChildViewById(rootView, id);
      if (tabShift == null) {
        break missingId;
      }

      // The layout's root itself carries the tabthird id
      FrameLayout tabthird = (FrameLayout) rootView;

      // tabthird was already cast above, before this lookup. A root that is not a FrameLayout
      // therefore raises a ClassCastException there, ahead of any missing-id error for tvMonth.
      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // rootView is in effect passed twice: once as the root and once as tabthird.
      return new FragmentReportBinding((FrameLayout) rootView, btnNextMonth, btnPrevMonth,
          contentContainer, tabIndicator, tabOvertime, tabSalary, tabShift, tabthird, tvMonth);
    }
    // id still holds the id of the failed lookup, for example R.id.tvMonth if only that view is
    // absent. getResourceName renders it as readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
