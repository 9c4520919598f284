/*
 * RecyclerView adapter that shows each data config as a row with a title and a checkbox. In
 * single-choice mode, checking a row first clears every other config, so at most one stays
 * selected. Any other type string toggles only the tapped row. Each click changes the configs in
 * place and redraws the whole list.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

import app.util2.DisplayUtil2;

public class TPSelectDialogViewAdapter extends RecyclerView.Adapter<TPSelectDialogViewAdapter.ViewHolder> {
    private List<TPDialogDataConfig> configs;
    private int paddingLeft, paddingTop;
    private String type;

    public List<TPDialogDataConfig> getConfigs() {
        return configs;
    }

    public TPSelectDialogViewAdapter() {
    }

    @Override
    public int getItemCount() {
        // A list that was never set yields an empty list instead of failing.
        return configs != null ? configs.size() : 0;
    }

    public void setConfigs(List<TPDialogDataConfig> configs) {
        // The list is kept by reference, so selection changes made on click show in the caller's
        // list.
        this.configs = configs;
    }

    public void setType(String type) {
        this.type = type;
    }

    //用于加载布局
    @Override
    public TPSelectDialogViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View elementLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.material_baseview_view_dialog_select_item, viewGroup, false);
        paddingLeft = DisplayUtil2.dipToPx(viewGroup.getContext(), 24.0F);
        paddingTop = DisplayUtil2.dipToPx(viewGroup.getContext(), 12.0F);
        TPSelectDialogViewAdapter.ViewHolder viewHolder = new TPSelectDialogViewAdapter.ViewHolder(elementLayout);
        return viewHolder;
    }

    //用于对控件进行赋值操作
    @Override
    public void onBindViewHolder(TPSelectDialogViewAdapter.ViewHolder viewHolder, int position) {
        final TPDialogDataConfig item = configs.get(position);
        viewHolder.title.setText(item.getText());
        // setType must be called before binding; in either case the checkbox mirrors the stored
        // selection.
        if (type.equals("TYPE_SELECT_SINGLE_CHOICE")) {
            viewHolder.cb_checkbox.setChecked(item.isSelected());
        } else {
            viewHolder.cb_checkbox.setChecked(item.isSelected());
        }
        // A new listener is installed on each bind so that it captures the item for this position.
        viewHolder.cb_checkbox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Example: with A selected, tapping B leaves only B selected; tapping a row that
                // is already selected keeps it selected.
                if (type.equals("TYPE_SELECT_SINGLE_CHOICE")) {
                    for (TPDialogDataConfig config : configs) {
                        config.setSelected(false);
                    }
                    item.setSelected(true);
                } else {
                    item.setSelected(!item.isSelected());
                }
                // A full refresh is needed because clearing other rows changes views beyond the
                // tapped one.
                notifyDataSetChanged();
                UbtCollectUtils.collectClick(view);
            }
        });
    }

    /**
     * Holds the row's title and checkbox, looked up once from the inflated item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        CheckBox cb_checkbox;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            cb_checkbox = (CheckBox) itemView.findViewById(R.id.cb_checkbox);
        }
    }
}
