/*
 * Shows a screen where the user picks the app language from five fixed entries and applies it with
 * the toolbar's Done item. On start the entries are built, the current language is moved to the
 * top and marked, and the list is bound to SelectLanAdapter; taps only change which entry is
 * marked and which model tpSelectLanModel holds. Done downloads the string database for the chosen
 * locale, then makes it current and closes the screen, or on failure shows a dialog and puts the
 * selection back on the current language. Every method first asks ASMUtils.getInterface for a
 * handler under a key and index; if one exists, the call goes to it and the method's own body is
 * skipped.
 */
package com.eltatro.language.activity;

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
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.language.adapter.SelectLanAdapter;
import com.eltatro.language.constant.LanConstant;
import com.eltatro.language.model.TPSelectLanModel;
import com.eltatro.language.utils.LanguageTraceHelper;
import com.eltatro.language.utils.LanguageUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reached through the router path below, and registered as a locale change listener for as long as
 * the activity lives.
 */
@Route(path = "/app/TPLanguageActivity")
public class TPLanguageActivity extends BaseActivity implements ILocaleService.LocaleChangeListener {
    /**
     * Assigned in initListeners and then read by setRecyclerView, so that lookup must happen
     * before the list is bound.
     */
    private RecyclerView lanList;
    private SelectLanAdapter adapter;
    /**
     * Holds the five language rows in display order; it is handed to the adapter, and each change
     * to it is followed by notifyDataSetChanged.
     */
    private List<TPSelectLanModel> mLanListModels = new ArrayList<>();
    /**
     * Code of the marked row; it starts as English and is overwritten by updateLanData and by both
     * selection methods.
     */
    private String originLocal = LanConstant.LOCAL_EN;
    /**
     * The model that Done applies; it begins as a bare model holding only the current code, and a
     * row tap or recoverySetting replaces it.
     */
    private TPSelectLanModel tpSelectLanModel = new TPSelectLanModel();

    @Override
    protected void initViews() {
        // When a handler exists for index 1, it gets the activity and none of the setup below
        // runs.
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 1) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.acitivity_lan);
        PageID = PageInfo.TP_LAN_ACTIVITY_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_app_com_lan));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Paired with the unregister call in onDestroy, so the manager does not keep calling a
        // destroyed activity.
        IBULocaleManager.getInstance().registerLocaleChangeListener(this);
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 2) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 2).accessFunc(2, new Object[0], this);
            return;
        }
        lanList = (RecyclerView) this.findViewById(R.id.lanList);
        lanList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The toolbar back arrow logs a back event and closes the screen without applying any
        // choice.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("89f6fbaefe149a8d0f925e404b70ce7e", 1) != null) {
                    ASMUtils.getInterface("89f6fbaefe149a8d0f925e404b70ce7e", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                LanguageTraceHelper.setSettingLanSelectData("back", null);
                TPLanguageActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 3) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 4) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The rows must be built and reordered before the adapter is created, because
        // setRecyclerView binds whatever the list holds at that moment.
        updateLanData();
        setRecyclerView();
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 5) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 5).accessFunc(5, new Object[]{v}, this);
            return;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 6) != null) {
            return (Boolean) ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 6).accessFunc(6, new Object[]{menu}, this);
        }
        // Reuses the shared toolbar menu and retitles its right item as Done;
        // onOptionsItemSelected reacts to that same item id.
        getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
        MenuItem item = menu.findItem(R.id.menu_toolbar_right);
        item.setTitle(TPI18nUtil.getString(R.string.key_train_done));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 7) != null) {
            return (Boolean) ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 7).accessFunc(7, new Object[]{item}, this);
        }
        // Only the Done item starts the language change; other items do nothing here but are still
        // reported as handled by the true return.
        if (item.getItemId() == R.id.menu_toolbar_right) {
            onChangeLan();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 8) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 8).accessFunc(8, new Object[0], this);
            return;
        }
        super.onDestroy();
        // The listener is removed after the base class has run its own teardown.
        IBULocaleManager.getInstance().unRegisterLocaleChangeListener(this);
    }

    @Override
    public void onLocaleChange(IBULocale ibuLocale) {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 9) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 9).accessFunc(9, new Object[]{ibuLocale}, this);
            return;
        }
        // Rebuilding the activity runs initViews and initEvents again, so the title and row labels
        // are fetched again through TPI18nUtil.
        recreate();
    }

    private void updateLanData(){
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 10) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // Rows are built in a fixed order (en, fr, de, it, es), each with its code, its
        // own-language name and a translated name.
        mLanListModels.add(getTPSelectLanModel(LanConstant.LOCAL_EN, LanConstant.LAN_ENGLISH, TPI18nUtil.getString(R.string.key_train_lan_english)));
        mLanListModels.add(getTPSelectLanModel(LanConstant.LOCAL_FR, LanConstant.LAN_FRENCH, TPI18nUtil.getString(R.string.key_train_lan_french)));
        mLanListModels.add(getTPSelectLanModel(LanConstant.LOCAL_DE, LanConstant.LAN_GERMAN, TPI18nUtil.getString(R.string.key_train_lan_german)));
        mLanListModels.add(getTPSelectLanModel(LanConstant.LOCAL_IT, LanConstant.LAN_ITANLIAN, TPI18nUtil.getString(R.string.key_train_lan_italian)));
        mLanListModels.add(getTPSelectLanModel(LanConstant.LOCAL_ES, LanConstant.LAN_SPANISH, TPI18nUtil.getString(R.string.key_train_lan_spanish)));

        // A current language of US is treated as the English row, since no US row exists.
        originLocal = LanguageUtils.getCurLanguage().equalsIgnoreCase(LanConstant.LOCAL_US) ? LanConstant.LOCAL_EN : LanguageUtils.getCurLanguage();
        // Defaults to 0, so when no row matches, the first (English) row stays on top.
        int index = 0;
        for (int i = 0; i < mLanListModels.size();i++) {
            if (originLocal.equalsIgnoreCase(mLanListModels.get(i).getLocalLan())) {
                index = i;
                break;
            }
        }
        // Moves the matched row to the front. For example, with the current language de, index is
        // 2, and remove plus add at 0 turns en, fr, de, it, es into de, en, fr, it, es; with us or
        // en the index is 0 and the order is unchanged.
        TPSelectLanModel model = mLanListModels.get(index);
        mLanListModels.remove(index);
        mLanListModels.add(0, model);
        setSelectLanEx(originLocal);
        tpSelectLanModel.setLocalLan(originLocal);
    }

    /**
     * Builds a row model; the selected flag is left to the selection methods.
     */
    private TPSelectLanModel getTPSelectLanModel(String localLan, String localLanText, String tranLanText) {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 11) != null) {
            return (TPSelectLanModel) ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 11).accessFunc(11, new Object[]{localLan,localLanText,tranLanText}, this);
        }
        TPSelectLanModel model = new TPSelectLanModel();
        model.setLocalLan(localLan);
        model.setLocalLanText(localLanText);
        model.setTranLanText(tranLanText);
        return model;
    }

    private void  setSelectLanEx(String localLan) {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 12) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 12).accessFunc(12, new Object[]{localLan}, this);
            return;
        }
        // Marks the row whose code matches, case-insensitively, and unmarks the rest; unlike
        // setSelectLan, it also replaces the matched row's translated name with the default label.
        // If nothing matches, every row ends up unmarked and originLocal keeps the given code.
        for (int i = 0; i < mLanListModels.size();i++) {
            if (mLanListModels.get(i).getLocalLan().equalsIgnoreCase(localLan)) {
                mLanListModels.get(i).setSelectLan(true);
                // This overwrite stays on the row, so it keeps the default label even after
                // another row is tapped.
                mLanListModels.get(i).setTranLanText(TPI18nUtil.getString(R.string.key_train_lan_default));
                originLocal = mLanListModels.get(i).getLocalLan();
            } else {
                mLanListModels.get(i).setSelectLan(false);
            }
        }
    }

    private void  setSelectLan(String localLan) {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 13) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 13).accessFunc(13, new Object[]{localLan}, this);
            return;
        }
        // Same marking as setSelectLanEx but leaves the row texts alone, so a tap moves only the
        // check mark.
        for (int i = 0; i < mLanListModels.size();i++) {
            if (mLanListModels.get(i).getLocalLan().equalsIgnoreCase(localLan)) {
                mLanListModels.get(i).setSelectLan(true);
                originLocal = mLanListModels.get(i).getLocalLan();
            } else {
                mLanListModels.get(i).setSelectLan(false);
            }
        }
    }

    private void setRecyclerView() {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 14) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 14).accessFunc(14, new Object[0], this);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation( LinearLayoutManager.VERTICAL);
        lanList.setLayoutManager(layoutManager);
        // The adapter gets the same list object that the click handler and recoverySetting index
        // by position.
        adapter = new SelectLanAdapter(R.layout.item_lan, mLanListModels);
        adapter.setHasStableIds(true);
        lanList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ASMUtils.getInterface("d84b2d5a9f380585470fde8016a86be4", 1) != null) {
                    ASMUtils.getInterface("d84b2d5a9f380585470fde8016a86be4", 1).accessFunc(1, new Object[]{adapter,view,new Integer(position)}, this);
                    return;
                }
                // Marks the tapped row, then makes that row the model Done will apply; nothing is
                // downloaded until Done is pressed.
                setSelectLan(mLanListModels.get(position).getLocalLan());
                tpSelectLanModel = mLanListModels.get(position);
                adapter.notifyDataSetChanged();
                // Logs the tap with the row's own-language name.
                LanguageTraceHelper.setSettingLanSelectData("language_click", tpSelectLanModel.getLocalLanText());
            }
        });
    }

    private void downloadShark() {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 15) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 15).accessFunc(15, new Object[0], this);
            return;
        }
        StartLoading(TPI18nUtil.getString(R.string.key_train_lan_chang_lan));
        // When the chosen model has no language or country (empty or null per
        // StringUtil.emptyOrNull), en and GB are used.
        String lan = StringUtil.emptyOrNull(tpSelectLanModel.getTpLan()) ? "en" : tpSelectLanModel.getTpLan();
        String country = StringUtil.emptyOrNull(tpSelectLanModel.getTpCour()) ? "GB" : tpSelectLanModel.getTpCour();

        IBULocaleHelper localeHelper = new IBULocaleHelper();
        final IBULocale locale = IBULocaleHelper.generateIBULocacleSafely(lan,country);

        // The loading indicator started above must be stopped in both callbacks, and each of them
        // calls StopLoading first.
        SharkDBDownloadComponent.downloadDB(locale, 15 * 1000, "other", new SharkDBDownloadComponent.OnDBDownloadListener() {
            @Override
            public void onDBDownloadSuccess(boolean b) {
                if (ASMUtils.getInterface("08a0390650d894d447ab9ec1861b5e30", 1) != null) {
                    ASMUtils.getInterface("08a0390650d894d447ab9ec1861b5e30", 1).accessFunc(1, new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                StopLoading();
                // The locale becomes current only after its strings have been downloaded; failures
                // thrown by the default-locale update below are swallowed, so finish still runs.
                IBULocaleManager.getInstance().setCurrentLocale(locale);
                try {
                    // 设置系统默认语言
                    Locale.setDefault(new Locale(IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode(), IBULocaleManager.getInstance().getCurrentLocale().getCountryCode()));
                } catch (Exception e) {
                }
                finish();
            }

            @Override
            public void onDBDownloadFailed(@NotNull SharkDBDownloadComponent.DBDownloadError dbDownloadError, @Nullable String s) {
                if (ASMUtils.getInterface("08a0390650d894d447ab9ec1861b5e30", 2) != null) {
                    ASMUtils.getInterface("08a0390650d894d447ab9ec1861b5e30", 2).accessFunc(2, new Object[]{dbDownloadError,s}, this);
                    return;
                }
                StopLoading();
                // On failure the screen stays open: a timeout message is shown and the check mark
                // goes back to the language that is still current.
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_timeout_common));
                recoverySetting();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void recoverySetting() {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 16) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 16).accessFunc(16, new Object[0], this);
            return;
        }
        // A current language of US is compared as the English row, as in updateLanData.
        String curLan = LanguageUtils.getCurLanguage().equalsIgnoreCase(LanConstant.LOCAL_US) ? LanConstant.LOCAL_EN : LanguageUtils.getCurLanguage();
        // Like setSelectLan, but it also resets tpSelectLanModel, so a later Done retries the
        // current language rather than the failed one.
        for (int i = 0; i < mLanListModels.size();i++) {
            if (mLanListModels.get(i).getLocalLan().equalsIgnoreCase(curLan)) {
                mLanListModels.get(i).setSelectLan(true);
                tpSelectLanModel = mLanListModels.get(i);
            } else {
                mLanListModels.get(i).setSelectLan(false);
            }
        }
    }

    private void onChangeLan() {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 17) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 17).accessFunc(17, new Object[0], this);
            return;
        }
        // The trace below runs as soon as downloadShark returns, with the model chosen at that
        // point, whatever the download's outcome.
        downloadShark();
        LanguageTraceHelper.setSettingLanSelectData("language_confirm", tpSelectLanModel.getLocalLanText());
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 18) != null) {
            ASMUtils.getInterface("e059d96e9db360c8ff3459087f2f4ac3", 18).accessFunc(18, new Object[0], this);
            return;
        }
        // The back key logs the same back event as the toolbar arrow, after the base class has
        // handled the key.
        super.onBackPressed();
        LanguageTraceHelper.setSettingLanSelectData("back", null);
    }

}
