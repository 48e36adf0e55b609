/*
 * Computes the volume of a pool whose two widths and two depths may differ. Calculate averages
 * each pair, multiplies by the length and a unit factor, and truncates. Parsed values live in
 * member doubles that are zeroed after every Calculate and by Reset, so a blank or unparseable
 * field reads as 0 and sends the user to the error activity. The unit preference read in onCreate
 * decides between liters and meters or gallons and feet, both for the labels and for the factor.
 * Any menu item opens the about activity.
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

public class NPIGCalc extends Activity {
   	private double width1;
   	private double width2;
   	private double length;
	private double deep;
	private double shallow;
	private double total;
	String passedunit;
	String distance;
	String liquid;
	EditText NPIGWidth1,NPIGWidth2,NPIGLength,NPIGDeep,NPIGShallow;
    TextView NPIGGallons;
  	Button NPIGCalculate,NPIGReset;  	
	public String gallons;
	public String meters;
	public String imperial;
	public String mmeters;
	public String typeOfMeasure;
	public String typeOfDistance;

	
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.npigcalc);
       	    
    	String PREFS_NAME = "SharedPrefsDemoPreferences";
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    	// Captured once for every later click; any value but "mmeters", or a missing key, selects
    	// gallons and feet.
    	String newpassedunit = settings.getString("passed unit","?????");
        if (newpassedunit.equals("mmeters"))
		{ typeOfMeasure = "liters";
		  typeOfDistance = "meter";}
        else {
              typeOfMeasure = "gallons";
              typeOfDistance = "feet";
		}

        // One unit word labels the result and all five dimension fields, so every label matches
        // the factor used in Calculate.
        TextView oVolume = (TextView) findViewById(R.id.tvNPIGUnit);
        oVolume.setText(typeOfMeasure);
        TextView Distance1 = (TextView) findViewById(R.id.tvNPIGdistancetype1);
        Distance1.setText(typeOfDistance);
        TextView Distance2 = (TextView) findViewById(R.id.tvNPIGdistancetype2);
        Distance2.setText(typeOfDistance);
        TextView Distance3 = (TextView) findViewById(R.id.tvNPIGdistancetype3);
        Distance3.setText(typeOfDistance);
        TextView Distance4 = (TextView) findViewById(R.id.tvNPIGdistancetype4);
        Distance4.setText(typeOfDistance);
        TextView Distance5 = (TextView) findViewById(R.id.tvNPIGdistancetype5);
        Distance5.setText(typeOfDistance);
        
    	NPIGWidth1 = (EditText)findViewById(R.id.ETNPIGWidth1);
    	NPIGWidth2 = (EditText)findViewById(R.id.ETNPIGWidth2);
        NPIGLength = (EditText)findViewById(R.id.ETNPIGLength);
    	NPIGDeep = (EditText)findViewById(R.id.ETNPIGDeep);
    	NPIGShallow = (EditText)findViewById(R.id.ETNPIGShallow);
    	NPIGGallons = (TextView)findViewById(R.id.TVNPIGGallons);
    	NPIGCalculate = (Button)findViewById(R.id.BNPIGCalculate);
    	NPIGReset = (Button)findViewById(R.id.BNPIGReset);

    	NPIGCalculate.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
		        
				// A failed parse keeps the member's earlier value, which is 0 after any Calculate
				// or Reset, so the zero check below sees it as missing.
				try { width1 = Double.parseDouble(NPIGWidth1.getText().toString());
	               }  //converter strings into double numbers - to use in calculations
	               catch (final NumberFormatException e) {
	               }
		        try { width2 = Double.parseDouble(NPIGWidth2.getText().toString());
	               }  //converter strings into double numbers - to use in calculations
	               catch (final NumberFormatException e) {
	               }
		        
		        try { length = Double.parseDouble(NPIGLength.getText().toString());
	               }  //converter strings into double numbers - to use in calculations
	               catch (final NumberFormatException e) {
	               }	       
		        
		        try { deep = Double.parseDouble(NPIGDeep.getText().toString());
		               }  //converter strings into double numbers - to use in calculations
		               catch (final NumberFormatException e) {
		               }
		        
		        try { shallow = Double.parseDouble(NPIGShallow.getText().toString());
	               }  //converter strings into double numbers - to use in calculations
	               catch (final NumberFormatException e) {
	               }
		        
		        //calculate area and determine if volume will be in gallons or liters	
		        	total = 0;
		        	// All five values must be nonzero; otherwise the error activity opens, total
		        	// stays 0 and the label shows "Volume".
		        	if (width1 == 0 | width2 == 0 | length == 0 | shallow == 0 | deep == 0) //check for missing data
		            		startActivity(new Intent("net.galverex.poolwater.ERRORMESSAGE"));
		        else  
		         
		    			if (newpassedunit.equals("mmeters"))
				                total = (int)((((shallow+deep)/2)*((width1+width2)/2)*length*1000)*.79);
		    			else
		    					total = (int)((((shallow+deep)/2)*((width1+width2)/2)*length)*5.9);
    					    // Total is average depth times average width times length, times 1000
    					    // and .79 for metric or 5.9 otherwise, truncated. For example depths 3
    					    // and 8, widths 14 and 16 and length 30 feet give 5.5 * 15 * 30 =
    					    // 2475, times 5.9 = 14602.5, shown as 14602. In meters, depths 1 and
    					    // 2.5, widths 4 and 5 and length 10 give 78750 * .79 = 62212.5, shown
    					    // as 62212.
    					    NumberFormat nf = NumberFormat.getNumberInstance();
    					    // The total is already whole, so nothing prints after the point;
    					    // grouping separators follow the default locale.
    					    nf.setMaximumFractionDigits(0);  //Display 0 numbers past the decimal
    						nf.setMaximumIntegerDigits(10);	  		            
    			        	// Zero means either the error path ran or the averaged product
    			        	// truncated below 1.
    			        	if (total == 0){
    			                NPIGGallons.setText("Volume");
    			            } else
    			        		NPIGGallons.setText(nf.format(total));
		            		// Zeroing all five members makes a field the user empties count as
		            		// missing on the next click.
		            		width1 = 0;
							width2 = 0;
							length = 0;
							deep = 0;
							shallow = 0;
							
			    			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					    	    imm.hideSoftInputFromWindow(NPIGCalculate.getWindowToken(), 0);
		}
    	});
		
    	
		// Returns the screen to its first state: members zeroed, every input emptied and the
		// result back to "Volume".
		NPIGReset.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				width1 = 0;
				width2 = 0;
				length = 0;
				deep = 0;
				shallow = 0;
				total = 0;
				NPIGWidth1.setText("");
				NPIGWidth2.setText("");
				NPIGLength.setText("");
				NPIGDeep.setText("");
				NPIGShallow.setText("");
				NPIGGallons.setText("Volume");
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
			// Whichever item is chosen, the about activity opens, and true marks the selection
			// handled.
			startActivity(new Intent("net.galverex.poolwater.ABOUT"));
			return true;
	}
}
