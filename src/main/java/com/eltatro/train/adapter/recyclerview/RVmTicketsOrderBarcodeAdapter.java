/*
 * Shows train ticket rows whose look depends on each ticket's coupon status, with a barcode image
 * loaded from a URL for some statuses. onBindViewHolder stores the row position as the item view's
 * tag and calls setData, which hands off to switchStatus. switchStatus picks the status texts,
 * icon, barcode visibility and three-part background through setBarcode and setBackground. The
 * click and long-click listeners attached in onCreateViewHolder read that tag back and pass it to
 * the listener set by setOnItemClickListener. Each method first asks ASMUtils.getInterface for a
 * handler under a fixed key and method index; when one exists, it forwards its arguments to that
 * handler and skips its own body.
 */
package com.eltatro.train.adapter.recyclerview;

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

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.model.business.TrainmTicketDetailsModel;
import com.eltatro.train.utils.GlideImageLoader;

import java.util.List;

public class RVmTicketsOrderBarcodeAdapter extends RecyclerView.Adapter<RVmTicketsOrderBarcodeAdapter.ViewHolder> {

    /**
     * Used by setBarcode to load images and by setBackground to resolve the color resource.
     */
    private Context context;
    /**
     * Holds the caller's list reference, so addItem and removeItem change that same list in place
     * and the caller sees those changes.
     */
    private List<TrainmTicketDetailsModel> datas = null;
    /**
     * Stays null until setOnItemClickListener is called. The row listeners check it on every
     * event, so a listener set later still works for rows already created.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Looks up the row's views once per inflated layout, so binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_barcode;

        private LinearLayout  layout_status   ;
        public  ImageView     iv_status       ; //Icon
        private TextView      tv_message_1    ;
        private TextView      tv_message_2    ;
        private TextView      tv_top          ;
        private TextView      tv_bottom       ;

        private RelativeLayout layout_center  ;
        private LinearLayout  layout_content  ;
        /**
         * Background of layout_content as inflated, taken before any binding changes it.
         * switchStatus restores it at the start of each bind because the ACTIVE case swaps in a
         * stroke drawable.
         */
        private Drawable      contentBackground;


        public ViewHolder(View inflate) {
            super(inflate);
            iv_barcode   = (ImageView)inflate.findViewById(R.id.iv_barcode);
            layout_status= (LinearLayout) inflate.findViewById(R.id.layout_status);
            iv_status    = (ImageView) inflate.findViewById(R.id.iv_status);
            tv_message_1 = (TextView)inflate.findViewById(R.id.tv_message_1);
            tv_message_2 = (TextView)inflate.findViewById(R.id.tv_message_2);
            tv_top       = (TextView)inflate.findViewById(R.id.tv_top);
            tv_bottom    = (TextView)inflate.findViewById(R.id.tv_bottom);
            layout_center= (RelativeLayout) inflate.findViewById(R.id.layout_center);
            layout_content= (LinearLayout) inflate.findViewById(R.id.layout_content);
            contentBackground = layout_content.getBackground();

        }
    }

    /**
     * The list may be null; getItemCount then reports zero rows, so no bind reads from it.
     */
    public RVmTicketsOrderBarcodeAdapter(Context context, List<TrainmTicketDetailsModel> data) {
        this.context = context;
        this.datas = data;
    }

    @Override
    public int getItemCount() {
        // When a handler is registered for index 1, its result replaces the count below.
        if (ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 1) != null) {
            return (int) ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 1).accessFunc(1, new Object[0], this);
        }
        // A null list and an empty list both give 0; otherwise the result is the list size.
        return datas != null && datas.size() > 0 ? datas.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 2) != null) {
            return (ViewHolder) ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 2).accessFunc(2, new Object[]{parent, new Integer(viewType)}, this);
        }

        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_mtickets_order_barcode_app, parent, false);
        ViewHolder vh = new ViewHolder(view);
        // The listener is created once per view holder, not once per bind, so it cannot hold a
        // fixed position. It reads the position from the tag that onBindViewHolder writes on every
        // bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("72ae8d9f89fee3d90f5ada59acb99a48", 1) != null) {
                    ASMUtils.getInterface("72ae8d9f89fee3d90f5ada59acb99a48", 1).accessFunc(1, new Object[]{v}, this);
                    return ;
                }
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.onItemClick(v, (int) v.getTag());
                }
            }
        });
        // Both paths return false, so the long press is never reported as consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (ASMUtils.getInterface("53a96746f21f0a2643e42e33dd458897", 1) != null) {
                    return (boolean) ASMUtils.getInterface("53a96746f21f0a2643e42e33dd458897", 1).accessFunc(1, new Object[]{v}, this);
                }
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.onItemLongClick(v, (int) v.getTag());
                    return false;
                }
                return false;
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 3) != null) {
            ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 3).accessFunc(3, new Object[]{holder, new Integer(position)}, this);
            return ;
        }
        // The tag must be refreshed on every bind because a recycled view moves to new positions.
        // addItem and removeItem rebind shifted rows for the same reason.
        holder.itemView.setTag(position);
        setData(holder,position);
    }

    /**
     * Delegates every view update for the row to switchStatus, which reads the item at this
     * position itself.
     */
    private void setData(ViewHolder holder, int position) {
        if (ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 4) != null) {
            ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 4).accessFunc(4, new Object[]{holder, new Integer(position)}, this);
            return ;
        }
        //获取当前的item
        TrainmTicketDetailsModel item_obj = datas.get(position);

        switchStatus(holder,position);
    }

    /**
     *  Set Barcode
     */
    private void setBarcode(ViewHolder holder,boolean isShow,TrainmTicketDetailsModel item_obj){
        if (ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 5) != null) {
            ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 5).accessFunc(5, new Object[]{holder, new Byte(isShow ? (byte) 1 : (byte) 0), item_obj}, this);
            return;
        }
        // INVISIBLE, unlike GONE, keeps the barcode's space reserved in the layout, so hiding the
        // barcode does not shift the views around it.
        holder.iv_barcode.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE); //修改时请注意GONE
        if(isShow){
            // The image is loaded only when shown, so rows with a hidden barcode start no image
            // request.
            GlideImageLoader.getInstance(context).display(holder.iv_barcode,item_obj.getTicketUrl());
        }
    }

    /**
     * Sets everything that varies by status on each bind, since a recycled holder still carries
     * the previous row's visibilities, texts and backgrounds.
     */
    private void switchStatus(ViewHolder holder, int position){
        if (ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 6) != null) {
            ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 6).accessFunc(6, new Object[]{holder, new Integer(position)}, this);
            return;
        }
        //获取当前的item
        TrainmTicketDetailsModel item_obj = datas.get(position);

        String couponStatus = item_obj.getCouponStatus();
        // Reset first, so a recycled row that was last bound as ACTIVE does not keep the stroke
        // background.
        holder.layout_content.setBackground(holder.contentBackground);
        // With the literal on the left, a null status falls through to the final else instead of
        // throwing. The comparison ignores case, so "active" matches just as "ACTIVE" does.
        if("INACTIVE".equalsIgnoreCase(couponStatus)){   //Disable
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.iv_status.setVisibility(View.GONE);
            holder.tv_message_1.setVisibility(View.VISIBLE);
            holder.tv_message_2.setVisibility(View.VISIBLE);

            holder.tv_message_1.setText("Activate Ticket");
            holder.tv_message_2.setText("on day of travel");
            // INACTIVE hides the barcode and uses the gray background set.
            setBarcode(holder,false,item_obj);
            setBackground(holder,R.drawable.shape_corner_bg_gray_first,R.color.color_mTicket_barcode_expire_center, R.drawable.shape_corner_bg_gray_second);

        }else if("ACTIVE".equalsIgnoreCase(couponStatus)){
            // ACTIVE is the only case that uses the orange background set and the stroke around
            // the content.
            holder.layout_status.setVisibility(View.GONE);
            setBarcode(holder,true,item_obj);
            setBackground(holder,R.drawable.shape_corner_bg_orange_first,R.color.color_mTicket_barcode_activate_center, R.drawable.shape_corner_bg_orange_second);

            // This must come after the reset at the top of the method; it replaces
            // contentBackground for this bind only.
            holder.layout_content.setBackgroundResource(R.drawable.shape_stroke);
        }else if("USED".equalsIgnoreCase(couponStatus)){ //Disable
            holder.layout_status.setVisibility(View.GONE);
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setImageResource(R.drawable.icon_used);
            holder.tv_message_1.setVisibility(View.VISIBLE);
            holder.tv_message_2.setVisibility(View.GONE);

            holder.tv_message_1.setText("Used Ticket");
            setBarcode(holder,true,item_obj);
            setBackground(holder,R.drawable.shape_corner_bg_gray_first,R.color.color_mTicket_barcode_expire_center, R.drawable.shape_corner_bg_gray_second);

        }else if("EXPIRED".equalsIgnoreCase(couponStatus)){ //Disable
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setImageResource(R.drawable.icon_expired);
            holder.tv_message_1.setVisibility(View.VISIBLE);
            holder.tv_message_2.setVisibility(View.GONE);

            holder.tv_message_1.setText("Expired Ticket");
            setBarcode(holder,true,item_obj);
            setBackground(holder,R.drawable.shape_corner_bg_gray_first,R.color.color_mTicket_barcode_expire_center, R.drawable.shape_corner_bg_gray_second);
        }else{  //Disable
            holder.layout_status.setVisibility(View.VISIBLE);
            holder.iv_status.setVisibility(View.GONE);
            holder.tv_message_1.setVisibility(View.VISIBLE);
            holder.tv_message_2.setVisibility(View.VISIBLE);

            holder.tv_message_1.setText("Activate Ticket");
            holder.tv_message_2.setText("on day of travel");
            setBarcode(holder,false,item_obj);
            setBackground(holder,R.drawable.shape_corner_bg_gray_first,R.color.color_mTicket_barcode_expire_center, R.drawable.shape_corner_bg_gray_second);
        }
    }

    /**
     * Set Background
     *
     * @param holder
     * @param res_resource1
     * @param res_resource2
     */
    private void setBackground(ViewHolder holder, int res_resource1, int res_resource2, int res_resource3) {
        if (ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 7) != null) {
            ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 7).accessFunc(7, new Object[]{holder, new Integer(res_resource1), new Integer(res_resource2), new Integer(res_resource3)}, this);
            return;
        }
        holder.tv_top.setBackgroundResource( res_resource1);

        // The second argument is a color id, resolved to a color value through the context's
        // resources. The first and third arguments are drawable ids.
        holder.layout_center.setBackgroundColor( context.getResources().getColor(res_resource2));

        holder.tv_bottom.setBackgroundResource( res_resource3);
    }


    //添加数据
    public void addItem(int position) {
        if (ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 8) != null) {
            ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 8).accessFunc(8, new Object[]{new Integer(position)}, this);
            return;
        }
        // Inserts an empty model. The position must lie in 0..size, or the list throws
        // IndexOutOfBoundsException.
        datas.add(position, new TrainmTicketDetailsModel());
        notifyItemInserted(position);
        // Rebinds from the insert point to the end so the shifted rows get new tags. For example,
        // with 5 items and an insert at 2, the size becomes 6 and rows 2 to 5 (four rows) are
        // rebound.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    //删除数据
    public void removeItem(int position) {
        if (ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 9) != null) {
            ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 9).accessFunc(9, new Object[]{new Integer(position)}, this);
            return;
        }
        // The position must lie in 0..size-1, or the list throws IndexOutOfBoundsException.
        datas.remove(position);
        notifyItemRemoved(position);
        // For example, removing at 1 from 5 items leaves 4, so rows 1 to 3 (a count of 3) are
        // rebound with their new positions.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        /**
         * The position passed here is the one read from the row's tag.
         */
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        if (ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 10) != null) {
            ASMUtils.getInterface("259a55879d8cf595106051fb0c1ef8bd", 10).accessFunc(10, new Object[]{listener}, this);
            return;
        }
        this.mOnItemClickListener = listener;
    }
}
