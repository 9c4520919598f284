/*
 * Maps TrainmTicketDetailsResponseDataModel objects to rows of the SQLite table
 * table_m_ticket_detail through greenDAO's AbstractDao, keyed by the JourneyID string. Each
 * column's ordinal in Properties is the zero-based cursor offset used by readEntity, and that
 * ordinal plus one is the bind index used by bindValues. The ticket list is kept in one TEXT
 * column, and a single converter instance translates it on writes and on reads. Every method
 * except the constructors first asks ASMUtils for a handler under the same string and the method's
 * own numeric index. When a handler is returned, the arguments are boxed into an Object array, the
 * call goes to its accessFunc, and the local body is skipped.
 */
package com.eltatro.train.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.converter.ListTrainmTicketDetailConverter;
import com.eltatro.train.greendao.entity.TrainmTicketDetailsResponseDataModel;
import com.eltatro.train.model.business.TrainmTicketDetailsModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table 'table_m_ticket_detail'.
 */
public class TrainmTicketDetailsResponseDataModelDao extends AbstractDao<TrainmTicketDetailsResponseDataModel, String> {

    /**
     * createTable and dropTable repeat this name as a literal in their SQL instead of using the
     * constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "table_m_ticket_detail";

    /**
     * Properties of entity TrainmTicketDetailsResponseDataModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. JourneyID is the only property flagged as
         * primary key, which matches the PRIMARY KEY column in createTable.
         */
        public final static Property JourneyID = new Property(0, String.class, "JourneyID", true, "JOURNEY_ID");
        public final static Property JourneyType = new Property(1, String.class, "JourneyType", false, "JOURNEY_TYPE");
        public final static Property Description = new Property(2, String.class, "Description", false, "DESCRIPTION");
        public final static Property Origin = new Property(3, String.class, "Origin", false, "ORIGIN");
        public final static Property Destination = new Property(4, String.class, "Destination", false, "DESTINATION");
        public final static Property DepartureDate = new Property(5, String.class, "DepartureDate", false, "DEPARTURE_DATE");
        public final static Property ArrivalDate = new Property(6, String.class, "ArrivalDate", false, "ARRIVAL_DATE");
        /**
         * AdultCount, ChildrenCount and TotalPrice are primitives, so their columns are NOT NULL
         * and bindValues always binds them.
         */
        public final static Property AdultCount = new Property(7, int.class, "AdultCount", false, "ADULT_COUNT");
        public final static Property ChildrenCount = new Property(8, int.class, "ChildrenCount", false, "CHILDREN_COUNT");
        public final static Property TotalPrice = new Property(9, double.class, "TotalPrice", false, "TOTAL_PRICE");
        /**
         * The entity holds a List here, but the column type is String because the list is stored
         * as converter output.
         */
        public final static Property MTickets = new Property(10, String.class, "MTickets", false, "MTICKETS");
        public final static Property TransactionId = new Property(11, String.class, "TransactionId", false, "TRANSACTION_ID");
    }

    /**
     * One instance serves both directions: convertToDatabaseValue in bindValues and
     * convertToEntityProperty in readEntity, so its two methods must round-trip each other's
     * output.
     */
    private final ListTrainmTicketDetailConverter MTicketsConverter = new ListTrainmTicketDetailConverter();

    public TrainmTicketDetailsResponseDataModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session-aware constructor hands the DaoSession to AbstractDao along with the config.
     */
    public TrainmTicketDetailsResponseDataModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte, 1 or 0, to fit the Object array. The third argument is
        // null because this method is static and has no instance to pass.
        if (ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",1)!=null){ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",1).accessFunc(1,new Object[]{db,new Byte(ifNotExists ? (byte) 1 : (byte) 0)},null);return;}
        // With true the statement reads CREATE TABLE IF NOT EXISTS "table_m_ticket_detail" (...).
        // With false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because readEntity reads by
        // position rather than by name.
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
        if (ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",2)!=null){ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",2).accessFunc(2,new Object[]{db,new Byte(ifExists ? (byte) 1 : (byte) 0)},null);return;}
        // For example, ifExists false gives DROP TABLE "table_m_ticket_detail", which SQLite
        // rejects when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_m_ticket_detail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainmTicketDetailsResponseDataModel entity) {
        if (ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",3)!=null){ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",3).accessFunc(3,new Object[]{stmt,entity},this);return;}
        // The statement can be reused across rows and null fields are skipped rather than bound.
        // Clearing first makes each skipped slot NULL instead of keeping the previous row's value.
        stmt.clearBindings();
 
        String JourneyID = entity.getJourneyID();
        if (JourneyID != null) {
            // A null JourneyID leaves slot 1 NULL, and the NOT NULL primary key column then
            // rejects the row.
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
        // The primitives are bound unconditionally, and the ints widen to long for bindLong.
        stmt.bindLong(8, entity.getAdultCount());
        stmt.bindLong(9, entity.getChildrenCount());
        stmt.bindDouble(10, entity.getTotalPrice());
 
        List<TrainmTicketDetailsModel> MTickets = entity.getMTickets();
        if (MTickets != null) {
            // An empty but non-null list still reaches the converter and is stored as whatever it
            // returns. Only a null list leaves the column NULL.
            stmt.bindString(11, MTicketsConverter.convertToDatabaseValue(MTickets));
        }
 
        String TransactionId = entity.getTransactionId();
        if (TransactionId != null) {
            stmt.bindString(12, TransactionId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainmTicketDetailsResponseDataModel entity) {
        // This is the same binding sequence as the DatabaseStatement overload, for a raw
        // SQLiteStatement, dispatched under index 4. Both overloads must stay in step.
        if (ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",4)!=null){ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",4).accessFunc(4,new Object[]{stmt,entity},this);return;}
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
            stmt.bindString(11, MTicketsConverter.convertToDatabaseValue(MTickets));
        }
 
        String TransactionId = entity.getTransactionId();
        if (TransactionId != null) {
            stmt.bindString(12, TransactionId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor, so the key is read from
        // column offset + 0. The offset is boxed as an Integer for the handler, whose result is
        // cast to String.
        if (ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",5)!=null){return (String) ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",5).accessFunc(5,new Object[]{cursor,new Integer(offset)},this);}
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TrainmTicketDetailsResponseDataModel readEntity(Cursor cursor, int offset) {
        if (ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",6)!=null){return (TrainmTicketDetailsResponseDataModel) ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",6).accessFunc(6,new Object[]{cursor,new Integer(offset)},this);}
        // The constructor arguments follow the column ordinals. With offset 0, JourneyID comes
        // from column 0 and TransactionId from column 11; with offset 3, the same fields come from
        // columns 3 and 14. Nullable columns become null, and the NOT NULL numeric columns are
        // read directly.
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
            cursor.isNull(offset + 10) ? null : MTicketsConverter.convertToEntityProperty(cursor.getString(offset + 10)), // MTickets
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // TransactionId
        );
        // Returns a fresh object. The overload below fills an existing one instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrainmTicketDetailsResponseDataModel entity, int offset) {
        // Applies the same column-to-field mapping as the constructor-based readEntity, but writes
        // through setters into the entity passed in.
        if (ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",7)!=null){ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",7).accessFunc(7,new Object[]{cursor,entity,new Integer(offset)},this);return;}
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
        // A NULL MTICKETS column yields a null list, not an empty one. Otherwise the stored text
        // goes back through the same converter that wrote it.
        entity.setMTickets(cursor.isNull(offset + 10) ? null : MTicketsConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setTransactionId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TrainmTicketDetailsResponseDataModel entity, long rowId) {
        // The rowId SQLite assigns is ignored, because the key is the caller-supplied JourneyID
        // string, which is returned unchanged.
        if (ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",8)!=null){return (String) ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",8).accessFunc(8,new Object[]{entity,new Long(rowId)},this);}
        return entity.getJourneyID();
    }
    
    @Override
    public String getKey(TrainmTicketDetailsResponseDataModel entity) {
        if (ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",9)!=null){return (String) ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",9).accessFunc(9,new Object[]{entity},this);}
        // A null entity yields a null key here instead of throwing.
        if(entity != null) {
            return entity.getJourneyID();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(TrainmTicketDetailsResponseDataModel entity) {
        if (ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",10)!=null){return (Boolean) ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",10).accessFunc(10,new Object[]{entity},this);}
        // Unlike getKey, there is no null check, so the entity must be non-null. A handler's
        // result is cast to Boolean and unboxed.
        return entity.getJourneyID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        if (ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",11)!=null){return (Boolean) ASMUtils.getInterface("ae36373eada68a5f552a58d8ffb94ccf",11).accessFunc(11,new Object[0],this);}
        // Returning true declares to AbstractDao that entities of this type are updateable. A
        // handler's Boolean result, when present, takes the place of this constant.
        return true;
    }
    
}
