/*
 * Maps CountDay entities to and from rows of the COUNT_DAY table for greenDAO. Binding writes
 * fields by position, reading fetches them by cursor offset, and the generated row id is stored
 * back after insert. Properties ordinals, bind positions (ordinal + 1) and cursor offsets (offset
 * + ordinal) are one shared layout and must change together.
 */
package com.rentetia.qingliu.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rentetia.qingliu.core.protocol.CountDay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "COUNT_DAY".
*/
public class CountDayDao extends AbstractDao<CountDay, Long> {

    /**
     * Name of the table holding CountDay rows.
     */
    public static final String TABLENAME = "COUNT_DAY";

    /**
     * Properties of entity CountDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals double as cursor column offsets; Id is the primary key stored in
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property TotalTime = new Property(2, int.class, "totalTime", false, "TOTAL_TIME");
        public final static Property VideoDayTotalTime = new Property(3, int.class, "videoDayTotalTime", false, "VIDEO_DAY_TOTAL_TIME");
        public final static Property TopicDayTotalNumber = new Property(4, int.class, "topicDayTotalNumber", false, "TOPIC_DAY_TOTAL_NUMBER");
        public final static Property WordDayTotalTime = new Property(5, int.class, "wordDayTotalTime", false, "WORD_DAY_TOTAL_TIME");
        /**
         * isUpload is stored as an integer flag, 1 or 0.
         */
        public final static Property IsUpload = new Property(6, boolean.class, "isUpload", false, "IS_UPLOAD");
        /**
         * The String columns allow NULL, mirrored as null fields.
         */
        public final static Property UpdateTime = new Property(7, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
    }


    protected CountDayDao() {
        super(null);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CountDay entity) {
        // Skipped null values only become NULL because bindings are cleared first; otherwise a
        // reused statement would keep the previous row's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getTotalTime());
        stmt.bindLong(4, entity.getVideoDayTotalTime());
        stmt.bindLong(5, entity.getTopicDayTotalNumber());
        stmt.bindLong(6, entity.getWordDayTotalTime());
        // readEntity maps any nonzero value back to true.
        stmt.bindLong(7, entity.getIsUpload() ? 1L: 0L);
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(8, updateTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CountDay entity) {
        // Identical to the DatabaseStatement overload but for a raw Android statement; keep both
        // in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getTotalTime());
        stmt.bindLong(4, entity.getVideoDayTotalTime());
        stmt.bindLong(5, entity.getTopicDayTotalNumber());
        stmt.bindLong(6, entity.getWordDayTotalTime());
        stmt.bindLong(7, entity.getIsUpload() ? 1L: 0L);
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(8, updateTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from the first column of the block, returning null for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CountDay readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 8 into a new CountDay; with offset 0, createTime
        // is column 8.
        CountDay entity = new CountDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // totalTime
            cursor.getInt(offset + 3), // videoDayTotalTime
            cursor.getInt(offset + 4), // topicDayTotalNumber
            cursor.getInt(offset + 5), // wordDayTotalTime
            cursor.getShort(offset + 6) != 0, // isUpload
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // updateTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CountDay entity, int offset) {
        // Refreshes an existing instance in place, field by field, from the same column layout.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setTotalTime(cursor.getInt(offset + 2));
        entity.setVideoDayTotalTime(cursor.getInt(offset + 3));
        entity.setTopicDayTotalNumber(cursor.getInt(offset + 4));
        entity.setWordDayTotalTime(cursor.getInt(offset + 5));
        entity.setIsUpload(cursor.getShort(offset + 6) != 0);
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CountDay entity, long rowId) {
        // Stores the row id assigned on insert so the entity now carries its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CountDay entity) {
        // Null-safe, unlike hasKey, which dereferences the entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CountDay entity) {
        // True only when the entity already has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // CountDay is mutable through setters, which the in-place readEntity and
        // updateKeyAfterInsert depend on.
        return true;
    }
    
}
