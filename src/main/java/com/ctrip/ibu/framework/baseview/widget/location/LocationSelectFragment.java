/*
 * Runs a drill-down location picker in which the user walks down a hierarchy of places loaded over
 * the network. A breadcrumb header (headerModels in mSelectionHeader) shows the chosen path, a
 * sticky-header list shows the children of the selected level, and a side index bar jumps between
 * keyword groups. On creation, requestCurrentInfo checks the configured current location (and the
 * default one) with a lookup request, then falls back to requestDefaultInfo and finally to the
 * top-level list. Every child fetch sets mTempLocationModel as the pending target, goes through
 * requestData or requestCurrentData, and ends in onLoadingSuccess or onLoadingFailed; failedType
 * records which stage onRetry must rerun. Every method first asks PatchProxy.proxy and returns
 * early, with its result, when that call reports isSupported.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.ctrip.ibu.framework.baseview.widget.location.request.LocationInfoPayLoad;
import com.ctrip.ibu.framework.baseview.widget.location.request.LocationModel;
import com.ctrip.ibu.framework.baseview.widget.location.request.LocationRequest;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.framework.common.view.fragment.base.AbsFragmentV3;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.network.IbuNetworkCallback;
import com.ctrip.ibu.network.IbuNetworkClient;
import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Serves as its own loading listener, last-level callback and location operator, and passes each
 * last-level decision on to the optional ILastLevelSelect given to bindListener.
 */
public class LocationSelectFragment extends AbsFragmentV3 implements ILocationLoadingListener, ILastLevelSelect,
        ILocationOperate {

    /**
     * Receives the raw LocationModel list from queryLocation or queryDefaultLocation, and only on
     * a successful response; failed responses go to onLoadingFailed instead.
     */
    public interface QueryCallback {
        void onLoading(List<LocationModel> locationModels);
    }

    /**
     * Values of failedType, set after onLoadingFailed. onRetry reruns requestCurrentInfo for
     * FAILED_TO_CURRENT and requestDefaultInfo for FAILED_TO_DEFAULT. For FAILED_TO_TEMP, or the
     * initial 0, it calls requestData on the model it is given.
     */
    public static final int FAILED_TO_CURRENT = 1;
    public static final int FAILED_TO_DEFAULT = 2;
    public static final int FAILED_TO_TEMP = 3;
    /**
     * Static hook handed to PatchProxy.proxy at the start of every method; each anonymous listener
     * class below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * External receiver of last-level changes; may stay null, and onLastLevelReached checks for
     * that.
     */
    private ILastLevelSelect iLastLevelSelect;
    private ImageView ivFire;
    private IbuLocationSlideBar mIbuSlideBar;
    private I18nTextView mIndexTv;
    private StickyListHeadersListView mStickyListHeadersListView;
    private LocationSelectAdapter mAdapter;
    /**
     * Rows currently shown by the adapter. It is replaced only when a load returns items, so after
     * an empty result it still holds the previous level, and list clicks index into it.
     */
    private List<StateLocationModel> mLocationModelList;
    @NonNull
    private StateLocationModel mSelectLocation;
    @NonNull
    private StateLocationModel mTempLocationModel;
    /**
     * Breadcrumb placeholder kept at the end of headerModels while the selected level still has
     * children; it is removed when a list click leads to an empty level.
     */
    private StateLocationModel chooseLocationModel = new StateLocationModel(new LocationModel());
    /**
     * Breadcrumb path from the top level to the selection, optionally ending with
     * chooseLocationModel. safeAddLocationModel may replace it with a subList of itself.
     */
    private List<StateLocationModel> headerModels = new ArrayList<>();
    @NonNull
    private LocationSelectConfig locationSelectConfig;
    /**
     * Id of the latest request. Each send overwrites it, so onDestroyView can cancel only the
     * request sent last.
     */
    private String requestId;
    private LocationCurrentSelectionHeader mSelectionHeader;
    private LinearLayout mLoadingView;
    private View errorView;
    private View failedLoading;
    private I18nTextView failedTip;
    private View retryBtn;
    /**
     * Whether the last load that did not come from a header click ended at a level with no
     * children; a header-click reload reuses it when the config has showDone set.
     */
    private boolean isShowDone;
    /**
     * Starts at 0 and is written by the failure branch of each network callback to steer onRetry.
     */
    private int failedType = 0;

    /**
     * Configured default and current locations from ensureConfig. The validation steps set them
     * back to null when the server does not confirm them, which sends later logic down the
     * no-default or no-current branches.
     */
    private LocationModel defaultModel = null;
    private LocationModel currentModel = null;
    /**
     * True until the first onLoadingSuccess finishes. It gates building the breadcrumb from the
     * parent list, and it suppresses the last-level signal on the first empty load when showDone
     * is off.
     */
    private boolean isFirst = true;
    /**
     * Ancestor chain of the current location, parsed from the parentlist JSON of its lookup
     * result; also used as the fallback path in requestCurrentLocations.
     */
    private List<LocationModel> currentStateLocationModel = new ArrayList<>();
    /**
     * Children loaded by the last load that did not come from a header click; tapping the
     * placeholder shows this list again without a request.
     */
    private List<StateLocationModel> temp = new ArrayList<>();

    /**
     * Reads the JSON string stored under "LocationConfig" in the arguments. Any Throwable from
     * parsing is swallowed, so locationSelectConfig is never null afterwards. It copies the
     * default and current locations only when the config says they are present, then fills in the
     * placeholder's ids and localized label.
     */
    private void ensureConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9384, new Class[0]).isSupported) {
            return;
        }
        Bundle args = getArguments();
        if (args != null) {
            try {
                String json = args.getString("LocationConfig");
                locationSelectConfig = JsonUtil.fromJson(json, LocationSelectConfig.class);
            } catch (Throwable ignore) {
            }
        }

        // Covers missing arguments, a missing key and a parse failure alike, so callers can use
        // the config fields without null checks.
        if (locationSelectConfig == null) {
            locationSelectConfig = new LocationSelectConfig();
        }
        if (locationSelectConfig.hasDefaultLocation()) {
            defaultModel = locationSelectConfig.defaultLocation;
        }
        if (locationSelectConfig.hasCurrentLocation()) {
            currentModel = locationSelectConfig.currentLocation;
        }
        // Placeholder header item that prompts the user to choose the next level
        chooseLocationModel.locationModel.globalid = -100L;
        chooseLocationModel.locationModel.geocategoryid = -100;
        chooseLocationModel.locationModel.ename = TripKitI18NUtil
                .getString(R.string.key_component_locationselect_choose_placeholder);
    }

    /**
     * Order matters: ensureConfig must run first so currentModel and defaultModel are known, and
     * initView must run before requestCurrentInfo because every request path calls onLoadingStart,
     * which touches the views.
     */
    @Nullable
    @Initializer
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9381, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ensureConfig();
        View view = inflater.inflate(R.layout.ibu_baseview_fragment_location, container, false);
        initView(view);
        // Seeds mTempLocationModel so it is non-null before any callback: the current location
        // (marked clickType 2), else the default, else an empty top-level model.
        // requestCurrentInfo then assigns its own target.
        if (currentModel != null) {
            mTempLocationModel = new StateLocationModel(currentModel);
            mTempLocationModel.clickType = 2;
        } else {
            if (defaultModel != null) {
                mTempLocationModel = new StateLocationModel(defaultModel);
            } else {
                LocationModel locationModel = new LocationModel();
                mTempLocationModel = new StateLocationModel(locationModel);
                mTempLocationModel.isContinent = true;
            }
        }
        requestCurrentInfo();
        return view;
    }

    /**
     * Drops the view references and cancels the pending request stored in requestId, so that
     * request's callback cannot touch released views.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9386, new Class[0]).isSupported) {
            return;
        }
        super.onDestroyView();
        mIbuSlideBar = null;
        mIndexTv = null;
        mStickyListHeadersListView = null;
        ivFire = null;
        IbuNetworkClient.get().cancel(requestId);
    }

    /**
     * Appends a level to the breadcrumb, first cutting the path at the first entry with the same
     * geocategoryid, so each category appears once. Example: the header is [Asia (cat 1), Japan
     * (cat 2), placeholder] and the user adds China (cat 2). findSameLevel returns 1, the header
     * shrinks to [Asia], and then becomes [Asia, China]. A null model is ignored.
     */
    private void safeAddLocationModel(StateLocationModel addedModel) {
        if (PatchProxy.proxy(new Object[]{addedModel}, this, changeQuickRedirect, false, 9393,
                new Class[]{StateLocationModel.class}).isSupported) {
            return;
        }
        if (addedModel == null) {
            return;
        }
        int sameIndex = findSameLevel(addedModel);
        // A match at index 0 empties the path; a later match keeps only the entries before it,
        // through a subList view of the old list.
        if (sameIndex != -1) {
            if (sameIndex == 0) {
                headerModels.clear();
            } else {
                headerModels = headerModels.subList(0, sameIndex);
            }
        }
        // Uses StateLocationModel.equals, so an equal entry that survived the cut is not added
        // twice.
        if (!headerModels.contains(addedModel)) {
            headerModels.add(addedModel);
        }
    }

    /**
     * Linear scan by geocategoryid only. It returns the first matching index, or -1 for a null
     * model or no match; the placeholder's -100 category matches only a model that also has -100.
     */
    private int findSameLevel(StateLocationModel selectModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectModel}, this, changeQuickRedirect, false, 9394, new Class[]{StateLocationModel.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (selectModel == null) {
            return -1;
        }
        for (int i = 0; i < headerModels.size(); i++) {
            if (headerModels.get(i).locationModel.geocategoryid == selectModel.locationModel.geocategoryid) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Binds every view the fragment uses and installs the retry and breadcrumb listeners; it must
     * run before any request, since the loading and error views are used on every load.
     */
    @Initializer
    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9385, new Class[]{View.class}).isSupported) {
            return;
        }
        mStickyListHeadersListView = view.findViewById(R.id.baseview_activity_country_listview);
        mIbuSlideBar = view.findViewById(R.id.baseview_activity_country_sb_bar);
        mIndexTv = view.findViewById(R.id.baseview_activity_country_index);
        ivFire = view.findViewById(R.id.iv_fire);
        mSelectionHeader = view.findViewById(R.id.selection_header);
        mLoadingView = view.findViewById(R.id.loading_view);
        retryBtn = view.findViewById(R.id.retry_btn);
        retryBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9420, new Class[]{View.class}).isSupported) {
                    return;
                }
                // Retries with whatever target was pending when the failure happened; onRetry
                // chooses the request from failedType.
                onRetry(mTempLocationModel);
            }
        });

        mSelectionHeader.setOnHeaderItemClickListener(new LocationCurrentSelectionHeader.OnHeaderItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int index) {
                if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 9421, new Class[]{int.class}).isSupported) {
                    return;
                }
                // Tapping the placeholder shows the cached temp list again through
                // onLoadingSuccess, without a request. Because clickType is 1, temp is not
                // overwritten there.
                if (headerModels.get(index).equals(chooseLocationModel)) {
                    mTempLocationModel = headerModels.get(index);
                    mTempLocationModel.clickType = 1;
                    onLoadingSuccess(temp);
                } else {
                    mTempLocationModel = headerModels.get(index);
                    mTempLocationModel.clickType = 1;
                    // The level is fetched as the top-level list only when the tapped entry is at
                    // index 0 and has geocategoryid 10000. Otherwise requestLocations asks for
                    // children by parent id.
                    mTempLocationModel.isContinent = index == 0 && mTempLocationModel.locationModel.geocategoryid == 10000;
                    onHeaderClick(mTempLocationModel);
                }
            }
        });
        // The error view starts hidden and is shown only by showErrorView after a failed load.
        errorView = view.findViewById(R.id.error_view);
        errorView.setVisibility(View.GONE);
        failedLoading = view.findViewById(R.id.failed_loading);
        failedTip = view.findViewById(R.id.failed_tip);
    }

    /**
     * Prepares the screen for a request: it shows the loading view, hides the index bar, reports
     * that the last level is not reached, and re-applies the current selection to an existing
     * adapter.
     */
    @Override
    public void onLoadingStart(boolean isShowLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShowLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9387, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        showLoading();
        mIbuSlideBar.setVisibility(View.GONE);
        onLastLevelReached(false);
        if (mAdapter != null) {
            mAdapter.selectLocation(mSelectLocation);
        }
        errorView.setVisibility(View.GONE);
    }

    /**
     * Applies a loaded level to the screen and the breadcrumb, then decides whether the last level
     * is reached. It runs for fresh loads and for placeholder taps, which pass the cached temp
     * list.
     */
    @Override
    public void onLoadingSuccess(List<StateLocationModel> locationModels) {
        if (PatchProxy.proxy(new Object[]{locationModels}, this, changeQuickRedirect, false, 9391, new Class[]{List.class}).isSupported) {
            return;
        }
        errorView.setVisibility(View.GONE);
        // Header-click reloads do not replace the cache, so the placeholder keeps pointing to the
        // children of the deepest list selection.
        if (!mTempLocationModel.isFromHeaderClick()) {
            temp = locationModels;
        }
        // Runs only while isFirst is true, and may replace mTempLocationModel with the matching
        // entry from the loaded list, so it must come before the pending model is committed on the
        // next lines.
        ensureHeaderModelWithCurrentDefault(locationModels);
        mStickyListHeadersListView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mIbuSlideBar.setVisibility(View.VISIBLE);
        mIbuSlideBar.noneSelectedIndex();
        mSelectLocation = mTempLocationModel;
        mSelectLocation.isSelected = true;

        // With children, the list and index bar are rebuilt. A list click also joins the
        // breadcrumb, and the placeholder is moved to the end to stay last.
        if (ListUtil.hasItems(locationModels)) {
            mLocationModelList = locationModels;
            updateSliderBar(mLocationModelList);
            updateStickyHeaderListView();
            if (mSelectLocation.isFromItemClick()) {
                safeAddLocationModel(mSelectLocation);
                headerModels.remove(chooseLocationModel);
                headerModels.add(chooseLocationModel);
            }
        } else {
            // With no children, the clicked level still joins the breadcrumb but the placeholder
            // is removed, because nothing deeper exists.
            if (mSelectLocation.isFromItemClick()) {
                safeAddLocationModel(mSelectLocation);
                headerModels.remove(chooseLocationModel);
            }
        }
        // After a header click only the tapped entry is highlighted; otherwise the last entry is,
        // which is the placeholder when one is present.
        if (mSelectLocation.isFromHeaderClick()) {
            for (StateLocationModel headerModel : headerModels) {
                if (headerModel.equals(mSelectLocation)) {
                    headerModel.isSelected = true;
                } else {
                    headerModel.isSelected = false;
                }
            }
        } else {
            for (int i = 0; i < headerModels.size(); i++) {
                headerModels.get(i).isSelected = i == headerModels.size() - 1;
            }
        }
        mSelectionHeader.setData(headerModels);
        // Last-level decision. Example: there is no current location, the list is empty, showDone
        // is off and this is not the first load, so the result is true; on the first load it would
        // be false. With a current location, the result follows whether the placeholder is absent.
        if (!mSelectLocation.isFromHeaderClick()) {
            if (currentModel == null) {
                if (ListUtil.isNullOrEmpty(locationModels)) {
                    if (locationSelectConfig.isShowDone()) {
                        onLastLevelReached(true);
                    } else {
                        onLastLevelReached(!isFirst);
                    }
                } else {
                    onLastLevelReached(false);
                }
                isShowDone = !ListUtil.hasItems(locationModels);
            } else {
                if (!locationSelectConfig.isShowDone()) {
                    onLastLevelReached(!headerModels.contains(chooseLocationModel) && !isFirst);
                } else {
                    onLastLevelReached(!headerModels.contains(chooseLocationModel));
                }
                isShowDone = !headerModels.contains(chooseLocationModel);
            }
        } else {
            if (!locationSelectConfig.isShowDone()) {
                onLastLevelReached(false);
            } else {
                onLastLevelReached(isShowDone);
            }
        }
        if (mAdapter != null) {
            mAdapter.selectLocation(mSelectLocation);
        }
        // Cleared after the load so that the breadcrumb setup in
        // ensureHeaderModelWithCurrentDefault and the first-load exemption apply once only.
        isFirst = false;
    }

    /**
     * Same steps as onLoadingSuccess, except that the last-level signal ignores showDone and
     * isFirst and that isFirst is left unchanged.
     */
    public void onLoadingTemp(List<StateLocationModel> locationModels) {
        if (PatchProxy.proxy(new Object[]{locationModels}, this, changeQuickRedirect, false, 9392, new Class[]{List.class}).isSupported) {
            return;
        }
        if (!mTempLocationModel.isFromHeaderClick()) {
            temp = locationModels;
        }
        ensureHeaderModelWithCurrentDefault(locationModels);
        mStickyListHeadersListView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mIbuSlideBar.setVisibility(View.VISIBLE);
        mIbuSlideBar.noneSelectedIndex();
        mSelectLocation = mTempLocationModel;
        mSelectLocation.isSelected = true;

        if (ListUtil.hasItems(locationModels)) {
            mLocationModelList = locationModels;
            updateSliderBar(mLocationModelList);
            updateStickyHeaderListView();
            if (mSelectLocation.isFromItemClick()) {
                safeAddLocationModel(mSelectLocation);
                headerModels.remove(chooseLocationModel);
                headerModels.add(chooseLocationModel);
            }
        } else {
            if (mSelectLocation.isFromItemClick()) {
                safeAddLocationModel(mSelectLocation);
                headerModels.remove(chooseLocationModel);
            }
        }
        if (mSelectLocation.isFromHeaderClick()) {
            for (StateLocationModel headerModel : headerModels) {
                if (headerModel.equals(mSelectLocation)) {
                    headerModel.isSelected = true;
                } else {
                    headerModel.isSelected = false;
                }
            }
        } else {
            for (int i = 0; i < headerModels.size(); i++) {
                headerModels.get(i).isSelected = i == headerModels.size() - 1;
            }
        }
        mSelectionHeader.setData(headerModels);
        if (!mSelectLocation.isFromHeaderClick()) {
            if (currentModel == null) {
                onLastLevelReached(!ListUtil.hasItems(locationModels));
                isShowDone = !ListUtil.hasItems(locationModels);
            } else {
                onLastLevelReached(!headerModels.contains(chooseLocationModel));
                isShowDone = !headerModels.contains(chooseLocationModel);
            }
        } else {
            onLastLevelReached(isShowDone);
        }
        if (mAdapter != null) {
            mAdapter.selectLocation(mSelectLocation);
        }
    }

    /**
     * A list click always loads the children of the clicked level; null is ignored.
     */
    @Override
    public void onListItemClick(StateLocationModel location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 9401,
                new Class[]{StateLocationModel.class}).isSupported) {
            return;
        }
        if (location != null) {
            requestData(location);
        }
    }

    /**
     * The placeholder and null are ignored, so only real breadcrumb levels trigger a reload.
     */
    @Override
    public void onHeaderClick(StateLocationModel location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 9400,
                new Class[]{StateLocationModel.class}).isSupported) {
            return;
        }
        if (null != location && !location.equals(chooseLocationModel)) {
            requestData(location);
        }
    }

    /**
     * Reruns the stage that failed, according to failedType. A null location does nothing, even
     * when failedType points to the current or default lookup.
     */
    @Override
    public void onRetry(StateLocationModel location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 9402,
                new Class[]{StateLocationModel.class}).isSupported) {
            return;
        }
        if (null != location) {
            if (failedType == FAILED_TO_CURRENT) {
                requestCurrentInfo();
            } else if (failedType == FAILED_TO_DEFAULT) {
                requestDefaultInfo();
            } else {
                requestData(location);
            }
        }
    }

    /**
     * Hides the loading view, list and index bar and shows the error view. The breadcrumb stays
     * visible, with the tapped entry highlighted when a header click failed. Each failure callback
     * sets failedType only after this method returns.
     */
    @Override
    public void onLoadingFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9389, new Class[0]).isSupported) {
            return;
        }
        mLoadingView.setVisibility(View.GONE);
        mIbuSlideBar.setVisibility(View.GONE);
        onLastLevelReached(false);
        if (mAdapter != null) {
            mAdapter.selectLocation(mSelectLocation);
        }
        mStickyListHeadersListView.setVisibility(View.GONE);
        if (mTempLocationModel.isFromHeaderClick()) {
            for (StateLocationModel headerModel : headerModels) {
                headerModel.isSelected = headerModel.equals(mTempLocationModel);
            }
        }
        mSelectionHeader.setData(headerModels);
        mIbuSlideBar.noneSelectedIndex();
        showErrorView();
    }

    /**
     * Adds a 12dp top margin to the loading view only while the breadcrumb header is visible, so
     * the spinner sits below it.
     */
    private void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9388, new Class[0]).isSupported) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mLoadingView.getLayoutParams();
        int padding = DimenUtil.dp2px(ContextHolder.sContext, 12);

        marginLayoutParams.setMargins(0, mSelectionHeader.getVisibility() == View.VISIBLE ? padding : 0, 0, 0);
        mLoadingView.setLayoutParams(marginLayoutParams);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * With the breadcrumb visible, uses a 12dp top margin, a 120dp failure image and a 15sp title.
     * Without it, uses no margin, a 180dp image and an 18sp title.
     */
    private void showErrorView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9390, new Class[0]).isSupported) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) errorView.getLayoutParams();
        int padding = DimenUtil.dp2px(ContextHolder.sContext, 12);
        int largeSize = DimenUtil.dp2px(ContextHolder.sContext, 180);
        int mediumSize = DimenUtil.dp2px(ContextHolder.sContext, 120);
        if (mSelectionHeader.getVisibility() == View.VISIBLE) {
            marginLayoutParams.setMargins(0, padding, 0, 0);
            failedLoading.setLayoutParams(new LinearLayout.LayoutParams(mediumSize, mediumSize));
            TextViewCompat.setTextAppearance(failedTip, R.style.TextAppearance_Trip_Title_15sp);
        } else {
            marginLayoutParams.setMargins(0, 0, 0, 0);
            failedLoading.setLayoutParams(new LinearLayout.LayoutParams(largeSize, largeSize));
            TextViewCompat.setTextAppearance(failedTip, R.style.TextAppearance_Trip_Title_18sp);
        }
        int color = ContextCompat.getColor(getContext(), R.color.color_secondary_black);
        failedTip.setTextColor(color);
        errorView.setLayoutParams(marginLayoutParams);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new adapter for each loaded list, but only while the host activity is alive;
     * otherwise the old adapter and click listener stay in place.
     */
    private void updateStickyHeaderListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9399, new Class[0]).isSupported) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            mAdapter = new LocationSelectAdapter(activity, mLocationModelList, mSelectLocation);
            mStickyListHeadersListView.setAdapter(mAdapter);
            mStickyListHeadersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 9424, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}).isSupported) {
                        return;
                    }
                    // The row becomes the pending target with clickType 2, the same marker
                    // onCreateView uses for the current location.
                    mTempLocationModel = mLocationModelList.get(position);
                    mTempLocationModel.clickType = 2;
                    // A level not yet in the breadcrumb is loaded. Tapping the level that is
                    // already last in the breadcrumb does not reload; when showDone is off, it
                    // reports the last level directly.
                    if (!headerModels.contains(mTempLocationModel)) {
                        onListItemClick(mTempLocationModel);
                    } else {
                        if (!locationSelectConfig.isShowDone()) {
                            if (headerModels.indexOf(mTempLocationModel) == headerModels.size() - 1) {
                                onLastLevelReached(true);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Chooses the top-level request when the parameter is a continent, or else a by-parent request
     * built from its global id and category id. A success converts the rows and calls
     * onLoadingSuccess; with a null converter the response is dropped and the loading view stays.
     * A failure shows the error view and marks FAILED_TO_TEMP.
     */
    private void requestLocations(ILocationRequestParameter location, final ILocationLoadingConverter tmpListener) {
        if (PatchProxy.proxy(new Object[]{location, tmpListener}, this, changeQuickRedirect, false, 9406, new Class[]{ILocationRequestParameter.class, ILocationLoadingConverter.class}).isSupported) {
            return;
        }
        IbuRequest request;
        if (location.isContinent()) {
            request = LocationRequest.getLocationInfos(new LocationRequest.GetLocationInfosPayLoad());
        } else {
            request = LocationRequest.getLocationInfoByParent(new LocationRequest.GetLocationInfoByParentPayLoad(location.getGlobalId(),
                    location.getGeocategoryId()));
        }
        requestId = request.real().getRequestId();
        IbuNetworkClient.get().sendRequest(request, new IbuNetworkCallback<LocationInfoPayLoad>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNetworkResult(@NonNull IbuNetworkResult<LocationInfoPayLoad> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 9416, new Class[]{IbuNetworkResult.class}).isSupported) {
                    return;
                }
                if (result.isSuccessful()) {
                    LocationInfoPayLoad payload = result.getResponse().getPayload();
                    List<LocationModel> locationModels = payload.getLocationInfoList();
                    List<StateLocationModel> stateLocationModels;
                    if (tmpListener != null) {
                        stateLocationModels = tmpListener.convert(locationModels);
                        onLoadingSuccess(stateLocationModels);
                    }
                } else {
                    onLoadingFailed();
                    failedType = FAILED_TO_TEMP;
                }
            }
        });
    }

    /**
     * Like requestLocations, but an empty child list climbs the ancestor chain instead of showing
     * an empty level. Example: the chain is [Asia, Japan, Tokyo] and Tokyo has no children, so the
     * children of Japan (size - 2) are requested. A chain of one entry falls back to
     * requestDefaultInfo. A failure marks FAILED_TO_CURRENT.
     */
    private void requestCurrentLocations(ILocationRequestParameter location, List<LocationModel> tmpList, final ILocationLoadingConverter tmpListener) {
        if (PatchProxy.proxy(new Object[]{location, tmpList, tmpListener}, this, changeQuickRedirect, false, 9404, new Class[]{ILocationRequestParameter.class, List.class, ILocationLoadingConverter.class}).isSupported) {
            return;
        }
        IbuRequest request;
        final List<LocationModel> tmpLists = tmpList;
        if (location.isContinent()) {
            request = LocationRequest.getLocationInfos(new LocationRequest.GetLocationInfosPayLoad());
        } else {
            request = LocationRequest.getLocationInfoByParent(new LocationRequest.GetLocationInfoByParentPayLoad(location.getGlobalId(),
                    location.getGeocategoryId()));
        }
        requestId = request.real().getRequestId();
        IbuNetworkClient.get().sendRequest(request, new IbuNetworkCallback<LocationInfoPayLoad>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNetworkResult(@NonNull IbuNetworkResult<LocationInfoPayLoad> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 9414, new Class[]{IbuNetworkResult.class}).isSupported) {
                    return;
                }
                if (result.isSuccessful()) {
                    LocationInfoPayLoad payload = result.getResponse().getPayload();
                    List<LocationModel> locationModels = payload.getLocationInfoList();
                    List<StateLocationModel> stateLocationModels;
                    if (ListUtil.hasItems(locationModels)) {
                        if (tmpListener != null) {
                            stateLocationModels = tmpListener.convert(locationModels);
                            onLoadingSuccess(stateLocationModels);
                        }
                    } else {
                        // The fallback uses requestData, so if that level also fails it is retried
                        // as FAILED_TO_TEMP, not through the current-location path.
                        if (tmpLists.size() > 1) {
                            mTempLocationModel = new StateLocationModel(tmpLists.get(tmpLists.size() - 2));
                            requestData(mTempLocationModel);
                        } else {
                            requestDefaultInfo();
                        }
                    }
                } else {
                    onLoadingFailed();
                    failedType = FAILED_TO_CURRENT;
                }
            }
        });
    }

    /**
     * Looks up the pending current location and, when present, the default in one batched request,
     * reading getOriginalLocationModel. With a default, it continues only if at least two results
     * come back and the second equals the default; otherwise it goes to requestDefaultInfo.
     */
    private void queryLocation(final QueryCallback queryCallback) {
        if (PatchProxy.proxy(new Object[]{queryCallback}, this, changeQuickRedirect, false, 9407, new Class[]{QueryCallback.class}).isSupported) {
            return;
        }
        onLoadingStart(false);
        List<LocationRequest.GetLocationInfosPayLoad.KeyInfo> mLists = new ArrayList<>();
        mLists.add(new LocationRequest.GetLocationInfosPayLoad.KeyInfo(mTempLocationModel.locationModel.globalid, mTempLocationModel.locationModel.geocategoryid, "base"));
        if (defaultModel != null) {
            mLists.add(new LocationRequest.GetLocationInfosPayLoad.KeyInfo(defaultModel.globalid, defaultModel.geocategoryid, "base"));
        }
        IbuRequest request = LocationRequest.getLocationInfos(new LocationRequest.GetLocationInfosPayLoad(mLists));
        requestId = request.real().getRequestId();
        IbuNetworkClient.get().sendRequest(request, new IbuNetworkCallback<LocationInfoPayLoad>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNetworkResult(@NonNull IbuNetworkResult<LocationInfoPayLoad> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 9417, new Class[]{IbuNetworkResult.class}).isSupported) {
                    return;
                }
                if (result.isSuccessful()) {
                    LocationInfoPayLoad payload = result.getResponse().getPayload();
                    List<LocationModel> locationModels = payload.getOriginalLocationModel();
                    if (defaultModel != null) {
                        // Example: the response is [current, X] and X differs from the default, so
                        // the default is dropped. With one result, the default is kept only when
                        // that result equals it; with none, it is dropped. Every such path returns
                        // before the callback.
                        if (locationModels.size() > 1) {
                            if (!defaultModel.equals(locationModels.get(1))) {
                                defaultModel = null;
                                requestDefaultInfo();
                                return;
                            }
                        } else if (locationModels.size() > 0) {
                            if (defaultModel.equals(locationModels.get(0))) {
                                requestDefaultInfo();
                            } else {
                                defaultModel = null;
                                requestDefaultInfo();
                            }
                            return;
                        } else {
                            defaultModel = null;
                            requestDefaultInfo();
                            return;
                        }
                    }
                    // Reached with no default at all, or with a confirmed default at index 1; the
                    // callback then reads the current location's data from index 0.
                    if (queryCallback != null) {
                        queryCallback.onLoading(locationModels);
                    }
                } else {
                    onLoadingFailed();
                    failedType = FAILED_TO_CURRENT;
                }
            }
        });
    }

    /**
     * Looks up the pending model alone (requestDefaultInfo sets it to the default) and passes
     * getLocationInfoList to the callback. A failure marks FAILED_TO_DEFAULT, so a retry runs
     * requestDefaultInfo again.
     */
    private void queryDefaultLocation(final QueryCallback queryCallback) {
        if (PatchProxy.proxy(new Object[]{queryCallback}, this, changeQuickRedirect, false, 9408,
                new Class[]{QueryCallback.class}).isSupported) {
            return;
        }
        onLoadingStart(false);
        List<LocationRequest.GetLocationInfosPayLoad.KeyInfo> mLists = new ArrayList<>();
        mLists.add(new LocationRequest.GetLocationInfosPayLoad.KeyInfo(mTempLocationModel.locationModel.globalid, mTempLocationModel.locationModel.geocategoryid, "base"));
        IbuRequest request = LocationRequest.getLocationInfos(new LocationRequest.GetLocationInfosPayLoad(mLists));
        requestId = request.real().getRequestId();
        IbuNetworkClient.get().sendRequest(request, new IbuNetworkCallback<LocationInfoPayLoad>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNetworkResult(@NonNull IbuNetworkResult<LocationInfoPayLoad> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 9418, new Class[]{IbuNetworkResult.class}).isSupported) {
                    return;
                }
                if (result.isSuccessful()) {
                    LocationInfoPayLoad payload = result.getResponse().getPayload();
                    List<LocationModel> locationModels = payload.getLocationInfoList();
                    if (queryCallback != null) {
                        queryCallback.onLoading(locationModels);
                    }
                } else {
                    onLoadingFailed();
                    failedType = FAILED_TO_DEFAULT;
                }
            }
        });
    }

    /**
     * Parses the parentlist JSON of the first loaded row, so the list must be non-empty. It links
     * each ancestor to the one before it. Example: [A, B, C] gets B's parent ids from A and C's
     * from B, and A is left unchanged. An empty or null parse returns null.
     */
    private List<LocationModel> parseLocationModelsWithParentList(List<StateLocationModel> locationModels) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{locationModels}, this, changeQuickRedirect, false, 9396, new Class[]{List.class});
        if (proxyResult.isSupported) {
            return (List<LocationModel>) proxyResult.result;
        }
        List<LocationModel> parentLocationModels = JsonUtil.fromJson(locationModels.get(0).locationModel.parentlist, new TypeToken<List<LocationModel>>() {
        }.getType());
        if (ListUtil.isNullOrEmpty(parentLocationModels)) {
            return null;
        }
        for (int i = 0; i < parentLocationModels.size(); i++) {
            if (i != 0) {
                parentLocationModels.get(i).parentgeocategoryid = parentLocationModels.get(i - 1).geocategoryid;
                parentLocationModels.get(i).parentgeoid = parentLocationModels.get(i - 1).globalid;
            }
        }
        return parentLocationModels;
    }

    /**
     * Runs only on the first load, with a current location and a non-empty list. It finds the
     * current location among the rows and, if present, adopts that row as the pending, selected
     * target, then builds the breadcrumb from the ancestors.
     */
    private void ensureHeaderModelWithCurrentDefault(List<StateLocationModel> locationModels) {
        if (PatchProxy.proxy(new Object[]{locationModels}, this, changeQuickRedirect, false, 9395, new Class[]{List.class}).isSupported) {
            return;
        }
        List<LocationModel> parentLocationModels;
        if (isFirst) {
            if (currentModel != null && ListUtil.hasItems(locationModels)) {
                parentLocationModels = parseLocationModelsWithParentList(locationModels);
                if (parentLocationModels == null) {
                    return;
                }
                int currentIndex = -1;
                if (currentModel != null) {
                    currentIndex = locationModels.indexOf(new StateLocationModel(currentModel));
                    if (currentIndex != -1) {
                        mTempLocationModel = locationModels.get(currentIndex);
                        currentModel = mTempLocationModel.locationModel;
                        mTempLocationModel.isSelected = true;
                    }
                }
                if (defaultModel != null) {
                    int index = parentLocationModels.indexOf(defaultModel);
                    List<StateLocationModel> tempStateLocationModelList = new ArrayList<>();
                    // The last ancestor is always left out (the loops stop at size - 1). If the
                    // default is not an ancestor, the path starts at the top; otherwise it starts
                    // just after the default. Example: ancestors [Asia, Japan, Kanto] with default
                    // Asia give [Japan]; with no default they give [Asia, Japan].
                    if (index == -1) {
                        List<StateLocationModel> stateLocationModels = new ArrayList<>();
                        for (int i = 0; i < parentLocationModels.size() - 1; i++) {
                            stateLocationModels.add(new StateLocationModel(parentLocationModels.get(i)));
                        }
                        headerModels.addAll(stateLocationModels);

                    } else {
                        defaultModel = parentLocationModels.get(index);
                        for (int i = index + 1; i < parentLocationModels.size() - 1; i++) {
                            tempStateLocationModelList.add(new StateLocationModel(parentLocationModels.get(i)));
                        }
                        headerModels.addAll(tempStateLocationModelList);
                    }
                } else {
                    List<StateLocationModel> stateLocationModels = new ArrayList<>();
                    for (int i = 0; i < parentLocationModels.size() - 1; i++) {
                        stateLocationModels.add(new StateLocationModel(parentLocationModels.get(i)));
                    }
                    headerModels.addAll(stateLocationModels);
                }
                // The placeholder ends the path when the current location is already in it or was
                // not found among the rows; otherwise the matched current row itself ends it.
                if (headerModels.contains(new StateLocationModel(currentModel)) || currentIndex == -1) {
                    headerModels.add(chooseLocationModel);
                } else {
                    headerModels.add(mTempLocationModel);
                }
            }
        }
    }

    /**
     * Shows loading and fetches the level for the given model. The converter wraps each row and
     * marks as selected the row equal to the requested model. A null or empty input gives an empty
     * list, which onLoadingSuccess treats as a level with no children.
     */
    private void requestData(final StateLocationModel location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 9405, new Class[]{StateLocationModel.class}).isSupported) {
            return;
        }
        onLoadingStart(true);
        requestLocations(location, new ILocationLoadingConverter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public List<StateLocationModel> convert(List<LocationModel> locationModels) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{locationModels}, this, changeQuickRedirect, false, 9415, new Class[]{List.class});
                if (proxyResult.isSupported) {
                    return (List<StateLocationModel>) proxyResult.result;
                }
                List<StateLocationModel> list = new ArrayList<>();
                StateLocationModel stateLocationModel;
                if (ListUtil.hasItems(locationModels)) {
                    for (LocationModel locationModel : locationModels) {
                        stateLocationModel = new StateLocationModel(locationModel);
                        stateLocationModel.isSelected = locationModel.equals(location.locationModel);
                        list.add(stateLocationModel);

                    }
                }
                return list;
            }
        });
    }

    /**
     * Same conversion as requestData, but it goes through requestCurrentLocations and carries the
     * ancestor chain so an empty result can fall back to a parent level.
     */
    private void requestCurrentData(final StateLocationModel location, List<LocationModel> tmpList) {
        if (PatchProxy.proxy(new Object[]{location, tmpList}, this, changeQuickRedirect, false, 9403, new Class[]{StateLocationModel.class, List.class}).isSupported) {
            return;
        }
        onLoadingStart(true);
        requestCurrentLocations(location, tmpList, new ILocationLoadingConverter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public List<StateLocationModel> convert(List<LocationModel> locationModels) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{locationModels}, this, changeQuickRedirect, false, 9425, new Class[]{List.class});
                if (proxyResult.isSupported) {
                    return (List<StateLocationModel>) proxyResult.result;
                }
                List<StateLocationModel> list = new ArrayList<>();
                StateLocationModel stateLocationModel;
                if (ListUtil.hasItems(locationModels)) {
                    for (LocationModel locationModel : locationModels) {
                        stateLocationModel = new StateLocationModel(locationModel);
                        stateLocationModel.isSelected = locationModel.equals(location.locationModel);
                        list.add(stateLocationModel);

                    }
                }
                return list;
            }
        });
    }

    /**
     * Clears currentModel so all later decisions take the no-current branches. With a default, it
     * confirms the default by lookup and loads its children only when the first result equals it.
     * A mismatch or an empty result drops the default and recurses, and the recursive call ends at
     * the top-level request because defaultModel is then null.
     */
    private void requestDefaultInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9383, new Class[0]).isSupported) {
            return;
        }
        currentModel = null;
        if (defaultModel != null) {
            mTempLocationModel = new StateLocationModel(defaultModel);
            queryDefaultLocation(new QueryCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoading(List<LocationModel> locationModels) {
                    if (PatchProxy.proxy(new Object[]{locationModels}, this, changeQuickRedirect, false, 9419, new Class[]{List.class}).isSupported) {
                        return;
                    }
                    if (ListUtil.hasItems(locationModels)) {
                        if (defaultModel.equals(locationModels.get(0))) {
                            requestData(mTempLocationModel);
                        } else {
                            defaultModel = null;
                            requestDefaultInfo();
                        }
                    } else {
                        defaultModel = null;
                        requestDefaultInfo();
                    }
                }
            });
        } else {
            // Final fallback: an empty model flagged as continent makes requestLocations fetch the
            // top-level list.
            LocationModel locationModel = new LocationModel();
            mTempLocationModel = new StateLocationModel(locationModel);
            mTempLocationModel.isContinent = true;
            requestData(mTempLocationModel);
        }
    }

    /**
     * Validates the configured current location. After the lookup, its parentlist is parsed into
     * the ancestor chain, and the children of the chain's last entry are requested through
     * requestCurrentData. Any empty lookup or empty chain clears the current location and falls
     * back to requestDefaultInfo.
     */
    private void requestCurrentInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9382, new Class[0]).isSupported) {
            return;
        }
        if (currentModel != null) {
            mTempLocationModel = new StateLocationModel(currentModel);
            queryLocation(new QueryCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoading(List<LocationModel> locationModels) {
                    if (PatchProxy.proxy(new Object[]{locationModels}, this, changeQuickRedirect, false, 9413, new Class[]{List.class}).isSupported) {
                        return;
                    }
                    if (ListUtil.hasItems(locationModels)) {
                        String parentlist = locationModels.get(0).parentlist;
                        currentStateLocationModel = JsonUtil.fromJson(parentlist, new TypeToken<List<LocationModel>>() {
                        }.getType());
                        if (ListUtil.hasItems(currentStateLocationModel)) {
                            // With a default, the default must lie in the chain but not at its
                            // end. Example: the chain is [Asia, Japan, Tokyo] and the default is
                            // Japan at index 1, not 2, so the default is replaced by the chain's
                            // copy and Tokyo's children load. A default equal to Tokyo, or missing
                            // from the chain, falls back to the default path.
                            if (defaultModel != null) {
                                if (currentStateLocationModel.contains(defaultModel)) {
                                    if (currentStateLocationModel.indexOf(defaultModel) != currentStateLocationModel.size() - 1) {
                                        defaultModel = currentStateLocationModel.get(currentStateLocationModel.indexOf(defaultModel));
                                        mTempLocationModel = new StateLocationModel(currentStateLocationModel.get(currentStateLocationModel.size() - 1));
                                        requestCurrentData(mTempLocationModel, currentStateLocationModel);
                                    } else {
                                        currentModel = null;
                                        requestDefaultInfo();
                                    }
                                } else {
                                    currentModel = null;
                                    requestDefaultInfo();
                                }
                            } else {
                                if (currentStateLocationModel.size() > 0) {
                                    mTempLocationModel = new StateLocationModel(currentStateLocationModel.get(currentStateLocationModel.size() - 1));
                                    requestCurrentData(mTempLocationModel, currentStateLocationModel);
                                } else {
                                    requestDefaultInfo();
                                }
                            }
                        } else {
                            currentModel = null;
                            requestDefaultInfo();
                        }
                    } else {
                        currentModel = null;
                        requestDefaultInfo();
                    }
                }
            });
        } else {
            requestDefaultInfo();
        }
    }

    /**
     * Stores the receiver without a PatchProxy check; passing null stops forwarding.
     */
    public void bindListener(ILastLevelSelect iLastLevelSelect) {
        this.iLastLevelSelect = iLastLevelSelect;
    }

    /**
     * Forwards the decision to the bound receiver only; this fragment keeps no last-level state of
     * its own beyond isShowDone.
     */
    @Override
    public void onLastLevelReached(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9397, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        if (iLastLevelSelect != null) {
            iLastLevelSelect.onLastLevelReached(show);
        }
    }

    /**
     * Builds the index bar from consecutive runs of equal keywords, each positioned at its first
     * row plus the list's header view count. Example: keywords [A, A, B, C, C] with no header
     * views give (A,0), (B,2), (C,3). A key that shows up again later in the list starts a new
     * item. An empty list hides the bar.
     */
    public void updateSliderBar(List<StateLocationModel> sortModelList) {
        if (PatchProxy.proxy(new Object[]{sortModelList}, this, changeQuickRedirect, false, 9398, new Class[]{List.class}).isSupported) {
            return;
        }
        if (ListUtil.isNullOrEmpty(sortModelList)) {
            mIbuSlideBar.setVisibility(View.GONE);
            return;
        }
        // Keeps the bar's highlight in step with the list's scroll position.
        mStickyListHeadersListView.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
                if (PatchProxy.proxy(new Object[]{l, header, new Integer(itemPosition), new Long(headerId)}, this, changeQuickRedirect, false, 9422, new Class[]{StickyListHeadersListView.class, View.class, Integer.TYPE, Long.TYPE}).isSupported) {
                    return;
                }
                mIbuSlideBar.setSelectedIndex(itemPosition);
            }
        });
        int headerCount = mStickyListHeadersListView.getHeaderViewsCount();
        ArrayList<IbuLocationSlideBar.SlideBarItem> items = new ArrayList<>();
        String lastKey = sortModelList.get(0).locationModel.keyword;
        items.add(new IbuLocationSlideBar.SlideBarItem(lastKey, headerCount));
        StateLocationModel locationModel;
        for (int i = 0; i < sortModelList.size(); i++) {
            locationModel = sortModelList.get(i);
            if (!lastKey.equals(locationModel.locationModel.keyword)) {
                items.add(new IbuLocationSlideBar.SlideBarItem(locationModel.locationModel.keyword, (i + headerCount)));
                lastKey = locationModel.locationModel.keyword;
            }
        }

        mIbuSlideBar.setItems(items);
        mIbuSlideBar.setIndex(mIndexTv);
        mIbuSlideBar.setImage(ivFire);
        mIbuSlideBar.setOnSelectionChangedListener(new IbuLocationSlideBar.OnSelectionChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelectionChangedListener(int index, IbuLocationSlideBar.SlideBarItem item) {
                if (PatchProxy.proxy(new Object[]{new Integer(index), item}, this, changeQuickRedirect, false, 9423, new Class[]{Integer.TYPE, IbuLocationSlideBar.SlideBarItem.class}).isSupported) {
                    return;
                }
                // Taps can arrive after onDestroyView has cleared the list reference, so they are
                // ignored then.
                if (mStickyListHeadersListView == null) {
                    return;
                }
                mStickyListHeadersListView.setSelection(item.getIndex());
            }
        });
        mIbuSlideBar.setSelectedIndex(0);
    }

    /**
     * Returns a new list of the breadcrumb's LocationModels in path order, including the
     * placeholder's model when it is present, or an empty list when there is no path.
     */
    public List<LocationModel> getHeaderModels() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9409, new Class[0]);
        if (proxyResult.isSupported) {
            return (List<LocationModel>) proxyResult.result;
        }
        if (ListUtil.isNullOrEmpty(headerModels)) {
            return new ArrayList<>();
        }
        List<LocationModel> models = new ArrayList<>();
        for (StateLocationModel headerModel : headerModels) {
            models.add(headerModel.locationModel);
        }

        return models;
    }
}
