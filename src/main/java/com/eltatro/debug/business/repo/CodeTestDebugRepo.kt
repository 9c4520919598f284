/*
 * Supplies a debug screen with a single test row that opens a web page through TPRouter when
 * clicked. providerList must run before clickItem, because it stores the fragment whose context
 * the click handler routes from.
 */
package com.eltatro.debug.business.repo

import android.os.Bundle

import com.app.debug.business.interact.CommonModel
import com.app.debug.business.interact.DebugCommonRepository
import com.app.debug.business.interact.SearchCommonConfig
import com.app.debug.pretty.ui.DebugBaseFragment
import com.eltatro.base.route.TPRouter

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CodeTestDebugRepo : DebugCommonRepository<CommonModel> {
    val TAG = "CodeTestDebugRepo"
    /**
     * Set by providerList and read by clickItem. It stays null until the first list build, so
     * clicks before then do nothing.
     */
    private var frag: DebugBaseFragment<*, *>? = null

    companion object {
        const val ID_0 = "0"
    }

    /**
     * Builds a new one-item list on every call and records the fragment for later clicks, so the
     * result is never null or empty.
     */
    override suspend fun providerList(frag: DebugBaseFragment<*, *>): List<Any>? {

        this.frag = frag


        val list: MutableList<CommonModel> = ArrayList()


        list.add(
            CommonModel(

                itemId = ID_0,

                name = "测试",

                desc = "",

            )

        )


        return list

    }


    /**
     * Keeps the interface default with no search setup of its own.
     */
    override fun searchConfig(): SearchCommonConfig? {

        return super.searchConfig()

    }


    /**
     * Adds nothing to the default parameter handling.
     */
    override fun initParams(fragment: DebugBaseFragment<*, *>, bundle: Bundle?) {

        super.initParams(fragment, bundle)

    }


    override fun clickItem(model: CommonModel?) {

        // If the fragment is gone or has no context, the click is silently dropped.
        this.frag?.context?.let { ctx ->


            if (model?.itemId == ID_0) {

                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).apply {
                    timeZone = TimeZone.getTimeZone("Europe/London")
                }

                val formattedDate = format.format(Date())

                // Routes from the fragment's context to a fixed test page, with the given title
                // shown.
                TPRouter.with(ctx)
                    .target("http://www.fat20.qa.test.example/web-activity/20231228-pdd-home-enter?disable_redirect_https=1&z_insidepop=1&wSize=1&hSize=1&anim=zoom&dimAmount=0&z_preload=1")
                    .title("你好")
                    .start()


            }


        }

    }


    /**
     * Check changes are ignored for every item.
     */
    override fun checkItem(model: CommonModel?, check: Boolean) {

    }

}
