/*
 * Holds a city id and a list of city entries copied from the location SDK's CTCtripCity entities.
 * convertFrom fills that list in place and returns the same list object, so any caller holding an
 * earlier reference sees the new contents.
 */
package com.ctrip.ibu.framework.common.location.bean;

import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.location.CTCtripCity;

import java.io.Serializable;
import java.util.ArrayList;

public class IbuCtripCity {
    public static final int INVALID_CITY_ID = -1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at INVALID_CITY_ID (-1); convertFrom never sets it, so it stays -1 unless a caller
     * assigns it.
     */
    public int cityId = INVALID_CITY_ID;
    /**
     * Created once with the object and reused by every convertFrom call rather than replaced.
     */
    public ArrayList<IBUCityEntity> cityEntities = new ArrayList<>();

    /**
     * Field-for-field copy of an SDK city entity, with the same field names.
     */
    public static class IBUCityEntity implements Cloneable, Serializable {
        public String CityName;
        public String CityID;
        public String DistrictName;
        public String DistrictID;
        public String CityLocalName; //城市标准名称
        public String CityEName;  // 城市英文名称
        public String CityCode;
    }

    public ArrayList<IBUCityEntity> convertFrom(ArrayList<CTCtripCity.CityEntity> entityList) {
        // When a Robust patch is installed for this method, its result is returned and the body
        // below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entityList}, this, changeQuickRedirect, false, 13833, new Class[]{ArrayList.class});
        if (proxyResult.isSupported) {
            return (ArrayList<IBUCityEntity>) proxyResult.result;
        }
        // A null or empty input returns the current list untouched, so entries from an earlier
        // conversion survive instead of being cleared.
        if (ListUtil.isNullOrEmpty(entityList)) return cityEntities;
        // Clearing before copying makes each non-empty call replace earlier entries, not append to
        // them; two calls with three and then two entities leave two.
        cityEntities.clear();
        for (CTCtripCity.CityEntity entity : entityList) {
            IBUCityEntity ibuCityEntity = new IBUCityEntity();
            ibuCityEntity.CityName = entity.CityName;
            ibuCityEntity.CityID = entity.CityID;
            ibuCityEntity.CityCode = entity.CityCode;
            ibuCityEntity.CityEName = entity.CityEName;
            ibuCityEntity.CityLocalName = entity.CityLocalName;
            ibuCityEntity.DistrictID = entity.DistrictID;
            ibuCityEntity.DistrictName = entity.DistrictName;
            cityEntities.add(ibuCityEntity);
        }
        return cityEntities;
    }

}
