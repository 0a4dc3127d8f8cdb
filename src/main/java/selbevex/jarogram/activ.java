/*
 * A plain activity that records in mostCurrent the instance that is currently resumed.
 */
package selbevex.jarogram;

import android.app.Activity;

/**
 * An activity that no module starts yet: main only asks whether it is in front and sets up its
 * process globals.
 */
public class activ extends Activity {
	/** Set while the activity is in front. */
	public static activ mostCurrent;

	@Override
	public void onResume() {
		super.onResume();
		// Set on every resume and cleared on pause, so a non-null value means an instance is in
		// front.
		mostCurrent = this;
	}

	@Override
	public void onPause() {
		super.onPause();
		mostCurrent = null;
	}

	/**
	 * Gives out the class, so callers can refer to this activity without an instance.
	 */
	public static Class<?> getObject() {
		return activ.class;
	}

public static String  _process_globals() throws Exception{
return "";
}
}
