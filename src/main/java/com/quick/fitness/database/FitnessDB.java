package com.quick.fitness.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the chosen level: 0 Easy, 1 Medium, 2 Hard, in a single row of the setting table.
 */
public class FitnessDB extends SQLiteOpenHelper {

    public FitnessDB(Context context) {
        super(context, "fitness.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE setting (id INTEGER PRIMARY KEY, mode INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The saved mode, or 0 (Easy) while nothing is saved.
     */
    public int getSettingMode() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT mode FROM setting WHERE id = ?", new String[]{"1"});
        int mode = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return mode;
    }

    public void saveSettingMode(int mode) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("mode", mode);
        getWritableDatabase().replace("setting", null, values);
    }
}
