// Stand-in for the B4A Firebase Analytics wrapper: no analytics service here, so it does nothing.
package anywheresoftware.b4a.objects;

public class FirebaseAnalyticsWrapper {
    /**
     * The body is empty here, unlike the real wrapper, which sets up Firebase Analytics.
     */
    public void Initialize() {
    }
}
