/*
 * Fills a list with one row per image folder, showing the folder's cover, name and image count,
 * plus a check mark on the selected row. Rows are built from a view binding that is kept in the
 * row's tag and reused when the row is recycled. The selected index is held here and changed with
 * setSelectIndex, which redraws the list only when the index actually changes.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageFolder;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.internal.ImagePicker;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.util.Utils;
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewAdapterFolderListItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the folder list: cover, name, image count, and a check on the folder shown now.
 */
public class ImageFolderAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final LayoutInflater mInflater;
    /**
     * Side length in pixels, used as both width and height when loading a cover.
     */
    private final int mImageSize;
    private List<ImageFolder> imageFolders;
    /**
     * Position of the checked row; starts at the first row.
     */
    private int lastSelected = 0;

    public ImageFolderAdapter(Activity activity, List<ImageFolder> folders) {
        mActivity = activity;
        // Null or empty input gets a fresh list, so the count is 0 rather than failing on null.
        imageFolders = folders != null && !folders.isEmpty() ? folders : new ArrayList<ImageFolder>();
        mImageSize = Utils.getImageItemWidth(mActivity);
        mInflater = LayoutInflater.from(activity);
    }

    public void refreshData(List<ImageFolder> folders) {
        if (folders != null && !folders.isEmpty()) {
            imageFolders = folders;
        } else {
            // Null or empty input empties the list held now instead of replacing it.
            imageFolders.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageFolders.size();
    }

    @Override
    public ImageFolder getItem(int position) {
        return imageFolders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IbuBaseviewAdapterFolderListItemBinding binding;
        if (convertView == null) {
            binding = IbuBaseviewAdapterFolderListItemBinding.inflate(mInflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // A recycled row already carries its binding in its tag, so no inflation or view
            // lookup is needed.
            binding = (IbuBaseviewAdapterFolderListItemBinding) convertView.getTag();
        }

        ImageFolder folder = getItem(position);
        binding.tvFolderName.setText(folder.name);
        // A folder without an image list counts as 0.
        binding.tvImageCount.setText(String.valueOf(folder.images == null ? 0 : folder.images.size()));
        // The cover is loaded only when the folder has one and the picker has an image loader set.
        if (folder.cover != null && ImagePicker.get().getImageLoader() != null) {
            ImagePicker.get().getImageLoader().displayImage(mActivity, folder.cover.path, binding.ivCover, mImageSize, mImageSize);
        }
        // INVISIBLE keeps the check's space, so names stay aligned whether or not the row is
        // checked.
        binding.ivFolderCheck.setVisibility(lastSelected == position ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    public void setSelectIndex(int i) {
        // The same index needs no redraw.
        if (lastSelected == i) {
            return;
        }
        lastSelected = i;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return lastSelected;
    }
}
