/*
 * Holds typed references to the views of the fragment_value_input layout: a FrameLayout root plus
 * eighteen children, namely sixteen TextViews, one GridLayout and one BaseTitleLayout. Both
 * inflate overloads end in bind. bind looks up each child by id under the given root and hands
 * them all to the private constructor, so an instance exists only when every child was found. All
 * fields are final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.galletec.xsgjbanjilugzijilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.xsgjbanjilugzijilu.R;
import com.ybkj.uibase.base.BaseTitleLayout;

public final class FragmentValueInputBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is typed FrameLayout because bind casts the root it
   * receives to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final TextView keyBackspace;

  @NonNull
  public final TextView keyClear;

  @NonNull
  public final TextView keyDot;

  @NonNull
  public final TextView keySave;

  @NonNull
  public final GridLayout keypadGrid;

  @NonNull
  public final BaseTitleLayout titleLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLabel;

  /**
   * Only bind calls this constructor. It passes views already checked non-null, in the same order
   * as these parameters.
   */
  private FragmentValueInputBinding(@NonNull FrameLayout rootView, @NonNull TextView key0,
      @NonNull TextView key1, @NonNull TextView key2, @NonNull TextView key3,
      @NonNull TextView key4, @NonNull TextView key5, @NonNull TextView key6,
      @NonNull TextView key7, @NonNull TextView key8, @NonNull TextView key9,
      @NonNull TextView keyBackspace, @NonNull TextView keyClear, @NonNull TextView keyDot,
      @NonNull TextView keySave, @NonNull GridLayout keypadGrid,
      @NonNull BaseTitleLayout titleLayout, @NonNull TextView tvAmount, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBackspace = keyBackspace;
    this.keyClear = keyClear;
    this.keyDot = keyDot;
    this.keySave = keySave;
    this.keypadGrid = keypadGrid;
    this.titleLayout = titleLayout;
    this.tvAmount = tvAmount;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValueInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container. The caller must add
    // getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. The parent is also used to build the
   * root's layout params.
   */
  @NonNull
  public static FragmentValueInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root rather than the
    // parent. That is the view bind needs, so attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_value_input, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValueInputBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so after a break it holds the id of the first
    // child not found. Lookups run from key0 through the numbered keys, then keyBackspace,
    // keyClear, keyDot, keySave, keypadGrid, titleLayout, tvAmount and tvLabel. For example, if
    // key0 to key9 are found but keyBackspace is absent, id is R.id.keyBackspace and only that
    // view is reported.
    int id;
    // Finding every child reaches the return. Any break skips the constructor and falls to the
    // throw after the block.
    missingId: {
      id = R.id.key0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.keyBackspace;
      TextView keyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (keyBackspace == null) {
        break missingId;
      }

      id = R.id.keyClear;
      TextView keyClear = ViewBindings.findChildViewById(rootView, id);
      if (keyClear == null) {
        break missingId;
      }

      id = R.id.keyDot;
      TextView keyDot = ViewBindings.findChildViewById(rootView, id);
      if (keyDot == null) {
        break missingId;
      }

      id = R.id.keySave;
      TextView keySave = ViewBindings.findChildViewById(rootView, id);
      if (keySave == null) {
        break missingId;
      }

      id = R.id.keypadGrid;
      GridLayout keypadGrid = ViewBindings.findChildViewById(rootView, id);
      if (keypadGrid == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      BaseTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException even when every
      // child exists.
      return new FragmentValueInputBinding((FrameLayout) rootView, key0, key1, key2, key3, key4,
          key5, key6, key7, key8, key9, keyBackspace, keyClear, keyDot, keySave, keypadGrid,
          titleLayout, tvAmount, tvLabel);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
