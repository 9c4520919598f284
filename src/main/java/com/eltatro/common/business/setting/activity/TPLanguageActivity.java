/*
 * Shows a settings screen where the user picks the app language from five fixed locales and
 * applies it. initData builds the row list with the current locale moved to the top and marked as
 * default, then binds it to a RecyclerView. Tapping a row marks it, stores it in tpSelectLanModel
 * and starts a string-database download for that locale. On success the locale is applied globally
 * and the app routes to a main tab and closes this screen; on failure a dialog appears and the
 * selection rolls back to the current locale.
 */
package com.eltatro.common.business.setting.activity;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ctrip.ibu.localization.shark.component.SharkDBDownloadComponent;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.ILocaleService;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.localization.site.model.IBULocaleHelper;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.common.contract.insets.InsetsManager;
import com.eltatro.base.model.TPSelectLanModel;
import com.eltatro.base.util.LanguageUtil;
import com.eltatro.common.business.setting.adapter.SelectLanAdapter;
import com.eltatro.train.R;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import trace.ubt.PageIds;
import com.eltatro.base.component.ubt.UbtUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config2.Languages;
import app.localization.StringResources;
import app.bridge.PageRouter;
import app.util2.StringUtil2;
import app.util2.WindowStyleUtil;
import insets.SystemBarStyles;

/**
 * Registered under this router path so it can be opened by path; it also listens for locale
 * changes between the register in init and the unregister in onDestroy.
 */
@Route(path = "/common/TPLanguageActivity")
public class TPLanguageActivity extends BaseActivity implements ILocaleService.LocaleChangeListener {

    private RecyclerView lanList;
    private SelectLanAdapter adapter;
    /**
     * Code of the row currently marked selected; updateLanData and the selection helpers overwrite
     * it.
     */
    private String originLocal;

    /**
     * Rows in display order; the adapter is built on this same list, so changes here appear only
     * after a notify call.
     */
    private final List<TPSelectLanModel> mLanListModels = new ArrayList<>();

    /**
     * Locale the user picked. Until a row is tapped it is a bare model whose only field set is the
     * locale code from updateLanData.
     */
    private TPSelectLanModel tpSelectLanModel;

    {
        originLocal = Languages.localeEnGb;
        tpSelectLanModel = new TPSelectLanModel();
    }

    @Override
    public void init() {
        setContentView(R.layout.acitivity_lan);

        PageID = PageIds.LANGUAGE_PAGE;
        getWindow().setBackgroundDrawableResource(android.R.color.white);
        setTitle(StringResources.getString(R.string.key_train_app_com_lan));
        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(R.color.color_statusbar));
        // While the screen is open, a locale change reaches onLocaleChange and recreates the
        // activity.
        IBULocaleManager.getInstance().registerLocaleChangeListener(this);
        overridePendingTransition(0, 0);
        CtripEventCenter.getInstance().sendMessage("event_enter_language_center",null);
    }

    @Override
    public void initView() {
        lanList = (RecyclerView) findViewById(R.id.lanList);
        lanList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Traces the back tap before finishing, matching the trace in onBackPressed for
                // the hardware back key.
                UbtUtil.traceAction("back", null);
                finish();
                UbtCollectUtils.collectClick(v);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        InsetsManager.INSTANCE.applyInsets(getWindow(),
                SystemBarStyles.createStyle(getResources().getColor(R.color.color_statusbar), false));
    }

    @Override
    public void initData() {
        // updateLanData must run first, because setRecyclerView hands the already-ordered list to
        // the adapter.
        updateLanData();
        setRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IBULocaleManager.getInstance().unRegisterLocaleChangeListener(this);
    }

    @Override
    public void onLocaleChange(IBULocale newLocale) {
        recreate();
    }

    /**
     * Appends the five rows on every call, so it relies on running once per activity instance; a
     * recreate builds a fresh instance and list.
     */
    private void updateLanData() {

        mLanListModels.add(getTPSelectLanModel(Languages.localeEnGb, Languages.english, StringResources.getString(R.string.key_train_lan_english)));
        mLanListModels.add(getTPSelectLanModel(Languages.localeFrFr, Languages.french, StringResources.getString(R.string.key_train_lan_french)));
        mLanListModels.add(getTPSelectLanModel(Languages.localeDeDe, Languages.german, StringResources.getString(R.string.key_train_lan_german)));
        mLanListModels.add(getTPSelectLanModel(Languages.localeItIt, Languages.italian, StringResources.getString(R.string.key_train_lan_italian)));
        mLanListModels.add(getTPSelectLanModel(Languages.localeEsEs, Languages.spanish, StringResources.getString(R.string.key_train_lan_spanish)));

        // There is no en-US row, so an en-US device locale is treated as en-GB.
        if (LanguageUtil.getCurrentLocaleCode().equalsIgnoreCase(Languages.localeEnUs)) {
            originLocal = Languages.localeEnGb;
        } else {
            originLocal = LanguageUtil.getCurrentLocaleCode();
        }

        TPSelectLanModel tmpSelectLanModel;
        int i = 0;
        // Case-insensitive linear search; i ends at the matching index, or at size when nothing
        // matches.
        while (i < mLanListModels.size()) {
            if (originLocal.equalsIgnoreCase(mLanListModels.get(i).getLocalLan())) {
                break;
            } else {
                i++;
            }
        }
        // Fall back to the first entry when the current locale is not in the list
        if (i >= mLanListModels.size()) {
            i = 0;
        }
        // Moves the matched row to the top. For example, if the current locale is at index 3, the
        // order becomes 3, 0, 1, 2, 4.
        tmpSelectLanModel = mLanListModels.get(i);
        mLanListModels.remove(i);
        mLanListModels.add(0, tmpSelectLanModel);
        // In the fallback case originLocal matches no row, so no row is marked selected even
        // though the first row stays on top.
        setSelectLanEx(originLocal);
        tpSelectLanModel.setLocalLan(originLocal);
    }

    /**
     * Builds one row: the locale code, the language name from Languages, and a translated caption.
     */
    private TPSelectLanModel getTPSelectLanModel(String localLan, String localLanText, String tranLanText) {
        TPSelectLanModel tpSelectLanModel = new TPSelectLanModel();
        tpSelectLanModel.setLocalLan(localLan);
        tpSelectLanModel.setLocalLanText(localLanText);
        tpSelectLanModel.setTranLanText(tranLanText);
        return tpSelectLanModel;
    }

    /**
     * Works like setSelectLan, but also replaces the matching row's caption with the default-label
     * string; it is used only when the list is first built.
     */
    private void setSelectLanEx(String originLocal) {
        int size = mLanListModels.size();
        for (int i = 0; i < size; i++) {
            if (mLanListModels.get(i).getLocalLan().equalsIgnoreCase(originLocal)) {
                mLanListModels.get(i).setSelectLan(true);
                mLanListModels.get(i).setTranLanText(StringResources.getString(R.string.key_train_lan_default));
                this.originLocal = mLanListModels.get(i).getLocalLan();
            } else {
                mLanListModels.get(i).setSelectLan(false);
            }
        }
    }

    /**
     * Marks every row whose code matches case-insensitively and clears the flag on all others;
     * captions are left unchanged.
     */
    private void setSelectLan(String originLocal) {
        int size = mLanListModels.size();
        for (int i = 0; i < size; i++) {
            if (mLanListModels.get(i).getLocalLan().equalsIgnoreCase(originLocal)) {
                mLanListModels.get(i).setSelectLan(true);
                this.originLocal = mLanListModels.get(i).getLocalLan();
            } else {
                mLanListModels.get(i).setSelectLan(false);
            }
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lanList.setLayoutManager(linearLayoutManager);

        adapter = new SelectLanAdapter(this, R.layout.item_lan, mLanListModels);
        adapter.setHasStableIds(true);
        lanList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Updates the flags, then remembers the tapped row, and only after that redraws
                // and starts the switch, so the download reads the new choice.
                setSelectLan(mLanListModels.get(position).getLocalLan());
                tpSelectLanModel = mLanListModels.get(position);
                baseQuickAdapter.notifyDataSetChanged();
                UbtUtil.traceAction("language_click", tpSelectLanModel.getLocalLanText());
                onChangeLan();
            }
        });
    }

    /**
     * The confirm trace is sent right after the download starts, not after it finishes.
     */
    private void onChangeLan() {
        downloadShark();
        UbtUtil.traceAction("language_confirm", tpSelectLanModel.getLocalLanText());
    }

    @Override
    public void onClick(View v) {

    }

    private void downloadShark() {
        // The loading indicator stays up until the download callback calls StopLoading.
        StartLoading(StringResources.getString(R.string.key_train_lan_chang_lan));
        // An empty language or country value on the chosen model falls back to "en" or "GB", so an
        // unset model requests the en-GB database.
        String lan = StringUtil2.isEmptyString(tpSelectLanModel.getTpLan()) ? "en" : tpSelectLanModel.getTpLan();
        String cour = StringUtil2.isEmptyString(tpSelectLanModel.getTpCour()) ? "GB" : tpSelectLanModel.getTpCour();
        IBULocale iBULocacleSafely = IBULocaleHelper.generateIBULocacleSafely(lan, cour);
        // The new locale is applied only in the success callback, so a failed or timed-out
        // download leaves the app language unchanged.
        SharkDBDownloadComponent.downloadDB(iBULocacleSafely, 15000L, "other", new SharkDBDownloadComponent.OnDBDownloadListener() {
            @Override
            public void onDBDownloadSuccess(boolean success) {
                StopLoading();
                setLanguageLocal(iBULocacleSafely);
                jumpAndFinish();
            }

            @Override
            public void onDBDownloadFailed(@NotNull SharkDBDownloadComponent.DBDownloadError error, @Nullable String errorMessage) {
                StopLoading();
                showEnsureDialog(StringResources.getString(R.string.key_train_timeout_common));
                // The current locale is still the old one here, so recoverySetting re-marks that
                // row and the redraw shows the rollback.
                recoverySetting();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void jumpAndFinish() {
        // StopLoading runs a second time here after the success callback has already stopped it.
        StopLoading();
        // Passes tab index 2 to the router helper, then also finishes this activity.
        PageRouter.selectMainTabAndFinish(this, 2);
        finish();
    }

    /**
     * 设置语言环境
     */
    private void setLanguageLocal(IBULocale iBULocale) {
        // Sets the library locale first, then reads it back to build the JVM default Locale; any
        // exception there is swallowed, so the screen still moves on.
        IBULocaleManager.getInstance().setCurrentLocale(iBULocale);
        try {

            Locale.setDefault(new Locale(IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode(),
                    IBULocaleManager.getInstance().getCurrentLocale().getCountryCode()));
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding items shows an empty options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes every menu item without acting on it.
        return true;
    }

    private void recoverySetting() {
        int i, size = mLanListModels.size();
        // Uses the same en-US to en-GB mapping as updateLanData, so the row that was default at
        // build time gets marked again.
        String currentCode = LanguageUtil.getCurrentLocaleCode().equalsIgnoreCase(Languages.localeEnUs)
                ? Languages.localeEnGb : LanguageUtil.getCurrentLocaleCode();
        for (i = 0; i < size; i++) {
            if (mLanListModels.get(i).getLocalLan().equalsIgnoreCase(currentCode)) {
                mLanListModels.get(i).setSelectLan(true);
                // Points the pending choice back at the current-locale row. A row caption changed
                // earlier is not restored.
                tpSelectLanModel = mLanListModels.get(i);
            } else {
                mLanListModels.get(i).setSelectLan(false);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The trace runs after super.onBackPressed has already begun finishing the activity.
        UbtUtil.traceAction("back", null);
    }
}
