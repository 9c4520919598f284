/*
 * Feeds a ListView with one row per ticket-details bean from the constructor's list. In getView,
 * each row gets a TicketTypesAdapter over the bean's terms, set on a nested NoScrollListView. A
 * TextView and a WebView are shown or hidden depending on whether the bean has description HTML.
 * Each method first hands the whole call to an ASMUtils handler when one is returned for this
 * class's key and its index 1 to 4.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.model.business.TrainTicketRestrictionResponseDataModel;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.base.view.NoScrollListView;
import com.eltatro.train.business.uk.adapter.TicketTypesAdapter;

import java.util.List;

public class TicketRestrictionAdapter extends BaseAdapter {
	/**
	 * The caller's list itself is kept, not a copy, so changes the caller makes to it are seen on
	 * the next bind.
	 */
	private List<TrainTicketRestrictionResponseDataModel.TicketDetailsBean> list;
	private Context context;
	public TicketRestrictionAdapter(Context context, List<TrainTicketRestrictionResponseDataModel.TicketDetailsBean> list){
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount(){
		if (ASMUtils.getInterface("56216d5b36681e581f50dfae6eb96342", 1) != null) {
			return (int)ASMUtils.getInterface("56216d5b36681e581f50dfae6eb96342", 1).accessFunc(1, new java.lang.Object[0], this);
		}
		// A null list counts as zero rows, which is what keeps getView from reaching list.get on
		// null.
		if (list != null){
			return list.size();
		}
		return 0;
	}
	@Override
	public Object getItem(int i){
		if (ASMUtils.getInterface("56216d5b36681e581f50dfae6eb96342", 2) != null) {
			return (java.lang.Object)ASMUtils.getInterface("56216d5b36681e581f50dfae6eb96342", 2).accessFunc(2, new java.lang.Object[]{i}, this);
		}
		if (list != null){
			return list.get(i);
		}
		return null;
	}
	@Override
	public long getItemId(int i){
		if (ASMUtils.getInterface("56216d5b36681e581f50dfae6eb96342", 3) != null) {
			return (long)ASMUtils.getInterface("56216d5b36681e581f50dfae6eb96342", 3).accessFunc(3, new java.lang.Object[]{i}, this);
		}
		return i;
	}
	@Override
	public View getView(final int position, View view, ViewGroup viewGroup){
		if (ASMUtils.getInterface("56216d5b36681e581f50dfae6eb96342", 4) != null) {
			return (android.view.View)ASMUtils.getInterface("56216d5b36681e581f50dfae6eb96342", 4).accessFunc(4, new java.lang.Object[]{position, view, viewGroup}, this);
		}
		ViewHolder holder;
		// On first inflation the holder is tagged onto the view, and a recycled view hands back
		// that same holder, so findViewById runs once per view.
		if (view == null){
			holder = new ViewHolder();
			view = View.inflate(context, R.layout.item_ticket_restriction,null);
			view.setTag(holder);
			holder.listView = (NoScrollListView) view.findViewById(R.id.ticket_list_view);
			holder.textView = (TextView) view.findViewById(R.id.tv_validity_detail);
			holder.webView= (WebView) view.findViewById(R.id.web_view);
		}else {
			holder = (ViewHolder) view.getTag();
		}
		TrainTicketRestrictionResponseDataModel.TicketDetailsBean ticketDetailsBean = list.get(position);
		// A fresh TicketTypesAdapter is set on every bind, so a recycled row never keeps the
		// previous bean's terms.
		TicketTypesAdapter adapter = new TicketTypesAdapter(context,ticketDetailsBean.getTerms());
		holder.listView.setAdapter(adapter);
		// Both views are hidden or shown together, and hiding them also clears what a recycled row
		// showed before.
		if (StringUtil.emptyOrNull(ticketDetailsBean.getDescriptionHtml())){
			holder.textView.setVisibility(View.GONE);
			holder.webView.setVisibility(View.GONE);
		}else {
			holder.textView.setVisibility(View.VISIBLE);
			holder.webView.setVisibility(View.VISIBLE);
			// The HTML is loaded with no base URL and no history URL, as text/html in utf-8.
			holder.webView.loadDataWithBaseURL(null, ticketDetailsBean.getDescriptionHtml(), "text/html", "utf-8", null);
			// 支持js
			holder.webView.getSettings().setJavaScriptEnabled(true);
			//设置Web视图
			holder.webView.setWebChromeClient(new WebChromeClient());
		}
		return view;
	}
	static class ViewHolder {
		private NoScrollListView listView;
		private TextView textView;
		private WebView webView;
	}
}
