/*
 * Shows a list of IBUDialogSelectConfig options as rows, each with a text and a selection icon.
 * The type string picks the behaviour: "SELECT_SINGLECHOICE" uses radio-style icons and keeps
 * exactly one item selected once the user taps, while any other type uses checkboxes that toggle
 * on their own. A tap changes the isSelected flags in the shared list and redraws every row, and
 * the enclosing dialog reads the choice back through getConfigs.
 */
package ctrip.android.basebusiness.ui.ibudialog;

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogSelectConfig;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.iconfont.IconFontView;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;

public class IBUSelectDialogViewAdapter extends RecyclerView.Adapter<IBUSelectDialogViewAdapter.ViewHolder>
{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreateViewHolder, so it is only valid once at least one holder has been created,
     * which happens before any bind.
     */
    private int padding;
    /**
     * Holds the caller's list reference; selection taps change its items in place, and getConfigs
     * returns the same list.
     */
    private ArrayList<IBUDialogSelectConfig> configs;
    private String type;

    public ArrayList<IBUDialogSelectConfig> getConfigs()
    {
        return configs;
    }

    @Override
    public int getItemCount()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33628, new Class[0]);
        if (result.isSupported)
        {
            return (Integer) result.result;
        }
        // A null list counts as zero rows, so the RecyclerView stays empty instead of binding.
        return configs != null ? configs.size() : 0;
    }

    public void setConfigs(ArrayList<IBUDialogSelectConfig> list)
    {
        configs = list;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 33627, new Class[]{ViewHolder.class, int.class}).isSupported)
        {
            return;
        }
        final IBUDialogSelectConfig item = configs.get(position);
        holder.title.setText(item.text);
        // The icon is chosen from the string resources for selected or unselected state,
        // radio-style for single choice and square for the rest.
        if(type.equals("SELECT_SINGLECHOICE")){
            holder.check.setCode(holder.itemView.getContext().getString(item.isSelected ? R.string.ibu_plt_train_gender_selected : R.string.ibu_plt_train_gender_unselected));
        }else{
            holder.check.setCode(holder.itemView.getContext().getString(item.isSelected ? R.string.ibu_plt_check_square : R.string.ibu_plt_check_square_line_n));
        }
        holder.check.setOnClickListener(new View.OnClickListener()
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v)
            {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33631, new Class[]{View.class}).isSupported)
                {
                    return;
                }

                // single choice clears every other selection, otherwise toggle this item
                if(type.equals("SELECT_SINGLECHOICE"))
                {
                    for (IBUDialogSelectConfig config : configs)
                    {
                        config.isSelected = false;
                    }
                    // Example with three items where the second is selected: tapping the third
                    // clears all three flags, then sets the third, leaving exactly one selected.
                    item.isSelected = true;
                }else{
                    item.isSelected = !item.isSelected;
                }
                // Redraws all rows because single choice can change the icon of a row other than
                // the tapped one.
                notifyDataSetChanged();

            }
        });

        // Only the last row gets bottom padding; with three items, rows 0 and 1 get 24dp on top
        // and sides, and row 2 gets 24dp on all four sides.
        if (position == getItemCount() - 1)
        {
            holder.itemView.setPadding(padding, padding, padding, padding);
        }
        else
        {
            holder.itemView.setPadding(padding, padding, padding, 0);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 33626, new Class[]{ViewGroup.class, int.class});
        if (result.isSupported)
        {
            return (ViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_basebusinessui_baseview_view_dialog_select_item, parent, false);
        // Recomputed for every holder created, always giving the pixel value of 24dp.
        padding = DeviceUtil.getPixelFromDip(24);
        return new ViewHolder(view);
    }

    /**
     * Inner (non-static) class; it looks up its title and icon views once so that binding does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView title;
        IconFontView check;

        ViewHolder(View itemView)
        {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            check = (IconFontView) itemView.findViewById(R.id.v_check);

        }

    }
}
