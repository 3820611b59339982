/*
 * Gives typed access to the penalty screen's views. Inflate creates the view tree from its layout
 * and hands the root to bind. Bind resolves the add button, the list and the title bar by id, then
 * constructs the holder. The root must be a FrameLayout, and bind throws as soon as any of the
 * three children is absent.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.xsgjbanjilugzijilu.R;
import com.ybkj.uibase.base.BaseTitleLayout;

public final class FragmentPenaltyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAddCustom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseTitleLayout titleLayout;

  private FragmentPenaltyBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAddCustom,
      @NonNull RecyclerView recyclerView, @NonNull BaseTitleLayout titleLayout) {
    this.rootView = rootView;
    this.btnAddCustom = btnAddCustom;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets it shape the root's layout params. Attaching happens below through
    // addView, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_penalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenaltyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return with id set to the view that was not found. Views
    // checked later are never examined, so one call reports at most one missing id.
    missingId: {
      id = R.id.btnAddCustom;
      TextView btnAddCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      BaseTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout. If the root is another view type, this throws
      // ClassCastException instead of the missing-view error.
      return new FragmentPenaltyBinding((FrameLayout) rootView, btnAddCustom, recyclerView,
          titleLayout);
    }
    // getResourceName converts the id captured at the break into a readable resource name for the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
