/*
 * Builds the body of a choice dialog with a title and divider, a RecyclerView of
 * IBUDialogSelectConfig rows, and select and cancel buttons. initConfig wires the buttons, applies
 * texts and hands the type and item list to the adapter. Row taps toggle isSelected in place on
 * that list. Select passes the same list object to the positive listener, and both buttons then
 * call the ButtonClickListener from setClickListener. initConfig needs a non-null config.
 */
package com.ctrip.ibu.framework.baseview.widget.ibudialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.eltatro.train.R;

public class IBUSelectDialogView extends LinearLayout {
    private IBUSelectDialogViewAdapter adapter;
    private I18nTextView tvTitle, tvSelect, tvCancel;
    private View vTitleLine;
    private RecyclerView recyclerView;
    private IBUDialogInterface.ButtonClickListener clickListener;

    public IBUSelectDialogView(Context context) {
        super(context);
        init();
    }

    public IBUSelectDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IBUSelectDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor. It attaches a vertical LinearLayoutManager and an empty
     * adapter, so the list renders nothing until initConfig supplies items.
     */
    private void init() {
        inflate(getContext(), R.layout.ibu_baseview_view_dialog_select, this);
        recyclerView = findViewById(R.id.v_list);
        tvTitle = findViewById(R.id.tv_title);
        vTitleLine = findViewById(R.id.v_title_line);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new IBUSelectDialogViewAdapter();
        recyclerView.setAdapter(adapter);

        tvSelect = findViewById(R.id.tv_select);
        tvCancel = findViewById(R.id.tv_cancel);

    }

    /**
     * The click handlers read config when tapped, not when wired, so listeners assigned to the
     * config later are still used.
     */
    public void initConfig(IBUDialogConfig config) {
        tvSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.selectPositiveOnClickListener != null) {
                    // Hands over the adapter's own list, whose isSelected flags reflect the row
                    // taps made so far.
                    config.selectPositiveOnClickListener.onClick(adapter.getConfigs());
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.selectNegativeOnClickListener != null) {
                    config.selectNegativeOnClickListener.onClick();
                }
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });

        if (!TextUtils.isEmpty(config.textPositive)) {
            tvSelect.setText(config.textPositive);
        }
        if (!TextUtils.isEmpty(config.textNegative)) {
            tvCancel.setText(config.textNegative);
        }

        // An empty title hides both the title and the line under it.
        if (TextUtils.isEmpty(config.title)) {
            vTitleLine.setVisibility(GONE);
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setText(config.title);
        }

        // setConfigs only assigns the list and does not notify the adapter. Rows appear on the
        // RecyclerView's next layout pass, so a repeat initConfig on a shown dialog does not
        // refresh them by itself.
        adapter.setType(config.type);
        adapter.setConfigs(config.selectConfigs);
    }

    public void setClickListener(IBUDialogInterface.ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
