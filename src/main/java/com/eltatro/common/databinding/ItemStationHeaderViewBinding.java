/*
 * Wraps the station header layout, a LinearLayout holding a title text and a clear text, in a
 * holder exposing both as final public fields. The inflate taking a parent and attach flag
 * inflates the layout, optionally adds it to the parent, then calls bind; the one-argument inflate
 * passes no parent. bind requires both children and throws with the name of the first one missing.
 * Every public method asks PatchProxy first and runs its body only when isSupported is false.
 */
package com.eltatro.common.databinding;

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
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemStationHeaderViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TPI18nTextView headerClear;
    
    @NonNull
    public final TPI18nTextView headerTitle;
    
    /**
     * Only bind calls this, after checking that both children are non-null.
     */
    private ItemStationHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TPI18nTextView headerClear, @NonNull TPI18nTextView headerTitle) {
        this.rootView = rootView;
        this.headerClear = headerClear;
        this.headerTitle = headerTitle;
    }
    
    @NonNull
    public static ItemStationHeaderViewBinding bind(@NonNull View rootView) {
        
        AppMethodBeat.i(10321);
        // A supported proxy result is returned as-is and the lookups are skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect , true , 30119 , new Class[]{View.class});
        if(proxyResult.isSupported)
        {
            ItemStationHeaderViewBinding result = (ItemStationHeaderViewBinding) proxyResult.result;
            AppMethodBeat.o(10321);
            return result;
        }
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // headerClear is searched first; if it is missing, id holds its id at the break and
    // headerTitle is never looked up, so the message names headerClear even when both are absent.
    missingId: {
      id = R.ViewIds.headerClear;
      // A view with this id that is not a TPI18nTextView throws ClassCastException here instead of
      // reaching the null check.
      TPI18nTextView headerClear = (TPI18nTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerClear == null) {
        break missingId;
      }

      id = R.ViewIds.headerTitle;
      TPI18nTextView headerTitle = (TPI18nTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      ItemStationHeaderViewBinding binding = new ItemStationHeaderViewBinding((LinearLayout) rootView,
          headerClear, headerTitle);
        AppMethodBeat.o(10321);
     return binding;
    }
    // Reached only through a break; getResourceName gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(10321);
      throw e;
    }
    
    @NonNull
    public static ItemStationHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        
        AppMethodBeat.i(10319);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect , true , 30117 , new Class[]{LayoutInflater.class});
        if(proxyResult.isSupported)
        {
            ItemStationHeaderViewBinding result = (ItemStationHeaderViewBinding) proxyResult.result;
            AppMethodBeat.o(10319);
            return result;
        }
        // Null parent and false leave the root detached and without parent layout parameters.
        ItemStationHeaderViewBinding result = inflate(inflater, null, false);
        AppMethodBeat.o(10319);
        return result;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        
        // Passes this and false as the static flag, and records no AppMethodBeat marks.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect , false , 30120 , new Class[0]);
        if(proxyResult.isSupported)
        {
            return (View) proxyResult.result;
        }
        
        return getRootLayout();
    }
    
    @NonNull
    public static ItemStationHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        
        AppMethodBeat.i(10320);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect , true , 30118 , new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if(proxyResult.isSupported)
        {
            ItemStationHeaderViewBinding result = (ItemStationHeaderViewBinding) proxyResult.result;
            AppMethodBeat.o(10320);
            return result;
        }
        // For inflate(inflater, parent, true): the layout is inflated using parent's layout
        // parameters but not attached, added to parent just below, then bound.
        View root = inflater.inflate(R.layout.item_station_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a root missing a child is already in parent when the
        // exception is thrown.
        ItemStationHeaderViewBinding result = bind(root);
        AppMethodBeat.o(10320);
        return result;
    }
    
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
