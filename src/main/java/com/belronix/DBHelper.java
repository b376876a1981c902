/*
 * Creates the stats table the first time the database is opened and gives Result, the tests and
 * the backup code one shared file. With version 1 and an empty onUpgrade, an existing file keeps
 * whatever table it was first created with.
 */
package com.belronix;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the statistics database "belronix", which Settings backs up and UpdateDb restores. Its one
 * table, stats, holds a row per exercise run: the exercise id, the time in seconds, the reps of up
 * to five sets, their sum and the sets still remaining.
 */
public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context) {
		// The name is also the database file name, which the backup and restore copies go by. A
		// null factory selects the default cursor.
		super(context, "belronix", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT ids grow with each insert, and Result's "id DESC" query relies on that to
		// find the newest run. Rep columns past the sets actually run stay null.
		db.execSQL("CREATE TABLE stats (id INTEGER PRIMARY KEY AUTOINCREMENT, exs_id INTEGER, data INTEGER, "
				+ "rep1 INTEGER, rep2 INTEGER, rep3 INTEGER, rep4 INTEGER, rep5 INTEGER, sum INTEGER, rem_rep INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
