/*
 * Installs a ready-made SQLite database file into the app's databases folder and opens it. The
 * static Flag picks the source: 0 is a zip in the app assets, 1 an uncompressed file under the
 * external backup folder, and any other value a zip in the external storage root that is deleted
 * after a successful copy. openDataBase calls createDataBase once, which copies the file in when
 * it is missing and otherwise replaces it through onUpgrade. It then opens the file read-write and
 * keeps the handle for getDb and close. DB_PATH, DB_NAME and Flag are static, so the last
 * constructed instance sets them for all.
 */
package com.belronix;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UpdateDb extends SQLiteOpenHelper {
	private static String TAG;
	public static String DB_PATH;
	public static String DB_NAME;
	public static int Flag;
	public final Context context;
	public SQLiteDatabase database;
	static final String DB_BACKUP_PATH = "/Android/data/com.belronix";

	private static final int DB_VERSION = 1;

	public class SQLiteAssetException extends SQLiteException {
		public SQLiteAssetException() {
		};

		public SQLiteAssetException(String error) {
			super(error);
		}
	}

	public UpdateDb(Context context, String databaseName, int baseFlag) {
		super(context, databaseName, null, DB_VERSION);
		this.context = context;
		final String packageName = context.getPackageName();
		// Builds the databases folder path from the package name; every copy writes to DB_PATH +
		// DB_NAME.
		DB_PATH = String.format("//data//data//%s//databases//", packageName);
		DB_NAME = databaseName;
		Flag = baseFlag;
	}

	public void createDataBase() {

		boolean dbExist = checkDataBase();

		// An existing file is replaced on every call, whatever version it reports, because
		// onUpgrade always recopies; the read-only handle is closed first and onUpgrade does not
		// use it.
		if (dbExist) {
			final SQLiteDatabase db_Read = SQLiteDatabase.openDatabase(
					DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);

			final int versionOfActiveDatabase = db_Read.getVersion();

			db_Read.close();
			onUpgrade(db_Read, versionOfActiveDatabase, DB_VERSION);

		}
		if (!dbExist) {
			// Opening and closing through the helper creates the databases folder and a database
			// under this name before the copy overwrites it.
			this.getReadableDatabase().close();
			try {
				if (Flag == 0)
					copyZipDataBase();
				else if (Flag == 1)
					copyDataBase();
				else
					copyNetZipDataBase();

			} catch (IOException e) {
				Log.e(this.getClass().toString(), "Copying error");
				// An IOException becomes an Error, while a SQLiteAssetException from an empty zip
				// is unchecked and passes through unchanged.
				throw new Error("Error copying database!");
			}
		} else
			Log.i(this.getClass().toString(), "Database already exists");
	}

	private boolean checkDataBase() {
		SQLiteDatabase checkDb = null;
		try {
			// A missing or unopenable file makes openDatabase throw, which is reported as false.
			checkDb = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (final SQLException e) {
			Log.e(this.getClass().toString(), "Error while checking db");
			return false;
		}
		if (checkDb != null)
			checkDb.close();
		return checkDb == null ? false : true;
	}

	private void copyDataBase() throws IOException {
		String SDPath = Environment.getExternalStorageDirectory().toString();
		InputStream myInp = new FileInputStream(SDPath + DB_BACKUP_PATH + "/" + DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		final OutputStream myOutput = new FileOutputStream(outFileName);
		final byte[] buffer = new byte[1024];
		int length;
		// Copies in 1024-byte chunks until read reports the end of the stream.
		while ((length = myInp.read(buffer)) > 0)
			myOutput.write(buffer, 0, length);
		myOutput.close();
		myInp.close();
	}

	private void copyZipDataBase() throws IOException {

		final InputStream inputStream = context.getAssets().open(
				DB_NAME + ".zip");
		final File f = new File(DB_PATH);
		// Makes the databases folder if needed, since FileOutputStream does not create parent
		// folders.
		if (!f.exists())
			f.mkdir();

		final InputStream myInp = getFileFromZip(inputStream);
		if (myInp == null)
			throw new SQLiteAssetException(
					"Archive is missing a SQLite database file");

		final String outFileName = DB_PATH + DB_NAME;
		final OutputStream myOutput = new FileOutputStream(outFileName);
		final byte[] buffer = new byte[1024];
		int length;
		while ((length = myInp.read(buffer)) > 0)
			myOutput.write(buffer, 0, length);

		myOutput.close();
		myInp.close();
	}

	private boolean copyNetZipDataBase() throws IOException {

		String SDPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		final InputStream inputStream = new FileInputStream( SDPath + "/" +  DB_NAME + ".zip");
	    final String mDatabasePath = context.getApplicationInfo().dataDir + "/databases";
		final File f = new File(mDatabasePath + "/");
		if (!f.exists())
			f.mkdir();

		// Only the first entry of the archive is copied; an archive with no entries stops here
		// with the unchecked exception.
		final InputStream myInp = getFileFromZip(inputStream);
		if (myInp == null)
			throw new SQLiteAssetException(
					"Archive is missing a SQLite database file");

		final String outFileName = DB_PATH + DB_NAME;
		final OutputStream myOutput = new FileOutputStream(outFileName);
		final byte[] buffer = new byte[1024];
		int length;
		while ((length = myInp.read(buffer)) > 0)
			myOutput.write(buffer, 0, length);

		myOutput.close();
		myInp.close();
		
		// The zip is deleted only after the copy has finished; if any step above throws, the zip
		// stays on external storage.
		File file = new File(SDPath + "/" +  DB_NAME + ".zip");
		file.delete();
		
	return true;	
	}

	public SQLiteDatabase openDataBase() throws SQLException {

		final String fullPathOfDB = DB_PATH + DB_NAME;
		// The copy and open happen once per instance, and later calls return the cached handle
		// until it is closed.
		if (database == null) {
			createDataBase();
			database = SQLiteDatabase.openDatabase(fullPathOfDB, null,
					SQLiteDatabase.OPEN_READWRITE);
		}
		return database;
	}

	@Override
	public synchronized void close() {
		// The handle opened by openDataBase is separate from the helper's own, so both are closed.
		if (database != null)
			database.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The current database is kept aside until the copy has worked, and put back if it fails.
		final File current = new File(DB_PATH + DB_NAME);
		final File kept = new File(DB_PATH + DB_NAME + ".kept");
		current.renameTo(kept);
		// deleteDatabase removes whatever remains under this name, along with its journal files,
		// so the copy starts from nothing.
		context.deleteDatabase(DB_NAME);

		try {
			if (Flag == 0)
				copyZipDataBase();
			else if (Flag == 1)
				copyDataBase();
			else
				copyNetZipDataBase();
			kept.delete();

		} catch (IOException | SQLiteAssetException e) {

			e.printStackTrace();
			// Both I/O errors and an archive with no entries put the old file back before the
			// exception is rethrown.
			kept.renameTo(current);
			throw new SQLiteAssetException("Error copying database!");
		}

	}

	static ZipInputStream getFileFromZip(final InputStream zipFileStream)
			throws FileNotFoundException, IOException {
		final ZipInputStream zis = new ZipInputStream(zipFileStream);
		ZipEntry ze = null;
		// The returned stream is positioned at the first entry, so reading it yields that entry's
		// bytes; any later entries are ignored.
		if ((ze = zis.getNextEntry()) != null) {
			Log.w(TAG, "extracting file: '" + ze.getName() + "'...");
			return zis;
		}
		return null;

	}

	public SQLiteDatabase getDb() {
		return database;
	}

	
	  /**
	   * Saves a download to the same external-storage zip path that copyNetZipDataBase reads, so a
	   * constructor must already have set DB_NAME. It returns true only when the whole body was
	   * written; any exception is logged and gives false.
	   */
	  private static boolean downloadDatabase(String file_url) {

		  boolean fl = false;
	        try {
	        	
		        URL url = new URL(file_url);
	            URLConnection conection = url.openConnection();
	            conection.connect();
	
	            // download the file
	            final InputStream input = new BufferedInputStream(url.openStream(), 8192);
	       	    String SDPath = Environment.getExternalStorageDirectory()
	    				.getAbsolutePath();
	            final OutputStream output = new FileOutputStream(SDPath + "/" +  DB_NAME + ".zip");
	
	            byte data[] = new byte[1024];
	
	            int count;
	            while ((count = input.read(data)) != -1) {
	                output.write(data, 0, count);
	            }
	
	            output.flush();
	            output.close();
	            input.close();
	            fl=true;
	            
	        } catch (Exception e) {
	            Log.e("Error: ", e.getMessage());        	
	        }   
	        return fl;
	      
	    }

}
