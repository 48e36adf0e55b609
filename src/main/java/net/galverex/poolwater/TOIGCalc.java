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
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * Calculator for a pool given by two widths, a length and a depth; the two widths are averaged
 * before multiplying.
 */
public class TOIGCalc extends Activity {
	
	public String typeOfMeasure;
	public String typeOfDistance;
	public String topoffDistance;
	public String imperial;
	public String meters;
	public String mmeters;
	EditText TOIGWidth1, TOIGWidth2, TOIGLength, TOIGDeep, TOIGShallow;
	TextView TOIGGallons;
	Button TOIGCalculate, TOIGReset;
	private double width1, width2, length, deep, total;
	public String gallons;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.toigcalc);
	    
        // MODE_PRIVATE opens this file privately; the name must match the one the unit choice is written
        // under, or the default below is used.
        String PREFS_NAME = "SharedPrefsDemoPreferences";
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	    // Only the exact value "mmeters" selects metric. A missing key returns "?????" and, like
	    // any other value, falls back to gallons, feet and inches. It is read once, so a later
	    // change shows only after the screen is recreated.
	    String newpassedunit = settings.getString("passed unit", "?????");
	    
	    if (newpassedunit.equals("mmeters")){
	    	this.typeOfMeasure = "liters";
	    	this.typeOfDistance = "meters";
	    	this.topoffDistance = "CENT.";
	    } else {
	    	this.typeOfMeasure = "gallons";
	    	this.typeOfDistance = "feet";
	    	this.topoffDistance = "INCHES";
	    }
	
	    
	   
        // this next section calls the unitmeasure text view which is displayed on the screen
        // and modifies it based on the user's unit choice
	    TextView oVolume = (TextView)findViewById(R.id.tvTOIGUnit);
		   oVolume.setText(typeOfMeasure);
	    TextView Distance1 = (TextView)findViewById(R.id.tvTOIGdistancetype1);
	    Distance1.setText(typeOfDistance);
	    TextView Distance2 = (TextView)findViewById(R.id.tvTOIGdistancetype2);
	    Distance2.setText(typeOfDistance);
	    TextView Distance3 = (TextView)findViewById(R.id.tvTOIGdistancetype3);
	    // Three labels take the distance unit; only the fourth takes the top-off unit.
	    Distance3.setText(typeOfDistance);
	    TextView Distance4 = (TextView)findViewById(R.id.tvTOIGdistancetype4);
	    Distance4.setText(topoffDistance);

	    TOIGWidth1 = (EditText) findViewById(R.id.ETTOIGWidth1);
	    TOIGWidth2 = (EditText) findViewById(R.id.ETTOIGWidth2);
	    TOIGLength = (EditText) findViewById(R.id.ETTOIGLength);
	    TOIGDeep = (EditText) findViewById(R.id.ETTOIGDeep);
    	TOIGGallons = (TextView) findViewById(R.id.TVTOIGGallons);
	    TOIGCalculate = (Button) findViewById(R.id.BTOIGCalculate);
	    TOIGReset = (Button) findViewById(R.id.BTOIGReset);
	    
	    // This runs when the Calculate button is pressed    
	    TOIGCalculate.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	            
	        	// the following section converts the text input into doubles to perform the calculations
	        	// the exception catch prevents errors when the user enters information
	        	try{ 
				// A blank or unparsable entry leaves the field as it was; since the fields are
				// zeroed after every press, that means 0 and the error screen.
				width1 = Double.parseDouble(TOIGWidth1.getText().toString());
				 } catch (NumberFormatException ex) {}
	           
				try{ 
					width2 = Double.parseDouble(TOIGWidth2.getText().toString());
				   } catch (NumberFormatException ex) {}
		    
			 	try{ 
					length = Double.parseDouble(TOIGLength.getText().toString());
				   } catch (NumberFormatException ex) {}
		   
		 	 	try{ 
					deep = Double.parseDouble(TOIGDeep.getText().toString());
		 	 	} catch (NumberFormatException ex) {}
		 	 	
	        	// the following section is a series of checks to see if values entered are "0"
	        	boolean width1IsZero = (width1==0) ;
	    		boolean width2IsZero = (width2==0);
	    		boolean lengthIsZero = (length==0);
	    		boolean deepIsZero = (deep==0);
	    		
	    		// this section checks to see if widths, length, and depth equal 0
	    		total = 0;
	    		if (width1IsZero|width2IsZero|lengthIsZero|deepIsZero){
	    			startActivity(new Intent("net.galverex.poolwater.ERRORMESSAGE"));
	    		} else {
			    
	        	if (newpassedunit.equals("mmeters")){
	        		// Depth in centimeters. Example: widths 3 and 4 average 3.5; 3.5 x 2 x 8 x 7.9 =
	        		// 442.4, truncated to 442.
	        		total = (int)(((width1 + width2)/2)*deep*length*7.9);
	        	} else {
	        		// Depth in inches, divided by 12 for feet. Example: widths 10 and 14 average 12;
	        		// 12 x .5 x 30 x 5.9 = 1062.
	        		total = (int)(((width1 + width2)/2)*(deep/12)*length*5.9);
	        	}
	    		}
	        
		           NumberFormat nf;
			       nf = NumberFormat.getNumberInstance(); 
			       nf.setMaximumFractionDigits(0);
			       // The int cast caps total at 2147483647, which has 10 digits, so no digits are
			       // dropped. Grouping follows the default locale.
			       nf.setMaximumIntegerDigits(10);
			       	// Any result under 1 truncates to 0 and shows the placeholder instead of "0".
			       	if (total==0){
			       		TOIGGallons.setText("Volume");
			       	} else {
			       		TOIGGallons.setText(nf.format(total));
		       }
		
			   
		   // the following section resets the widths, length, and depth back to zero
		   width1 = 0;
		   width2 = 0;
		   length = 0;
		   deep = 0;
		  
		   // This is used to get rid of the soft keyboard regardless if its being used or not
		   InputMethodManager imm = (InputMethodManager)getSystemService(
		   Context.INPUT_METHOD_SERVICE);
		   imm.hideSoftInputFromWindow(TOIGCalculate.getWindowToken(), 0);
	    }});
				   
				 
			   
	    
	    // This runs when the Reset button is pressed
				    
	    TOIGReset.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
			   width1 = 0;
			   width2 = 0;
			   length = 0;
		 	   deep = 0;
			   total = 0;
			   TOIGWidth1.setText("");
			   TOIGWidth2.setText("");
			   TOIGLength.setText("");
			   TOIGDeep.setText("");
			   // the shallow field is never looked up, so it may be unset
			   if (TOIGShallow != null) {
			   TOIGShallow.setText("");
			   }
				   TOIGGallons.setText("Gallons");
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
	    	// Every menu item opens the about screen; returning true marks the selection handled.
	    	startActivity(new Intent("net.galverex.poolwater.ABOUT"));
	        return true;
	    }
}
