/*
 * Lists fare options, one row per TrainPalTicketsModel, each with a selection marker, a name, an
 * optional description, a restrictions link and a price. The selected flag lives on each model.
 * Until setClickPosition is first called, getView sets it from whether the fare id matches
 * ticketId; afterwards only setClickPosition changes it. The first row always gets the red price
 * and the visible cheapest marker. Tapping a row's restrictions area passes that row's validity
 * codes and outbound ticket name to RouterHelper.gotoTicketRestrictions. Each method first defers
 * to an ASMUtils handler when one exists for its key and index.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.local.LocalTicketRestrictionModel;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

public class TicketTypeAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater = null;
	/**
	 * Starts empty rather than null. setmodels swaps in the caller's list as is, and a null list
	 * makes getCount return 0.
	 */
	private ArrayList<TrainPalTicketsModel> models=new ArrayList<TrainPalTicketsModel>();
	public void setmodels(ArrayList<TrainPalTicketsModel> models){
		if (ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 1) != null) {
			ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 1).accessFunc(1, new java.lang.Object[]{models}, this);
			return;
		}
		this.models = models;
	}
	private String ticketId;
	/**
	 * Becomes true on the first setClickPosition call, and nothing here resets it, so from then on
	 * ticketId no longer affects selection.
	 */
	private boolean isClick = false;
	public void setTicketId(String ticketId){
		if (ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 2) != null) {
			ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 2).accessFunc(2, new java.lang.Object[]{ticketId}, this);
			return;
		}
		this.ticketId = ticketId;
	}
	public TicketTypeAdapter(final Context context){
		this.context = context;
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount(){
		if (ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 3) != null) {
			return (int)ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 3).accessFunc(3, new java.lang.Object[0], this);
		}
		return models != null ? models.size() : 0;
	}
	@Override
	public Object getItem(final int position){
		if (ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 4) != null) {
			return (java.lang.Object)ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 4).accessFunc(4, new java.lang.Object[]{position}, this);
		}
		// Unlike getCount, this has no null check, so a null models list throws here.
		return models.get(position);
	}
	@Override
	public long getItemId(final int position){
		if (ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 5) != null) {
			return (long)ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 5).accessFunc(5, new java.lang.Object[]{position}, this);
		}
		return position;
	}
	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent){
		if (ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 6) != null) {
			return (android.view.View)ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 6).accessFunc(6, new java.lang.Object[]{position, convertView, parent}, this);
		}

		// General ListView optimization code.
		final ViewHolder holder;
		// Views are looked up once per inflated row and kept in the tagged holder for reuse.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.train_select_delivery_part, null);
			holder = new ViewHolder();
			holder.selectImage = (ImageView) convertView.findViewById(R.id.selectImage);
			holder.ticketType = (TextView) convertView.findViewById(R.id.ticketType);
			holder.ticketDisc = (TextView) convertView.findViewById(R.id.ticketDisc);
			holder.ticketDescription = (TextView)convertView.findViewById(R.id.ticketDescription);
			holder.priceText = (TextView) convertView.findViewById(R.id.priceText);
			holder.cheapestView = (TextView) convertView.findViewById(R.id.cheapestView);
			holder.content = (RelativeLayout) convertView.findViewById(R.id.content);
			holder.ticket_restrictions = (RelativeLayout)convertView.findViewById(R.id.ticket_restrictions);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final TrainPalTicketsModel model = models.get(position);
		if(!isClick){
			// For example, ticketId "F2" against fare ids "F1", "f2" and "F3" selects only the
			// second row, since the match ignores case; a null ticketId selects none.
			if(model.getFareID().equalsIgnoreCase(ticketId)){
				model.setSelected(true);
			}else{
				model.setSelected(false);
			}
		}

		// Both branches set the color and the visibility, because a recycled row may carry the
		// other state from its last bind.
		if (position==0) {
			holder.priceText.setTextColor(context.getResources().getColor(R.color.common_red));
			holder.cheapestView.setVisibility(View.VISIBLE);
		}else{
			holder.cheapestView.setVisibility(View.GONE);
			holder.priceText.setTextColor(context.getResources().getColor(R.color.black));
		}

		String outboundTicketType = "";
		String ticketType = model.getTicketName();
		// The plus splits the name: "Anytime+Off-Peak" shows as "Anytime", a line break, then "+
		// Off-Peak", and "Anytime" alone is kept as the outbound type. Parts after the second are
		// not shown.
		if(ticketType.contains("+")){
			String[] ticketTypes = ticketType.split("\\+");
			outboundTicketType = ticketTypes[0];
			ticketType = ticketTypes[0]+"\n+ "+ticketTypes[1];
		}else{
			outboundTicketType = model.getTicketName();
		}

		holder.ticketType.setText(ticketType);
		// Putting the constant on the left keeps a null fare source from throwing. The description
		// shows only for source "R", in either case.
		if (!StringUtil.emptyOrNull(model.getDescription()) && "R".equalsIgnoreCase(model.getFareSrc())){
			holder.ticketDescription.setVisibility(View.VISIBLE);
			holder.ticketDescription.setText(model.getDescription());
		}else{
			holder.ticketDescription.setVisibility(View.GONE);
		}
		//车票限制
		holder.ticketDisc.setText(TPI18nUtil.getString(R.string.key_train_ticket_restrictions));
		holder.priceText.setText(StringUtil.doubleWeiPriceUK(model.getPrice()));
		final String validityCode = model.getValidityCode();

		final List<String> restrictions = new ArrayList<String>();
		// "A@+@B" gives the two codes A and B, while a code without the separator becomes a
		// one-item list.
		if (validityCode.contains("@+@")) {
			String[] codes = validityCode.split("@\\+@");
			restrictions.add(codes[0]);
			restrictions.add(codes[1]);
		} else {
			restrictions.add(validityCode);
		}
		// Copied into a final local so the click listener below can capture it.
		final String finalOutboundTicketType = outboundTicketType;
		// A new listener replaces the old one on every bind, so a recycled row always opens the
		// restrictions of its current position.
		holder.ticket_restrictions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ASMUtils.getInterface("22a70f4a5df5a5caf6b6f219872031b6", 1) != null) {
					ASMUtils.getInterface("22a70f4a5df5a5caf6b6f219872031b6", 1).accessFunc(1, new java.lang.Object[]{v}, this);
					return;
				}
				LocalTicketRestrictionModel model = new LocalTicketRestrictionModel();
				model.setValidityCodes(restrictions);
				model.setOutboundTicketType(finalOutboundTicketType);
				RouterHelper.gotoTicketRestrictions(context,model);
			}
		});

		holder.selectImage.setImageResource(model.isSelected() ? R.drawable.point_select : R.drawable.point_unselect);

		return convertView;
	}
	public class ViewHolder {
		private TextView ticketType;
		private TextView ticketDisc;
		private TextView ticketDescription;
		private RelativeLayout ticket_restrictions;
		private TextView priceText;
		private ImageView selectImage;
		private TextView cheapestView;
		private RelativeLayout content;
	}
	private OnContentClickListener listener;

	/**
	 * Marks only index pos as selected and clears the rest, so pos 2 of four rows selects the
	 * third, and a pos outside the range clears all. notifyDataSetChanged then rebinds the rows
	 * with the new flags.
	 */
	public void setClickPosition(int pos){
		if (ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 7) != null) {
			ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 7).accessFunc(7, new java.lang.Object[]{pos}, this);
			return;
		}
		isClick = true;
		for(int i=0;i<models.size();i++){
			if(pos==i){
				models.get(i).setSelected(true);
			}else{
				models.get(i).setSelected(false);
			}
		}
		notifyDataSetChanged();
	}

	public void setOnContentClickListener(OnContentClickListener listener){
		if (ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 8) != null) {
			ASMUtils.getInterface("7919e75c157020eb246ebe8009fbb0df", 8).accessFunc(8, new java.lang.Object[]{listener}, this);
			return;
		}
		this.listener = listener;
	}
	public interface OnContentClickListener {
		public void onContentClick(TrainPalTicketsModel model, int position);
	}
}
