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
 * Calculator screen that turns width, length and one depth into a volume, in the unit choice read
 * from shared preferences.
 */
public class TOIOCalc extends Activity {
	
	
	
	public String typeOfMeasure;
	public String typeOfDistance;
	public String topoffDistance;
	public String imperial;
	public String meters;
	public String mmeters;
	EditText TOIOWidth, TOIOLength, TOIODeep, TOIOShallow;
	TextView TOIOGallons;
	Button TOIOCalculate, TOIOReset;
	private double width, length, deep, total;
	public String gallons;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.toiocalc);
	    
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
	    TextView oVolume = (TextView)findViewById(R.id.tvTOIOUnit);
		   oVolume.setText(typeOfMeasure);
	    TextView Distance1 = (TextView)findViewById(R.id.tvTOIOdistancetype1);
	    Distance1.setText(typeOfDistance);
	    TextView Distance2 = (TextView)findViewById(R.id.tvTOIOdistancetype2);
	    Distance2.setText(typeOfDistance);
	    TextView Distance3 = (TextView)findViewById(R.id.tvTOIOdistancetype3);
	    Distance3.setText(topoffDistance);

	    TOIOWidth = (EditText) findViewById(R.id.ETTOIOWidth);
	    TOIOLength = (EditText) findViewById(R.id.ETTOIOLength);
	    TOIODeep = (EditText) findViewById(R.id.ETTOIODeep);
    	TOIOGallons = (TextView) findViewById(R.id.TVTOIOGallons);
	    TOIOCalculate = (Button) findViewById(R.id.BTOIOCalculate);
	    TOIOReset = (Button) findViewById(R.id.BTOIOReset);
	    
	    // This runs when the Calculate button is pressed    
	    TOIOCalculate.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	            
	        	// the following section converts the text input into doubles to perform the calculations
	        	// the exception catch prevents errors when the user enters information
	        	try{ 
					// A blank or unparsable entry leaves the field as it was; since the fields are
					// zeroed after every press, that means 0 and the error screen.
					width = Double.parseDouble(TOIOWidth.getText().toString());
				 } catch (NumberFormatException ex) {}
				   
	        	try{ 
						length = Double.parseDouble(TOIOLength.getText().toString());
				   } catch (NumberFormatException ex) {}
				   
	        	try{ 
						deep = Double.parseDouble(TOIODeep.getText().toString());
				   } catch (NumberFormatException ex) {}
	           
	        	// the following section is a series of checks to see if values entered are "0"
	        	boolean widthIsZero = (width==0);
	    		boolean lengthIsZero = (length==0);
	    		boolean deepIsZero = (deep==0) ;
	    		
	    		// this section check to see if w,l,d equal 0
	    		total = 0;
	    		if (widthIsZero|lengthIsZero|deepIsZero){
	    			startActivity(new Intent("net.galverex.poolwater.ERRORMESSAGE"));
	    		} else {

					if (newpassedunit.equals("mmeters")){
						// Depth in centimeters. Example: 3 x 4 x 5 x 7.9 = 474.
						total = (int)(deep * width * length * 7.9);
					} else {
						// Depth in inches becomes feet divided by 12. Example 6 in, 20 x 10 ft:
						// .5 x 200 x 5.9 = 590.
						total = (int)(deep / 12 * width * length * 5.9);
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
			       		TOIOGallons.setText("Volume");
			       	} else {
			       		TOIOGallons.setText(nf.format(total));
		       }
		
			   
		   // the following section resets the width, length, and depth back to zero
		   width = 0;
		   length = 0;
		   deep = 0;
		  
		   // This is used to get rid of the soft keyboard regardless if its being used or not
		   InputMethodManager imm = (InputMethodManager)getSystemService(
		   Context.INPUT_METHOD_SERVICE);
		   imm.hideSoftInputFromWindow(TOIOCalculate.getWindowToken(), 0);
	        
	   
	    }});
				   
				 
			   
	    
	    // This runs when the Reset button is pressed
				    
	    TOIOReset.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
			   width = 0;
			   length = 0;
		 	   deep = 0;
			   total = 0;
			   TOIOWidth.setText("");
			   TOIOLength.setText("");
			   TOIODeep.setText("");
			   // the shallow field is never looked up, so it may be unset
			   if (TOIOShallow != null) {
			   TOIOShallow.setText("");
			   }
			   TOIOGallons.setText("Volume");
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
