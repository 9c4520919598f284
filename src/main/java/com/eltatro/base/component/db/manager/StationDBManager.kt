/*
 * Reads and writes station rows, plus their per-locale translations, through the sessions that
 * BaseDBManager hands out under the name "Station". Each public method runs its DAO calls inside
 * runInSession or runInTransaction, using that session's palStationModelDao and
 * palStationLangModelDao. Reads are a filtered, ranked search and a primary-key lookup. Writes are
 * a delete by key, a station insert with an optional translation row, and a versioned batch update
 * that is applied only after its version record is accepted. The private function classes each
 * take a session and run one query.
 */
package com.eltatro.base.component.db.manager

import com.eltatro.base.component.db.greendao.entity.PalStationLangModel
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.component.db.greendao.gen.PalStationModelDao
import com.eltatro.base.component.db.manager.base.PalDBOpenHelper
import com.eltatro.base.ext.ifNotEmpty
import com.eltatro.base.model.db.DBUpgradeBridge
import com.eltatro.base.model.db.exception.VersionInvalidException
import app.db.session.PalDaoSession

object StationDBManager : BaseDBManager(PalDBOpenHelper.getInstance(), "Station")
{


    /**
     * The result is null whenever runInSession yields null instead of the block's Unit.
     */
    fun deleteById(locationCode: String): Unit?
    {
        return this.runInSession {
            this.palStationModelDao.deleteByKey(locationCode)
        }
    }

    /**
     * The name must appear anywhere in OfficialCode or LocationName; the prefix clause adds no
     * rows beyond the substring one. The other filters are ANDed onto that OR group. In the
     * ordering, single quotes in name are doubled so it stays one SQL string literal. A prefix
     * match makes the LIKE expression 1, so DESC puts it first. For example, name "ber" ranks
     * "Bern" above "Alberta", and ties then go by ascending LocationType.
     */
    fun findAll(name: String, countryCodes: List<String>?, locationType: Int?, isAirline: Boolean?, limit: Int?): MutableList<PalStationModel>
    {
        return this.runInSession {
            this
                .palStationModelDao
                .queryBuilder()
                .whereOr(
                    PalStationModelDao.Properties.OfficialCode.like("%${name}%"),
                    PalStationModelDao.Properties.LocationName.like("${name}%"),
                    PalStationModelDao.Properties.LocationName.like("%${name}%")
                )
                .also {
                    // A null or empty list adds no country filter, rather than matching nothing.
                    if (countryCodes?.isNotEmpty() == true)
                    {
                        it.where(
                            PalStationModelDao.Properties.CountryCode.`in`(countryCodes)
                        )
                    }
                    if (locationType != null)
                    {
                        it.where(
                            PalStationModelDao.Properties.LocationType.eq(locationType)
                        )
                    }
                    if (isAirline != null)
                    {
                        it.where(
                            PalStationModelDao.Properties.IsAirline.eq(isAirline)
                        )
                    }
                    // Names starting with the query come first, then ordered by location type
                    it.orderRaw("(${PalStationModelDao.Properties.LocationName.columnName} LIKE '${name.replace("'", "''")}%')" +
                        " DESC, ${PalStationModelDao.Properties.LocationType.columnName} ASC"
                   )
                    // With no limit, every matching row is returned.
                    limit?.let { lm ->
                        it.limit(lm)
                    }
                }
                .list() as MutableList<PalStationModel>
        } ?: mutableListOf()
    }

    /**
     * This is a primary-key load on locationCode; it returns null when no row has that key.
     */
    fun findById(locationCode: String): PalStationModel?
    {
        return this.runInSession {
            this
                .palStationModelDao
                .load(locationCode) as PalStationModel?
        }
    }


    /**
     * The two inserts sit in separate try blocks, so a failed station insert, such as an existing
     * key, does not stop the translation insert. Errors are printed, never rethrown to the caller.
     */
    fun insertLastTranslatedStation(station: PalStationModel, locale: String)
    {
        try
        {
            this.runInTransaction {
                try
                {
                    this
                        .palStationModelDao
                        .insert(station)
                } catch (e: Exception)
                {
                    e.printStackTrace()
                }
                try
                {
                    // Without a translated name there is nothing to store, and
                    // return@runInTransaction leaves only the lambda, not the method.
                    if (station.translatedName.isNullOrEmpty())
                    {
                        return@runInTransaction
                    }
                    this
                        .palStationLangModelDao
                        .insert(
                            PalStationLangModel().apply {
                                // The translation row is tied to the station by locationCode and
                                // is stored under the given locale.
                                this.locationCode = station.locationCode
                                this.locale = locale
                                this.translation = station.translatedName
                            }
                        )
                } catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception)
        {
            e.printStackTrace()
        }
    }


    /**
     * The version must be accepted before any rows change. Otherwise VersionInvalidException is
     * thrown from inside the transaction and declared to callers.
     */
    @Throws(Exception::class)
    fun updateStationDb(bridge: DBUpgradeBridge<PalStationModel>): Boolean{
        return this.runInTransaction {
            val dao = this.palStationModelDao
            val targetVersion = bridge.version
            // The session is passed in so the version write uses the same session as the row
            // changes below.
            if (upsertVersion(version = targetVersion, description = bridge.message, session = this))
            {
                // Added rows use insertOrReplace, so a key that already exists is overwritten, not
                // rejected. Null or empty lists are skipped, and the order is added, then updated,
                // then deleted.
                bridge.added?.ifNotEmpty {
                    dao.insertOrReplaceInTx(it)
                }
                bridge.updated?.ifNotEmpty {
                    dao.updateInTx(it)
                }
                bridge.deleted?.ifNotEmpty {
                    dao.deleteInTx(it)
                }
            } else {
                throw VersionInvalidException("update version failed, maybe the version is old, targetVersion: $targetVersion")
            }
        }

    }

    /**
     * Codes with no matching row are simply absent from the result list.
     */
    private class FindByIds(val locationCodes: List<String>) : (PalDaoSession) -> List<PalStationModel>?
    {
        override fun invoke(session: PalDaoSession): List<PalStationModel>?
        {
            return session
                .palStationModelDao
                .queryBuilder()
                .where(
                    PalStationModelDao.Properties.LocationCode.`in`(this.locationCodes)
                )
                .list() as List<PalStationModel>?
        }
    }

    /**
     * greenDAO's unique() gives null when no row matches and throws if more than one row shares
     * the official code.
     */
    private class FindByOfficialId(val officialId: String) : (PalDaoSession) -> PalStationModel?
    {
        override fun invoke(session: PalDaoSession): PalStationModel?
        {
            return session
                .palStationModelDao
                .queryBuilder()
                .where(
                    PalStationModelDao.Properties.OfficialCode.eq(this.officialId)
                )
                .unique() as PalStationModel?
        }

    }

    /**
     * This is an exact, case-sensitive-as-stored name match, with the same unique() rules as the
     * official-code lookup.
     */
    private class FindByName(val locationName: String) : (PalDaoSession) -> PalStationModel?
    {
        override fun invoke(session: PalDaoSession): PalStationModel?
        {
            return session
                .palStationModelDao
                .queryBuilder()
                .where(
                    PalStationModelDao.Properties.LocationName.eq(this.locationName)
                )
                .unique() as PalStationModel?
        }

    }

    /**
     * This is a plain substring match on LocationName only, with no ranking, filters or limit,
     * unlike findAll.
     */
    private class FindStationsLikeName(val query: String) : (PalDaoSession) -> List<PalStationModel>?
    {
        override fun invoke(session: PalDaoSession): List<PalStationModel>?
        {
            return session
                .palStationModelDao
                .queryBuilder()
                .where(
                    PalStationModelDao.Properties.LocationName.like("%${this.query}%")
                )
                .list() as List<PalStationModel>?
        }
    }


}
