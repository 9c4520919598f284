/*
 * Wraps the region-item layout, a LinearLayout with a name text, a phone text and a line view, in
 * a holder exposing them as final public fields. Inflating with a parent and attach flag produces
 * the root and passes it to bind; the one-argument inflate calls that with no parent. bind finds
 * each child by id in order and throws at the first one missing. Every public method first asks
 * PatchProxy and returns its result when isSupported is true.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemRegionBinding implements ViewBinding {
    /**
     * Each proxy call below receives this static field; only a result with isSupported false lets
     * the normal body run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final AppCompatTextView tvName;
    
    @NonNull
    public final AppCompatTextView tvTel;
    
    @NonNull
    public final View vLine;
    
    /**
     * Callers go through bind, so every argument here has already passed its null check.
     */
    private ItemRegionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTel, @NonNull View vLine) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvTel = tvTel;
        this.vLine = vLine;
    }
    
    @NonNull
    public static ItemRegionBinding bind(@NonNull View rootView) {
        
        AppMethodBeat.i(10318);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect , true , 30115 , new Class[]{View.class});
        if(proxyResult.isSupported)
        {
            ItemRegionBinding result = (ItemRegionBinding) proxyResult.result;
            AppMethodBeat.o(10318);
            return result;
        }
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Lookups go tv_name, tv_tel, v_line; a break leaves id at the first missing one, so with
    // tv_name present and tv_tel absent the message names tv_tel and v_line is not searched.
    missingId: {
      id = R.ViewIds.tv_name;
      // A view with this id that is not an AppCompatTextView fails the cast before the null check.
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tel;
      AppCompatTextView tvTel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.ViewIds.v_line;
      // No cast here, so any View type carrying this id satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      ItemRegionBinding binding = new ItemRegionBinding((LinearLayout) rootView, tvName, tvTel,
          vLine);
        AppMethodBeat.o(10318);
     return binding;
    }
    // Only a break reaches here; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // The exit mark is recorded before the throw, so it still pairs with the entry mark.
      AppMethodBeat.o(10318);
      throw e;
    }
    
    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
        
        AppMethodBeat.i(10316);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect , true , 30113 , new Class[]{LayoutInflater.class});
        if(proxyResult.isSupported)
        {
            ItemRegionBinding result = (ItemRegionBinding) proxyResult.result;
            AppMethodBeat.o(10316);
            return result;
        }
        // No parent and no attach: the root stays detached and has no parent layout parameters.
        ItemRegionBinding result = inflate(inflater, null, false);
        AppMethodBeat.o(10316);
        return result;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        
        // This instance method passes this and false to the proxy and records no AppMethodBeat
        // marks.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect , false , 30116 , new Class[0]);
        if(proxyResult.isSupported)
        {
            return (View) proxyResult.result;
        }
        
        return getRootLayout();
    }
    
    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        
        AppMethodBeat.i(10317);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect , true , 30114 , new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if(proxyResult.isSupported)
        {
            ItemRegionBinding result = (ItemRegionBinding) proxyResult.result;
            AppMethodBeat.o(10317);
            return result;
        }
        // Inflating with attach false keeps the layout's own root as the result for bind; parent
        // only shapes its layout parameters before the manual addView.
        View root = inflater.inflate(R.layout.item_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemRegionBinding result = bind(root);
        AppMethodBeat.o(10317);
        return result;
    }
    
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
