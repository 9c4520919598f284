/*
 * Maps string ids to debug view classes, seeding six entries when the object is first initialized.
 * Lookups return the stored class cast to whatever type the caller asks for. Registration keeps
 * the first class for an id, so later registrations under an existing id are ignored.
 */
package app.debug.registry

import com.app.debug.business.fragment.repo.ConfigListDebugRepo
import com.app.debug.business.fragment.repo.DebugFileRepo
import com.app.debug.business.fragment.repo.KvDebugProvider
import com.app.debug.business.fragment.repo.CommonDebugProvider
import com.app.debug.business.fragment.repo.RnV2DebugRepo
import com.app.debug.business.fragment.repo.RnV3DebugRepo

object DebugRepoRegistry {

    /**
     * Holds classes, not instances, keyed by the registration id.
     */
    private val repoClasses: MutableMap<String, Class<out DebugBaseView<*, *>>> =
        mutableMapOf()

    /**
     * Runs once on first access, and these ids can't be replaced later because registerRepo keeps
     * existing entries.
     */
    init {
        registerRepo("config", ConfigListDebugRepo::class.java)
        registerRepo("rn_v2", RnV2DebugRepo::class.java)
        registerRepo("rn_v3", RnV3DebugRepo::class.java)
        registerRepo(
            "storage",
            CommonDebugProvider::class.java
        )
        registerRepo(
            "storage_sp",
            KvDebugProvider::class.java
        )
        registerRepo(
            "storage_clear",
            DebugFileRepo::class.java
        )
    }

    fun <T : DebugBaseView<*, *>> findRepoClass(id: String?): Class<T>? {
        // A null or unregistered id gives null.
        if (id == null) return null
        // Generics are erased at runtime, so this cast succeeds for any stored class, and a
        // mismatched T only fails where the caller uses the class.
        @Suppress("UNCHECKED_CAST")
        return repoClasses[id] as? Class<T>
    }

    // The first class registered for an id is kept.
    fun <T : DebugBaseView<*, *>> registerRepo(id: String, clz: Class<T>) {
        if (!repoClasses.containsKey(id)) {
            repoClasses[id] = clz
        }
    }

}
