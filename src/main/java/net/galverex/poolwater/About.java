/*
 * Shows the about layout and nothing more; it keeps no state and reads nothing from the intent
 * that opened it.
 */
package net.galverex.poolwater;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen, opened by the options menu of the other screens.
 */
public class About extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
