/*
 * Keeps the Station table and its StationLang translations in sync through the inherited
 * newSession and newTransaction wrappers, each of which hands a PalDaoSession to one private
 * worker. Saves write the station row and, when a translated name is present, a StationLang row
 * under the given locale. Localized lookups rebuild a station from a raw join so the translation
 * for one locale comes back with it. Upgrades must first record a newer version through
 * saveVersion before the added, updated and deleted rows are applied.
 */
package app.db.version

import com.eltatro.base.component.db.greendao.entity.PalStationLangModel
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.component.db.greendao.gen.PalStationModelDao
import com.eltatro.base.ext.ifNotEmpty
import com.eltatro.base.model.db.DBUpgradeBridge
import com.eltatro.base.model.db.exception.VersionInvalidException
import app.db.helper.PalDatabase
import app.db.session.PalDaoSession

/**
 * Access to the versioned "Station" table: lookups, search, inserts and upgrades.
 */
object StationRepository : DbVersionManager(PalDatabase.getInstance(), "Station") {

    fun saveStation(station: PalStationModel, locale: String) {
        // Any exception from the transaction is printed and swallowed, so callers cannot tell
        // whether the station was saved.
        try {
            newTransaction { insertWithTranslation(station, locale, this) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Unlike saveStation, failures propagate, including the VersionInvalidException raised when
     * saveVersion refuses the target version.
     */
    @Throws(Exception::class)
    fun upgrade(upgrade: DBUpgradeBridge<PalStationModel>): Boolean {
        return newTransaction { applyUpgrade(upgrade, this) }
    }

    fun removeStation(locationCode: String): Unit? {
        return newSession { removeStationByKey(locationCode, this) }
    }

    fun searchStations(
            name: String,
            countryCodes: List<String>?,
            locationType: Int?,
            isAirline: Boolean?,
            limit: Int?
    ): List<PalStationModel> {
        // When newSession yields null, callers get an empty mutable list instead.
        return newSession {
            querySearchResults(name, countryCodes, locationType, isAirline, limit, this)
        } ?: mutableListOf()
    }


    fun findStation(locationCode: String): PalStationModel? {
        return newSession {
            loadStation(locationCode, this)
        }
    }

    fun findLocalizedStation(locationCode: String, locale: String): PalStationModel? {
        return newSession {
            queryLocalizedStation(locale, locationCode, this)
        }
    }

    /**
     * The LEFT JOIN keeps the station even without a translation for the locale, and
     * translatedName is then null. Any exception, or no matching row, yields null.
     */
    private fun queryLocalizedStation(locale: String, locationCode: String, session: PalDaoSession): PalStationModel? {
        return try {
            val sql = """
                SELECT s.locationCode, s.locationName, s.locationType, s.countryCode, 
                       s.officialCode, s.isAirline, s.longitude, s.latitude,
                       sl.translation as translatedName
                FROM Station s
                LEFT JOIN StationLang sl ON s.locationCode = sl.locationCode AND sl.locale = ?
                WHERE s.locationCode = ?
            """.trimIndent()

            // The bind arguments follow the order of the placeholders: the locale for the join
            // condition first, then the station code for WHERE.
            val cursor = session.database.rawQuery(sql, arrayOf(locale, locationCode))

            cursor.use {
                if (it.moveToFirst()) {
                    return PalStationModel().apply {
                        this.locationCode = it.getString(it.getColumnIndex("locationCode"))
                        this.locationName = it.getString(it.getColumnIndex("locationName"))
                        this.locationType = it.getInt(it.getColumnIndex("locationType"))
                        this.countryCode = it.getString(it.getColumnIndex("countryCode"))
                        this.officialCode = it.getString(it.getColumnIndex("officialCode"))
                        // isAirline is read as an integer column, and only the value 1 maps to
                        // true.
                        this.isAirline = it.getInt(it.getColumnIndex("isAirline")) == 1
                        this.longitude = it.getString(it.getColumnIndex("longitude"))
                        this.latitude = it.getString(it.getColumnIndex("latitude"))
                        // set the translatedName
                        val translatedNameIndex = it.getColumnIndex("translatedName")
                        if (translatedNameIndex >= 0) {
                            this.translatedName = it.getString(translatedNameIndex)
                        }
                    }
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun insertWithTranslation(model: PalStationModel, locale: String, session: PalDaoSession) {
        try {
            // If the station insert fails, the error is only printed and the translation insert
            // below still runs.
            session.palStationModelDao.insert(model).also { "insert Station: $it" }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A translation row is written only for a non-null, non-empty translated name, keyed by
        // the station code and the caller's locale.
        model.translatedName?.takeIf { it.isNotEmpty() }?.let {
            try {
                session.palStationLangModelDao.insert(PalStationLangModel().apply {
                    locationCode = model.locationCode
                    this.locale = locale
                    translation = model.translatedName
                }).also { "insert StationLang: $it" }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun removeStationByKey(locationCode: String, session: PalDaoSession) {
        session.palStationModelDao.deleteByKey(locationCode)
    }

    private fun loadStation(locationCode: String, session: PalDaoSession): PalStationModel? {
        // greenDAO's load returns null when no row has this primary key.
        return session.palStationModelDao.load(locationCode) as PalStationModel?
    }


    private fun applyUpgrade(bridge: DBUpgradeBridge<PalStationModel>, session: PalDaoSession): Unit {
        val dao = session.palStationModelDao
        val targetVersion = bridge.version
        // The version is saved before any rows change, so a rejected version aborts the upgrade
        // with no row writes.
        if (!saveVersion(targetVersion, bridge.message, session)) {
            throw VersionInvalidException("update version failed, maybe the version is old, targetVersion: $targetVersion")
        }
        bridge.added?.let {
            // insertOrReplace means an added station whose key already exists overwrites that row
            // rather than failing.
            it.ifNotEmpty { collection -> dao.insertOrReplaceInTx(collection) }
        }
        bridge.updated?.let {
            it.ifNotEmpty { update -> dao.updateInTx(update) }
        }
        bridge.deleted?.let {
            it.ifNotEmpty { collection -> dao.deleteInTx(collection) }
        }
    }


    private fun querySearchResults(
            name: String,
            countryCodes: List<String>?,
            locationType: Int?,
            isAirline: Boolean?,
            limit: Int?,
            session: PalDaoSession
    ): List<PalStationModel> {
        val qb = session.palStationModelDao.queryBuilder()
        // Match if any of the three name conditions holds
        qb.whereOr(
                PalStationModelDao.Properties.OfficialCode.like("%$name%"),
                PalStationModelDao.Properties.LocationName.like("$name%"),
                PalStationModelDao.Properties.LocationName.like("%$name%")
        )

        // Each where call is ANDed with the name condition, and a null or empty filter adds no
        // restriction.
        if (!countryCodes.isNullOrEmpty()) {
            qb.where(PalStationModelDao.Properties.CountryCode.`in`(countryCodes))
        }

        if (locationType != null) {
            qb.where(PalStationModelDao.Properties.LocationType.eq(locationType))
        }

        if (isAirline != null) {
            qb.where(PalStationModelDao.Properties.IsAirline.eq(isAirline))
        }

        // Quotes are doubled so the search text stays inside the SQL string literal
        val escapedName = name.replace("'", "''")
        // The expression evaluates to 1 for prefix matches and 0 otherwise. For "Par", a station
        // named "Paris" gets 1 and one named "Saint-Parc" gets 0, so DESC lists prefix matches
        // first. An input like "O'Hare" becomes 'O''Hare%'.
        val fullPriority = "(" + PalStationModelDao.Properties.LocationName.columnName + " LIKE '$escapedName%')"  // Names prefixed with the search text
        // Within each prefix group, rows are ordered by the numeric locationType ascending, so
        // lower type values come first.
        val locationTypePriority = PalStationModelDao.Properties.LocationType.columnName // locationType prioritizes smaller values

        // Mix sorting rules
        qb.orderRaw("$fullPriority DESC, $locationTypePriority ASC")

        // A null limit leaves the result unbounded.
        if (limit != null) {
            qb.limit(limit)
        }

        @Suppress("UNCHECKED_CAST")
        return qb.list() as List<PalStationModel>
    }
}
