/*
 * Binds the views of a loading layout whose LinearLayout root holds an animated image view, a
 * loading text, a back image and a tips text. The one-argument inflate passes a null parent to the
 * three-argument inflate, which inflates the layout, optionally attaches it and hands the root to
 * bind; bind looks up each child by resource ID and builds the holder. Every public method except
 * getRootLayout first asks PatchProxy for a replacement result and returns that result when it is
 * supported. Each static method brackets its work with AppMethodBeat.i and .o using the same
 * number on every exit, including the throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding implementation for crn_loading_layout.xml.
 */
public final class CrnLoadingLayoutBinding implements ViewBinding {
  /**
   * Static hook read by each PatchProxy.proxy call below; each method runs its own body whenever
   * the returned result is not supported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPLottieImageView gifIvLoad;

  @NonNull
  public final TextView loadLayoutLoadingText;

  @NonNull
  public final ImageView loadingBack;

  @NonNull
  public final TextView loadingTipsDescript;

  private CrnLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TPLottieImageView gifIvLoad, @NonNull TextView loadLayoutLoadingText,
      @NonNull ImageView loadingBack, @NonNull TextView loadingTipsDescript) {
    this.rootView = rootView;
    this.gifIvLoad = gifIvLoad;
    this.loadLayoutLoadingText = loadLayoutLoadingText;
    this.loadingBack = loadingBack;
    this.loadingTipsDescript = loadingTipsDescript;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21821, new Class[0]);
    if (proxyResult.isSupported) {
        return (View) proxyResult.result;
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CrnLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2829);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21818, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
        CrnLoadingLayoutBinding inflate = (CrnLoadingLayoutBinding) proxyResult.result;
        AppMethodBeat.o(2829);
        return inflate;
    }
    CrnLoadingLayoutBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(2829);
    return inflate;
  }

  @NonNull
  public static CrnLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2830);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21819, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
        CrnLoadingLayoutBinding inflate = (CrnLoadingLayoutBinding) proxyResult.result;
        AppMethodBeat.o(2830);
        return inflate;
    }
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so bind always receives the new root itself; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.crn_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CrnLoadingLayoutBinding bind = bind(root);
    AppMethodBeat.o(2830);
    return bind;
  }

  @NonNull
  public static CrnLoadingLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2831);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21820, new Class[]{View.class});
    if (proxyResult.isSupported) {
        CrnLoadingLayoutBinding bind = (CrnLoadingLayoutBinding) proxyResult.result;
        AppMethodBeat.o(2831);
        return bind;
    }
    // id holds the ID currently being looked up, so a break leaves it at the first child not
    // found; for example, if gif_iv_load and load_layout_loading_text are found but loading_back
    // is not, the exception below names loading_back's resource.
    int id;
    missingId: {
      id = R.id.gif_iv_load;
      TPLottieImageView gifIvLoad = ViewBindings.findChildViewById(rootView, id);
      if (gifIvLoad == null) {
        break missingId;
      }

      id = R.id.load_layout_loading_text;
      TextView loadLayoutLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadLayoutLoadingText == null) {
        break missingId;
      }

      id = R.id.loading_back;
      ImageView loadingBack = ViewBindings.findChildViewById(rootView, id);
      if (loadingBack == null) {
        break missingId;
      }

      id = R.id.loadingTipsDescript;
      TextView loadingTipsDescript = ViewBindings.findChildViewById(rootView, id);
      if (loadingTipsDescript == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here instead of the missing-view exception.
      CrnLoadingLayoutBinding bind = new CrnLoadingLayoutBinding((LinearLayout) rootView, gifIvLoad, loadLayoutLoadingText, loadingBack, loadingTipsDescript);
      AppMethodBeat.o(2831);
      return bind;
    }
    // Reached only through a break; the exit bracket is recorded before throwing so that the trace
    // stays paired.
    String missingId = rootView.getResources().getResourceName(id);
    AppMethodBeat.o(2831);
    throw new NullPointerException(("Missing required view with ID: ".concat(missingId)));
  }
}
