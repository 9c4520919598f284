/*
 * Maps UpdateInformation entities to the two-column SQLite table "table_update" through greenDAO.
 * createTable builds the table, bindValues writes an entity's fields into a prepared statement,
 * and readEntity builds or refills an entity from a cursor row that starts at a given column
 * offset. The table has no primary key, so readKey, getKey and updateKeyAfterInsert return null
 * and hasKey returns false. Apart from the constructors and isEntityUpdateable, every method first
 * asks the Robust PatchProxy whether a loaded patch replaces it; if one does, the method returns
 * the patch's result and skips the generated code.
 */
package com.ctrip.ibu.cargo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Void key type means entities of this table carry no key.
 */
public class UpdateInformationDao extends AbstractDao<UpdateInformation, Void> {
  public static final String TABLENAME = "table_update";
  /**
   * Robust hook for this class, read by every PatchProxy check below; while it holds no patch,
   * each check is unsupported and the generated code runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Properties of entity UpdateInformation.<br/>
   * Can be used for QueryBuilder and for referencing column names.
  */
  public static class Properties {
    /**
     * Index 0 maps field updateTimestamp to column "lastUpdate"; this position must match
     * bindValues (1-based, so slot 1) and readEntity (offset + 0).
     */
    public final static Property UpdateTimestamp = new Property(0, Long.class, "updateTimestamp", false, "lastUpdate");
    /**
     * Index 1 maps field environment to column "env", which is bound at slot 2 and read at offset
     * + 1.
     */
    public final static Property Environment = new Property(1, String.class, "environment", false, "env");
  }


  public UpdateInformationDao(DaoConfig config) {
    super(config);
  }
  
  public UpdateInformationDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /** Creates the underlying database table. */
  public static void createTable(Database db, boolean ifNotExists) {
    if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 143, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
      return;
    }
    // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "table_update" (...),
    // so it can run on every start; with false, an existing table makes execSQL fail.
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    // lastUpdate may hold NULL, but env is NOT NULL, so an entity's environment must be set before
    // it is inserted.
    db.execSQL("CREATE TABLE " + constraint + "\"table_update\" (" + //
        "\"lastUpdate\" INTEGER," + // 0: updateTimestamp
        "\"env\" TEXT NOT NULL );"); // 1: environment
  }

  /** @inheritdoc */
  @Override
  public final void bindValues(DatabaseStatement stmt, UpdateInformation entity) {
    // There are two patch checks, one keyed to the Object-typed signature and one to the
    // UpdateInformation signature; if either is supported, the call ends without binding anything.
    if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 152, new Class[]{DatabaseStatement.class, Object.class}).isSupported) {
      return;
    }
    if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 144, new Class[]{DatabaseStatement.class, UpdateInformation.class}).isSupported) {
      return;
    }
    // Clearing first matters because a null timestamp is skipped below; without it, the previous
    // entity's value would stay bound in slot 1 instead of NULL.
    stmt.clearBindings();
 
    Long updateTimestamp = entity.getUpdateTimestamp();
    if (updateTimestamp != null) {
      stmt.bindLong(1, updateTimestamp);
    }
    stmt.bindString(2, entity.getEnvironment());
  }

  /** @inheritdoc */
  @Override
  public final void bindValues(SQLiteStatement stmt, UpdateInformation entity) {
    if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 151, new Class[]{SQLiteStatement.class, Object.class}).isSupported) {
      return;
    }
    if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 145, new Class[]{SQLiteStatement.class, UpdateInformation.class}).isSupported) {
      return;
    }
    // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
    // two overloads must stay in step.
    stmt.clearBindings();
 
    Long updateTimestamp = entity.getUpdateTimestamp();
    if (updateTimestamp != null) {
      stmt.bindLong(1, updateTimestamp);
    }
    stmt.bindString(2, entity.getEnvironment());
  }

  /** @inheritdoc */
  @Override
  public Void readKey(Cursor cursor, int offset) {
    // With no key column there is nothing to read, so the result is null unless a patch supplies
    // one.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 154, new Class[]{Cursor.class, Integer.TYPE});
    if (result.isSupported) {
      return (Void) result.result;
    }
    return null;
  }    

  /** @inheritdoc */
  @Override
  public UpdateInformation readEntity(Cursor cursor, int offset) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 155, new Class[]{Cursor.class, Integer.TYPE});
    if (result.isSupported) {
      return (UpdateInformation) result.result;
    }
    result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 146, new Class[]{Cursor.class, Integer.TYPE});
    if (result.isSupported) {
      return (UpdateInformation) result.result;
    }
    // Columns are read relative to offset so the row can sit anywhere in a wider cursor; for
    // example, offset 3 reads the timestamp from column 3 and env from column 4. A NULL lastUpdate
    // becomes a null Long rather than whatever getLong returns for NULL.
    UpdateInformation entity = new UpdateInformation( //
      cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // updateTimestamp
      cursor.getString(offset + 1) // environment
    );
    return entity;
  }
     
  /** @inheritdoc */
  @Override
  public void readEntity(Cursor cursor, UpdateInformation entity, int offset) {
    if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 153, new Class[]{Cursor.class, Object.class, Integer.TYPE}).isSupported) {
      return;
    }
    if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 147, new Class[]{Cursor.class, UpdateInformation.class, Integer.TYPE}).isSupported) {
      return;
    }
    // Refills an existing entity in place using the same column mapping as the constructor path
    // above.
    entity.setUpdateTimestamp(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    entity.setEnvironment(cursor.getString(offset + 1));
  }

  /** @inheritdoc */
  @Override
  public final Void updateKeyAfterInsert(UpdateInformation entity, long rowId) {
    // The rowId is ignored because the entity has no key field to receive it.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 150, new Class[]{Object.class, Long.TYPE});
    if (result.isSupported) {
      return (Void) result.result;
    }
    // Unsupported or missing PK type
    return null;
  }
    
  /** @inheritdoc */
  @Override
  public Void getKey(UpdateInformation entity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 149, new Class[]{Object.class});
    if (result.isSupported) {
      return (Void) result.result;
    }
    return null;
  }

  /** @inheritdoc */
  @Override    
  public final boolean isEntityUpdateable() {
    return true;
  }
  
  /** @inheritdoc */
  @Override
  public boolean hasKey(UpdateInformation entity) {
    // Without a patch this always returns false, since entities here never carry a key.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 148, new Class[]{Object.class});
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return false;
  }
}
