/*
 * Hosts one debug fragment, chosen either from a registered chunk or from a fragment class passed
 * in the intent. Both static launchers build the intent and let the caller adjust it before it
 * starts. In onCreate, a lifecycle coroutine looks up the chunk id in ChunkManager and resolves a
 * fragment class. It then passes the class and the intent extras to showContent and hands the
 * matched chunk to a debug base fragment. When resolution fails, TipFragment is shown instead.
 */
package com.app.debug.pretty.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.debug.spi.manager.ChunkManager
import ctrip.foundation.FoundationContextHolder
import com.app.debug.business.datas.DebugDataRepository
import kotlinx.coroutines.launch
import com.app.debug.spi.abs.AbsChunk

class ZTPrettyChunkActivity : BaseDebugFoundationActivity() {

    companion object {

        @JvmStatic
        fun launchActivity(context: Context?, fragmentCls: Class<*>?,
                           function: ((Intent) -> Unit)?) {
            (context ?: FoundationContextHolder.context).let {
                val intent = Intent(it, ZTPrettyChunkActivity::class.java)
                if (it !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("FRAGMENT_NAME", fragmentCls)
                // The callback runs after the extra is set and before startActivity, so it can add
                // extras or flags, or overwrite this one.
                function?.invoke(intent)
                it.startActivity(intent)
            }
        }

        @JvmStatic
        fun launchChunkActivity(context: Context?, chunkId: String?,
                                function: ((Intent) -> Unit)? = null) {
            (context ?: FoundationContextHolder.context).let {
                val intent = Intent(it, ZTPrettyChunkActivity::class.java)
                if (it !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("DEBUG_CHUNK_ID", chunkId)
                function?.invoke(intent)
                it.startActivity(intent)
            }
        }
    }

    var chunk: AbsChunk? = null
    private var fragmentClass: Class<out Fragment>? = null
    /**
     * Sets both chunk and fragmentClass, which onCreate reads afterwards, so it must finish before
     * showContent.
     */
    private suspend fun validateIntent(): Boolean {

        // A missing extra gives a null id, which matches only a chunk whose id is also null.
        val chunkId = intent?.extras?.getString("DEBUG_CHUNK_ID")
        chunk = ChunkManager.getChunkValues().firstOrNull {
            it.id == chunkId
        }

        // Resolve the fragment from the chunk, else from the intent; fall back to TipFragment
        @Suppress("UNCHECKED_CAST")
        fragmentClass = runCatching {
            // When a chunk matched, its fragment class wins over Class.forName on its name, and
            // the intent extra is read only when no chunk matched. A null name, an unknown class
            // name or a missing FRAGMENT_NAME extra throws inside runCatching, and TipFragment is
            // used.
            chunk?.run {
                (getFragmentClass() ?: Class.forName(chunk?.getFragmentName()!!)) as Class<out Fragment>
            } ?: (intent?.extras?.getSerializable("FRAGMENT_NAME") as Class<out Fragment>)
        }.getOrNull() ?: TipFragment::class.java
        "ChunkInfo: ${chunk?.id} $fragmentClass ${Thread.currentThread().name}".run {
        }
        return fragmentClass != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            if (!validateIntent()) {
                finish()
                Toast.makeText(context, String.format(
                    "Chunk Error, ID: %s; fragmentCls: %s", chunk?.id, fragmentClass), Toast.LENGTH_SHORT)
                    .show()
                finish()
                return@launch
            }
            // If a chunk matched, the lambda's argument receives it through setMatchChunk, but
            // only for the two debug base fragment types. Any other type gets no chunk.
            showContent(fragmentClass, intent?.extras) {
                chunk?.let { chunk ->
                    when (it) {
                        is DebugBaseFragment<*, *> -> {
                            // The fragment is cast to concrete type arguments so it can accept a
                            // chunk. The cast is unchecked because generic arguments are erased at
                            // runtime.
                            @Suppress("UNCHECKED_CAST")
                            it as DebugBaseFragment<AbsChunk, DebugDataRepository>

                            it.setMatchChunk(chunk)

                        }
                        is DebugScorllBaseFragment<*, *> -> {
                            @Suppress("UNCHECKED_CAST")
                            it as DebugScorllBaseFragment<AbsChunk, DebugDataRepository>

                            it.setMatchChunk(chunk)
                        }
                    }
                }
            }
        }
    }

    class TipFragment : DebugBaseFragment<AbsChunk, DebugDataRepository>() {

        @SuppressLint("SetTextI18n")
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                  savedInstanceState: Bundle?): View? {
            return TextView(inflater.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT)
                gravity = Gravity.CENTER
                setTextColor(Color.RED)
                // String.format prints "null" for each missing value, for example when no chunk
                // was set. The class name is shown only when no class object is set.
                text = String.format(
                    "🚂🚄🚅🚌🚎🚐🚕🚗🚜🏎🏍🛵🚲🛴🛹\n\n 参数错误(ID:%s,Name:%s,CLS:%s),请检查Chunk后重试",
                    mCurChunk?.id, mCurChunk?.name, mCurChunk?.getFragmentClass() ?: mCurChunk?.getFragmentName())
            }
        }
    }
}
