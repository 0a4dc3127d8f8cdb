// Stand-in for the support library's AppCompatActivity: the project's activities need nothing beyond android.app.Activity.
package android.support.v7.app;

/**
 * Adds nothing to Activity, unlike the support library's class, which brings AppCompat theming and
 * an action bar.
 */
public class AppCompatActivity extends android.app.Activity {
}
