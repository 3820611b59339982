/*
 * Resolves every view that the record-edit layout must contain and keeps each one in a final
 * field, so callers reach views directly instead of looking them up by id. Both inflate overloads
 * load the layout and pass its root to bind. bind looks up all 27 ids in a fixed order and builds
 * an instance only when every one is found. The first absent id stops the search and raises a
 * NullPointerException naming that id, so an instance never holds a null view.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.xsgjbanjilugzijilu.R;

/**
 * Implements ViewBinding so generic callers can reach the root through getRoot. The constructor is
 * private, so instances come only from bind or the inflate overloads.
 */
public final class FragmentRecordEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to FrameLayout, so a layout whose root is another
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnLeaveTypeSelector;

  @NonNull
  public final ImageView btnNormalMinus;

  @NonNull
  public final ImageView btnNormalPlus;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView chipDay;

  @NonNull
  public final TextView chipEvening;

  @NonNull
  public final TextView chipMiddle;

  @NonNull
  public final TextView chipMorning;

  @NonNull
  public final TextView chipNight;

  @NonNull
  public final TextView chipRest;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final View indicatorLeave;

  @NonNull
  public final View indicatorOvertime;

  @NonNull
  public final LinearLayout layoutLeaveMode;

  @NonNull
  public final LinearLayout layoutOvertimeMode;

  /**
   * This binding sets no minimum, maximum or value on any of the four NumberPicker fields; a
   * caller first sees whatever the layout declares.
   */
  @NonNull
  public final NumberPicker pickerLeaveHours;

  @NonNull
  public final NumberPicker pickerLeaveMinutes;

  @NonNull
  public final NumberPicker pickerOvertimeHours;

  @NonNull
  public final NumberPicker pickerOvertimeMinutes;

  @NonNull
  public final LinearLayout tabLeave;

  @NonNull
  public final LinearLayout tabOvertime;

  @NonNull
  public final TextView tvLeaveTypeCurrent;

  @NonNull
  public final TextView tvNormalHours;

  @NonNull
  public final TextView tvTabLeave;

  @NonNull
  public final TextView tvTabOvertime;

  /**
   * Only stores views that bind has already resolved and null-checked. It checks nothing itself.
   */
  private FragmentRecordEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnCancel, @NonNull LinearLayout btnLeaveTypeSelector,
      @NonNull ImageView btnNormalMinus, @NonNull ImageView btnNormalPlus,
      @NonNull TextView btnSave, @NonNull TextView chipDay, @NonNull TextView chipEvening,
      @NonNull TextView chipMiddle, @NonNull TextView chipMorning, @NonNull TextView chipNight,
      @NonNull TextView chipRest, @NonNull EditText etNotes, @NonNull View indicatorLeave,
      @NonNull View indicatorOvertime, @NonNull LinearLayout layoutLeaveMode,
      @NonNull LinearLayout layoutOvertimeMode, @NonNull NumberPicker pickerLeaveHours,
      @NonNull NumberPicker pickerLeaveMinutes, @NonNull NumberPicker pickerOvertimeHours,
      @NonNull NumberPicker pickerOvertimeMinutes, @NonNull LinearLayout tabLeave,
      @NonNull LinearLayout tabOvertime, @NonNull TextView tvLeaveTypeCurrent,
      @NonNull TextView tvNormalHours, @NonNull TextView tvTabLeave, @NonNull TextView tvTabOvertime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnLeaveTypeSelector = btnLeaveTypeSelector;
    this.btnNormalMinus = btnNormalMinus;
    this.btnNormalPlus = btnNormalPlus;
    this.btnSave = btnSave;
    this.chipDay = chipDay;
    this.chipEvening = chipEvening;
    this.chipMiddle = chipMiddle;
    this.chipMorning = chipMorning;
    this.chipNight = chipNight;
    this.chipRest = chipRest;
    this.etNotes = etNotes;
    this.indicatorLeave = indicatorLeave;
    this.indicatorOvertime = indicatorOvertime;
    this.layoutLeaveMode = layoutLeaveMode;
    this.layoutOvertimeMode = layoutOvertimeMode;
    this.pickerLeaveHours = pickerLeaveHours;
    this.pickerLeaveMinutes = pickerLeaveMinutes;
    this.pickerOvertimeHours = pickerOvertimeHours;
    this.pickerOvertimeMinutes = pickerOvertimeMinutes;
    this.tabLeave = tabLeave;
    this.tabOvertime = tabOvertime;
    this.tvLeaveTypeCurrent = tvLeaveTypeCurrent;
    this.tvNormalHours = tvNormalHours;
    this.tvTabLeave = tvTabLeave;
    this.tvTabOvertime = tvTabOvertime;
  }

  /**
   * Returns the same FrameLayout that bind received, which is the view to attach or display.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params derived from a parent.
   */
  @NonNull
  public static FragmentRecordEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called directly.
   */
  @NonNull
  public static FragmentRecordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // params, but the call returns the layout's own root rather than the parent, which is what
    // bind needs. The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.fragment_record_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate. The view must be a FrameLayout
   * whose descendants include every required id.
   */
  @NonNull
  public static FragmentRecordEditBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // A labelled block used as a jump target. Any break leaves it and falls through to the throw
    // below, while the success path returns from inside it.
    missingId: {
      // Lookups run in alphabetical order of field name. If btnSave and etNotes were both missing,
      // the message would name btnSave, because it is checked first and the search stops there.
      id = R.id.btnBack;
      // ViewBindings.findChildViewById searches below rootView and returns null when the id is not
      // found. Each check below turns that null into a break.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLeaveTypeSelector;
      LinearLayout btnLeaveTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveTypeSelector == null) {
        break missingId;
      }

      id = R.id.btnNormalMinus;
      ImageView btnNormalMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalMinus == null) {
        break missingId;
      }

      id = R.id.btnNormalPlus;
      ImageView btnNormalPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalPlus == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chipDay;
      TextView chipDay = ViewBindings.findChildViewById(rootView, id);
      if (chipDay == null) {
        break missingId;
      }

      id = R.id.chipEvening;
      TextView chipEvening = ViewBindings.findChildViewById(rootView, id);
      if (chipEvening == null) {
        break missingId;
      }

      id = R.id.chipMiddle;
      TextView chipMiddle = ViewBindings.findChildViewById(rootView, id);
      if (chipMiddle == null) {
        break missingId;
      }

      id = R.id.chipMorning;
      TextView chipMorning = ViewBindings.findChildViewById(rootView, id);
      if (chipMorning == null) {
        break missingId;
      }

      id = R.id.chipNight;
      TextView chipNight = ViewBindings.findChildViewById(rootView, id);
      if (chipNight == null) {
        break missingId;
      }

      id = R.id.chipRest;
      TextView chipRest = ViewBindings.findChildViewById(rootView, id);
      if (chipRest == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      // indicatorLeave and indicatorOvertime are looked up as plain View, so a widget of any type
      // with these ids satisfies them.
      id = R.id.indicatorLeave;
      View indicatorLeave = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLeave == null) {
        break missingId;
      }

      id = R.id.indicatorOvertime;
      View indicatorOvertime = ViewBindings.findChildViewById(rootView, id);
      if (indicatorOvertime == null) {
        break missingId;
      }

      id = R.id.layoutLeaveMode;
      LinearLayout layoutLeaveMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveMode == null) {
        break missingId;
      }

      id = R.id.layoutOvertimeMode;
      LinearLayout layoutOvertimeMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutOvertimeMode == null) {
        break missingId;
      }

      id = R.id.pickerLeaveHours;
      NumberPicker pickerLeaveHours = ViewBindings.findChildViewById(rootView, id);
      if (pickerLeaveHours == null) {
        break missingId;
      }

      id = R.id.pickerLeaveMinutes;
      NumberPicker pickerLeaveMinutes = ViewBindings.findChildViewById(rootView, id);
      if (pickerLeaveMinutes == null) {
        break missingId;
      }

      id = R.id.pickerOvertimeHours;
      NumberPicker pickerOvertimeHours = ViewBindings.findChildViewById(rootView, id);
      if (pickerOvertimeHours == null) {
        break missingId;
      }

      id = R.id.pickerOvertimeMinutes;
      NumberPicker pickerOvertimeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (pickerOvertimeMinutes == null) {
        break missingId;
      }

      id = R.id.tabLeave;
      LinearLayout tabLeave = ViewBindings.findChildViewById(rootView, id);
      if (tabLeave == null) {
        break missingId;
      }

      id = R.id.tabOvertime;
      LinearLayout tabOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tabOvertime == null) {
        break missingId;
      }

      id = R.id.tvLeaveTypeCurrent;
      TextView tvLeaveTypeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTypeCurrent == null) {
        break missingId;
      }

      id = R.id.tvNormalHours;
      TextView tvNormalHours = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalHours == null) {
        break missingId;
      }

      id = R.id.tvTabLeave;
      TextView tvTabLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLeave == null) {
        break missingId;
      }

      id = R.id.tvTabOvertime;
      TextView tvTabOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tvTabOvertime == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The FrameLayout cast can still throw a
      // ClassCastException if the root is another layout class.
      return new FragmentRecordEditBinding((FrameLayout) rootView, btnBack, btnCancel,
          btnLeaveTypeSelector, btnNormalMinus, btnNormalPlus, btnSave, chipDay, chipEvening,
          chipMiddle, chipMorning, chipNight, chipRest, etNotes, indicatorLeave, indicatorOvertime,
          layoutLeaveMode, layoutOvertimeMode, pickerLeaveHours, pickerLeaveMinutes,
          pickerOvertimeHours, pickerOvertimeMinutes, tabLeave, tabOvertime, tvLeaveTypeCurrent,
          tvNormalHours, tvTabLeave, tvTabOvertime);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
