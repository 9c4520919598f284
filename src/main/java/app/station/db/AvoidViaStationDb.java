/*
 * Makes sure two SQLite tables exist when the object is built: one for recently used via stations
 * and one for avoided stations. Both use the sixteen-column station schema keyed by LocationCode.
 * The constructor calls the via creator first and then the avoid creator. Each creator checks the
 * inherited tableExists, opens the helper's database, stores it in the inherited database field
 * and runs CREATE TABLE IF NOT EXISTS.
 */
package app.station.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.db.DB;
import com.eltatro.base.component.db.DbManage;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class AvoidViaStationDb extends DB {
    /**
     * Robust patch slot that PatchProxy checks at the top of each creator; this class never
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AvoidViaStationDb(Context context, DbManage.DBType dbType) {
        super(context, dbType);
        // Each AppMethodBeat.i is paired with an AppMethodBeat.o of the same number on every exit
        // path, so the trace span also closes on early returns.
        AppMethodBeat.i(884);
        createViaTable();
        createAvoidTable();
        AppMethodBeat.o(884);
    }

    private void createAvoidTable() {
        AppMethodBeat.i(888);
        // When a Robust patch handles this method, the patched code has already run and the table
        // step is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19571, new Class[0]).isSupported) {
            AppMethodBeat.o(888);
            return;
        }
        // The tableExists check avoids opening the database when the table is already there; the
        // IF NOT EXISTS clause guards the same case a second time.
        if (!tableExists("tbl_recently_aviod_station")) {
            try {
                SQLiteDatabase db = this.helper.getOpenDatabase();
                this.database = db;
                db.execSQL("CREATE TABLE IF NOT EXISTS tbl_recently_aviod_station(ID varchar,LocationCode varchar  primary key, ParentCode varchar,CountryCode varchar,Ename varchar,LocalName varchar,LocationType varchar,TranslatedName varchar,Longitude varchar,Latitude varchar,OfficialCode varchar,TODAvailable varchar,AliasListStr varchar,CreateTime varchar,DataChange_LastTime varchar,displayCountryCode varchar)");
            } catch (Exception e) {
                // A failed create is printed and the database is closed rather than thrown, so the
                // constructor still finishes.
                e.printStackTrace();
                this.helper.closeDatabase();
            }
        }
        AppMethodBeat.o(888);
    }

    private void createViaTable() {
        AppMethodBeat.i(885);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19568, new Class[0]).isSupported) {
            AppMethodBeat.o(885);
            return;
        }
        // Same steps as createAvoidTable, run first from the constructor; both tables use
        // LocationCode as their primary key.
        if (!tableExists("tbl_recently_via_station")) {
            try {
                SQLiteDatabase db = this.helper.getOpenDatabase();
                this.database = db;
                db.execSQL("CREATE TABLE IF NOT EXISTS tbl_recently_via_station(ID varchar,LocationCode varchar primary key, ParentCode varchar,CountryCode varchar,Ename varchar,LocalName varchar,LocationType varchar,TranslatedName varchar,Longitude varchar,Latitude varchar,OfficialCode varchar,TODAvailable varchar,AliasListStr varchar,CreateTime varchar,DataChange_LastTime varchar,displayCountryCode varchar)");
            } catch (Exception e) {
                e.printStackTrace();
                this.helper.closeDatabase();
            }
        }
        AppMethodBeat.o(885);
    }
}
