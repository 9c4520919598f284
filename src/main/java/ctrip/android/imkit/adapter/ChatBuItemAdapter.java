/*
 * Shows a row of business-unit choices for a chat QA card and lets the user pick one. setData
 * takes the item list plus a BuSelectData whose enable flag and select position seed the adapter
 * state. getView binds each row through BuItemViewHolder, passing that state and an inner
 * listener. A tap on an enabled row reaches that inner listener, which switches every row off,
 * stores the tapped position and redraws before forwarding to the listener set with
 * setBuSelectViewClickListener, while the More callback is only forwarded. Each PatchProxy guard
 * returns early, with the proxy's result where one is needed, when the proxy reports the call as
 * supported.
 */
package ctrip.android.imkit.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imbridge.callback.CTIMImageLoadCallback;
import ctrip.android.imkit.dependent.ChatThemeUtil;
import ctrip.android.imkit.presenter.ChannelChoosePresenter;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.viewmodel.ChatQADecorate;
import ctrip.android.imkit.widget.chat.ChatBuSelectView;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.List;

public class ChatBuItemAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Mirrors BuSelectData's enable flag; once false, every row is bound disabled and with no
     * click listener until setData brings a new value.
     */
    private boolean isRootEnable = true;
    /**
     * Row drawn with the selected style, set from BuSelectData and then by each tap.
     */
    private int selectPosition;
    private ChatQADecorate.BuSelectData buSelectData;
    private LayoutInflater inflater;
    /**
     * Null before setData, when getCount reports 0; never null afterwards.
     */
    private List<ChatQADecorate.BuItemData> buItems;
    private Context context;

    /**
     * May stay null, in which case taps still update the rows but go no further.
     */
    private ChatBuSelectView.OnBuSelectViewClickListener buSelectListener;

    public ChatBuItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(@Nullable List<ChatQADecorate.BuItemData> data, @NonNull ChatQADecorate.BuSelectData buSelectData) {
        if (PatchProxy.proxy(new Object[]{data, buSelectData}, this, changeQuickRedirect, false, 37154, new Class[]{List.class, ChatQADecorate.BuSelectData.class}).isSupported) {
            return;
        }
        // A null list becomes an empty ArrayList so getView can index without null checks; a
        // non-null list is kept by reference, so later changes to it show on the next redraw.
        this.buItems = data == null ? new ArrayList<>() : data;
        this.buSelectData = buSelectData;
        // The enable flag and select position are copied out here, so rows follow these copies
        // rather than later changes to buSelectData itself.
        this.isRootEnable = buSelectData.getEnable();
        this.selectPosition = buSelectData.getSelectPosition();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37156, new Class[0]);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return buItems == null ? 0 : buItems.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 37157, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        return buItems == null ? null : buItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 37155, new Class[]{Integer.TYPE, View.class, ViewGroup.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        BuItemViewHolder holder;
        // Inflates only when no recycled view is given; the holder lives in the view tag, so a
        // recycled view reuses its looked-up children and the default styling captured when it was
        // inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.imkit_item_chat_bu_item, parent, false);
            holder = new BuItemViewHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BuItemViewHolder) convertView.getTag();
        }
        // A new inner listener is built on every bind; its position parameter is the one the
        // holder reports back.
        holder.onBind(buSelectData, buItems.get(position), new ChatBuSelectView.OnBuSelectViewClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClickBu(@NonNull View view, int position, @Nullable ChatQADecorate.BuSelectData buData) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position), buData}, this, changeQuickRedirect, false, 37158, new Class[]{View.class, Integer.TYPE, ChatQADecorate.BuSelectData.class}).isSupported) {
                    return;
                }
                // Example: with three rows and row 1 tapped, isRootEnable becomes false and
                // selectPosition 1; after the redraw row 1 has the selected background and its
                // icon at 0.32 alpha, rows 0 and 2 show default styling with their disabled icons,
                // and all three are unclickable, so only one pick is possible per setData.
                isRootEnable = false;
                selectPosition = position;
                ChatBuItemAdapter.this.notifyDataSetChanged();
                // The outer listener gets the BuSelectData handed up by the holder, which is the
                // adapter's current buSelectData.
                if (buSelectListener != null) {
                    buSelectListener.onClickBu(view, position, buData);
                }
            }

            @Override
            public void onClickMore(@Nullable ChatQADecorate.BuSelectData buData) {
                if (PatchProxy.proxy(new Object[]{buData}, this, changeQuickRedirect, false, 37159, new Class[]{ChatQADecorate.BuSelectData.class}).isSupported) {
                    return;
                }
                if (buSelectListener != null) {
                    buSelectListener.onClickMore(buData);
                }
            }
        }, position, selectPosition, isRootEnable);
        return convertView;
    }

    public void setBuSelectViewClickListener(ChatBuSelectView.OnBuSelectViewClickListener listener) {
        this.buSelectListener = listener;
    }

    /**
     * Holds one row's views plus its default text colours and background, so onBind can restore
     * them when a recycled row is no longer the selected one.
     */
    public static class BuItemViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View itemView;
        private IMTextView buTitle;
        private IMImageView buIcon;
        private ColorStateList defaultTitleColors;
        private Drawable defaultBackground;
        private Context context;

        public BuItemViewHolder(Context context, View itemView) {
            this.buTitle = itemView.findViewById(R.ViewIds.bu_item_text);
            this.buIcon = itemView.findViewById(R.ViewIds.bu_item_icon);
            this.itemView = itemView;
            this.context = context;
            // Read before any onBind has changed them; these are the values restored for
            // unselected rows.
            this.defaultTitleColors = buTitle.getTextColors();
            this.defaultBackground = itemView.getBackground();
        }

        /**
         * switchOn is the adapter's root enable flag and selectPosition the row to highlight; the
         * click listener is attached only while switchOn is true.
         */
        public void onBind(ChatQADecorate.BuSelectData buSelectData, ChatQADecorate.BuItemData data, @NonNull final ChatBuSelectView.OnBuSelectViewClickListener listener, final int position, int selectPosition, boolean switchOn) {
            if (PatchProxy.proxy(new Object[]{buSelectData, data, listener, new Integer(position), new Integer(selectPosition), new Byte(switchOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37160, new Class[]{ChatQADecorate.BuSelectData.class, ChatQADecorate.BuItemData.class, ChatBuSelectView.OnBuSelectViewClickListener.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}).isSupported) {
                return;
            }
            //根业务不可点变灰场景+自己被选中变灰场景
            if (position == selectPosition) {
                buTitle.setTextColor(context.getResources().getColor(R.color.imkit_523264FF));
                itemView.setBackground(context.getResources().getDrawable(R.drawable.chat_shape_bu_item_select_disable));
            } else {
                // Both are reset because a recycled row may still carry the selected styling from
                // an earlier bind.
                buTitle.setTextColor(defaultTitleColors);
                itemView.setBackground(defaultBackground);
            }
            itemView.setEnabled(switchOn);
            buTitle.setEnabled(switchOn);
            // A null item shows an empty title.
            buTitle.setText(data != null ? data.txt : "");

            // The icon is looked up by the item's iconCode; with no matching ChannelIcon the icon
            // view is left as it was.
            ChannelChoosePresenter.ChannelIcon channelIcon = ChannelChoosePresenter.getChannelIconFromMcd(data.iconCode);
            if (channelIcon != null) {
                boolean isDarkMode = ChatThemeUtil.getMaskDarkMode();
                String url;
                // Enabled rows, and the selected row while disabled, take a URL chosen by the mask
                // dark-mode flag, the latter drawn at 0.32 alpha; other disabled rows use
                // disabledIcon at full alpha.
                if (switchOn) {
                    url = isDarkMode ? channelIcon.icon : channelIcon.darkIcon;
                    buIcon.setAlpha(1.0f);
                } else {
                    if (position == selectPosition) {
                        url = isDarkMode ? channelIcon.icon : channelIcon.darkIcon;
                        buIcon.setAlpha(0.32f);
                    } else {
                        url = channelIcon.disabledIcon;
                        buIcon.setAlpha(1.0f);
                    }
                }
                IMImageLoaderUtil.loadCommonBitmap(url, buIcon, new CTIMImageLoadCallback() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onLoadingStarted(String s, ImageView view) {
                        if (PatchProxy.proxy(new Object[]{s, view}, this, changeQuickRedirect, false, 37161, new Class[]{String.class, ImageView.class}).isSupported) {
                            return;
                        }
                        // Clears the icon while loading so the image from a previous bind of a
                        // recycled row is not left showing.
                        if (BuItemViewHolder.this.buIcon != null) {
                            BuItemViewHolder.this.buIcon.setImageDrawable(null);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String s, ImageView view, Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{s, view, throwable}, this, changeQuickRedirect, false, 37162, new Class[]{String.class, ImageView.class, Throwable.class}).isSupported) {
                            return;
                        }
                        // On failure the icon stays empty.
                        if (BuItemViewHolder.this.buIcon != null) {
                            BuItemViewHolder.this.buIcon.setImageDrawable(null);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String s, ImageView view, Bitmap bitmap) {
                        if (PatchProxy.proxy(new Object[]{s, view, bitmap}, this, changeQuickRedirect, false, 37163, new Class[]{String.class, ImageView.class, Bitmap.class}).isSupported) {
                            return;
                        }
                        // The bitmap is wrapped in a drawable so it can follow the icon's
                        // autoMirror setting in right-to-left layouts.
                        if (BuItemViewHolder.this.buIcon != null && bitmap != null) {
                            Drawable drawable = new BitmapDrawable(itemView.getResources(), bitmap);
                            drawable.setAutoMirrored(channelIcon.autoMirror);
                            buIcon.setImageDrawable(drawable);
                        }
                    }
                });
            }
            // While switchOn is false the listener is cleared, so a recycled row that was
            // clickable before stops responding.
            itemView.setOnClickListener(switchOn ? new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37164, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        // Reports this row's bound position, which the adapter's inner listener
                        // stores as the new selection.
                        listener.onClickBu(itemView, position, buSelectData);
                    }
                }
            } : null);
        }
    }
}
