/*
 * Computes a pool volume in liters or gallons from four typed dimensions, choosing labels and
 * formula from the unit string the preferences screen saved. onCreate reads that string once and
 * wires Calculate and Reset. Calculate parses the boxes into shared double fields, rejects any
 * zero dimension by opening an error screen, otherwise multiplies the average depth by width,
 * length and a factor, and displays the truncated result. Reset empties the boxes, zeros every
 * field and restores the placeholder text. The fields are zeroed at the end of each click.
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

public class NPIRCalc extends Activity {

    private double width;
    private double length;
    private double deep;
    private double shallow;
    private double total;
    Button NPIRCalculate;
    Button NPIRReset;
    public String gallons;
    public String typeOfMeasure;
    public String typeOfDistance;
    public String mmeters;
    public String imperial;
    public String meters;
    String liquid;
    String distance;
    String passedunit;


    EditText NPIRWidth;
    EditText NPIRLength;
    EditText NPIRDeep;
    EditText NPIRShallow;
    TextView NPIRGallons;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.npircalc);

        String PREFS_NAME = "SharedPrefsDemoPreferences";
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Any stored value other than exactly "mmeters", including the "?????" default when
        // nothing was saved, selects gallons and feet here and the imperial formula in the
        // Calculate listener.
        final String newpassedunit = settings.getString("passed unit", "?????");
        if (newpassedunit.equals("mmeters")) {
            typeOfMeasure = "liters";
            typeOfDistance = "meter";
        } else {
            typeOfMeasure = "gallons";
            typeOfDistance = "feet";
        }

        // Each of the four distance labels gets the same unit word chosen above.
        TextView oVolume = (TextView) findViewById(R.id.tvUnit);
        oVolume.setText(typeOfMeasure);
        TextView Distance1 = (TextView) findViewById(R.id.tvdistancetype1);
        Distance1.setText(typeOfDistance);
        TextView Distance2 = (TextView) findViewById(R.id.tvdistancetype2);
        Distance2.setText(typeOfDistance);
        TextView Distance3 = (TextView) findViewById(R.id.tvdistancetype3);
        Distance3.setText(typeOfDistance);
        TextView Distance4 = (TextView) findViewById(R.id.tvdistancetype4);
        Distance4.setText(typeOfDistance);

        NPIRWidth = (EditText) findViewById(R.id.ETNPIRWidth);
        NPIRLength = (EditText) findViewById(R.id.ETNPIRLength);
        NPIRDeep = (EditText) findViewById(R.id.ETNPIRDeep);
        NPIRShallow = (EditText) findViewById(R.id.ETNPIRShallow);
        NPIRGallons = (TextView) findViewById(R.id.TVNPIRGallons);
        NPIRCalculate = (Button) findViewById(R.id.BNPIRCalculate);
        NPIRReset = (Button) findViewById(R.id.BNPIRReset);


        NPIRCalculate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // parseDouble throws on empty or non-numeric text and the empty catch leaves width
                // unchanged, which, after the zeroing at the end of each click, means 0.
                try {
                    width = Double.parseDouble(NPIRWidth.getText().toString());
                } catch (NumberFormatException e) {
                }

                try {
                    length = Double.parseDouble(NPIRLength.getText().toString());
                } catch (NumberFormatException e) {
                }

                try {
                    deep = Double.parseDouble(NPIRDeep.getText().toString());
                } catch (NumberFormatException e) {
                }

                try {
                    shallow = Double.parseDouble(NPIRShallow.getText().toString());
                } catch (NumberFormatException e) {
                }

                total = 0;
                // All four comparisons run because of |; a single zero sends the user to the error
                // screen and leaves total at 0.
                if (width == 0 | length == 0 |
                        shallow == 0 | deep == 0) {
                    startActivity(new Intent("net.galverex.poolwater.ERRORMESSAGE"));
                } else if (newpassedunit.equals("mmeters")) {
                    // Metric: shallow 1, deep 3, width 5, length 10 gives an average depth of 2,
                    // so 2*5*10 = 100, times 1e3 = 100000 liters.
                    total = (int) (((shallow + deep) / 2) * width * length * 1e3);
                } else {
                    // Imperial: shallow 4, deep 8, width 15, length 30 gives 6*15*30 = 2700, times
                    // 7.5 = 20250 gallons; a product such as 20250.6 would drop to 20250 through
                    // the int cast.
                    total = (int) (((shallow + deep) / 2) * width * length * 7.5);
                }

                // No fraction digits and locale grouping, so 20250 shows as 20,250 in an English
                // locale; the 10-digit integer limit covers the whole int range left by the cast.
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(0);
                nf.setMaximumIntegerDigits(10);
                // A zero total puts back the placeholder text rather than showing 0.
                if (total == 0) {
                    NPIRGallons.setText("Volume");
                } else {
                    NPIRGallons.setText(nf.format(total));
                }

                // Zeroing keeps a failed parse on the next click from reusing this click's
                // numbers; the boxes themselves keep their text.
                width = 0;
                length = 0;
                deep = 0;
                shallow = 0;

                // Dismisses the soft keyboard for the window of the Calculate button.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(NPIRCalculate.getWindowToken(), 0);

            }
        });


        // Zeros every parsed field and the total, empties the four boxes and restores the
        // placeholder; the unit setting is not read again.
        NPIRReset.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                width = 0;
                length = 0;
                deep = 0;
                shallow = 0;
                total = 0;
                NPIRWidth.setText("");
                NPIRLength.setText("");
                NPIRDeep.setText("");
                NPIRShallow.setText("");
                NPIRGallons.setText("Volume");


            }
        });

    }


    /**
     * Inflates the shared main menu resource; returning true lets the menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Any chosen item opens the about screen, and the selection is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent("net.galverex.poolwater.ABOUT"));
        return true;
    }

}
