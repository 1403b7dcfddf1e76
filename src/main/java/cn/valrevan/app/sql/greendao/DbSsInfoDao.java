/*
 * Maps DbSsInfo objects to rows of the DB_SS_INFO table for greenDAO. Properties lists the six
 * text columns in table order, and that order fixes the bind index in bindValues (ordinal plus
 * one) and the cursor index in both read methods (offset plus ordinal). INFO_ID is the string
 * primary key, so key reads, replaces and the key after insert all use the entity's infoId instead
 * of SQLite's row id.
 */
package cn.valrevan.app.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DB_SS_INFO".
*/
public class DbSsInfoDao extends AbstractDao<DbSsInfo, String> {

    public static final String TABLENAME = "DB_SS_INFO";

    /**
     * Properties of entity DbSsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make infoId the primary key; ordinals must stay in step with
         * the CREATE TABLE column order and the bind and read indexes.
         */
        public final static Property InfoId = new Property(0, String.class, "infoId", true, "INFO_ID");
        public final static Property InfoTitle = new Property(1, String.class, "infoTitle", false, "INFO_TITLE");
        public final static Property ImgId1 = new Property(2, String.class, "imgId1", false, "IMG_ID1");
        public final static Property ImgId2 = new Property(3, String.class, "imgId2", false, "IMG_ID2");
        public final static Property ImgId3 = new Property(4, String.class, "imgId3", false, "IMG_ID3");
        public final static Property DispType = new Property(5, String.class, "dispType", false, "DISP_TYPE");
    };


    public DbSsInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DbSsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call on an existing table is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DB_SS_INFO' (" +
                "'INFO_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: infoId
                "'INFO_TITLE' TEXT," + // 1: infoTitle
                "'IMG_ID1' TEXT," + // 2: imgId1
                "'IMG_ID2' TEXT," + // 3: imgId2
                "'IMG_ID3' TEXT," + // 4: imgId3
                "'DISP_TYPE' TEXT);"); // 5: dispType
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DB_SS_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DbSsInfo entity) {
        // Clearing first is what leaves a column NULL when its field is null: a skipped bind would
        // otherwise keep the previous entity's value on this reused statement.
        stmt.clearBindings();
 
        // Bound without a null check, and Android's bindString rejects null, so infoId must be set
        // before saving; the column is also NOT NULL.
        stmt.bindString(1, entity.getInfoId());
 
        String infoTitle = entity.getInfoTitle();
        if (infoTitle != null) {
            stmt.bindString(2, infoTitle);
        }
 
        String imgId1 = entity.getImgId1();
        if (imgId1 != null) {
            stmt.bindString(3, imgId1);
        }
 
        String imgId2 = entity.getImgId2();
        if (imgId2 != null) {
            stmt.bindString(4, imgId2);
        }
 
        String imgId3 = entity.getImgId3();
        if (imgId3 != null) {
            stmt.bindString(5, imgId3);
        }
 
        String dispType = entity.getDispType();
        if (dispType != null) {
            stmt.bindString(6, dispType);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, which is non-zero when
        // columns of another table come first.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbSsInfo readEntity(Cursor cursor, int offset) {
        // INFO_ID is read directly because the column is NOT NULL; every other column goes through
        // isNull so a NULL arrives as a null field.
        DbSsInfo entity = new DbSsInfo( //
            cursor.getString(offset + 0), // infoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // infoTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgId1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgId2
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgId3
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // dispType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbSsInfo entity, int offset) {
        // Refills an existing instance using the same column mapping as the constructor form
        // above.
        entity.setInfoId(cursor.getString(offset + 0));
        entity.setInfoTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgId1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgId2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgId3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDispType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DbSsInfo entity, long rowId) {
        // The key is the caller-supplied infoId, so the SQLite row id passed in is ignored.
        return entity.getInfoId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DbSsInfo entity) {
        if(entity != null) {
            return entity.getInfoId();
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
