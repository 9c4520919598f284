/*
 * Shows share targets as a horizontal RecyclerView list, where each row displays a ShareMessage's
 * platform name and icon. The adapter keeps the list it was given and the source label. Each bound
 * row forwards its click to the ShareCallback with the row's position, then records a tracking
 * event with the platform key and the source. The callback may be set at any time, since it is
 * read at click time.
 */
package com.ctrip.nationality.sharemate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.eltatro.train.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareHorizontalListAdapter extends RecyclerView.Adapter<ShareHorizontalListAdapter.ShareListViewHolder> {
    /**
     * Optional; clicks still produce the tracking event when it is null.
     */
    private ShareCallback callback;
    @NonNull
    private final List<ShareMessage> list;
    @Nullable
    private final String source;

    public ShareHorizontalListAdapter(@NonNull List<ShareMessage> list,@Nullable String source) {
        // The list is stored as given, so getList and the adapter both see later changes made by
        // the caller, who must then notify the adapter.
        this.list = list;
        this.source = source;
    }

    public int getItemCount(){
        return this.list.size();
    }

    public List<ShareMessage> getList(){
        return this.list;
    }

    public void setCallback(ShareCallback shareCallback){
        this.callback = shareCallback;
    }

    public void onBindViewHolder(ShareListViewHolder holder, int position){
        holder.bindTo(this.list.get(position), position);
    }

    @Override
    public ShareListViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still applies its layout params.
        return new ShareListViewHolder(inflater.inflate(R.layout.item_share, parent, false));
    }

    public interface ShareCallback{
        /**
         * Receives the adapter position of the clicked row.
         */
        void callback(int i);
    }

    public class ShareListViewHolder extends RecyclerView.ViewHolder{
        private ImageView mImageIv;
        private LinearLayout mItemLl;
        private I18nTextView mNameTv;

        public ShareListViewHolder(View view){
            super(view);
            initView(view);
        }

        private void initView(@NonNull View view){
            this.mImageIv = (ImageView) view.findViewById(R.id.iv_image);
            this.mNameTv = (I18nTextView) view.findViewById(R.id.tv_name);
            this.mItemLl = (LinearLayout) view.findViewById(R.id.ll_item);
            // The row container is marked important for accessibility (1) and the text and icon
            // are marked not important (2). A screen reader therefore announces the row once,
            // using the content description set in bindTo.
            this.mItemLl.setImportantForAccessibility(1);
            this.mNameTv.setImportantForAccessibility(2);
            this.mImageIv.setImportantForAccessibility(2);
        }

        public void bindTo(final ShareMessage message, final int position){
            this.mNameTv.setText(TripKitI18NUtil.getString(message.getPlatform().getNameResId(), new Object[0]));
            this.mItemLl.setContentDescription(TripKitI18NUtil.getString(message.getPlatform().getNameResId(), new Object[0]));
            this.mImageIv.setImageResource(message.getPlatform().getIconResId());
            // The position is captured when the row is bound, so a click reports the position from
            // bind time. The callback runs before the tracking event.
            this.mItemLl.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){
                    if (ShareHorizontalListAdapter.this.callback != null){
                        ShareHorizontalListAdapter.this.callback.callback(position);
                    }
                    Map<String, Object> eventData = new HashMap();
                    eventData.put("sharePlatform", message.getPlatform().getKey());
                    // source may be null, in which case a null value is sent.
                    eventData.put("source", ShareHorizontalListAdapter.this.source);
                    UbtUtil.trace("ibu.component.share.item", eventData);
                }
            });
        }
    }
}
