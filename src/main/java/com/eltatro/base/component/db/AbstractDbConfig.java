/*
 * Base for database configs: constructing one records the type and file name and registers that
 * pair with the ctrip DbManage through configDB.
 */
package com.eltatro.base.component.db;

import com.meituan.robust.ChangeQuickRedirect;
import com.tencent.matrix.trace.core.AppMethodBeat;

public abstract class AbstractDbConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String dbName;
    private ctrip.business.orm.DbManage.DBType dbType;

    public AbstractDbConfig(final ctrip.business.orm.DbManage.DBType sourceDbType, final String sourceDbName) {
        AppMethodBeat.i(774);

        this.dbName = sourceDbName;
        this.dbType = sourceDbType;

        // This runs before any subclass constructor body, so subclasses see the database already
        // configured.
        ctrip.business.orm.DbManage.configDB(sourceDbType, sourceDbName);
        AppMethodBeat.o(774);
    }
}
