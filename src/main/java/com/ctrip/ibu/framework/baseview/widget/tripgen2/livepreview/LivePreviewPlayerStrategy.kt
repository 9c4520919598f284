/*
 * Splits a 4-byte chat id prefix off each audio packet and drops packets whose id is below the
 * last accepted one, so playback only moves forward through chats. index holds that last accepted
 * id. clearChatId sets it to any numeric id, and resetIndex returns it to -1 so any id passes.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livepreview

import com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate.TGAudioPlayer

class LivePreviewPlayerStrategy : TGAudioPlayer.PlayerStrategy {
    companion object {
        private const val TAG = "TGLivePreviewPlayer"
    }

    private var index = -1
    /**
     * Reads the bytes as one big-endian value, each byte taken unsigned; e.g. 00 00 01 02 gives
     * 258.
     */
    private fun toInt(bytes: ByteArray): Int {
        var result = 0
        for (i in bytes.indices) {
            result = result shl 8
            result = result or (bytes[i].toInt() and 0xff)
        }
        return result
    }

    private fun isChatIdBlocked(inputIndex: Int): Boolean {
        return inputIndex < index
    }

    override fun handleData(data: ByteArray): Pair<ByteArray?, String?> {
        // A packet too short to carry an id is dropped.
        if (data.size < 4) {
            return Pair(null, null)
        }

        val chatId = toInt(data.copyOfRange(0, 4))
        return if (isChatIdBlocked(chatId)) {
            Pair(null, null)
        } else {
            index = chatId
            Pair(data.copyOfRange(4, data.size), chatId.toString())
        }
    }

    override fun clearChatId(chatId: String) {
        chatId.toIntOrNull()?.let {
            index = it
        }
    }

    fun resetIndex() {
        index = -1
    }

    override fun shouldRemove(stopChatId: String, playChatId: String): Boolean {
        // An id that is not a number always counts as removable.
        val stop = stopChatId.toIntOrNull() ?: return true
        val play = playChatId.toIntOrNull() ?: return true
        return play <= stop
    }
}
