/*
 * Computes the water volume of a round pool from its diameter and a depth, using the same unit
 * choice, error screen, formatting and reset flow as the rectangular calculator. The Calculate
 * handler parses both fields into shared fields and rejects a zero in either. It then squares the
 * diameter and multiplies by the depth and a unit factor, truncates to a whole number and zeroes
 * the inputs for the next press. Any menu item opens the about screen.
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

public class TOARCalc extends Activity {
	
	/**
	 * The Calculate handler reads and then zeroes diameter and ardepth, and Reset zeroes all
	 * three, so a field that fails to parse counts as zero.
	 */
	private double diameter, ardepth, total;
	
	EditText TOARDiameter, TOARDepth;
	TextView TOARGallons;
	Button TOARCalculate, TOARReset;
	public String typeOfMeasure, typeOfDistance, gallons, imperial, meters, mmeters, topoffDistance;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toarcalc);
		
		SharedPreferences settings = getSharedPreferences("SharedPrefsDemoPreferences", MODE_PRIVATE);
        String newpassedunit = settings.getString("passed unit", "?????");
        // Only "mmeters" selects liters and meters; any other or missing value gives gallons and
        // feet.
        if (newpassedunit.equals("mmeters")) { 
			typeOfMeasure = "liters";
			typeOfDistance = "meters";
			topoffDistance = "CENT.";
		} else { 
				typeOfMeasure = "gallons";
				typeOfDistance = "feet";
				topoffDistance = "INCHES";
		}
		
		TextView oVolume = (TextView) findViewById(R.id.tvTOARUnit);
		oVolume.setText(typeOfMeasure);
		
		TextView Distance1 = (TextView) findViewById(R.id.tvTOARdistancetype1);
		Distance1.setText(typeOfDistance);
		
		TextView Distance2 = (TextView) findViewById(R.id.tvTOARdistancetype2);
		// This screen has only two distance labels: diameter takes the large unit and depth the
		// small one, matching the divide by 12 on depth in the imperial formula.
		Distance2.setText(topoffDistance);
		
		TOARDiameter = (EditText)findViewById(R.id.ETTOARDiameter);
		TOARDepth = (EditText)findViewById(R.id.ETTOARDepth);
		TOARGallons = (TextView)findViewById(R.id.TVTOARGallons);
		TOARCalculate = (Button)findViewById(R.id.BTOARCalculate);
		TOARReset = (Button)findViewById(R.id.BTOARReset);
		
		TOARCalculate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				boolean anyerrors;
				
				try {
					diameter = Double.parseDouble(TOARDiameter.getText().toString());
				} catch (NumberFormatException e) { 
					//do nothing. Bad data.
				}
				
				try {
					// On bad or empty input ardepth keeps the zero left by the previous press, so
					// the check below catches it.
					ardepth = Double.parseDouble(TOARDepth.getText().toString());
				} catch (NumberFormatException e) { 
					//do nothing. Bad data.
				}
				// Only an exact zero is rejected; since the formula squares diameter, a negative
				// diameter still yields a positive volume.
				anyerrors = ((diameter==0)|(ardepth==0));
				
				
				total = 0;
				if (anyerrors) {
				startActivity(new Intent("net.galverex.poolwater.ERRORMESSAGE"));
                 } else {
					 // The same string test as in onCreate picks the formula; for example 12 ft
					 // across at 4 in deep gives 144 x 0.3333 x 5.9, about 283.2, shown as 283.
					 if (newpassedunit.equals("mmeters")) {
					 // Metric, depth in centimeters, for example 3 x 3 x 10 x 7.9 = 711 liters.
					 total = (int) (diameter * diameter * ardepth * 7.9); 
				 } else	{
					 // Depth is in inches. For example 10 ft with 3 in gives 100 x 0.25 x
					 // 5.9, about 147.5, truncated to 147.
					 total = (int) (diameter * diameter * (ardepth / 12) * 5.9);
				 }
				}
				NumberFormat nf = NumberFormat.getNumberInstance();
				nf.setMaximumFractionDigits(0);
				nf.setMaximumIntegerDigits(10);
				// A tiny result also truncates to zero and shows the placeholder, for example 0.1
				// x 0.1 x 1 x 7.9 = 0.079 in metric.
				if (total == 0 ) {
					TOARGallons.setText("Volume");
				} else {
				TOARGallons.setText(nf.format(total));
				}
				
				//clearing values for double check in case fields are blanked
				diameter = 0;
				ardepth = 0;
				//hiding keyboard
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(TOARCalculate.getWindowToken(),0);
				
			}
		});
		
		
		
		TOARReset.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//clearing values
				diameter = 0;
				ardepth = 0;
				// Total is cleared too, although Calculate also zeroes it before computing.
				total = 0;
				
				TOARDiameter.setText("");
				TOARDepth.setText("");
				TOARGallons.setText("Volume");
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
