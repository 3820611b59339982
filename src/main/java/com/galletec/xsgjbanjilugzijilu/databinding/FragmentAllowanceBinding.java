/*
 * Binds the fragment_allowance layout to typed fields. inflate turns the layout into a FrameLayout
 * root, then bind finds the add button, list and title bar beneath it and hands them to the
 * private constructor. Callers either inflate or pass an already inflated root to bind. Every
 * field is non-null once construction succeeds, because bind throws instead of building a partial
 * binding.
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

public final class FragmentAllowanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAddCustom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseTitleLayout titleLayout;

  private FragmentAllowanceBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAddCustom,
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
  public static FragmentAllowanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attach set to false so the parent can shape the root's layout
    // params. Attaching is then done by hand, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_allowance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllowanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out with that id.
    int id;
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

      // Reached only when all three lookups succeed. The cast requires the layout's root to be a
      // FrameLayout; any other root type ends bind with a ClassCastException.
      return new FragmentAllowanceBinding((FrameLayout) rootView, btnAddCustom, recyclerView,
          titleLayout);
    }
    // Only the first missing view is named: if btnAddCustom and titleLayout are both absent, the
    // message cites btnAddCustom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
