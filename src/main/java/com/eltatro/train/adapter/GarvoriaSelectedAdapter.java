/*
 * Backs a list of selected items in which each row shows a name, a count, and add, minus and
 * delete controls. The caller supplies the rows through setList and a listener through
 * setOnSelectCardClickedListener. getView binds each row and sends taps to the listener by row
 * position, then asks the list to redraw. The addAvailable and minusAvailable flags are shared by
 * every row: at bind time they pick blue or gray icons and clickability, and at tap time they gate
 * the listener calls. Each public method first asks ASMUtils for a handler registered under this
 * class's key and the method's index; when one exists, the call goes to that handler and the
 * method's own body is skipped.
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

public class GarvoriaSelectedAdapter extends BaseAdapter {

    /**
     * Null until setList is called, and getCount treats null as zero rows.
     */
    private List<TrainPalGarvoRiaModel> list;
    private Context context;

    /**
     * Shared by all rows and true by default, so both buttons start blue and clickable.
     */
    private boolean addAvailable = true;
    private boolean minusAvailable = true;

    public GarvoriaSelectedAdapter(Context context) {
        this.context = context;
    }

    public List<TrainPalGarvoRiaModel> getList() {
        // A non-null ASMUtils handler for index 1 replaces this getter entirely, and indexes 2 to
        // 9 guard the other methods the same way.
        if (ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 1) != null) {
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 1).accessFunc(1, new Object[]{}, this);
        }

        return list;
    }

    /**
     * Keeps the given list by reference and redraws at once, so later edits to that same list
     * object show only after another notifyDataSetChanged.
     */
    public void setList(List<TrainPalGarvoRiaModel> list) {
        if (ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 2) != null) {
            ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 2).accessFunc(2, new Object[]{list}, this);
            return;
        }

        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Changes only the field, so rows already drawn keep their icons until the next redraw, such
     * as the one setList or any tap triggers.
     */
    public void setAddAvailable(boolean addAvailable) {
        if (ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 3) != null) {
            // The boolean is handed to the handler as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 3).accessFunc(3, new Object[]{new Byte(addAvailable ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.addAvailable = addAvailable;
    }

    public void setMinusAvailable(boolean minusAvailable) {
        if (ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 4) != null) {
            ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 4).accessFunc(4, new Object[]{new Byte(minusAvailable ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.minusAvailable = minusAvailable;
    }

    @Override
    public int getCount() {
        if (ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 5) != null) {
            return ((Integer) ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 5).accessFunc(5, new Object[]{}, this)).intValue();
        }

        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 6) != null) {
            return (Object) ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 6).accessFunc(6, new Object[]{new Integer(position)}, this);
        }

        // Returns null when no list has been set instead of throwing.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 7) != null) {
            return ((Long) ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 7).accessFunc(7, new Object[]{new Integer(position)}, this)).longValue();
        }

        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    static class ViewHolder {
        private TextView mTvCardName;
        private RelativeLayout mIvDeleteCard;
        private TextView mTvCardCount;
        private ImageView iv_add;
        private ImageView iv_minus;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 8) != null) {
            return (View) ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 8).accessFunc(8, new Object[]{new Integer(position), convertView, parent}, this);
        }

        ViewHolder h = null;
        if (null == convertView) {
            // Inflated with no parent, so layout params from the layout file's root are not
            // applied to the row.
            convertView = View.inflate(context, R.layout.layout_selectcard, null);
            h = new ViewHolder();
            convertView.setTag(h);

            h.mTvCardName = (TextView) convertView.findViewById(R.id.item_select_cardname);
            h.mIvDeleteCard = (RelativeLayout) convertView.findViewById(R.id.item_select_card_delete);
            h.mTvCardCount = (TextView) convertView.findViewById(R.id.tv_count);
            h.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            h.iv_minus = (ImageView) convertView.findViewById(R.id.iv_minus);
        } else {
            h = (ViewHolder) convertView.getTag();
        }

        // Reads the field directly, so getView needs setList to have supplied a list holding at
        // least position + 1 items.
        final TrainPalGarvoRiaModel entity = list.get(position);

        String cardName = entity.getName();
        h.mTvCardName.setText(cardName);
        h.mTvCardCount.setText(entity.getCount() + "");

        // Recycled rows keep their old state, so both branches set clickability and icon on every
        // bind.
        if (addAvailable) {
            h.iv_add.setClickable(true);
            h.iv_add.setImageResource(R.drawable.icon_add_blue);
        } else {
            h.iv_add.setClickable(false);
            h.iv_add.setImageResource(R.drawable.icon_add_gray);
        }


        if (minusAvailable) {
            h.iv_minus.setClickable(true);
            h.iv_minus.setImageResource(R.drawable.icon_minus_blue);
        } else {
            h.iv_minus.setClickable(false);
            h.iv_minus.setImageResource(R.drawable.icon_minus_gray);
        }

        // A new listener is attached on every bind and replaces the one from the row's previous
        // use; the final position means a tap reports the position this row was last bound to.
        h.mIvDeleteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("20d39ca561142a28de22670292be2d99", 1) != null) {
                    ASMUtils.getInterface("20d39ca561142a28de22670292be2d99", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }

                // The listener gets only the position, and any change to the data is left to it;
                // the redraw below runs even when no listener is set.
                if (listener != null) {
                    listener.OnDelete(position);
                }

                notifyDataSetChanged();
            }
        });

        h.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("7c801f9e5f13f599300de054d1ad6897", 1) != null) {
                    ASMUtils.getInterface("7c801f9e5f13f599300de054d1ad6897", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }

                // The flag is read again at tap time because it can change after this row was
                // bound, and setAddAvailable does not redraw.
                if (listener != null && addAvailable) {
                    listener.OnAdd(position);
                }

                notifyDataSetChanged();
            }
        });

        h.iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("4075876527c8646f3b555820f8bc859f", 1) != null) {
                    ASMUtils.getInterface("4075876527c8646f3b555820f8bc859f", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }


                // Same tap-time check as for add, using minusAvailable, which setMinusAvailable
                // also changes without a redraw.
                if (listener != null && minusAvailable) {
                    listener.OnMinus(position);
                }

                notifyDataSetChanged();
            }
        });

        return convertView;
    }


    /**
     * Each callback receives the adapter position of the tapped row.
     */
    public interface OnSelectCardClickedListener {
        public void OnDelete(int position);

        public void OnAdd(int position);

        public void OnMinus(int position);
    }


    /**
     * Optional; when it is null, taps only trigger a redraw.
     */
    private OnSelectCardClickedListener listener;

    public void setOnSelectCardClickedListener(OnSelectCardClickedListener listener) {
        if (ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 9) != null) {
            ASMUtils.getInterface("b9e38e44bf79e8dc63e93f12e5c62725", 9).accessFunc(9, new Object[]{listener}, this);
            return;
        }

        this.listener = listener;
    }
}
