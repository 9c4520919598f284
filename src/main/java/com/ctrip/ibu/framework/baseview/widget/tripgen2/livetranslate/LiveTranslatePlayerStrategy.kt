/*
 * Splits each audio packet into a 16-byte chat id header, rendered as uppercase hex, and its
 * payload. Packets whose chat id was blocked by clearChatId are refused. Blocked ids are kept in a
 * map for lookup and a deque for age, and the oldest is dropped once more than four are held.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate

import java.util.concurrent.ConcurrentHashMap

class LiveTranslatePlayerStrategy : TGAudioPlayer.PlayerStrategy {
    // 最多存储4个chatId的已中断状态，key为chatId，value为true表示已中断
    private val blockedChatIds = ConcurrentHashMap<String, Boolean>()

    // chatId按加入顺序排列，最早的在前
    private val blockedOrder = ArrayDeque<String>()

    private fun isChatIdBlocked(chatId: String): Boolean {
        synchronized(blockedChatIds) {
            return blockedChatIds.containsKey(chatId)
        }
    }

    private fun ByteArray.toHexString(): String {
        return joinToString("") { "%02X".format(it) }
    }

    /**
     * Blocks chatId. Past 4 entries the earliest blocked id is removed.
     */
    override fun clearChatId(chatId: String) {
        synchronized(blockedChatIds) {
            blockedChatIds[chatId] = true
            blockedOrder.remove(chatId)
            blockedOrder.addLast(chatId)
            // Blocking a fifth distinct id evicts the earliest one. Blocking an id again only
            // moves it to the back, so the count does not grow.
            if (blockedChatIds.size > 4) {
                blockedOrder.removeFirstOrNull()?.let { blockedChatIds.remove(it) }
            }
        }
    }

    override fun handleData(data: ByteArray): Pair<ByteArray?, String?> {
        // A packet shorter than 16 bytes has no id. An exactly 16-byte packet gives an empty
        // payload.
        val dataChatId = data.takeIf { it.size >= 16 }?.copyOfRange(0, 16)?.toHexString()
        val chatId = dataChatId?.takeIf { !isChatIdBlocked(it) }
        // Returns (null, null) for a short or blocked packet, otherwise (payload, chatId).
        return chatId?.let { data.copyOfRange(16, data.size) } to chatId
    }

    /**
     * An entry is removed only when the ids match exactly.
     */
    override fun shouldRemove(stopChatId: String, playChatId: String): Boolean {
        return stopChatId == playChatId
    }
}
