/*
 * Maps MicatInfo entities to and from rows of the MICAT_INFO SQLite table for greenDAO's
 * AbstractDao, keyed by the string docId. createTable and dropTable manage the schema. bindValues
 * writes an entity's eight fields into a prepared statement, and readKey and the two readEntity
 * methods pull them back out of a cursor. The CREATE column order, the Property ordinals, the bind
 * indexes and the cursor offsets all describe the same eight columns and must change together.
 */
package cn.valrevan.app.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table MICAT_INFO.
*/
public class MicatInfoDao extends AbstractDao<MicatInfo, String> {

    public static final String TABLENAME = "MICAT_INFO";

    /**
     * Properties of entity MicatInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         * DocId is flagged as the key, matching the PRIMARY KEY column in createTable.
         */
        public final static Property DocId = new Property(0, String.class, "docId", true, "DOC_ID");
        public final static Property MiItemName = new Property(1, String.class, "miItemName", false, "MI_ITEM_NAME");
        public final static Property SpecDesc = new Property(2, String.class, "specDesc", false, "SPEC_DESC");
        public final static Property MiItemCode = new Property(3, String.class, "miItemCode", false, "MI_ITEM_CODE");
        public final static Property MiItemLvlId = new Property(4, String.class, "miItemLvlId", false, "MI_ITEM_LVL_ID");
        public final static Property MiItemLvlValue = new Property(5, String.class, "miItemLvlValue", false, "MI_ITEM_LVL_VALUE");
        public final static Property ManufName = new Property(6, String.class, "manufName", false, "MANUF_NAME");
        /**
         * The only non-text column: declared INTEGER, bound through bindLong and read back with
         * getInt.
         */
        public final static Property MiCatTypeId = new Property(7, Integer.class, "miCatTypeId", false, "MI_CAT_TYPE_ID");
    };


    public MicatInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MicatInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'MICAT_INFO'
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MICAT_INFO' (" + //
                "'DOC_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: docId
                "'MI_ITEM_NAME' TEXT," + // 1: miItemName
                "'SPEC_DESC' TEXT," + // 2: specDesc
                "'MI_ITEM_CODE' TEXT," + // 3: miItemCode
                "'MI_ITEM_LVL_ID' TEXT," + // 4: miItemLvlId
                "'MI_ITEM_LVL_VALUE' TEXT," + // 5: miItemLvlValue
                "'MANUF_NAME' TEXT," + // 6: manufName
                "'MI_CAT_TYPE_ID' INTEGER);"); // 7: miCatTypeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw; with true the
        // statement becomes a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MICAT_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MicatInfo entity) {
        // Clearing first means a field skipped below because it is null binds as NULL, instead of
        // carrying over a value left on the statement from an earlier call.
        stmt.clearBindings();
 
        String docId = entity.getDocId();
        if (docId != null) {
            // Bind indexes are 1-based, one above the Property ordinal: docId (ordinal 0) goes to
            // parameter 1 and miCatTypeId (ordinal 7) goes to parameter 8.
            stmt.bindString(1, docId);
        }
 
        String miItemName = entity.getMiItemName();
        if (miItemName != null) {
            stmt.bindString(2, miItemName);
        }
 
        String specDesc = entity.getSpecDesc();
        if (specDesc != null) {
            stmt.bindString(3, specDesc);
        }
 
        String miItemCode = entity.getMiItemCode();
        if (miItemCode != null) {
            stmt.bindString(4, miItemCode);
        }
 
        String miItemLvlId = entity.getMiItemLvlId();
        if (miItemLvlId != null) {
            stmt.bindString(5, miItemLvlId);
        }
 
        String miItemLvlValue = entity.getMiItemLvlValue();
        if (miItemLvlValue != null) {
            stmt.bindString(6, miItemLvlValue);
        }
 
        String manufName = entity.getManufName();
        if (manufName != null) {
            stmt.bindString(7, manufName);
        }
 
        Integer miCatTypeId = entity.getMiCatTypeId();
        if (miCatTypeId != null) {
            stmt.bindLong(8, miCatTypeId);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and the key is the first
        // of them; a NULL cell gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MicatInfo readEntity(Cursor cursor, int offset) {
        // Columns offset through offset + 7 are read. With offset 3, docId comes from column 3 and
        // miCatTypeId from column 10. A NULL cell becomes null rather than an empty string or
        // zero.
        MicatInfo entity = new MicatInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // docId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // miItemName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // specDesc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // miItemCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // miItemLvlId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // miItemLvlValue
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // manufName
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // miCatTypeId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MicatInfo entity, int offset) {
        // Uses the same column layout as the constructor-based readEntity, but fills an existing
        // instance and overwrites every field, including the key.
        entity.setDocId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMiItemName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSpecDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMiItemCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMiItemLvlId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMiItemLvlValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setManufName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMiCatTypeId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(MicatInfo entity, long rowId) {
        // The key is the entity's own docId, so the SQLite rowId from the insert is ignored.
        return entity.getDocId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MicatInfo entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getDocId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
