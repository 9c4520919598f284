/*
 * Wraps the language-item layout, a LinearLayout holding two text views and an image view, in a
 * holder that exposes them as final public fields. The inflate that takes a parent and attach flag
 * inflates the layout and passes its root to bind; the one-argument inflate calls it with no
 * parent. bind looks up each child in a fixed order and throws, naming the first one missing. Each
 * public method asks PatchProxy first and runs its own body only when isSupported is false.
 */
package com.eltatro.common.databinding;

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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemLanBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView deLan;
    
    @NonNull
    public final TextView originLan;
    
    @NonNull
    public final ImageView selectLanImage;
    
    /**
     * Reached only from bind, which has already checked that none of these views is null.
     */
    private ItemLanBinding(@NonNull LinearLayout rootView, @NonNull TextView deLan, @NonNull TextView originLan, @NonNull ImageView selectLanImage) {
        this.rootView = rootView;
        this.deLan = deLan;
        this.originLan = originLan;
        this.selectLanImage = selectLanImage;
    }
    
    @NonNull
    public static ItemLanBinding bind(@NonNull View rootView) {
        
        AppMethodBeat.i(10315);
        // When a patch supplies the result, the lookups below are skipped and the returned object
        // is cast unchecked.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect , true , 30111 , new Class[]{View.class});
        if(proxyResult.isSupported)
        {
            ItemLanBinding result = (ItemLanBinding) proxyResult.result;
            AppMethodBeat.o(10315);
            return result;
        }
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Lookups run in the order deLan, originLan, selectLanImage; if deLan is found but originLan
    // is not, id still holds the originLan id at the break, and selectLanImage is never searched.
    missingId: {
      id = R.ViewIds.deLan;
      TextView deLan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deLan == null) {
        break missingId;
      }

      id = R.ViewIds.originLan;
      TextView originLan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originLan == null) {
        break missingId;
      }

      id = R.ViewIds.selectLanImage;
      ImageView selectLanImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectLanImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast after all three
      // children were found.
      ItemLanBinding binding = new ItemLanBinding((LinearLayout) rootView, deLan, originLan,
          selectLanImage);
        AppMethodBeat.o(10315);
     return binding;
    }
    // getResourceName returns the package:type/entry form, so the message names the layout entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(10315);
      throw e;
    }
    
    @NonNull
    public static ItemLanBinding inflate(@NonNull LayoutInflater inflater) {
        
        AppMethodBeat.i(10313);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect , true , 30109 , new Class[]{LayoutInflater.class});
        if(proxyResult.isSupported)
        {
            ItemLanBinding result = (ItemLanBinding) proxyResult.result;
            AppMethodBeat.o(10313);
            return result;
        }
        // With no parent and no attach, the root gets no parent layout parameters and stays
        // detached.
        ItemLanBinding result = inflate(inflater, null, false);
        AppMethodBeat.o(10313);
        return result;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect , false , 30112 , new Class[0]);
        if(proxyResult.isSupported)
        {
            return (View) proxyResult.result;
        }
        
        return getRootLayout();
    }
    
    @NonNull
    public static ItemLanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        
        AppMethodBeat.i(10314);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the Class array still
        // declares boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect , true , 30110 , new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if(proxyResult.isSupported)
        {
            ItemLanBinding result = (ItemLanBinding) proxyResult.result;
            AppMethodBeat.o(10314);
            return result;
        }
        // False here keeps the returned view as the layout root that bind expects; parent, if
        // given, only supplies layout parameters until the explicit addView below.
        View root = inflater.inflate(R.layout.item_lan, parent, false);
        // attachToParent true needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemLanBinding result = bind(root);
        AppMethodBeat.o(10314);
        return result;
    }
    
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
