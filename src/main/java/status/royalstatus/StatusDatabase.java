/*
 * Gives read access to a prebuilt SQLite file shipped in the app's assets. ensureDatabase first
 * asks databaseExists whether a file at the databases path opens. If not, it lets the helper
 * create the file and then overwrites it with the asset copy. Schema creation and upgrades stay
 * empty because the tables come from that copy. Six reader methods each query one language table
 * by cat_id, open and close their own connection, and return StatusItem lists in reverse cursor
 * order. Readers need ensureDatabase to have run first; otherwise getWritableDatabase creates an
 * empty file that lacks the table.
 */
package status.royalstatus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class StatusDatabase extends SQLiteOpenHelper {
    /**
     * Static, so all instances share it. The constructor replaces this default with the directory
     * Android reports, plus a trailing slash, and the copy and the existence check append
     * databaseName to it.
     */
    private static String databasePath = "/data/data/status.royalstatus/databases/";
    /**
     * Names both the asset to copy and the on-device file; the helper opens this same name at
     * version 1.
     */
    private static String databaseName = "wpdb5.sqlite";
    private final Context context;
    public StatusDatabase(Context context) {
        super(context, databaseName, null, 1);
        this.context = context;
        // Set before any copy or check can run, so later path joins use this context's real
        // databases directory.
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
    }

    /**
     * Left empty because the tables arrive from the asset copy, not from SQL run here.
     */
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Empty, so a version change performs no migration.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    /**
     * Streams the asset into the databases path until read returns -1, overwriting any file
     * already there. For a 2500-byte asset the writes are 1024, 1024 and 452 bytes.
     */
    private void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = context.getAssets().open(databaseName);
        String outputFileName = databasePath + databaseName;
        OutputStream outputStream = new FileOutputStream(outputFileName);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }
        outputStream.flush();
        outputStream.close();
        myInput.close();
    }

    /**
     * Copies only when no database can be opened at the path. getWritableDatabase runs first so
     * the helper creates the databases directory and an empty file; that connection is closed
     * before the copy overwrites the file. An IOException is rethrown as an Error, which
     * catch (Exception) blocks will not catch.
     */
    public void ensureDatabase() {
        if (databaseExists()) {
            Log.i("DB....", "database available....");
        } else {
            SQLiteDatabase db = this.getWritableDatabase();
            db.close();
            try {
                copyDatabaseFromAssets();
                Log.i("DB..", "database created.....");
            } catch (IOException ioException) {
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Tries a read-write open of the file at the path, and a SQLiteException means false. True
     * says only that some file opened, not that it holds the expected tables.
     */
    public boolean databaseExists() {
        SQLiteDatabase checkDb = null;
        try {
            String myPath = databasePath + databaseName;
            checkDb = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException exc) {
            Log.e("CheckDb", "DB not found");
        } finally {
            // Also closes any connection the helper itself holds, besides the probe connection.
            close();
            if (checkDb != null) {
                checkDb.close();
            }
        }
        // checkDb keeps its reference after close, so non-null still means the open succeeded.
        return checkDb != null;
    }

    /**
     * Reads the hindi_status rows whose cat_id matches, with the int placed inside quotes in the
     * SQL text. Returns an empty list when no row matches.
     */
    public ArrayList<StatusItem> getHindiStatuses(int cat_id)
    {

        ArrayList<StatusItem> StatusList1 = new ArrayList<StatusItem>();
        String selectQuery = "SELECT * FROM hindi_status where cat_id = '" + cat_id + "'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst is false for an empty result, so the do-while body never runs on zero rows.
        if (cursor.moveToFirst()) {
            do {
                // Column indices are looked up by name again for each row.
                int status_id = cursor.getInt(cursor.getColumnIndex("status_id"));
                String text = cursor.getString(cursor.getColumnIndex("status"));
                int category = cursor.getInt(cursor.getColumnIndex("cat_id"));
                StatusItem statusItem = new StatusItem();
                statusItem.setId(status_id);
                statusItem.setText(text);
                statusItem.setCategory(category);
                // Inserting at index 0 reverses cursor order: rows read with ids 1, 2, 3 end up in
                // the list as 3, 2, 1.
                StatusList1.add(0,statusItem);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // Each call opens and closes its own connection, so none is held after the method returns.
        db.close();
        return StatusList1;
    }

    /**
     * Same steps as getHindiStatuses against english_status, also returned in reverse cursor
     * order.
     */
    public ArrayList<StatusItem> getEnglishStatuses(int cat_id)
    {

        ArrayList<StatusItem> StatusList2 = new ArrayList<StatusItem>();
        String selectQuery = "SELECT * FROM english_status where cat_id = '" + cat_id + "'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int status_id = cursor.getInt(cursor.getColumnIndex("status_id"));
                String text = cursor.getString(cursor.getColumnIndex("status"));
                int category = cursor.getInt(cursor.getColumnIndex("cat_id"));
                StatusItem statusItem = new StatusItem();
                statusItem.setId(status_id);
                statusItem.setText(text);
                statusItem.setCategory(category);
                StatusList2.add(0,statusItem);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return StatusList2;
    }
    /**
     * Same steps as getHindiStatuses against gujarati_status; an unmatched cat_id yields an empty
     * list.
     */
    public ArrayList<StatusItem> getGujaratiStatuses(int cat_id)
    {

        ArrayList<StatusItem> StatusList3 = new ArrayList<StatusItem>();
        String selectQuery = "SELECT * FROM gujarati_status where cat_id = '" + cat_id + "'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int status_id = cursor.getInt(cursor.getColumnIndex("status_id"));
                String text = cursor.getString(cursor.getColumnIndex("status"));
                int category = cursor.getInt(cursor.getColumnIndex("cat_id"));
                StatusItem statusItem = new StatusItem();
                statusItem.setId(status_id);
                statusItem.setText(text);
                statusItem.setCategory(category);
                StatusList3.add(0,statusItem);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return StatusList3;
    }
    /**
     * Same steps as getHindiStatuses against bangla_status, also in reverse cursor order.
     */
    public ArrayList<StatusItem> getBanglaStatuses(int cat_id)
    {

        ArrayList<StatusItem> StatusList4 = new ArrayList<StatusItem>();
        String selectQuery = "SELECT * FROM bangla_status where cat_id = '" + cat_id + "'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int status_id = cursor.getInt(cursor.getColumnIndex("status_id"));
                String text = cursor.getString(cursor.getColumnIndex("status"));
                int category = cursor.getInt(cursor.getColumnIndex("cat_id"));
                StatusItem statusItem = new StatusItem();
                statusItem.setId(status_id);
                statusItem.setText(text);
                statusItem.setCategory(category);
                StatusList4.add(0,statusItem);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return StatusList4;
    }
    /**
     * Same steps as getHindiStatuses against marathi_status; it opens and closes its own
     * connection.
     */
    public ArrayList<StatusItem> getMarathiStatuses(int cat_id)
    {

        ArrayList<StatusItem> StatusList5 = new ArrayList<StatusItem>();
        String selectQuery = "SELECT * FROM marathi_status where cat_id = '" + cat_id + "'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int status_id = cursor.getInt(cursor.getColumnIndex("status_id"));
                String text = cursor.getString(cursor.getColumnIndex("status"));
                int category = cursor.getInt(cursor.getColumnIndex("cat_id"));
                StatusItem statusItem = new StatusItem();
                statusItem.setId(status_id);
                statusItem.setText(text);
                statusItem.setCategory(category);
                StatusList5.add(0,statusItem);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return StatusList5;
    }
    /**
     * Same steps as getHindiStatuses against tamil_status, also in reverse cursor order.
     */
    public ArrayList<StatusItem> getTamilStatuses(int cat_id)
    {

        ArrayList<StatusItem> StatusList6 = new ArrayList<StatusItem>();
        String selectQuery = "SELECT * FROM tamil_status where cat_id = '" + cat_id + "'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int status_id = cursor.getInt(cursor.getColumnIndex("status_id"));
                String text = cursor.getString(cursor.getColumnIndex("status"));
                int category = cursor.getInt(cursor.getColumnIndex("cat_id"));
                StatusItem statusItem = new StatusItem();
                statusItem.setId(status_id);
                statusItem.setText(text);
                statusItem.setCategory(category);
                StatusList6.add(0,statusItem);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return StatusList6;
    }
}
