/*
 * Binds the views of the dialog_bottom_split_eticket layout, using the same seven child ids and
 * field types as the plus-bus binding but a different layout resource. A root LinearLayout carries
 * a title plus an "in" and an "out" group, each with a section LinearLayout, a list LinearLayout
 * and a TPI18nTextView label. Both inflate overloads lead to bind, which checks every child by id
 * and creates the instance only when all are present, throwing a NullPointerException that names
 * the first absent one. Every public method defers to a supported PatchProxy result, and the
 * static ones wrap their bodies in paired AppMethodBeat.i and .o calls.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogBottomSplitEticketBinding implements ViewBinding {
  /**
   * Read by each PatchProxy.proxy call below; this class never writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The bound root; getRoot returns it as a View and getRootLayout as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutIn;

  @NonNull
  public final LinearLayout layoutInList;

  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final LinearLayout layoutOutList;

  @NonNull
  public final TPI18nTextView tvInText;

  @NonNull
  public final TPI18nTextView tvOutText;

  @NonNull
  public final TPI18nTextView tvTitle;

  /**
   * Private; bind calls it only after every lookup has succeeded, so no field is stored null.
   */
  private DialogBottomSplitEticketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutIn, @NonNull LinearLayout layoutInList,
      @NonNull LinearLayout layoutOut, @NonNull LinearLayout layoutOutList,
      @NonNull TPI18nTextView tvInText, @NonNull TPI18nTextView tvOutText,
      @NonNull TPI18nTextView tvTitle) {
    this.rootView = rootView;
    this.layoutIn = layoutIn;
    this.layoutInList = layoutInList;
    this.layoutOut = layoutOut;
    this.layoutOutList = layoutOutList;
    this.tvInText = tvInText;
    this.tvOutText = tvOutText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When no supported patch result exists, falls through to getRootLayout and returns the same
    // root object.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21861, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public static DialogBottomSplitEticketBinding inflate(@NonNull LayoutInflater inflater) {
    // Each return from this method is preceded by AppMethodBeat.o with the same number passed to
    // .i here.
    AppMethodBeat.i(2859);
    PatchProxyResult result = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 21858,
        new Class[] {LayoutInflater.class});
    if (result.isSupported) {
      DialogBottomSplitEticketBinding patched = (DialogBottomSplitEticketBinding) result.result;
      AppMethodBeat.o(2859);
      return patched;
    }

    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    DialogBottomSplitEticketBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2859);
    return binding;
  }

  @NonNull
  public static DialogBottomSplitEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2860);
    // The boolean parameter is wrapped as a Byte holding 1 or 0 to fit the Object argument array
    // handed to the proxy.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 21859,
        new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      DialogBottomSplitEticketBinding patched = (DialogBottomSplitEticketBinding) result.result;
      AppMethodBeat.o(2860);
      return patched;
    }

    // Inflated with attachToRoot false so root stays the layout's own root view; attaching is done
    // by the addView below, which throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_bottom_split_eticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogBottomSplitEticketBinding binding = bind(root);
    AppMethodBeat.o(2860);
    return binding;
  }

  @NonNull
  public static DialogBottomSplitEticketBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2861);
    PatchProxyResult result = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 21860,
        new Class[] {View.class});
    if (result.isSupported) {
      DialogBottomSplitEticketBinding patched = (DialogBottomSplitEticketBinding) result.result;
      AppMethodBeat.o(2861);
      return patched;
    }
    // Kept outside the labeled block so the code after it can read which lookup failed.
    int id;
    missingId: {
      // Lookups proceed in a fixed order and stop at the first null; for a layout lacking only
      // layout_out_list, the break happens with id equal to ViewIds.layout_out_list.
      id = ViewIds.layout_in;
      LinearLayout layoutIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutIn == null) {
        break missingId;
      }

      id = ViewIds.layout_in_list;
      LinearLayout layoutInList = ViewBindings.findChildViewById(rootView, id);
      if (layoutInList == null) {
        break missingId;
      }

      id = ViewIds.layout_out;
      LinearLayout layoutOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutOut == null) {
        break missingId;
      }

      id = ViewIds.layout_out_list;
      LinearLayout layoutOutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutList == null) {
        break missingId;
      }

      id = ViewIds.tv_in_text;
      TPI18nTextView tvInText = ViewBindings.findChildViewById(rootView, id);
      if (tvInText == null) {
        break missingId;
      }

      id = ViewIds.tv_out_text;
      TPI18nTextView tvOutText = ViewBindings.findChildViewById(rootView, id);
      if (tvOutText == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout, or the cast throws
      // ClassCastException.
      DialogBottomSplitEticketBinding binding = new DialogBottomSplitEticketBinding(
          (LinearLayout) rootView, layoutIn, layoutInList, layoutOut, layoutOutList, tvInText,
          tvOutText, tvTitle);
      AppMethodBeat.o(2861);
      return binding;
    }
    // Converts the failing id into its resource name for the message; later ids are not checked,
    // so only one missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2861);
    throw e;
  }

  /**
   * Skips the PatchProxy check and returns the root typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
