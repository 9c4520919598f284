/*
 * Shows the quick actions offered while waiting as a RecyclerView list of icon-and-title buttons.
 * The static ChatWaitingActionsHolder.multiLine flag picks the item layout when a holder is
 * created and, when false, also turns on end spacing between items in onBind. Each bound item
 * records its measured width in its tag, and a tap passes the action to the ItemClickListener set
 * on the adapter.
 */
package ctrip.android.imkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import accessibility.AccessibilityHelper;

import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.widget.chat.ChatWaitingActionsHolder;
import ctrip.android.imlib.sdk.implus.ai.AIQuickInput;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.List;

public class ChatWaitingActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    /**
     * The caller's list, kept by reference; null before setData, which makes getItemCount 0.
     */
    private List<AIQuickInput.QuickAction> mData;
    private ItemClickListener itemClickListener;

    public ChatWaitingActionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 37172, new Class[]{ViewGroup.class, Integer.TYPE});
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        View view;
        // The layout is chosen only when a holder is created, so holders made before multiLine
        // changes keep their earlier layout.
        if (!ChatWaitingActionsHolder.multiLine) {
            view = inflater.inflate(R.layout.imkit_chat_item_waiting_action_c, parent, false);
        } else {
            view = inflater.inflate(R.layout.imkit_chat_item_waiting_action_t, parent, false);
        }
        return new ItemHolder(view);
    }

    public void setData(@NonNull List<AIQuickInput.QuickAction> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 37171, new Class[]{List.class}).isSupported) {
            return;
        }
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 37173, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}).isSupported) {
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        // isLast is true only for the final position; with three actions, positions 0 and 1 get
        // false and 2 gets true.
        itemHolder.onBind(mData.get(position), position == (getItemCount() - 1), itemClickListener);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37174, new Class[0]);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return mData == null ? 0 : mData.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private IMImageView icon;
        private IMTextView title;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.ViewIds.action_icon);
            title = itemView.findViewById(R.ViewIds.action_text);
        }

        /**
         * Binds title, icon, click handling, spacing and accessibility for one action; the title
         * is set first because the width measured below depends on it.
         */
        public void onBind(@NonNull final AIQuickInput.QuickAction action, boolean isLast, @Nullable final ItemClickListener listener) {
            if (PatchProxy.proxy(new Object[]{action, new Byte(isLast ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, 37175, new Class[]{AIQuickInput.QuickAction.class, Boolean.TYPE, ItemClickListener.class}).isSupported) {
                return;
            }
            IMViewUtil.setText(title, action.title, false);
            // measured width is kept as the tag for the layout of the action row
            itemView.measure(0, 0);
            // measure(0, 0) uses unspecified specs in both directions, so the stored Integer is
            // the item's natural width for the title just set.
            itemView.setTag(itemView.getMeasuredWidth());
            // imkit_default_img_no_logo is passed as the fallback image for the icon.
            IMImageLoaderUtil.displayImage(action.icon, icon, R.drawable.imkit_default_img_no_logo);
            // The listener captures this action; a null adapter listener makes the tap do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37176, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onClick(action);
                    }
                }
            });
            // In single-line mode every item but the last gets an 8dp end margin and the last gets
            // 0, so the row ends flush; in multi-line mode the inflated margins are left
            // unchanged.
            if (!ChatWaitingActionsHolder.multiLine) {
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.setMarginEnd(DensityUtils.dp2px(isLast ? 0.0 : 8.0));
                }
            }

            // The icon is hidden from accessibility and the whole item is announced as one button
            // labelled with its title.
            AccessibilityHelper.clearAccessibility(icon);
            AccessibilityHelper.setAccessibleButton(itemView, title.getText().toString());

        }
    }

    /**
     * Read each time an item is bound, so a listener set later reaches items only once they are
     * bound again.
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onClick(AIQuickInput.QuickAction action);
    }

}
