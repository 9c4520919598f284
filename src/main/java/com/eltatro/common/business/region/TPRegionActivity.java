/*
 * Lets the user pick a country or region from the list in the asset file CountryPhoneCode.json and
 * hands the chosen TPRegionModel back to the caller as the activity result. handleData parses,
 * tags and sorts that list into originRegionList, may prepend the caller's current selection, then
 * copies it into showRegionList. Typing in the search box rebuilds showRegionList from
 * originRegionList, and every rebuild also refreshes tagsString and the side bar. The adapter, the
 * sticky headers, the side bar taps and the scroll tracking all index into showRegionList, so they
 * stay in step only while that list and the adapter's data are replaced together. Each method
 * first hands its call to PatchProxy.proxy and returns early, skipping its own body, whenever that
 * call reports isSupported.
 */
package com.eltatro.common.business.region;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.common.contract.insets.InsetsManager;
import com.eltatro.base.model.common.TPRegionModel;
import com.eltatro.base.model.config.TPSelectCountryConfig;
import com.eltatro.base.model.local.TPLocalRegionModel;
import com.eltatro.base.util.LanguageUtil;
import com.eltatro.base.util.MultipleStatusUtil;
import com.eltatro.common.business.garvoria.view.sidebar.SideBar;
import com.eltatro.common.business.garvoria.view.sidebar.StickyItemDecoration;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.bridge.RefreshStyles;

import com.eltatro.common.business.garvoria.view.sidebar.ISticky;
import com.eltatro.bus.view.sidebar.itemAnimator.SlideInOutLeftItemAnimator;

import app.localization.StringResources;

import app.util2.StatusBarDarkMode;
import com.eltatro.base.util.util.StringUtils;
import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;

import insets.SystemBarStyles;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import trace.ubt.PageIds;

@Route(path = "/common/TPRegionActivity")
public class TPRegionActivity extends BaseActivity {
    /**
     * Static hook passed to every PatchProxy.proxy call below, including those in the anonymous
     * listeners and the comparator.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStatusView mMultipleStatusView;
    /**
     * Captured once at construction, so names, head letters and search all use the locale in force
     * when the activity was created, even if it changes later.
     */
    private final String mLocale;
    private EditText inputEditText;
    /**
     * Reads the text when it runs rather than when it is posted, so a delayed run always filters
     * by the newest input. It lowercases and trims exactly as afterTextChanged does. Keeping one
     * shared instance lets removeCallbacks cancel a pending run before a new one is posted.
     */
    private final Runnable mDeferredFilter = () -> filterListByKeyword(inputEditText.getText().toString().toLowerCase().trim());
    private RelativeLayout clearInputText;
    private RecyclerView recyclerView;
    private TPRegionAdapter mAdapter;
    private SideBar side_bar;
    /**
     * Distinct index tags of showRegionList in list order, for example "*ABC#". A tag's side bar
     * position is its indexOf in this string.
     */
    private String tagsString;
    private LinearLayoutManager layoutManager;
    /**
     * Caller's current choice from the intent extras; may be null, in which case no
     * current-selection row is added.
     */
    private TPLocalRegionModel localRegionModel;
    /**
     * Passed to the adapter and cleared in onDestroy.
     */
    private TPSelectCountryConfig mConfig;
    // 展示的国家列表
    private List<TPRegionModel> showRegionList;
    // 原始地区列表
    private List<TPRegionModel> originRegionList;

    public TPRegionActivity() {
        this.mLocale = LanguageUtil.getCurrentLocaleCode();
    }

    @Override
    public void finish() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29065, new Class[0]).isSupported) {
            return;
        }
        super.finish();
        // Set after super.finish so the page slides out downward, mirroring the open animation set
        // in init.
        overridePendingTransition(0, R.anim.activity_close_bottom);
    }

    @Override
    public void init() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29051, new Class[0]).isSupported) {
            return;
        }
        // Called before setContentView so the page enters from the bottom while the previous
        // screen stays put.
        overridePendingTransition(R.anim.activity_open_bottom, R.anim.activity_stay);
        setContentView(R.layout.activity_region);

        PageID = PageIds.REGION;
        setTitle(StringResources.getString(R.string.key_train_country_region));
        setToolbarTitleColor(StringUtils.getColor(R.color.color_black));
        UbtTracker.trackNoop("TPBUSRegionActivity");
        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(R.color.color_white));
        // handleData reads localRegionModel, so these extras must be read before initData runs.
        getExtras();
    }

    @Override
    public void initView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29053, new Class[0]).isSupported) {
            return;
        }
        initToolbarView();
        mSmartRefreshLayout = findViewById(R.id.m_SmartRefreshLayout);
        mMultipleStatusView = findViewById(R.id.m_multiple_status_view);
        inputEditText = findViewById(R.id.inputEditText);
        clearInputText = findViewById(R.id.clearInputText);
        side_bar = findViewById(R.id.side_bar);
        recyclerView = findViewById(R.id.rl_recycle_view);
        // The field may already hold text, for example after a restore, so the clear button is
        // shown only when the trimmed text is non-empty.
        boolean isEmptyEdit = inputEditText.getText() == null || StringUtils.isEmpty(inputEditText.getText().toString().trim());
        clearInputText.setVisibility(isEmptyEdit ? View.GONE : View.VISIBLE);
        // Created here but attached only in setRecyclerView; the side bar and scroll listeners use
        // this same instance to scroll and to find the first visible row.
        layoutManager = new LinearLayoutManager(this);
        InsetsManager.INSTANCE.applyInsets(getWindow(), SystemBarStyles.getPlainStyle());
    }

    @Override
    public void initListener() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29055, new Class[0]).isSupported) {
            return;
        }
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 29077, new Class[]{Editable.class}).isSupported) {
                    return;
                }
                // Lowercased and trimmed because filterListByKeyword compares against lowercased
                // names; for example "  Fr " becomes "fr".
                String content = editable.toString().toLowerCase().trim();
                if (StringUtils.isEmpty(content)) {
                    clearInputText.setVisibility(View.GONE);
                    // Clearing the field is never throttled, so the full list always comes back.
                    // Non-empty changes arriving within 100 ms, as judged by
                    // StringUtils.isFastClick, are applied 100 ms later using the current text.
                    filterListByKeyword(content);
                } else {
                    clearInputText.setVisibility(View.VISIBLE);
                    boolean fastClick = StringUtils.isFastClick(100L);
                    if (!fastClick) {
                        filterListByKeyword(content);
                    } else {
                        // Cancelling first keeps at most one deferred filter pending, so a burst
                        // of fast edits ends in a single filter run 100 ms after its last change.
                        inputEditText.removeCallbacks(mDeferredFilter);
                        inputEditText.postDelayed(mDeferredFilter, 100L);
                    }
                }
            }
        });
        clearInputText.setOnClickListener(view -> {
            if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29075, new Class[]{View.class}).isSupported) {
                return;
            }
            // Setting empty text fires afterTextChanged with empty content, which hides this
            // button and restores the full list.
            inputEditText.setText("");
        });
        side_bar.setIndexChangeListener(new SideBar.OnIndexChangeListener() {
            @Override
            public void onIndexChanged(String indexText) {
                if(PatchProxy.proxy(new Object[]{indexText}, this, changeQuickRedirect, false, 29078, new Class[]{String.class}).isSupported) {
                    return;
                }
                // Scans for the first row whose tag equals the tapped letter and puts it at the
                // top with no offset. A letter with no matching row does nothing.
                if (!TextUtils.isEmpty(indexText) && showRegionList != null && showRegionList.size() != 0) {
                    for (int i = 0; i < showRegionList.size(); i++) {
                        if (indexText.equals(showRegionList.get(i).getIndexTag())) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if(PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 29079, new Class[]{RecyclerView.class, int.class}).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if(PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 29080, new Class[]{RecyclerView.class, int.class, int.class}).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Maps the first visible row to a side bar position. For example, with tagsString
                // "ABC#" and a first visible row tagged "C", indexOf gives 2. A tag absent from
                // tagsString gives -1, which is passed on as is.
                int mDdatas_Position = layoutManager.findFirstVisibleItemPosition();
                if (tagsString != null && showRegionList != null && mDdatas_Position > -1 && mDdatas_Position < showRegionList.size()) {
                    int tag_position = tagsString.indexOf(showRegionList.get(mDdatas_Position).getIndexTag());
                    side_bar.setRecyclerViewScrollToPosition(true, tag_position);
                    side_bar.invalidate();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void initData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29056, new Class[0]).isSupported) {
            return;
        }
        // Order matters: the refresh style and content state are set up before setData builds the
        // lists, the side bar and the adapter.
        setRefresh();
        onPageLoadSuccess();
        setData();
    }

    private void getExtras() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29052, new Class[0]).isSupported) {
            return;
        }
        // Either extra may be absent; handleData checks localRegionModel for null, and mConfig is
        // passed straight to the adapter.
        localRegionModel = StringUtils.getIntentExtra(this, "localRegionModel");
        mConfig = StringUtils.getIntentExtra(this, "select_country_config");
    }

    private void initToolbarView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29054, new Class[0]).isSupported) {
            return;
        }
        StatusBarDarkMode.setStatusBarDarkMode(this);
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_svg_delete);
        toolbar.setTitleTextColor(StringUtils.getColor(R.color.color_black));
        toolbar.setElevation(0);
    }

    private void filterListByKeyword(String keyword) {
        if(PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 29064, new Class[]{String.class}).isSupported) {
            return;
        }
        // A non-empty keyword keeps each row of originRegionList whose locale full name,
        // lowercased, contains it. For example "ger" keeps both "Germany" and "Algeria". Source
        // order is kept, so rows with the same tag stay adjacent and the sticky headers still
        // group correctly. The current-selection row at index 0 is filtered like any other and
        // stays on top when it matches. When originRegionList is null or empty, nothing changes.
        if (!TextUtils.isEmpty(keyword)) {
            if (originRegionList != null && originRegionList.size() > 0) {
                List<TPRegionModel> tmpRegionList = new ArrayList<>();
                for (int i = 0, size = originRegionList.size(); i < size; i++) {
                    TPRegionModel localRegionModel = originRegionList.get(i);
                    String fullNameByLocale = localRegionModel.getFullNameByLocale(mLocale);
                    if (!TextUtils.isEmpty(fullNameByLocale) && fullNameByLocale.toLowerCase().contains(keyword)) {
                        tmpRegionList.add(localRegionModel);
                    }
                }
                this.showRegionList = tmpRegionList;
                setSideBar(this.showRegionList);
                // Relies on mAdapter having been created in setRecyclerView.
                mAdapter.replaceData(showRegionList);
            }
        } else {
            // An empty keyword makes showRegionList the same list object as originRegionList. The
            // first load instead gives it a separate deep copy.
            this.showRegionList = originRegionList;
            setSideBar(this.showRegionList);
            mAdapter.replaceData(originRegionList);
        }

    }

    private void setRefresh() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29066, new Class[0]).isSupported) {
            return;
        }
        RefreshStyles.applyRefreshStyle(mSmartRefreshLayout);
    }

    private void setData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29057, new Class[0]).isSupported) {
            return;
        }
        handleData();
        setSideBar(showRegionList);
        setRecyclerView();
    }

    /**
     * Copies by serializing to JSON with Gson and parsing the text back as type, so the result
     * holds only what Gson writes out. Any exception is printed and null is returned, so callers
     * must check for null.
     */
    private <T> T deepClone(T source, Type type) {
        T clonedTarget = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source, type}, this, changeQuickRedirect, false, 29071, new Class[]{Object.class, Type.class});
        if(result.isSupported)
            return (T) result.result;
        try {
            // 序列化
            Gson gson = new Gson();
            String tmpSourceStr = gson.toJson(source);
            clonedTarget = (T)gson.fromJson(tmpSourceStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clonedTarget;
    }


    private void handleData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29058, new Class[0]).isSupported) {
            return;
        }
        // Parses the bundled list, then sortData assigns each row an index tag and orders the
        // rows. The current selection is inserted at index 0 only after sorting, so it sits on top
        // under its own header.
        String regionJsonStr = StringUtils.readAssetFile(mContext, "CountryPhoneCode.json");
        List<TPRegionModel> tmpRegionList = new Gson().fromJson(regionJsonStr, new TypeToken<List<TPRegionModel>>() {
        }.getType());
        originRegionList = tmpRegionList;
        sortData(originRegionList);
        if (localRegionModel != null) {
            TPRegionModel localRegionModel = this.localRegionModel.getRegionBean();
            if (localRegionModel != null) {
                // Read here for the third case below, which runs only when the passed model has no
                // locale name and no CountryCode.
                String regionCode = localRegionModel.getPhoneCode();
                // When the passed model carries its own locale name, it is used directly.
                // Otherwise the first list entry matching its CountryCode is used, and failing
                // that the first matching its phone code, both compared ignoring case.
                if (!TextUtils.isEmpty(localRegionModel.getFullNameByLocale(mLocale))) {
                    localRegionModel.setIndexTag(StringResources.getString(R.string.key_train_common_current_selection));
                    localRegionModel.setSelected(true);
                    originRegionList.add(0, localRegionModel);
                } else if (!TextUtils.isEmpty(localRegionModel.CountryCode)) {
                    // 优先根据国家Code找地区数据
                    Optional<TPRegionModel> optResult = originRegionList.stream()
                            .filter((currentRegion) -> localRegionModel.CountryCode.equalsIgnoreCase(currentRegion.getCountryCode()))
                            .findFirst();
                    if (optResult.isPresent()) {
                        TPRegionModel selectedRegionModel = optResult.get();
                        // The match is cloned so the new tag and the selected flag go only on the
                        // copy at the top, while the original keeps its letter tag in its group.
                        // Without the clone, the same object would appear twice and leave its
                        // group mislabelled.
                        selectedRegionModel = deepClone(selectedRegionModel, TPRegionModel.class);
                        if (null != selectedRegionModel) {
                            selectedRegionModel.setIndexTag(StringResources.getString(R.string.key_train_common_current_selection));
                            selectedRegionModel.setSelected(true);
                            originRegionList.add(0, selectedRegionModel);
                        }
                    }
                } else if (!TextUtils.isEmpty(regionCode)) {
                    // 电话区号
                    Optional<TPRegionModel> optResult = originRegionList.stream()
                            .filter((currentRegion) -> regionCode.equalsIgnoreCase(currentRegion.getPhoneCode()))
                            .findFirst();
                    if (optResult.isPresent()) {
                        TPRegionModel selectedRegionModel = optResult.get();
                        selectedRegionModel = deepClone(selectedRegionModel, TPRegionModel.class);
                        if (null != selectedRegionModel) {
                            selectedRegionModel.setIndexTag(StringResources.getString(R.string.key_train_common_current_selection));
                            selectedRegionModel.setSelected(true);
                            originRegionList.add(0, selectedRegionModel);
                        }
                    }
                }
            }
        }
        // Copied with its declared list type so the rows first shown are objects separate from
        // originRegionList.
        showRegionList = deepClone(originRegionList, new TypeToken<List<TPRegionModel>>() {
        }.getType());
    }

    private void setRecyclerView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29060, new Class[0]).isSupported) {
            return;
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new SlideInOutLeftItemAnimator(recyclerView));
        // The adapter is given showRegionList directly; filterListByKeyword later swaps its data
        // through replaceData.
        mAdapter = new TPRegionAdapter(R.layout.item_region, showRegionList, mLocale, mConfig);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        recyclerView.addItemDecoration(new StickyItemDecoration(mContext, new ISticky() {
            @Override
            public boolean isFirstPosition(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29081, new Class[]{int.class});
                if(result.isSupported) {
                    return (Boolean) result.result;
                }
                // A header starts at row 0 and wherever a row's tag differs from the row above it.
                // This depends on rows with the same tag being adjacent, which sortData and the
                // order-keeping filter preserve.
                return position == 0 || !showRegionList.get(position).getIndexTag().equals(showRegionList.get(position - 1).getIndexTag());
            }

            @Override
            public String getGroupTitle(int pos) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 29082, new Class[]{int.class});
                if(result.isSupported) {
                    return (String) result.result;
                } else {
                    // Rows tagged "*" show a localized top label instead of the raw star.
                    if (showRegionList.get(pos).getIndexTag().equalsIgnoreCase("*")) {
                        return StringResources.getString(R.string.key_train_top);
                    } else {
                        return showRegionList.get(pos).getIndexTag();
                    }
                }
            }
        }, "#9090A3", "#F8F8FA"));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 29083, new Class[]{BaseQuickAdapter.class, View.class, int.class}).isSupported) {
                    return;
                }
                // Reads showRegionList by the clicked position, which is correct only while the
                // adapter shows that same list.
                UbtTracker.trackEventWithExtras("TPBUSRegionActivity", "OnItemClick", showRegionList.get(position).getFullNameByLocale(mLocale));
                onSelectTicket(showRegionList.get(position));
            }
        });
    }

    public static String getTags(List<TPRegionModel> RegionList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{RegionList}, null, changeQuickRedirect, true, 29063, new Class[]{List.class});
        if(result.isSupported) {
            return (String) result.result;
        } else {
            // Keeps the first appearance of each tag and skips rows marked selected, so the
            // current-selection row never gets a side bar entry. For example tags *, *, A, A, B, #
            // give "*AB#". The duplicate check is a substring test on the text built so far.
            StringBuilder tags = new StringBuilder();
            if (RegionList != null) {
                for (int i = 0; i < RegionList.size(); i++) {
                    TPRegionModel localRegionModel = RegionList.get(i);
                    if (tags.toString().contains(localRegionModel.getIndexTag())) {
                        continue;
                    } else if (localRegionModel.isSelected()) {
                        continue;
                    } else {
                        tags.append(RegionList.get(i).getIndexTag());
                    }
                }
            }
            return tags.toString();
        }
    }

    /**
     * 设置快速跳转索引
     * @param RegionList
     */
    private void setSideBar(List<TPRegionModel> RegionList) {
        if(PatchProxy.proxy(new Object[]{RegionList}, this, changeQuickRedirect, false, 29059, new Class[]{List.class}).isSupported) {
            return;
        }
        // Needs to run on every replacement of showRegionList, so that scroll tracking and side
        // bar taps map to the list on screen.
        tagsString = getTags(RegionList);
        side_bar.setIndexStr(tagsString);
    }

    /**
     * 选中地区结果回调
     * @param selectRegionModel
     */
    public void onSelectTicket(TPRegionModel selectRegionModel) {
        if(PatchProxy.proxy(new Object[]{selectRegionModel}, this, changeQuickRedirect, false, 29061, new Class[]{TPRegionModel.class}).isSupported) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Stored with putSerializable under "selectRegionModel"; the caller reads that key from
        // the RESULT_OK intent, and finish then plays the close animation.
        bundle.putSerializable("selectRegionModel", selectRegionModel);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onPageLoading(String loadingContent) {
        if(PatchProxy.proxy(new Object[]{loadingContent}, this, changeQuickRedirect, false, 29067, new Class[]{String.class}).isSupported) {
            return;
        }
        // Thin wrapper that switches mMultipleStatusView to its loading state with the given text.
        MultipleStatusUtil.showLoadingState(mMultipleStatusView, loadingContent);
    }

    public void onPageLoadSuccess() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29068, new Class[0]).isSupported) {
            return;
        }
        // Called from initData to switch the status view to its content state.
        MultipleStatusUtil.showContent(mMultipleStatusView);
    }

    public void onPageLoadEmpty(String message) {
        if(PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 29069, new Class[]{String.class}).isSupported) {
            return;
        }
        MultipleStatusUtil.showEmptyState(mMultipleStatusView, message);
    }

    public void onPageLoadError(String errorContent) {
        if(PatchProxy.proxy(new Object[]{errorContent}, this, changeQuickRedirect, false, 29070, new Class[]{String.class}).isSupported) {
            return;
        }
        // Skipped while finishing, so no error state is shown on a closing page.
        if (isFinishing()) {
            return;
        }
        MultipleStatusUtil.showErrorState(mMultipleStatusView, errorContent);
    }

    /**
     * 字母排序.
     * @param dateList 数据列表
     */
    public void sortData(List<TPRegionModel> dateList) {
        if(PatchProxy.proxy(new Object[]{dateList}, this, changeQuickRedirect, false, 29062, new Class[]{List.class}).isSupported) {
            return;
        }
        if (dateList == null || dateList.size() == 0) {
            return;
        }
        // Tag rules: no locale name gives "#". Otherwise the locale head letter is used, or the
        // name's first character when there is none. "*" is kept, and a single uppercase A to Z is
        // kept. Anything else becomes "#", so "a", "Ab" or "Å" all become "#".
        for (int i = 0; i < dateList.size(); i++) {
            TPRegionModel bean = dateList.get(i);
            String name = bean.getFullNameByLocale(mLocale);
            name = StringUtils.nullToEmpty(name);
            if (!StringUtils.isEmpty(name)) {
                String headLetter = bean.getHeadLetterByLocale(mLocale);
                if (TextUtils.isEmpty(headLetter)) {
                    headLetter = name.substring(0, 1);
                }
                if ("*".equalsIgnoreCase(headLetter)) {
                    bean.setIndexTag("*");
                } else {
                    if (headLetter.matches("[A-Z]")) {
                        bean.setIndexTag(headLetter);
                    } else {
                        bean.setIndexTag("#");
                    }
                }
            } else {
                bean.setIndexTag("#");
            }
        }
        Collections.sort(dateList, new Comparator<TPRegionModel>() {
            @Override
            public int compare(TPRegionModel lhs, TPRegionModel rhs) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, 29084, new Class[]{TPRegionModel.class, TPRegionModel.class});
                if(result.isSupported) {
                    return (Integer) result.result;
                }

                // "#" rows always sort last. Other tags use String.compareTo, so "*" comes before
                // "A" to "Z". Collections.sort is stable, so rows with the same tag keep their
                // order from the JSON.
                if ("#".equals(lhs.getIndexTag())) {
                    return "#".equals(rhs.getIndexTag()) ? 0 : 1;
                } else if ("#".equals(rhs.getIndexTag())) {
                    return -1;
                }
                return lhs.getIndexTag().compareTo(rhs.getIndexTag());
            }
        });
    }

    @Override
    public void onDestroy() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29072, new Class[0]).isSupported) {
            return;
        }
        super.onDestroy();
        // Cleared after super.onDestroy so the activity no longer holds the config passed in
        // through the intent.
        mConfig = null;
    }
}
