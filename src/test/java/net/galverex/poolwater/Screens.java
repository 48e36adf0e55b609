/*
 * Helpers shared by the screen tests: click a view and run pending main-thread work, take the next
 * started intent, and turn an intent into a running screen by looking it up in the manifest. open
 * chains click, nextStarted and follow, the order every navigation check needs.
 */
package net.galverex.poolwater;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Moves between screens the way Android does: a started intent is resolved through the manifest. */
final class Screens {
	private Screens() {
	}

	/** The next intent that any screen started, or null. */
	static Intent nextStarted() {
		// Robolectric queues started intents and each call removes one, so an intent not taken
		// here is returned by a later call, even in a later step of the same test.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Resolves the intent as startActivity does (DEFAULT category) and creates, starts and resumes its screen. */
	static Activity follow(Intent intent) throws Exception {
		assertNotNull("nothing was started", intent);
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
		assertNotNull("no activity for " + intent.getAction(), info);
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// Passing the intent makes it what the new screen's getIntent returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Idling the main looper runs work the click posted, so started intents and updated texts
		// are in place when click returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the view and opens the screen that the click started. */
	static Activity open(Activity screen, int id) throws Exception {
		click(screen, id);
		return follow(nextStarted());
	}

	static String text(Activity screen, int id) {
		// The cast to TextView also covers EditText and Button ids.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
