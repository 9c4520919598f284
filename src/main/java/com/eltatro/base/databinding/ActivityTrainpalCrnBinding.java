/*
 * View binding for the activity_trainpal_crn layout: it inflates or binds a view tree whose root
 * is a LinearLayout and exposes that root plus the rn_content FrameLayout as fields. bind fails
 * fast with an exception naming any required child it cannot find.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltatro.base.R;

public final class ActivityTrainpalCrnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rnContent;

  @NonNull
  public final LinearLayout tpRnContainer;

  private ActivityTrainpalCrnBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rnContent,
      @NonNull LinearLayout tpRnContainer) {
    this.rootView = rootView;
    this.rnContent = rnContent;
    this.tpRnContainer = tpRnContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainpalCrnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainpalCrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params, and the view is then added by
    // hand; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trainpal_crn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainpalCrnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rn_content;
      FrameLayout rnContent = rootView.findViewById(R.id.rn_content);
      if (rnContent == null) {
        break missingId;
      }

      // The root itself is the container, so tpRnContainer and getRoot() return the same view, and
      // the cast fails if the root is not a LinearLayout.
      LinearLayout tpRnContainer = (LinearLayout) rootView;

      return new ActivityTrainpalCrnBinding((LinearLayout) rootView, rnContent, tpRnContainer);
    }
    // id still holds the last lookup that was tried, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
