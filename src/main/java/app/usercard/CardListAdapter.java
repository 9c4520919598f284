/*
 * Binds a list of saved payment cards to the rows of an AdapterView and turns taps in a row into
 * calls on three optional callbacks. setCards must be called before rows are drawn. getView
 * inflates a row once, caches its children in a CardViewHolder kept as the view tag, and on every
 * call hands that holder to bindCard. bindCard fills the number, expiry, logo and fast-pay
 * visibility and installs fresh listeners for that position. Update passes the row position,
 * delete passes the card object, and switching fast pay off passes the card id while forcing the
 * switch back on. Every method first lets PatchProxy take over and returns early if it does.
 */
package app.usercard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.localization.StringResources;
import app.util2.StringUtil2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

public class CardListAdapter extends BaseAdapter {

    /**
     * Receives the card object of the row whose delete button was tapped, as captured when that
     * row was bound.
     */
    public interface CardDeleteListener{
        void onCardDelete(TrainPalCardInfoModel cardInfo);
    }

    /**
     * Receives the id of the card whose fast-pay switch the user turned off.
     */
    public interface FastPayCancelListener{
        void onFastPayCancel(long cardId);
    }

    /**
     * Receives the list position of the row whose update button was tapped.
     */
    public interface UpdateListener {
        void onUpdate(int position);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;

    /**
     * Held by reference, not copied; while it is null, getCount reports 0.
     */
    private List<TrainPalCardInfoModel> cards;

    private CardDeleteListener cardDeleteListener;
    private FastPayCancelListener fastPayCancelListener;
    private UpdateListener updateListener;

    public CardListAdapter (Context context) {
        this.context = context;
    }

    /**
     * Picks a large brand icon by exact, case-sensitive match on cardType; any other value,
     * including null, sets no image, so the ImageView keeps what it showed before.
     */
    private void bindCardLogo (CardViewHolder viewHolder, String cardType) {
        AppMethodBeat.i(12484);
        if (PatchProxy.proxy(new Object[]{viewHolder, cardType}, this, changeQuickRedirect, false, 32651, new Class[]{CardViewHolder.class, String.class}).isSupported) {
            AppMethodBeat.o(12484);
            return;
        }
        if ("VISA".equals(cardType)) {
            viewHolder.logo.setImageResource(R.drawable.icon_card_visa_big);
        } else if ("AMEX".equals(cardType)) {
            viewHolder.logo.setImageResource(R.drawable.icon_card_amex_big);
        } else if ("DINERS".equals(cardType)) {
            viewHolder.logo.setImageResource(R.drawable.icon_card_diners_big);
        } else if ("MASTERCARD".equals(cardType)) {
            viewHolder.logo.setImageResource(R.drawable.icon_card_mastercard_big);
        } else if ("MAESTRO".equals(cardType)) {
            viewHolder.logo.setImageResource(R.drawable.icon_card_maestro_big);
        }
        AppMethodBeat.o(12484);
    }

    /**
     * Fills one row from card; a null card leaves the text and logo as they were but still gets
     * the non-fast-pay layout and all three listeners.
     */
    private void bindCard (CardViewHolder viewHolder, final TrainPalCardInfoModel card, final int position) {
        AppMethodBeat.i(12483);
        if (PatchProxy.proxy(new Object[]{viewHolder, card, new Integer(position)}, this, changeQuickRedirect, false, 32650, new Class[]{CardViewHolder.class, TrainPalCardInfoModel.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(12483);
            return;
        }
        if (card != null) {
            String number = card.getCardNum();
            String type = card.getCardType();
            String month = card.getExpiryMonth();
            String year = card.getExpiryYear();

            bindCardLogo(viewHolder, type);
            // Only the last four characters are shown, so "1234567812345678" becomes "5678" inside
            // the localized label; a null number, or one of four characters or fewer, blanks the
            // field.
            if (number != null && number.length() > 4) {
                number = number.substring(number.length() - 4);
                viewHolder.cardNumber.setText(StringResources.getString(R.string.key_train_xliff_card_number_last_1s, number));
            } else {
                viewHolder.cardNumber.setText("");
            }

            // Expiry text is the localized label, a space, then month and year joined by "/"; if
            // StringUtil2.isEmptyString flags either part, the field is blanked.
            if (StringUtil2.isEmptyString(month) || StringUtil2.isEmptyString(year)) {
                viewHolder.expiry.setText("");
            } else {
                viewHolder.expiry.setText(StringResources.getString(R.string.key_train_space_expiry_blank) + " " + month + "/" + year);
            }
        }

        // Fast-pay status 1 shows the switch row and removes both spacer views; any other status,
        // or a null card, does the reverse, so a recycled row is always reset.
        if (card != null && card.getFastPayStatus() == 1) {
            viewHolder.fastPayLayout.setVisibility(View.VISIBLE);
            viewHolder.space1.setVisibility(View.GONE);
            viewHolder.space2.setVisibility(View.GONE);
        } else {
            viewHolder.fastPayLayout.setVisibility(View.GONE);
            viewHolder.space1.setVisibility(View.VISIBLE);
            viewHolder.space2.setVisibility(View.VISIBLE);
        }

        // Hidden for every row; bindCard never fills warnIcon or expireMessage.
        viewHolder.expireLayout.setVisibility(View.GONE);

        // Listeners are replaced on every bind, so a recycled row reports the position and card it
        // now shows.
        viewHolder.updateButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(12477);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32652, new Class[]{View.class}).isSupported) {
                    // The click is passed to UbtCollectUtils on both exit paths, including when a
                    // patch handles it.
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(12477);
                    return;
                }
                // position is the value captured at bind time, not looked up again.
                if (updateListener != null ) {
                    updateListener.onUpdate(position);
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(12477);
            }
        });

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(12478);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32653, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(12478);
                    return;
                }
                if(cardDeleteListener != null) {
                    // Passes the card captured at bind time, which may be null.
                    cardDeleteListener.onCardDelete(card);
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(12478);
            }
        });

        viewHolder.fastPaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppMethodBeat.i(12479);
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32654, new Class[]{CompoundButton.class, Boolean.TYPE}).isSupported) {
                    AppMethodBeat.o(12479);
                    return;
                }
                // Only switching off acts: setChecked(true) snaps the switch back on, and the
                // nested callback that follows sees isChecked true and does nothing, so the
                // listener decides whether fast pay really ends. Without a cancel listener the
                // switch stays off.
                if (!isChecked && fastPayCancelListener != null) {
                    viewHolder.fastPaySwitch.setChecked(!isChecked);
                    // Unlike delete, this reads the card from cards at callback time, using the
                    // bound position.
                    fastPayCancelListener.onFastPayCancel(Long.valueOf(cards.get(position).getCardID()));
                }
                AppMethodBeat.o(12479);
            }
        });
        AppMethodBeat.o(12483);
    }

    public void setCards(List<TrainPalCardInfoModel> list) {
        cards = list;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(12480);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32647, new Class[0]);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(12480);
            return intValue;
        } else if (cards != null) {
            int size = cards.size();
            AppMethodBeat.o(12480);
            return size;
        } else {
            AppMethodBeat.o(12480);
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(12481);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 32648, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            Object obj = proxyResult.result;
            AppMethodBeat.o(12481);
            return obj;
        } else if (cards != null) {
            Object obj2 = cards.get(position);
            AppMethodBeat.o(12481);
            return obj2;
        } else {
            AppMethodBeat.o(12481);
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View conertView, ViewGroup parent) {
        AppMethodBeat.i(12482);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), conertView, parent}, this, changeQuickRedirect, false, 32649, new Class[]{Integer.TYPE, View.class, ViewGroup.class});
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            AppMethodBeat.o(12482);
            return view;
        }
        CardViewHolder viewHolder;
        // A new row is inflated without a parent and its children are looked up once; later calls
        // reuse the holder from the view tag.
        if (conertView == null) {
            conertView = View.inflate(context, R.layout.item_usercards, null);
            viewHolder = new CardViewHolder();
            conertView.setTag(viewHolder);

            viewHolder.cardNumber = conertView.findViewById(R.id.tv_cardid);
            viewHolder.expiry = conertView.findViewById(R.id.tv_cvv);
            viewHolder.deleteButton = conertView.findViewById(R.id.tv_delete);
            viewHolder.logo = conertView.findViewById(R.id.iv_cardlogo);
            viewHolder.fastPayLayout = conertView.findViewById(R.id.layout_fastPay);
            viewHolder.fastPaySwitch = conertView.findViewById(R.id.switchButton);
            viewHolder.space1 = conertView.findViewById(R.id.space_1);
            viewHolder.space2 = conertView.findViewById(R.id.space_2);
            viewHolder.expireLayout = conertView.findViewById(R.id.layout_expire);
            viewHolder.warnIcon = conertView.findViewById(R.id.iv_warn);
            viewHolder.expireMessage = conertView.findViewById(R.id.tv_expire_message);
            viewHolder.updateButton = conertView.findViewById(R.id.tv_update);
        } else {
            viewHolder = (CardViewHolder) conertView.getTag();
        }

        // Binding runs for both new and reused rows; cards must be non-null here.
        bindCard(viewHolder, cards.get(position), position);
        AppMethodBeat.o(12482);
        return conertView;
    }

    /**
     * Replaces any earlier listener; null makes delete taps do nothing.
     */
    public void setOnCardDeleteListener(CardDeleteListener listener) {
        this.cardDeleteListener = listener;
    }

    /**
     * Replaces any earlier listener; with null, switching fast pay off is not reported.
     */
    public void setOnFastPayCancelListener(FastPayCancelListener listener) {
        this.fastPayCancelListener = listener;
    }

    /**
     * set update listener
     */
    public void setOnUpdateListener (UpdateListener listener) {
        // null makes update taps do nothing.
        this.updateListener = listener;
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated; the
     * enclosing adapter writes these fields directly.
     */
    public static class CardViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TPI18nTextView cardNumber;
        private TPI18nTextView expiry;
        private TPI18nTextView deleteButton;
        private ImageView logo;

        private LinearLayout fastPayLayout;
        private SwitchCompat fastPaySwitch;
        private View space1;
        private View space2;

        private LinearLayout expireLayout;
        private ImageView warnIcon;
        private TPI18nTextView expireMessage;
        private TPI18nTextView updateButton;

        CardViewHolder(){}

    }

}
