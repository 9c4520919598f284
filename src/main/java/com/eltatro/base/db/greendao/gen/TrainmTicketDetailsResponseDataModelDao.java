/*
 * Stores TrainmTicketDetailsResponseDataModel entities in one SQLite table through greenDAO, keyed
 * by the string JourneyID, with the entity's list of TrainmTicketDetailsModel saved as a single
 * TEXT column by ListTrainmTicketDetailConverter. createTable and dropTable manage the table,
 * greenDAO calls a bindValues overload to fill a prepared statement on writes, and readKey and the
 * readEntity overloads rebuild values from a Cursor on reads. One column order is shared by
 * everything: Property ordinals, CREATE TABLE columns, bind indexes (ordinal plus one) and cursor
 * positions (offset plus ordinal) must stay in step. Every method except the constructors and
 * isEntityUpdateable first asks PatchProxy.proxy for a supported replacement result and returns it
 * if there is one, and each method except isEntityUpdateable pairs AppMethodBeat.i with
 * AppMethodBeat.o, using the same number, on every exit path.
 */
package com.eltatro.base.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.greendao.converter.ListTrainmTicketDetailConverter;
import com.eltatro.base.component.db.greendao.entity.TrainmTicketDetailsResponseDataModel;
import com.eltatro.base.model.business.TrainmTicketDetailsModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "table_m_ticket_detail".
*/
public class TrainmTicketDetailsResponseDataModelDao extends AbstractDao<TrainmTicketDetailsResponseDataModel, String> {
    /**
     * Static and shared by every PatchProxy.proxy call in the class, including those in the static
     * createTable and dropTable.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Turns the entity's List of ticket models into the String stored in MTICKETS and back again;
     * it is final, so each constructor must create it.
     */
    private final ListTrainmTicketDetailConverter MTicketsConverter;
    /**
     * The same table name is hard-coded in the SQL of createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "table_m_ticket_detail";

    /**
     * Properties of entity TrainmTicketDetailsResponseDataModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        static {
            // Static initializers run in textual order, so this AppMethodBeat.i and the matching
            // AppMethodBeat.o in the later static block bracket the creation of all twelve
            // Property constants.
            AppMethodBeat.i(67050);
        }

        /**
         * Ordinal 0 and the true flag make JourneyID the primary key; the ordinal is also its
         * cursor position relative to offset, and bind index 1 is one more than it.
         */
        public final static Property JourneyID = new Property(0, String.class, "JourneyID", true, "JOURNEY_ID");
        public final static Property JourneyType = new Property(1, String.class, "JourneyType", false, "JOURNEY_TYPE");
        public final static Property Description = new Property(2, String.class, "Description", false, "DESCRIPTION");
        public final static Property Origin = new Property(3, String.class, "Origin", false, "ORIGIN");
        public final static Property Destination = new Property(4, String.class, "Destination", false, "DESTINATION");
        public final static Property DepartureDate = new Property(5, String.class, "DepartureDate", false, "DEPARTURE_DATE");
        public final static Property ArrivalDate = new Property(6, String.class, "ArrivalDate", false, "ARRIVAL_DATE");
        /**
         * AdultCount, ChildrenCount and TotalPrice use primitive types, which matches their NOT
         * NULL columns and explains why they are always bound and read without null checks.
         */
        public final static Property AdultCount = new Property(7, int.class, "AdultCount", false, "ADULT_COUNT");
        public final static Property ChildrenCount = new Property(8, int.class, "ChildrenCount", false, "CHILDREN_COUNT");
        public final static Property TotalPrice = new Property(9, double.class, "TotalPrice", false, "TOTAL_PRICE");
        /**
         * Typed as String because the column holds the converter's text form, even though the
         * entity holds a List.
         */
        public final static Property MTickets = new Property(10, String.class, "MTickets", false, "MTICKETS");
        public final static Property TransactionId = new Property(11, String.class, "TransactionId", false, "TRANSACTION_ID");

        static {
            AppMethodBeat.o(67050);
        }
    }

    /**
     * Both constructors do the same work; this one has no DaoSession, and the other passes its
     * session on to AbstractDao.
     */
    public TrainmTicketDetailsResponseDataModelDao(DaoConfig config) {
        super(config);
        AppMethodBeat.i(67051);
        MTicketsConverter = new ListTrainmTicketDetailConverter();
        AppMethodBeat.o(67051);
    }
    
    public TrainmTicketDetailsResponseDataModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        AppMethodBeat.i(67052);
        MTicketsConverter = new ListTrainmTicketDetailConverter();
        AppMethodBeat.o(67052);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(67053);
        // For this static method the target is null and the static flag is true; ifNotExists is
        // boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6147, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67053);
            return;
        }
        // The trailing space keeps the SQL valid: true gives CREATE TABLE IF NOT EXISTS
        // "table_m_ticket_detail" (, while false goes straight to the quoted name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column in this statement must stay at the position given by its Property ordinal,
        // because bindValues and readEntity address columns by number rather than by name.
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
        AppMethodBeat.o(67053);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(67054);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6148, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67054);
            return;
        }
        // With ifExists true the statement reads DROP TABLE IF EXISTS "table_m_ticket_detail";
        // with false, SQLite reports an error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_m_ticket_detail\"";
        db.execSQL(sql);
        AppMethodBeat.o(67054);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TrainmTicketDetailsResponseDataModel entity) {
        AppMethodBeat.i(67055);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6149, new Class[]{DatabaseStatement.class, TrainmTicketDetailsResponseDataModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67055);
            return;
        }
        // The statement may be reused for several entities, so clearing first resets every
        // parameter to NULL; without it, a field that is null now would keep the value bound for
        // the previous entity.
        stmt.clearBindings();
 
        String JourneyID = entity.getJourneyID();
        // A null JourneyID leaves parameter 1 NULL, which the NOT NULL primary key column rejects
        // when the row is written.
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
        // Primitive fields have no null case and are always bound; bind indexes are 1-based, so
        // AdultCount at ordinal 7 goes to index 8.
        stmt.bindLong(8, entity.getAdultCount());
        stmt.bindLong(9, entity.getChildrenCount());
        stmt.bindDouble(10, entity.getTotalPrice());
 
        List<TrainmTicketDetailsModel> MTickets = entity.getMTickets();
        // A null list leaves MTICKETS NULL; otherwise the converter's String form is stored, and
        // readEntity turns it back into a List.
        if (MTickets != null) {
            stmt.bindString(11, MTicketsConverter.convertToDatabaseValue(MTickets));
        }
 
        String TransactionId = entity.getTransactionId();
        if (TransactionId != null) {
            stmt.bindString(12, TransactionId);
        }
        AppMethodBeat.o(67055);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TrainmTicketDetailsResponseDataModel entity) {
        AppMethodBeat.i(67056);
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 6150, new Class[]{SQLiteStatement.class, TrainmTicketDetailsResponseDataModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67056);
            return;
        }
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
        AppMethodBeat.o(67056);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(67057);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6151, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67057);
            return patched;
        }
        // Only the key column is read, at offset plus ordinal 0, and a NULL there comes back as
        // null.
        String key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(67057);
        return key;
    }    

    @Override
    public TrainmTicketDetailsResponseDataModel readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(67058);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 6152, new Class[]{Cursor.class, Integer.TYPE}, TrainmTicketDetailsResponseDataModel.class);
        if (proxyResult.isSupported) {
            TrainmTicketDetailsResponseDataModel patched = (TrainmTicketDetailsResponseDataModel) proxyResult.result;
            AppMethodBeat.o(67058);
            return patched;
        }
        // Each value is read at offset plus its ordinal; for example, with offset 3, JourneyID
        // comes from column 3, TotalPrice from column 12 and TransactionId from column 14.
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
        AppMethodBeat.o(67058);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrainmTicketDetailsResponseDataModel entity, int offset) {
        AppMethodBeat.i(67059);
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 6153, new Class[]{Cursor.class, TrainmTicketDetailsResponseDataModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(67059);
            return;
        }
        // Overwrites every field of an existing entity in place, using the same positions as the
        // constructor-based readEntity, so the two methods must change together.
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
        // A NULL column restores a null list, not an empty one; only non-NULL text goes through
        // the converter.
        entity.setMTickets(cursor.isNull(offset + 10) ? null : MTicketsConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setTransactionId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        AppMethodBeat.o(67059);
     }
    
    /**
     * The key is a String, so rowId is ignored and the JourneyID already on the entity is returned
     * unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(TrainmTicketDetailsResponseDataModel entity, long rowId) {
        AppMethodBeat.i(67060);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 6154, new Class[]{TrainmTicketDetailsResponseDataModel.class, Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67060);
            return patched;
        }
        // Unsupported or missing PK type
        String key = entity.getJourneyID();
        AppMethodBeat.o(67060);
        return key;
    }
    
    @Override
    public String getKey(TrainmTicketDetailsResponseDataModel entity) {
        AppMethodBeat.i(67061);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6155, new Class[]{TrainmTicketDetailsResponseDataModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67061);
            return patched;
        }
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            String key = entity.getJourneyID();
            AppMethodBeat.o(67061);
            return key;
        } else {
            AppMethodBeat.o(67061);
            return null;
        }
    }

    @Override
    public boolean hasKey(TrainmTicketDetailsResponseDataModel entity) {
        AppMethodBeat.i(67062);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6156, new Class[]{TrainmTicketDetailsResponseDataModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(67062);
            return patched;
        }
        // Any non-null JourneyID counts as a key; unlike getKey, this method does not check for a
        // null entity.
        boolean hasKey = entity.getJourneyID() != null;
        AppMethodBeat.o(67062);
        return hasKey;
    }

    /**
     * Returns a constant true and, unlike the other methods, uses neither the PatchProxy check nor
     * the AppMethodBeat calls.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
