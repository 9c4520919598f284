/*
 * Builds a typed holder for a tab-strip layout whose root is a FrameLayout holding one TabLayout.
 * Both inflate overloads end in the three-argument form, which inflates the layout resource and
 * hands the result to bind. bind finds the child and builds the holder through the private
 * constructor. Each public static method first asks PatchProxy whether an installed patch replaces
 * it and returns that result if so. Those methods wrap their work in AppMethodBeat.i/o calls that
 * carry the same number and must stay paired on every return and throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class SmartTabLayoutBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; the patch runtime fills it when a patch
   * for this class is loaded, and otherwise the plain method body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout smartTabView;

  private SmartTabLayoutBinding(@NonNull FrameLayout rootView, @NonNull TabLayout smartTabView) {
    this.rootView = rootView;
    this.smartTabView = smartTabView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22285, new Class[0]);
    // When a patch handles getRoot, its result is returned in place of the stored root.
    if (proxyResult.isSupported) {
      return (FrameLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static SmartTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(3177);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 22282, new Class[]{ LayoutInflater.class });
    if (proxyResult.isSupported) {
      SmartTabLayoutBinding proxyResultobject = (SmartTabLayoutBinding) proxyResult.result;
      AppMethodBeat.o(3177);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    SmartTabLayoutBinding resultobject = inflate(inflater, null, false);
    AppMethodBeat.o(3177);
    return resultobject;
  }

  @NonNull
  public static SmartTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3178);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 22283, new Class[]{ LayoutInflater.class, ViewGroup.class, boolean.class });
    if (proxyResult.isSupported) {
      SmartTabLayoutBinding proxyResultobject = (SmartTabLayoutBinding) proxyResult.result;
      AppMethodBeat.o(3178);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    View root = inflater.inflate(R.layout.smart_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SmartTabLayoutBinding resultobject = bind(root);
    AppMethodBeat.o(3178);
    return resultobject;
  }

  @NonNull
  public static SmartTabLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3179);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 22284, new Class[]{ View.class });
    if (proxyResult.isSupported) {
      SmartTabLayoutBinding proxyResultobject = (SmartTabLayoutBinding) proxyResult.result;
      AppMethodBeat.o(3179);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that was not found,
    // so the code after the block can name it in the error.
    missingId: {
      id = R.id.smart_tab_view;
      TabLayout smartTabView = ViewBindings.findChildViewById(rootView, id);
      if (smartTabView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      SmartTabLayoutBinding resultobject = new SmartTabLayoutBinding((FrameLayout) rootView, smartTabView);
      AppMethodBeat.o(3179);
      return resultobject;
    }

    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId1 = rootView.getResources().getResourceName(id);
    NullPointerException resultobject1 = new NullPointerException("Missing required view with ID: ".concat(missingId1));
    // The exit trace is recorded before the throw so entry and exit stay balanced.
    AppMethodBeat.o(3179);
    throw resultobject1;
  }
}
