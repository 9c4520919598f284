/*
 * Applies one DBUpgradeBridge of PalGarvoriaModel rows to a PalDaoSession. DbUpgradeValidator
 * checks the target version and message first. Only after that check passes are the added, updated
 * and deleted lists written, in that order, each as one batch call on the DAO. Null lists are
 * skipped.
 */
package com.eltatro.base.component.db.manager

import com.eltatro.base.component.db.greendao.entity.PalGarvoriaModel
import com.eltatro.base.component.db.greendao.gen.PalGarvoriaModelDao
import com.eltatro.base.ext.ifNotEmpty
import com.eltatro.base.model.db.DBUpgradeBridge
import com.eltatro.base.model.db.exception.VersionInvalidException
import app.db.session.PalDaoSession

/**
 * DESC: 专用类：升级数据库用的
 */
class GarvoriaDbUpdateTransaction(private val upgrade: DBUpgradeBridge<PalGarvoriaModel>) :
    (PalDaoSession) -> Unit {
    override fun invoke(session: PalDaoSession) {
        val dao = session.getDao(PalGarvoriaModel::class.java) as PalGarvoriaModelDao

        val targetVersion = upgrade.version
        val message = upgrade.message
        // A failed check throws VersionInvalidException before any list is written.
        if (!DbUpgradeValidator.validate(targetVersion, message, session))
            throw VersionInvalidException("update version failed, maybe the version is old, targetVersion: $targetVersion")
        upgrade.added?.ifNotEmpty {
            dao.insertInTx(it)
        }
        upgrade.updated?.ifNotEmpty {
            dao.updateInTx(it)
        }
        upgrade.deleted?.ifNotEmpty {
            dao.deleteInTx(it)
        }
    }
}
