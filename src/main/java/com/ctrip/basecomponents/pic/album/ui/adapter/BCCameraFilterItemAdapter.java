/*
 * Binds each camera filter model to a cell showing its name, a drawable looked up by name, and a
 * selection mark. The selected index lives in the adapter, and setSelectedPosition only stores it,
 * so the caller must notify the adapter for the marks to move. Cells get the shared click listener
 * only if one was set before binding. Each such cell carries its position in its tag, so that
 * listener can tell which filter was tapped.
 */
package com.ctrip.basecomponents.pic.album.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.ctrip.basecomponents.pic.album.filter.CameraFilterModel;
import com.eltatro.train.R;

import com.ctrip.basecomponents.utils.ViewHelper;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;

import java.util.List;

public class BCCameraFilterItemAdapter extends RecyclerView.Adapter {
    /**
     * context
     */
    private Context mContext;
    /**
     * filterList
     */
    private List<CameraFilterModel> mFilterList;
    /**
     * mOnClickFilterListener
     */
    private OnClickListener mOnClickFilterListener;
    /**
     * selectedPosition
     */
    private int mSelectedPosition = 0;

    public BCCameraFilterItemAdapter(Context context, List<CameraFilterModel> list) {
        mFilterList = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item layout's root are
        // not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bc_camera_filter_item, null);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FilterViewHolder mHolder = (FilterViewHolder) holder;

        // A null entry leaves the recycled cell showing whatever it held before.
        CameraFilterModel item = mFilterList.get(position);
        if (item != null) {
            mHolder.camera_filter_name.setText(item.displayName);

            LogUtil.e("demouser","model.imageUrl==" + item.imageUrl);
            LogUtil.e("demouser","model.getImageUrl==" + item.getImageUrl());

            // Looks up a drawable whose resource name is the model's image url string in the app's
            // package; getIdentifier returns 0 when no such drawable exists.
            int resId = mContext.getResources().getIdentifier(item.getImageUrl(), "drawable", FoundationContextHolder.context.getPackageName());
            mHolder.camera_filter_image.setImageResource(resId);

            // Only the cell at mSelectedPosition shows the selection mark; all others hide it with
            // GONE.
            if(mSelectedPosition == position){
                mHolder.camera_filter_select.setVisibility(View.VISIBLE);
            }else{
                mHolder.camera_filter_select.setVisibility(View.GONE);
            }

            if (mOnClickFilterListener != null) {
                // The tag is the bind-time position, boxed as an Integer, which the listener reads
                // to find the tapped filter.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(mOnClickFilterListener);

                // The selected state follows the same index as the mark, but it is set only when a
                // listener exists.
                holder.itemView.setSelected(mSelectedPosition == position ? true : false);

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mFilterList == null ? 0 : mFilterList.size();
    }

    public void setClickFilterListener(OnClickListener listener) {
        mOnClickFilterListener = listener;
    }

    /**
     * Only stores the index; rebinding the cells is left to the caller.
     */
    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
    }

    public static class FilterViewHolder extends ViewHolder {
        /**
         * view
         */
        View view;
        ImageView camera_filter_image;
        /**
         * name_text
         */
        TextView camera_filter_name;
        ImageView camera_filter_select;

        public FilterViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            camera_filter_image = itemView.findViewById(R.id.camera_filter_image);
            camera_filter_name = itemView.findViewById(R.id.camera_filter_name);
            ViewHelper.applyTextStyle(camera_filter_name,null);
            camera_filter_select = itemView.findViewById(R.id.camera_filter_select);
        }
    }
}
