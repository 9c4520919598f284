/*
 * Binds the common_view_bubble_popupwindow_text layout, whose root LinearLayout contains a
 * GreetingArrowViewBubble, a FrameLayout text container and a TextView. inflate builds the view
 * tree and hands it to bind, which resolves each child by id and throws NullPointerException
 * naming the first one missing. The root is exposed twice, through getRoot and as pasteContainer.
 * Each method other than the constructor defers to PatchProxy first and returns its result when
 * the call is supported.
 */
package com.ctrip.ibu.framework.comm.databinding;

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

import com.ctrip.ibu.framework.common.view.widget.popwindow.GreetingArrowViewBubble;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class CommonViewBubblePopupwindowTextBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GreetingArrowViewBubble inputCodeTriangle;

  @NonNull
  public final LinearLayout pasteContainer;

  @NonNull
  public final FrameLayout textContainer;

  @NonNull
  public final TextView tvContent;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private CommonViewBubblePopupwindowTextBinding(@NonNull LinearLayout rootView,
      @NonNull GreetingArrowViewBubble inputCodeTriangle, @NonNull LinearLayout pasteContainer,
      @NonNull FrameLayout textContainer, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.inputCodeTriangle = inputCodeTriangle;
    this.pasteContainer = pasteContainer;
    this.textContainer = textContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12555, new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static CommonViewBubblePopupwindowTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12552,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (CommonViewBubblePopupwindowTextBinding) result.result;
    }
    // Passes a null parent and false, so the new view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewBubblePopupwindowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 12553,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (CommonViewBubblePopupwindowTextBinding) result.result;
    }
    View root = inflater.inflate(R.layout.common_view_bubble_popupwindow_text, parent, false);
    // The view is added after inflating with attach set to false, so a true flag with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewBubblePopupwindowTextBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12554,
        new Class[]{View.class});
    if (result.isSupported) {
      return (CommonViewBubblePopupwindowTextBinding) result.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: each missing view breaks out with id set to that view's id, which skips the
    // return inside the block.
    missingId: {
      id = R.id.input_code_triangle;
      GreetingArrowViewBubble inputCodeTriangle = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeTriangle == null) {
        break missingId;
      }

      // No lookup is made here: pasteContainer is the root itself, cast to LinearLayout. It can
      // never be missing, and getRoot and pasteContainer return the same object.
      LinearLayout pasteContainer = (LinearLayout) rootView;

      id = R.id.text_container;
      FrameLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through pasteContainer, as a second field.
      return new CommonViewBubblePopupwindowTextBinding((LinearLayout) rootView, inputCodeTriangle,
          pasteContainer, textContainer, tvContent);
    }
    // id holds the value set just before the break. For example, if only the FrameLayout is
    // absent, id is R.id.text_container, so the message names that view rather than tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
