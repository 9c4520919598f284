/*
 * Dialog content view showing an optional title, an optional icon glyph and a list of choices.
 * After construction, initConfig fills the header and builds the adapter and click handler from
 * the config. A list tap goes through ItemClickListener, which later calls selectItem and then the
 * listener set by setOnItemClickListener.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.base.view.iconfont.IconFontView;
import com.eltatro.train.R;

public class TPSelectDismissDialogView extends LinearLayout {
    private IconFontView iconView;
    private TextView titleView;
    private RecyclerView recyclerView;
    /**
     * Package-private so that DelayedItemClick can read it directly; it may be null.
     */
    TPDialogItemClickListener listener;
    private TPSelectDismissDialogViewAdapter adapter;


    public TPSelectDismissDialogView(Context context) {
        super(context);
        initViews();
    }

    public TPSelectDismissDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TPSelectDismissDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Clears every selection, marks the tapped row and hands the same list to the adapter to
     * redraw; position must be a valid index into config.selectConfigs.
     */
    final void selectItem(final TPDialogConfig config, final int position) {
        for (TPDialogDataConfig dataConfig : config.selectConfigs) {
            dataConfig.setSelected(false);
        }
        config.selectConfigs.get(position).setSelected(true);
        adapter.replaceData(config.selectConfigs);
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout.
        inflate(getContext(), R.layout.material_baseview_view_dialog_select_dismiss, this);
        recyclerView = (RecyclerView) findViewById(R.id.v_list);
        titleView = (TextView) findViewById(R.id.tv_title);
        iconView = (IconFontView) findViewById(R.id.iconView);
    }

    private void setRecyclerView(final TPDialogConfig config) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The same list serves as the adapter data and as the configs list that convert reads by
        // position, so the two stay in step.
        adapter = new TPSelectDismissDialogViewAdapter(R.layout.material_baseview_view_dialog_select_dismiss_item,config.selectConfigs);
        adapter.setConfigs(config.selectConfigs);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new ItemClickListener(this, config));
    }

    public void initConfig(TPDialogConfig config) {
        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(config.title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(config.title);
        }
        if (!TextUtils.isEmpty(config.iconCode)) {
            iconView.setVisibility(VISIBLE);
            iconView.setCode(config.iconCode);
        } else {
            iconView.setVisibility(GONE);
        }
        setRecyclerView(config);
    }

    public void setOnItemClickListener(TPDialogItemClickListener listener) {
        this.listener = listener;
    }

}
