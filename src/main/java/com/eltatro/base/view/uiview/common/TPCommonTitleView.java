/*
 * A reusable title bar that inflates a layout into this RelativeLayout, then keeps references to
 * its container and its localized text view. All constructors reach the three-argument one, which
 * runs init: inflate, bind child references, then an empty hook. The setters return this so calls
 * can be chained and closed with build. The setters dereference the bound fields, so they depend
 * on bindViews having run, which is skipped whenever the patch proxy takes over init or bindViews.
 */
package com.eltatro.base.view.uiview.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.eltatro.base.util.util.StringUtils;

public class TPCommonTitleView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout container;
    private TPI18nTextView titleView;
    private Context context;

    public TPCommonTitleView(Context context) {
        this(context, null);
        // The three-argument constructor has already stored this context, so this assignment
        // writes the same value again.
        this.context = context;
    }

    public TPCommonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TPCommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(7863);
        this.context = context;
        init(context);
        AppMethodBeat.o(7863);
    }

    private void init(Context context) {
        AppMethodBeat.i(7866);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27051,
                new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(7866);
            return;
        }

        // With this as the root, inflate returns this view, so contentView is the title view
        // itself and findViewById searches its new children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_title_view, this);
        bindViews(contentView);
        onInitComplete();
        AppMethodBeat.o(7866);
    }

    private void onInitComplete() {
    }

    private void bindViews(View contentView) {
        AppMethodBeat.i(7867);
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 27052,
                new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(7867);
            return;
        }

        // These ids must exist in layout_common_title_view, because the casts and the later
        // setters use the results without a null check.
        container = (LinearLayout) contentView.findViewById(R.id.layout_container);
        titleView = (TPI18nTextView) contentView.findViewById(R.id.tv_title);
        AppMethodBeat.o(7867);
    }

    public TPCommonTitleView setBackGroundResource(int resourceId) {
        AppMethodBeat.i(7865);
        // If a patch handles the call, its returned instance takes the place of this in the chain.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect,
                false, 27050, new Class[]{int.class});
        if (result.isSupported) {
            TPCommonTitleView patched = (TPCommonTitleView) result.result;
            AppMethodBeat.o(7865);
            return patched;
        }

        // A resource id of 0 means no resource, so setBackGroundResource(0) leaves the container's
        // current background unchanged.
        if (resourceId != 0) {
            container.setBackgroundResource(resourceId);
        }
        AppMethodBeat.o(7865);
        return this;
    }

    public TPCommonTitleView setTitle(String title) {
        AppMethodBeat.i(7864);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 27049,
                new Class[]{String.class});
        if (result.isSupported) {
            TPCommonTitleView patched = (TPCommonTitleView) result.result;
            AppMethodBeat.o(7864);
            return patched;
        }

        // An empty title hides the text view with GONE, so it takes no layout space. For example,
        // setTitle("") hides the text view, and a later setTitle("Orders") shows it again with
        // that text.
        if (!StringUtils.isEmpty(title)) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(GONE);
        }
        AppMethodBeat.o(7864);
        return this;
    }

    /**
     * Returns the same instance, so view.setTitle(t).setBackGroundResource(r).build() ends the
     * chain without creating anything new.
     */
    public TPCommonTitleView build(){
        return this;
    }
}
