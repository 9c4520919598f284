/*
 * Shows a dialog body made of an optional title, an optional icon font glyph and a vertical list
 * with one row per element of the config's selectConfigs. The constructor inflates the layout and
 * looks up the child views, and initConfig must then be called to fill them and build the list. A
 * row tap goes from the list adapter to the stored item click listener as a zero-based position.
 * Either the config or setOnItemClickListener can set that listener. Each method is wrapped in
 * paired trace entry and exit calls and asks a patch proxy first; when the proxy reports the call
 * handled, the method's own body is skipped.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.iconfont.IconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

public class TPListDialogView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private IconFontView iconView;
    private TPListDialogViewAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Read when a row is tapped, not captured when the adapter is built, so the latest value from
     * initConfig or setOnItemClickListener wins.
     */
    private TPDialogItemClickListener itemClickListener;

    public TPListDialogView(Context context) {
        super(context);
        AppMethodBeat.i(6656);
        initViews();
        AppMethodBeat.o(6656);
    }


    public TPListDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(6657);
        initViews();
        AppMethodBeat.o(6657);
    }

    public TPListDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(6658);
        initViews();
        AppMethodBeat.o(6658);
    }

    private void initViews() {
        AppMethodBeat.i(6659);
        // When the patch proxy handles this call, the inflate and lookups below are skipped and
        // the view fields stay null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25885, new Class[0]).isSupported) {
            AppMethodBeat.o(6659);
            return;
        }
        // Inflating with this view as root makes the layout's children children of this
        // LinearLayout, so the findViewById calls below search them.
        inflate(getContext(), R.layout.material_baseview_view_dialog_list, this);
        recyclerView = findViewById(R.ViewIds.v_list);
        titleView = findViewById(R.ViewIds.tv_title);
        iconView = findViewById(R.ViewIds.iconView);
        AppMethodBeat.o(6659);
    }

    public void initConfig(TPDialogConfig config) {
        AppMethodBeat.i(6660);
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 25886, new Class[]{TPDialogConfig.class}).isSupported) {
            AppMethodBeat.o(6660);
            return;
        }
        // An empty or null title hides the view; the other branch only sets the text and leaves
        // visibility as the layout or an earlier call set it.
        if (TextUtils.isEmpty(config.title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(config.title);
        }

        if (TextUtils.isEmpty(config.iconCode)) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setCode(config.iconCode);
        }
        // Stored before the list is built, and replaced if setOnItemClickListener is called later.
        this.itemClickListener = config.listItemClickListener;
        setRecyclerView(config);
        AppMethodBeat.o(6660);
    }

    private void setRecyclerView(TPDialogConfig config) {
        AppMethodBeat.i(6661);
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 25887, new Class[]{TPDialogConfig.class}).isSupported) {
            AppMethodBeat.o(6661);
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is built on every initConfig call, so the list shows exactly the current
        // config's selectConfigs.
        adapter = new TPListDialogViewAdapter(R.layout.material_baseview_view_dialog_list_item, config.selectConfigs);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // This listener only reports a tap on the list container to the click collection utility;
        // row taps go through the adapter listener below.
        recyclerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(6654);
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(6654);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppMethodBeat.i(6655);
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 25888, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(6655);
                    return;
                }
                // With no listener set, a row tap does nothing; position is the adapter position,
                // for example 0 for the first entry.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                AppMethodBeat.o(6655);
            }
        });
        AppMethodBeat.o(6661);
    }

    public void setOnItemClickListener(TPDialogItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
