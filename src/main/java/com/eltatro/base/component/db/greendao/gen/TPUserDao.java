/*
 * Maps TPUser objects to rows of the SQLite table "table_user" for greenDAO, using the user's
 * email string as the primary key. Column order is fixed across four places that must stay in
 * step: the Properties ordinals, the column list in createTable, the 1-based bind indexes in both
 * bindValues overloads, and the 0-based cursor offsets in readKey and both readEntity methods.
 * Plain strings, booleans and ints are stored directly. The member and star objects are stored as
 * TEXT through two converter instances that write on bind and parse on read. createTable must run
 * before any row is bound or read, and dropTable removes the table again.
 */
package com.eltatro.base.component.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltatro.base.component.db.greendao.entity.TPMemberModel;
import com.eltatro.base.component.db.greendao.entity.TPUser;
import com.eltatro.base.model.common.TPStarInfoModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.converter.TPMemberConverter;
import app.converter.TPStarInfoConverter;

import app.db.session.PalDaoSession;

/**
 * DAO keyed by String rather than a row id, so every lookup, update and delete goes by the value
 * in USER_EMAIL.
 */
public class TPUserDao extends AbstractDao<TPUser, String> {

    /**
     * The same table name is repeated as a literal in createTable and dropTable, so a rename has
     * to change all three.
     */
    public static final String TABLENAME = "table_user";

    /**
     * Properties of entity TPUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column's 0-based position, which readEntity adds
         * to its cursor offset. The boolean marks the primary key, and it is true only for
         * UserEmail.
         */
        public final static Property UserEmail = new Property(0, String.class, "userEmail", true, "USER_EMAIL");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property UserFirstName = new Property(2, String.class, "userFirstName", false, "USER_FIRST_NAME");
        public final static Property UserLastName = new Property(3, String.class, "userLastName", false, "USER_LAST_NAME");
        public final static Property Auth = new Property(4, String.class, "auth", false, "AUTH");
        public final static Property IsLogin = new Property(5, boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property IsSubscribe = new Property(6, boolean.class, "isSubscribe", false, "IS_SUBSCRIBE");
        /**
         * These two property names start with a capital letter, unlike the others, and query code
         * has to use them exactly as written here.
         */
        public final static Property PhoneNumber = new Property(7, String.class, "PhoneNumber", false, "PHONE_NUMBER");
        public final static Property CountryCode = new Property(8, String.class, "CountryCode", false, "COUNTRY_CODE");
        /**
         * Primitive int and boolean properties map to INTEGER NOT NULL columns, so they never hold
         * SQL NULL and are read without an isNull check.
         */
        public final static Property AgreePhoneContact = new Property(9, int.class, "agreePhoneContact", false, "AGREE_PHONE_CONTACT");
        public final static Property BookName = new Property(10, String.class, "bookName", false, "BOOK_NAME");
        public final static Property BookEmail = new Property(11, String.class, "bookEmail", false, "BOOK_EMAIL");
        public final static Property BirthDate = new Property(12, String.class, "birthDate", false, "BIRTH_DATE");
        public final static Property InviteCode = new Property(13, String.class, "inviteCode", false, "INVITE_CODE");
        public final static Property LoginChannel = new Property(14, int.class, "loginChannel", false, "LOGIN_CHANNEL");
        /**
         * An underscore in the field name becomes a double underscore in the column name, for
         * example bookFirstName_EU becomes BOOK_FIRST_NAME__EU.
         */
        public final static Property BookFirstName_EU = new Property(15, String.class, "bookFirstName_EU", false, "BOOK_FIRST_NAME__EU");
        public final static Property BookLastName_EU = new Property(16, String.class, "bookLastName_EU", false, "BOOK_LAST_NAME__EU");
        public final static Property BookEmail_EU = new Property(17, String.class, "bookEmail_EU", false, "BOOK_EMAIL__EU");
        /**
         * Declared as String because the column holds the converter's text form, not the
         * TPMemberModel object itself.
         */
        public final static Property Member = new Property(18, String.class, "member", false, "MEMBER");
        public final static Property Star = new Property(19, String.class, "star", false, "STAR");
    }

    /**
     * Shared by bind and read, so convertToDatabaseValue and convertToEntityProperty must
     * round-trip. If a conversion throws, the insert or load of that whole row fails.
     */
    private final TPMemberConverter memberConverter = new TPMemberConverter();
    private final TPStarInfoConverter starConverter = new TPStarInfoConverter();

    /**
     * Both the column configuration and the session are handed to AbstractDao, which drives the
     * bind and read methods below.
     */
    public TPUserDao(DaoConfig config, PalDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so a repeated
        // call is a no-op. With false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only USER_EMAIL and the four primitive columns are NOT NULL. Every other TEXT column
        // accepts NULL, which is what the unbound null fields become.
        db.execSQL("CREATE TABLE " + constraint + "\"table_user\" (" +
                "\"USER_EMAIL\" TEXT PRIMARY KEY NOT NULL ," + // 0: userEmail
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"USER_FIRST_NAME\" TEXT," + // 2: userFirstName
                "\"USER_LAST_NAME\" TEXT," + // 3: userLastName
                "\"AUTH\" TEXT," + // 4: auth
                "\"IS_LOGIN\" INTEGER NOT NULL ," + // 5: isLogin
                "\"IS_SUBSCRIBE\" INTEGER NOT NULL ," + // 6: isSubscribe
                "\"PHONE_NUMBER\" TEXT," + // 7: PhoneNumber
                "\"COUNTRY_CODE\" TEXT," + // 8: CountryCode
                "\"AGREE_PHONE_CONTACT\" INTEGER NOT NULL ," + // 9: agreePhoneContact
                "\"BOOK_NAME\" TEXT," + // 10: bookName
                "\"BOOK_EMAIL\" TEXT," + // 11: bookEmail
                "\"BIRTH_DATE\" TEXT," + // 12: birthDate
                "\"INVITE_CODE\" TEXT," + // 13: inviteCode
                "\"LOGIN_CHANNEL\" INTEGER NOT NULL ," + // 14: loginChannel
                "\"BOOK_FIRST_NAME__EU\" TEXT," + // 15: bookFirstName_EU
                "\"BOOK_LAST_NAME__EU\" TEXT," + // 16: bookLastName_EU
                "\"BOOK_EMAIL__EU\" TEXT," + // 17: bookEmail_EU
                "\"MEMBER\" TEXT," + // 18: member
                "\"STAR\" TEXT);"); // 19: star
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_user\"";
        db.execSQL(sql);
    }

    /**
     * Bind index equals the property ordinal plus one, because SQL parameters are 1-based. For
     * example, ordinal 19 (star) binds at index 20.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TPUser entity) {
        // The statement may be reused across entities. Clearing first stops a null field from
        // inheriting the previous entity's value, so any skipped index binds as SQL NULL.
        stmt.clearBindings();

        String userEmail = entity.getUserEmail();
        // A null email leaves index 1 as NULL, which the NOT NULL primary key rejects, so the
        // insert fails.
        if (userEmail != null) {
            stmt.bindString(1, userEmail);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }

        String userFirstName = entity.getUserFirstName();
        if (userFirstName != null) {
            stmt.bindString(3, userFirstName);
        }

        String userLastName = entity.getUserLastName();
        if (userLastName != null) {
            stmt.bindString(4, userLastName);
        }

        String auth = entity.getAuth();
        if (auth != null) {
            stmt.bindString(5, auth);
        }
        // Booleans are written as 1 or 0. readEntity treats any nonzero value as true, so a stored
        // 1 reads back as true.
        stmt.bindLong(6, entity.getIsLogin() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsSubscribe() ? 1L : 0L);

        String PhoneNumber = entity.getPhoneNumber();
        if (PhoneNumber != null) {
            stmt.bindString(8, PhoneNumber);
        }

        String CountryCode = entity.getCountryCode();
        if (CountryCode != null) {
            stmt.bindString(9, CountryCode);
        }
        // The int is widened to long for bindLong. A value read back with getInt matches as long
        // as it fits in 32 bits.
        stmt.bindLong(10, entity.getAgreePhoneContact());

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(11, bookName);
        }

        String bookEmail = entity.getBookEmail();
        if (bookEmail != null) {
            stmt.bindString(12, bookEmail);
        }

        String birthDate = entity.getBirthDate();
        if (birthDate != null) {
            stmt.bindString(13, birthDate);
        }

        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(14, inviteCode);
        }
        stmt.bindLong(15, entity.getLoginChannel());

        String bookFirstName_EU = entity.getBookFirstName_EU();
        if (bookFirstName_EU != null) {
            stmt.bindString(16, bookFirstName_EU);
        }

        String bookLastName_EU = entity.getBookLastName_EU();
        if (bookLastName_EU != null) {
            stmt.bindString(17, bookLastName_EU);
        }

        String bookEmail_EU = entity.getBookEmail_EU();
        if (bookEmail_EU != null) {
            stmt.bindString(18, bookEmail_EU);
        }

        // The member is serialized to text only when present. A null member leaves index 19 as SQL
        // NULL, and readEntity maps that back to null without calling the converter.
        TPMemberModel member = entity.getMember();
        if (member != null) {
            stmt.bindString(19, memberConverter.convertToDatabaseValue(member));
        }

        TPStarInfoModel star = entity.getStar();
        if (star != null) {
            stmt.bindString(20, starConverter.convertToDatabaseValue(star));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the raw Android statement. Any
     * column change must be made identically in both overloads.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TPUser entity) {
        stmt.clearBindings();

        String userEmail = entity.getUserEmail();
        if (userEmail != null) {
            stmt.bindString(1, userEmail);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }

        String userFirstName = entity.getUserFirstName();
        if (userFirstName != null) {
            stmt.bindString(3, userFirstName);
        }

        String userLastName = entity.getUserLastName();
        if (userLastName != null) {
            stmt.bindString(4, userLastName);
        }

        String auth = entity.getAuth();
        if (auth != null) {
            stmt.bindString(5, auth);
        }
        stmt.bindLong(6, entity.getIsLogin() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsSubscribe() ? 1L : 0L);

        String PhoneNumber = entity.getPhoneNumber();
        if (PhoneNumber != null) {
            stmt.bindString(8, PhoneNumber);
        }

        String CountryCode = entity.getCountryCode();
        if (CountryCode != null) {
            stmt.bindString(9, CountryCode);
        }
        stmt.bindLong(10, entity.getAgreePhoneContact());

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(11, bookName);
        }

        String bookEmail = entity.getBookEmail();
        if (bookEmail != null) {
            stmt.bindString(12, bookEmail);
        }

        String birthDate = entity.getBirthDate();
        if (birthDate != null) {
            stmt.bindString(13, birthDate);
        }

        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(14, inviteCode);
        }
        stmt.bindLong(15, entity.getLoginChannel());

        String bookFirstName_EU = entity.getBookFirstName_EU();
        if (bookFirstName_EU != null) {
            stmt.bindString(16, bookFirstName_EU);
        }

        String bookLastName_EU = entity.getBookLastName_EU();
        if (bookLastName_EU != null) {
            stmt.bindString(17, bookLastName_EU);
        }

        String bookEmail_EU = entity.getBookEmail_EU();
        if (bookEmail_EU != null) {
            stmt.bindString(18, bookEmail_EU);
        }

        TPMemberModel member = entity.getMember();
        if (member != null) {
            stmt.bindString(19, memberConverter.convertToDatabaseValue(member));
        }

        TPStarInfoModel star = entity.getStar();
        if (star != null) {
            stmt.bindString(20, starConverter.convertToDatabaseValue(star));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. Offset 0 reads the email from
        // column 0, while a cursor with other columns first passes a larger offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TPUser readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, whose argument order must match
        // the column order. Example: with offset 5, the email comes from column 5 and star from
        // column 24.
        TPUser entity = new TPUser(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userEmail
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userFirstName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userLastName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // auth
                cursor.getShort(offset + 5) != 0, // isLogin
                cursor.getShort(offset + 6) != 0, // isSubscribe
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PhoneNumber
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CountryCode
                cursor.getInt(offset + 9), // agreePhoneContact
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bookName
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // bookEmail
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // birthDate
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // inviteCode
                cursor.getInt(offset + 14), // loginChannel
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // bookFirstName_EU
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // bookLastName_EU
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // bookEmail_EU
                cursor.isNull(offset + 18) ? null : memberConverter.convertToEntityProperty(cursor.getString(offset + 18)), // member
                cursor.isNull(offset + 19) ? null : starConverter.convertToEntityProperty(cursor.getString(offset + 19)) // star
        );
        // The entity comes straight from the cursor row with no defaults applied, so each text
        // field is null wherever its column held NULL.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TPUser entity, int offset) {
        // Fills an existing instance instead of allocating one. All twenty fields are overwritten,
        // so a field whose column is NULL is set to null even if it had a value.
        entity.setUserEmail(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserFirstName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserLastName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuth(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The column is NOT NULL, so getShort always sees 0 or 1 as written by bindValues, and any
        // nonzero value becomes true.
        entity.setIsLogin(cursor.getShort(offset + 5) != 0);
        entity.setIsSubscribe(cursor.getShort(offset + 6) != 0);
        entity.setPhoneNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCountryCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAgreePhoneContact(cursor.getInt(offset + 9));
        entity.setBookName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBookEmail(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBirthDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInviteCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLoginChannel(cursor.getInt(offset + 14));
        entity.setBookFirstName_EU(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBookLastName_EU(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBookEmail_EU(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // The converter runs only on non-null text. Its result replaces the entity's current
        // member object.
        entity.setMember(cursor.isNull(offset + 18) ? null : memberConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setStar(cursor.isNull(offset + 19) ? null : starConverter.convertToEntityProperty(cursor.getString(offset + 19)));
    }

    @Override
    public final String updateKeyAfterInsert(TPUser entity, long rowId) {
        return entity.getUserEmail();
    }

    @Override
    public String getKey(TPUser entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getUserEmail();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TPUser entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // entity. An entity counts as keyed once its email is non-null.
        return entity.getUserEmail() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
