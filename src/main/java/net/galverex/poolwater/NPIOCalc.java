/*
 * Computes a pool volume from width, length and shallow and deep depths typed into four boxes,
 * using the unit system the preferences screen stored. onCreate reads the saved "passed unit"
 * string once, puts the matching unit words on the labels, and wires two buttons. Calculate parses
 * the boxes into the double fields, averages the two depths, multiplies by width, length and a
 * unit-dependent factor, and shows the truncated figure. Reset empties the boxes and the result
 * label. The double fields are shared by both listeners and are zeroed after each calculation so
 * they carry nothing into the next click.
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
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;

public class NPIOCalc extends Activity {

	private double width;
    private double length;
	private double deep;
    private double shallow;
    private double total;
	Button NPIOCalculate;
    Button NPIOReset;
    public String gallons;
    public String typeOfMeasure;
    public String typeOfDistance;
    public String mmeters;
    public String imperial;
    public String meters;
    String liquid;
    String distance;
    String passedunit;


    EditText NPIOWidth;
    EditText NPIOLength;
    EditText NPIODeep;
    EditText NPIOShallow;
    TextView NPIOGallons;



	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.npiocalc);

        // Same preferences file and key that PreMenu writes in onPause; when the key was never
        // written the "?????" default falls into the else branch, which selects gallons and feet.
        String PREFS_NAME = "SharedPrefsDemoPreferences";
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Declared final so the Calculate listener below can capture it; because it is read only
        // here, a changed setting takes effect only when this activity is created again.
        final String newpassedunit = settings.getString("passed unit", "?????");
         if (newpassedunit.equals("mmeters")) {
            typeOfMeasure = "liters";
            typeOfDistance = "meter";
        }
        else {
            typeOfMeasure = "gallons";
            typeOfDistance = "feet";
        }

        // The same distance word goes on all four dimension labels.
        TextView oVolume = (TextView)findViewById(R.id.tvNPIOUnit);
        oVolume.setText(typeOfMeasure);
        TextView Distance1 = (TextView)findViewById(R.id.tvNPIOdistancetype1);
        Distance1.setText(typeOfDistance);
        TextView Distance2 = (TextView)findViewById(R.id.tvNPIOdistancetype2);
        Distance2.setText(typeOfDistance);
        TextView Distance3 = (TextView)findViewById(R.id.tvNPIOdistancetype3);
        Distance3.setText(typeOfDistance);
        TextView Distance4 = (TextView)findViewById(R.id.tvNPIOdistancetype4);
        Distance4.setText(typeOfDistance);

        NPIOWidth = (EditText)findViewById(R.id.ETNPIOWidth);
        NPIOLength = (EditText)findViewById(R.id.ETNPIOLength);
        NPIODeep = (EditText)findViewById(R.id.ETNPIODeep);
        NPIOShallow = (EditText)findViewById(R.id.ETNPIOShallow);
        NPIOGallons = (TextView)findViewById(R.id.TVNPIOGallons);
        NPIOCalculate = (Button)findViewById(R.id.BNPIOCalculate);
        NPIOReset = (Button)findViewById(R.id.BNPIOReset);


        NPIOCalculate.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v) {

                // An empty or non-numeric box throws NumberFormatException, which is swallowed, so
                // the field keeps its previous value; the fields are zeroed at the end of each
                // click, so that value is 0 and the zero check below catches it.
                try {  width = Double.parseDouble(NPIOWidth.getText().toString());}
                catch (NumberFormatException e) {}

                try {  length = Double.parseDouble(NPIOLength.getText().toString());}
                catch (NumberFormatException e) {}

                try {deep = Double.parseDouble(NPIODeep.getText().toString());}
                catch (NumberFormatException e) {}

                try {shallow = Double.parseDouble(NPIOShallow.getText().toString());}
                catch (NumberFormatException e) {}

                total = 0;
                // The non-short-circuit | evaluates every comparison; any zero dimension opens the
                // error screen instead of computing, and total stays 0, so the label reverts to
                // "Volume".
                if(width == 0 | length == 0 |
                    shallow == 0 | deep == 0) {
                startActivity(new Intent("net.galverex.poolwater.ERRORMESSAGE"));
                }


                 else if (newpassedunit.equals("mmeters")) {
                 // Average depth times width times length, scaled and truncated to int: shallow 1,
                 // deep 2, width 4, length 8 gives 1.5*4*8 = 48, then 48*1e3*.79 = 37920 liters;
                 // in the else branch shallow 3, deep 7, width 10, length 20 gives 5*10*20 = 1000,
                 // times 5.9 = 5900 gallons.
                 total =  (int) (((shallow + deep)/2)*width*length*1e3*.79);}
                 else {total = (int) (((shallow + deep)/2)* width * length *5.9);}

                // No decimals and the default locale's grouping, so 5900 shows as 5,900 in an
                // English locale; the int cast above already caps total at 2147483647, which fits
                // the 10-digit limit.
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(0);
                nf.setMaximumIntegerDigits(10);
                // A zero total, from the error branch or from a product that truncates to 0,
                // restores the placeholder text instead of showing 0.
                if (total == 0) {
                NPIOGallons.setText("Volume");
                }
                 else {
            NPIOGallons.setText(nf.format(total));
                 }

                // Only the parsed values are cleared; the boxes keep their text, so the next click
                // parses the same entries again.
                width = 0;
                length = 0;
                deep = 0;
                shallow = 0;

                // Hides the soft keyboard for the window that holds the Calculate button.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(NPIOCalculate.getWindowToken(), 0);

            }
        });


        NPIOReset.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            // After this, every box is empty, so the next Calculate finds zero dimensions and
            // routes to the error screen.
            width = 0;
            length = 0;
            shallow = 0;
            total = 0;
            NPIOWidth.setText("");
            NPIOLength.setText("");
            NPIODeep.setText("");
            NPIOShallow.setText("");
            NPIOGallons.setText("Volume");




            }
        });

    }



    /**
     * Inflates the shared main menu; returning true lets it be shown.
     */
    @Override
   public boolean onCreateOptionsMenu (Menu menu) {
    super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate (R.menu.main_menu, menu);
        return true;
    }

    /**
     * Ignores which item was chosen: every selection opens the about screen and is reported as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity (new Intent("net.galverex.poolwater.ABOUT"));
        return true;
    }

}
