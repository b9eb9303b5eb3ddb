/*
 * Checks two PrefsManager behaviours: the preferred-items set ignores a repeated title and drops a
 * removed one, and the next-evaluation time is set on first read and then kept.
 */
package ro.dorralix.vietilesfintilor.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PrefsManagerTest {

    private final PrefsManager prefs = new PrefsManager(RuntimeEnvironment.getApplication());

    @Test
    public void preferredItemsAreAddedOnceAndRemoved() {
        prefs.addPreferredItem("Mai");
        prefs.addPreferredItem("Mai");
        prefs.addPreferredItem("Iunie");
        assertEquals(new HashSet<>(Arrays.asList("Mai", "Iunie")), prefs.getPreferredItems());

        prefs.removePreferredItem("Mai");
        assertEquals(Collections.singleton("Iunie"), prefs.getPreferredItems());
    }

    @Test
    public void nextEvaluationIsSetThreeDaysAheadOnceAndKept() {
        // Three days in milliseconds, matching the System.currentTimeMillis clock.
        long threeDays = 3L * 24 * 60 * 60 * 1000;
        long before = System.currentTimeMillis();
        long next = prefs.getNextEvaluationTimestamp();
        // The bounds use clock readings taken before and after the call, so the call's own time
        // plus three days must fall between them.
        assertTrue(next >= before + threeDays && next <= System.currentTimeMillis() + threeDays);
        // A second read returns the stored value instead of recomputing it from the clock.
        assertEquals(next, prefs.getNextEvaluationTimestamp());
    }
}
