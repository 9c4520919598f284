package com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate

import java.util.concurrent.ConcurrentHashMap

class LiveTranslatePlayerStrategy : TGAudioPlayer.PlayerStrategy {
    // 最多存储4个chatId的已中断状态，key为chatId，value为true表示已中断
    private val blockedChatIds = ConcurrentHashMap<String, Boolean>()

    private fun isChatIdBlocked(chatId: String): Boolean {
        synchronized(blockedChatIds) {
            return blockedChatIds.containsKey(chatId)
        }
    }

    private fun ByteArray.toHexString(): String {
        return joinToString("") { "%02X".format(it) }
    }

    /**
     * Blocks chatId. Past 4 entries the first key in iteration order is removed; ConcurrentHashMap
     * does not iterate in insertion order.
     */
    override fun clearChatId(chatId: String) {
        synchronized(blockedChatIds) {
            blockedChatIds[chatId] = true
            if (blockedChatIds.size > 4) {
                blockedChatIds.keys.first().let { blockedChatIds.remove(it) }
            }
        }
    }

    /**
     * The first 16 bytes are the chat id, as 32 uppercase hex characters; the rest is audio. Data
     * under 16 bytes or with a blocked id gives (null, null).
     */
    override fun handleData(data: ByteArray): Pair<ByteArray?, String?> {
        val dataChatId = data.takeIf { it.size >= 16 }?.copyOfRange(0, 16)?.toHexString()
        val chatId = dataChatId?.takeIf { !isChatIdBlocked(it) }
        return chatId?.let { data.copyOfRange(16, data.size) } to chatId
    }

    override fun shouldRemove(stopChatId: String, playChatId: String): Boolean {
        return stopChatId == playChatId
    }
}
