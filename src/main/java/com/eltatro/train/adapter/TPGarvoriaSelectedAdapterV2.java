/*
 * Supplies list rows for a set of selected card models, each row showing the model's name, its
 * count and add, minus and delete controls. The host sets the list, the two enable flags and a
 * click listener. The adapter never edits the models itself: it reports the tapped row's position
 * to the listener and then redraws. Each method first asks ASMUtils for a dispatcher under the
 * same string key and its own member index. When one is returned, the call and its arguments go to
 * accessFunc and the local body is skipped.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;

import java.util.List;

public class TPGarvoriaSelectedAdapterV2 extends BaseAdapter {
    /**
     * Held by reference, not copied. It may be null, in which case getCount reports zero rows.
     */
    private List<TrainPalGarvoRiaModel> list;
    private Context context;
    /**
     * Both flags start true and apply to every row at once, not per item. A change takes effect
     * only at the next bind, so callers refresh the list (for example through setList) after
     * setting them.
     */
    private boolean addAvailable = true;
    private boolean minusAvailable = true;
    private OnSelectCardClickedListener listener;

    public TPGarvoriaSelectedAdapterV2(Context context) {
        this.context = context;
    }

    public List<TrainPalGarvoRiaModel> getList() {
        if (ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 1) != null) {
            return (List) ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 1).accessFunc(1, new Object[0], this);
        }
        return list;
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged so the list view rebinds every
     * visible row.
     */
    public void setList(List<TrainPalGarvoRiaModel> list) {
        if (ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 2) != null) {
            ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 2).accessFunc(2, new Object[]{list}, this);
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    public void setAddAvailable(boolean addAvailable) {
        if (ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 3) != null) {
            // The boolean is boxed as a Byte of 1 or 0 before being handed to the dispatcher.
            ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 3).accessFunc(3, new Object[]{new Byte(addAvailable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.addAvailable = addAvailable;
    }

    public void setMinusAvailable(boolean minusAvailable) {
        if (ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 4) != null) {
            ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 4).accessFunc(4, new Object[]{new Byte(minusAvailable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.minusAvailable = minusAvailable;
    }

    @Override
    public int getCount() {
        if (ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 5) != null) {
            return (Integer) ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 5).accessFunc(5, new Object[0], this);
        }
        // A null list yields 0 rows, so the list view never reaches the list.get call in getView.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 6) != null) {
            return ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 6).accessFunc(6, new Object[]{new Integer(position)}, this);
        }
        if (list != null) {
            return list.get(position);
        }
        return null;
    }

    /**
     * Every row reports id 0 unless a dispatcher answers.
     */
    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 7) != null) {
            return (Long) ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 7).accessFunc(7, new Object[]{new Integer(position)}, this);
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 8) != null) {
            return (View) ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 8).accessFunc(8, new Object[]{new Integer(position), convertView, parent}, this);
        }
        // A row is inflated only when convertView is null. Its child views are then looked up once
        // and cached in a ViewHolder stored as the view's tag, and a recycled row reads its holder
        // back from that tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_selectcard_v2, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.mTvCardName = (TextView) convertView.findViewById(R.id.item_select_cardname);
            holder.mIvDeleteCard = (RelativeLayout) convertView.findViewById(R.id.item_select_card_delete);
            holder.mTvCardCount = (TextView) convertView.findViewById(R.id.tv_count);
            holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            holder.iv_minus = (ImageView) convertView.findViewById(R.id.iv_minus);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set again on each bind, because a recycled row still shows the previous
        // item's text and icons.
        TrainPalGarvoRiaModel model = list.get(position);
        String name = model.getName();
        holder.mTvCardName.setText(name);
        // The count is concatenated into a String so that setText receives text; a bare int would
        // be taken as a resource id.
        holder.mTvCardCount.setText(""+model.getCount());
        // The flag picks both clickability and icon: blue when available, gray when not.
        if(addAvailable){
            holder.iv_add.setClickable(true);
            holder.iv_add.setImageResource(R.drawable.ic_svg_add_blue);
        }else {
            holder.iv_add.setClickable(false);
            holder.iv_add.setImageResource(R.drawable.ic_svg_add_gray);
        }
        if(minusAvailable){
            holder.iv_minus.setClickable(true);
            holder.iv_minus.setImageResource(R.drawable.ic_svg_minus_blue);
        }else {
            holder.iv_minus.setClickable(false);
            holder.iv_minus.setImageResource(R.drawable.ic_svg_minus_gray);
        }
        // Listeners are rebuilt on every bind so each one captures this call's position; for a row
        // at position 2, a tap calls listener.OnDelete(2). The listener is expected to change the
        // data, and notifyDataSetChanged then redraws all rows.
        holder.mIvDeleteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("581a3167a5643d2a3fca2ef979380a8a", 1) != null) {
                    ASMUtils.getInterface("581a3167a5643d2a3fca2ef979380a8a", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (listener != null) {
                    listener.OnDelete(position);
                }
                notifyDataSetChanged();
            }
        });
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("7561250de574748e1940c765be89fe9d", 1) != null) {
                    ASMUtils.getInterface("7561250de574748e1940c765be89fe9d", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                if (listener != null) {
                    listener.OnAdd(position);
                }
                notifyDataSetChanged();
            }
        }) ;
        // setOnClickListener makes a view clickable again, so the flag is reapplied after
        // attaching the listener. Without this line, a disabled add button would still react to
        // taps.
        holder.iv_add.setClickable(addAvailable);

        holder.iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("c4221adb95091b26c557c6e52947cb98", 1) != null) {
                    ASMUtils.getInterface("c4221adb95091b26c557c6e52947cb98", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                if (listener != null) {
                    listener.OnMinus(position);
                }
                notifyDataSetChanged();
            }
        }) ;
        // Same reason as for the add button: the flag has to be reapplied after
        // setOnClickListener, which reset it to clickable.
        holder.iv_minus.setClickable(minusAvailable);
         return convertView;
    }

    public void setOnSelectCardClickedListener(OnSelectCardClickedListener listener) {
        if (ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 9) != null) {
            ASMUtils.getInterface("0624f7c49aaaf36d1bd2ad7279090a15", 9).accessFunc(9, new Object[]{listener}, this);
            return;
        }
        this.listener = listener;
    }

    /**
     * Caches the child views found once per inflated row.
     */
    static class ViewHolder {
        private TextView mTvCardName;
        private RelativeLayout mIvDeleteCard;
        private TextView mTvCardCount;
        private ImageView iv_add;
        private ImageView iv_minus;
    }

    /**
     * Each callback gets the adapter position of the tapped row, not the model, and is called
     * before the adapter redraws.
     */
    public interface OnSelectCardClickedListener {
        void OnDelete(int position);
        void OnAdd(int position);
        void OnMinus(int position);
    }
}
