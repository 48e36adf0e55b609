/*
 * Menu screen that lays out six buttons, each opening a separate calculator screen by starting an
 * activity for a fixed intent action string. The options menu is built from the shared main menu
 * resource, and choosing any item in it opens the about screen.
 */
package net.galverex.poolwater;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class TopOffMenu extends Activity 
{
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or those lookups find no
		// buttons.
		setContentView(R.layout.topoffmenu);
		
		// Each action string must match an intent filter declared for some activity, or
		// startActivity throws ActivityNotFoundException when the button is tapped.
		Button TOIR = (Button) findViewById(R.id.bTOIR);
    	TOIR.setOnClickListener(new OnClickListener() {           
    		public void onClick(View v) {
    			startActivity(new Intent("net.galverex.poolwater.TOIRCALC"));
    		}
    	});
    	
    	Button TOIO = (Button) findViewById(R.id.bTOIO);
    	TOIO.setOnClickListener(new OnClickListener() {           
    		public void onClick(View v) {
    			startActivity(new Intent("net.galverex.poolwater.TOIOCALC"));
    		}
    	});
    	
    	Button TOAR = (Button) findViewById(R.id.bTOAR);
    	TOAR.setOnClickListener(new OnClickListener() {           
    		public void onClick(View v) {
    			startActivity(new Intent("net.galverex.poolwater.TOARCALC"));
    		}
    	});
    	
    	Button TOAO = (Button) findViewById(R.id.bTOAO);
    	TOAO.setOnClickListener(new OnClickListener() {           
    		public void onClick(View v) {
    			startActivity(new Intent("net.galverex.poolwater.TOAOCALC"));
    		}
    	});
    	
    	Button TOAT = (Button) findViewById(R.id.bTOAT);
    	TOAT.setOnClickListener(new OnClickListener() {           
    		public void onClick(View v) {
    			startActivity(new Intent("net.galverex.poolwater.TOATCALC"));
    		}
    	});
    	
    	Button TOIG = (Button) findViewById(R.id.bTOIG);
    	TOIG.setOnClickListener(new OnClickListener() {           
    		public void onClick(View v) {
    			startActivity(new Intent("net.galverex.poolwater.TOIGCALC"));
    		}
    	});
	}
	
    /**
     * Returning true makes the inflated menu visible.
     */
    public boolean onCreateOptionsMenu(Menu menu) 
    {
    	super.onCreateOptionsMenu(menu);
    	MenuInflater inflater = getMenuInflater();
    	inflater.inflate(R.menu.main_menu, menu);
    	return true;
    }
    
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	// The item is never inspected, so every menu entry opens the about screen; returning true
    	// marks the selection as handled.
    	startActivity(new Intent("net.galverex.poolwater.ABOUT"));
    	return true;
    }
}
