/*
 * Binds a list of saved payment cards to list-view rows, showing each card's brand logo, last four
 * digits and expiry, plus a fast-pay switch when the card's fast-pay status is 1. The owner sets
 * the card list and up to three listeners. getView inflates or reuses a row and caches its views
 * in a ViewHolder, then setData fills them and rebinds the update, delete and switch handlers for
 * that position. Each method first offers the call to PatchProxy and returns the patched result if
 * one is supported, and every return path closes the AppMethodBeat trace it opened.
 */
package com.eltatro.pay.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

public class UserCardsAdapter extends BaseAdapter {
    /**
     * Handed to every PatchProxy.proxy call in this class so that a loaded patch can take over
     * that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    /**
     * Null until setUserCardModels is called; getCount and getItem treat null as an empty list.
     */
    private List<TrainPalCardInfoModel> list;
    private OnCardDeleteListener listener;
    private OnFastPayCancelListener onFastPayCancelListener;//快速支付关闭取消事件监听
    private OnUpdateListener onUpdateListener;//更新卡片事件监听

    public UserCardsAdapter(Context context) {
        this.context = context;
    }

    public interface OnUpdateListener {
        /**
         * Receives the adapter position of the row whose update text was tapped.
         */
        void onUpdate(int position);
    }

    public interface OnFastPayCancelListener {
        /**
         * Receives the ID of the card at the bound position when its fast-pay switch is turned
         * off.
         */
        void onFastPayCancel(long cardID);
    }

    public interface OnCardDeleteListener {
        /**
         * Receives the model captured when the row was bound, which may be null because setData
         * accepts a null model.
         */
        void OnCardDelete(TrainPalCardInfoModel trainPalCardInfoModel);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(77442);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15875, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            int patched = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(77442);
            return patched;
        }
        // A null list counts as zero rows, so the list view asks for no rows before a list is
        // supplied.
        if (this.list == null) {
            AppMethodBeat.o(77442);
            return 0;
        }
        int size = this.list.size();
        AppMethodBeat.o(77442);
        return size;
    }

    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(77443);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15876, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            Object patched = proxyResult.result;
            AppMethodBeat.o(77443);
            return patched;
        }
        // A null list yields null here, while a non-null list with an out-of-range position throws
        // from List.get.
        if (this.list == null) {
            AppMethodBeat.o(77443);
            return null;
        }
        Object obj = this.list.get(position);
        AppMethodBeat.o(77443);
        return obj;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        AppMethodBeat.i(77444);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 15877, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(77444);
            return patched;
        }
        View view2;
        ViewHolder viewHolder;
        // A null convertView means a new row: the layout is inflated and its holder is stored as
        // the tag, so a recycled row later gets the same views through getTag without searching
        // again.
        if (view == null) {
            view2 = View.inflate(this.context, R.layout.layout_cards_info, null);
            viewHolder = new ViewHolder();
            view2.setTag(viewHolder);
            viewHolder.mTvCardId = (TPI18nTextView) view2.findViewById(R.id.mTvCardId);
            viewHolder.mTvCardCvv = (TPI18nTextView) view2.findViewById(R.id.mTvCardCvv);
            viewHolder.mTvDelete = (TPI18nTextView) view2.findViewById(R.id.mTvDelete);
            viewHolder.mIvCardLogo = (ImageView) view2.findViewById(R.id.mIvCardLogo);
            viewHolder.layout_fastPay = (LinearLayout) view2.findViewById(R.id.layout_fastPay);
            viewHolder.switchButton = (SwitchCompat) view2.findViewById(R.id.switchButton);
            viewHolder.space_1 = view2.findViewById(R.id.space_01);
            viewHolder.space_2 = view2.findViewById(R.id.space_02);
            viewHolder.layout_expire = (LinearLayout) view2.findViewById(R.id.layout_expire);
            viewHolder.iv_warn = (ImageView) view2.findViewById(R.id.iv_warn);
            viewHolder.tv_expire_message = (TPI18nTextView) view2.findViewById(R.id.tv_expire_message);
            viewHolder.tv_update = (TPI18nTextView) view2.findViewById(R.id.tv_update);
        } else {
            view2 = view;
            viewHolder = (ViewHolder) view.getTag();
        }
        // Binding runs for both new and recycled rows, so setData must set every view it touches
        // rather than rely on layout defaults.
        setData(viewHolder, this.list.get(i), i);
        AppMethodBeat.o(77444);
        return view2;
    }

    private void setData(final ViewHolder viewHolder, final TrainPalCardInfoModel trainPalCardInfoModel, final int i) {
        AppMethodBeat.i(77445);
        if (PatchProxy.proxy(new Object[]{viewHolder, trainPalCardInfoModel, new Integer(i)}, this, changeQuickRedirect, false, 15878, new Class[]{ViewHolder.class, TrainPalCardInfoModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77445);
            return;
        }
        if (trainPalCardInfoModel != null) {
            String cardNum = trainPalCardInfoModel.getCardNum();
            String cardType = trainPalCardInfoModel.getCardType();
            String expiryMonth = trainPalCardInfoModel.getExpiryMonth();
            String expiryYear = trainPalCardInfoModel.getExpiryYear();
            setCardLogo(viewHolder, cardType);
            // Shows only the last four digits through a localized format string, e.g.
            // "4111111111111111" passes "1111" as the argument; a null number or one of four or
            // fewer characters clears the text.
            if (cardNum == null || cardNum.length() <= 4) {
                viewHolder.mTvCardId.setText("");
            } else {
                TPI18nTextView tPI18nTextView = viewHolder.mTvCardId;
                Object[] objArr = new Object[1];
                objArr[0] = cardNum.substring(cardNum.length() - 4);
                tPI18nTextView.setText(TPI18nUtil.getString(R.string.key_ctrip_ubt_book_118_endwidth, objArr));
            }
            // Both parts must be non-empty: month "08" and year "27" give the localized valid-date
            // label, a space, then "08/27"; otherwise the text is cleared.
            if (StringUtil.emptyOrNull(expiryMonth) || StringUtil.emptyOrNull(expiryYear)) {
                viewHolder.mTvCardCvv.setText("");
            } else {
                viewHolder.mTvCardCvv.setText("" + TPI18nUtil.getString(R.string.key_ctrip_pay_2_64_validdate, new Object[0]) + " " + expiryMonth + "/" + expiryYear);
            }
        }
        // Status 1 shows the fast-pay row and hides both spacers; any other status or a null model
        // does the reverse, so a recycled row never keeps another card's layout.
        if (trainPalCardInfoModel != null && trainPalCardInfoModel.getFastPayStatus() == 1) {
            viewHolder.layout_fastPay.setVisibility(View.VISIBLE);
            viewHolder.space_1.setVisibility(View.GONE);
            viewHolder.space_2.setVisibility(View.GONE);
        } else {
            viewHolder.layout_fastPay.setVisibility(View.GONE);
            viewHolder.space_1.setVisibility(View.VISIBLE);
            viewHolder.space_2.setVisibility(View.VISIBLE);
        }
        // The expiry warning block is hidden for every row.
        viewHolder.layout_expire.setVisibility(View.GONE);

        // Handlers are replaced on each bind so they capture this row's position and model rather
        // than those of the row the view was first created for.
        viewHolder.tv_update.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                AppMethodBeat.i(77439);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15880, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Click logging happens even when a patch handles the click.
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(77439);
                    return;
                }
                if (UserCardsAdapter.this.onUpdateListener != null) {
                    UserCardsAdapter.this.onUpdateListener.onUpdate(i);
                }
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(77439);
            }
        });

        viewHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                AppMethodBeat.i(77440);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15881, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(77440);
                    return;
                }
                if (UserCardsAdapter.this.listener != null) {
                    UserCardsAdapter.this.listener.OnCardDelete(trainPalCardInfoModel);
                }
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(77440);
            }
        });

        viewHolder.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AppMethodBeat.i(77441);
                if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15882, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(77441);
                    return;
                }
                // 关闭快速支付时先恢复开关状态，由监听方确认后再处理
                if (!isChecked && UserCardsAdapter.this.onFastPayCancelListener != null) {
                    // Setting the switch back re-enters this method with isChecked true, which the
                    // guard ignores, so the switch stays on until the listener acts; with no
                    // listener set, turning it off just stays off with no callback.
                    viewHolder.switchButton.setChecked(!isChecked);
                    UserCardsAdapter.this.onFastPayCancelListener.onFastPayCancel(Long.valueOf(((TrainPalCardInfoModel) UserCardsAdapter.this.list.get(i)).getCardID()));
                }
                AppMethodBeat.o(77441);
            }
        });
        AppMethodBeat.o(77445);
    }

    private void setCardLogo(ViewHolder viewHolder, String cardListType) {
        AppMethodBeat.i(77446);
        if (PatchProxy.proxy(new Object[]{viewHolder, cardListType}, this, changeQuickRedirect, false, 15879, new Class[]{ViewHolder.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77446);
            return;
        }
        // The literal is compared against the argument, so a null type matches nothing; an unknown
        // or null type leaves whatever image the row showed before.
        if ("VISA".equals(cardListType)) {
            viewHolder.mIvCardLogo.setImageResource(R.drawable.card_logo_visa);
        } else if ("AMEX".equals(cardListType)) {
            viewHolder.mIvCardLogo.setImageResource(R.drawable.card_logo_amex);
        } else if ("DINERS".equals(cardListType)) {
            viewHolder.mIvCardLogo.setImageResource(R.drawable.card_logo_dinaers);
        } else if ("MASTERCARD".equals(cardListType)) {
            viewHolder.mIvCardLogo.setImageResource(R.drawable.card_logo_mastercard);
        } else if ("MAESTRO".equals(cardListType)) {
            viewHolder.mIvCardLogo.setImageResource(R.drawable.card_logo_maestro);
        }
        AppMethodBeat.o(77446);
    }

    public void setUserCardModels(List<TrainPalCardInfoModel> list) {
        // Keeps the given reference itself; nothing here triggers a redraw, and getView indexes
        // this list directly.
        this.list = list;
    }

    public void setOnCardDeleteListener(OnCardDeleteListener listener) {
        // Any listener may stay null; each handler checks for null before calling it.
        this.listener = listener;
    }

    public void setOnFastPayCancelListener(OnFastPayCancelListener onFastPayCancelListener) {
        this.onFastPayCancelListener = onFastPayCancelListener;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    /**
     * Holds the views looked up once per inflated row, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    public static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView iv_warn;
        private LinearLayout layout_expire;
        private LinearLayout layout_fastPay;
        private ImageView mIvCardLogo;
        private TPI18nTextView mTvCardCvv;
        private TPI18nTextView mTvCardId;
        private TPI18nTextView mTvDelete;
        private View space_1;
        private View space_2;
        private SwitchCompat switchButton;
        private TPI18nTextView tv_expire_message;
        private TPI18nTextView tv_update;

        ViewHolder() {
        }
    }
}
