package net.galverex.poolwater;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Main extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// show the logo for about two seconds, then open the pre-menu
		Thread logoTimer = new Thread(){
			public void run(){
					try{
						int logoTimer = 0;
						try {
					// Twenty 100 ms sleeps give about two seconds. The finally block closes this
					// screen even when interrupted, so Back never returns to the logo.
					while(logoTimer < 2000){
					    sleep(100);
					    logoTimer = logoTimer+100;
					     }
					   startActivity(new Intent("net.galverex.poolwater.PREMENU"));
					} catch(InterruptedException e){
						e.printStackTrace();
					}
						}finally{
					finish();
				}
			   }
			  };
			  logoTimer.start();
	}
	
}
