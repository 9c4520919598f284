/*
 * Turns a list of TPDialogDataConfig entries into rows of title text plus a checkbox for a
 * selection dialog. Selection state is kept in the entries themselves, not in the views. A caller
 * sets the list with setConfigs and the mode string with setType before the RecyclerView binds
 * rows, and onBindViewHolder reads both. A checkbox click either makes that entry the only
 * selected one (mode "TYPE_SELECT_SINGLE_CHOICE") or flips it (any other mode), then redraws every
 * row. Each public method first asks ASMUtils.getInterface for a handler under this class's key
 * and its own index; when one is returned, the call goes to its accessFunc and the method's own
 * body is skipped.
 */
package com.eltatro.train.material.basedialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.utils.DisplayUtils;

import java.util.List;

public class TPSelectDialogViewAdapter extends RecyclerView.Adapter<TPSelectDialogViewAdapter.ViewHolder> {

    /**
     * Shared with the caller: getConfigs returns this same list, and clicks write selection flags
     * into its entries, so the selection made in the dialog can be read back through getConfigs.
     */
    private List<TPDialogDataConfig> configs;

    /**
     * Compared with equals both in binding and in the click handler, so it must be set before the
     * first bind. Only "TYPE_SELECT_SINGLE_CHOICE" changes behaviour.
     */
    private String type;

    public void setType(String type) {
        if (ASMUtils.getInterface("d40bd8075c63798fb44e753d3494f48a", 1) != null) {
            ASMUtils.getInterface("d40bd8075c63798fb44e753d3494f48a", 1).accessFunc(1, new Object[]{type}, this);
            return;
        }
        this.type = type;
    }

    public void setConfigs(List<TPDialogDataConfig> configs) {
        if (ASMUtils.getInterface("d40bd8075c63798fb44e753d3494f48a", 2) != null) {
            ASMUtils.getInterface("d40bd8075c63798fb44e753d3494f48a", 2).accessFunc(2, new Object[]{configs}, this);
            return;
        }
        this.configs = configs;
    }

    public List<TPDialogDataConfig> getConfigs() {
        if (ASMUtils.getInterface("d40bd8075c63798fb44e753d3494f48a", 3) != null) {
            return (List<TPDialogDataConfig>) ASMUtils.getInterface("d40bd8075c63798fb44e753d3494f48a", 3).accessFunc(3, new Object[0], this);
        }
        return configs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ASMUtils.getInterface("d40bd8075c63798fb44e753d3494f48a", 4) != null) {
            return (ViewHolder) ASMUtils.getInterface("d40bd8075c63798fb44e753d3494f48a", 4).accessFunc(4, new Object[]{parent, new Integer(viewType)}, this);
        }
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.material_baseview_view_dialog_select_item,parent,false);
        paddingLeft = DisplayUtils.dp2px(parent.getContext(),24.0F);
        paddingTop = DisplayUtils.dp2px(parent.getContext(),12.0F);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (ASMUtils.getInterface("d40bd8075c63798fb44e753d3494f48a", 5) != null) {
            ASMUtils.getInterface("d40bd8075c63798fb44e753d3494f48a", 5).accessFunc(5, new Object[]{holder, new Integer(position)}, this);
            return;
        }
        // The checkbox is reset from the entry's flag on every bind, so a recycled row never keeps
        // the check of the entry it showed before.
        final TPDialogDataConfig tpDialogDataConfig = configs.get(position);
        holder.title.setText(tpDialogDataConfig.getText());
        if (type.equals("TYPE_SELECT_SINGLE_CHOICE")){
            if (tpDialogDataConfig.isSelected()){
                holder.checkBox.setChecked(true);
            }else {
                holder.checkBox.setChecked(false);
            }
        }else {
            if (tpDialogDataConfig.isSelected()){
                holder.checkBox.setChecked(true);
            }else{
                holder.checkBox.setChecked(false);
            }
        }
        // A fresh listener is set on each bind and captures this row's entry, so a recycled holder
        // always acts on the entry it now shows.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("89d3aeb919b5cf37af25ec7a5623c722", 1) != null) {
                    ASMUtils.getInterface("89d3aeb919b5cf37af25ec7a5623c722", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // Example with three entries where the second is selected: clicking the third in
                // single-choice mode clears all three flags and then sets the third, giving
                // false,false,true. In any other mode only the third flips, giving
                // false,true,true.
                if (type.equals("TYPE_SELECT_SINGLE_CHOICE")){
                    // single choice: clear every other selection first
                    for (TPDialogDataConfig tpDialogDataConfig1: configs){
                        tpDialogDataConfig1.setSelected(false);
                    }
                    tpDialogDataConfig.setSelected(true);
                }else {
                    tpDialogDataConfig.setSelected(!tpDialogDataConfig.isSelected());
                }
                // The whole list is redrawn because a single-choice click can change any row, not
                // just the clicked one.
                notifyDataSetChanged();
            }
        });
    }
    private int paddingLeft;
    private int paddingTop;
    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("d40bd8075c63798fb44e753d3494f48a", 6) != null) {
            return (int) ASMUtils.getInterface("d40bd8075c63798fb44e753d3494f48a", 6).accessFunc(6, new Object[0], this);
        }
        // A null list counts as empty, so the adapter can be attached before setConfigs is called.
        return configs!=null?configs.size():0;
    }

    /**
     * Holds the row's title and checkbox, looked up once from the inflated layout, so binding does
     * not search the view tree on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            checkBox = itemView.findViewById(R.id.cb_checkbox);
        }
    }
}
