/*
 * Checks the launcher: it must show a logo whose first text reads "Pool Water" and start nothing
 * at once. After about two seconds it must start the PREMENU action and then be finishing.
 */
package net.galverex.poolwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher screen shows the logo, then opens the start menu by itself. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void logoOpensStartMenuAfterAboutTwoSeconds() throws Exception {
		// Timing starts before setup, so waited covers everything from creation to the start.
		long start = System.nanoTime();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ViewGroup logo = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Pool Water", ((TextView) logo.getChildAt(0)).getText().toString());
		assertNull("started before the logo was shown", Screens.nextStarted());

		Intent started = null;
		// Polls every 50 ms for up to ten seconds, and the check below accepts any start from 1900
		// ms on.
		while (started == null && System.nanoTime() - start < 10_000_000_000L) {
			Thread.sleep(50);
			started = Screens.nextStarted();
		}
		long waited = (System.nanoTime() - start) / 1_000_000;
		assertTrue("started after " + waited + " ms", waited >= 1900);
		assertEquals("net.galverex.poolwater.PREMENU", started.getAction());
		// A short pause before checking that the launcher has been finished after starting the
		// menu.
		Thread.sleep(200);
		assertTrue(main.isFinishing());

		// Following the intent through the manifest checks that the PREMENU action resolves to
		// PreMenu.
		Activity menu = Screens.follow(started);
		assertEquals(PreMenu.class, menu.getClass());
	}
}
