/*
 * Application class that creates the FirebaseAnalytics instance on the first request and caches it
 * for later calls.
 */
package ro.dorralix.vietilesfintilor.application;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MyApp extends Application {

    private FirebaseAnalytics mFirebaseAnalytics;

    public synchronized FirebaseAnalytics getFirebaseAnalytics()
    {
        // The method is synchronized, so concurrent first callers share one instance.
        if(mFirebaseAnalytics == null)
        {
// Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return mFirebaseAnalytics;
    }
}
