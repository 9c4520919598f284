/*
 * Combines chunk implementations found through ServiceLoader with group settings read from the
 * bundled debug_chunks.json asset. The result is groups whose chunkReal lists hold the chunks that
 * are configured and enabled. Both sources load lazily on first use, and each loaded chunk gets
 * onChunkInit once. getChunkLists rebuilds the groups on the IO dispatcher and caches them;
 * getAllChunks flattens them, and clearChunks walks them in the background. Rebuilding and
 * flattening both lock this object, because the same group objects are cleared and refilled in
 * place.
 */
package com.app.debug.spi.manager

import com.app.debug.spi.model.ChunkGroup
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import ctrip.foundation.FoundationContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.app.debug.spi.abs.AbsChunk
import app.debug.linker.readText
import java.util.ServiceLoader

object ChunkManager {
    /**
     * Keyed by chunk id; if two loaded chunks share an id, associateBy keeps the last one.
     */
    private val GLOBAL_CHUNK: Map<String, AbsChunk> by lazy { buildGlobalChunkMap() }

    private val CHUNK_JSONLIST: List<ChunkGroup> by lazy {
        try {
            val json = FoundationContextHolder.context.assets.open("debug_chunks.json").readText()
            val type = TypeToken.getParameterized(
                List::class.java,
                ChunkGroup::class.java
            ).type
            GsonBuilder().create().fromJson<List<ChunkGroup>>(json, type)
        } catch (throwable: Throwable) {
            // Any failure while opening or parsing the asset yields no groups, so every chunk list
            // comes out empty.
            mutableListOf()
        }
    }

    private var cachedChunkLists: List<ChunkGroup>? = null

    private fun buildGlobalChunkMap(): Map<String, AbsChunk> {
        val chunks = ServiceLoader.load(AbsChunk::class.java).toList()
        val map = chunks.associateBy { it.id }
        map.forEach { (_, chunk) ->
            chunk.onChunkInit(FoundationContextHolder.context)
        }
        return map
    }

    @Synchronized
    private fun buildChunkLists(): List<ChunkGroup> {
        val globalMap = GLOBAL_CHUNK
        val chunkGroups = CHUNK_JSONLIST
        chunkGroups.forEach { chunkGroup ->
            if (chunkGroup.chunkReal == null) {
                chunkGroup.chunkReal = mutableListOf()
            }
            // Clearing first stops repeated builds from adding the same chunk twice.
            chunkGroup.chunkReal?.clear()
            chunkGroup.chunks?.forEach { chunk ->
                if (globalMap.containsKey(chunk.id) && globalMap[chunk.id] != null) {
                    val realChunk = globalMap[chunk.id]!!
                    chunk.name?.let { realChunk.name = it }
                    chunk.desc?.let { realChunk.desc = it }
                    chunk.icon?.let { realChunk.icon = it }
                    chunk.enable?.let { realChunk.enable = it }
                    if (realChunk.enable) {
                        chunkGroup.chunkReal?.add(realChunk)
                    }
                }
            }
            chunkGroup.chunkReal?.forEach {
                it.onMergeUpdate(FoundationContextHolder.context)
            }
        }
        return chunkGroups
    }

    fun clearChunks() {
        CoroutineScope(Dispatchers.Default).launch {
            getAllChunks().forEach { chunk ->
                chunk.onClear()
            }
        }
    }

    suspend fun getAllChunks(): List<AbsChunk> {
        // The first call builds the groups; later calls reuse the cache without rebuilding.
        val chunks = cachedChunkLists ?: getChunkLists()
        val outChunk = mutableListOf<AbsChunk>()
        synchronized(this) {
            chunks.forEach {
                outChunk.addAll(it.chunkReal ?: mutableListOf<AbsChunk>())
            }
        }
        return outChunk
    }

    suspend fun getChunkLists(): List<ChunkGroup> {
        val chunkLists = withContext(Dispatchers.IO) {
            buildChunkLists()
        }
        cachedChunkLists = chunkLists
        return chunkLists
    }

    /**
     * Returns every loaded chunk, whether or not it is enabled or listed in the JSON.
     */
    fun getChunkValues() = GLOBAL_CHUNK.values
}
