/*
 * Renders channel groups as a two-level list. The outer adapter creates one ChannelTypeHolder per
 * BuSelectGroup, which shows the group title above a nested three-column grid. That grid is driven
 * by ChannelTypeAdapter, whose ChannelItemViewHolder cells each show an icon and a title for one
 * BuSelectItem. Each holder shares its item list by reference with its grid adapter, so bind
 * refills that list in place and then notifies the grid. The click listener set on the outer
 * adapter is handed down, when a holder is created, to every cell in it, and each cell reports the
 * item it last bound.
 */
package com.ctrip.valet.channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.train.R;

import accessibility.AccessibilityHelper;
import ctrip.android.imbridge.callback.CTIMImageLoadCallback;
import ctrip.android.imkit.dependent.ChatThemeUtil;
import ctrip.android.imkit.presenter.ChannelChoosePresenter;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imlib.sdk.implus.ai.GetBuSelectItemsAPI;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.List;

public class ChannelChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflator;
    private List<GetBuSelectItemsAPI.BuSelectGroup> mList;
    private ChannelItemClickListener mListener;
    /**
     * Read only when a row is inflated, so it chooses between the dialog and page row layouts for
     * rows created after setData.
     */
    private boolean isInDialog = false;

    public interface ChannelItemClickListener {
        void onChannelItemClick(GetBuSelectItemsAPI.BuSelectItem bizType);
    }

    /**
     * A null list gives zero rows. The list is kept by reference, not copied.
     */
    public void setData(@Nullable List<GetBuSelectItemsAPI.BuSelectGroup> list, boolean isInDialog) {
        mList = list;
        this.isInDialog = isInDialog;
        notifyDataSetChanged();
    }


    public static class ChannelTypeHolder extends RecyclerView.ViewHolder {

        /**
         * This is the same list instance that is given to ChannelTypeAdapter. It is cleared and
         * refilled in place, never reassigned, so the grid always sees the current items.
         */
        private List<GetBuSelectItemsAPI.BuSelectItem> mAdapterList = new ArrayList<>();
        private IMTextView titleTextView;
        private RecyclerView itemRecyclerView;
        private ChannelTypeAdapter adapter;

        public ChannelTypeHolder(@NonNull View itemView, ChannelItemClickListener listener) {
            super(itemView);
            titleTextView = (IMTextView) itemView.findViewById(R.id.tv_channel_name);
            itemRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_channel_item);
            adapter = new ChannelTypeAdapter(listener, mAdapterList);
            // Three cells per row: for example, 7 items lay out as rows of 3, 3 and 1.
            itemRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            itemRecyclerView.setAdapter(adapter);
        }

        /**
         * Replaces the previous group's items entirely. A group whose item list is null ends up
         * with an empty grid rather than keeping stale items.
         */
        public void bind(GetBuSelectItemsAPI.BuSelectGroup buSelectGroup) {
            titleTextView.setText(buSelectGroup.grouptitle);
            mAdapterList.clear();
            if (buSelectGroup.buSelectItemList != null) {
                mAdapterList.addAll(buSelectGroup.buSelectItemList);
            }
            adapter.notifyDataSetChanged();
        }

    }

    public static class ChannelTypeAdapter extends RecyclerView.Adapter<ChannelItemViewHolder> {

        private LayoutInflater layoutInflater;
        private List<GetBuSelectItemsAPI.BuSelectItem> mList;
        private ChannelItemClickListener mListener;

        /**
         * The list is kept by reference. It may be null, which gives a count of zero.
         */
        public ChannelTypeAdapter(ChannelItemClickListener listener, List<GetBuSelectItemsAPI.BuSelectItem> list) {
            mListener = listener;
            mList = list;
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ChannelItemViewHolder holder, int position) {
            if (mList == null) {
                return;
            }
            holder.bind(mList.get(position));
        }

        @NonNull
        @Override
        public ChannelItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Created from the first parent's context and then reused for every later cell.
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(parent.getContext());
            }
            // attachToRoot is false because RecyclerView attaches the view itself.
            View contentView = layoutInflater.inflate(R.layout.valet_entrance_item_choose_type, parent, false);
            return new ChannelItemViewHolder(contentView, mListener);
        }


    }

    public static class ChannelItemViewHolder extends RecyclerView.ViewHolder {

        private IMImageView logoImageView;
        private IMTextView titleTextView;

        /**
         * The item this cell was last bound to, read at click time. A reused cell therefore
         * reports what it currently shows. It is null before the first bind.
         */
        private GetBuSelectItemsAPI.BuSelectItem bindedModel;

        public ChannelItemViewHolder(@NonNull View itemView, ChannelItemClickListener listener) {
            super(itemView);
            logoImageView = (IMImageView) itemView.findViewById(R.id.valet_entrance_choose_img);
            titleTextView = (IMTextView) itemView.findViewById(R.id.valet_entrance_choose_text);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is null when none was set on the outer adapter before this row
                    // was created, and clicks are then ignored.
                    if (listener != null) {
                        listener.onChannelItemClick(bindedModel);
                    }
                }
            });
        }

        /**
         * The icon is looked up by iconCode. An image request is made only when a matching icon
         * exists; otherwise only the title is updated.
         */
        public void bind(GetBuSelectItemsAPI.BuSelectItem bizType) {
            bindedModel = bizType;
            ChannelChoosePresenter.ChannelIcon icon = ChannelChoosePresenter.getChannelIconFromMcd(bizType.iconCode);

            if (icon != null) {
                // The URL is picked from the two icon variants according to
                // ChatThemeUtil.getMaskDarkMode().
                String url = ChatThemeUtil.getMaskDarkMode() ? icon.icon : icon.darkIcon;
                IMImageLoaderUtil.loadCommonBitmap(url, logoImageView, new CTIMImageLoadCallback() {
                    @Override
                    public void onLoadingStarted(String s, ImageView imageView) {
                        if (logoImageView != null) {
                            // Clears the old bitmap while loading, so a reused cell does not show
                            // the previous channel's icon.
                            logoImageView.setImageDrawable(null);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String s, ImageView imageView, Bitmap bitmap) {
                        if (logoImageView == null || bitmap == null) {
                            return;
                        }
                        // Wrapping the bitmap with the view's resources gives the drawable the
                        // display density. The icon's autoMirror flag decides whether it flips in
                        // right-to-left layouts.
                        BitmapDrawable bg = new BitmapDrawable(itemView.getResources(), bitmap);
                        bg.setAutoMirrored(icon.autoMirror);
                        logoImageView.setImageDrawable(bg);
                    }

                    @Override
                    public void onLoadingFailed(String s, ImageView imageView, Throwable e) {
                        if (logoImageView != null) {
                            logoImageView.setImageDrawable(null);
                        }
                    }
                });
            }

            titleTextView.setText(bizType.bizTypeTitle);
            // The accessible label is read back after setText, so it matches exactly the title
            // shown.
            AccessibilityHelper.setAccessibleButton(itemView, titleTextView.getText().toString());

        }
    }

    public ChannelChooseAdapter(Context context) {
        mLayoutInflator = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mList == null) {
            return;
        }
        GetBuSelectItemsAPI.BuSelectGroup group = mList.get(position);

        // onCreateViewHolder only ever creates ChannelTypeHolder, so this cast always holds.
        ChannelTypeHolder channelTypeHolder = (ChannelTypeHolder) holder;
        channelTypeHolder.bind(group);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = isInDialog
                ? mLayoutInflator.inflate(R.layout.valet_entrance_item_choose_dialog, parent, false)
                : mLayoutInflator.inflate(R.layout.valet_entrance_item_choose_type_2, parent, false);
        // The current listener is captured here, so it must be set before rows are created.
        return new ChannelTypeHolder(contentView, mListener);
    }

    /**
     * Only holders created after this call pick up the new listener, because each one captures it
     * at creation.
     */
    public void setOnChannelItemClickListener(ChannelItemClickListener listener) {
        mListener = listener;
    }
}
