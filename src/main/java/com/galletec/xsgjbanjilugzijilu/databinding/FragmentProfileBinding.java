/*
 * Gives typed access to the profile screen's views. Inflate builds the layout's view tree and
 * passes its root to bind. Bind finds five clickable rows and three count labels by id and
 * packages them with the root. The root FrameLayout is kept both as rootView, returned by getRoot,
 * and as minenav, so the two always point to the same object. A missing child makes bind throw
 * with that child's resource name.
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

/**
 * Every field is final and assigned only in the private constructor, so a binding is complete once
 * returned and cannot be rewired later.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnAbout;

  @NonNull
  public final LinearLayout btnAttendanceCycle;

  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final LinearLayout btnSalarySettings;

  @NonNull
  public final LinearLayout btnWorkDaySettings;

  @NonNull
  public final FrameLayout minenav;

  @NonNull
  public final TextView tvLeaveRecordCount;

  @NonNull
  public final TextView tvOvertimeRecordCount;

  @NonNull
  public final TextView tvWorkRecordCount;

  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnAbout,
      @NonNull LinearLayout btnAttendanceCycle, @NonNull LinearLayout btnFeedback,
      @NonNull LinearLayout btnSalarySettings, @NonNull LinearLayout btnWorkDaySettings,
      @NonNull FrameLayout minenav, @NonNull TextView tvLeaveRecordCount,
      @NonNull TextView tvOvertimeRecordCount, @NonNull TextView tvWorkRecordCount) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAttendanceCycle = btnAttendanceCycle;
    this.btnFeedback = btnFeedback;
    this.btnSalarySettings = btnSalarySettings;
    this.btnWorkDaySettings = btnWorkDaySettings;
    this.minenav = minenav;
    this.tvLeaveRecordCount = tvLeaveRecordCount;
    this.tvOvertimeRecordCount = tvOvertimeRecordCount;
    this.tvWorkRecordCount = tvWorkRecordCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with parent used only for layout params. addView attaches it
    // only when attachToParent is true, and in that case a null parent would fail.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow a fixed order, and the first null breaks out while id still holds the missing
    // view's id. For example, if both btnFeedback and tvWorkRecordCount are absent, only
    // btnFeedback appears in the error because the later lookups never run.
    missingId: {
      id = R.id.btnAbout;
      LinearLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnAttendanceCycle;
      LinearLayout btnAttendanceCycle = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendanceCycle == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnSalarySettings;
      LinearLayout btnSalarySettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSalarySettings == null) {
        break missingId;
      }

      id = R.id.btnWorkDaySettings;
      LinearLayout btnWorkDaySettings = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkDaySettings == null) {
        break missingId;
      }

      // minenav needs no lookup because it is the root itself. Its cast, like the one in the
      // return below, throws ClassCastException if the root is not a FrameLayout.
      FrameLayout minenav = (FrameLayout) rootView;

      id = R.id.tvLeaveRecordCount;
      TextView tvLeaveRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveRecordCount == null) {
        break missingId;
      }

      id = R.id.tvOvertimeRecordCount;
      TextView tvOvertimeRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeRecordCount == null) {
        break missingId;
      }

      id = R.id.tvWorkRecordCount;
      TextView tvWorkRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkRecordCount == null) {
        break missingId;
      }

      // The root object is passed twice, once as rootView and once as minenav, so getRoot and
      // minenav are the same instance.
      return new FragmentProfileBinding((FrameLayout) rootView, btnAbout, btnAttendanceCycle,
          btnFeedback, btnSalarySettings, btnWorkDaySettings, minenav, tvLeaveRecordCount,
          tvOvertimeRecordCount, tvWorkRecordCount);
    }
    // This is reached only after a break. getResourceName converts the captured numeric id into
    // its resource name so that the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
