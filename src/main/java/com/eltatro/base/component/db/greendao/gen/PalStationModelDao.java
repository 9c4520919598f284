/*
 * Maps PalStationModel objects to the Station table for greenDAO, using the string location code
 * as the key. The bind methods write eight fields into statement parameters 1 to 8, storing the
 * Boolean airline flag as 1 or 0. The read methods build or refill an entity from eight cursor
 * columns starting at an offset. Because the key is a string the entity already holds, an insert
 * leaves it unchanged instead of taking the row id. Entities attached to this DAO also receive the
 * session given to the constructor. Apart from isEntityUpdateable, each override offers its call
 * to PatchProxy first and otherwise delegates to a typed helper bracketed by AppMethodBeat.i and
 * AppMethodBeat.o.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.session.PalDaoSession;

public class PalStationModelDao extends AbstractDao {

    /**
     * Table name for the station rows handled by this DAO.
     */
    public static final String TABLENAME = "Station";
    /**
     * Static patch hook passed to every PatchProxy.proxy call in this class and shared by all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity PalStationModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property LocationCode;
        public final static Property LocationName;
        public final static Property LocationType;
        public final static Property CountryCode;
        public final static Property OfficialCode;
        public final static Property IsAirline;
        public final static Property Longitude;
        public final static Property Latitude;

        static {
            // Ordinals 0 to 7 match bind parameters 1 to 8 and cursor columns offset+0 to
            // offset+7. locationCode, at ordinal 0, is the only property flagged as primary key.
            AppMethodBeat.i(1020);
            LocationCode = new Property(0, String.class, "locationCode", true, "locationCode");
            LocationName = new Property(1, String.class, "locationName", false, "locationName");
            // locationType is a primitive int, so unlike the other fields it is always bound and
            // read directly, never treated as null.
            LocationType = new Property(2, int.class, "locationType", false, "locationType");
            CountryCode = new Property(3, String.class, "countryCode", false, "countryCode");
            OfficialCode = new Property(4, String.class, "officialCode", false, "officialCode");
            // isAirline is a Boolean held in the table as the integer 1 or 0, or NULL when unset.
            IsAirline = new Property(5, Boolean.class, "isAirline", false, "isAirline");
            Longitude = new Property(6, String.class, "longitude", false, "longitude");
            Latitude = new Property(7, String.class, "latitude", false, "latitude");
            AppMethodBeat.o(1020);
        }
    }

    /**
     * Kept so that attachEntity_new can hand this same session to each attached entity.
     */
    private PalDaoSession daoSession;


    /**
     * The session is stored alongside the base constructor call because attachEntity_new reads it
     * later.
     */
    public PalStationModelDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19788,
                new Class[]{DatabaseStatement.class, Object.class}).isSupported) {
            return;
        }
        // Casts to PalStationModel; any other entity type throws ClassCastException.
        bindDatabaseModel(stmt, (PalStationModel) entity);
    }

    /**
     * Binds the entity in column order; an optional field that is null leaves its parameter NULL
     * after clearBindings.
     */
    public final void bindDatabaseModel(DatabaseStatement stmt, PalStationModel entity) {
        AppMethodBeat.i(1021);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19775, new Class[]{DatabaseStatement.class, PalStationModel.class});
        if (result.isSupported) {
            AppMethodBeat.o(1021);
            return;
        }
        // Clears values left from the previous entity, since a reused statement would otherwise
        // keep them for any null field.
        stmt.clearBindings();
 
        // The key and locationType are bound without a null check, unlike the optional columns
        // that follow.
        stmt.bindString(1, entity.getLocationCode());
 
        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(2, locationName);
        }
        stmt.bindLong(3, entity.getLocationType());
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(4, countryCode);
        }
 
        String officialCode = entity.getOfficialCode();
        if (officialCode != null) {
            stmt.bindString(5, officialCode);
        }
 
        // Stored as an integer: true binds 1, false binds 0, and null leaves parameter 6 as NULL.
        Boolean isAirline = entity.getIsAirline();
        if (isAirline != null) {
            stmt.bindLong(6, isAirline ? 1L: 0L);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(7, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(8, latitude);
        }
        AppMethodBeat.o(1021);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19790, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        return readLocationCode(cursor, offset);
    }    

    /**
     * Reads the key column at offset as a string, with no NULL check, unlike the optional columns.
     */
    public String readLocationCode(Cursor cursor, int offset) {
        AppMethodBeat.i(1024);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19778, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(1024);
            return patched;
        }
        String string = cursor.getString(offset);  
        AppMethodBeat.o(1024);
        return string;
    }    

    /** @inheritdoc */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19791, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        return loadModel(cursor, offset);
    }


    /**
     * Builds a new entity from eight columns starting at offset; with offset 3, the location code
     * is column 3 and the latitude is column 10.
     */
    public PalStationModel loadModel(Cursor cursor, int offset) {
        AppMethodBeat.i(1025);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19779, new Class[]{Cursor.class, Integer.TYPE});
        if (result.isSupported) {
            PalStationModel patched = (PalStationModel) result.result;
            AppMethodBeat.o(1025);
            return patched;
        }
        // The airline column is read as a short and compared with zero, so a stored 1 gives true,
        // 0 gives false and NULL gives null; locationType and the key are read without NULL
        // checks.
        PalStationModel model = new PalStationModel(
            cursor.getString(offset + 0),// locationCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // locationName
            cursor.getInt(offset + 2), // locationType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // countryCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // officialCode
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isAirline
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // longitude
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // latitude
        );
        AppMethodBeat.o(1025);
        return model;
    }

 
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        // A supported patch is taken to have refilled the entity, so no fields are set here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19789, new Class[]{Cursor.class, Object.class, Integer.TYPE});
        if (result.isSupported) {
            return;
        }
        fillModel(cursor, (PalStationModel) entity, offset);
    }

    /**
     * Refills an existing entity in the same column order as loadModel, so the two methods must
     * change together.
     */
    public void fillModel(Cursor cursor, PalStationModel entity, int offset) {
        AppMethodBeat.i(1026);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19780, new Class[]{Cursor.class, PalStationModel.class, Integer.TYPE});
        if (result.isSupported) {
            AppMethodBeat.o(1026);
            return;
        }
        entity.setLocationCode(cursor.getString(offset + 0));
        entity.setLocationName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocationType(cursor.getInt(offset + 2));
        entity.setCountryCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOfficialCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Decoded the same way as in loadModel: nonzero is true, zero is false, NULL is null.
        entity.setIsAirline(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setLongitude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLatitude(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        AppMethodBeat.o(1026);
    }

     
    /** @inheritdoc */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19786, new Class[]{Object.class, Long.TYPE});
        if (result.isSupported) {
            return result.result;
        }
        // The row id is not used for this entity; its key is the location code it already holds.
        return keyAfterInsert((PalStationModel) entity, rowId);
    }

    /**
     * Returns the entity's existing location code as the key; whatever row id the insert produced,
     * for example 42, is not stored in the entity.
     */
    public final String keyAfterInsert(PalStationModel entity, long rowId) {
        AppMethodBeat.i(1027);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19781, new Class[]{PalStationModel.class, Long.TYPE});
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(1027);
            return patched;
        }
        String locationCode = entity.getLocationCode();
        AppMethodBeat.o(1027);
        return locationCode;
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19785, new Class[]{Object.class});
        if (result.isSupported) {
            return result.result;
        }
        return getLocationCodeOf((PalStationModel) entity);
    }

    /**
     * Returns the location code, or null when the entity itself is null.
     */
    public String getLocationCodeOf(PalStationModel entity) {
        AppMethodBeat.i(1028);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19782, new Class[]{PalStationModel.class});
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(1028);
            return patched;
        }
        if (entity != null) {
            String code = entity.getLocationCode();
            AppMethodBeat.o(1028);
            return code;
        } 
        AppMethodBeat.o(1028);
        return null; 
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19784, new Class[]{Object.class});
        if (result.isSupported) {
            return (boolean) result.result;
        }
        return checkHasKey((PalStationModel) entity);
    }

    /**
     * Unless a patch answers, this always throws UnsupportedOperationException, so hasKey gives no
     * true or false answer for this entity type.
     */
    public boolean checkHasKey(PalStationModel entity) {
        AppMethodBeat.i(1029);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19783, new Class[]{PalStationModel.class});
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(1029);
            return patched;
        }
        UnsupportedOperationException exception = new UnsupportedOperationException("Unsupported for entities with a non-null key");
        AppMethodBeat.o(1029);
        throw exception;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // A fixed answer with no PatchProxy check, unlike the other overrides.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public void attachEntity(Object entity) {
        // If a patch supports the call, the entity is neither attached nor given a session here.
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19792, new Class[]{Object.class}).isSupported) {
            return;
        }
        attachEntity_new((PalStationModel) entity);
    }

    /**
     * The base attach runs first, and then the entity receives the session given to this DAO's
     * constructor.
     */
    public final void attachEntity_new(PalStationModel entity) {
        AppMethodBeat.i(1023);
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19777,
                new Class[]{PalStationModel.class}).isSupported) {
            AppMethodBeat.o(1023);
            return;
        }
        // super.attachEntity calls the base class method, not the override above, so this does not
        // recurse back into attachEntity_new.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
        AppMethodBeat.o(1023);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        // Same patch check as the DatabaseStatement overload, for a plain Android SQLiteStatement.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19787,
                new Class[]{SQLiteStatement.class, Object.class}).isSupported) {
            return;
        }
        bindSqliteModel(stmt, (PalStationModel) entity);
    }

    /**
     * Mirrors bindDatabaseModel parameter for parameter; a change to any column must be made in
     * both methods.
     */
    public final void bindSqliteModel(SQLiteStatement stmt, PalStationModel entity) {
        AppMethodBeat.i(1022);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19776,
                new Class[]{SQLiteStatement.class, PalStationModel.class}).isSupported) {
            AppMethodBeat.o(1022);
            return;
        }
        // Clears values left by the previous entity bound to this reused statement.
        stmt.clearBindings();

        stmt.bindString(1, entity.getLocationCode());
 
        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(2, locationName);
        }
        stmt.bindLong(3, entity.getLocationType());
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(4, countryCode);
        }
 
        String officialCode = entity.getOfficialCode();
        if (officialCode != null) {
            stmt.bindString(5, officialCode);
        }
 
        Boolean isAirline = entity.getIsAirline();
        if (isAirline != null) {
            // Same integer encoding as in bindDatabaseModel: 1 for true, 0 for false, and no
            // binding for null.
            stmt.bindLong(6, isAirline ? 1L: 0L);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(7, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(8, latitude);
        }
        AppMethodBeat.o(1022);
    }
 
}
