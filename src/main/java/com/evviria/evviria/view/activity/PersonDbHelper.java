/*
 * Opens the SQLite file my_db.db at schema version 1 and, the first time it is created, makes one
 * table of names keyed by an autoincrementing _id.
 */
package com.evviria.evviria.view.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PersonDbHelper extends SQLiteOpenHelper {
    public final String TABLE_NAME="table_person";
    public PersonDbHelper(Context context) {
        super(context,"my_db.db",null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 'if not exists' turns a repeat run into a no-op.
        String sql="create table if not exists "+TABLE_NAME+"(_id integer primary key autoincrement, name varchar)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
