/*
 * Maps Knowledge objects to rows of the KNOWLEDGE table for greenDAO, with five text columns. The
 * primary key DOC_SS_ID sits third, at ordinal 2, so readKey reads cursor column offset + 2 and
 * bind index 3 carries the key. Column order in Properties, the CREATE TABLE text, bindValues and
 * both readEntity forms must stay aligned, since each uses fixed positions. DBHelper queries on
 * DocLableId to page through rows.
 */
package cn.valrevan.app.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "KNOWLEDGE".
*/
public class KnowledgeDao extends AbstractDao<Knowledge, String> {

    public static final String TABLENAME = "KNOWLEDGE";

    /**
     * Properties of entity Knowledge.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        /**
         * The true flag marks docSsId as the primary key even though it is the third column.
         */
        public final static Property DocSsId = new Property(2, String.class, "docSsId", true, "DOC_SS_ID");
        public final static Property Labels = new Property(3, String.class, "labels", false, "LABELS");
        public final static Property DocLableId = new Property(4, String.class, "docLableId", false, "DOC_LABLE_ID");
    };


    public KnowledgeDao(DaoConfig config) {
        super(config);
    }
    
    public KnowledgeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Passing true adds IF NOT EXISTS so an existing table is left as it is.
        db.execSQL("CREATE TABLE " + constraint + "'KNOWLEDGE' (" +
                "'TITLE' TEXT," + // 0: title
                "'DATE' TEXT," + // 1: date
                "'DOC_SS_ID' TEXT PRIMARY KEY NOT NULL ," + // 2: docSsId
                "'LABELS' TEXT," + // 3: labels
                "'DOC_LABLE_ID' TEXT);"); // 4: docLableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'KNOWLEDGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Knowledge entity) {
        // Clearing the reused statement first makes each null field bind as NULL instead of
        // keeping a value from the previous entity.
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        // A null docSsId is skipped like any other field, so it reaches the NOT NULL key column as
        // NULL and the write fails.
        String docSsId = entity.getDocSsId();
        if (docSsId != null) {
            stmt.bindString(3, docSsId);
        }
 
        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(4, labels);
        }
 
        String docLableId = entity.getDocLableId();
        if (docLableId != null) {
            stmt.bindString(5, docLableId);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 2, its position in the table; a NULL key comes back
        // as null.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public Knowledge readEntity(Cursor cursor, int offset) {
        // Every column, key included, is null-checked, so NULLs in a row become null fields.
        Knowledge entity = new Knowledge( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // docSsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // labels
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // docLableId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Knowledge entity, int offset) {
        // Refills an existing instance with the same mapping, overwriting all five fields.
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDocSsId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLabels(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDocLableId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Knowledge entity, long rowId) {
        // Returns the entity's own docSsId; the SQLite row id is not used as the key.
        return entity.getDocSsId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Knowledge entity) {
        if(entity != null) {
            return entity.getDocSsId();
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
