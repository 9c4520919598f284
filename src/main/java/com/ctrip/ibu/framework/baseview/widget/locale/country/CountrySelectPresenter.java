/*
 * Drives the country picker. loadCountries gets the filtered list from CountrySelectModel and runs
 * it through an RxJava chain that builds view models, sorts them with a locale collator, finds the
 * preselected country and prepends a "#"-keyed section of frequently used countries. The chain
 * works on the io scheduler and delivers on the main thread, where handleTaiWan may rename Taiwan
 * entries before the view receives the selection and the list. Each subscription is kept in a
 * CompositeDisposable that detach disposes, so results stop reaching the view after that.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.country;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.ctrip.ibu.framework.common.view.mvp.p.AbsPresenter;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.shark.SharkAttributesKey;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBUCountry;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CountrySelectPresenter extends AbsPresenter<ICountrySelectView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keyword given to the copies in the frequently used section. handleTaiWan uses it to tell
     * that section apart from the full list.
     */
    public static final String TOP_KEYWORD = "#";
    private CompositeDisposable mCompositeDisposable;
    private CountrySelectModel mModel;
    private Context mContext;
    /**
     * Chooses which Taiwan name resource toTaiWanModel applies. It is set once, in the
     * constructor.
     */
    private boolean mNeedPhoneCode;


    public CountrySelectPresenter(Context context, ICountrySelectView view, boolean needPhoneCode) {
        this.mContext = context;
        mModel = new CountrySelectModel();
        this.attachModel(mModel);
        this.attach(view);
        mCompositeDisposable = new CompositeDisposable();
        mNeedPhoneCode = needPhoneCode;
    }

    /**
     * Sorts the given list in place and returns the same instance. It orders first by keyword and
     * then by countryName, using a Collator for the given language and country, so entries with
     * the same keyword follow the locale's collation by name. It runs before the "#" section is
     * built, so those copies are never sorted.
     */
    public List<IbuCountryViewModel> sort(String language, String country, List<IbuCountryViewModel> list) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{language, country, list}, this, changeQuickRedirect, false, 8487, new Class[]{String.class, String.class, List.class});
        if (proxyResult.isSupported) {
            return (List<IbuCountryViewModel>) proxyResult.result;
        }

        final Collator collator = Collator.getInstance(new Locale(language, country));
        Collections.sort(list, new Comparator<IbuCountryViewModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(IbuCountryViewModel o1, IbuCountryViewModel o2) {
                PatchProxyResult proxyResult = PatchProxy
                        .proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 8501, new Class[]{IbuCountryViewModel.class, IbuCountryViewModel.class});
                if (proxyResult.isSupported) {
                    return (Integer) proxyResult.result;
                }

                int keyDif = collator.compare(o1.keyword, o2.keyword);
                if (keyDif != 0) {
                    return keyDif;
                }

                return collator.compare(o1.countryName, o2.countryName);
            }
        });
        return list;
    }

    /**
     * Acts only under the en_US app locale: it moves the country that matches the system locale's
     * country code to the head of the frequently used section, and adds it even if the caller did
     * not list it. With system country US and a section [#JP, #US], the result is [#US, #JP]. The
     * countryCode match is case-sensitive, and nothing changes if no country matches.
     */
    private void adjustTopList(List<IbuCountryViewModel> topIbuCountryViewModels, List<IbuCountryViewModel> allCountries) {
        if (PatchProxy
                .proxy(new Object[]{topIbuCountryViewModels, allCountries}, this, changeQuickRedirect, false, 8484, new Class[]{List.class, List.class}).isSupported) {
            return;
        }

        String currentLocale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        if (currentLocale.equalsIgnoreCase("en_US")) {
            Locale locale = ContextHolder.sSystemLocale;
            String currentCountryCode = locale.getCountry();
            IbuCountryViewModel current = null;
            for (IbuCountryViewModel viewModel : allCountries) {
                if (currentCountryCode.equals(viewModel.countryCode)) {
                    current = viewModel;
                    break;
                }
            }
            if (current != null) {
                // The section holds copies, not current itself, so this removal depends on
                // IbuCountryViewModel equality. A fresh copy is then inserted at index 0.
                topIbuCountryViewModels.remove(current);
                IbuCountryViewModel copy = new IbuCountryViewModel(current);
                copy.keyword = TOP_KEYWORD;
                topIbuCountryViewModels.add(0, copy);
            }
        }
    }

    /**
     * 满足台湾条件时，转换选中国家与列表中的台湾项
     * @param pair 选中的国家和国家列表
     * @return 更新后的选中国家和列表
     */
    private Pair<IbuCountryViewModel, List<IbuCountryViewModel>> handleTaiWan(Pair<IbuCountryViewModel, List<IbuCountryViewModel>> pair) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{pair}, this, changeQuickRedirect, false, 8485, new Class[]{Pair.class});
        if (proxyResult.isSupported) {
            return (Pair<IbuCountryViewModel, List<IbuCountryViewModel>>) proxyResult.result;
        }

        // The pair is returned unchanged unless both CountryUtil checks return true.
        if (!CountryUtil.isTaiWan() || !CountryUtil.cargoLanguageChange()) {
            return pair;
        }

        IbuCountryViewModel selectedCountry = pair.first;
        List<IbuCountryViewModel> list = pair.second;

        if (ListUtil.hasItems(list)) {
            // A probe holding only countryCode "TW" is passed to indexOf and lastIndexOf, so the
            // lookup depends on IbuCountryViewModel equality. When Taiwan is in both places, the
            // first hit is in the "#" section and the last is in the full list.
            IbuCountryViewModel taiwan = new IbuCountryViewModel();
            taiwan.countryCode = "TW";
            int firstIndex = list.indexOf(taiwan);
            int lastIndex = list.lastIndexOf(taiwan);
            // With no Taiwan entry in the list, only the selected country is converted.
            if (firstIndex < 0) {
                return new Pair<>(toTaiWanModel(selectedCountry), list);
            }
            taiwan = list.get(firstIndex);
            /* 存在常用、全量国家列表同时存在台湾的情况 */
            if (TOP_KEYWORD.equalsIgnoreCase(taiwan.keyword)) {
                list.remove(firstIndex);
                list.add(0, toTaiWanModel(taiwan));
            }

            // With a single match, the first and last index are the same, so a Taiwan entry that
            // is only in the full list is removed from it.
            list.remove(lastIndex);
        }

        // toTaiWanModel changes its argument in place, so a selected country that is also a list
        // object is renamed there too.
        selectedCountry = toTaiWanModel(selectedCountry);

        return new Pair<>(selectedCountry, list);
    }

    /**
     * 转换成新的列表项 {@link IbuCountryViewModel}
     * @param model 国家列表项
     * @return 转换后的列标项
     */
    private IbuCountryViewModel toTaiWanModel(IbuCountryViewModel model) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{model}, this, changeQuickRedirect, false, 8486, new Class[]{IbuCountryViewModel.class});
        if (proxyResult.isSupported) {
            return (IbuCountryViewModel) proxyResult.result;
        }

        // Returns null for null and leaves other countries untouched. A "TW" model, matched
        // ignoring case, is renamed in place and the same object is returned.
        if (null == model) {
            return null;
        }

        if ("TW".equalsIgnoreCase(model.countryCode)) {

            // Attributes for the secondary-name lookup: the en_US locale plus an app id, passed to
            // TripKitI18NUtil.getString.
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put(SharkAttributesKey.AppID, "37");
            hashMap.put(SharkAttributesKey.Locale, "en_US");

            // mNeedPhoneCode picks the _local resource for both names; otherwise the plain taiwan
            // key is used.
            if (mNeedPhoneCode) {
                model.countryName = TripKitI18NUtil.getString(R.string.key_common_country_taiwan_local);
            } else {
                model.countryName = TripKitI18NUtil.getString(R.string.key_common_country_taiwan);
            }

            boolean isEnglish = "en".equalsIgnoreCase(IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode());

            if (mNeedPhoneCode) {
                // The secondary name is left empty when the app language is already English;
                // otherwise it is the same key resolved under en_US.
                model.countryNameEn = isEnglish ? "" : TripKitI18NUtil.getString(R.string.key_common_country_taiwan_local, hashMap);
            } else {
                model.countryNameEn = isEnglish ? "" : TripKitI18NUtil.getString(R.string.key_common_country_taiwan, hashMap);
            }
        }

        return model;
    }

    //------------------------------------------------------LIFE--------------------------------------------------

    @Override
    public synchronized void detach() {
        if (PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false, 8488, new Class[]{}).isSupported) {
            return;
        }

        // Hides loading first, then disposes every pending load so no callback reaches the view,
        // and only then lets the base class detach.
        view.dismissLoading();
        mCompositeDisposable.dispose();
        super.detach();
    }

    public void loadCountries(final List<String> topCountries, final String selectCountry, final List<String> forbiddenCountries) {
        if (PatchProxy
                .proxy(new Object[]{topCountries, selectCountry, forbiddenCountries}, this, changeQuickRedirect, false, 8483, new Class[]{List.class, String.class, List.class}).isSupported) {
            return;
        }

        // The indicator shown here is dismissed by either consumer below or by detach.
        view.showLoading();
        Disposable disposable = mModel
                //获取列表
                .loadCountries(mContext, forbiddenCountries)
                //RxJava转换为需要显示的数据
                .map(new Function<List<IBUCountry>, List<IbuCountryViewModel>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public List<IbuCountryViewModel> apply(List<IBUCountry> ibuCountries) throws Exception {
                        PatchProxyResult proxyResult = PatchProxy
                                .proxy(new Object[]{ibuCountries}, this, changeQuickRedirect, false, 8499, new Class[]{List.class});
                        if (proxyResult.isSupported) {
                            return (List<IbuCountryViewModel>) proxyResult.result;
                        }

                        // Items show phone codes for every app language except English.
                        boolean showPhoneCode = !"en".equalsIgnoreCase(IBULocaleManager.getInstance()
                                .getCurrentLocale()
                                .getLauangeCode());
                        return IbuCountryViewModel.Factory.creates(ibuCountries, showPhoneCode);
                    }
                })
                //按照当前APP语言对列表进行排序
                .map(new Function<List<IbuCountryViewModel>, List<IbuCountryViewModel>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public List<IbuCountryViewModel> apply(List<IbuCountryViewModel> ibuCountryViewModels) throws Exception {
                        PatchProxyResult proxyResult = PatchProxy
                                .proxy(new Object[]{ibuCountryViewModels}, this, changeQuickRedirect, false, 8497, new Class[]{List.class});
                        if (proxyResult.isSupported) {
                            return (List<IbuCountryViewModel>) proxyResult.result;
                        }

                        //按照当前APP语言对列表进行排序
                        IBULocale currentLocale = IBULocaleManager.getInstance().getCurrentLocale();
                        return sort(currentLocale.getLauangeCode(), currentLocale.getCountryCode(), ibuCountryViewModels);
                    }
                })
                //查找选中的国家
                .map(new Function<List<IbuCountryViewModel>, Pair<IbuCountryViewModel, List<IbuCountryViewModel>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Pair<IbuCountryViewModel, List<IbuCountryViewModel>> apply(List<IbuCountryViewModel> ibuCountryViewModels) throws Exception {
                        PatchProxyResult proxyResult = PatchProxy
                                .proxy(new Object[]{ibuCountryViewModels}, this, changeQuickRedirect, false, 8495, new Class[]{List.class});
                        if (proxyResult.isSupported) {
                            return (Pair<IbuCountryViewModel, List<IbuCountryViewModel>>) proxyResult.result;
                        }

                        // An empty selectCountry gives a null selection. Matching ignores case,
                        // and the loop has no break, so if several entries match, the last one
                        // wins.
                        IbuCountryViewModel selectedCountry = null;
                        if (TextUtils.isEmpty(selectCountry)) {
                            return new Pair<>(selectedCountry, ibuCountryViewModels);
                        }

                        for (IbuCountryViewModel viewModel : ibuCountryViewModels) {
                            if (selectCountry.equalsIgnoreCase(viewModel.countryCode)) {
                                selectedCountry = viewModel;
                            }
                        }
                        return new Pair<>(selectedCountry, ibuCountryViewModels);
                    }
                })
                // 获取常用国家/地区
                .map(new Function<Pair<IbuCountryViewModel, List<IbuCountryViewModel>>, Pair<IbuCountryViewModel, List<IbuCountryViewModel>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Pair<IbuCountryViewModel, List<IbuCountryViewModel>> apply(Pair<IbuCountryViewModel, List<IbuCountryViewModel>> pair) throws Exception {
                        PatchProxyResult proxyResult = PatchProxy
                                .proxy(new Object[]{pair}, this, changeQuickRedirect, false, 8493, new Class[]{Pair.class});
                        if (proxyResult.isSupported) {
                            return (Pair<IbuCountryViewModel, List<IbuCountryViewModel>>) proxyResult.result;
                        }

                        // Without top countries the pair passes through unchanged, and no "#"
                        // section is created.
                        if (null == topCountries || topCountries.isEmpty()) {
                            return pair;
                        }

                        List<IbuCountryViewModel> allCountries = pair.second;
                        if (null == allCountries) {
                            allCountries = new ArrayList<>();
                        }

                        List<IbuCountryViewModel> topCountriesList = new ArrayList<>();

                        // The section follows the order of topCountries. Codes missing from the
                        // list are skipped, a repeated code gives a repeated entry, and matching
                        // is case-sensitive. Copies keep the "#" keyword off the full-list
                        // entries. For example, topCountries [US, JP] puts #US and #JP ahead of
                        // the sorted list.
                        for (int index = 0; index < topCountries.size(); index++) {
                            String temp = topCountries.get(index);
                            for (IbuCountryViewModel countryViewModel : allCountries) {
                                if (temp.equals(countryViewModel.countryCode)) {
                                    IbuCountryViewModel copy = new IbuCountryViewModel(countryViewModel);
                                    copy.keyword = TOP_KEYWORD;
                                    topCountriesList.add(copy);
                                    break;
                                }
                            }
                        }

                        adjustTopList(topCountriesList, allCountries);
                        // Prepending after sorting keeps the section at the top, in the order it
                        // was built.
                        allCountries.addAll(0, topCountriesList);
                        return new Pair<>(pair.first, allCountries);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<IbuCountryViewModel, List<IbuCountryViewModel>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Pair<IbuCountryViewModel, List<IbuCountryViewModel>> pair) throws Exception {
                        if (PatchProxy
                                .proxy(new Object[]{pair}, this, changeQuickRedirect, false, 8491, new Class[]{Pair.class}).isSupported) {
                            return;
                        }

                        view.dismissLoading();

                        // Taiwan handling runs after loading is dismissed and before the view
                        // receives the selection and list.
                        pair = CountrySelectPresenter.this.handleTaiWan(pair);

                        view.showCountries(pair.first, pair.second);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dismissLoading();
                    }
                });

        // Kept so that detach can dispose it along with any other pending load.
        mCompositeDisposable.add(disposable);
    }

}
