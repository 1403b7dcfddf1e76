/*
 * Maps DbMessage objects to and from the DB_MESSAGE table, which has seven columns: a nullable
 * integer id key at column 0, then six text fields. bindValues writes an entity into a prepared
 * statement using 1-based parameters. The two readEntity forms read a cursor row using 0-based
 * columns from an offset. The Properties ordinals, the CREATE TABLE text and the bind and read
 * code must therefore stay in step. After an insert, the row id SQLite assigned is written back
 * into the entity as its key.
 */
package cn.valrevan.app.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_MESSAGE".
*/
public class DbMessageDao extends AbstractDao<DbMessage, Long> {

    public static final String TABLENAME = "DB_MESSAGE";

    /**
     * Properties of entity DbMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, entity field name, whether it is the primary
         * key, and column name; the ordinals follow the table's column order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tm_msg_id = new Property(1, String.class, "tm_msg_id", false, "TM_MSG_ID");
        public final static Property MiId = new Property(2, String.class, "miId", false, "MI_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Read_flag = new Property(5, String.class, "read_flag", false, "READ_FLAG");
        public final static Property Send_time = new Property(6, String.class, "send_time", false, "SEND_TIME");
    };


    public DbMessageDao(DaoConfig config) {
        super(config);
    }
    
    public DbMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists;
        // OpenHelper.onCreate passes false because the database is new.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' INTEGER PRIMARY KEY makes the id an alias of SQLite's rowid, so inserting with a
        // null id lets SQLite choose the next one.
        db.execSQL("CREATE TABLE " + constraint + "'DB_MESSAGE' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TM_MSG_ID' TEXT," + // 1: tm_msg_id
                "'MI_ID' TEXT," + // 2: miId
                "'TITLE' TEXT," + // 3: title
                "'CONTENT' TEXT," + // 4: content
                "'READ_FLAG' TEXT," + // 5: read_flag
                "'SEND_TIME' TEXT);"); // 6: send_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DB_MESSAGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DbMessage entity) {
        // The statement is reused between entities, and null fields are skipped below, so without
        // this clear a null field would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so column ordinal n binds at n + 1; leaving the id unbound
            // makes SQLite assign a new rowid.
            stmt.bindLong(1, id);
        }
 
        String tm_msg_id = entity.getTm_msg_id();
        if (tm_msg_id != null) {
            stmt.bindString(2, tm_msg_id);
        }
 
        String miId = entity.getMiId();
        if (miId != null) {
            stmt.bindString(3, miId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String read_flag = entity.getRead_flag();
        if (read_flag != null) {
            stmt.bindString(6, read_flag);
        }
 
        String send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindString(7, send_time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; the offset lets the same mapping read a row whose entity
        // columns start later in a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbMessage readEntity(Cursor cursor, int offset) {
        // isNull is checked first for each column so SQL NULL becomes a Java null rather than
        // whatever default the cursor getters return.
        DbMessage entity = new DbMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tm_msg_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // miId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // read_flag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // send_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTm_msg_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMiId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRead_flag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSend_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DbMessage entity, long rowId) {
        // The new row id becomes the entity's key.
        entity.setId(rowId);
        // For example, an entity inserted with a null id that SQLite stores as row 12 ends up with
        // id 12, and later updates or deletes of it target row 12.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DbMessage entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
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
