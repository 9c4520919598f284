package com.ctrip.ibu.localization.site.country

import android.content.Context
import com.ctrip.ibu.localization.site.model.IBUCountry

/**
 * @desc: 国家列表资源库
 */
internal interface ICountryRepo {

    /**
     * 获取国家 json 的路径
     */
    fun getAssetJsonPath(locale: String) = "storage/countries/country.json"

    /**
     * 获取国家列表数据
     */
    fun loadCountryData(context: Context, locale: String): List<IBUCountry>?

}
