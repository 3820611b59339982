/*
 * Holds typed references to the item_record_row layout: a LinearLayout root with one ImageView and
 * six TextViews. Both inflate overloads end in bind on the inflated root. bind fetches all seven
 * children by id and passes them to the private constructor. If any child is absent, it throws a
 * NullPointerException naming the first id that failed, and no binding is created.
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

public final class ItemRecordRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvWeekday;

  private ItemRecordRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMore,
      @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull TextView tvIncome,
      @NonNull TextView tvNotes, @NonNull TextView tvRate, @NonNull TextView tvWeekday) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvIncome = tvIncome;
    this.tvNotes = tvNotes;
    this.tvRate = tvRate;
    this.tvWeekday = tvWeekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root lacks container layout params until the caller adds getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false returns the inflated LinearLayout root that bind needs. When attachToParent is
    // true, the root is added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_record_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordRowBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, in the order btnMore, tvDate, tvDuration, tvIncome,
    // tvNotes, tvRate, tvWeekday. On a break the value names the earliest missing child. For
    // example, if tvNotes is absent, tvRate and tvWeekday are never looked up.
    int id;
    missingId: {
      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvWeekday;
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ItemRecordRowBinding((LinearLayout) rootView, btnMore, tvDate, tvDuration,
          tvIncome, tvNotes, tvRate, tvWeekday);
    }
    // Maps the failing id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
