/*
 * Computes a rectangular volume from a width, length and depth the user types, in liters or
 * gallons depending on a unit preference read once in onCreate. Calculate parses the three fields
 * into member doubles and opens the error activity if any of them is zero. Otherwise it multiplies
 * them by a unit factor, truncates, shows the grouped result, then zeroes the members and hides
 * the keyboard. Reset zeroes the members and clears every input and the result label.
 */
package net.galverex.poolwater;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;

public class NPAOCalc extends Activity {
   	private double width;
   	private double length;
	private double depth;
	private double total;
	EditText NPAOWidth,NPAOLength,NPAODepth;
    TextView NPAOGallons;
    TextView TextViewForUnit;
  	Button NPAOCalculate,NPAOReset;  	
	public String gallons;
	public String meters;
	public String imperial;
	public String mmeters;
	public String typeOfMeasure;
	public String typeOfDistance;
	

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.npaocalc);
       	    
    	String PREFS_NAME = "SharedPrefsDemoPreferences";
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    	// Read once here and captured by the Calculate listener, so a changed preference only
    	// takes effect when this activity is created again; any value other than "mmeters", or no
    	// stored value, selects gallons and feet.
    	String newpassedunit = settings.getString("passed unit","?????");
        
        if (newpassedunit.equals("mmeters"))
        		{ typeOfMeasure = "liters";
        		  typeOfDistance = "meter";}
		else {
              typeOfMeasure = "gallons";
              typeOfDistance = "feet";
        		}

        TextView oVolume = (TextView) findViewById(R.id.tvNPAOUnit);
        oVolume.setText(typeOfMeasure);
        TextView Distance1 = (TextView) findViewById(R.id.tvNPAOdistancetype1);
        Distance1.setText(typeOfDistance);
        TextView Distance2 = (TextView) findViewById(R.id.tvNPAOdistancetype2);
        Distance2.setText(typeOfDistance);
        TextView Distance3 = (TextView) findViewById(R.id.tvNPAOdistancetype3);
        Distance3.setText(typeOfDistance);

        NPAOWidth = (EditText)findViewById(R.id.ETNPAOWidth);
        NPAOLength = (EditText)findViewById(R.id.ETNPAOLength);
        NPAODepth = (EditText)findViewById(R.id.ETNPAODepth);
    	NPAOGallons = (TextView)findViewById(R.id.TVNPAOGallons);
    	NPAOCalculate = (Button)findViewById(R.id.BNPAOCalculate);
    	NPAOReset = (Button)findViewById(R.id.BNPAOReset);

    	NPAOCalculate.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
		        total = 0;
		        
		        // On a parse failure width keeps its prior value, which is 0 after any earlier
		        // Calculate or Reset, so a blank or bad field reaches the zero check as 0.
		        try { width = Double.parseDouble(NPAOWidth.getText().toString());
		               }  //converter strings into double numbers - to use in calculations
		        catch (final NumberFormatException e) {
		               }
		        try { length = Double.parseDouble(NPAOLength.getText().toString());
		               }  //converter strings into double numbers - to use in calculations
		        catch (final NumberFormatException e) {
		               }
		        try { depth = Double.parseDouble(NPAODepth.getText().toString());
		               }  //converter strings into double numbers - to use in calculations
		        catch (final NumberFormatException e) {
		               }
		        
		        //calculate area and determine if volume will be in gallons or liters
		        if (width == 0.0 | length == 0.0 | depth == 0.0) //if anything is missing
		           {
		    		// startActivity returns at once and total stays 0, so the label below falls
		    		// back to "Volume"; the single | still evaluates every comparison, with the
		    		// same result as ||.
		    		startActivity(new Intent("net.galverex.poolwater.ERRORMESSAGE"));
		    		}
		        else
		        
		        if (newpassedunit.equals("mmeters"))
		            total = (int)((width*length*depth)*1000*.79);
		         else
		            total = (int)((width*length*depth)*5.9);

			    // The dangling else sets total only when no dimension is zero: metric multiplies
			    // by 1000 and then .79, otherwise by 5.9, and the int cast truncates. For example
			    // 10 x 20 x 5 feet gives 1000 * 5.9 = 5900, and 4 x 8 x 1.5 meters gives 48000 *
			    // .79 = 37920.
			    NumberFormat nf = NumberFormat.getNumberInstance();
			    // Total is already whole, so this only drops the ".0". Grouping follows the
			    // default locale, so 5900 shows as "5,900" in an English locale.
			    nf.setMaximumFractionDigits(0);  //Display 0 numbers past the decimal
				nf.setMaximumIntegerDigits(10);	  		            
		        if (total == 0){
		            NPAOGallons.setText("Volume");
		            } else
		            NPAOGallons.setText(nf.format(total));
		        
		        // Zeroing the members makes an emptied field count as missing on the next click;
		        // the text boxes keep their contents and are parsed again.
		        width = 0;
		        length = 0;
		        depth = 0;
		   
		    	InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		    	    imm.hideSoftInputFromWindow(NPAOCalculate.getWindowToken(), 0);
			}
		});
    	
		NPAOReset.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				width = 0;
				length = 0;
				depth = 0;
				total = 0;
				NPAOWidth.setText("");
				NPAOLength.setText("");
				NPAODepth.setText("");
				NPAOGallons.setText("Volume");
			}
		});
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);
		return true;
	}
 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
			// Every menu item opens the about activity, whichever one was chosen, and returning
			// true marks the selection as handled.
			startActivity(new Intent("net.galverex.poolwater.ABOUT"));
			return true;
	}
}
