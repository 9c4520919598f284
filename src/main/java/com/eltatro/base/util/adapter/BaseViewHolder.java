/*
 * Base for RecyclerView view holders that bind one item of type T to the row view held in
 * itemView. Subclasses must implement bind and may override the two attach and detach hooks, which
 * do nothing here. findViewById and getContext both resolve against itemView.
 */
package com.eltatro.base.util.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void bind(@NonNull T t);

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    /**
     * This method's own T shadows the class's item type and is inferred from the assignment
     * target. The cast is unchecked, so a wrong type fails with ClassCastException at the caller,
     * and an id not found in the row gives null.
     */
    public final <T extends View> T findViewById(@IdRes int id) {
        AppMethodBeat.i(4900);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 24142, new Class[]{Integer.TYPE});
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(4900);
            return (T) result;
        }
        View view = this.itemView.findViewById(id);
        AppMethodBeat.o(4900);
        return (T) view;
    }

    public Context getContext() {
        AppMethodBeat.i(4901);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24143, new Class[0]);
        if (proxy.isSupported) {
            Context result = (Context) proxy.result;
            AppMethodBeat.o(4901);
            return result;
        }
        Context context = this.itemView.getContext();
        AppMethodBeat.o(4901);
        return context;
    }
}
