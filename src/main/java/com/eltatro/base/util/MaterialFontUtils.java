/*
 * Replaces a static Typeface field, chosen by name, with a font loaded from the app's assets, so
 * later reads of that field return the new font. setDefaultFont loads the asset and passes it to
 * replaceFont, which does the reflective write.
 */
package com.eltatro.base.util;

import android.content.Context;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.reflect.Field;

public class MaterialFontUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        AppMethodBeat.i(69492);
        if (PatchProxy.proxy(new Object[]{context, staticTypefaceFieldName, fontAssetName}, null, changeQuickRedirect, true, 8390, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69492);
            return;
        }
        replaceFont(staticTypefaceFieldName, Typeface.createFromAsset(context.getAssets(), fontAssetName));
        AppMethodBeat.o(69492);
    }

    public static void replaceFont(String staticTypefaceFieldName, Typeface newTypeface) {
        AppMethodBeat.i(69493);
        if (PatchProxy.proxy(new Object[]{staticTypefaceFieldName, newTypeface}, null, changeQuickRedirect, true, 8391, new Class[]{String.class, Typeface.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69493);
            return;
        }
        try {
            // getDeclaredField searches only Typeface's own fields. A missing name, a refused
            // access or a type mismatch is printed and swallowed, and the field keeps its old
            // value.
            Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            // The receiver is null because the field is static; setAccessible above is what allows
            // writing a private field.
            staticField.set(null, newTypeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(69493);
    }
}
