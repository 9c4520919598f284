package com.eltatro.base.component.db.manager

import app.db.session.PalDaoSession
import com.eltatro.base.component.db.greendao.gen.PalGarvoriaModelDao
import com.eltatro.base.component.db.manager.base.PalDBOpenHelper

/**
 * Checks a Garvoria table upgrade against the stored version and records the new version in the
 * same session. False when the target version is not newer than the stored one.
 */
object DbUpgradeValidator {
    private val versionManager by lazy { BaseDBManager(PalDBOpenHelper.getInstance(), PalGarvoriaModelDao.TABLENAME) }

    fun validate(version: Int, message: String?, session: PalDaoSession): Boolean {
        return versionManager.upsertVersion(version, message, session)
    }
}
