/*
 * Inflates a fixed layout into this RelativeLayout so the view can be declared in XML or built in
 * code. Each constructor chains to the three-argument one, which stores the context and calls
 * init. Unless the patch proxy takes over init, init inflates the layout and then runs an empty
 * completion hook.
 */
package com.eltatro.base.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Root view filled from layout_garvoria_apply. Every constructor funnels into the three-argument
 * one, so the layout is inflated exactly once per instance.
 */
public class TPGarvoriaApplyView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
   private final Context context;

    public TPGarvoriaApplyView(Context context) {
        this(context,null);

    }

    public TPGarvoriaApplyView(Context context, AttributeSet attrs) {
        this(context, attrs,0);

    }

    public TPGarvoriaApplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The AppMethodBeat.i and AppMethodBeat.o calls mark the start and end of a trace for the
        // same id, so every return path must call o with the id it opened.
        AppMethodBeat.i(7861);
        this.context = context;
        init(context);
        AppMethodBeat.o(7861);
    }

    private void init(Context context) {
        AppMethodBeat.i(7862);
        // When the Robust proxy reports isSupported, a patch has handled the call, so inflation
        // and the hook are both skipped.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27048,
                new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(7862);
            return;
        }
        // Passing this as the root attaches the inflated children directly to this view instead of
        // returning a detached tree.
        LayoutInflater.from(context).inflate(R.layout.layout_garvoria_apply, this);
        onInitComplete();
        AppMethodBeat.o(7862);
    }


    /**
     * Runs only after the layout is attached, so child views can already be found at this point.
     */
    private void onInitComplete(){

    }
}
