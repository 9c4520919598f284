/*
 * Keeps a registry that maps string ids to debug repository classes, with six fixed entries added
 * when the object is first initialized. Callers then look up a class by id and get it back cast to
 * the type they ask for.
 */
package com.app.debug.business.datas

import com.app.debug.business.fragment.repo.CommonDebugProvider
import com.app.debug.business.fragment.repo.ConfigListDebugRepo
import com.app.debug.business.fragment.repo.DebugFileRepo
import com.app.debug.business.fragment.repo.KvDebugProvider
import com.app.debug.business.fragment.repo.RnV2DebugRepo
import com.app.debug.business.fragment.repo.RnV3DebugRepo

object DebugDataProvider {

    private val dataMap = mutableMapOf<String,Class<DebugDataRepository>>()

    init {
        register("config", ConfigListDebugRepo::class.java)
        register("rn_v2", RnV2DebugRepo::class.java)
        register("rn_v3", RnV3DebugRepo::class.java)
        register("storage", CommonDebugProvider::class.java)
        register("storage_sp", KvDebugProvider::class.java)
        register("storage_clear", DebugFileRepo::class.java)
    }


    fun <T: DebugDataRepository> get(id: String?): Class<T>?{
        if(id == null) return null
        // Returns null for a null or unregistered id; T is not checked against the stored class
        // here.
        return dataMap[id] as? Class<T>
    }

    fun <T:DebugDataRepository> register(id: String, clz: Class<T>){
        // The first registration wins: a repeated id is ignored rather than replacing the earlier
        // class.
        if(!dataMap.contains(id)){
            dataMap[id] = clz as Class<DebugDataRepository>
        }
    }


}
