/*
 * Runs SqlLiteDbHelper against the shipped database, copied before each test. It covers the JSON
 * listings with their running numbers, keeping an existing database on copy, and insert and
 * update. It also covers the name lists, plus cursor queries and sums on a table made in the test.
 */
package com.quavanix.hindirecipe.helper;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SqlLiteDbHelperTest {

    private SqlLiteDbHelper helper;

    @Before
    public void copy() throws Exception {
        helper = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());
        // Each test starts with a copy call, as MainActivity does before its first query.
        helper.CopyDataBaseFromAsset();
    }

    /**
     * Takes the arguments two at a time, key then value; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static ContentValues values(String... pairs) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) cv.put(pairs[i], pairs[i + 1]);
        return cv;
    }

    @Test
    public void listingsAreNumberedByARunningCounterPerHelper() throws Exception {
        // One helper keeps counting across listings: categories get 1 to 3, then its मिठाई recipes
        // get 4 and 5. A new helper's नाश्ता list starts again at 1.
        JSONArray categories = new JSONArray(helper.getAllValueCategory(""));
        assertEquals(3, categories.length());
        assertEquals(1, categories.getJSONObject(0).getInt("no"));
        assertEquals("मिठाई", categories.getJSONObject(0).getString("category"));
        assertEquals(3, categories.getJSONObject(2).getInt("no"));
        assertEquals("सब्ज़ी", categories.getJSONObject(2).getString("category"));

        JSONArray sweets = new JSONArray(helper.getAllValueRecipe("मिठाई"));
        assertEquals(2, sweets.length());
        assertEquals(4, sweets.getJSONObject(0).getInt("no"));
        assertEquals("सूजी का हलवा", sweets.getJSONObject(0).getString("name"));
        assertEquals("सूजी 1 कप, घी आधा कप, चीनी 1 कप, पानी 2 कप, इलायची 4", sweets.getJSONObject(0).getString("items"));
        assertEquals(5, sweets.getJSONObject(1).getInt("no"));
        assertEquals("खीर", sweets.getJSONObject(1).getString("name"));

        JSONArray snacks = new JSONArray(new SqlLiteDbHelper(RuntimeEnvironment.getApplication()).getAllValueRecipe("नाश्ता"));
        assertEquals(1, snacks.getJSONObject(0).getInt("no"));
        assertEquals("पोहा", snacks.getJSONObject(0).getString("name"));
        // Checks the second snack's method; item 0 is पोहा.
        assertEquals("सूजी भून लें। तेल में राई, प्याज़ और मिर्च भूनें, पानी और नमक डालें। उबाल आने पर सूजी मिलाकर पकाएँ।",
                snacks.getJSONObject(1).getString("method"));
        // An unknown category gives the text of an empty JSON array, not null.
        assertEquals("[]", helper.getAllValueRecipe("no such category"));
    }

    @Test
    public void copyKeepsADatabaseThatIsThere() throws Exception {
        // A second helper's copy leaves the row added here in place, so it shows up last in the
        // list.
        helper.Insert("category", values("category", "पेय"));
        new SqlLiteDbHelper(RuntimeEnvironment.getApplication()).CopyDataBaseFromAsset();
        assertEquals(Arrays.asList("मिठाई", "नाश्ता", "सब्ज़ी", "पेय"), helper.Getcategory());
    }

    @Test
    public void insertUpdateAndListingsForCallers() throws Exception {
        long id = helper.Insert("subcategory", values("category", "नाश्ता", "name", "तला"));
        // Updates the row whose _id is the id that Insert returned.
        helper.update(values("name", "भुना"), "subcategory", "_id", String.valueOf(id));
        JSONArray rows = new JSONArray(helper.getAllValueFromTable("subcategory"));
        assertEquals(3, rows.length());
        // This listing puts the new row first, while GetSubCat below puts it last.
        assertEquals(String.valueOf(id), rows.getJSONObject(0).getString("_id"));
        assertEquals("भुना", rows.getJSONObject(0).getString("name"));

        assertEquals(Arrays.asList("मिठाई", "नाश्ता", "सब्ज़ी"), helper.Getcategory());
        assertEquals(Arrays.asList("दूध की मिठाई", "सूखी सब्ज़ी", "भुना"), helper.GetSubCat());
        assertEquals(Arrays.asList("सूजी का हलवा", "खीर", "पोहा", "उपमा", "आलू गोभी", "पालक पनीर"), helper.GetPartner());
    }

    @Test
    public void openedDatabaseQueriesAndTotals() {
        helper.getWritableDatabase().execSQL("CREATE TABLE bill(_id INTEGER PRIMARY KEY, name, date, amount)");
        helper.Insert("bill", values("name", "b", "date", "2026-01-01", "amount", "10"));
        helper.Insert("bill", values("name", "a", "date", "2026-01-02", "amount", "5"));
        helper.Insert("bill", values("name", "b", "date", "2026-01-02", "amount", "7"));
        // Opened after the inserts and before the cursor queries below.
        helper.openDataBase();

        Cursor all = helper.getAllData("bill");
        assertEquals(3, all.getCount());
        all.moveToFirst();
        // The last inserted row comes first.
        assertEquals("7", all.getString(all.getColumnIndex("amount")));

        assertEquals(2, helper.getAllDataPartner("bill", "b").getCount());
        Cursor byName = helper.getAllDataPartner("bill", null);
        byName.moveToFirst();
        assertEquals(3, byName.getCount());
        // With no name filter all three rows come back, with "a" first.
        assertEquals("a", byName.getString(byName.getColumnIndex("name")));

        assertEquals(2, helper.getAllFilterDate("bill", "2026-01-02").getCount());
        Cursor byDate = helper.getAllFilterDate("bill", null);
        byDate.moveToFirst();
        // With no date filter all rows come back, the later date first.
        assertEquals("2026-01-02", byDate.getString(byDate.getColumnIndex("date")));

        // Sums: 10 + 7 = 17 for name b, and 10 + 5 + 7 = 22 with no filter. A filter with no match
        // gives an empty string rather than "0".
        assertEquals("17", helper.getTotal("bill", "amount", "name", "b"));
        assertEquals("22", helper.getTotal("bill", "amount", null, null));
        assertEquals("", helper.getTotal("bill", "amount", "name", "z"));
    }
}
