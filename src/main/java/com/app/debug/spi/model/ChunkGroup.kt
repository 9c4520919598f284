package com.app.debug.spi.model

import java.io.Serializable

import chunk.DebugChunk

/**
 * Java-serializable, so the list elements must serialize too. Every field may be null.
 */
data class ChunkGroup(
    var groupId: String? = null,
    var chunks: List<ChunkMode>? = null,
    var chunkReal: List<DebugChunk>? = null
) : Serializable
