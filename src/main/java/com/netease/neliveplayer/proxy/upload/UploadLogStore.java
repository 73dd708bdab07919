/*
 * Keeps a short history of upload log entries in a private SQLite database with one upload_log
 * table. open must succeed before anything else does work, because every other method returns
 * early (null, false or -1) while no database is open. insert trims the oldest rows before adding
 * one, so the table stays small, and queryAll reads the rows back newest first. close releases the
 * handle so that a later open can reopen it.
 */
package com.netease.neliveplayer.proxy.upload;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class UploadLogStore {
	private SQLiteDatabase db = null;
	private final String createSql = 
			  "CREATE TABLE IF NOT EXISTS upload_log"
			+ "(id INTEGER PRIMARY KEY autoincrement,"
			+ "sdkInfo TEXT,sdkLog VARCHAR,"
			+ "status INTEGER DEFAULT 0,"
			+ "createTime TEXT)";
	
	public void close() {
		if (db == null) {
			return;
		}
		db.close();
		db = null;
	}
	
	
	/**
	 * Keeps only the four newest ids before inserting, so the table holds at most five rows
	 * afterwards. Example: ids 1..5 give a count of 5, position 3 holds id 2, id 1 is deleted and
	 * the new row becomes the fifth; with four or fewer rows nothing is deleted. Any failure is
	 * printed and swallowed.
	 */
	public void insert(UploadLogEntry entry) {
		if (db == null) {
			return;
		}
		
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT id FROM upload_log ORDER BY id DESC", null);
			if (cursor.getCount() > 4) {
				cursor.moveToPosition(3);
				int excId = cursor.getInt(0);
				db.delete("upload_log", "id<?", new String[] {String.valueOf(excId)});
			}
			
			 db.execSQL
			       ("INSERT INTO upload_log(sdkInfo,sdkLog,status,createTime) VALUES(?,?,?,?)", 
			        new Object[] {entry.sdkInfo, entry.sdkLog, entry.status, entry.createTime});
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(cursor!=null){
				cursor.close();
			}
		}
	}
	
	
	/**
	 * Returns true only when a row with that id existed and was removed.
	 */
	public boolean deleteLog(int id) {
		if(db==null){
			return false;
		}
		int count = db.delete("upload_log", "id=?", new String[]{String.valueOf(id)});
		return count>0;
	}
	
	
	/**
	 * Returns false when opening or creating the table throws, even if the handle itself was
	 * opened.
	 */
	public boolean open(Context context) {
		boolean success = true;
		try {
			db = context.openOrCreateDatabase("live_player_sdk.db", Context.MODE_PRIVATE, null);
			db.execSQL(createSql);
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
 
		return (db == null ? false : success);
	}
	
	
	/**
	 * Reads SQLite's last inserted rowid for this connection, giving -1 when no database is open
	 * or the query fails.
	 */
	public int lastInsertId() {
		if (db == null) {
			return -1;
		}
		
		Cursor cursor = null;
		int res;
		
		try {
			cursor = db.rawQuery("SELECT last_insert_rowid()", null);  //插入最后一行的id
			cursor.moveToFirst();
			res = cursor.getInt(0);
		} catch (Exception e) {
			e.printStackTrace();
			res = -1;
		} finally {
			if(cursor!=null){
				cursor.close();
			}
		}
		return res;
	}
	
	
	/**
	 * Column indexes follow the column order in createSql. Returns null without a database or when
	 * the query itself throws; a failure while reading rows returns the rows read so far.
	 */
	public List<UploadLogEntry> queryAll() { 
		if (db == null) {
			return null;
		}
		
		List<UploadLogEntry> list = null;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT * FROM upload_log ORDER BY id DESC", null);
			list = new ArrayList<UploadLogEntry>();
			while (cursor.moveToNext()) {
				UploadLogEntry item = new UploadLogEntry();
				item.id = cursor.getInt(0);
				item.sdkInfo = cursor.getString(1);
				item.sdkLog = cursor.getString(2);
				item.status = cursor.getInt(3);
				item.createTime = cursor.getString(4);
				
				list.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return list;
	}

}
