/*
 * Provides one shared click listener whose only action is reporting the clicked view to
 * UbtCollectUtils.collectClick.
 */
package com.eltatro.base.helper.pay.test

import android.view.View

import ctrip.foundation.collect.UbtCollectUtils

class FatEnvClickListener private constructor() : View.OnClickListener {

    companion object {
        val instance: FatEnvClickListener = FatEnvClickListener()
    }

    override fun onClick(v: View) {
        UbtCollectUtils.collectClick(v)
    }
}
