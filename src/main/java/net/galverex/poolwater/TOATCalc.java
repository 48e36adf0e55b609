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
 * Calculator screen that turns width, length and depth entries into a volume, in the unit choice
 * read from shared preferences.
 */
public class TOATCalc extends Activity {
	
	public String typeOfMeasure;
	public String typeOfDistance;
	public String topoffDistance;
	public String imperial;
	public String meters;
	public String mmeters;
	EditText TOATWidth, TOATLength, TOATDepth;
	TextView TOATGallons;
	Button TOATCalculate, TOATReset;
	private double width, length, depth, total;
	public String gallons;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.toatcalc);
	    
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
	    TextView oVolume = (TextView)findViewById(R.id.tvTOATUnit);
		   oVolume.setText(typeOfMeasure);
	    TextView Distance1 = (TextView)findViewById(R.id.tvTOATdistancetype1);
	    Distance1.setText(typeOfDistance);
	    TextView Distance2 = (TextView)findViewById(R.id.tvTOATdistancetype2);
	    Distance2.setText(typeOfDistance);
	    TextView Distance3 = (TextView)findViewById(R.id.tvTOATdistancetype3);
	    Distance3.setText(topoffDistance);

	    TOATWidth = (EditText) findViewById(R.id.ETTOATWidth);
	    TOATLength = (EditText) findViewById(R.id.ETTOATLength);
	    TOATDepth = (EditText) findViewById(R.id.ETTOATDepth);
    	TOATGallons = (TextView) findViewById(R.id.TVTOATGallons);
	    TOATCalculate = (Button) findViewById(R.id.BTOATCalculate);
	    TOATReset = (Button) findViewById(R.id.BTOATReset);
	    
	    // This runs when the Calculate button is pressed    
	    TOATCalculate.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
	            
	        	// the following section converts the text input into doubles to perform the calculations
	        	// the exception catch prevents errors when the user enters information
	        	try{ 
					// A blank or unparsable entry leaves the field as it was; since the fields are
					// zeroed after every press, that means 0 and the error screen.
					width = Double.parseDouble(TOATWidth.getText().toString());
				 } catch (NumberFormatException ex) {}
				   
	        	try{ 
						length = Double.parseDouble(TOATLength.getText().toString());
				   } catch (NumberFormatException ex) {}
				   
	        	try{ 
						depth = Double.parseDouble(TOATDepth.getText().toString());
				   } catch (NumberFormatException ex) {}
	           
	        	// the following section is a series of checks to see if values entered are "0"
	        	boolean widthIsZero = (width==0) ;
	    		boolean lengthIsZero = (length==0);
	    		boolean depthIsZero = (depth==0) ;
	    		
	    		// this section checks to see if width, length, and depth equal 0
	    		total = 0;
	    		if (widthIsZero|lengthIsZero|depthIsZero){
	    			// total was cleared above, so the display below shows the placeholder, not the
	    			// previous result.
	    			startActivity(new Intent("net.galverex.poolwater.ERRORMESSAGE"));
	    		} else {

			    
			           if (newpassedunit.equals("mmeters")){
			        		// Depth is in centimeters, so times 10 gives liters, e.g. 5 x 4 x 3 x 10 =
			        		// 600.
			        		total = (int)(width * length * depth * 10);
			           } else {
				        		// Depth is in inches: divided by 12 makes it feet, times 7.5
				        		// gives gallons. Example 20 x 10 ft, 6 in: 200 x .5 x 7.5 =
				        		// 750.
				        		total = (int)(width * length * (depth/12)*7.5);
			           }
	    		}
			        
			           NumberFormat nf;
				       nf = NumberFormat.getNumberInstance(); 
				       nf.setMaximumFractionDigits(0);
				       // The int cast caps total at 2147483647, which has 10 digits, so no digits
				       // are dropped. Grouping follows the default locale, e.g. 1,234.
				       nf.setMaximumIntegerDigits(10);
				       	// Any result under 1 truncates to 0 and shows the placeholder instead of
				       	// "0".
				       	if (total==0){
				       		TOATGallons.setText("Volume");
				       	} else {
				       		TOATGallons.setText(nf.format(total));
				       }
		
			   
		   // the following section resets the width, length, and depth back to zero
	       width = 0;
		   length = 0;
		   depth = 0;
		  
		   // This is used to get rid of the soft keyboard regardless if its being used or not
		   InputMethodManager imm = (InputMethodManager)getSystemService(
		   Context.INPUT_METHOD_SERVICE);
		   imm.hideSoftInputFromWindow(TOATCalculate.getWindowToken(), 0);
	        
	   
	    }});
				   
				 
			   
	    
	    // This runs when the Reset button is pressed
				    
	    TOATReset.setOnClickListener(new OnClickListener() {
	        public void onClick(View v) {
			   width = 0;
			   length = 0;
		 	   depth = 0;
			   total = 0;
			   TOATWidth.setText("");
			   TOATLength.setText("");
			   TOATDepth.setText("");
			   TOATGallons.setText("Volume");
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
