/*
 * Binds the test_item_order_list layout, a FrameLayout root holding one required ViewPager,
 * testViewPage2. The inflate overloads inflate the layout and pass the root to bind, which finds
 * the ViewPager and builds the binding; bind may also be given a view inflated elsewhere. Each
 * static method and getRoot first let PatchProxy.proxy return a replacement result. Each static
 * method pairs AppMethodBeat.i with an o of the same number before every return or throw.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TestItemOrderListBinding implements ViewBinding {
  /**
   * Handed to every PatchProxy.proxy call here; the class itself never sets it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager testViewPage2;

  /**
   * Only bind calls this, after testViewPage2 has been found, so both fields are non-null.
   */
  private TestItemOrderListBinding(@NonNull FrameLayout rootView, @NonNull ViewPager testViewPage2) {
    this.rootView = rootView;
    this.testViewPage2 = testViewPage2;
  }

  @NonNull
  public static TestItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11382);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31335, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      TestItemOrderListBinding testItemOrderListBinding = (TestItemOrderListBinding) proxyResult.result;
      AppMethodBeat.o(11382);
      return testItemOrderListBinding;
    }
    // Equivalent to inflate(inflater, null, false): nothing is attached, and the root gets no
    // parent layout params.
    TestItemOrderListBinding testItemOrderListBinding2 = inflate(inflater, null, false);
    AppMethodBeat.o(11382);
    return testItemOrderListBinding2;
  }

  @NonNull
  public static TestItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11383);
    // attachToParent reaches the proxy as a Byte of 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31336, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
      TestItemOrderListBinding testItemOrderListBinding = (TestItemOrderListBinding) proxyResult.result;
      AppMethodBeat.o(11383);
      return testItemOrderListBinding;
    }
    // parent supplies layout params only; the attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.test_item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TestItemOrderListBinding testItemOrderListBinding2 = bind(root);
    AppMethodBeat.o(11383);
    return testItemOrderListBinding2;
  }

  @NonNull
  public static TestItemOrderListBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11384);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31337, new Class[]{View.class});
    if (proxyResult.isSupported) {
      TestItemOrderListBinding testItemOrderListBinding = (TestItemOrderListBinding) proxyResult.result;
      AppMethodBeat.o(11384);
      return testItemOrderListBinding;
    }
    // The ID is stored first so the failure message can name the view that was not found.
    int id = R.ViewIds.test_view_page_2;
    ViewPager testViewPage2 = ViewBindings.findChildViewById(rootView, R.ViewIds.test_view_page_2);
    // Without the ViewPager the method throws NullPointerException carrying the full resource
    // name, after calling o.
    if (testViewPage2 == null) {
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      AppMethodBeat.o(11384);
      throw nullPointerException;
    }
    // Throws ClassCastException if rootView is not a FrameLayout.
    TestItemOrderListBinding testItemOrderListBinding2 = new TestItemOrderListBinding((FrameLayout) rootView, testViewPage2);
    AppMethodBeat.o(11384);
    return testItemOrderListBinding2;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31338, new Class[0]);
    // Returns the proxy's View when isSupported is set, otherwise the FrameLayout from
    // getRootLayout.
    return proxyResult.isSupported ? (View) proxyResult.result : getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
