/*
 * Walks the app's screens under Robolectric as a user would, by opening activities, tapping list
 * rows and pressing buttons. It checks which activity each step starts and the text shown from the
 * bundled database. The chosen category, chosen test and question counter are static fields shared
 * between activities, so each test zeroes them first. Every activity is set up, then the main
 * looper is idled before any check runs.
 */
package com.dorsarix.general.knowledge.pakistan.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app's screens as a user takes them; the ad stand-in never loads an ad. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Resets the static fields so no test depends on values an earlier test left in them. With
     * both positions at 0, opening MainActivity directly shows category 1, test 1.
     */
    @Before
    public void resetPositions() {
        MainActivity2.positionMain = 0;
        Testing.testPosition = 0;
        MainActivity.counter = 0;
    }

    /**
     * setup() runs the create, start and resume steps; idling the main looper then runs anything
     * posted during them.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a row of the list and returns the screen that the tap started. */
    private static Intent tapRow(Activity activity, int listId, int position) {
        // getChildAt counts only rows already laid out, so position must be a visible row.
        // getNextStartedActivity gives null when the tap started nothing.
        ListView list = (ListView) activity.findViewById(listId);
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherListsCategoriesFromTheDatabase() throws Exception {
        // Resolves the launcher activity from the manifest rather than naming a class, so the
        // check covers whatever screen the launcher really opens.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity activity = open(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch);

        ListView list = (ListView) activity.findViewById(R.id.lv);
        // The bundled database holds three categories, and all three rows are laid out.
        assertEquals(3, list.getChildCount());
        assertEquals("Geography", ((TextView) list.getChildAt(0).findViewById(R.id.tvDisplay)).getText().toString());
        assertEquals("Sports", ((TextView) list.getChildAt(2).findViewById(R.id.tvDisplay)).getText().toString());
    }

    @Test
    public void categoryThenTestOpensThatTestsFirstQuestion() {
        Activity categories = open(MainActivity2.class, null);
        // Row 1 is the second category, so positionMain becomes 1.
        Intent tests = tapRow(categories, R.id.lv, 1);
        assertEquals(1, MainActivity2.positionMain);
        assertEquals(Testing.class.getName(), tests.getComponent().getClassName());
        // The Testing intent was already taken from the queue, so null here means the tap started
        // no second activity.
        assertNull("no interstitial is shown", shadowOf(categories).getNextStartedActivity());

        Activity testing = open(Testing.class, tests);
        ListView list = (ListView) testing.findViewById(R.id.lvTesting);
        // Labels run one above the zero-based row, so row 1 reads "Test 2".
        assertEquals("Test 2", ((TextView) list.getChildAt(1).findViewById(R.id.tvDisplayTesting)).getText().toString());
        Intent questions = tapRow(testing, R.id.lvTesting, 1);
        assertEquals(1, Testing.testPosition);

        Activity question = open(MainActivity.class, questions);
        // Category row 1 and test row 1 lead to category 2, test 2, whose first question matches
        // getknowledge(2, 2) in the helper test. The question shows its number and a colon; each
        // option shows its letter, a colon and two spaces.
        assertEquals("1:In which year was the Lahore Resolution passed?", text(question, R.id.tvQuestion));
        assertEquals("A:  1930", text(question, R.id.tvA));
        assertEquals("D:  1947", text(question, R.id.tvD));
    }

    @Test
    public void nextAndPreviousWalkTheTestAndShowAnswerLastsUntilTheNextStep() {
        Activity activity = open(MainActivity.class, null);
        View next = activity.findViewById(R.id.btnNext);
        View previous = activity.findViewById(R.id.btnPre);
        View answer = activity.findViewById(R.id.tvAnswer);
        assertEquals("1:What is the capital of Pakistan?", text(activity, R.id.tvQuestion));
        // The answer stays hidden until Show Answer is pressed.
        assertEquals(View.GONE, answer.getVisibility());

        activity.findViewById(R.id.btnShowAnswer).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Answer:  Islamabad", text(activity, R.id.tvAnswer));

        // Next moves counter on and shows that question; no interstitial stops it.
        String[] forward = {"2:", "3:"};
        for (String shown : forward) {
            next.performClick();
            assertTrue(text(activity, R.id.tvQuestion).startsWith(shown));
            // Each step to another question hides the answer again.
            assertEquals(View.GONE, answer.getVisibility());
        }
        assertTrue(next.isEnabled());
        // Next on the last of the three questions keeps question 3 on screen and disables Next.
        next.performClick();
        assertFalse(next.isEnabled());
        assertEquals("3:Which is the longest river in Pakistan?", text(activity, R.id.tvQuestion));
        // A new instance, as on rotation, shows the same question; counter is static.
        assertEquals("3:Which is the longest river in Pakistan?",
                text(open(MainActivity.class, null), R.id.tvQuestion));

        // The answer is shown again so the loop below proves that Previous also hides it.
        activity.findViewById(R.id.btnShowAnswer).performClick();
        String[] back = {"2:", "1:"};
        for (String shown : back) {
            previous.performClick();
            assertTrue(next.isEnabled());
            assertTrue(text(activity, R.id.tvQuestion).startsWith(shown));
            assertEquals(View.GONE, answer.getVisibility());
        }
        assertTrue(previous.isEnabled());
        // Previous on question 1 disables itself, and one Next enables it again.
        previous.performClick();
        assertFalse(previous.isEnabled());
        next.performClick();
        assertTrue(previous.isEnabled());
    }

    @Test
    public void backFromQuestionsFinishesAndTheNextOpeningStartsAtTheFirst() {
        Activity activity = open(MainActivity.class, null);
        activity.findViewById(R.id.btnNext).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        // After Next twice the counter is at 2. Back finishes the screen, and the new screen
        // starting at question 1 shows the counter was reset.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        Activity again = open(MainActivity.class, null);
        assertEquals("1:What is the capital of Pakistan?", text(again, R.id.tvQuestion));
    }

    @Test
    public void backOnCategoriesExitsOnlyOnASecondPressWithinTwoSeconds() {
        Activity activity = open(MainActivity2.class, null);
        // A first press only shows the toast and leaves the screen open.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Moving the clock on 2000 ms lets the two-second window pass. Resetting ShadowToast then
        // lets the next check see only a fresh toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("a press after two seconds starts over", "Please click BACK again to exit",
                ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second press without moving the clock falls inside the window and finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
