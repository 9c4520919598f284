/*
 * Shows one card per mobile ticket in a RecyclerView. Each card has a top strip, a centre panel, a
 * bottom strip, a barcode image and a status area whose look depends on the ticket's coupon
 * status. onCreateViewHolder inflates the card and wires click and long-click listeners that read
 * the row position from the view tag. onBindViewHolder writes that tag before setData and
 * switchStatus style the row, with switchStatus delegating to setBarcode for the barcode and to
 * setBackground for the three parts. addItem and removeItem change the backing list and notify the
 * shifted range so tags stay in step with positions.
 */
package com.eltatro.train.business.uk.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainmTicketDetailsModel;
import com.eltatro.train.utils.GlideImageLoader;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

public class RVmTicketsOrderBarcodeAdapter extends RecyclerView.Adapter<RVmTicketsOrderBarcodeAdapter.ViewHolder> {
    /**
     * Read by every PatchProxy.proxy call here; when a call reports a supported result, the method
     * uses that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    /**
     * Backing list passed in by the caller and changed in place by addItem and removeItem;
     * getItemCount treats null as empty.
     */
    private List<TrainmTicketDetailsModel> datas = null;

    public RVmTicketsOrderBarcodeAdapter(Context context, List<TrainmTicketDetailsModel> items) {
        this.context = context;
        this.datas = items;
    }

    /**
     * Optional; when it is null the click handlers only collect the click.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    /**
     * top and bottom are drawable resource ids applied as backgrounds, while center is a colour
     * resource id resolved through the context before use.
     */
    private void setBackground(ViewHolder holder, int top, int center, int bottom) {
        AppMethodBeat.i(79587);
        if (PatchProxy.proxy(new Object[]{holder, top, center, bottom}, this, changeQuickRedirect, false, 17918, new Class[]{ViewHolder.class, int.class, int.class, int.class}, void.class).isSupported) {
            AppMethodBeat.o(79587);
            return;
        }
        holder.tv_top.setBackgroundResource(top);
        holder.layout_center.setBackgroundColor(context.getResources().getColor(center));
        holder.tv_bottom.setBackgroundResource(bottom);
        AppMethodBeat.o(79587);
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the barcode keeps its space and the card height
     * does not change between statuses. The image is loaded from the ticket URL only when shown.
     */
    private void setBarcode(ViewHolder holder, boolean isShow, TrainmTicketDetailsModel model) {
        AppMethodBeat.i(79585);
        if (PatchProxy.proxy(new Object[]{holder, new Byte(isShow ? (byte) 1 : (byte) 0), model}, this, changeQuickRedirect, false, 17916, new Class[]{ViewHolder.class, boolean.class, TrainmTicketDetailsModel.class}, void.class).isSupported) {
            AppMethodBeat.o(79585);
            return;
        }
        holder.iv_barcode.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        if (isShow) {
            GlideImageLoader.getInstance(context).display(holder.iv_barcode, model.getTicketUrl());
        }
        AppMethodBeat.o(79585);
    }

    /**
     * Delegates the styling of the row at position to switchStatus.
     */
    private void setData(ViewHolder holder, int position) {
        AppMethodBeat.i(79584);
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 17915, new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            AppMethodBeat.o(79584);
            return;
        }
        TrainmTicketDetailsModel model = datas.get(position);

        switchStatus(holder, position);
        AppMethodBeat.o(79584);
    }

    /**
     * Styles a card from its coupon status, compared ignoring case; a status outside the four
     * handled values, including null, is drawn like INACTIVE.
     */
    private void switchStatus(ViewHolder holder, int position) {
        AppMethodBeat.i(79586);
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 17917, new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            AppMethodBeat.o(79586);
            return;
        }
        TrainmTicketDetailsModel model = datas.get(position);
        String couponStatus = model.getCouponStatus();//INACTIVE,ACTIVE,USED,EXPIRED
        // Restores the background captured when the holder was created, because the ACTIVE branch
        // replaces it and a reused holder would otherwise keep that look for another status.
        holder.layout_content.setBackground(holder.defaultContentBackground);
        // Inactive tickets hide the barcode and show a two-line prompt without an icon.
        if ("INACTIVE".equalsIgnoreCase(couponStatus)) {
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.iv_status.setVisibility(View.GONE);
            holder.tv_message_1.setVisibility(View.VISIBLE);
            holder.tv_message_2.setVisibility(View.VISIBLE);
            holder.tv_message_1.setText("Activate Ticket");
            holder.tv_message_2.setText("on day of travel");
            setBarcode(holder, false, model);
            setBackground(holder, 2131166865, 2131034352, 2131166866);
        } else if ("ACTIVE".equalsIgnoreCase(couponStatus)) {
            holder.layout_status.setVisibility(View.GONE);
            setBarcode(holder, true, model);
            setBackground(holder, 2131166867, 2131034351, 2131166868);
            holder.layout_content.setBackgroundResource(2131166920);
        } else if ("USED".equalsIgnoreCase(couponStatus)) {
            holder.layout_status.setVisibility(View.GONE);
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setImageResource(2131166628);
            holder.tv_message_1.setVisibility(View.VISIBLE);
            holder.tv_message_2.setVisibility(View.GONE);
            holder.tv_message_1.setText("Used Ticket");
            setBarcode(holder, true, model);
            setBackground(holder, 2131166865, 2131034352, 2131166866);
        } else if ("EXPIRED".equalsIgnoreCase(couponStatus)) {
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setImageResource(2131166514);
            holder.tv_message_1.setVisibility(View.VISIBLE);
            holder.tv_message_2.setVisibility(View.GONE);
            holder.tv_message_1.setText("Expired Ticket");
            setBarcode(holder, true, model);
            setBackground(holder, 2131166865, 2131034352, 2131166866);
        } else {
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.iv_status.setVisibility(View.GONE);
            holder.tv_message_1.setVisibility(View.VISIBLE);
            holder.tv_message_2.setVisibility(View.VISIBLE);
            holder.tv_message_1.setText("Activate Ticket");
            holder.tv_message_2.setText("on day of travel");
            setBarcode(holder, false, model);
            setBackground(holder, 2131166865, 2131034352, 2131166866);
        }
        AppMethodBeat.o(79586);
    }

    // 增加一条数据
    public void addItem(int postion) {
        // Inserts an empty ticket model at postion, which must lie in 0..size. It notifies the
        // insert plus every row from there to the end, so each rebinds and gets its position tag
        // rewritten. Example: with 3 items and postion 1 the list grows to 4 and rows 1 to 3 are
        // refreshed.
        AppMethodBeat.i(79588);
        if (PatchProxy.proxy(new Object[]{postion}, this, changeQuickRedirect, false, 17919, new Class[]{int.class}, void.class).isSupported) {
            AppMethodBeat.o(79588);
            return;
        }
        datas.add(postion, new TrainmTicketDetailsModel());
        notifyItemInserted(postion);
        notifyItemRangeChanged(postion, datas.size() - postion);
        AppMethodBeat.o(79588);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when the list is null or empty.
        AppMethodBeat.i(79581);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17912, new Class[]{}, int.class);
        if (proxyResult.isSupported) {
            int patchedCount = (Integer) proxyResult.result;
            AppMethodBeat.o(79581);
            return patchedCount;
        }
        if (datas != null && datas.size() > 0) {
            int size = datas.size();
            AppMethodBeat.o(79581);
            return size;
        } else {
            AppMethodBeat.o(79581);
            return 0;
        }
    }

    // 移除一条数据
    public void removeItem(int position) {
        // Removes the item at position, which must be a valid index, and notifies the removal plus
        // the rows after it so their position tags shift down. Example: with 4 items and position
        // 1 the list shrinks to 3 and rows 1 and 2 are refreshed.
        AppMethodBeat.i(79589);
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17920, new Class[]{int.class}, void.class).isSupported) {
            AppMethodBeat.o(79589);
            return;
        }
        datas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, datas.size() - position);  //删除后加载空缺位置的数据
        AppMethodBeat.o(79589);
    }


    //通过接口回调来实现RecyclerView的点击事件
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 通过接口回调来实现RecyclerView的点击事件
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the card view and its adapter position as read from the view tag.
         */
        void onItemClick(View view, int data);

        void onItemLongClick(View view, int data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 int position) {
        // Writes the position into the item view's tag before styling, because the click listeners
        // cast that tag to int; a view that was never bound has no tag to read.
        AppMethodBeat.i(79583);
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 17914, new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            AppMethodBeat.o(79583);
            return;
        }
        holder.itemView.setTag(position);
        setData(holder, position);
        AppMethodBeat.o(79583);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(79582);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 17913, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (proxyResult.isSupported) {
            ViewHolder patchedHolder = (ViewHolder) proxyResult.result;
            AppMethodBeat.o(79582);
            return patchedHolder;
        }
        // Inflates without attaching to the parent, since the RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131428206, parent, false);
        // The listeners are attached once per created view and look up the position through the
        // tag at event time, so a recycled view reports the row it currently shows.
        ViewHolder vh = new ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(79578);
                // Even when the proxy handles the click, the click is still collected before
                // returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17923, new Class[]{View.class}, void.class).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(79578);
                    return;
                }
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取position
                    mOnItemClickListener.onItemClick(v, (int) v.getTag());
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(79578);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                AppMethodBeat.i(79579);
                PatchProxyResult longClickResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17924, new Class[]{View.class}, boolean.class);
                if (longClickResult.isSupported) {
                    boolean handled = (Boolean) longClickResult.result;
                    AppMethodBeat.o(79579);
                    return handled;
                }
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取position
                    mOnItemClickListener.onItemLongClick(v, (int) v.getTag());
                }
                AppMethodBeat.o(79579);
                // Returns false, reporting the long press as not consumed.
                return false;
            }
        });
        AppMethodBeat.o(79582);
        return vh;
    }

    /**
     * Caches the card's child views and the content background as inflated, which switchStatus
     * restores on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final TextView tv_top, tv_bottom;
        private final RelativeLayout layout_center;
        private final LinearLayout layout_content, layout_status;
        private final TextView tv_message_1, tv_message_2;
        public ImageView iv_barcode, iv_status;
        private final Drawable defaultContentBackground;

        public ViewHolder(View view) {
            super(view);
            AppMethodBeat.i(79580);
            iv_barcode = view.findViewById(R.id.iv_barcode);
            layout_status = view.findViewById(R.id.layout_status);
            iv_status = view.findViewById(R.id.iv_status);
            tv_message_1 = view.findViewById(R.id.tv_message_1);
            tv_message_2 = view.findViewById(R.id.tv_message_2);
            tv_top = view.findViewById(R.id.tv_top);
            tv_bottom = view.findViewById(R.id.tv_bottom);
            layout_center = view.findViewById(R.id.layout_center);
            layout_content = view.findViewById(R.id.layout_content);
            // Captured before any bind changes the background, so it holds the layout's own
            // drawable.
            defaultContentBackground = layout_content.getBackground();
            AppMethodBeat.o(79580);
        }
    }
}
