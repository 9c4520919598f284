/*
 * Adapts a list of saved card models to list rows, each showing a card logo, the last four digits,
 * an expiry line and a delete control. getView inflates or reuses a row, keeps the row's child
 * views in a ViewHolder stored in its tag, and fills them through setData and setCardLogo. Tapping
 * delete passes that row's card to the listener set with setOnCardDeleteListener. Each method
 * first hands its arguments to an ASMUtils handler when one is registered for its key and index,
 * and then skips its own body.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.utils.StringUtil;

import java.util.List;

public class UserCardsAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Rows to show; null counts as zero rows. The setter only stores the reference and does not
	 * call notifyDataSetChanged, so callers refresh the list view themselves.
	 */
	private List<TrainPalCardInfoModel> list;
	private OnCardDeleteListener listener;

	public UserCardsAdapter(Context mContext) {
		this.context = mContext;
	}

	public void setUserCardModels(List<TrainPalCardInfoModel> list) {

		if (ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 1) != null) {
			 ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 1).accessFunc(1, new Object[]{list},this);
			 return;
		}

		this.list = list;
	}

	@Override
	public int getCount() {
		if (ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 2) != null) {
			 return (Integer) ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 2).accessFunc(2, new Object[]{},this);
		}

		if (list != null)
			return list.size();
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 3) != null) {
			 return (Object) ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 3).accessFunc(3, new Object[]{position},this);
		}

		if (list != null)
			return list.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {

		if (ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 4) != null) {
			 return (Long) ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 4).accessFunc(4, new Object[]{position},this);
		}

		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 5) != null) {
			 return (View) ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 5).accessFunc(5, new Object[]{position,convertView,parent},this);
		}
		ViewHolder mHolder = null;

		// A null convertView means no recycled row is available, so one is inflated and its child
		// views cached in a ViewHolder tag; otherwise the cached holder is reused and the
		// findViewById calls are skipped.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_usercards, null);
			mHolder = new ViewHolder();
			convertView.setTag(mHolder);

			mHolder.mTvCardId = (TextView) convertView.findViewById(R.id.tv_cardid);
			mHolder.mTvCardCvv = (TextView) convertView.findViewById(R.id.tv_cvv);
			mHolder.mTvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
			mHolder.mIvCardLogo = (ImageView) convertView.findViewById(R.id.iv_cardlogo);

		} else {

			mHolder = (ViewHolder) convertView.getTag();
		}

		// Reads list directly, relying on getCount having returned a size from a non-null list.
		TrainPalCardInfoModel card = list.get(position);
		setData(mHolder, card);

		return convertView;
	}

	private void setData(ViewHolder holder, final TrainPalCardInfoModel cardInfo) {

		if (ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 6) != null) {
			 ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 6).accessFunc(6, new Object[]{holder,cardInfo},this);
			 return;
		}

		if (cardInfo != null) {
			String cardNo = cardInfo.getCardNum();
			String cardType = cardInfo.getCardType();
			String cvv = cardInfo.getExpiryMonth();
			String effect_year = cardInfo.getExpiryYear();

			setCardLogo(holder, cardType);

			// Only numbers longer than four characters are shown, as their last four inside the
			// localized string; for example 1234567890 shows 7890. Shorter or null numbers blank
			// the field.
			if (cardNo != null && cardNo.length() > 4) {
				holder.mTvCardId.setText(TPI18nUtil
						.getString(
								R.string.key_train_xliff_card_number_last_1s,
								cardNo.substring(cardNo.length() - 4,
										cardNo.length())));
			} else {
				holder.mTvCardId.setText("");
			}
			// The expiry line appears only when both month and year are present, formatted as the
			// label, a space, then month/year.
			if (StringUtil.emptyOrNull(cvv) || StringUtil.emptyOrNull(effect_year)) {
				holder.mTvCardCvv.setText("");
			} else {
				holder.mTvCardCvv.setText(TPI18nUtil.getString(R.string.key_train_space_expiry_blank)
						+ " " + cvv + "/" + effect_year);
			}
		}

		// The listener is rebound on every bind, so a reused row deletes the card it currently
		// shows; it captures the final cardInfo, which may be null.
		holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (ASMUtils.getInterface("11b8d1e99848079b528cc6db8e08f5f3", 1) != null) {
					 ASMUtils.getInterface("11b8d1e99848079b528cc6db8e08f5f3", 1).accessFunc(1, new Object[]{v},this);
					 return;
				}

				if (listener != null) {
					listener.OnCardDelete(cardInfo);
				}
			}
		});
	}

	private void setCardLogo(ViewHolder holder, String cardType) {

		if (ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 7) != null) {
			 ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 7).accessFunc(7, new Object[]{holder,cardType},this);
			 return;
		}

		// An unknown or null type sets no image, leaving whatever the ImageView already showed.
		if ("VISA".equals(cardType)) {
			holder.mIvCardLogo.setImageResource(R.drawable.icon_card_visa_big);
		} else if ("AMEX".equals(cardType)) {
			holder.mIvCardLogo
					.setImageResource(R.drawable.icon_card_amex_big);
		} else if ("DINERS".equals(cardType)) {
			holder.mIvCardLogo
					.setImageResource(R.drawable.icon_card_diners_big);
		} else if ("MASTERCARD".equals(cardType)) {
			holder.mIvCardLogo
					.setImageResource(R.drawable.icon_card_mastercard_big);
		} else if ("MAESTRO".equals(cardType)) {
			holder.mIvCardLogo
					.setImageResource(R.drawable.icon_card_maestro_big);
		}
	}

	public void setOnCardDeleteListener(OnCardDeleteListener listener) {

		if (ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 8) != null) {
			 ASMUtils.getInterface("209709ee7aaaf51aa3aa96879ffbfc3b", 8).accessFunc(8, new Object[]{listener},this);
			 return;
		}

		this.listener = listener;
	}

	/**
	 * Child views of one row, looked up once at inflation and stored in the row's tag.
	 */
	static class ViewHolder {

		private TextView mTvCardId;

		private TextView mTvCardCvv;

		private ImageView mIvCardLogo;
		/**
		 * delete
		 */
		private TextView mTvDelete;
	}

	public interface OnCardDeleteListener {

		/**
		 * delete
		 * @param cardInfo
		 */
		public void OnCardDelete(TrainPalCardInfoModel cardInfo);
	}

}
