/*
 * Drives each of the twelve volume calculators the way a user would: open it from its menu, type
 * the inputs, press Calculate, read the result text, then press Reset. Each calculator is
 * described by one Calc record, and the helpers open, calculate, labels and reset take all their
 * view ids from it, so a new calculator needs only a new record and a test. The imperial tests run
 * with the metric box never checked. The metric test first checks the box on the start menu and
 * pauses that screen, so the choice is saved before any calculator opens. Results are compared as
 * the displayed strings, grouping commas included.
 */
package net.galverex.poolwater;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The twelve calculators, each opened from its menu, with the worked values of their comments. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
	/** A calculator's button on its menu and the ids of its screen; labels[0] is the volume unit. */
	private static final class Calc {
		/**
		 * The menu screen whose button opens this calculator; open builds a fresh copy of it on
		 * every call.
		 */
		final Class<? extends Activity> menu;
		/**
		 * View ids of the menu button, of the Calculate and Reset buttons, and of the text view
		 * that shows the volume.
		 */
		final int button, calculate, reset, result;
		/**
		 * fields lists the input boxes in the order calculate fills them, and labels lists the
		 * unit texts in the order labels joins them.
		 */
		final int[] fields, labels;

		Calc(Class<? extends Activity> menu, int button, int calculate, int reset, int result, int[] fields, int... labels) {
			this.menu = menu;
			this.button = button;
			this.calculate = calculate;
			this.reset = reset;
			this.result = result;
			this.fields = fields;
			this.labels = labels;
		}
	}

	/**
	 * NPAO takes width, length and depth in that order, so the values passed for it fill those
	 * boxes in turn.
	 */
	private static final Calc NPAO = new Calc(NewPoolMenu.class, R.id.bNPAO, R.id.BNPAOCalculate, R.id.BNPAOReset,
			R.id.TVNPAOGallons, new int[] {R.id.ETNPAOWidth, R.id.ETNPAOLength, R.id.ETNPAODepth},
			R.id.tvNPAOUnit, R.id.tvNPAOdistancetype1, R.id.tvNPAOdistancetype2, R.id.tvNPAOdistancetype3);
	private static final Calc NPAR = new Calc(NewPoolMenu.class, R.id.bNPAR, R.id.BNPARCalculate, R.id.BNPARReset,
			R.id.TVNPARGallons, new int[] {R.id.ETNPARDiameter, R.id.ETNPARDepth},
			R.id.tvNPARUnit, R.id.tvNPARdistancetype1, R.id.tvNPARdistancetype2);
	private static final Calc NPAT = new Calc(NewPoolMenu.class, R.id.bNPAT, R.id.BNPATCalculate, R.id.BNPATReset,
			R.id.TVNPATGallons, new int[] {R.id.ETNPATWidth, R.id.ETNPATLength, R.id.ETNPATDepth},
			R.id.tvNPATUnit, R.id.tvNPATdistancetype1, R.id.tvNPATdistancetype2, R.id.tvNPATdistancetype3);
	private static final Calc NPIG = new Calc(NewPoolMenu.class, R.id.bNPIG, R.id.BNPIGCalculate, R.id.BNPIGReset,
			R.id.TVNPIGGallons, new int[] {R.id.ETNPIGShallow, R.id.ETNPIGDeep, R.id.ETNPIGWidth1, R.id.ETNPIGWidth2,
					R.id.ETNPIGLength},
			R.id.tvNPIGUnit, R.id.tvNPIGdistancetype1, R.id.tvNPIGdistancetype2, R.id.tvNPIGdistancetype3,
			R.id.tvNPIGdistancetype4, R.id.tvNPIGdistancetype5);
	private static final Calc NPIO = new Calc(NewPoolMenu.class, R.id.bNPIO, R.id.BNPIOCalculate, R.id.BNPIOReset,
			R.id.TVNPIOGallons, new int[] {R.id.ETNPIOShallow, R.id.ETNPIODeep, R.id.ETNPIOWidth, R.id.ETNPIOLength},
			R.id.tvNPIOUnit, R.id.tvNPIOdistancetype1, R.id.tvNPIOdistancetype2, R.id.tvNPIOdistancetype3,
			R.id.tvNPIOdistancetype4);
	/**
	 * NPIR's unit labels use ids without a prefix, unlike the other eleven calculators.
	 */
	private static final Calc NPIR = new Calc(NewPoolMenu.class, R.id.bNPIR, R.id.BNPIRCalculate, R.id.BNPIRReset,
			R.id.TVNPIRGallons, new int[] {R.id.ETNPIRShallow, R.id.ETNPIRDeep, R.id.ETNPIRWidth, R.id.ETNPIRLength},
			R.id.tvUnit, R.id.tvdistancetype1, R.id.tvdistancetype2, R.id.tvdistancetype3, R.id.tvdistancetype4);
	private static final Calc TOAO = new Calc(TopOffMenu.class, R.id.bTOAO, R.id.BTOAOCalculate, R.id.BTOAOReset,
			R.id.TVTOAOGallons, new int[] {R.id.ETTOAOWidth, R.id.ETTOAOLength, R.id.ETTOAODepth},
			R.id.tvTOAOUnit, R.id.tvTOAOdistancetype1, R.id.tvTOAOdistancetype2, R.id.tvTOAOdistancetype3);
	private static final Calc TOAR = new Calc(TopOffMenu.class, R.id.bTOAR, R.id.BTOARCalculate, R.id.BTOARReset,
			R.id.TVTOARGallons, new int[] {R.id.ETTOARDiameter, R.id.ETTOARDepth},
			R.id.tvTOARUnit, R.id.tvTOARdistancetype1, R.id.tvTOARdistancetype2);
	private static final Calc TOAT = new Calc(TopOffMenu.class, R.id.bTOAT, R.id.BTOATCalculate, R.id.BTOATReset,
			R.id.TVTOATGallons, new int[] {R.id.ETTOATWidth, R.id.ETTOATLength, R.id.ETTOATDepth},
			R.id.tvTOATUnit, R.id.tvTOATdistancetype1, R.id.tvTOATdistancetype2, R.id.tvTOATdistancetype3);
	/**
	 * TOIG's fields run width 1, width 2, deep, length, so its inputs must be given in that order,
	 * which differs from NPIG.
	 */
	private static final Calc TOIG = new Calc(TopOffMenu.class, R.id.bTOIG, R.id.BTOIGCalculate, R.id.BTOIGReset,
			R.id.TVTOIGGallons, new int[] {R.id.ETTOIGWidth1, R.id.ETTOIGWidth2, R.id.ETTOIGDeep, R.id.ETTOIGLength},
			R.id.tvTOIGUnit, R.id.tvTOIGdistancetype1, R.id.tvTOIGdistancetype2, R.id.tvTOIGdistancetype3,
			R.id.tvTOIGdistancetype4);
	private static final Calc TOIO = new Calc(TopOffMenu.class, R.id.bTOIO, R.id.BTOIOCalculate, R.id.BTOIOReset,
			R.id.TVTOIOGallons, new int[] {R.id.ETTOIOWidth, R.id.ETTOIOLength, R.id.ETTOIODeep},
			R.id.tvTOIOUnit, R.id.tvTOIOdistancetype1, R.id.tvTOIOdistancetype2, R.id.tvTOIOdistancetype3);
	private static final Calc TOIR = new Calc(TopOffMenu.class, R.id.bTOIR, R.id.BTOIRCalculate, R.id.BTOIRReset,
			R.id.TVTOIRGallons, new int[] {R.id.ETTOIRWidth, R.id.ETTOIRLength, R.id.ETTOIRDeep},
			R.id.tvTOIRUnit, R.id.tvTOIRdistancetype1, R.id.tvTOIRdistancetype2, R.id.tvTOIRdistancetype3);

	/** Opens the calculator from its menu, as the app does. */
	private static Activity open(Calc calc) throws Exception {
		// setup runs create, start and resume on the menu, so its buttons have listeners before
		// Screens.open clicks one. Each call builds a new menu and a new calculator, so tests
		// never share a screen.
		return Screens.open(Robolectric.buildActivity(calc.menu).setup().get(), calc.button);
	}

	/** Types the values into the fields in order, presses Calculate and reads the volume. */
	private static String calculate(Activity screen, Calc calc, String... values) {
		// Fills one field per value, so values must not outnumber fields; any remaining fields
		// keep the text they had.
		for (int i = 0; i < values.length; i++) {
			((EditText) screen.findViewById(calc.fields[i])).setText(values[i]);
		}
		// Screens.click idles the main looper, so the result view is read after the click handler
		// has run.
		Screens.click(screen, calc.calculate);
		return Screens.text(screen, calc.result);
	}

	/** The unit words the screen shows, volume first. */
	private static String labels(Activity screen, Calc calc) {
		StringBuilder words = new StringBuilder();
		for (int id : calc.labels) {
			// A space goes before every word but the first, so NPAO's four labels read "gallons
			// feet feet feet".
			words.append(words.length() == 0 ? "" : " ").append(Screens.text(screen, id));
		}
		return words.toString();
	}

	/** Presses Reset and reads the volume, after checking that every field is empty. */
	private static String reset(Activity screen, Calc calc) {
		Screens.click(screen, calc.reset);
		for (int id : calc.fields) {
			// Every input box must be blank after Reset; the volume text is returned, not checked,
			// so each caller supplies its own placeholder.
			assertEquals("", Screens.text(screen, id));
		}
		return Screens.text(screen, calc.result);
	}

	/** Imperial calculation, unit labels and reset of one calculator. */
	private static void check(Calc calc, String volume, String units, String placeholder, String... values)
			throws Exception {
		Activity screen = open(calc);
		// Labels are checked before calculating, so a wrong unit is reported even if the volume is
		// also wrong.
		assertEquals(units, labels(screen, calc));
		assertEquals(volume, calculate(screen, calc, values));
		// Reset must both clear every field and put the placeholder back in the volume view.
		assertEquals(placeholder, reset(screen, calc));
	}

	@Test
	public void newAboveGroundOval() throws Exception {
		// 20, 40 and 5 fill width, length and depth, and the expected text includes the grouping
		// comma the screen shows.
		check(NPAO, "23,600", "gallons feet feet feet", "Volume", "20", "40", "5");
	}

	@Test
	public void newAboveGroundRound() throws Exception {
		check(NPAR, "13,593", "gallons feet feet", "Volume", "24", "4");
	}

	@Test
	public void newAboveGroundRectangle() throws Exception {
		check(NPAT, "30,000", "gallons feet feet feet", "Volume", "20", "40", "5");
	}

	@Test
	public void newInGroundIrregular() throws Exception {
		check(NPIG, "19,875", "gallons feet feet feet feet feet", "Volume", "3", "8", "15", "20", "35");
	}

	@Test
	public void newInGroundOval() throws Exception {
		check(NPIO, "14,602", "gallons feet feet feet feet", "Volume", "3", "8", "15", "30");
	}

	@Test
	public void newInGroundRectangle() throws Exception {
		check(NPIR, "18,562", "gallons feet feet feet feet", "Volume", "3", "8", "15", "30");
	}

	@Test
	public void topOffAboveGroundOval() throws Exception {
		// Every top-off calculator's last label reads INCHES, so the last value of each top-off
		// case, here 2, is entered in inches.
		check(TOAO, "196", "gallons feet feet INCHES", "Volume", "20", "10", "2");
	}

	@Test
	public void topOffAboveGroundRound() throws Exception {
		check(TOAR, "147", "gallons feet INCHES", "Volume", "10", "3");
	}

	@Test
	public void topOffAboveGroundRectangle() throws Exception {
		check(TOAT, "750", "gallons feet feet INCHES", "Volume", "20", "10", "6");
	}

	@Test
	public void topOffInGroundIrregular() throws Exception {
		// The only calculator whose Reset leaves "Gallons" rather than "Volume" in the volume
		// view.
		check(TOIG, "1,062", "gallons feet feet feet INCHES", "Gallons", "10", "14", "6", "30");
	}

	@Test
	public void topOffInGroundOval() throws Exception {
		check(TOIO, "590", "gallons feet feet INCHES", "Volume", "20", "10", "6");
	}

	@Test
	public void topOffInGroundRectangle() throws Exception {
		check(TOIR, "3,375", "gallons feet feet INCHES", "Volume", "15", "30", "12");
	}

	@Test
	public void metricChosenOnStartMenuGivesMetricLabelsAndFormulas() throws Exception {
		// The metric box is on the start menu; one click turns it from unchecked to checked.
		ActivityController<PreMenu> start = Robolectric.buildActivity(PreMenu.class).setup();
		((CheckBox) start.get().findViewById(R.id.checkBox1)).performClick();
		// Pausing the start menu is what writes the choice to shared preferences, so the
		// calculators opened afterwards read metric; without it they would show imperial labels.
		start.pause();

		// Each row holds the calculator, the expected volume, the expected labels and the inputs.
		// New-pool screens say "meter", while top-off screens say "meters" and end with "CENT.".
		Object[][] cases = {
			{NPAO, "59,250", "liters meter meter meter", new String[] {"5", "10", "1.5"}},
			{NPAR, "42,660", "liters meter meter", new String[] {"6", "1.5"}},
			{NPAT, "75,000", "liters meter meter meter", new String[] {"5", "10", "1.5"}},
			{NPIG, "69,125", "liters meter meter meter meter meter", new String[] {"1", "2.5", "4", "6", "10"}},
			{NPIO, "47,400", "liters meter meter meter meter", new String[] {"1", "2", "4", "10"}},
			{NPIR, "60,000", "liters meter meter meter meter", new String[] {"1", "2", "4", "10"}},
			{TOAO, "474", "liters meters meters CENT.", new String[] {"5", "4", "3"}},
			{TOAR, "711", "liters meters CENT.", new String[] {"3", "10"}},
			{TOAT, "600", "liters meters meters CENT.", new String[] {"5", "4", "3"}},
			{TOIG, "442", "liters meters meters meters CENT.", new String[] {"3", "4", "2", "8"}},
			{TOIO, "474", "liters meters meters CENT.", new String[] {"3", "4", "5"}},
			{TOIR, "640", "liters meters meters CENT.", new String[] {"2", "4", "8"}},
		};
		for (Object[] c : cases) {
			// The rows are Object arrays, so each column is cast back to its type here.
			Calc calc = (Calc) c[0];
			Activity screen = open(calc);
			assertEquals(c[2], labels(screen, calc));
			// The labels string doubles as the failure message, so a wrong volume names the row it
			// came from.
			assertEquals(c[2].toString(), c[1], calculate(screen, calc, (String[]) c[3]));
		}
	}

	@Test
	public void unreadableZeroOrEmptiedFieldOpensErrorScreen() throws Exception {
		Activity toig = open(TOIG);
		// "." goes into TOIG's second field, width 2, as a value that cannot be read as a number.
		calculate(toig, TOIG, "10", ".", "6", "30");
		// Each calculation is followed at once by taking the next started intent, so intents are
		// consumed in the order the screens started them.
		assertEquals(ErrorMessage.class, Screens.follow(Screens.nextStarted()).getClass());

		Activity npat = open(NPAT);
		// "0" goes into NPAT's length, the second of its width, length and depth fields.
		calculate(npat, NPAT, "20", "0", "5");
		assertEquals(ErrorMessage.class, Screens.follow(Screens.nextStarted()).getClass());

		Activity toao = open(TOAO);
		// A first, valid calculation shows the other inputs are accepted, so the error that
		// follows can only come from the emptied second field.
		assertEquals("196", calculate(toao, TOAO, "20", "10", "2"));
		calculate(toao, TOAO, "20", "", "2");
		assertEquals(ErrorMessage.class, Screens.follow(Screens.nextStarted()).getClass());
	}
}
