/*
 * Abstract data-binding base for the activity_lauch layout. Every static factory ends in
 * ViewDataBinding.inflateInternal or the base bind, always with R.layout.activity_lauch. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The inflate
 * overload without a parent passes a null root and false, so the caller must attach the returned
 * root view itself.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galletec.xsgjbanjilugzijilu.R;

@SuppressWarnings("unchecked") public abstract class ActivityLauchBinding extends ViewDataBinding {
  /**
   * Protected, so only subclasses can build it. The arguments go straight to ViewDataBinding,
   * where the last one gives the number of observable local fields the subclass tracks.
   */
  protected ActivityLauchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLauchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so with true the inflated layout is added to root before the
    // binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLauchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLauchBinding)ViewDataBinding.<ActivityLauchBinding>inflateInternal(inflater, R.layout.activity_lauch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLauchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLauchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLauchBinding)ViewDataBinding.<ActivityLauchBinding>inflateInternal(inflater, R.layout.activity_lauch, null, false, component);
  }

  public static ActivityLauchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLauchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from activity_lauch, because the base bind is told that
    // layout id rather than finding it out.
    return (ActivityLauchBinding)bind(component, view, R.layout.activity_lauch);
  }
}
