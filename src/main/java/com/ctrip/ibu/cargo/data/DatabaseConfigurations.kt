package com.ctrip.ibu.cargo.data

import androidx.annotation.Keep
import com.ctrip.ibu.cargo.CargoConstants
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable

/**
 * Keeps the fields after shrinking so Gson can fill them by reflection.
 */
@Keep
data class DatabaseConfigurations(@field:SerializedName("dataVersion") val dataVersion: Long,
                                  @field:SerializedName("appVersion") val clientVersion: Float) : Serializable {
    companion object {

        @JvmField
        val KEY_DATA_VERSION = "dataVersion"

        @JvmField
        val KEY_CLIENT_VERSION = "clientVersion"

        fun instance(): DatabaseConfigurations {
            try {
                // A missing or unreadable asset falls back to version 0 and client version 0f;
                // Gson parse errors are not IOException and are not caught here.
                val open = CargoConstants.getApplicationContext().assets.open("cargo/config.json")
                val reader = BufferedReader(InputStreamReader(open, Charsets.UTF_8))
                return GsonBuilder().create().fromJson(reader, DatabaseConfigurations::class.java)
            } catch (e: IOException) {
                return DatabaseConfigurations(0, 0f)
            }

        }
    }
}
