/*
 * Checks the metric checkbox on the start menu. Each click shows a toast naming the chosen unit,
 * and nothing is saved until the screen pauses. Pause writes a boolean and a unit string, and a
 * newly created start menu reads the boolean back into the box.
 */
package net.galverex.poolwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The metric box on the start menu: its toast, what pause saves and what resume restores. */
@RunWith(RobolectricTestRunner.class)
public class UnitChoiceTest {
	@Test
	public void metricIsToastedSavedOnPauseAndRestoredOnResume() {
		ActivityController<PreMenu> controller = Robolectric.buildActivity(PreMenu.class).setup();
		CheckBox box = controller.get().findViewById(R.id.checkBox1);
		assertFalse(box.isChecked());

		box.performClick();
		assertEquals("Liters", ShadowToast.getTextOfLatestToast());
		// Mode 0 is MODE_PRIVATE; these are the preferences the start menu writes.
		SharedPreferences prefs = controller.get().getSharedPreferences("SharedPrefsDemoPreferences", 0);
		// Checking contains before pause shows that clicking alone writes nothing.
		assertFalse("saved before pause", prefs.contains("passed unit"));
		controller.pause();
		assertTrue(prefs.getBoolean("PrefBool", false));
		assertEquals("mmeters", prefs.getString("passed unit", null));

		// A separate PreMenu shows the box checked, so the value comes from preferences, not from
		// the first screen's views.
		PreMenu again = Robolectric.buildActivity(PreMenu.class).setup().get();
		assertTrue(((CheckBox) again.findViewById(R.id.checkBox1)).isChecked());
	}

	@Test
	public void uncheckingChoosesGallonsAndSavesImperial() {
		ActivityController<PreMenu> controller = Robolectric.buildActivity(PreMenu.class).setup();
		CheckBox box = controller.get().findViewById(R.id.checkBox1);
		box.performClick();
		// The second click returns the box to unchecked.
		box.performClick();
		assertEquals("Gallons", ShadowToast.getTextOfLatestToast());
		controller.pause();
		SharedPreferences prefs = controller.get().getSharedPreferences("SharedPrefsDemoPreferences", 0);
		// A default of true makes a missing key fail instead of pass.
		assertFalse(prefs.getBoolean("PrefBool", true));
		assertEquals("imperial", prefs.getString("passed unit", null));
	}
}
