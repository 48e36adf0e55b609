/*
 * Computes the water volume of a rectangular pool for a given depth and shows it as a whole
 * number. A stored unit choice sets the labels and picks one of two formulas. The Calculate
 * handler parses three fields into the shared width, length and depth fields and sends a zero in
 * any of them to an error screen. Otherwise it formats the result, then zeroes the inputs so the
 * next press starts clean. Reset clears the fields and the display, and any menu item opens the
 * about screen.
 */
package net.galverex.poolwater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;

public class TOAOCalc extends Activity {
	
	/**
	 * Both click handlers share these; every Calculate press reads width, length and depth into
	 * them and zeroes them again before it returns.
	 */
	private double width, length, depth, total;
	
	EditText TOAOWidth, TOAOLength, TOAODepth;
	TextView TOAOGallons;
	Button TOAOCalculate, TOAOReset;
	public String typeOfMeasure, typeOfDistance, gallons, imperial, meters, mmeters, topoffDistance;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toaocalc);
		
		SharedPreferences settings = getSharedPreferences("SharedPrefsDemoPreferences", MODE_PRIVATE);
        String newpassedunit = settings.getString("passed unit", "?????");
        // Only the exact value "mmeters" selects metric; any other stored value, or a missing key
        // that yields the default, selects imperial, and the Calculate handler repeats this test
        // to pick its formula.
        if (newpassedunit.equals("mmeters")) { 
			typeOfMeasure = "liters";
			typeOfDistance = "meters";
			topoffDistance = "CENT.";
		} else { 
				typeOfMeasure = "gallons";
				typeOfDistance = "feet";
				topoffDistance = "INCHES";
		}
		
		TextView oVolume = (TextView) findViewById(R.id.tvTOAOUnit);
		oVolume.setText(typeOfMeasure);
		
		TextView Distance1 = (TextView) findViewById(R.id.tvTOAOdistancetype1);
		Distance1.setText(typeOfDistance);
		
		TextView Distance2 = (TextView) findViewById(R.id.tvTOAOdistancetype2);
		Distance2.setText(typeOfDistance);
		
		// Depth gets the small unit while width and length get meters or feet, matching the divide
		// by 12 on depth in the imperial formula.
		TextView Distance3 = (TextView) findViewById(R.id.tvTOAOdistancetype3);
		Distance3.setText(topoffDistance);
		
		TOAOWidth = (EditText)findViewById(R.id.ETTOAOWidth);
		TOAOLength = (EditText)findViewById(R.id.ETTOAOLength);
		TOAODepth = (EditText)findViewById(R.id.ETTOAODepth);
		TOAOGallons = (TextView)findViewById(R.id.TVTOAOGallons);
		TOAOCalculate = (Button)findViewById(R.id.BTOAOCalculate);
		TOAOReset = (Button)findViewById(R.id.BTOAOReset);
		
		TOAOCalculate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				boolean anyerrors;
				
				try {
					// A parse failure, including an empty field, leaves width at its last value,
					// which is zero after every earlier press or reset, so bad input fails the
					// zero check below.
					width = Double.parseDouble(TOAOWidth.getText().toString());
				} catch (NumberFormatException e) { 
					//do nothing. Bad data.
				}
				
				try {
					length = Double.parseDouble(TOAOLength.getText().toString());
				} catch (NumberFormatException e) { 
					//do nothing. Bad data.
				}
				try {
					depth = Double.parseDouble(TOAODepth.getText().toString());
				} catch (NumberFormatException e) { 
					//do nothing. Bad data.
				}
				// The non-short-circuit | runs all three comparisons; only an exact zero counts as
				// an error, so negative numbers go on to the formula.
				anyerrors = ((width==0)|(length==0)|(depth==0));
				
				// Zeroed before branching so the error path falls through to the "Volume"
				// placeholder below.
				total = 0;
				if (anyerrors) {
				// Opens the error screen through an implicit intent action and skips the
				// calculation.
				startActivity(new Intent("net.galverex.poolwater.ERRORMESSAGE"));
                 } else {
					 if (newpassedunit.equals("mmeters")) {
					 // Metric, depth in centimeters, for example 5 x 4 x 3 x 7.9 = 474 liters.
					 total = (int) (width * length * depth * 7.9); 
				 } else	{
					 // Depth is in inches and dividing by 12 turns it into feet. For example 20 ft x
					 // 10 ft with 2 in gives 200 x 0.1667 x 5.9, about 196.7, shown as 196.
					 total = (int) (width * length * (depth / 12) * 5.9);
				 }
				}
				// The int cast has already dropped the fraction; the default locale adds grouping,
				// so 12345 shows as 12,345 in an English locale, and a total with more than ten
				// integer digits keeps only its low ten.
				NumberFormat nf = NumberFormat.getNumberInstance();
				nf.setMaximumFractionDigits(0);
				nf.setMaximumIntegerDigits(10);
				// A result that truncates to zero, such as 0.1 x 0.1 x 0.1 x 7.9 = 0.0079 in
				// metric, also shows the placeholder instead of 0.
				if (total == 0 ) {
					TOAOGallons.setText("Volume");
				} else {
				TOAOGallons.setText(nf.format(total));
				}
				
				//clearing values for double check in case fields are blanked
				width = 0;
				length = 0;
				depth = 0;
				//hiding keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(TOAOCalculate.getWindowToken(),0);
			}

		});
		
		
		TOAOReset.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//clearing values
				width = 0;
				length = 0;
				depth = 0;
				// Total is cleared as well, although Calculate also zeroes it before computing.
				total = 0;
				
				TOAOWidth.setText("");
				TOAOLength.setText("");
				TOAODepth.setText("");
				TOAOGallons.setText("Volume");
			}
		});
	}

	public boolean onCreateOptionsMenu(Menu menu) { 
		super.onCreateOptionsMenu(menu); 
		MenuInflater inflater = getMenuInflater(); 
		inflater.inflate(R.menu.main_menu, menu); 
		return true; }

	/**
	 * Every menu item, whichever was chosen, opens the about screen and is reported as handled.
	 */
	public boolean onOptionsItemSelected(MenuItem item) { 
		startActivity(new Intent("net.galverex.poolwater.ABOUT"));
		return true; 
	}
		
}
