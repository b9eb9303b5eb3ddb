/*
 * Checks that the application class returns a Firebase Analytics instance and hands back the same
 * object on each call.
 */
package ro.dorralix.vietilesfintilor.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void firebaseAnalyticsIsCreatedOnceAndReused() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.getFirebaseAnalytics());
        assertSame(app.getFirebaseAnalytics(), app.getFirebaseAnalytics());
    }
}
