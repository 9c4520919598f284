/*
 * Shows a mixed list as picker rows, one per entry. A View entry becomes an ad row inside an empty
 * FrameLayout, and any other entry is cast to AlbumItem and shown with its cover, name and photo
 * count. The adapter keeps the caller's list and does not copy it. selectedPosition marks one row
 * as selected and moves on each click. The click reports the row index together with an album
 * index that excludes the ad row when the ad sits above the clicked row.
 */
package com.eltatro.common.business.garvoria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.base.photo.ImageEngine;
import com.eltatro.common.databinding.ItemDialogAlbumPhotosBinding;
import com.eltatro.train.photo.AlbumItem;
import com.eltatro.train.photo.Setting;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;

/**
 * The album list of the picker: each row shows an album's cover, name and photo count. An entry
 * that is a View (the optional ad that Setting holds) is shown as it is and not counted as an
 * album, so a tap reports both the row and the album's index in the model.
 */
public class AlbumItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_AD = 0;
    private static final int TYPE_ALBUM_ITEMS = 1;
    /**
     * Each entry must be either a View or an AlbumItem, or the cast in onBindViewHolder fails.
     */
    private final ArrayList<Object> dataList;
    private final LayoutInflater mInflater;
    private final AlbumItemClickListener listener;
    /**
     * This is a row index, which can include the ad row, not an album index.
     */
    private int selectedPosition;

    public AlbumItemsAdapter(Context context, ArrayList<Object> dataList, int selectedPosition,
                             AlbumItemClickListener listener) {
        this.dataList = dataList;
        this.mInflater = LayoutInflater.from(context);
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // The frame starts empty and receives the ad view at bind time.
            return new AdViewHolder(new android.widget.FrameLayout(parent.getContext()));
        }
        return new AlbumItemsViewHolder(ItemDialogAlbumPhotosBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            View ad = (View) dataList.get(position);
            ViewGroup frame = (ViewGroup) holder.itemView;
            // A view can have only one parent, so it is detached from whatever frame held it
            // before, since addView would throw otherwise.
            if (ad.getParent() instanceof ViewGroup) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            frame.removeAllViews();
            frame.addView(ad);
            return;
        }
        final AlbumItem item = (AlbumItem) dataList.get(position);
        ItemDialogAlbumPhotosBinding binding = ((AlbumItemsViewHolder) holder).binding;
        ImageEngine imageEngine = Setting.imageEngine;
        // Without an image engine or a cover URI, the cover view is left as it was.
        if (imageEngine != null && item.coverImageUri != null) {
            imageEngine.loadPhoto(binding.ivAlbumCover.getContext(), item.coverImageUri, binding.ivAlbumCover);
        }
        binding.tvAlbumName.setText(item.name);
        binding.tvAlbumPhotosCount.setText(String.valueOf(item.photos.size()));
        // The selected state lets the row's background show which album is picked.
        binding.getRoot().setSelected(selectedPosition == position);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with the ad at row 0, tapping row 3 reports album index 2. With the ad
                // below the tapped row, the index is unchanged.
                int albumIndex = position;
                // The ad row, when it stands before this one, is no album of the model.
                if (Setting.hasAlbumItemsAd() && dataList.indexOf(Setting.albumItemsAdView) >= 0
                        && dataList.indexOf(Setting.albumItemsAdView) < position) {
                    albumIndex--;
                }
                int previous = selectedPosition;
                selectedPosition = position;
                // Both rows are rebound, so the old row loses its selected state and only the new
                // row shows it.
                notifyItemChanged(previous);
                notifyItemChanged(position);
                listener.onAlbumItemClick(position, albumIndex);
                UbtCollectUtils.collectClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any View entry is treated as the ad, whatever its position.
        return dataList.get(position) instanceof View ? TYPE_AD : TYPE_ALBUM_ITEMS;
    }

    static class AlbumItemsViewHolder extends RecyclerView.ViewHolder {
        final ItemDialogAlbumPhotosBinding binding;

        AlbumItemsViewHolder(ItemDialogAlbumPhotosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** position is the row tapped; albumIndex the album's index in the model's list. */
    public interface AlbumItemClickListener {
        void onAlbumItemClick(int position, int albumIndex);
    }
}
