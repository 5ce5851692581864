/*
 * Tests the database helper against the bundled SQL asset in Robolectric's application context.
 * The checks cover category order, filtering questions by category and test, and coverage of every
 * pair the screens can choose. Each test builds and opens the database through opened(), in the
 * order the helper needs.
 */
package com.dorsarix.general.knowledge.pakistan.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqlLiteDbHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * createDatabase must come before openDatabase, because opening is read-only and needs the
     * file to exist.
     */
    private SqlLiteDbHelper opened() throws Exception {
        SqlLiteDbHelper helper = new SqlLiteDbHelper(context);
        helper.createDatabase();
        helper.openDatabase();
        return helper;
    }

    @Test
    public void categoriesComeInIdOrderAndATestHoldsOnlyItsOwnQuestions() throws Exception {
        SqlLiteDbHelper helper = opened();
        List<Utility> categories = helper.getCategory();
        assertEquals(3, categories.size());
        assertEquals("Geography", categories.get(0).getSetCategoryName());
        assertEquals("History", categories.get(1).getSetCategoryName());
        assertEquals("Sports", categories.get(2).getSetCategoryName());

        // Ids 1 to 3 for category 2, test 2 show that question ids count within one test, not
        // across the whole table.
        List<Utility> questions = helper.getknowledge(2, 2);
        assertEquals(3, questions.size());
        for (int i = 0; i < questions.size(); i++) {
            assertEquals(i + 1, questions.get(i).getId());
        }
        assertEquals("In which year was the Lahore Resolution passed?", questions.get(0).getQuestion());
        assertEquals("Hafeez Jalandhari", questions.get(2).getCorrent());
        assertEquals("Who wrote the national anthem of Pakistan?", questions.get(2).getQuestion());
    }

    @Test
    public void everyCategoryAndTestOnTheScreensHasQuestions() throws Exception {
        SqlLiteDbHelper helper = opened();
        // The count comes from the same string array the test list screen shows, so a label with
        // no questions behind it fails here.
        int tests = context.getResources().getStringArray(R.array.tests).length;
        // Categories and tests both start at 1 here, one above the zero-based rows the screens
        // record.
        for (int category = 1; category <= helper.getCategory().size(); category++) {
            for (int test = 1; test <= tests; test++) {
                // The message names the failing pair as category and test, for example "2/3".
                assertTrue(category + "/" + test, helper.getknowledge(category, test).size() >= 3);
            }
        }
    }
}
