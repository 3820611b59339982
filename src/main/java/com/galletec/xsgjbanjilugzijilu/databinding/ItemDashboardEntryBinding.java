/*
 * Holds typed references to the item_dashboard_entry layout: a LinearLayout root and six
 * TextViews. inflate builds the view tree from the layout and passes its root to bind. bind
 * fetches each TextView by id, and either constructs the binding with all six or throws with the
 * name of the first one missing. The fields are final, so each binding stays fixed to the one tree
 * it was bound to.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.xsgjbanjilugzijilu.R;

public final class ItemDashboardEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvRecordRate;

  @NonNull
  public final TextView tvRecordType;

  private ItemDashboardEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateInfo,
      @NonNull TextView tvDay, @NonNull TextView tvHours, @NonNull TextView tvIncome,
      @NonNull TextView tvRecordRate, @NonNull TextView tvRecordType) {
    this.rootView = rootView;
    this.tvDateInfo = tvDateInfo;
    this.tvDay = tvDay;
    this.tvHours = tvHours;
    this.tvIncome = tvIncome;
    this.tvRecordRate = tvRecordRate;
    this.tvRecordType = tvRecordType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root itself rather than the parent. A true
    // attachToParent then adds the root explicitly, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dashboard_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardEntryBinding bind(@NonNull View rootView) {
    // Updated ahead of each lookup, in the order tvDateInfo, tvDay, tvHours, tvIncome,
    // tvRecordRate, tvRecordType. A break leaves it on the first id that returned null; for
    // example, a missing tvHours stops the search before tvIncome is looked up.
    int id;
    missingId: {
      id = R.id.tvDateInfo;
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvRecordRate;
      TextView tvRecordRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordRate == null) {
        break missingId;
      }

      id = R.id.tvRecordType;
      TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemDashboardEntryBinding((LinearLayout) rootView, tvDateInfo, tvDay, tvHours,
          tvIncome, tvRecordRate, tvRecordType);
    }
    // The numeric id is converted to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
