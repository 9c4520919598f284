/*
 * Shows a pick list of country or region entries read from the CountryPhoneCode.json asset and
 * returns the tapped entry to the caller as an activity result. handleData parses and sorts the
 * entries into regionList and gives their distinct index tags to the SideBar. setRecyclerView then
 * marks the entry passed in as localRegionModel and attaches the adapter, the sticky group headers
 * and the click handler. The sidebar listener and the scroll listener keep list position and
 * sidebar highlight in step, and both read regionList by index.
 */
package com.eltatro.bus.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.adapter.TPBUSRegionAdapter;
import com.eltatro.bus.model.local.TPBUSLocalRegionModel;
import com.eltatro.bus.view.sidebar.ISticky;
import com.eltatro.bus.view.sidebar.SideBar;
import com.eltatro.bus.view.sidebar.bean.TPBUSRegionModel;
import com.eltatro.bus.view.sidebar.itemAnimator.SlideInOutLeftItemAnimator;
import com.eltatro.bus.view.sidebar.itemDecoration.StickyItemDecoration;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TPBUSRegionActivity extends BaseActivity implements PageStatusListener {

	//    侧边栏
	@BindView(R.id.side_bar)
	SideBar side_bar;

	@BindView(R.id.m_SmartRefreshLayout)
	SmartRefreshLayout mSmartRefreshLayout;
	@BindView(R.id.m_multiple_status_view)
	MultipleStatusView mMultipleStatusView;

	// 侧边栏部分相关对象
	@BindView(R.id.rl_recycle_view)
	RecyclerView recyclerView;
	/**
	 * Created in initListeners and used by setRecyclerView and both navigation listeners, so
	 * initListeners must run before setRecyclerView.
	 */
	private LinearLayoutManager layoutManager;

	/**
	 * Null until handleData runs. The sticky decoration, the click handler and the scroll listener
	 * all use adapter positions as indexes into this list, so it must stay in the same order as
	 * the adapter's data.
	 */
	private List<TPBUSRegionModel> regionList;
	/**
	 * Entry the caller wants shown as already chosen; it may be null, which leaves every entry
	 * unselected.
	 */
	private TPBUSLocalRegionModel localRegionModel;

	@Override
	protected void initViews() {
		// If ASMUtils supplies a handler for this class key and method index, that handler runs
		// instead and the body below is skipped; every method here begins with the same check.
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 1) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 1).accessFunc(1, new Object[0], this);
			return;
		}
		setContentView(R.layout.activity_test_sidebar);
		PageID = PageInfo.TP_BUS_SELECT_PHONECODE_PAGE;
		setTitle(TPI18nUtil.getString(R.string.key_train_country_region));
		ServiceInfoUtil.pushPageInfo("TPBUSRegionActivity");
		StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));
		// This must run before setRecyclerView, which reads localRegionModel to mark the
		// preselected entry.
		getExtras();
	}


	private void getExtras() {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 2) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 2).accessFunc(2, new Object[0], this);
			return;
		}
		// Read from the intent extras under the key "localRegionModel"; if this yields null,
		// updateList later clears every selection flag.
		localRegionModel = (TPBUSLocalRegionModel) CommonUtils.getSerializableBundle(this, "localRegionModel");
	}

	@Override
	protected void initListeners() {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 3) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 3).accessFunc(3, new Object[0], this);
			return;
		}
		initToolbarView();
		layoutManager = new LinearLayoutManager(this);
	}

	private void initToolbarView() {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 4) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 4).accessFunc(4, new Object[0], this);
			return;
		}
		StatusBarFontUtils.statusBarLightMode(this);
		final Toolbar toolbar = getToolbar();
		toolbar.setBackgroundColor(getResources().getColor(R.color.white));
		toolbar.setNavigationIcon(R.drawable.ic_svg_delete);
		toolbar.setTitleTextColor(CommonUtils.getResColor(R.color.color_black));
		// setElevation exists only from API 21, hence the version check; a zero elevation removes
		// the toolbar shadow.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			toolbar.setElevation(0.0f);
		}
	}

	@Override
	protected void initData() {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 5) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 5).accessFunc(5, new Object[0], this);
			return;
		}

		//设置右侧[A-Z]快速导航栏触摸监听
		side_bar.setIndexChangeListener(new SideBar.IndexChangeListener() {
			@Override
			public void indexChanged(String tag) {
				if (ASMUtils.getInterface("2ba1251edab5e6cd519c505aefc4c9de", 1) != null) {
					ASMUtils.getInterface("2ba1251edab5e6cd519c505aefc4c9de", 1).accessFunc(1, new Object[]{tag}, this);
					return;
				}
				// Ignores an empty tag and an empty list; regionList must already be loaded when
				// the sidebar is touched.
				if (TextUtils.isEmpty(tag) || regionList.size() <= 0)
					return;

				int size = regionList.size();
				// Linear scan for the first entry carrying the touched tag; because sortData
				// places equal tags next to each other, that entry heads its group. Example: with
				// list tags [*, A, A, B] and tag "B", position 3 is scrolled to the top. A tag
				// with no match leaves the list where it is.
				for (int i = 0; i < size; i++) {
					if (tag.equals(regionList.get(i).getIndexTag())) {
						//第一个参数是指点击索引导航栏的某一Item后，RecyclerView的第一个可见Item的位置；
						//第二个参数就是RecyclerView顶部到第一个可见Item的距离（类似于Item的topMargin，一般为0）
						layoutManager.scrollToPositionWithOffset(i, 0);
						break;
					}
				}
			}
		});

		//滑动RecycleView联动侧边滑动SideBar
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				if (ASMUtils.getInterface("c2e4ec6cac069b623ab85053f52c5d71", 1) != null) {
					ASMUtils.getInterface("c2e4ec6cac069b623ab85053f52c5d71", 1).accessFunc(1, new Object[]{recyclerView, newState}, this);
					return;
				}
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				if (ASMUtils.getInterface("c2e4ec6cac069b623ab85053f52c5d71", 2) != null) {
					ASMUtils.getInterface("c2e4ec6cac069b623ab85053f52c5d71", 2).accessFunc(2, new Object[]{recyclerView, dx, dy}, this);
					return;
				}
				super.onScrolled(recyclerView, dx, dy);

				int currentPosition = layoutManager.findFirstVisibleItemPosition();

				// Maps the first visible entry's tag to its index in the distinct-tag string,
				// which is the same string the sidebar received in handleData. Example: with tags
				// "*AB#" and a first visible entry tagged "B", indexOf gives 2 for the sidebar to
				// highlight.
				String tags = getTags(regionList);
				int position = tags.indexOf(regionList.get(currentPosition).getIndexTag());

				// invalidate makes the sidebar redraw with the new highlight.
				side_bar.setRecyclerViewScrollToPosition(true, position);
				side_bar.invalidate();
			}
		});

	}

	@Override
	protected void initEvents() {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 6) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 6).accessFunc(6, new Object[0], this);
			return;
		}
		setRefresh();
		onPageLoadSuccess();
		// The content view is shown first; setData then loads the list and binds the RecyclerView.
		setData();
	}

	private void setData() {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 7) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 7).accessFunc(7, new Object[0], this);
			return;
		}
		// handleData must come first, because setRecyclerView marks the selection in regionList
		// and hands that list to the adapter.
		handleData();
		setRecyclerView();
	}

	private void handleData() {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 8) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 8).accessFunc(8, new Object[0], this);
			return;
		}
		String jsonData = CommonUtils.readAssetsTxt(mContext, "CountryPhoneCode.json");
		Gson gson = new Gson();
		// The TypeToken carries the generic List<TPBUSRegionModel> type to Gson, which a plain
		// class literal cannot express.
		regionList = gson.fromJson(jsonData, new TypeToken<List<TPBUSRegionModel>>() {
		}.getType());
		// Sorting also assigns each index tag, so getTags must come after it or it would read
		// unset tags.
		sortData(regionList);
		String tags = getTags(regionList);
		side_bar.setIndexStr(tags);
	}

	private void setRecyclerView() {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 9) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 9).accessFunc(9, new Object[0], this);
			return;
		}
		recyclerView.setLayoutManager(layoutManager);
		SlideInOutLeftItemAnimator itemAnimator = new SlideInOutLeftItemAnimator(recyclerView);
		recyclerView.setItemAnimator(itemAnimator);

		// Marks the caller's preselected entry before the adapter binds; with no localRegionModel
		// every entry is unselected.
		updateList(localRegionModel != null ? localRegionModel.getRegionBean() : null);
		final TPBUSRegionAdapter adapter = new TPBUSRegionAdapter(R.layout.item_region, regionList);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// 设置滑动时置顶显示的分组文字
		recyclerView.addItemDecoration(new StickyItemDecoration(mContext, new ISticky() {
			@Override
			public String getGroupTitle(int position) {
				if (ASMUtils.getInterface("c7bb434c1a782fc4cec21c3313accc5e", 2) != null) {
					return (String) ASMUtils.getInterface("c7bb434c1a782fc4cec21c3313accc5e", 2).accessFunc(2, new Object[]{position}, this);
				}
				// The "*" group sorts before the letter groups and gets a localized title instead
				// of the raw tag.
				if (regionList.get(position).getIndexTag().equalsIgnoreCase("*")) {
					return TPI18nUtil.getString(R.string.key_train_top);
				}
				return regionList.get(position).getIndexTag();
			}

			@Override
			public boolean isFirstPosition(int position) {
				if (ASMUtils.getInterface("c7bb434c1a782fc4cec21c3313accc5e", 1) != null) {
					return (Boolean) ASMUtils.getInterface("c7bb434c1a782fc4cec21c3313accc5e", 1).accessFunc(1, new Object[]{position}, this);
				}
				// 与前一个具有相同首字母的元素，不是分组的第一个
				return position == 0 || !regionList.get(position).getIndexTag().equals(regionList.get(position - 1).getIndexTag());
			}
		}));

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (ASMUtils.getInterface("08c474c5a40951ca15c71d62bce3abcf", 1) != null) {
					ASMUtils.getInterface("08c474c5a40951ca15c71d62bce3abcf", 1).accessFunc(1, new Object[]{adapter, view, position}, this);
					return;
				}
				// Logs the tapped entry's full name, refreshes the list so only matching entries
				// are selected, then returns the entry through onSelectTicket, which finishes the
				// activity.
				ServiceInfoUtil.pushActionControl("TPBUSRegionActivity", "OnItemClick", regionList.get(position).getFullName());
				adapter.replaceData(updateList(regionList.get(position)));
				onSelectTicket(regionList.get(position));

			}
		});

	}

	public void onSelectTicket(TPBUSRegionModel regionModel) {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 10) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 10).accessFunc(10, new Object[]{regionModel}, this);
			return;
		}
		// The caller receives RESULT_OK and the chosen entry under the key "selectRegionModel";
		// the overridden finish also plays the close animation.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("selectRegionModel", regionModel);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	@OnClick({})
	public void onViewClicked(View view) {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 15) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 15).accessFunc(15, new Object[]{view}, this);
			return;
		}
		if (view.getId() == 0) {
			// Handle clicks for subView
			ServiceInfoUtil.pushActionControl("TPBUSRegionActivity", "0");
		}
	}

	@Override
	public void onClick(View view) {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 14) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 14).accessFunc(14, new Object[]{view}, this);
			return;
		}
	}

	/**
	 * Sets selected on each entry whose short name equals the given one, ignoring case, and clears
	 * it on all others; a null argument clears every entry. If short names repeat, more than one
	 * entry ends up selected. Returns regionList itself.
	 */
	private List<TPBUSRegionModel> updateList(TPBUSRegionModel selected) {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 11) != null) {
			return (List<TPBUSRegionModel>) ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 11).accessFunc(11, new Object[]{selected}, this);
		}
		for (int i = 0; i < regionList.size(); i++) {
			TPBUSRegionModel regionBean = regionList.get(i);
			if (selected != null) {
				String code = selected.getShortName();
				if (regionBean.getShortName().equalsIgnoreCase(code)) {
					regionBean.setSelected(true);
				} else {
					regionBean.setSelected(false);
				}
			} else {
				regionBean.setSelected(false);
			}
		}
		return regionList;
	}

	/**
	 * 为列表数据设置索引标签并排序
	 *
	 * @param date
	 */
	public static void sortData(List<TPBUSRegionModel> date) {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 12) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 12).accessFunc(12, new Object[]{date}, null);
			return;
		}
		// A null or empty list is left untouched.
		if (date == null || date.size() == 0)
			return;

		// Each tag comes from the first character of the full name: "*" stays "*", an uppercase A
		// to Z letter is its own tag, and anything else, including a lowercase letter, a digit or
		// an empty name, becomes "#". Example: "Albania" gets "A", while "albania" gets "#".
		for (int i = 0, length = date.size(); i < length; i++) {
			TPBUSRegionModel person = date.get(i);
			String name = CommonUtils.getNotNullString(person.getFullName());

			// 取首字母，筛选大写字母A-Z
			if (CommonUtils.isEmptyOrNull(name)) {
				person.setIndexTag("#");
				continue;
			}

			String firstLetter = name.substring(0, 1);
			if ("*".equalsIgnoreCase(firstLetter)) {
				person.setIndexTag("*");
			} else if (firstLetter.matches("[A-Z]")) {
				person.setIndexTag(firstLetter);
			} else {
				//否则只要不是以上大写26个字母头的，统一都为 “#”
				person.setIndexTag("#");
			}
		}

		// Entries tagged "#" go after all others, and the remaining tags compare as strings, so
		// "*" (code 42) comes before "A" (code 65). Collections.sort is stable, so entries with
		// the same tag keep their order from the JSON.
		Collections.sort(date, new Comparator<TPBUSRegionModel>() {
			@Override
			public int compare(TPBUSRegionModel person, TPBUSRegionModel t1) {
				if (ASMUtils.getInterface("d7030021ecb2915668a8f23f7a423928", 1) != null) {
					return (Integer) ASMUtils.getInterface("d7030021ecb2915668a8f23f7a423928", 1).accessFunc(1, new Object[]{person, t1}, this);
				}
				if ("#".equals(person.getIndexTag())) {
					return "#".equals(t1.getIndexTag()) ? 0 : 1;
				} else if ("#".equals(t1.getIndexTag())) {
					return -1;
				} else {
					return person.getIndexTag().compareTo(t1.getIndexTag());
				}
			}
		});
	}

	/**
	 * 获取右侧栏显示的分组tag信息
	 *
	 * @param list
	 * @return
	 */
	public static String getTags(List<TPBUSRegionModel> list) {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 13) != null) {
			return (String) ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 13).accessFunc(13, new Object[]{list}, null);
		}
		// Collects each distinct tag once, in order of first appearance; since every tag is one
		// character, a tag's index in the string is its sidebar slot. Example: tags [*, A, A, B,
		// #] give "*AB#". Each step rebuilds the string from the builder before the contains
		// check.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			if (!sb.toString().contains(list.get(i).getIndexTag())) {
				sb.append(list.get(i).getIndexTag());
			}
		}
		return sb.toString();
	}

	private void setRefresh() {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 17) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 17).accessFunc(17, new Object[0], this);
			return;
		}
		// Applies the shared refresh styling to the SmartRefreshLayout; no refresh callback is set
		// here.
		MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
	}

	@Override
	public void onPageLoading(String loadingMessage) {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 18) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 18).accessFunc(18, new Object[]{loadingMessage}, this);
			return;
		}
		MultipleStatusViewUtils.showLoading(mMultipleStatusView, loadingMessage);
	}

	@Override
	public void onPageLoadSuccess() {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 19) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 19).accessFunc(19, new Object[0], this);
			return;
		}
		MultipleStatusViewUtils.showContent(mMultipleStatusView);
	}

	@Override
	public void onPageLoadEmpty(String emptyMessage) {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 20) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 20).accessFunc(20, new Object[]{emptyMessage}, this);
			return;
		}
		MultipleStatusViewUtils.showEmpty(mMultipleStatusView, emptyMessage);
	}

	@Override
	public void onPageLoadError(String errorMessage) {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 21) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 21).accessFunc(21, new Object[]{errorMessage}, this);
			return;
		}
		// Shows no error once the activity is finishing.
		if (isFinishing()) return;
		MultipleStatusViewUtils.showError(mMultipleStatusView, errorMessage);
	}

	@Override
	public void finish() {
		if (ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 16) != null) {
			ASMUtils.getInterface("870feed0daff9252e42114b032e569de", 16).accessFunc(16, new Object[0], this);
			return;
		}
		super.finish();
		// No enter animation is used; the closing screen plays activity_close_bottom.
		overridePendingTransition(0, R.anim.activity_close_bottom);
	}

}
