/*
 * RecyclerView adapter that shows each IBUDialogSelectConfig as a title with an icon-font check
 * mark. Tapping the mark updates isSelected on the items of the shared list. Type
 * "SELECT_SINGLECHOICE" gives radio behaviour, and any other type gives independent checkboxes.
 * getConfigs returns that same list, so the owning view reads selections from it. Both setType and
 * setConfigs must be called before rows are bound.
 */
package com.ctrip.ibu.framework.baseview.widget.ibudialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.ViewUtil;
import com.eltatro.train.R;

import java.util.ArrayList;

public class IBUSelectDialogViewAdapter extends RecyclerView.Adapter<IBUSelectDialogViewAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy, so selection changes are visible to whoever holds it.
     */
    private ArrayList<IBUDialogSelectConfig> configs;
    private String type;
    /**
     * 24dp in pixels. It is set in onCreateViewHolder, which always precedes binding, so
     * onBindViewHolder can rely on it.
     */
    private int padding;

    public ArrayList<IBUDialogSelectConfig> getConfigs() {
        return configs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ibu_baseview_view_dialog_select_item, parent, false);
        padding = ViewUtil.dp2px(parent.getContext(), 24f);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final IBUDialogSelectConfig config = configs.get(position);
        holder.title.setText(config.text);

        // The check glyph comes from string resources used as icon-font codes: radio-style codes
        // for single choice and square-check codes otherwise.
        if (type.equals("SELECT_SINGLECHOICE")) {
            if (config.isSelected) {
                holder.check.setCode(holder.itemView.getContext().getString(R.string.ibu_plt_train_gender_selected));
            } else {
                holder.check.setCode(holder.itemView.getContext().getString(R.string.ibu_plt_train_gender_unselected));
            }
        } else {
            if (config.isSelected) {
                holder.check.setCode(holder.itemView.getContext().getString(R.string.ibu_plt_check_square));
            } else {
                holder.check.setCode(holder.itemView.getContext().getString(R.string.ibu_plt_check_square_line_n));
            }
        }

        // Reassigned on every bind, so the listener always captures the config currently shown at
        // this position. Only the check mark responds to taps, not the whole row.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice clears every item and then selects the tapped one. For example,
                // with A selected and B tapped, A becomes false and B becomes true. Other types
                // just flip the tapped item.
                if (type.equals("SELECT_SINGLECHOICE")) {
                    for (IBUDialogSelectConfig selectConfig : configs) {
                        selectConfig.isSelected = false;
                    }
                    config.isSelected = true;
                } else {
                    config.isSelected = !config.isSelected;
                }

                // Rebinds all rows, so in single-choice mode the previously selected row also
                // redraws its unchecked glyph.
                notifyDataSetChanged();
            }
        });

        // Only the last row gets bottom padding, so rows are separated by one 24dp gap. For
        // example, with 3 items, positions 0 and 1 have no bottom padding and position 2 has 24dp
        // on all sides.
        if (position == getItemCount() - 1) {
            holder.itemView.setPaddingRelative(padding, padding, padding, padding);
        } else {
            holder.itemView.setPaddingRelative(padding, padding, padding, 0);
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set gives zero rows, so binding never runs before setConfigs.
        if (configs != null) {
            return configs.size();
        }
        return 0;
    }

    public void setConfigs(ArrayList<IBUDialogSelectConfig> configs) {
        this.configs = configs;
    }

    public void setType(String type) {
        this.type = type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        I18nTextView title;
        IconFontView check;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            check = itemView.findViewById(R.id.v_check);
        }
    }
}
