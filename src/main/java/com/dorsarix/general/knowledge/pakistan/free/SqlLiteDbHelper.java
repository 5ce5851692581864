/*
 * Builds a SQLite file in the app's database folder from a bundled SQL script, then reads
 * categories and questions from it. Call createDatabase before openDatabase. openDatabase sets the
 * shared db field that getCategory and getknowledge query, so either query fails if it runs first.
 * close releases that handle. Each query turns its cursor rows, in id order, into Utility objects.
 */
package com.dorsarix.general.knowledge.pakistan.free;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The questions database. On first start it is built from the SQL file in the assets, one
 * statement a line; later starts keep the file that is there.
 */
public class SqlLiteDbHelper {
    /**
     * getDatabasePath resolves this name, and whether that file exists is the only thing
     * createDatabase checks before building.
     */
    private static final String DB_NAME = "knowledge.db";
    /**
     * Each non-blank line of this asset must be one complete statement, because each line goes to
     * its own execSQL call.
     */
    private static final String ASSET = "knowledge.sql";
    private final Context context;
    /**
     * Stays null until openDatabase sets it, which is why close checks it.
     */
    private SQLiteDatabase db;

    public SqlLiteDbHelper(Context context) {
        this.context = context;
    }

    public void createDatabase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        // Any file already at this path ends the build here, whatever it holds.
        if (file.exists()) {
            return;
        }
        // openOrCreateDatabase needs the parent folder to exist; mkdirs leaves an existing folder
        // as it is.
        file.getParentFile().mkdirs();
        SQLiteDatabase created = SQLiteDatabase.openOrCreateDatabase(file, null);
        // All statements share one transaction. An exception skips setTransactionSuccessful, so
        // endTransaction rolls every statement back together.
        created.beginTransaction();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(ASSET), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank or whitespace-only lines are skipped rather than passed to execSQL.
                if (!line.trim().isEmpty()) {
                    created.execSQL(line);
                }
            }
            created.setTransactionSuccessful();
        } finally {
            // Runs even when reading the asset throws; the exception still reaches the caller
            // after the handle is closed.
            created.endTransaction();
            created.close();
        }
    }

    public void openDatabase() throws SQLException {
        // Read-only is enough because this class only ever queries the database after building it.
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        if (db != null) {
            db.close();
        }
    }

    public List<Utility> getCategory() {
        List<Utility> list = new ArrayList<>();
        // The indexes 0 and 1 below follow the column order of this SELECT.
        Cursor cursor = db.rawQuery("SELECT id, name FROM category ORDER BY id", null);
        while (cursor.moveToNext()) {
            Utility row = new Utility();
            row.setId(cursor.getInt(0));
            row.setSetCategoryName(cursor.getString(1));
            list.add(row);
        }
        cursor.close();
        return list;
    }

    public List<Utility> getknowledge(int category, int test) {
        List<Utility> list = new ArrayList<>();
        // The two ints are bound as string arguments. ORDER BY id keeps the questions in the order
        // the screens number them.
        Cursor cursor = db.rawQuery("SELECT id, question, a, b, c, d, correct FROM knowledge"
                        + " WHERE category = ? AND test = ? ORDER BY id",
                new String[]{String.valueOf(category), String.valueOf(test)});
        while (cursor.moveToNext()) {
            Utility row = new Utility();
            row.setId(cursor.getInt(0));
            row.setQuestion(cursor.getString(1));
            row.setA(cursor.getString(2));
            row.setB(cursor.getString(3));
            row.setC(cursor.getString(4));
            row.setD(cursor.getString(5));
            row.setCorrent(cursor.getString(6));
            list.add(row);
        }
        cursor.close();
        return list;
    }
}
