/*
 * Opens the SQLite database "simo" at version 1 and creates its single record table the first time
 * the database is opened.
 */
package com.solbevia.share.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SimoDatabaseHelper extends SQLiteOpenHelper {

    public SimoDatabaseHelper(Context context) {
        super(context, "simo", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id grows by itself, and enter_time and leave_time are stored as TEXT, not as numbers.
        db.execSQL("create table record(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "enter_time TEXT," +
                "leave_time TEXT," +
                "owner_module INTEGER," +
                "module_id TEXT," +
                "app_uuid TEXT" +
                ")");
    }

    /**
     * This runs only if the version passed above rises past 1, and it changes nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
