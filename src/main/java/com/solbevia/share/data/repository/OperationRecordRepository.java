/*
 * Stores tracked module visits as rows of a local SQLite table named record and reads them back.
 * Each method opens the database from the helper and does one insert, one full select or one full
 * delete. It then closes the database, so no connection is held between calls. RecordManagerImpl
 * uses it to keep pending records while the app is in the background and to load them again for
 * upload.
 */
package com.solbevia.share.data.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevia.sdk.Session;
import com.solbevia.sdk.util.LogUtils;
import com.solbevia.share.data.database.SimoDatabaseHelper;
import com.solbevia.share.domain.model.RecordEntity;
import com.solbevia.share.domain.api.RecordApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地执行操作
 */
public class OperationRecordRepository implements RecordApi {

    /**
     * The helper is built from the session context in the constructor, so Session must already
     * hold a context when this repository is created.
     */
    private final SimoDatabaseHelper dbHelper;

    public OperationRecordRepository() {
        this.dbHelper = new SimoDatabaseHelper(Session.getContext());
    }

    @Override
    public void addRecord(RecordEntity record) {
        LogUtils.log("OperationRecordDataRepo", Thread.currentThread().getName());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put("enter_time", record.getEnterTime());
        vals.put("leave_time", record.getLeaveTime());
        vals.put("owner_module", record.getOwnerModule());
        vals.put("module_id", record.getModuleId());
        vals.put("app_uuid", record.getAppUuid());
        db.insert("record", null, vals);
        db.close();
    }

    @Override
    public List<RecordEntity> getRecords() {
        List<RecordEntity> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        Cursor cursor = db.rawQuery("select * from record", null);
        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int idxEnter = cursor.getColumnIndex("enter_time");
            int idxLeave = cursor.getColumnIndex("leave_time");
            int idxModule = cursor.getColumnIndex("owner_module");
            int idxModuleId = cursor.getColumnIndex("module_id");
            int idxAppUUID = cursor.getColumnIndex("app_uuid");
            String enter = cursor.getString(idxEnter);
            String leave = cursor.getString(idxLeave);
            int module = cursor.getInt(idxModule);
            String moduleId = cursor.getString(idxModuleId);
            String appUUID = cursor.getString(idxAppUUID);
            RecordEntity record = new RecordEntity(enter, leave, module, moduleId, appUUID);
            list.add(record);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return list;
    }

    @Override
    public void clearRecords() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // A null where clause and null arguments delete every row of the table.
        db.delete("record", null, null);
        db.close();
    }
}
