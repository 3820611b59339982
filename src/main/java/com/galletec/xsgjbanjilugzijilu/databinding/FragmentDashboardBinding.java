/*
 * Binds the fragment_dashboard layout, whose root is a FrameLayout, to twelve typed fields
 * covering the calendar strip, date scroller, income card, record list, empty state and month
 * totals. inflate builds the view tree and passes its root to bind. bind looks up each child by id
 * in a fixed order and either builds the binding or throws, naming the first missing id. Callers
 * that already hold an inflated root can call bind directly. In both paths every public field
 * refers to a view within that root's tree, with tabone being the root itself.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.xsgjbanjilugzijilu.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCalendarIcon;

  @NonNull
  public final TextView btnViewDetail;

  @NonNull
  public final LinearLayout calendarStrip;

  @NonNull
  public final HorizontalScrollView dateScrollView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView fabAdd;

  @NonNull
  public final FrameLayout incomeCard;

  @NonNull
  public final LinearLayout recordListContainer;

  /**
   * Holds the same object as the root rather than a child, so it needs no lookup and can never be
   * the missing view.
   */
  @NonNull
  public final FrameLayout tabone;

  @NonNull
  public final TextView tvMonthDays;

  @NonNull
  public final TextView tvMonthHours;

  @NonNull
  public final TextView tvTotalIncome;

  private FragmentDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCalendarIcon, @NonNull TextView btnViewDetail,
      @NonNull LinearLayout calendarStrip, @NonNull HorizontalScrollView dateScrollView,
      @NonNull LinearLayout emptyState, @NonNull TextView fabAdd, @NonNull FrameLayout incomeCard,
      @NonNull LinearLayout recordListContainer, @NonNull FrameLayout tabone,
      @NonNull TextView tvMonthDays, @NonNull TextView tvMonthHours,
      @NonNull TextView tvTotalIncome) {
    this.rootView = rootView;
    this.btnCalendarIcon = btnCalendarIcon;
    this.btnViewDetail = btnViewDetail;
    this.calendarStrip = calendarStrip;
    this.dateScrollView = dateScrollView;
    this.emptyState = emptyState;
    this.fabAdd = fabAdd;
    this.incomeCard = incomeCard;
    this.recordListContainer = recordListContainer;
    this.tabone = tabone;
    this.tvMonthDays = tvMonthDays;
    this.tvMonthHours = tvMonthHours;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to the constructor, which is the same instance exposed as
    // tabone.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root. Attachment is
    // done separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out with that id.
    int id;
    missingId: {
      id = R.id.btnCalendarIcon;
      // findChildViewById infers its return type from the variable. A view with this id but of
      // another class therefore fails here with ClassCastException rather than returning null.
      ImageView btnCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarIcon == null) {
        break missingId;
      }

      id = R.id.btnViewDetail;
      TextView btnViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetail == null) {
        break missingId;
      }

      id = R.id.calendarStrip;
      LinearLayout calendarStrip = ViewBindings.findChildViewById(rootView, id);
      if (calendarStrip == null) {
        break missingId;
      }

      id = R.id.dateScrollView;
      HorizontalScrollView dateScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dateScrollView == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      TextView fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.incomeCard;
      FrameLayout incomeCard = ViewBindings.findChildViewById(rootView, id);
      if (incomeCard == null) {
        break missingId;
      }

      id = R.id.recordListContainer;
      LinearLayout recordListContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordListContainer == null) {
        break missingId;
      }

      // Taken straight from rootView with no lookup. id still holds the recordListContainer id at
      // this point, but the next step overwrites it before any later break could report it.
      FrameLayout tabone = (FrameLayout) rootView;

      id = R.id.tvMonthDays;
      TextView tvMonthDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDays == null) {
        break missingId;
      }

      id = R.id.tvMonthHours;
      TextView tvMonthHours = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthHours == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // The root cast is repeated here. A non-FrameLayout root would already have failed at the
      // tabone cast above, before the last three lookups ran.
      return new FragmentDashboardBinding((FrameLayout) rootView, btnCalendarIcon, btnViewDetail,
          calendarStrip, dateScrollView, emptyState, fabAdd, incomeCard, recordListContainer, tabone,
          tvMonthDays, tvMonthHours, tvTotalIncome);
    }
    // Only the first gap in lookup order is reported: if both dateScrollView and tvTotalIncome are
    // absent, the message names dateScrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
