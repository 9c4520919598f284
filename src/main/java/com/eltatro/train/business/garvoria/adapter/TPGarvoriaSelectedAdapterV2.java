/*
 * A list adapter that shows each model of a supplied list as a row holding its name, its count, a
 * delete area and plus and minus icons. setList stores the list and refreshes, and getCount,
 * getItem and getView all read that same reference. A null list gives zero rows. Clicks are not
 * acted on here: each control passes its row position to the registered
 * OnSelectCardClickedListener and then calls notifyDataSetChanged, so whatever the listener
 * changes in the list or in the two availability flags appears on the redraw.
 */
package com.eltatro.train.business.garvoria.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

/**
 * 已选适配器
 */

public class TPGarvoriaSelectedAdapterV2 extends BaseAdapter {
    /**
     * Static redirect passed to every PatchProxy.proxy call in this class. A method's own body
     * runs only when that call reports no supported result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    /**
     * Stays null until setList is called. While it is null, getCount gives 0 and getItem gives
     * null, so getView is never asked for a row.
     */
    private List<TrainPalGarvoRiaModel> list;
    private OnSelectCardClickedListener listener;
    /**
     * One flag shared by all rows. getView reads it on each bind to choose the plus icon's image
     * and whether the icon can be clicked.
     */
    private boolean addAvailable = true;//添加可用
    private boolean minusAvailable = true;//减少可用

    public TPGarvoriaSelectedAdapterV2(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(78568);
        // When a patch handles the call, its boxed Integer is unboxed and returned instead. Each
        // return path calls AppMethodBeat.o with the same id as the entry call, so entry and exit
        // marks stay paired.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16911, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            int intValue = ((Integer) result.result).intValue();
            AppMethodBeat.o(78568);
            return intValue;
        }
        if (list != null) {
            int size = list.size();
            AppMethodBeat.o(78568);
            return size;
        } else {
            AppMethodBeat.o(78568);
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(78569);
        // The position is boxed for the argument array, while the class array declares int so that
        // the dispatch matches this method's signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16912, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            Object obj = result.result;
            AppMethodBeat.o(78569);
            return obj;
        }
        if (list != null) {
            // No bounds check is made here, so a position outside the list makes list.get throw.
            Object obj = list.get(position);
            AppMethodBeat.o(78569);
            return obj;
        } else {
            AppMethodBeat.o(78569);
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every position gets the same id, 0, so row ids do not tell items apart.
        return 0;
    }

    /**
     * Returns the adapter's own reference, so edits made through it show on the next
     * notifyDataSetChanged.
     */
    public List<TrainPalGarvoRiaModel> getList() {
        return list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(78570);
        ViewHolder holder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 16913, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            AppMethodBeat.o(78570);
            return view;
        }

        // A new row is inflated only when there is no recycled view. The holder is stored as the
        // view's tag, so reused rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, 2131428077, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.mTvCardName = convertView.findViewById(R.id.tv_card_name);
            holder.mIvDeleteCard = convertView.findViewById(R.id.rl_delete_card);
            holder.mTvCardCount = convertView.findViewById(R.id.tv_card_count);
            holder.iv_add = convertView.findViewById(R.id.iv_add);
            holder.iv_minus = convertView.findViewById(R.id.iv_minus);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions here come from getCount, which is non-zero only when the list is set, so the
        // list is non-null at this point.
        TrainPalGarvoRiaModel model = list.get(position);
        String name = model.getName();

        holder.mTvCardName.setText(name);
        // The empty-string concatenation turns the count into text, so setText gets a string and
        // not a number.
        holder.mTvCardCount.setText("" + model.getCount());

        // Both branches set the image and the clickability, so a recycled row never keeps the
        // state of the row it showed before.
        if (addAvailable) {
            holder.iv_add.setClickable(true);
            holder.iv_add.setImageResource(2131166289);
        } else {
            holder.iv_add.setClickable(false);
            holder.iv_add.setImageResource(2131166290);
        }
        if (minusAvailable) {
            holder.iv_minus.setClickable(true);
            holder.iv_minus.setImageResource(2131166333);
        } else {
            holder.iv_minus.setClickable(false);
            holder.iv_minus.setImageResource(2131166334);
        }

        // New listeners are attached on every bind. Each one captures this bind's position, so a
        // recycled view reports the row it shows now.
        holder.mIvDeleteCard.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(78564);
                // Even when a patch handles the click, the click is still reported to
                // UbtCollectUtils before the method returns.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16914, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(78564);
                    return;
                }

                // If no listener is registered, the click only refreshes the list.
                if (listener != null) {
                    listener.OnDelete(position);
                }
                notifyDataSetChanged();
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(78564);
            }
        });

        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(78565);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16915, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(78565);
                    return;
                }

                if (listener != null) {
                    listener.OnAdd(position);
                }
                notifyDataSetChanged();
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(78565);
            }
        });

        holder.iv_minus.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(78566);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16916, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(78566);
                    return;
                }

                if (listener != null) {
                    listener.OnMinus(position);
                }
                notifyDataSetChanged();
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(78566);
            }
        });

        // Setting a click listener makes the view clickable, so the flags are applied again here.
        holder.iv_add.setClickable(addAvailable);
        holder.iv_minus.setClickable(minusAvailable);
        AppMethodBeat.o(78570);
        return convertView;
    }

    /**
     * Only stores the flag. Rows show the new value at their next getView, for example after the
     * refresh that follows each click.
     */
    public void setAddAvailable(boolean addAvailable) {
        this.addAvailable = addAvailable;
    }

    public void setList(List<TrainPalGarvoRiaModel> list) {
        AppMethodBeat.i(78567);
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16910, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78567);
            return;
        }

        // Keeps the caller's list itself, not a copy, and redraws at once.
        this.list = list;
        notifyDataSetChanged();
        AppMethodBeat.o(78567);
    }

    public void setMinusAvailable(boolean minusAvailable) {
        this.minusAvailable = minusAvailable;
    }

    public void setOnSelectCardClickedListener(OnSelectCardClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Each method gets the position of the row whose control was clicked. It is called before the
     * adapter refreshes.
     */
    public interface OnSelectCardClickedListener {

        void OnDelete(int position);

        void OnAdd(int position);

        void OnMinus(int position);
    }

    /**
     * Caches a row's child views. It is created once per inflated row and then read back from the
     * row's tag.
     */
    public static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView mTvCardName;
        private TextView mTvCardCount;
        private RelativeLayout mIvDeleteCard;
        private ImageView iv_add;
        private ImageView iv_minus;

        ViewHolder() {}
    }
}
