/*
 * Collects the starting state for a replay trace: A/B test items, mobile config items, storage
 * values grouped by domain and key, and locale, currency and country. The three strings are copied
 * from ReplayConfig's global config supplier at construction and can be overwritten by setters.
 * The sets and the storage map are filled through the add methods, which drop nulls and
 * duplicates. Because the item classes define equality by code, name, or domain plus key, the
 * collections hold at most one entry per identity. Getters return the live collections.
 */
package ctrip.foundation.collect.app.replay.bean;

import ctrip.foundation.collect.app.replay.ReplayConfig;
import ctrip.foundation.collect.app.replay.ReplayTraceInit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class UbtReplayInitBean {

    /**
     * Both sets rely on the item classes' equals and hashCode, so an A/B item is unique by code
     * and a config item by name. HashSet.add keeps the first entry and ignores later ones with the
     * same identity; for example, version "B" after version "A" for the same code is dropped.
     */
    private final Set<ABItem> abTests;
    private final Set<MobileConfigItem> mobileConfigList;
    /**
     * The outer key is the storage domain and the inner key is the item key; entries are added
     * through addStorageItem.
     */
    private final Map<String, Map<String, Object>> storage;
    private String locale;
    private String currency;
    private String country;

    private Map<String, Object> custom;

    public UbtReplayInitBean() {
        this.abTests = new HashSet<>();
        this.mobileConfigList = new HashSet<>();
        this.storage = new HashMap<>();
        this.custom = new HashMap<>();
        // The supplier is read only once, here. If it is null, locale, currency and country stay
        // null until their setters are called, and later changes in the supplier are not picked
        // up.
        ReplayTraceInit.GlobalConfigSupplier sGlobalConfigSupplier = ReplayConfig.sGlobalConfigSupplier;
        if (sGlobalConfigSupplier != null) {
            this.locale = sGlobalConfigSupplier.getLocale();
            this.currency = sGlobalConfigSupplier.getCurrency();
            this.country = sGlobalConfigSupplier.getCountry();
        }
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void addABTestItem(ABItem abItem) {
        if (abItem == null) {
            return;
        }
        abTests.add(abItem);
    }

    public void addMobileConfigItem(MobileConfigItem item) {
        if (item == null) {
            return;
        }
        mobileConfigList.add(item);
    }

    public void addStorageItem(StorageItem item) {
        // Items with a null domain or key are dropped, but a null value is allowed.
        if (item == null || !item.isValid()) {
            return;
        }
        String domain = item.domain;
        Map<String, Object> domainMap = storage.get(domain);

        String key = item.key;
        Object value = item.value;
        // The first value wins for each domain and key: adding (d, k, 1) and then (d, k, 2) keeps
        // 1. A stored null counts as absent, so a later non-null value replaces it.
        if (domainMap == null) {
            domainMap = new HashMap<>();
            domainMap.put(key, value);
            storage.put(domain, domainMap);
        } else if (domainMap.get(key) == null) {
            domainMap.put(key, value);
        }
    }

    /**
     * The getters hand out the live collections, so anything a caller adds through them skips the
     * null and validity checks in the add methods.
     */
    public Set<ABItem> getAbTests() {
        return abTests;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public Map<String, Object> getCustom() {
        return custom;
    }

    public String getLocale() {
        return locale;
    }

    public Set<MobileConfigItem> getMobileConfigList() {
        return mobileConfigList;
    }

    public Map<String, Map<String, Object>> getStorage() {
        return storage;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Replaces the map outright, unlike the other collections, which are final fields; a null
     * argument makes getCustom return null.
     */
    public void setCustom(Map<String, Object> custom) {
        this.custom = custom;
    }

    public static class PackageItem {

        private String buildId;
        private String channelCode;
    }

    public static class ABItem {

        private String code;
        private String version;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ABItem abItem = (ABItem) obj;
            // Only code takes part in equality and in hashCode; version is ignored, which is what
            // limits the abTests set to one entry per code.
            return Objects.equals(code, abItem.code);
        }

        public String getCode() {
            return code;
        }

        public String getVersion() {
            return version;
        }

        @Override
        public int hashCode() {
            return Objects.hash(code);
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    public static class MobileConfigItem {

        private String name;
        private String value;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            MobileConfigItem abItem = (MobileConfigItem) obj;
            // Equality and hashCode use name only, so the config set keeps one value per name.
            return Objects.equals(name, abItem.name);
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class StorageItem {

        private String domain;
        private String key;
        private Object value;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            StorageItem storageItem = (StorageItem) obj;
            // Identity is domain plus key, matching how addStorageItem groups entries; value plays
            // no part.
            return Objects.equals(domain, storageItem.domain) && Objects.equals(key, storageItem.key);
        }

        public String getDomain() {
            return domain;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return Objects.hash(domain, key);
        }

        public boolean isValid() {
            // Checked by addStorageItem before anything is stored.
            return domain != null && key != null;
        }

        public StorageItem() {
        }

        public StorageItem(String domain, String key, Object value) {
            this.domain = domain;
            this.key = key;
            this.value = value;
        }
    }
}
