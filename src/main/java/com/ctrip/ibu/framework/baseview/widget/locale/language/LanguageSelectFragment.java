/*
 * Shows the list of supported languages and switches the app locale when one is tapped.
 * onCreateView builds the list, then a LanguageSelectPresenter loads the languages off the main
 * thread and calls back showLanguages. A tap starts UpdateTool.downloadSharkDB for that language.
 * Its callback shows and dismisses a blocking loading dialog and logs the result. On success it
 * stores the new locale, sets two hybrid cookies and finishes the host activity. Only the first
 * tap per view starts a download, while retries after a download failure re-enter downloadSharkDB
 * directly.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.language;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.framework.baseview.widget.locale.InstallLocaleCallbackAdapter;
import com.ctrip.ibu.framework.baseview.widget.locale.LocaleSelectTracer;
import com.ctrip.ibu.framework.baseview.widget.locale.UpdateTool;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog;
import com.ctrip.ibu.framework.baseview.widget.recyclerview.adapter.MultiTypeData;
import com.ctrip.ibu.framework.cmpc.CMPC;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.framework.common.view.fragment.base.AbsFragmentV3;
import com.ctrip.ibu.localization.shark.component.SharkDBDownloadComponent;
import com.ctrip.ibu.localization.shark.resource.SharkResource;
import com.ctrip.ibu.localization.site.IBUCountryManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.utility.ToastWrapper;
import com.facebook.infer.annotation.SuppressLint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LanguageSelectFragment extends AbsFragmentV3 implements ILanguageSelectView {
    /**
     * Each method below first passes its arguments to PatchProxy with this field and its own
     * index. When the result reports isSupported, the method returns that result (or simply
     * returns) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private LanguageSelectPresenter mLanguageSelectPresenter;
    private LanguageSelectAdapter mLanguageSelectAdapter;
    @Nullable
    private IBULoadingDialog mIBULoadingDialog;
    /**
     * Set to false after the first tap and never set back, so every later tap is ignored for the
     * rest of this view's life.
     */
    private boolean isLanguageSelectEnable = true;

    private Pair<List<String>, Set<String>> dynamicPairs;

    /**
     * The country code is read from settings once and captured by the callback, so each trace for
     * this attempt, including retries, reports the same country.
     */
    private void downloadSharkDB(final String languageCode) {
        if (PatchProxy.proxy(new Object[]{languageCode}, this, changeQuickRedirect, false, 8561, new Class[]{String.class}).isSupported) {
            return;
        }
        final String countryCode = IBUCountryManager.get().getSettingCountryCode(getContext());
        UpdateTool.downloadSharkDB(requireActivity(), languageCode, countryCode, false, new InstallLocaleCallbackAdapter(requireActivity()) {
            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8574, new Class[0]).isSupported) {
                    return;
                }
                LanguageSelectFragment.this.showLoading();
            }

            @Override
            public void onInstallSuccess(@NonNull IBULocale locale) {
                if (PatchProxy.proxy(new Object[]{locale}, this, changeQuickRedirect, false, 8575, new Class[]{IBULocale.class}).isSupported) {
                    return;
                }
                // The trace must run before saveLocaleAndFinish. traceLanguageChangeResult skips
                // logging when the current locale already equals the target, so tracing after the
                // locale is stored would drop the success record.
                traceLanguageChangeResult("success", locale.getLocale(), "", countryCode);
                saveLocaleAndFinish(locale);
                // Dismissing must come before finish(), because dismissLoading returns early once
                // the activity is finishing and would leave the dialog showing.
                LanguageSelectFragment.this.dismissLoading();
                LanguageSelectFragment.this.finish();
            }

            @Override
            public void onInstallFailed(@NonNull IBULocale locale) {
                if (PatchProxy.proxy(new Object[]{locale}, this, changeQuickRedirect, false, 8576, new Class[]{IBULocale.class}).isSupported) {
                    return;
                }
                // On an install failure the locale is left unchanged, and the activity still
                // closes after the toast.
                ToastWrapper.makeText(LanguageSelectFragment.this.getContext(), "download dynamic module failed, switch locale failed", Toast.LENGTH_SHORT).show();
                LanguageSelectFragment.this.dismissLoading();
                LanguageSelectFragment.this.finish();
            }

            @Override
            public void onDownloadFailed(@NonNull SharkDBDownloadComponent.DBDownloadError e, @Nullable String msg, IBULocale locale) {
                if (PatchProxy.proxy(new Object[]{e, msg, locale}, this, changeQuickRedirect, false, 8579, new Class[]{SharkDBDownloadComponent.DBDownloadError.class, String.class, IBULocale.class}).isSupported) {
                    return;
                }
                LanguageSelectFragment.this.dismissLoading();
                traceLanguageChangeResult("failed", locale.getLocale(), msg, countryCode);
                // After the dialog is dismissed and the failure is logged, the rest of the error
                // handling is left to InstallLocaleCallbackAdapter.
                super.onDownloadFailed(e, msg, locale);
            }

            @Override
            public void onRetryConfirm() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8577, new Class[0]).isSupported) {
                    return;
                }
                // Starts a new download for the same language code. This path doesn't check
                // isLanguageSelectEnable, which is already false by now.
                downloadSharkDB(languageCode);
            }

            @Override
            public void onRetryCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8578, new Class[0]).isSupported) {
                    return;
                }
                LanguageSelectFragment.this.finish();
            }
        });
    }

    /**
     * Ends the host activity unless it is missing or already finishing, so a second call from
     * another callback has no further effect.
     */
    private void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8565, new Class[0]).isSupported) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Initializer
    private void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 8560, new Class[]{View.class}).isSupported) {
            return;
        }
        RecyclerView languageRv = rootView.findViewById(R.id.baseview_activity_language_rv);
        languageRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mLanguageSelectAdapter = new LanguageSelectAdapter(getActivity());
        languageRv.setAdapter(mLanguageSelectAdapter);
        // Taps after the first one return here without effect. The flag is cleared only after
        // downloadSharkDB has been called for the tapped language.
        mLanguageSelectAdapter.setOnLanguageClickListener((bean, position) -> {
            if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 8569, new Class[]{LanguageSelectItemBean.class, int.class}).isSupported) {
                return;
            }

            if (!isLanguageSelectEnable) {
                return;
            }

            LocaleSelectTracer.clickLanguageSelect(bean.ibuLocaleLanguage.languageCode);
            downloadSharkDB(bean.ibuLocaleLanguage.languageCode);
            isLanguageSelectEnable = false;
        });
    }

    /**
     * All steps share one try block. An exception at any step leaves the later steps undone and is
     * only printed, for example the locale not being set or the cookies not being sent.
     */
    private void saveLocaleAndFinish(IBULocale selectIbuLocale) {
        if (PatchProxy.proxy(new Object[]{selectIbuLocale}, this, changeQuickRedirect, false, 8567, new Class[]{IBULocale.class}).isSupported) {
            return;
        }

        try {
            WebView webView = new WebView(getActivity());
            webView.destroy();

            SharkResource.clearResource();

            IBULocaleManager.getInstance().setCurrentLocale(selectIbuLocale);
            // The same map is reused, and the later puts replace both keys, so the two setCookie
            // calls send ibu_h5_local and then ibu_h5_lang. For a locale whose hyphenated
            // lowercase form is en-us, the first cookie value is en-us and the second is enus.
            Map<String, Object> map = new HashMap<>();
            map.put("cookieKey", "ibu_h5_local");
            map.put("cookieValue", selectIbuLocale.getLocaleHyphenLowercase());
            CMPC.call("hybrid", "setCookie", map);


            map.put("cookieKey", "ibu_h5_lang");
            map.put("cookieValue", selectIbuLocale.getLocaleHyphenLowercase().replace("-", ""));
            CMPC.call("hybrid", "setCookie", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a dev trace only when the target locale differs from the current one. On success it is
     * called before the locale is stored, and on a download failure the locale is unchanged, so
     * both outcomes reach the log. msg goes under the error key and is empty on success.
     */
    private void traceLanguageChangeResult(String result, String toBeChangeLocale, String msg, String countryCode) {
        if (PatchProxy.proxy(new Object[]{result, toBeChangeLocale, msg, countryCode}, this, changeQuickRedirect, false, 8568, new Class[]{String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }

        if (IBULocaleManager.getInstance().getCurrentLocale().getLocale().equals(toBeChangeLocale)) {
            return;
        }
        HashMap map = new HashMap<>();
        map.put("type", "language");
        map.put("result", result);
        map.put("locale", toBeChangeLocale);
        map.put("countryCode", countryCode);
        map.put("error", msg);
        UbtUtil.logDevTrace("ibu.component.switch.locale.result", map);
    }


    /**
     * Does nothing when there is no host activity or it is finishing, or when the dialog was never
     * created or isn't showing.
     */
    public void dismissLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8566, new Class[0]).isSupported) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (null != mIBULoadingDialog && mIBULoadingDialog.isShowing()) {
            mIBULoadingDialog.dismiss();
        }
    }

    /**
     * The dialog is created once and reused. It is made non-cancelable on every call, so the user
     * can't back out while a download runs. It is shown only when the host activity is alive and
     * the dialog isn't already visible.
     */
    @SuppressLint("infer")
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8564, new Class[0]).isSupported) {
            return;
        }
        if (null == mIBULoadingDialog) {
            mIBULoadingDialog = new IBULoadingDialog.Builder(getActivity()).create();
        }
        mIBULoadingDialog.setCancelable(false);
        mIBULoadingDialog.setOnCancelListener(null);
        if (getActivity() != null && !getActivity().isFinishing() && !mIBULoadingDialog.isShowing()) {
            mIBULoadingDialog.show();
        }
    }

    @Nullable
    @Override
    @Initializer
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8559, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // initView must run before the presenter loads, because showLanguages writes into the
        // adapter that initView creates.
        View view = inflater.inflate(R.layout.ibu_baseview_fragment_language, container, false);
        initView(view);
        mLanguageSelectPresenter = new LanguageSelectPresenter(this);
        mLanguageSelectPresenter.loadLanguagies();

        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8563, new Class[0]).isSupported) {
            return;
        }
        super.onDestroyView();

        // Detaching disposes any load still pending, so showLanguages isn't called after the view
        // is gone.
        if (mLanguageSelectPresenter != null) {
            mLanguageSelectPresenter.detach();
        }
    }

    @Override
    public void showLanguages(List<IbuLocaleLanguage> languages, String recommandLanguageCode) {
        if (PatchProxy.proxy(new Object[]{languages, recommandLanguageCode}, this, changeQuickRedirect, false, 8562, new Class[]{List.class, String.class}).isSupported) {
            return;
        }

        List<MultiTypeData> datas = new ArrayList<>();
        datas.addAll(LanguageSelectItemBean.Factory.creates(languages));
        mLanguageSelectAdapter.update(datas, recommandLanguageCode);
    }
}
