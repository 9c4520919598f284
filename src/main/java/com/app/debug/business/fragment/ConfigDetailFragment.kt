/*
 * Displays one config value passed in through the fragment arguments, pretty-printed when it
 * parses as JSON. onCreate reads configContent and configCategory from the arguments, and the
 * category becomes the title. fetchData formats the content into a single-item list for setDatas.
 * A toolbar button copies the raw, unformatted content to the clipboard.
 */
package com.app.debug.business.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.debug.business.datas.DebugDataRepository
import com.app.debug.spi.abs.AbsChunk
import com.app.debug.pretty.ui.DebugBaseFragment
import com.app.debug.pretty.utils.Utils
import com.eltatro.train.R
import kotlinx.coroutines.launch
import app.debug.linker.isNotEmpty
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 描述：配置详情
 */
class ConfigDetailFragment : DebugBaseFragment<AbsChunk, DebugDataRepository>() {
    /**
     * 输入的数据
     */
    var configContent: String? = null
    override fun initToolbar(inflated: View) {
        super.initToolbar(inflated)
        inflated.findViewById<TextView>(R.id.txtToolRight).let {
            it.visibility = View.VISIBLE
            it.text = "复制"
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Nothing is copied when the argument was absent.
                    if (configContent == null) {
                        return
                    }
                    Utils.copyToClipboard("config_content", configContent)
                }
            })
        }
    }

    var configCategory: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configContent = arguments?.getString("configContent")
        configCategory = arguments?.getString("configCategory")
    }

    override fun setPrettyTitle(): String {
        // Falls back to the default title when no category argument was given.
        return configCategory ?: "配置详情"
    }

    override fun fetchData() {
        this.lifecycleScope.launch {
            if (isNotEmpty(configContent)) {
                val jsonList = ArrayList<String>()
                var jsonObject: JSONObject? = null
                var showStr: String? = null
                try {
                    // Only a leading "[" picks array parsing, so " [1,2]" with a leading space
                    // goes to the object branch, fails there, and is shown raw.
                    if (configContent?.startsWith("[") == true) {
                        val jsonArray = JSONArray(configContent)
                        // Indents nested levels by two spaces.
                        showStr = jsonArray.toString(2)
                    } else {
                        jsonObject = JSONObject(configContent)
                        showStr = jsonObject.toString(2)
                    }
                } catch (e: JSONException) {
                    // Content that is not valid JSON, such as plain text, is shown unchanged.
                    showStr = configContent
                }
                // The list always holds exactly one entry.
                jsonList.add(showStr.orEmpty())
                setDatas(jsonList)
            }
        }
    }
}
