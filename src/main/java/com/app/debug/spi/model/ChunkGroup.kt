/*
 * Serializable holder pairing a group id with its chunk descriptors and the chunk instances for
 * that group.
 */
package com.app.debug.spi.model

import java.io.Serializable

import com.app.debug.spi.abs.AbsChunk

data class ChunkGroup(
    var groupId: String? = null,
    var chunks: List<ChunkMode>? = null,
    var chunkReal: MutableList<AbsChunk>? = null
) : Serializable
