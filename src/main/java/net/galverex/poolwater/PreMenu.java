/*
 * Lets the user choose metric or imperial units with a checkbox, and opens either the empty-pool
 * menu or the top-off menu. onResume loads the checkbox state from SharedPreferences. onPause
 * saves it both as a boolean and as the "passed unit" string, "mmeters" or "imperial", which the
 * calculator screens read when they are created. Toggling the box only shows a toast; the stored
 * unit changes when this activity pauses.
 */
package net.galverex.poolwater;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

public class PreMenu extends Activity implements CompoundButton.OnCheckedChangeListener

{
    public String typeOfMeasure;
    public CheckBox mCheckBox;
    public SharedPreferences mPrefs;
    /**
     * The calculator screens open the same preferences file by this literal name, so it must stay
     * in step with theirs.
     */
    public String PREFS_NAME = "SharedPrefsDemoPreferences";
    public String PREF_BOOL = "PrefBool";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premenu);

        // onResume reads mPrefs and mCheckBox, so both must be set here before the first resume.
        mPrefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        mCheckBox = (CheckBox) findViewById(R.id.checkBox1);
        mCheckBox.setOnCheckedChangeListener(this);


        Button NewPool = (Button)findViewById(R.id.bEmptyPools);
    NewPool.setOnClickListener(new View.OnClickListener(){
        public void onClick(View v) {
            startActivity(new Intent("net.galverex.poolwater.NEWPOOLMENU"));
        }
    });
        Button TopOff = (Button)findViewById(R.id.bTopOff);
        TopOff.setOnClickListener(new View.OnClickListener(){
        public void onClick(View v) {
            startActivity(new Intent("net.galverex.poolwater.TOPOFFMENU"));
        }
   });

}
    @Override
    protected void onResume() {

        // Restores the saved choice, unchecked when nothing is stored; setChecked calls
        // onCheckedChanged only when the state actually changes, so restoring can show a toast.
        mCheckBox.setChecked(mPrefs.getBoolean(PREF_BOOL, false));
        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
        // When a button here starts another screen, this runs before that screen is created, and
        // commit writes synchronously, so screens opened afterwards read the current unit.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // The unit string is derived from the checkbox again here, not taken from the field set in
        // onCheckedChanged.
        if (mCheckBox.isChecked()) {
            typeOfMeasure = "mmeters";
        } else {
            typeOfMeasure = "imperial";
        }
        editor.putBoolean(PREF_BOOL, mCheckBox.isChecked());
        editor.putString("passed unit", typeOfMeasure);
        editor.commit();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only the toast is visible to the user; the field set here is overwritten in onPause
        // before anything is saved.
        if (mCheckBox.isChecked()) {
            typeOfMeasure = "mmeters";
            Toast toast = Toast.makeText(this,"Liters", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
        else {
            typeOfMeasure = "imperial";
            Toast toast = Toast.makeText(this,"Gallons", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
    }
    }
