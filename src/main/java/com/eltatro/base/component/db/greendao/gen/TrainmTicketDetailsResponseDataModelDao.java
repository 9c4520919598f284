/*
 * Maps TrainmTicketDetailsResponseDataModel objects to and from the SQLite table
 * table_m_ticket_detail through greenDAO, keyed by the caller-supplied JourneyID string. The
 * Properties ordinals, the column order in createTable, the one-based bind indices in both
 * bindValues overloads and the zero-based cursor offsets in both readEntity methods all follow the
 * same twelve-column order, so they must change together. The MTickets list is stored as one TEXT
 * column: it is written through mTicketsConverter.toJson and read back through fromJson.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltatro.base.component.db.greendao.entity.TrainmTicketDetailsResponseDataModel;
import com.eltatro.base.model.business.TrainmTicketDetailsModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.converter.TrainmTicketDetailsConverter;

import app.db.session.PalDaoSession;

/**
 * The type arguments make the entity class the row type and String the key type, which getKey,
 * readKey and updateKeyAfterInsert all return.
 */
public class TrainmTicketDetailsResponseDataModelDao extends AbstractDao
<TrainmTicketDetailsResponseDataModel, String> {
    
    /**
     * Must match the quoted table name written out in createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME="table_m_ticket_detail";
    
    /**
     * Each ordinal is the zero-based cursor column read in readEntity and one less than the bind
     * index in bindValues, for example TransactionId 11 binds at 12. Only JourneyID is flagged as
     * the primary key.
     */
    public static class Properties {
        
        public final static Property JourneyID = new Property(0, String.class, "JourneyID",
                true, "JOURNEY_ID");
        public final static Property JourneyType = new Property(1, String.class, "JourneyType",
                false, "JOURNEY_TYPE");
        public final static Property Description = new Property(2, String.class, "Description",
                false, "DESCRIPTION");
        public final static Property Origin = new Property(3, String.class, "Origin",
                false, "ORIGIN");
        public final static Property Destination = new Property(4, String.class, "Destination",
                false, "DESTINATION");
        public final static Property DepartureDate = new Property(5, String.class, "DepartureDate",
                false, "DEPARTURE_DATE");
        public final static Property ArrivalDate = new Property(6, String.class, "ArrivalDate",
                false, "ARRIVAL_DATE");
        /**
         * The int and double properties map to NOT NULL columns, and bindValues binds them without
         * a null check.
         */
        public final static Property AdultCount = new Property(7, int.class, "AdultCount",
                false, "ADULT_COUNT");
        public final static Property ChildrenCount = new Property(8, int.class, "ChildrenCount",
                false, "CHILDREN_COUNT");
        public final static Property TotalPrice = new Property(9, double.class, "TotalPrice",
                false, "TOTAL_PRICE");
        /**
         * Declared as String because the column holds the JSON form of the entity's List, not the
         * list itself.
         */
        public final static Property MTickets = new Property(10, String.class, "MTickets",
                false, "MTICKETS");
        public final static Property TransactionId = new Property(11, String.class, "TransactionId",
                false, "TRANSACTION_ID");
    }
    
    /**
     * Used by both bindValues overloads and both readEntity methods, so fromJson must accept
     * whatever toJson produces for a row to round-trip.
     */
    private final TrainmTicketDetailsConverter mTicketsConverter;
    
    
    public TrainmTicketDetailsResponseDataModelDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
        
        // Created once per DAO and reused for every row this DAO reads or writes.
        mTicketsConverter = new TrainmTicketDetailsConverter();
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, SQLite skips creation when the table already exists. With false,
        // creating an existing table raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"table_m_ticket_detail\" (" + //
                "\"JOURNEY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: JourneyID
                "\"JOURNEY_TYPE\" TEXT," + // 1: JourneyType
                "\"DESCRIPTION\" TEXT," + // 2: Description
                "\"ORIGIN\" TEXT," + // 3: Origin
                "\"DESTINATION\" TEXT," + // 4: Destination
                "\"DEPARTURE_DATE\" TEXT," + // 5: DepartureDate
                "\"ARRIVAL_DATE\" TEXT," + // 6: ArrivalDate
                "\"ADULT_COUNT\" INTEGER NOT NULL ," + // 7: AdultCount
                "\"CHILDREN_COUNT\" INTEGER NOT NULL ," + // 8: ChildrenCount
                "\"TOTAL_PRICE\" REAL NOT NULL ," + // 9: TotalPrice
                "\"MTICKETS\" TEXT," + // 10: MTickets
                "\"TRANSACTION_ID\" TEXT);"); // 11: TransactionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_m_ticket_detail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainmTicketDetailsResponseDataModel entity) {
        // The statement is reused across entities and null fields are skipped rather than bound.
        // Without clearing, a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String JourneyID = entity.getJourneyID();
        // A null JourneyID leaves parameter 1 unbound, which is NULL, so the insert fails the
        // column's NOT NULL constraint.
        if (JourneyID != null) {
            stmt.bindString(1, JourneyID);
        }
 
        String JourneyType = entity.getJourneyType();
        if (JourneyType != null) {
            stmt.bindString(2, JourneyType);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(3, Description);
        }
 
        String Origin = entity.getOrigin();
        if (Origin != null) {
            stmt.bindString(4, Origin);
        }
 
        String Destination = entity.getDestination();
        if (Destination != null) {
            stmt.bindString(5, Destination);
        }
 
        String DepartureDate = entity.getDepartureDate();
        if (DepartureDate != null) {
            stmt.bindString(6, DepartureDate);
        }
 
        String ArrivalDate = entity.getArrivalDate();
        if (ArrivalDate != null) {
            stmt.bindString(7, ArrivalDate);
        }
        // Primitives are always bound, so an entity whose counts were never set stores 0, not
        // NULL.
        stmt.bindLong(8, entity.getAdultCount());
        stmt.bindLong(9, entity.getChildrenCount());
        stmt.bindDouble(10, entity.getTotalPrice());
 
        List<TrainmTicketDetailsModel> MTickets = entity.getMTickets();
        // A null list leaves column 11 NULL and reads back as null. An empty list is serialized
        // like any other list, so null and empty stay distinct only if the converter's JSON keeps
        // them distinct.
        if (MTickets != null) {
            stmt.bindString(11,mTicketsConverter.toJson(MTickets));
        }
 
        String TransactionId = entity.getTransactionId();
        if (TransactionId != null) {
            stmt.bindString(12, TransactionId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload but for a raw Android SQLiteStatement. Any
     * column change must be made in both bodies.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainmTicketDetailsResponseDataModel entity) {
        stmt.clearBindings();
 
        String JourneyID = entity.getJourneyID();
        if (JourneyID != null) {
            stmt.bindString(1, JourneyID);
        }
 
        String JourneyType = entity.getJourneyType();
        if (JourneyType != null) {
            stmt.bindString(2, JourneyType);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(3, Description);
        }
 
        String Origin = entity.getOrigin();
        if (Origin != null) {
            stmt.bindString(4, Origin);
        }
 
        String Destination = entity.getDestination();
        if (Destination != null) {
            stmt.bindString(5, Destination);
        }
 
        String DepartureDate = entity.getDepartureDate();
        if (DepartureDate != null) {
            stmt.bindString(6, DepartureDate);
        }
 
        String ArrivalDate = entity.getArrivalDate();
        if (ArrivalDate != null) {
            stmt.bindString(7, ArrivalDate);
        }
        stmt.bindLong(8, entity.getAdultCount());
        stmt.bindLong(9, entity.getChildrenCount());
        stmt.bindDouble(10, entity.getTotalPrice());
 
        List<TrainmTicketDetailsModel> MTickets = entity.getMTickets();
        if (MTickets != null) {
            stmt.bindString(11,mTicketsConverter.toJson(MTickets));
        }
 
        String TransactionId = entity.getTransactionId();
        if (TransactionId != null) {
            stmt.bindString(12, TransactionId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Offset shifts every column index when this entity's columns do not start at column 0 of
        // the cursor, for example in a joined query.
        return cursor.isNull(0 + offset) ? null : cursor.getString(0 + offset);
    }    

    @Override
    public TrainmTicketDetailsResponseDataModel readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the entity constructor's
        // parameter order as well as the column order.
        TrainmTicketDetailsResponseDataModel entity = new TrainmTicketDetailsResponseDataModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // JourneyID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // JourneyType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Origin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Destination
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DepartureDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ArrivalDate
            cursor.getInt(offset + 7), // AdultCount
            cursor.getInt(offset + 8), // ChildrenCount
            cursor.getDouble(offset + 9), // TotalPrice
            cursor.isNull(offset + 10) ? null : mTicketsConverter.fromJson(cursor.getString(offset + 10)), // MTickets
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // TransactionId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrainmTicketDetailsResponseDataModel entity, int offset) {
        // Every field is overwritten, so a NULL column sets the existing instance's field to null
        // rather than keeping its old value.
        entity.setJourneyID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJourneyType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrigin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDestination(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDepartureDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArrivalDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAdultCount(cursor.getInt(offset + 7));
        entity.setChildrenCount(cursor.getInt(offset + 8));
        entity.setTotalPrice(cursor.getDouble(offset + 9));
        // fromJson is only reached for non-NULL text, so the converter never receives null from
        // this DAO.
        entity.setMTickets(cursor.isNull(offset + 10) ? null : mTicketsConverter.fromJson(cursor.getString(offset + 10)));
        entity.setTransactionId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TrainmTicketDetailsResponseDataModel entity, long rowId) {
        // The rowId SQLite assigns is ignored, because the key is the JourneyID already on the
        // entity and is not generated by the database.
        return entity.getJourneyID();
    }
    
    @Override
    public String getKey(TrainmTicketDetailsResponseDataModel entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getJourneyID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrainmTicketDetailsResponseDataModel entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws
        // NullPointerException.
        return entity.getJourneyID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao's update and refresh operations for this entity, which
        // rely on the in-place readEntity above.
        return true;
    }
    
}
