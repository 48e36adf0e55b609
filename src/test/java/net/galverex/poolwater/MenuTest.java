/*
 * Checks navigation: each button of the start menu and of the two calculator menus must start the
 * expected screen, found by resolving the started intent through the manifest. It also opens About
 * through the options menu of every screen in a fixed list. Last, it checks that a calculator with
 * blank fields starts the error screen and that OK finishes it. Every screen is built fresh with
 * setup, and every started intent is taken right after the action that started it.
 */
package net.galverex.poolwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start menu, the two calculator menus, the options menu's About and the error screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void startMenuOpensBothMenus() throws Exception {
		PreMenu start = Robolectric.buildActivity(PreMenu.class).setup().get();
		// Both buttons are pressed on the same start screen; Screens.open takes each intent right
		// after its click, so the second check cannot see the first intent.
		assertEquals(NewPoolMenu.class, Screens.open(start, R.id.bEmptyPools).getClass());
		assertEquals(TopOffMenu.class, Screens.open(start, R.id.bTopOff).getClass());
	}

	@Test
	public void newPoolMenuOpensEachCalculator() throws Exception {
		Activity menu = Robolectric.buildActivity(NewPoolMenu.class).setup().get();
		assertEquals(NPIRCalc.class, Screens.open(menu, R.id.bNPIR).getClass());
		assertEquals(NPIOCalc.class, Screens.open(menu, R.id.bNPIO).getClass());
		assertEquals(NPIGCalc.class, Screens.open(menu, R.id.bNPIG).getClass());
		assertEquals(NPARCalc.class, Screens.open(menu, R.id.bNPAR).getClass());
		assertEquals(NPAOCalc.class, Screens.open(menu, R.id.bNPAO).getClass());
		assertEquals(NPATCalc.class, Screens.open(menu, R.id.bNPAT).getClass());
	}

	@Test
	public void topOffMenuOpensEachCalculator() throws Exception {
		Activity menu = Robolectric.buildActivity(TopOffMenu.class).setup().get();
		assertEquals(TOIRCalc.class, Screens.open(menu, R.id.bTOIR).getClass());
		assertEquals(TOIOCalc.class, Screens.open(menu, R.id.bTOIO).getClass());
		assertEquals(TOARCalc.class, Screens.open(menu, R.id.bTOAR).getClass());
		assertEquals(TOAOCalc.class, Screens.open(menu, R.id.bTOAO).getClass());
		assertEquals(TOATCalc.class, Screens.open(menu, R.id.bTOAT).getClass());
		assertEquals(TOIGCalc.class, Screens.open(menu, R.id.bTOIG).getClass());
	}

	@Test
	public void optionsMenuOpensAboutFromEveryScreenThatHasIt() throws Exception {
		// Screens expected to offer About; PreMenu, Main, About and ErrorMessage are not in the
		// list, so their menus go unchecked.
		Class<?>[] screens = {NewPoolMenu.class, TopOffMenu.class, NPAOCalc.class, NPATCalc.class, NPIGCalc.class,
				NPIOCalc.class, NPIRCalc.class, TOAOCalc.class, TOARCalc.class, TOATCalc.class, TOIGCalc.class,
				TOIOCalc.class, TOIRCalc.class};
		for (Class<?> type : screens) {
			Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
			// Robolectric records the menu built by onCreateOptionsMenu; null means the screen
			// built none.
			Menu menu = shadowOf(screen).getOptionsMenu();
			assertNotNull(type.getSimpleName() + " has no options menu", menu);
			MenuItem about = menu.findItem(R.id.menuAbout);
			assertEquals("About", about.getTitle().toString());
			// onOptionsItemSelected must return true, meaning the screen handled the item itself.
			assertTrue(screen.onOptionsItemSelected(about));
			Activity shown = Screens.follow(Screens.nextStarted());
			assertEquals(About.class, shown.getClass());
			ViewGroup content = (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
			// About's layout starts with the same "Pool Water" text as the launcher's logo.
			assertEquals("Pool Water", ((TextView) content.getChildAt(0)).getText().toString());
		}
	}

	@Test
	public void blankFieldOpensErrorScreenAndOkClosesIt() throws Exception {
		Activity calc = Robolectric.buildActivity(NPIRCalc.class).setup().get();
		// Calculate is pressed while every field is still blank, since the screen is fresh from
		// setup.
		Activity error = Screens.open(calc, R.id.BNPIRCalculate);
		assertEquals(ErrorMessage.class, error.getClass());
		Screens.click(error, R.id.bok);
		// isFinishing shows that the OK listener called finish.
		assertTrue(error.isFinishing());
	}
}
