package com.eltatro.debug.business.repo

import android.os.Bundle

import com.app.debug.business.interact.CommonModel
import com.app.debug.business.interact.DebugCommonRepository
import com.app.debug.business.interact.SearchCommonConfig
import com.app.debug.pretty.ui.DebugBaseFragment
import com.eltatro.base.application.PalApplication
import com.eltatro.base.mock.NetworkMockConfigTask
import com.eltatro.base.mock.isMockProxy
import com.eltatro.base.util.util.PreferencesUtils
import com.eltatro.base.view.anim.material.MaterialToast

import java.util.ArrayList

/**
 * Debug page that shows whether the mock proxy is on and lets the user switch mock data.
 */
class MockDebugRepo : DebugCommonRepository<CommonModel> {

    private var frag: DebugBaseFragment<*, *>? = null

    companion object {
        const val ID_3 = "3"
        const val ID_4 = "4"
    }

    override suspend fun providerList(frag: DebugBaseFragment<*, *>): List<Any>? {

        this.frag = frag

        val list: MutableList<CommonModel> = ArrayList()


        // The status text is read from isMockProxy each time the list is built, so a refresh
        // after toggling shows the new state.
        val headerModel = CommonModel(
            itemId = ID_3,
            name = "Mock 状态",
            desc = if (isMockProxy) "已开启" else "未开启",
            hideArrow = false,
        )
        list.add(headerModel)

        list.add(
            CommonModel(
                itemId = ID_4,
                name = "使用Mock数据",
                desc = "",
                switchStyle = true,
                initSwitch = isMockProxy,
            ))
        return list

    }

    override fun searchConfig(): SearchCommonConfig? {

        return super.searchConfig()

    }

    override fun initParams(fragment: DebugBaseFragment<*, *>, bundle: Bundle?) {

        super.initParams(fragment, bundle)

    }


    private fun updataUI() {
        frag?.fetchData()
    }


    override fun clickItem(model: CommonModel?) {

        this.frag?.context?.let { ctx ->


        }

    }


    override fun checkItem(model: CommonModel?, check: Boolean) {

        if (model?.itemId == ID_4) {
            // The flag is saved under USE_MOCK_DATA for both directions of the switch, before the
            // service is started or stopped.
            PreferencesUtils.putBoolean(PalApplication.getInstance(), "USE_MOCK_DATA", check)
            if (check) {
                // 当开启 Mock数据 时，启动 Mock 服务
                NetworkMockConfigTask.startMock()
                MaterialToast.showToast("已启用 Mock 数据")
            } else {
                // 当关闭 Mock 数据 时，停止 Mock 服务
                NetworkMockConfigTask.stopMock()
                MaterialToast.showToast("已关闭 Mock 数据")
            }
        }
        // Runs for any checked item, not only ID_4, so the list is rebuilt and both rows re-read
        // isMockProxy.
        updataUI()

    }

}
