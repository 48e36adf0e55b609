/*
 * Computes a round volume from a diameter and a depth, in liters or gallons according to the
 * stored unit preference. Calculate parses both fields, opens the error activity when either is
 * zero, and otherwise shows a truncated, grouped total. It then zeroes both members and hides the
 * keyboard. Reset clears the members, the inputs and the result label.
 */
package net.galverex.poolwater;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;

public class NPARCalc extends Activity {
    private double diameter;
    private double ardepth;
    private double total;
	String passedunit;
	String distance;
	String liquid;
	EditText NPARDiameter,NPARDepth;
    TextView NPARGallons;
  	Button NPARCalculate,NPARReset;  	
	public String gallons;
	public String meters;
	public String typeOfMeasure;
	public String typeOfDistance;
	public String imperial;
	public String mmeters;
	

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nparcalc);
    	String PREFS_NAME = "SharedPrefsDemoPreferences";
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    	// Any value other than "mmeters", including a missing key, gives gallons and feet; the
    	// value is captured once for every later click.
    	String newpassedunit = settings.getString("passed unit","?????");
      
        if (newpassedunit.equals("mmeters"))
		{ typeOfMeasure = "liters";
              typeOfDistance = "meter";}
        else {
              typeOfMeasure = "gallons";
              typeOfDistance = "feet";
        		}

        TextView oVolume = (TextView) findViewById(R.id.tvNPARUnit);
        oVolume.setText(typeOfMeasure);
        TextView Distance1 = (TextView) findViewById(R.id.tvNPARdistancetype1);
        Distance1.setText(typeOfDistance);
        TextView Distance2 = (TextView) findViewById(R.id.tvNPARdistancetype2);
        Distance2.setText(typeOfDistance);

    	NPARDiameter = (EditText)findViewById(R.id.ETNPARDiameter);
    	NPARDepth = (EditText)findViewById(R.id.ETNPARDepth);
    	NPARGallons = (TextView)findViewById(R.id.TVNPARGallons);
    	NPARCalculate = (Button)findViewById(R.id.BNPARCalculate);
    	NPARReset = (Button)findViewById(R.id.BNPARReset);

    	
    	NPARCalculate.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
		        // A failed parse leaves the member unchanged, and it is 0 after each Calculate or
		        // Reset, so an empty field counts as missing.
		        try { diameter = Double.parseDouble(NPARDiameter.getText().toString());
	               }  //converter strings into double numbers - to use in calculations
	               catch (final NumberFormatException e) {
	               }
	        try { ardepth = Double.parseDouble(NPARDepth.getText().toString());
	               }  //converter strings into double numbers - to use in calculations
	               catch (final NumberFormatException e) {
	               }
		        //calculate area and determine if volume will be in gallons or liters
		        total = 0;
		        // Total is set to 0 just before this check, so the error path leaves it at 0 and
		        // the label shows "Volume".
		        if (diameter == 0 | ardepth == 0) //check for missing data
		           startActivity(new Intent("net.galverex.poolwater.ERRORMESSAGE"));
		        else
		        
		        if (newpassedunit.equals("mmeters"))
		            total = (int)((diameter*diameter*ardepth)*1000*.79);
		        else
		            total = (int)((diameter*diameter*ardepth)*5.9);
		        
			    // The total is diameter squared times depth, then times 1000 and .79 for metric or
			    // 5.9 otherwise, truncated by the int cast. For example 12 feet across and 4 deep
			    // gives 576 * 5.9 = 3398.4, shown as 3398; 4 meters across and 1.5 deep gives
			    // 24000 * .79 = 18960.
			    NumberFormat nf = NumberFormat.getNumberInstance();
			    nf.setMaximumFractionDigits(0);  //Display 0 numbers past the decimal
				nf.setMaximumIntegerDigits(10);	
				
		        // Zero covers both the error path and a product that truncates below 1.
		        if (total == 0){
		            NPARGallons.setText("Volume");
		        } else
		            NPARGallons.setText(nf.format(total));
		        // Resetting here makes the next click read both fields afresh.
		        diameter = 0; //set values to 0
		        ardepth = 0;
		        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		    	    imm.hideSoftInputFromWindow(NPARCalculate.getWindowToken(), 0);
			}
		});
		NPARReset.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				diameter = 0;
				ardepth = 0;
				total = 0;
				NPARDiameter.setText("");
				NPARDepth.setText("");
				NPARGallons.setText("Volume");
			}
		});
    }
}
