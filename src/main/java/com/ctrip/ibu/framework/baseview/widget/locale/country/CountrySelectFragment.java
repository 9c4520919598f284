/*
 * Shows a searchable country list with sticky section headers and a side index bar, and reports
 * the country the user taps. onCreateView reads a serialized config from the fragment arguments
 * and creates a presenter, passing this fragment as its view. The overridden view methods
 * (showCountries, showLoading, dismissLoading) are where loaded data and loading state arrive.
 * showCountries keeps the full list in mOriginalCountries, builds the adapter, the optional
 * selected-country header and the index bar, and wires item clicks to OnSelectCountryCallback.
 * Each search keystroke refilters that stored list through filter, which rebuilds the index bar
 * via updateSlideBar.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.country;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.accessibility2.AccessibleViewUtilsKt;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.locale.LocaleSelectTracer;
import com.ctrip.ibu.framework.baseview.widget.locale.country.widget.IbuSlideBar2;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog;
import com.ctrip.ibu.framework.baseview.widget.textinputview.IBUTextInput;
import com.ctrip.ibu.framework.baseview.widget.textinputview.TextWatcherWrapper;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.framework.common.view.fragment.base.AbsFragmentV3;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.facebook.infer.annotation.SuppressLint;
import com.eltatro.train.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CountrySelectFragment extends AbsFragmentV3 implements ICountrySelectView {
    private StickyListHeadersListView mStickyListHeadersListView;

    private IbuSlideBar2 mIbuSlideBar;
    private I18nTextView mIndexTv;
    private ImageView ivFire;

    @Nullable
    private CountrySelectHeader mCountrySelectHeader;

    private CountrySelectPresenter mCountrySelectPresenter;
    /**
     * Full unfiltered list as last passed to showCountries; filter always starts from it, so
     * clearing the search restores every country. While it or mAdapter is still null, filter does
     * nothing.
     */
    private List<IbuCountryViewModel> mOriginalCountries;
    private CountrySelectAdapter mAdapter;

    private IBUTextInput mIBUTextInput;
    /**
     * Latest search text, kept so the focus listener can trace it when the input loses focus.
     */
    private String mInputString;
    /**
     * Taken from the config; it decides whether phone codes are searchable in filter and passed to
     * the adapter and header.
     */
    private boolean mNeedPhoneCode;

    @Nullable
    private IBULoadingDialog mLoadingDialog;

    @Nullable
    private OnSelectCountryCallback mOnSelectCountryCallback;

    private FrameLayout mEmptyView;

    /**
     * Elapsed-realtime timestamp taken at the start of onCreateView; showCountries subtracts it to
     * report how long the list took to appear.
     */
    private long start;

    public interface OnSelectCountryCallback {
        /**
         * Called from the list item click with the tapped country's code and phone code.
         */
        void onSelect(@Nullable String countryCode, String phoneCode);
    }

    @Nullable
    public OnSelectCountryCallback getOnSelectCountryCallback() {
        return mOnSelectCountryCallback;
    }

    public void setOnSelectCountryCallback(OnSelectCountryCallback callback) {
        this.mOnSelectCountryCallback = callback;
    }

    /**
     * Binds every view field and attaches the search and touch listeners; onCreateView calls it
     * right after inflating, before the presenter is created.
     */
    @Initializer
    private void initView(View view) {
        this.mStickyListHeadersListView = view.findViewById(R.id.baseview_activity_country_listview);
        this.mIbuSlideBar = view.findViewById(R.id.baseview_activity_country_sb_bar);
        this.mIndexTv = view.findViewById(R.id.baseview_activity_country_index);
        mIndexTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        AccessibleViewUtilsKt.setMaxFontSizeMultiplier(mIndexTv, 1.0F, false);
        this.ivFire = view.findViewById(R.id.iv_fire);
        this.mIBUTextInput = view.findViewById(R.id.baseview_activity_country_search);
        mIBUTextInput.addLeftView(addSearchIcon());
        mIBUTextInput.addFocusChangedListener(new IBUTextInput.OnFocusChangedListener() {
            @Override
            public void onFocusChanged(View view, boolean hasFocus) {
                // 只在失去焦点时,通过记忆编辑文本框的值,发送埋点留存键盘输入字符串
                if (hasFocus ||
                        mInputString == null ||
                        mInputString.isEmpty()) {
                    return;
                }
                final Map<String, Object> extra = new HashMap<>();
                extra.put("inputValue", mInputString);
                UbtUtil.trace("ibu_pub_app_country_input", extra);
            }
        });
        // Every real text change stores the text and refilters synchronously, so the list follows
        // each keystroke.
        mIBUTextInput.getEditText().addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void onRealTextChange(CharSequence s, int start, int before, int count) {
                mInputString = s.toString();
                filter(s.toString());
            }
        });
        mEmptyView = view.findViewById(R.id.baseview_activity_country_empty);

        // 点击国家列表时隐藏键盘.
        mStickyListHeadersListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboardAndClearFocus(mIBUTextInput);
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // receives item clicks.
                return false;
            }
        });
    }

    /**
     * Builds a 16x16dp icon-font search glyph, vertically centred with a 9dp right margin, for
     * IBUTextInput.addLeftView.
     */
    private View addSearchIcon(){
        IconFontView iconFontView = new IconFontView(getContext());
        iconFontView.setFontFamily("ibu_plt_iconfont");

        int color = getResources().getColor(R.color.color_black);
        iconFontView.setTextColor(color);
        iconFontView.setBackgroundColor(Color.TRANSPARENT);
        iconFontView.setGravity(Gravity.CENTER);
        String search = getContext().getResources().getString(R.string.ibu_plt_ic_search);
        iconFontView.setCode(search);


        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                DimenUtil.dp2px(getContext(),16),
                DimenUtil.dp2px(getContext(),16)
        );
        lp.rightMargin = DimenUtil.dp2px(getContext(),9);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);

        // The value already converted by dp2px is not scaled again; for example, 16dp at density 2
        // gives 32px.
        iconFontView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(getContext(), 16));
        iconFontView.setLayoutParams(lp);

        //关闭搜索icon的无障碍
        iconFontView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        return iconFontView;
    }

    /**
     * A null view is ignored; this matters after onDestroyView has nulled mIBUTextInput while a
     * listener can still call here. The keyboard is hidden using the view's window token.
     */
    private void hideKeyboardAndClearFocus(View view) {
        if (view == null) {
            return;
        }
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Installed on the fragment root in onViewCreated. Only ACTION_DOWN is checked, and false is
     * returned, so child views still receive the gesture.
     */
    private void setupAutoClearFocus(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    clearFocusIfOutside(mIBUTextInput, event);
                }
                return false;
            }
        });
    }

    /**
     * Compares the touch's raw screen coordinates with the target's on-screen rectangle. For
     * example, a target at (0,100) sized 300x48 covers x 0..300 and y 100..148; a touch at rawY
     * 200 is outside, so focus is cleared. Points on the edges count as inside.
     */
    private void clearFocusIfOutside(View targetView, MotionEvent event) {
        if (targetView == null) {
            return;
        }

        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + targetView.getWidth();
        int bottom = top + targetView.getHeight();

        float rawX = event.getRawX();
        float rawY = event.getRawY();

        if (rawX < left || rawX > right || rawY < top || rawY > bottom) {
            hideKeyboardAndClearFocus(targetView);
        }
    }

    private void filter(String input) {
        if (null == mOriginalCountries || null == mAdapter) {
            return;
        }
        List<IbuCountryViewModel> filterList = new ArrayList<>();
        // Matching is case-insensitive for both names, but the phone code is matched against the
        // raw input. For example, "86" matches any phone code containing 86, and only when
        // mNeedPhoneCode is true.
        String lowerInput = input.toLowerCase(Locale.getDefault());

        // Empty input restores the whole original list rather than matching every entry.
        if (input.isEmpty()) {
            filterList.addAll(mOriginalCountries);
        } else {
            for (IbuCountryViewModel country : mOriginalCountries) {
                if ((country.countryName != null && country.countryName.toLowerCase().contains(lowerInput)) ||
                        (country.countryNameEn != null && country.countryNameEn.toLowerCase().contains(lowerInput)) ||
                        (mNeedPhoneCode && country.phoneCode != null && country.phoneCode.contains(input))) {
                    filterList.add(country);
                }
            }
        }

        mAdapter.setData(filterList);
        updateSlideBar(filterList);
        // Jumps back to the top after every refilter so results start at the first row.
        mStickyListHeadersListView.setSelection(0);
        // An empty result swaps the list out for the empty-state view; any match swaps it back.
        if(filterList.isEmpty()){
            mEmptyView.setVisibility(View.VISIBLE);
            mStickyListHeadersListView.setVisibility(View.GONE);
        }else{
            mEmptyView.setVisibility(View.GONE);
            mStickyListHeadersListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates one index entry for each run of equal keywords and offsets the position by the
     * list's header count. For example, keywords A, A, B with one header give (A,1) and (B,3). A
     * keyword that reappears later in the list gets a second entry, so the list is expected to be
     * grouped. An empty list hides the bar.
     */
    private void updateSlideBar(List<IbuCountryViewModel> countryList) {
        if (mIbuSlideBar == null || mStickyListHeadersListView == null) {
            return;
        }
        List<IbuSlideBar2.SlideBarItem> items = new ArrayList<>();
        int headerCount = mStickyListHeadersListView.getHeaderViewsCount();
        String lastKeyword = null;

        for (int i = 0; i < countryList.size(); i++) {
            String keyword = countryList.get(i).keyword;
            if (!keyword.equals(lastKeyword)) {
                items.add(new IbuSlideBar2.SlideBarItem(keyword, i + headerCount));
                lastKeyword = keyword;
            }
        }
        if (items.isEmpty()) {
            mIbuSlideBar.setVisibility(View.GONE);
        } else {
            mIbuSlideBar.setVisibility(View.VISIBLE);
            mIbuSlideBar.setItems(items);
        }
    }


    /**
     * Null gives an empty list. Each code is uppercased with Locale.US so casing does not depend
     * on the device locale; for example, "cn" becomes "CN".
     */
    private static List<String> uppercase(List<String> exceptList) {
        List<String> result = new ArrayList<>();
        if (exceptList == null) {
            return result;
        }
        for (String except : exceptList) {
            result.add(except.toUpperCase(Locale.US));
        }
        return result;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets a tap anywhere on the fragment dismiss the keyboard when it lands outside the
        // search box.
        setupAutoClearFocus(view);
    }

    @Nullable
    @Override
    @Initializer
    public View onCreateView(
            final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        start = SystemClock.elapsedRealtime();
        View view = inflater.inflate(R.layout.ibu_baseview_fragment_country, container, false);
        initView(view);


        // The config arrives as a Serializable under "country_select_config"; without arguments it
        // stays null.
        Bundle args = getArguments();
        CountrySelector.Config config = null;
        if (args != null) {
            config =
                    (CountrySelector.Config) args.getSerializable("country_select_config");
        }

        // With no config, the problem is reported and a null view is returned, so no presenter is
        // created and nothing loads.
        if (config == null) {
            final ExceptionData exceptionData =
                    ExceptionData.createBuilder(GroupName.Public, "ibu.country.select")
                        .addException(new NullPointerException("can not get country_select_config")).get();
            IbuExceptionHelper.boom(exceptionData);
            return null;
        }

        // Hot and forbidden codes are uppercased before reaching the presenter; the selected code
        // is passed as given.
        List<String> hotCountries = uppercase(config.getTopCountries());
        List<String> exceptCountries = uppercase(config.getForbiddenCountries());
        String selectedCode = config.getSelectedCountryCode();
        mNeedPhoneCode = config.isNeedPhoneCode();
        mCountrySelectPresenter = new CountrySelectPresenter(getActivity(), this, mNeedPhoneCode);
        mCountrySelectPresenter.loadCountries(hotCountries, selectedCode, exceptCountries);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCountrySelectPresenter != null) {
            mCountrySelectPresenter.detach();
        }
        this.mCountrySelectHeader = null;
        this.mIbuSlideBar = null;
        this.mIndexTv = null;
        this.mStickyListHeadersListView = null;
        this.ivFire = null;
        this.mIBUTextInput = null;
    }

    @Override
    public void showCountries(IbuCountryViewModel selectedCountry, List<IbuCountryViewModel> countryList) {
        // The list is stored even when null or empty; the early return then leaves mAdapter unset.
        this.mOriginalCountries = countryList;

        if (ListUtil.isNullOrEmpty(mOriginalCountries)) {
            return;
        }

        // A new adapter is built on every call.
        mAdapter = new CountrySelectAdapter(getActivity(), mOriginalCountries, selectedCountry, mNeedPhoneCode);

        // The header is created once and reused on later calls. Its listener clears the index
        // bar's selection whenever the header becomes visible.
        if (this.mCountrySelectHeader == null) {
            this.mCountrySelectHeader = new CountrySelectHeader(getActivity());
            mCountrySelectHeader.setOnVisibilityChangedListener(new CountrySelectHeader.OnVisibilityChangedListener() {
                @Override
                public void onVisible() {
                    if (CountrySelectFragment.this.mIbuSlideBar != null) {
                        CountrySelectFragment.this.mIbuSlideBar.noneSelectedIndex();
                    }
                }
            });
        }

        //设置头部的无障碍语音播报处理
        mCountrySelectHeader.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(TextView.class.getName());//修改语音播报展位文本为标准文本控件
                info.setContentDescription(null);//内容描述置空
            }
        });
        // The header is removed first so repeated calls never stack it. It is re-added, as a
        // non-selectable row, only when a selected country exists.
        this.mStickyListHeadersListView.removeHeaderView(mCountrySelectHeader);
        if (null != selectedCountry) {
            this.mCountrySelectHeader.setSelectCountry(selectedCountry.countryName,
                    selectedCountry.countryNameEn,
                    mNeedPhoneCode ? selectedCountry.phoneCode : null);
            this.mStickyListHeadersListView.addHeaderView(mCountrySelectHeader, null, false);
        }


        // These adapter counters are static, so they are shared across instances; they are reset
        // before each new adapter is attached.
        CountrySelectAdapter.titleContentDescriptionIndex = 0;
        CountrySelectAdapter.countryContentDescriptionIndex = 0;
        this.mStickyListHeadersListView.setAdapter(mAdapter);
        mStickyListHeadersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                                    final int position,
                                    final long id) {
                // Converts the list position to an adapter index by subtracting header rows. With
                // one header, position 3 becomes index 2. Taps on the header give a negative value
                // and are ignored.
                final int finalPosition = position - mStickyListHeadersListView.getHeaderViewsCount();
                if (finalPosition < 0) {
                    return;
                }
                // With no scheduler given, the callable runs synchronously on the thread that
                // subscribes here, which is the click's thread. It traces the click and then
                // invokes the callback, if one is set.
                Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        IbuCountryViewModel countryViewModel = mAdapter.getPositionCountry(finalPosition);
                        String code = countryViewModel.countryCode;
                        String phoneCode = countryViewModel.phoneCode;
                        //记录点击的国家简码
                        LocaleSelectTracer.clickCountrySelect(code);
                        Map<String, Object> extra = new HashMap<>();
                        extra.put("countryName", countryViewModel.countryName);
                        extra.put("nativeName", countryViewModel.countryNameEn);
                        extra.put("phoneCode", phoneCode);
                        extra.put("locale", IBULocaleManager.getInstance().getCurrentLocale().getLocale());
                        UbtUtil.trace("ibu_pub_app_country_click", extra);
                        if (mOnSelectCountryCallback != null) {
                            mOnSelectCountryCallback.onSelect(code, phoneCode);
                        }
                        return true;
                    }
                }).subscribe();
            }
        });

        mStickyListHeadersListView.setOnStickyHeaderChangedListener(
                new StickyListHeadersListView.OnStickyHeaderChangedListener() {
                    @Override
                    public void onStickyHeaderChanged(final StickyListHeadersListView l,
                                                      final View header,
                                                      final int itemPosition,
                                                      final long headerId) {
                        mIbuSlideBar.setSelectedIndex(itemPosition + 1);
                    }
                });

        // Builds the initial index entries in the same way as updateSlideBar, but the first
        // keyword is added before the loop at position headerCount. For keywords A, B, B with no
        // header this gives (A,0) and (B,1). This path does not set the bar's visibility.
        int headerCount = this.mStickyListHeadersListView.getHeaderViewsCount();
        String lastKeyword;
        List<IbuSlideBar2.SlideBarItem> items = new ArrayList<>();
        lastKeyword = mOriginalCountries.get(0).keyword;
        items.add(new IbuSlideBar2.SlideBarItem(lastKeyword, headerCount));
        for (int i = 0; i < mOriginalCountries.size(); i++) {
            IbuCountryViewModel countryViewModel = mOriginalCountries.get(i);
            if (!lastKeyword.equals(countryViewModel.keyword)) {
                IbuSlideBar2.SlideBarItem item =
                        new IbuSlideBar2.SlideBarItem(countryViewModel.keyword, i + headerCount);
                lastKeyword = countryViewModel.keyword;
                items.add(item);
            }
        }

        this.mIbuSlideBar.setItems(items);
        // Hands the bar the index bubble and the fire image it controls.
        this.mIbuSlideBar.setIndex(this.mIndexTv);
        this.mIbuSlideBar.setImage(this.ivFire);
        // Choosing an index entry hides the keyboard and scrolls to the entry's stored position,
        // which already includes the header offset.
        this.mIbuSlideBar.setOnSelectionChangedListener(new IbuSlideBar2.OnSelectionChangedListener() {
            @Override
            public void onSelectionChangedListener(int idx, IbuSlideBar2.SlideBarItem item) {
                hideKeyboardAndClearFocus(mIBUTextInput);
                if (mStickyListHeadersListView == null) {
                    return;
                }
                mStickyListHeadersListView.setSelection(item.getIndex());
            }
        });

        // Reports the time from view creation to list ready; for example, start 1000 and end 1350
        // give a cost of 350 ms.
        long end = SystemClock.elapsedRealtime();
        final Map<String, Object> extra = new HashMap<>();
        extra.put("cost", end - start);
        extra.put("type", "country");
        UbtUtil.trace("ibu.component.time.cost", extra);

        // Exposure trace; when nothing is selected, empty strings stand in for the country fields.
        final Map<String, Object> params = new HashMap<>();
        final String localeName = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        params.put("locale", localeName);
        params.put("nativeName", selectedCountry == null ? "" : selectedCountry.countryNameEn);
        params.put("countryName", selectedCountry == null ? "" : selectedCountry.countryName);
        params.put("phoneCode", selectedCountry == null ? "" : selectedCountry.phoneCode);
        UbtUtil.trace("ibu_pub_app_countryselect_exposure", params);
    }

    /**
     * Creates the dialog lazily, once, and keeps it non-cancelable. It is shown only while the
     * activity is alive and the dialog is not already showing, so repeated calls show a single
     * dialog.
     */
    @Override
    @SuppressLint("infer")
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new IBULoadingDialog.Builder(getActivity())
                    .create();
        }
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setOnCancelListener(null);
        if (getActivity() != null && !getActivity().isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Dismisses only while the activity is still alive and the dialog is actually showing;
     * otherwise it does nothing.
     */
    @Override
    public void dismissLoading() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }
}
