/*
 * Shows a white, vertical section with an optional title, a clear button and a wrapping row of
 * tappable city chips built from a list of history items. The constructors inflate the layout and
 * find the child views, and initData then fills the section and can be called again to rebuild it.
 * Clicks go through the callback field: a chip passes the FlightPoiModel kept in its tag, and the
 * clear button calls onGarbageClick. After the next layout pass, a one-time listener left-aligns
 * any chip that fills a whole row.
 */
package com.ctrip.ibu.flight.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.flight.business.model.FlightHistoryCitySectionItem;
import com.ctrip.ibu.flight.business.model.FlightPoiModel;
import com.ctrip.ibu.flight.tools.utils.FlightIconFontUtil;
import com.ctrip.ibu.flight.tools.utils.FlightViewUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.layout.FlightWrapLayout2;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import java.util.List;

public class FlightHistoryCitySectionView extends LinearLayout {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Each non-empty initData call replaces this, and both click handlers read it only when a
	 * click happens, so the latest callback wins and a null callback makes clicks do nothing.
	 */
	private HistorySelectCallback callback;

	private FlightWrapLayout2 fwlContainer;
	private FlightTextView tvTitle;
	private FlightTextView tvGarbage;

	/**
	 * The one-argument constructor calls super directly while the others chain to the
	 * four-argument one, so each path runs initView exactly once.
	 */
	public FlightHistoryCitySectionView(Context context) {
		super(context);
		initView();
	}

	public FlightHistoryCitySectionView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FlightHistoryCitySectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	/**
	 * The four-argument LinearLayout constructor exists only from API 21.
	 */
	public FlightHistoryCitySectionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}

	private void initView() {
		// When the patch proxy reports the call as handled, the rest of the method is skipped.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5516, new Class[0]).isSupported) {
			return;
		}
		setOrientation(VERTICAL);
		setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Inflating with this as root attaches the children, so the findViewById calls below can
		// find them.
		LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_view_city_history_section, this);
		fwlContainer = (FlightWrapLayout2) findViewById(R.ViewIds.fwl_container);
		tvTitle = (FlightTextView) findViewById(R.ViewIds.tv_title);
		tvGarbage = (FlightTextView) findViewById(R.ViewIds.tv_garbage);

		setBackgroundColor(getResources().getColor(R.color.white));
	}

	public void initData(String title, List<FlightHistoryCitySectionItem> itemList, HistorySelectCallback callback) {
		if (PatchProxy.proxy(new Object[]{title, itemList, callback}, this, changeQuickRedirect, false, 5517, new Class[]{String.class, List.class, HistorySelectCallback.class}).isSupported) {
			return;
		}
		// A null or empty list hides the whole section and returns early, leaving the old chips
		// and the previous callback in place.
		if (ListUtil.isNullOrEmpty(itemList)) {
			setVisibility(GONE);
			return;
		}

		// Old chips are cleared first so that calling this again does not add duplicates.
		fwlContainer.removeAllViews();
		setVisibility(VISIBLE);
		this.callback = callback;
		// Adds 40dp of touch area on every side of the clear button, for example 120 px per side
		// at density 3.
		int touchPadding = ViewUtil.dp2px(getContext(), 40);
		FlightViewUtil.addTouchDelegate(tvGarbage, new Rect(touchPadding, touchPadding, touchPadding, touchPadding));
		tvGarbage.setOnClickListener(view -> {
			if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5519, new Class[]{View.class}).isSupported) {
				return;
			}
			if (FlightHistoryCitySectionView.this.callback != null) {
				FlightHistoryCitySectionView.this.callback.onGarbageClick();
			}
		});

		// When the only item is the current location, the clear button is hidden but still keeps
		// its space.
		if (itemList.size() == 1 && itemList.get(0).isLocation) {
			tvGarbage.setVisibility(INVISIBLE);
		} else {
			tvGarbage.setVisibility(VISIBLE);
		}

		// A null or empty title hides the title view instead of showing blank text.
		if (!StringUtil.emptyOrNull(title)) {
			tvTitle.setText(title);
			tvTitle.setVisibility(VISIBLE);
		} else {
			tvTitle.setVisibility(GONE);
		}

		for (FlightHistoryCitySectionItem item : itemList) {
			// Each item gets a new padded, centred chip; anywhere and current-location items use
			// the medium text style and ordinary cities the regular one.
			FlightTextView cityTextView = new FlightTextView(getContext());
			cityTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.trip_flight_bg_hot_city_item));
			cityTextView.setPaddingRelative(
					ViewUtil.dp2px(getContext(), 8),
					ViewUtil.dp2px(getContext(), 8),
					ViewUtil.dp2px(getContext(), 8),
					ViewUtil.dp2px(getContext(), 8));
			//anywhere、current location
			//設置現在地和順位を埋めるの区別
			cityTextView.setTextAppearance(getContext(), !item.isAnywhere && !item.isLocation ? R.style.TextAppearance_Trip_Body_14sp : R.style.TextAppearance_Trip_Medium_Body_14sp);
			// This is set after setTextAppearance so that it overrides the style's text colour.
			cityTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_flight_color_black));
			cityTextView.setText(item.name);
			cityTextView.setGravity(Gravity.CENTER);
			cityTextView.setMinWidth(ViewUtil.dp2px(getContext(), 55));
			// The click listener reads the model back from this tag, so an item with a null
			// poiModel gives a chip that does nothing when tapped.
			cityTextView.setTag(item.poiModel);
			if (item.isLocation) {
				cityTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(FlightIconFontUtil.getDrawable(getContext(), R.string.ic_location, R.color.trip_flight_color_black, 15), null, null, null);
			}

			cityTextView.setOnClickListener(view -> {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5518, new Class[]{View.class}).isSupported) {
					return;
				}
				FlightPoiModel poiModel = (FlightPoiModel) view.getTag();
				if (poiModel != null && FlightHistoryCitySectionView.this.callback != null) {
					FlightHistoryCitySectionView.this.callback.onSelectPoiModel(poiModel);
				}
			});
			fwlContainer.addView(cityTextView);
		}
		// Measured widths are only known after layout, so the alignment check waits for the next
		// global layout.
		fwlContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onGlobalLayout() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5520, new Class[0]).isSupported) {
					return;
				}
				int screenWidth = DeviceParamterUtil.getScreenPixelsWidth(getContext());
				int containerPadding = fwlContainer.getPaddingStart() + fwlContainer.getPaddingEnd();
				for (int i = 0; i < fwlContainer.getChildCount(); i++) {
					FlightTextView childView = (FlightTextView) fwlContainer.getChildAt(i);
					// Only an exact match counts: with a 1080 px screen and 32 px padding on each
					// side, only a chip measured at exactly 1016 px switches to start gravity.
					if (childView.getMeasuredWidth() + containerPadding == screenWidth) {
						childView.setGravity(Gravity.START);
					}
				}
				// Removing the listener makes it run once per initData call instead of on every
				// later layout.
				fwlContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	/**
	 * Implemented by the host to receive chip selections and clear-button clicks.
	 */
	public interface HistorySelectCallback {
		void onSelectPoiModel(FlightPoiModel poiModel);

		void onGarbageClick();
	}
}
