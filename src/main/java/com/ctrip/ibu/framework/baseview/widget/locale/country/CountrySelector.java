/*
 * Opens the country selection page through the router, handing it a serializable Config inside a
 * Bundle. It then turns the Bundle the page returns into either onSelect or onCancel on the
 * caller's callback. Config is a fluent builder: each setter stores its value and returns the same
 * instance, so calls can be chained before select is called. The result is read from the keys
 * country_code and phone_code, and a null Bundle or an empty country code is reported as a cancel.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.country;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.router.IRouterCallBack;
import com.ctrip.ibu.framework.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 国家选择器
 * <p>
 * 调用选择页选择国家
 */
public class CountrySelector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void select(Context context, Config config, final OnSelectCountryCallback onSelectCountryCallback) {
        // When PatchProxy reports the call as supported, select returns at once without building
        // the Bundle or opening the page.
        if (PatchProxy.proxy(new Object[]{context, config, onSelectCountryCallback}, null, changeQuickRedirect, true, 8503, new Class[]{Context.class, Config.class, OnSelectCountryCallback.class}).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // The whole Config is stored as a Serializable under country_select_config, so every field
        // it holds must stay serializable for the page to read it back under this key.
        bundle.putSerializable("country_select_config", config);
        // The page is addressed by module baseview and page CountrySelect, and the anonymous
        // callback receives whatever Bundle that page hands back.
        Router.goTo(context, "baseview", "CountrySelect", bundle, new IRouterCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(String moduleKey, String pageName, Bundle data) {
                if (PatchProxy.proxy(new Object[]{moduleKey, pageName, data}, this, changeQuickRedirect, false, 8504, new Class[]{String.class, String.class, Bundle.class}).isSupported) {
                    return;
                }
                // A null result Bundle counts as a cancel; a null callback is allowed, in which
                // case nothing is reported at all.
                if (data == null) {
                    if (onSelectCountryCallback != null) {
                        onSelectCountryCallback.onCancel();
                    }
                    return;
                }

                String code = data.getString("country_code");
                // phoneCode is not checked and may be null even when a country code is present.
                String phoneCode = data.getString("phone_code");

                if (onSelectCountryCallback != null) {
                    // Only a non-empty country code counts as a selection, so a Bundle holding
                    // just phone_code "+1", or country_code "", still ends in onCancel.
                    if (!TextUtils.isEmpty(code)) {
                        onSelectCountryCallback.onSelect(code, phoneCode);
                    } else {
                        onSelectCountryCallback.onCancel();
                    }
                }
            }
        });
    }

    /**
     * 选择国家回调
     */
    public interface OnSelectCountryCallback {
        /**
         * When called from select, countryCode is non-empty while phoneCode is passed on as read
         * and may be null.
         */
        void onSelect(String countryCode, String phoneCode);

        /**
         * Called from select both when no result Bundle comes back and when that Bundle has no
         * usable country code.
         */
        void onCancel();
    }

    /**
     * 配置
     */
    public static class Config implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 是否需要返回phone Code
         */
        private boolean needPhoneCode;

        /**
         * 是否来自设置页
         */
        private boolean fromSetting;

        /**
         * 选中的国家
         */
        @Nullable
        private String selectedCountryCode;

        /**
         * 标题
         */
        @Nullable
        private String title;

        /**
         * Starts as the list from CountrySelectorHelper.getDefaultTopCountries(), which is either
         * immutable empty or fixed-size, so adding to it throws; replace it through topCountries
         * instead.
         */
        private List<String> topCountries;

        /**
         * Public and read directly, since it has no getter; needSaveLocale sets it when chaining.
         */
        public boolean needSaveLocale;

        /**
         * Starts as an empty mutable list, but forbiddenCountries replaces the reference, so it
         * can later hold null or a caller-owned list.
         */
        public List<String> forbiddenCountries;

        /**
         * Codes the caller allows; null when no white list was given.
         */
        @Nullable
        public List<String> whiteListCountries;

        /**
         * Each new Config reads the default top countries once, here, so a Config keeps that list
         * even if the localized string changes afterwards.
         */
        public Config() {
            topCountries = CountrySelectorHelper.getDefaultTopCountries();
            forbiddenCountries = new ArrayList<>();
        }

        public boolean isNeedPhoneCode() {
            return needPhoneCode;
        }

        public Config needPhoneCode(boolean needPhoneCode) {
            this.needPhoneCode = needPhoneCode;
            return this;
        }

        public Config needSaveLocale(boolean needSaveLocale) {
            this.needSaveLocale = needSaveLocale;
            return this;
        }

        public boolean isFromSetting() {
            return fromSetting;
        }

        public Config fromSetting(boolean fromSetting) {
            this.fromSetting = fromSetting;
            return this;
        }

        public List<String> getForbiddenCountries() {
            return forbiddenCountries;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through this Config; passing null replaces the empty default.
         */
        public Config forbiddenCountries(List<String> forbidden) {
            this.forbiddenCountries = forbidden;
            return this;
        }

        @Nullable
        public List<String> getWhiteListCountries() {
            return whiteListCountries;
        }

        /**
         * Stored as given, like forbiddenCountries.
         */
        public Config whiteListCountries(@Nullable List<String> whiteList) {
            this.whiteListCountries = whiteList;
            return this;
        }

        @Nullable
        public String getSelectedCountryCode() {
            return selectedCountryCode;
        }

        public Config selectedCountryCode(@Nullable String selectedCountryCode) {
            this.selectedCountryCode = selectedCountryCode;
            return this;
        }

        public List<String> getTopCountries() {
            return topCountries;
        }

        /**
         * Like forbiddenCountries, the given reference is kept, so a null here replaces the
         * default list.
         */
        public Config topCountries(List<String> topCountries) {
            this.topCountries = topCountries;
            return this;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        public Config title(@Nullable String title) {
            this.title = title;
            return this;
        }
    }
}
