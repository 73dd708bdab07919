/*
 * Maps Count entities to and from rows of the COUNT table for greenDAO. The bindValues overloads
 * write an entity's fields into a prepared statement, and readKey/readEntity read them back from a
 * cursor row starting at a given column offset. updateKeyAfterInsert stores the generated row id
 * on the entity. The Property ordinals, the statement positions (ordinal + 1) and the cursor
 * offsets (offset + ordinal) must agree, so adding or reordering a column means changing all of
 * them together.
 */
package com.rentetia.qingliu.core.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rentetia.qingliu.core.protocol.Count;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "COUNT".
*/
public class CountDao extends AbstractDao<Count, Long> {

    /**
     * Table name used for this entity's rows, alongside the Properties column names below.
     */
    public static final String TABLENAME = "COUNT";

    /**
     * Properties of entity Count.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal that readEntity adds to its offset. Id
         * is the only property marked as primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property TotalTime = new Property(2, int.class, "totalTime", false, "TOTAL_TIME");
        public final static Property VideoTime = new Property(3, int.class, "videoTime", false, "VIDEO_TIME");
        public final static Property WordTime = new Property(4, int.class, "wordTime", false, "WORD_TIME");
        public final static Property SubjectNum = new Property(5, int.class, "subjectNum", false, "SUBJECT_NUM");
        public final static Property Version = new Property(6, int.class, "version", false, "VERSION");
        /**
         * The two boolean flags are stored as integers, 1 for true and 0 for false.
         */
        public final static Property IsWord = new Property(7, boolean.class, "isWord", false, "IS_WORD");
        public final static Property IsVideo = new Property(8, boolean.class, "isVideo", false, "IS_VIDEO");
        /**
         * The two String columns may hold NULL, which is carried through as a null field.
         */
        public final static Property UpdateTime = new Property(9, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CreateTime = new Property(10, String.class, "createTime", false, "CREATE_TIME");
    }


    protected CountDao() {
        super(null);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Count entity) {
        // Null id and null strings are skipped rather than bound, so clearing first is what turns
        // them into NULL. Without it, a reused statement would keep the previous entity's values
        // in those slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id, parameter 1 stays NULL after clearBindings.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getTotalTime());
        stmt.bindLong(4, entity.getVideoTime());
        stmt.bindLong(5, entity.getWordTime());
        stmt.bindLong(6, entity.getSubjectNum());
        stmt.bindLong(7, entity.getVersion());
        // Any nonzero value reads back as true in readEntity, so 1/0 round-trips exactly.
        stmt.bindLong(8, entity.getIsWord() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsVideo() ? 1L: 0L);
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(10, updateTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Count entity) {
        // Same binding as the DatabaseStatement overload, applied to a raw Android statement; the
        // two bodies must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getTotalTime());
        stmt.bindLong(4, entity.getVideoTime());
        stmt.bindLong(5, entity.getWordTime());
        stmt.bindLong(6, entity.getSubjectNum());
        stmt.bindLong(7, entity.getVersion());
        stmt.bindLong(8, entity.getIsWord() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsVideo() ? 1L: 0L);
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(10, updateTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Count readEntity(Cursor cursor, int offset) {
        // Builds a fresh Count from columns offset through offset + 10. With offset 0, id comes
        // from column 0 and createTime from column 10.
        Count entity = new Count( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // totalTime
            cursor.getInt(offset + 3), // videoTime
            cursor.getInt(offset + 4), // wordTime
            cursor.getInt(offset + 5), // subjectNum
            cursor.getInt(offset + 6), // version
            cursor.getShort(offset + 7) != 0, // isWord
            cursor.getShort(offset + 8) != 0, // isVideo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // updateTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Count entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, using the same column
        // layout as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setTotalTime(cursor.getInt(offset + 2));
        entity.setVideoTime(cursor.getInt(offset + 3));
        entity.setWordTime(cursor.getInt(offset + 4));
        entity.setSubjectNum(cursor.getInt(offset + 5));
        entity.setVersion(cursor.getInt(offset + 6));
        entity.setIsWord(cursor.getShort(offset + 7) != 0);
        entity.setIsVideo(cursor.getShort(offset + 8) != 0);
        entity.setUpdateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Count entity, long rowId) {
        // Writes the database-assigned row id back onto the entity, which is then also returned as
        // its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Count entity) {
        // Returns null for a null entity; hasKey below has no such check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Count entity) {
        // True once an id exists, for example after updateKeyAfterInsert or after being read from
        // the database.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Count is changed through setters, as updateKeyAfterInsert and the in-place readEntity
        // already rely on; true reports this to the base class.
        return true;
    }
    
}
