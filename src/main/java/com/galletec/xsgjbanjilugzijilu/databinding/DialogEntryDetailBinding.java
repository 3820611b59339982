/*
 * Binds dialog_entry_detail: a LinearLayout root holding btnClose (an ImageView), btnDelete and
 * btnEdit (LinearLayouts) and six TextViews for the record's date, hours, hourly rate, income,
 * shift label and shift tag. inflate always goes through bind, which checks the nine ids in
 * declaration order and stops at the first missing one. If any id is dropped or renamed in the
 * layout, every inflate throws instead of returning a partly filled binding.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.xsgjbanjilugzijilu.R;

public final class DialogEntryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as LinearLayout, so the layout must declare this view as a LinearLayout or a subclass.
   * Otherwise the generic assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final TextView tvHourlyRate;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordHours;

  @NonNull
  public final TextView tvRecordIncome;

  @NonNull
  public final TextView tvShiftLabel;

  @NonNull
  public final TextView tvShiftTag;

  /**
   * Private: only bind creates instances, and only after all nine lookups have returned non-null
   * views.
   */
  private DialogEntryDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnEdit,
      @NonNull TextView tvHourlyRate, @NonNull TextView tvRecordDate,
      @NonNull TextView tvRecordHours, @NonNull TextView tvRecordIncome,
      @NonNull TextView tvShiftLabel, @NonNull TextView tvShiftTag) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.tvHourlyRate = tvHourlyRate;
    this.tvRecordDate = tvRecordDate;
    this.tvRecordHours = tvRecordHours;
    this.tvRecordIncome = tvRecordIncome;
    this.tvShiftLabel = tvShiftLabel;
    this.tvShiftTag = tvShiftTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEntryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEntryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params are resolved against it, but false keeps the
    // inflater from attaching. Attaching happens explicitly just below, so the returned root stays
    // the dialog view.
    View root = inflater.inflate(R.layout.dialog_entry_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEntryDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after any break it holds the first missing id. For example,
    // a layout without tvRecordIncome leaves id as R.id.tvRecordIncome, even though the earlier
    // six views were found.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tvHourlyRate;
      TextView tvHourlyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyRate == null) {
        break missingId;
      }

      id = R.id.tvRecordDate;
      TextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tvRecordHours;
      TextView tvRecordHours = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordHours == null) {
        break missingId;
      }

      id = R.id.tvRecordIncome;
      TextView tvRecordIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordIncome == null) {
        break missingId;
      }

      id = R.id.tvShiftLabel;
      TextView tvShiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftLabel == null) {
        break missingId;
      }

      id = R.id.tvShiftTag;
      TextView tvShiftTag = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTag == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogEntryDetailBinding((LinearLayout) rootView, btnClose, btnDelete, btnEdit,
          tvHourlyRate, tvRecordDate, tvRecordHours, tvRecordIncome, tvShiftLabel, tvShiftTag);
    }
    // Resolves the id to its resource name so the NullPointerException says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
