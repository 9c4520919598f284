/*
 * Shows a choice dialog body: an optional icon and title over a list driven by
 * TPSelectDialogViewAdapter, with optional positive and negative buttons. The constructor inflates
 * the layout, finds the views and attaches one adapter that lasts as long as the view. initConfig
 * then wires the buttons, shows or hides each part depending on whether its text is empty, and
 * passes the config's type and selectConfigs to that adapter. Both buttons notify the same
 * TPDialogClickListener, which is read at click time, so setClickListener works before or after
 * initConfig.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.iconfont.IconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

public class TPSelectDialogView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private TextView cancelView, selectView, titleView;
    private IconFontView iconView;
    private TPSelectDialogViewAdapter adapter;
    /**
     * Shared by both buttons, so the listener cannot tell which button was tapped.
     */
    private TPDialogClickListener clickListener;
    private View titleLineView;

    public TPSelectDialogView(Context context) {
        super(context);
        AppMethodBeat.i(6673);
        initViews();
        AppMethodBeat.o(6673);
    }


    public TPSelectDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(6674);
        initViews();
        AppMethodBeat.o(6674);
    }

    public TPSelectDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(6675);
        initViews();
        AppMethodBeat.o(6675);
    }


    private void initViews() {
        AppMethodBeat.i(6676);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25896, new Class[0]).isSupported) {
            AppMethodBeat.o(6676);
            return;
        }
        inflate(getContext(), R.layout.material_baseview_view_dialog_select, this);
        recyclerView = findViewById(R.ViewIds.v_list);
        titleView = findViewById(R.ViewIds.tv_title);
        iconView = findViewById(R.ViewIds.iconView);
        titleLineView = findViewById(R.ViewIds.v_title_line);
        // Unlike the list dialog, the adapter is created once here; later initConfig calls reuse
        // it and only change its type and configs.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TPSelectDialogViewAdapter();
        recyclerView.setAdapter(adapter);

        selectView = findViewById(R.ViewIds.tv_select);
        cancelView = findViewById(R.ViewIds.tv_cancel);
        AppMethodBeat.o(6676);
    }

    public void initConfig(final TPDialogConfig config) {
        AppMethodBeat.i(6677);
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 25897, new Class[]{TPDialogConfig.class}).isSupported) {
            AppMethodBeat.o(6677);
            return;
        }
        selectView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(6671);
                // Even when the patch proxy handles the click, the tap is still reported to the
                // click collection utility before returning.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25898, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(6671);
                    return;
                }
                // With no listener set, the tap is only reported and no callback runs.
                if (clickListener != null) {
                    clickListener.onClick();
                }
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(6671);
            }
        });
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(6672);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25899, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(6672);
                    return;
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(6672);
            }
        });
        // Empty or null button text hides that button, so a config with neither text shows no
        // buttons.
        if (!TextUtils.isEmpty(config.textPositive)) {
            selectView.setVisibility(VISIBLE);
            selectView.setText(config.textPositive);
        } else {
            selectView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(config.textNegative)) {
            cancelView.setVisibility(VISIBLE);
            cancelView.setText(config.textNegative);
        } else {
            cancelView.setVisibility(GONE);
        }

        // The divider under the title is hidden along with the title; the other branch changes
        // neither view's visibility.
        if (TextUtils.isEmpty(config.title)) {
            titleLineView.setVisibility(GONE);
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
        // Both values come from the same config, so each call replaces the type and the entries on
        // the one shared adapter.
        adapter.setType(config.type);
        adapter.setConfigs(config.selectConfigs);
        AppMethodBeat.o(6677);
    }

    public void setClickListener(TPDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
