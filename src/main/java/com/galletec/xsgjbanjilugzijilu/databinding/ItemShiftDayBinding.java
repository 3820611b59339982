/*
 * Holds typed references to the item_shift_day layout: a LinearLayout root with an ImageView and
 * three TextViews. inflate passes the layout's root to bind. bind finds each child by id and
 * creates the binding only if all four are present; otherwise it throws with the name of the first
 * missing id.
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

public final class ItemShiftDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final TextView tvHourlyRate;

  @NonNull
  public final TextView tvMultiplier;

  private ItemShiftDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvDayName, @NonNull TextView tvHourlyRate, @NonNull TextView tvMultiplier) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvDayName = tvDayName;
    this.tvHourlyRate = tvHourlyRate;
    this.tvMultiplier = tvMultiplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller places getRoot into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root instead of the parent. A true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_shift_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftDayBinding bind(@NonNull View rootView) {
    // Written before each lookup: ivCheck, tvDayName, tvHourlyRate, tvMultiplier. If only
    // tvMultiplier is missing, id ends as R.id.tvMultiplier and the message reports it.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvDayName;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tvHourlyRate;
      TextView tvHourlyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyRate == null) {
        break missingId;
      }

      id = R.id.tvMultiplier;
      TextView tvMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplier == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ItemShiftDayBinding((LinearLayout) rootView, ivCheck, tvDayName, tvHourlyRate,
          tvMultiplier);
    }
    // Resolves the id left by the failed lookup to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
