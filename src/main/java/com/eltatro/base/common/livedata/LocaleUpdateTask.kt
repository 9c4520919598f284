/*
 * A Runnable that, when run, writes its captured locale into AppLocaleLiveData.value.
 */
package com.eltatro.base.common.livedata

import com.ctrip.ibu.localization.site.model.IBULocale

// 通过 ThreadUtils.post 投递的语言更新
class LocaleUpdateTask(private val locale: IBULocale) : Runnable {
    override fun run() {
        AppLocaleLiveData.value = locale
    }
}
