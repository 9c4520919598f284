/*
 * Holds typed references to the views of the view_share layout, so callers need no per-view
 * lookups. The one-argument inflate calls the three-argument inflate with no parent. That method
 * inflates the layout and passes its root to bind. bind finds each of the seventeen child views by
 * ID and only then calls the private constructor. Every public method first passes its arguments
 * to PatchProxy.proxy with the shared changeQuickRedirect, and returns the proxy's result instead
 * whenever that result reports isSupported.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * The private constructor is called only from bind, so every instance built here holds views that
 * bind actually found under the given root.
 */
public final class ViewShareBinding implements ViewBinding {
  // Robust hot-fix redirect; when a patch is loaded, calls are routed through it.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Exposed only through getRoot; bind casts the root it receives to LinearLayout, so the layout's
   * top element must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView banner;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatImageView bottomImage;

  @NonNull
  public final AppCompatImageView centerImage;

  @NonNull
  public final TPIconFontView checkIcon;

  @NonNull
  public final View checkIconBg;

  @NonNull
  public final AppCompatTextView checkText;

  @NonNull
  public final RelativeLayout configLayout;

  @NonNull
  public final LinearLayout iteratorLayout;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TPI18nTextView subTitle;

  @NonNull
  public final TPI18nTextView title;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final TPI18nTextView tvCancel;

  /**
   * Stores the views as given and checks nothing itself, relying on bind to have rejected any
   * lookup that came back null.
   */
  private ViewShareBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView banner,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatImageView bottomImage,
      @NonNull AppCompatImageView centerImage, @NonNull TPIconFontView checkIcon,
      @NonNull View checkIconBg, @NonNull AppCompatTextView checkText,
      @NonNull RelativeLayout configLayout, @NonNull LinearLayout iteratorLayout,
      @NonNull AppCompatImageView leftIcon, @NonNull View line, @NonNull RecyclerView recyclerview,
      @NonNull TPI18nTextView subTitle, @NonNull TPI18nTextView title,
      @NonNull RelativeLayout titleContent, @NonNull AppCompatImageView topImage,
      @NonNull TPI18nTextView tvCancel) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgImage = bgImage;
    this.bottomImage = bottomImage;
    this.centerImage = centerImage;
    this.checkIcon = checkIcon;
    this.checkIconBg = checkIconBg;
    this.checkText = checkText;
    this.configLayout = configLayout;
    this.iteratorLayout = iteratorLayout;
    this.leftIcon = leftIcon;
    this.line = line;
    this.recyclerview = recyclerview;
    this.subTitle = subTitle;
    this.title = title;
    this.titleContent = titleContent;
    this.topImage = topImage;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // As an instance method this passes itself as the receiver and false, where the static
    // factories pass null and true; the empty argument and type arrays match the no-argument
    // signature.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22319,
        new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static ViewShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Opened here and closed with the same number on both return paths below, the patched one and
    // the normal one.
    AppMethodBeat.i(3203);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22316,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ViewShareBinding patched = (ViewShareBinding) result.result;
      AppMethodBeat.o(3203);
      return patched;
    }
    // A null parent with attachToParent false returns the inflated root detached, with no layout
    // parameters supplied by a parent.
    ViewShareBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3203);
    return binding;
  }

  @NonNull
  public static ViewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3204);
    // The boolean travels as a Byte holding 1 or 0 in the argument array, while the type array
    // still names boolean.class so the declared signature matches this method.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 22317,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ViewShareBinding patched = (ViewShareBinding) result.result;
      AppMethodBeat.o(3204);
      return patched;
    }
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent,
    // which is the view bind needs; parent, when given, still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.view_share, parent, false);
    // Passing true requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    ViewShareBinding binding = bind(root);
    AppMethodBeat.o(3204);
    return binding;
  }

  @NonNull
  public static ViewShareBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3205);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22318,
        new Class[]{View.class});
    if (result.isSupported) {
      ViewShareBinding patched = (ViewShareBinding) result.result;
      AppMethodBeat.o(3205);
      return patched;
    }
    // Records the ID of the lookup in progress so the error can name the first view not found; for
    // example, if banner is found but bgImage is not, id holds R.id.bgImage when control leaves
    // the block.
    int id;
    // Each lookup sets id before searching and breaks out on null, so falling off the end of the
    // block means all seventeen views were found.
    missingId: {
      id = R.id.banner;
      // The generic return type is taken from the variable, so a view that has this ID but a
      // different class fails with ClassCastException instead of returning null.
      RecyclerView banner = ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, R.id.bgImage);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bottomImage;
      AppCompatImageView bottomImage = ViewBindings.findChildViewById(rootView, R.id.bottomImage);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.centerImage;
      AppCompatImageView centerImage = ViewBindings.findChildViewById(rootView, R.id.centerImage);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      TPIconFontView checkIcon = ViewBindings.findChildViewById(rootView, R.id.checkIcon);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.checkIconBg;
      View checkIconBg = ViewBindings.findChildViewById(rootView, R.id.checkIconBg);
      if (checkIconBg == null) {
        break missingId;
      }

      id = R.id.checkText;
      AppCompatTextView checkText = ViewBindings.findChildViewById(rootView, R.id.checkText);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.configLayout;
      RelativeLayout configLayout = ViewBindings.findChildViewById(rootView, R.id.configLayout);
      if (configLayout == null) {
        break missingId;
      }

      id = R.id.iteratorLayout;
      LinearLayout iteratorLayout = ViewBindings.findChildViewById(rootView, R.id.iteratorLayout);
      if (iteratorLayout == null) {
        break missingId;
      }

      // The XML IDs left_icon and tv_cancel are stored in the camelCase fields leftIcon and
      // tvCancel.
      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.left_icon);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TPI18nTextView subTitle = ViewBindings.findChildViewById(rootView, R.id.subTitle);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TPI18nTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContent;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, R.id.titleContent);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.topImage;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, R.id.topImage);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TPI18nTextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since several share a
      // type (five AppCompatImageViews, three TPI18nTextViews, two RecyclerViews, two
      // RelativeLayouts, two plain Views) and a swap would still compile.
      ViewShareBinding binding = new ViewShareBinding((LinearLayout) rootView, banner, bgImage,
          bottomImage, centerImage, checkIcon, checkIconBg, checkText, configLayout, iteratorLayout,
          leftIcon, line, recyclerview, subTitle, title, titleContent, topImage, tvCancel);
      AppMethodBeat.o(3205);
      return binding;
    }
    // getResourceName turns the recorded numeric ID into its full resource name for the message,
    // and throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Called before the throw so the entry call at the top of bind is matched on the failure path
    // too.
    AppMethodBeat.o(3205);
    throw exception;
  }
}
