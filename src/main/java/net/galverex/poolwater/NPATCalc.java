/*
 * Computes a rectangular volume from width, length and depth in liters or gallons, chosen by the
 * stored unit preference. Calculate parses the three fields, opens the error activity when any is
 * zero, and otherwise shows a truncated, grouped total. It then zeroes the members and hides the
 * keyboard. Its factors differ from the other rectangular calculator: 1000 for metric and 7.5
 * otherwise. Reset clears members, inputs and result, and any menu item opens the about activity.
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

public class NPATCalc extends Activity {
   	private double width;
   	private double length;
	private double depth;
	private double total;
	EditText NPATWidth,NPATLength,NPATDepth;
    TextView NPATGallons;
  	Button NPATCalculate,NPATReset;  	
	public String gallons;
	public String meters;
	public String imperial;
	public String mmeters;
	public String typeOfMeasure;
	public String typeOfDistance;
	

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.npatcalc);
       	    
    	String PREFS_NAME = "SharedPrefsDemoPreferences";
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    	// The stored value is captured once; only "mmeters" selects liters and meters, and
    	// anything else, including no value, selects gallons and feet.
    	String newpassedunit = settings.getString("passed unit","?????");
        if (newpassedunit.equals("mmeters"))
        		{ typeOfMeasure = "liters";
        		  typeOfDistance = "meter";}
		else {
              typeOfMeasure = "gallons";
              typeOfDistance = "feet";
        		}
        

        TextView oVolume = (TextView) findViewById(R.id.tvNPATUnit);
        oVolume.setText(typeOfMeasure);
        TextView Distance1 = (TextView) findViewById(R.id.tvNPATdistancetype1);
        Distance1.setText(typeOfDistance);
        TextView Distance2 = (TextView) findViewById(R.id.tvNPATdistancetype2);
        Distance2.setText(typeOfDistance);
        TextView Distance3 = (TextView) findViewById(R.id.tvNPATdistancetype3);
        Distance3.setText(typeOfDistance);

        NPATWidth = (EditText)findViewById(R.id.ETNPATWidth);
    	NPATLength = (EditText)findViewById(R.id.ETNPATLength);
       	NPATDepth = (EditText)findViewById(R.id.ETNPATDepth);
    	NPATGallons = (TextView)findViewById(R.id.TVNPATGallons);
    	NPATCalculate = (Button)findViewById(R.id.BNPATCalculate);
    	NPATReset = (Button)findViewById(R.id.BNPATReset);

    	NPATCalculate.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
			
			        // If parsing throws, width keeps its earlier value, which is 0 after any
			        // Calculate or Reset, so the zero check catches blank or bad input.
			        try { width = Double.parseDouble(NPATWidth.getText().toString());
			               }  //converter strings into double numbers - to use in calculations
			        catch (final NumberFormatException e) {
			               }
			        try { length = Double.parseDouble(NPATLength.getText().toString());
		               }  //converter strings into double numbers - to use in calculations
		        	catch (final NumberFormatException e) {
		               }
			        try { depth = Double.parseDouble(NPATDepth.getText().toString());
			               }  //converter strings into double numbers - to use in calculations
			        catch (final NumberFormatException e) {
			               }
	
			        //calculate area and determine if volume will be in gallons or liters	
						        	total = 0;
						        	// On the error path total keeps the 0 set just above, so the
						        	// label falls back to "Volume" once startActivity returns.
						        	if (width == 0.0 | length == 0.0 | depth == 0.0) //check for missing data
						            	startActivity(new Intent("net.galverex.poolwater.ERRORMESSAGE"));
						        else 

							    			    if (newpassedunit.equals("mmeters")){
							                                // Metric multiplies by 1000 alone and imperial by
							                                // 7.5, with the int cast truncating. For example 10
							                                // x 20 x 5 feet gives 1000 * 7.5 = 7500, and 4 x 8 x
							                                // 1.5 meters gives 48 * 1000 = 48000.
							                                total = (int)((width*length*depth)*1000);
							    			    } else
							                            total = (int)((width*length*depth)*7.5);
					        					    NumberFormat nf = NumberFormat.getNumberInstance();
					        					    // No fraction digits ever print, since total is
					        					    // whole. Grouping follows the default locale, so
					        					    // 7500 reads "7,500" in an English locale.
					        					    nf.setMaximumFractionDigits(0);  //Display 0 numbers past the decimal
					        						nf.setMaximumIntegerDigits(10);	  		            
										        	// A product under 1, such as 0.1 x 0.1 x 0.1 feet,
										        	// truncates to 0 and shows the placeholder, the same
										        	// as missing input.
										        	if (total == 0){
										                NPATGallons.setText("Volume");
										            } else
										        		NPATGallons.setText(nf.format(total));
						
							    			    // The inputs keep their text and are parsed again on
							    			    // the next click, so only an emptied field reads as
							    			    // 0.
							    			    width = 0;  //set values back to zero
							   					length = 0;
							    				depth = 0;
							    				
								    			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
										    	    imm.hideSoftInputFromWindow(NPATCalculate.getWindowToken(), 0);
		}
        });
    	
		NPATReset.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				width = 0;
				length = 0;
				depth = 0;
				total = 0;
				NPATWidth.setText("");
				NPATLength.setText("");
				NPATDepth.setText("");
				NPATGallons.setText("Volume");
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
			// Every item leads to the about activity regardless of which was chosen, and true
			// consumes the selection.
			startActivity(new Intent("net.galverex.poolwater.ABOUT"));
			return true;
	}
}
