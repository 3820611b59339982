/*
 * View binding for activity_main. inflate creates the layout and hands its root to bind. bind
 * looks up the three required children by id, in order, and either builds the immutable holder or
 * throws with the name of the first id it could not find. The root must be a FrameLayout.
 * tabcontent is resolved through the platform id android.R.id.tabcontent, not an app id.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.xsgjbanjilugzijilu.R;
import com.ybkj.uibase.widget.tab.StableFragmentTabHost;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final StableFragmentTabHost tabHost;

  @NonNull
  public final FrameLayout tabcontent;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull StableFragmentTabHost tabHost, @NonNull FrameLayout tabcontent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView makes the returned root the inflated view
    // itself rather than the parent. If attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the missing view. For example, if tabHost is absent, id holds R.id.tabHost
    // when the message is built.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tabHost;
      StableFragmentTabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, contentLayout, tabHost, tabcontent);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
