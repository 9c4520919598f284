/*
 * Lists AI question suggestions as tappable text rows. setData replaces the list and redraws;
 * getView reuses rows through QAViewHolder, which shows each model's questionStr. On tap the
 * holder hands the model and its position to the QAClickListener the adapter held when that row
 * was bound.
 */
package ctrip.android.imkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imlib.sdk.implus.ai.AIQModel;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.List;

public class ChatQAMessageAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until setData; getCount then reports 0, so the list never asks getView for a row.
     */
    private List<AIQModel> qaModels;
    private QAClickListener qaClickListener;

    /**
     * Receives the tapped model and its row position; the holder never calls it with a null model.
     */
    public interface QAClickListener{
        void onClick(@NonNull AIQModel aiqModel,int position);
    }
    public ChatQAMessageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }
    public void setData(@Nullable List<AIQModel> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 37165, new Class[]{List.class}).isSupported) {
            return;
        }
        // A null list becomes an empty list; a non-null list is kept by reference.
        this.qaModels = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37167, new Class[0]);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return qaModels == null ? 0 : qaModels.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 37168, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        return qaModels == null ? null : qaModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 37166, new Class[]{Integer.TYPE, View.class, ViewGroup.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        QAViewHolder holder;
        // Inflates only when no recycled view is given; the holder is stored in the view tag for
        // reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.imkit_item_chat_qa, parent, false);
            holder = new QAViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QAViewHolder) convertView.getTag();
        }
        // The listener is captured at bind time, so one set later reaches a row only after that
        // row is bound again.
        holder.onBind(qaModels.get(position),qaClickListener,position);
        return convertView;
    }
    public void setQAClickListener(@Nullable QAClickListener listener) {
        this.qaClickListener = listener;
    }
    public static class QAViewHolder{
        public static ChangeQuickRedirect changeQuickRedirect;
        private IMTextView question;
        private View itemView;
        public QAViewHolder(@NonNull View itemView) {
            this.question = itemView.findViewById(R.ViewIds.chat_qa);
            this.itemView = itemView;
        }
        /**
         * Each bind replaces the row's click listener with one capturing this model and position.
         */
        public void onBind(final AIQModel model, @Nullable final QAClickListener listener,final int position){
            if (PatchProxy.proxy(new Object[]{model, listener,new Integer(position)}, this, changeQuickRedirect, false, 37169, new Class[]{AIQModel.class, QAClickListener.class,Integer.TYPE}).isSupported) {
                return;
            }
            // A null model shows an empty question, and a tap on it is ignored.
            question.setText(model != null ? model.questionStr : "");
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37170, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    if (listener != null && model != null) {
                        listener.onClick(model,position);
                    }
                }
            });
        }
    }
}
