/*
 * Binds the fragment_income_report layout to seventeen typed fields. These are two add-item
 * LinearLayouts, a card, deduction and subsidy containers, a RingChartView and eleven TextViews
 * for salary labels, totals, hours and days. inflate creates a FrameLayout root from the layout
 * and passes it to bind. bind finds each child by id in a fixed order and constructs the binding
 * only when all are present. Any absence aborts with an exception naming the first missing id, so
 * a successful binding never holds a null field.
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
import com.galletec.xsgjbanjilugzijilu.ui.widget.RingChartView;

public final class FragmentIncomeReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as LinearLayout, so the view with this id must be a LinearLayout or subclass for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout btnAddDeductionItem;

  @NonNull
  public final LinearLayout btnAddSubsidyItem;

  @NonNull
  public final LinearLayout card1;

  @NonNull
  public final LinearLayout deductionContainer;

  /**
   * Uses the app's own RingChartView class. The layout must declare that class or a subclass,
   * since bind casts the found view to it.
   */
  @NonNull
  public final RingChartView donutChart;

  @NonNull
  public final LinearLayout subsidyContainer;

  @NonNull
  public final TextView tvBaseSalaryLabel;

  @NonNull
  public final TextView tvBaseSalaryValue;

  @NonNull
  public final TextView tvBasicTotal;

  @NonNull
  public final TextView tvDeductionTotal;

  @NonNull
  public final TextView tvMonthIncome;

  @NonNull
  public final TextView tvOvertimeSalaryLabel;

  @NonNull
  public final TextView tvOvertimeValue;

  @NonNull
  public final TextView tvSubsidyTotal;

  @NonNull
  public final TextView tvTotalOvertime;

  @NonNull
  public final TextView tvTotalWorkHours;

  @NonNull
  public final TextView tvWorkDays;

  /**
   * Takes eighteen views in field order, and bind passes them positionally. Adding a field means
   * changing the constructor, its call and the lookup sequence together.
   */
  private FragmentIncomeReportBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnAddDeductionItem, @NonNull LinearLayout btnAddSubsidyItem,
      @NonNull LinearLayout card1, @NonNull LinearLayout deductionContainer,
      @NonNull RingChartView donutChart, @NonNull LinearLayout subsidyContainer,
      @NonNull TextView tvBaseSalaryLabel, @NonNull TextView tvBaseSalaryValue,
      @NonNull TextView tvBasicTotal, @NonNull TextView tvDeductionTotal,
      @NonNull TextView tvMonthIncome, @NonNull TextView tvOvertimeSalaryLabel,
      @NonNull TextView tvOvertimeValue, @NonNull TextView tvSubsidyTotal,
      @NonNull TextView tvTotalOvertime, @NonNull TextView tvTotalWorkHours,
      @NonNull TextView tvWorkDays) {
    this.rootView = rootView;
    this.btnAddDeductionItem = btnAddDeductionItem;
    this.btnAddSubsidyItem = btnAddSubsidyItem;
    this.card1 = card1;
    this.deductionContainer = deductionContainer;
    this.donutChart = donutChart;
    this.subsidyContainer = subsidyContainer;
    this.tvBaseSalaryLabel = tvBaseSalaryLabel;
    this.tvBaseSalaryValue = tvBaseSalaryValue;
    this.tvBasicTotal = tvBasicTotal;
    this.tvDeductionTotal = tvDeductionTotal;
    this.tvMonthIncome = tvMonthIncome;
    this.tvOvertimeSalaryLabel = tvOvertimeSalaryLabel;
    this.tvOvertimeValue = tvOvertimeValue;
    this.tvSubsidyTotal = tvSubsidyTotal;
    this.tvTotalOvertime = tvTotalOvertime;
    this.tvTotalWorkHours = tvTotalWorkHours;
    this.tvWorkDays = tvWorkDays;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind cast from its argument; every public field lies
    // beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentIncomeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params. The root is attached by the
    // following addView, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_income_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out with that id.
    int id;
    missingId: {
      // Lookups run alphabetically by field name, from the two add-item rows through card1, the
      // containers and the chart to the TextViews. That order also decides which id is reported
      // when several are missing.
      id = R.id.btnAddDeductionItem;
      LinearLayout btnAddDeductionItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDeductionItem == null) {
        break missingId;
      }

      id = R.id.btnAddSubsidyItem;
      LinearLayout btnAddSubsidyItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubsidyItem == null) {
        break missingId;
      }

      id = R.id.card1;
      LinearLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.deductionContainer;
      LinearLayout deductionContainer = ViewBindings.findChildViewById(rootView, id);
      if (deductionContainer == null) {
        break missingId;
      }

      id = R.id.donutChart;
      // The result type is inferred from the variable. A view with this id that is not a
      // RingChartView raises ClassCastException here rather than taking the missing-view path.
      RingChartView donutChart = ViewBindings.findChildViewById(rootView, id);
      if (donutChart == null) {
        break missingId;
      }

      id = R.id.subsidyContainer;
      LinearLayout subsidyContainer = ViewBindings.findChildViewById(rootView, id);
      if (subsidyContainer == null) {
        break missingId;
      }

      id = R.id.tvBaseSalaryLabel;
      TextView tvBaseSalaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseSalaryLabel == null) {
        break missingId;
      }

      id = R.id.tvBaseSalaryValue;
      TextView tvBaseSalaryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseSalaryValue == null) {
        break missingId;
      }

      id = R.id.tvBasicTotal;
      TextView tvBasicTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicTotal == null) {
        break missingId;
      }

      id = R.id.tvDeductionTotal;
      TextView tvDeductionTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductionTotal == null) {
        break missingId;
      }

      id = R.id.tvMonthIncome;
      TextView tvMonthIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthIncome == null) {
        break missingId;
      }

      id = R.id.tvOvertimeSalaryLabel;
      TextView tvOvertimeSalaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeSalaryLabel == null) {
        break missingId;
      }

      id = R.id.tvOvertimeValue;
      TextView tvOvertimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeValue == null) {
        break missingId;
      }

      id = R.id.tvSubsidyTotal;
      TextView tvSubsidyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsidyTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalOvertime;
      TextView tvTotalOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOvertime == null) {
        break missingId;
      }

      id = R.id.tvTotalWorkHours;
      TextView tvTotalWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWorkHours == null) {
        break missingId;
      }

      id = R.id.tvWorkDays;
      TextView tvWorkDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDays == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The FrameLayout cast is the last check
      // and fails with ClassCastException for any other root type.
      return new FragmentIncomeReportBinding((FrameLayout) rootView, btnAddDeductionItem,
          btnAddSubsidyItem, card1, deductionContainer, donutChart, subsidyContainer,
          tvBaseSalaryLabel, tvBaseSalaryValue, tvBasicTotal, tvDeductionTotal, tvMonthIncome,
          tvOvertimeSalaryLabel, tvOvertimeValue, tvSubsidyTotal, tvTotalOvertime, tvTotalWorkHours,
          tvWorkDays);
    }
    // With several views missing, only the earliest in lookup order is named: lacking both card1
    // and tvWorkDays gives a message ending in id/card1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
