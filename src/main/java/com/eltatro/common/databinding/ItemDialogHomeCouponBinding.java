/*
 * Wraps the coupon-item layout, a RelativeLayout root with seven required children, in a holder
 * whose final public fields expose those children. The three-argument inflate inflates the layout
 * and always hands its root to bind, and the one-argument inflate delegates to it, so every
 * instance passes the same child lookups. Each public method first offers the call to PatchProxy
 * and returns the proxy's result instead of running its body when isSupported is true.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemDialogHomeCouponBinding implements ViewBinding {
    /**
     * Static and shared by every method below; it is passed to each PatchProxy.proxy call, and a
     * method's own body runs only when that call reports isSupported as false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final ImageView ivTag;
    
    @NonNull
    public final RelativeLayout llContent;
    
    @NonNull
    public final View space;
    
    @NonNull
    public final TPI18nTextView tvDescription;
    
    @NonNull
    public final TPI18nTextView tvMessage;
    
    @NonNull
    public final TPI18nTextView tvOff;
    
    @NonNull
    public final TPI18nTextView tvTitle;
    
    /**
     * Private, so instances come only from bind, after it has checked that none of these views is
     * null.
     */
    private ItemDialogHomeCouponBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTag, @NonNull RelativeLayout llContent, @NonNull View space, @NonNull TPI18nTextView tvDescription, @NonNull TPI18nTextView tvMessage, @NonNull TPI18nTextView tvOff, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.llContent = llContent;
        this.space = space;
        this.tvDescription = tvDescription;
        this.tvMessage = tvMessage;
        this.tvOff = tvOff;
        this.tvTitle = tvTitle;
    }
    
    @NonNull
    public static ItemDialogHomeCouponBinding bind(@NonNull View rootView) {
        
        // Every return and the throw below are preceded by AppMethodBeat.o with this same number,
        // so the enter and exit marks stay paired on each path.
        AppMethodBeat.i(10312);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect , true , 30107 , new Class[]{View.class});
        if(proxyResult.isSupported)
        {
            ItemDialogHomeCouponBinding result = (ItemDialogHomeCouponBinding) proxyResult.result;
            AppMethodBeat.o(10312);
            return result;
        }
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each step stores its id before searching, so the first null breaks out with id naming that
    // view; for example, if iv_tag and ll_content are found but space is not, the error names the
    // space resource and the last four views are never searched.
    missingId: {
      id = R.ViewIds.iv_tag;
      // The cast runs before the null check, so a view with this id but another type throws
      // ClassCastException instead of the missing-view error.
      ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.ViewIds.ll_content;
      RelativeLayout llContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.ViewIds.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.ViewIds.tv_description;
      TPI18nTextView tvDescription = (TPI18nTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_message;
      TPI18nTextView tvMessage = (TPI18nTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_off;
      TPI18nTextView tvOff = (TPI18nTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TPI18nTextView tvTitle = (TPI18nTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast too, so bind accepts only a RelativeLayout root.
      ItemDialogHomeCouponBinding binding = new ItemDialogHomeCouponBinding((RelativeLayout) rootView,
          ivTag, llContent, space, tvDescription, tvMessage, tvOff, tvTitle);
        AppMethodBeat.o(10312);
     return binding;
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(10312);
      throw e;
    }
    
    @NonNull
    public static ItemDialogHomeCouponBinding inflate(@NonNull LayoutInflater inflater) {
        
        AppMethodBeat.i(10310);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect , true , 30105 , new Class[]{LayoutInflater.class});
        if(proxyResult.isSupported)
        {
            ItemDialogHomeCouponBinding result = (ItemDialogHomeCouponBinding) proxyResult.result;
            AppMethodBeat.o(10310);
            return result;
        }
        // A null parent with false inflates the root without a parent's layout parameters and
        // leaves it detached.
        ItemDialogHomeCouponBinding result = inflate(inflater, null, false);
        AppMethodBeat.o(10310);
        return result;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        
        // Unlike the static methods, this passes this as the receiver and false as the static
        // flag, and it records no AppMethodBeat marks.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect , false , 30108 , new Class[0]);
        if(proxyResult.isSupported)
        {
            return (View) proxyResult.result;
        }
        
        return getRootLayout();
    }
    
    @NonNull
    public static ItemDialogHomeCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        
        AppMethodBeat.i(10311);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect , true , 30106 , new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if(proxyResult.isSupported)
        {
            ItemDialogHomeCouponBinding result = (ItemDialogHomeCouponBinding) proxyResult.result;
            AppMethodBeat.o(10311);
            return result;
        }
        // Passing parent with attach set to false lets the inflater build layout parameters from
        // parent, while the result is still the layout's own root, which bind needs, rather than
        // the parent.
        View root = inflater.inflate(R.layout.item_dialog_home_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a root missing a required child is already attached when the
        // exception is thrown.
        ItemDialogHomeCouponBinding result = bind(root);
        AppMethodBeat.o(10311);
        return result;
    }
    
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }
}
