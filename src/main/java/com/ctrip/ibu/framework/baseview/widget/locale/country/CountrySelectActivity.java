/*
 * Hosts a country picker screen. onCreate reads a serialized CountrySelector.Config from the
 * extras under "country_select_config", sets the title, and attaches a CountrySelectFragment whose
 * selection callback drives the rest. When the config asks to save the locale, a selection first
 * downloads the Shark database for the current language and the chosen country behind a loading
 * dialog, and on success stores the country and locale. Otherwise the choice is returned at once.
 * Every shown exit sends Router.sendResult under "baseview"/"CountrySelect": a bundle with country
 * and phone codes on success, null on cancel or failure.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.country;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ctrip.ibu.framework.baseview.widget.locale.InstallLocaleCallbackAdapter;
import com.ctrip.ibu.framework.baseview.widget.locale.LocaleSelectTracer;
import com.ctrip.ibu.framework.baseview.widget.locale.UpdateTool;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog;
import com.ctrip.ibu.framework.baseview.widget.statusbar.StatusBarUtil;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3;
import com.ctrip.ibu.framework.router.Router;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.component.SharkDBDownloadComponent;
import com.ctrip.ibu.localization.site.IBUCountryManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.utility.ToastWrapper;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.storage.CTKVStorage;

import java.util.HashMap;
import java.util.Map;

public class CountrySelectActivity extends AbsActivityV3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "ibu.country.select";

    /**
     * Set when a country is picked; sendResultAndFinish subtracts it to report responseTime, so
     * the figure includes any Shark download.
     */
    private long mStartTime;

    /**
     * Copied from the config in onCreate. When true, sendResultAndFinish also records the end time
     * in the trace and in CTKVStorage.
     */
    private boolean fromSetting = false;

    /**
     * Container inside ibu_baseview_activity_country where the fragment is placed and looked up.
     */
    private final static int _FRAGMENT_ID = R.id.ibu_baseview_activity_country_fragment_container;

    /**
     * Created lazily by showLoading and reused across retries.
     */
    private IBULoadingDialog mIBULoadingDialog;

    @Nullable
    private CountrySelectFragment findCountrySelectFragmentOrNull() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8408, new Class[0]);
        if (proxy.isSupported) {
            return (CountrySelectFragment) proxy.result;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(_FRAGMENT_ID);
        if (fragment == null) {
            return null;
        }
        if (fragment instanceof CountrySelectFragment) {
            return (CountrySelectFragment) fragment;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8406, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        applyRtlTransition();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ibu_baseview_activity_country);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Missing extras or config are reported, and onCreate returns early. The layout and
        // toolbar are already set, but no fragment or callback is attached.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, TAG)
                    .addException(new NullPointerException("bundle is null ,so country_select_config is null"))
                    .get());
            return;
        }

        CountrySelector.Config config = (CountrySelector.Config) extras.getSerializable("country_select_config");
        if (config == null) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, TAG)
                    .addException(new NullPointerException("can not get country_select_config"))
                    .get());
            return;
        }
        fromSetting = config.isFromSetting();
        // parseTitle reads the config from the extras again to learn whether a phone code is
        // needed.
        setTitle(parseTitle(config.getTitle(), extras));

        initFragment(extras, config);
    }

    /**
     * Falls back to a default title when none is given; Taiwan with phone code selection gets its own title.
     */
    private String parseTitle(String title, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title, bundle}, this, changeQuickRedirect, false, 8412, new Class[]{String.class, Bundle.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        boolean isNeedPhoneCode = false;
        if (bundle != null) {
            final CountrySelector.Config config = (CountrySelector.Config) bundle.getSerializable("country_select_config");
            // A missing bundle or config counts as not needing a phone code.
            isNeedPhoneCode = config != null && config.isNeedPhoneCode();
        }
        // A non-empty title from the config is kept unchanged; only null or empty falls back to
        // the defaults.
        if (TextUtils.isEmpty(title)) {
            // All three checks must pass for the Taiwan title; otherwise the generic Shark country
            // string is used.
            if (CountryUtil.isTaiWan() && CountryUtil.cargoLanguageChange() && isNeedPhoneCode) {
                title = TripKitI18NUtil.getString(R.string.key_common_country_taiwan_title);
            } else {
                title = Shark.getString(R.string.key_country);
            }
        }
        return title;
    }

    private void initFragment(Bundle bundle, CountrySelector.Config config) {
        if (PatchProxy.proxy(new Object[]{bundle, config}, this, changeQuickRedirect, false, 8407, new Class[]{Bundle.class, CountrySelector.Config.class}).isSupported) {
            return;
        }
        // Reusing a found fragment keeps recreation from stacking a second one. A new fragment
        // gets the whole extras bundle, so it sees the same config.
        CountrySelectFragment fragment = findCountrySelectFragmentOrNull();
        if (fragment == null) {
            fragment = new CountrySelectFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(_FRAGMENT_ID, fragment).commit();
        }

        // The callback is set on every run, including on a reused fragment, so the lambda always
        // captures this activity instance and its config.
        fragment.setOnSelectCountryCallback((countryCode, phoneCode) -> {
            if (PatchProxy.proxy(new Object[]{config, countryCode, phoneCode}, this, changeQuickRedirect, false, 8421, new Class[]{CountrySelector.Config.class, String.class, String.class}).isSupported) {
                return;
            }
            /*选择国家耗时*/
            mStartTime = System.currentTimeMillis();
            // true: download and store before returning the choice. false: return the choice at
            // once, leaving the stored country and locale untouched.
            if (config.needSaveLocale) {
                downloadSharkDB(countryCode, phoneCode);
            } else {
                sendResultAndFinish(countryCode, phoneCode);
            }
        });
    }

    private void downloadSharkDB(final String countryCode, final String phoneCode) {
        if (PatchProxy.proxy(new Object[]{countryCode, phoneCode}, this, changeQuickRedirect, false, 8411, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // The current locale's language is kept and only the country changes, so the download
        // targets that language with the new country.
        UpdateTool.downloadSharkDB(CountrySelectActivity.this, IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode(),
                countryCode, false,
                new InstallLocaleCallbackAdapter(CountrySelectActivity.this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onStart() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8425, new Class[0]).isSupported) {
                            return;
                        }
                        // Blocks the screen while the download runs; the success and failure
                        // callbacks dismiss the dialog again.
                        CountrySelectActivity.this.showLoading();
                    }

                    @Override
                    public void onInstallSuccess(@NonNull IBULocale ibuLocale) {
                        if (PatchProxy.proxy(new Object[]{ibuLocale}, this, changeQuickRedirect, false, 8426, new Class[]{IBULocale.class}).isSupported) {
                            return;
                        }
                        CountrySelectActivity.this.dismissLoading();
                        // Traced before saveLocaleAndFinish changes the current locale, so the
                        // equality check in traceLanguageChangeResult compares against the
                        // previous locale.
                        traceLanguageChangeResult("success", ibuLocale.getLocale(), "", countryCode);
                        saveLocaleAndFinish(ibuLocale, countryCode, phoneCode);
                    }

                    @Override
                    public void onInstallFailed(@NonNull IBULocale ibuLocale) {
                        if (PatchProxy.proxy(new Object[]{ibuLocale}, this, changeQuickRedirect, false, 8427, new Class[]{IBULocale.class}).isSupported) {
                            return;
                        }
                        // A null result bundle tells the receiver no country was saved.
                        ToastWrapper.makeText(CountrySelectActivity.this, "download dynamic module failed, switch locale failed",
                                Toast.LENGTH_SHORT).show();
                        CountrySelectActivity.this.dismissLoading();
                        Router.sendResult("baseview", "CountrySelect", null);
                        CountrySelectActivity.this.finish();
                    }

                    @Override
                    public void onRetryConfirm() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8428, new Class[0]).isSupported) {
                            return;
                        }
                        // Retry re-enters downloadSharkDB with the same codes and a new adapter;
                        // showLoading reuses the existing dialog.
                        downloadSharkDB(countryCode, phoneCode);
                    }

                    @Override
                    public void onRetryCancel() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8429, new Class[0]).isSupported) {
                            return;
                        }
                        // Skips sending the null result and finishing again when the activity is
                        // already finishing.
                        if (!CountrySelectActivity.this.isFinishing()) {
                            Router.sendResult("baseview", "CountrySelect", null);
                            CountrySelectActivity.this.finish();
                        }
                    }

                    @Override
                    public void onDownloadFailed(@NonNull SharkDBDownloadComponent.DBDownloadError downloadError,
                                                 @Nullable String message, IBULocale locale) {
                        if (PatchProxy.proxy(new Object[]{downloadError, message, locale}, this, changeQuickRedirect, false, 8430, new Class[]{SharkDBDownloadComponent.DBDownloadError.class, String.class, IBULocale.class}).isSupported) {
                            return;
                        }
                        CountrySelectActivity.this.dismissLoading();
                        // Dismisses and traces with the error message first, then hands off to the
                        // handling in InstallLocaleCallbackAdapter.
                        traceLanguageChangeResult("failed", locale.getLocale(), message, countryCode);
                        super.onDownloadFailed(downloadError, message, locale);
                    }
                });
    }

    private void traceLanguageChangeResult(String type, String newLocale, String message, String countryCode) {
        if (PatchProxy.proxy(new Object[]{type, newLocale, message, countryCode}, this, changeQuickRedirect, false, 8420, new Class[]{String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }
        // Skips the trace when the new locale equals the current one. Example: if the downloaded
        // locale matches the active locale, nothing is logged.
        if (IBULocaleManager.getInstance().getCurrentLocale().getLocale().equals(newLocale)) {
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("type", "country");
        data.put("result", type);
        data.put("locale", newLocale);
        data.put("countryCode", countryCode);
        // message may be null or empty and is stored as given.
        data.put("error", message);
        UbtUtil.logDevTrace("ibu.component.switch.locale.result", data);
    }

    private void saveLocaleAndFinish(IBULocale ibuLocale, String countryCode, String phoneCode) {
        if (PatchProxy.proxy(new Object[]{ibuLocale, countryCode, phoneCode}, this, changeQuickRedirect, false, 8409, new Class[]{IBULocale.class, String.class, String.class}).isSupported) {
            return;
        }
        // Order: country, then locale, then the save traces, and only then the result and finish.
        IBUCountryManager.get().setCountryCode(this, countryCode);
        IBULocaleManager.getInstance().setCurrentLocale(ibuLocale);
        LocaleSelectTracer.onSaveCountry(countryCode);
        LocaleSelectTracer.onSaveLocale(ibuLocale.getLocale());

        sendResultAndFinish(countryCode, phoneCode);
    }

    private void sendResultAndFinish(String countryCode, String phoneCode) {
        if (PatchProxy.proxy(new Object[]{countryCode, phoneCode}, this, changeQuickRedirect, false, 8410, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // The result bundle uses country_code and phone_code keys, while the trace map uses
        // camelCase keys plus responseTime.
        Bundle bundle = new Bundle();
        bundle.putString("country_code", countryCode);
        bundle.putString("phone_code", phoneCode);
        Map<String, Object> map = new HashMap<>();
        map.put("countryCode", countryCode);
        map.put("phoneCode", phoneCode);
        /*耗时*/
        long endTime = System.currentTimeMillis();
        // Example: a pick at 1000 ms and a finish at 1350 ms give "350"; with needSaveLocale this
        // includes the download.
        map.put("responseTime", String.valueOf(endTime - mStartTime));
        if (fromSetting) {
            map.put("timestamp", endTime);
            // Only a visit from settings stores the end time under
            // CountrySelectActivity/savedTimeStamp; the trace's timestamp is put as a long, while
            // the other values are strings.
            CTKVStorage.getInstance().setString("CountrySelectActivity", "savedTimeStamp", String.valueOf(endTime));
        }
        UbtUtil.trace("ibu_pub_app_countryselect_param_out", map);
        Router.sendResult("baseview", "CountrySelect", bundle);
        finish();
    }

    @SuppressLint("infer")
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8416, new Class[0]).isSupported) {
            return;
        }
        if (mIBULoadingDialog == null) {
            mIBULoadingDialog = new IBULoadingDialog.Builder(this).create();
        }
        // Not cancelable, and any old cancel listener is cleared, so the user cannot dismiss the
        // dialog; only dismissLoading closes it.
        mIBULoadingDialog.setCancelable(false);
        mIBULoadingDialog.setOnCancelListener(null);
        // Never shown on a finishing activity or shown twice.
        if (!isFinishing() && !mIBULoadingDialog.isShowing()) {
            mIBULoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8417, new Class[0]).isSupported) {
            return;
        }
        // Does nothing when the dialog was never created, is not showing, or the activity is
        // finishing.
        if (!isFinishing() && mIBULoadingDialog != null && mIBULoadingDialog.isShowing()) {
            mIBULoadingDialog.dismiss();
        }
    }

    public void enableToolbar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8413, new Class[0]).isSupported) {
            return;
        }
        // Repeats the toolbar setup from onCreate, then adds a translucent status bar and a
        // content description.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        StatusBarUtil.setTranslucent(this);
        toolbar.setContentDescription("title");
    }

    @Override
    public PVPair getPVPair() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8419, new Class[0]);
        if (proxy.isSupported) {
            return (PVPair) proxy.result;
        }
        // Page view id and name for this screen's tracking.
        return new PVPair("10320675197", "Setting-CountrySelect");
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8414, new Class[0]).isSupported) {
            return;
        }
        // Back sends a null result, the same as the toolbar up button, so the receiver treats it
        // as a cancel.
        super.onBackPressed();
        Router.sendResult("baseview", "CountrySelect", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8415, new Class[]{MenuItem.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // The up button cancels: a null result, a cancel trace, then finish.
        if (item.getItemId() == android.R.id.home) {
            Router.sendResult("baseview", "CountrySelect", null);
            UbtUtil.trace("ibu.component.select.country.cancel", new HashMap<>());
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8418, new Class[0]).isSupported) {
            return;
        }
        // The exit transition runs after super.finish, so every path through finish, including
        // sendResultAndFinish, gets it.
        super.finish();
        applyExitTransition();
    }
}
