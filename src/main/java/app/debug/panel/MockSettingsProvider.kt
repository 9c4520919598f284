/*
 * Builds the mock-data section of a debug fragment as three rows: a title showing whether mock
 * data is on, a mock-data switch and a wandering-test switch. loadModels stores the fragment.
 * onCheckChanged applies a toggle and then reloads through that fragment, so every row reflects
 * the new state.
 */
package app.debug.panel

import com.app.debug.business.interact.CommonModel
import com.app.debug.pretty.ui.DebugBaseFragment
import ctrip.foundation.FoundationContextHolder
import app.mock.MockServiceSwitch
import app.mock.MockSettings
import app.util2.SharedPrefs
import app.util2.ToastUtil2
import debug.view.DebugView

class MockSettingsProvider : DebugView {

    private var fragment: DebugBaseFragment<*, *>? = null

    // 辅助方法：触发 UI 刷新
    private fun refresh() {
        fragment?.fetchData()
    }

    override suspend fun loadModels(frag: DebugBaseFragment<*, *>): List<Any?> {
        fragment = frag
        val commonModels: MutableList<Any?> = ArrayList()
        val instance = MockSettings
        // The title's value text mirrors isMockDataEnabled at load time, and onCheckChanged does
        // not handle its id "3".
        val item1: CommonModel = CommonModel(
            "3",
            "Mock 状态",
            if (instance.isMockDataEnabled) "已开启" else "未开启",
            isTitle = true,
        )
        commonModels.add(item1)
        commonModels.add(
            CommonModel(
                "4",
                "使用Mock数据",
                "",
                true,
                instance.isMockDataEnabled
            )
        )

        val item3: CommonModel = CommonModel(
            "wandering_test",
            "流浪地球测试",
            "",
            true, instance.isWanderingModel
        )
        commonModels.add(item3)

        return commonModels
    }

    override fun onCheckChanged(item: CommonModel?, isChecked: Boolean) {
        // Rows are matched by id. "4" saves the choice under USE_MOCK_DATA and starts or stops the
        // mock service. "wandering_test" sets the flag and warns when mock data is off. Any other
        // id, or a null item, only triggers the reload.
        when (item?.itemId) {
            "4" -> {
                SharedPrefs.putBoolean(FoundationContextHolder.context, "USE_MOCK_DATA", isChecked)
                if (isChecked) {
                    MockServiceSwitch.enableMockService()
                    ToastUtil2.show("已启用 Mock 数据")
                } else {
                    MockServiceSwitch.disableMockService()
                    ToastUtil2.show("已关闭 Mock 数据")
                }
            }
            "wandering_test" -> {
                MockSettings.isWanderingModel = isChecked
                if (!MockSettings.isMockDataEnabled) {
                    ToastUtil2.show("需要配合 Mock 一起使用, 请打开 mock 开关")
                }
            }
        }
        refresh()
    }

    override fun onItemClicked(item: CommonModel?) {
        fragment?.context ?: return
    }

    companion object

}
