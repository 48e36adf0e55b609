/*
 * Shows six buttons, each opening a different calculator screen by sending an implicit intent with
 * its own action string, plus the shared options menu, whose items open the about screen. No state
 * is kept between clicks.
 */
package net.galverex.poolwater;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class NewPoolMenu extends Activity {



    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.newpoolmenu);

            // Each button is looked up once and given its own listener; the action string alone
            // decides which screen opens, and startActivity throws ActivityNotFoundException if no
            // activity declares a matching intent filter.
            final Button NPIR = (Button)findViewById(R.id.bNPIR);
            NPIR.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent("net.galverex.poolwater.NPIRCALC"));


                }


            });

            final Button NPIO = (Button)findViewById(R.id.bNPIO);
            NPIO.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent("net.galverex.poolwater.NPIOCALC"));


                }


            });

            final Button NPIG = (Button)findViewById(R.id.bNPIG);
            NPIG.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent("net.galverex.poolwater.NPIGCALC"));


                }


            });

            final Button NPAR = (Button)findViewById(R.id.bNPAR);
            NPAR.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent("net.galverex.poolwater.NPARCALC"));


                }


            });

            final Button NPAO = (Button)findViewById(R.id.bNPAO);
            NPAO.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent("net.galverex.poolwater.NPAOCALC"));


                }


            });

            final Button NPAT = (Button)findViewById(R.id.bNPAT);
            NPAT.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent("net.galverex.poolwater.NPATCALC"));


                }


            });


        }




    /**
     * Inflates the same main_menu resource the calculator screens use; returning true makes the
     * menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate (R.menu.main_menu, menu);
        return true;
    }

    /**
     * Which item was chosen is ignored: every selection opens the about screen and is reported as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity (new Intent("net.galverex.poolwater.ABOUT"));
        return true;
    }
}
