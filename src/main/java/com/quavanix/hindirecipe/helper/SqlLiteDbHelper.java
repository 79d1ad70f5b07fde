/*
 * Gives access to a prebuilt SQLite database named hindirec that ships in the app assets.
 * CopyDataBaseFromAsset has to run before the first query. Because onCreate and onUpgrade are
 * empty, a helper that opens first creates an empty file with no tables, and the copy is then
 * skipped because a file exists. The list and JSON methods open the database through
 * getReadableDatabase and close it when done, returning plain lists or JSON array strings keyed by
 * column name. The Cursor methods use the db field instead, which openDataBase must set first, and
 * they leave closing the cursor to the caller.
 */
package com.quavanix.hindirecipe.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SqlLiteDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes the framework call onUpgrade, which is empty, so the copied tables stay
     * as they are.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "hindirec";

    Context ctx;
    /**
     * This is static, and each constructor resets it to the folder holding the database with a
     * trailing slash, so every instance shares the last value set.
     */
    private static String DATABASE_PATH = "";
    private SQLiteDatabase db;

    static boolean isAllowOfflineScan = false;
    static boolean isSubscriptionActive = false;
    static boolean isBusinessIdExist = false;

    public SqlLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
        ctx = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {

    }

    public long Insert(String TABLE_NAME, ContentValues cv) {
        long LastId;
        // getReadableDatabase normally returns a writable database, which the insert needs.
        SQLiteDatabase database = this.getReadableDatabase();
        try {
            // insert returns the new row id, or -1 when the row could not be stored.
            LastId = database.insert(TABLE_NAME, null, cv);
            database.close();
        } catch (SQLException e) {
            Log.e("SQLITE", "getTestData >>" + e.toString());
            throw e;
        }
        return LastId;
    }

    public void update(ContentValues cv, String Table,String key, String value) {
        SQLiteDatabase database = this.getReadableDatabase();
        try {
            // key is pasted in as a column name while value is bound; key "_id" and value "7" give
            // the clause "_id =? " with "7" bound.
            database.update(Table, cv, key+" =? ", new String[]{String.valueOf(value)});
            database.close();
        } catch (SQLException e) {
            throw e;
        }

    }

    /**
     * This checks only that the file exists, not that it holds the expected tables.
     */
    private boolean isDatabaseExist() {
        File dbFile = new File(DATABASE_PATH + DATABASE_NAME);
        return dbFile.exists();
    }

    public void CopyDataBaseFromAsset() throws IOException {

        boolean isDBexist = isDatabaseExist();

        // The copy happens only when the file is absent, so an updated asset never replaces a
        // database that was already copied.
        if (!isDBexist)
        {
            InputStream databaseInput = ctx.getAssets().open(DATABASE_NAME);
            Debug.e("sample", "Starting copying");
            String outputFileName = DATABASE_PATH + DATABASE_NAME;
            File f = new File(DATABASE_PATH);
            if (!f.exists()) {
                // mkdir creates only the last folder, so the parent folders must already exist.
                f.mkdir();
            }
            OutputStream databaseOutput = new FileOutputStream(outputFileName);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the asset; a 2500-byte file is copied in chunks of
            // 1024, 1024 and 452 bytes.
            while ((length = databaseInput.read(buffer)) > 0) {
                databaseOutput.write(buffer, 0, length);
            }
            Debug.e("sample", "Completed");
            databaseOutput.flush();
            databaseOutput.close();
            databaseInput.close();
        }
    }

    public List<String> Getcategory() {
        List<String> category = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        try {
            Cursor data = database.rawQuery("select * from category", null);

            if (data == null) {
                return category;
            } else {
                // The do-while reads the row before checking it, so each table listed this way
                // must hold at least one row.
                data.moveToFirst();
                do {
                    // Column 1 is the second column of the category table.
                    category.add(data.getString(1));
                }while (data.moveToNext());
            }
            data.close();
            database.close();
        } catch (SQLException e) {
            throw e;
        }
        return category;
    }

    public List<String> GetPartner() {
        SQLiteDatabase database = this.getReadableDatabase();
        List<String> name = new ArrayList<>();
        try {
            Cursor data = database.rawQuery("select name from hindirecipe", null);

            if (data == null) {
                return name;
            } else {
                data.moveToFirst();
                do {
                    name.add(data.getString(0));
                }while (data.moveToNext());
            }
            data.close();
            database.close();
        } catch (SQLException e) {
            throw e;
        }
        return name;
    }

    public List<String> GetSubCat() {
        SQLiteDatabase database = this.getReadableDatabase();
        List<String> name = new ArrayList<>();
        try {
            Cursor data = database.rawQuery("select * from subcategory", null);

            if (data == null) {
                return name;
            } else {
                data.moveToFirst();
                do {
                    // Column 2 is the third column of the subcategory table.
                    name.add(data.getString(2));
                }while (data.moveToNext());
            }
            data.close();
            database.close();
        } catch (SQLException e) {
            throw e;
        }
        return name;
    }

    public String getAllValueFromTable(String Table) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Table is pasted into the SQL, and rows come back newest _id first.
        Cursor cursor = db.rawQuery("SELECT * from " + Table + " order by _id desc", null);
        JSONArray resultSet = new JSONArray();

        // An empty result gives "[]".
        if (cursor.moveToFirst()) {
            do {
                JSONObject jb1 = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    try {
                        // Every value is read as a string. A NULL column gives null, and putting
                        // null removes the key, so that column is left out of the row's object.
                        jb1.put(cursor.getColumnName(i), cursor.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                resultSet.put(jb1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return resultSet.toString();
    }

    // Running row number, shared by the category and recipe listings
    int number = 1;
    /**
     * Emits each distinct category as {"no": n, "category": name}. The counter is never reset: if
     * the first call numbers three categories 1 to 3, the next call on the same helper starts at
     * 4.
     */
    public String getAllValueCategory(String query) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT distinct(category) FROM hindirecipe",null);
        JSONArray resultSet = new JSONArray();
        if (cursor.moveToFirst()) {
            do {
                JSONObject jb1 = new JSONObject();

                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    try {
                        jb1.put("no", number);
                        jb1.put(cursor.getColumnName(i), cursor.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                resultSet.put(jb1);
                number++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return resultSet.toString();
    }

    public String getAllValueRecipe(String query) {
        SQLiteDatabase db = this.getReadableDatabase();
        // category is bound, so only exact matches are listed; each row gives the keys no, name,
        // items and method.
        Cursor cursor = db.rawQuery("SELECT name,items,method FROM hindirecipe where category=?", new String[]{query});
        JSONArray resultSet = new JSONArray();
        if (cursor.moveToFirst()) {
            do {
                JSONObject jb1 = new JSONObject();

                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    try {
                        jb1.put("no", number);
                        jb1.put(cursor.getColumnName(i), cursor.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                resultSet.put(jb1);
                number++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return resultSet.toString();
    }

    public void openDataBase() throws SQLException {
        // CREATE_IF_NECESSARY creates an empty file when nothing was copied. This connection stays
        // in db for the Cursor methods.
        db = SQLiteDatabase.openDatabase(DATABASE_PATH + DATABASE_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    public Cursor getAllData(String TABLE_NAME) {
        // This needs openDataBase to have run first, and the caller closes the returned cursor.
        String query = "SELECT * FROM " + TABLE_NAME + " order by _id desc";
        return db.rawQuery(query, null);
    }

    public Cursor getAllDataPartner(String TABLE_NAME, String key) {
        String query;
        String[] args = null;
        // A null key lists every row; otherwise only rows whose name equals key are returned. Both
        // cases are ordered by name.
        if (key != null) {
            query = "SELECT * FROM " + TABLE_NAME + " where name=? order by name";
            args = new String[]{key};
        } else {
            query = "SELECT * FROM " + TABLE_NAME + " order by name";
        }
        return db.rawQuery(query, args);
    }

    public String getTotal(String table, String col, String key, String val) {
        String count = "";

        // With table "t", col "qty", key "cat" and val "x", this is select sum(qty) from t where
        // cat=? with "x" bound; a null val sums the whole column.
        String countQuery = val!=null?"select sum(" + col + ") from " + table + " where " + key + "" +
                "=?":"select sum(" + col + ") from " + table;
        String[] args = val != null ? new String[]{val} : null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery(countQuery, args);
        if (cur == null) return "0";
        if (cur.moveToFirst()) {
            count = cur.getString(0);
        }
        cur.close();
        // sum over no rows is NULL, which getString turns into null, so an empty match returns the
        // empty string.
        if (count != null)
            return count;
        else
            return "";
    }

    public Cursor getAllFilterDate(String TABLE_NAME, String date) {
        String query;
        String[] args = null;
        // A non-null date must equal the stored date text exactly; a null date lists every row
        // sorted by the date column, descending.
        if (date != null) {
            query = "SELECT * FROM " + TABLE_NAME + " where date=?";
            args = new String[]{date};
        } else
            query = "SELECT * FROM " + TABLE_NAME + " ORDER BY date DESC";
        return db.rawQuery(query, args);
    }


}
