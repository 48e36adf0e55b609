/*
 * Shows the error layout, and its OK button calls finish, which removes this screen and returns to
 * whichever screen started it.
 */
package net.galverex.poolwater;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Error screen, opened by a calculator when a field is blank, unreadable or zero. OK closes it.
 */
public class ErrorMessage extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.errormessage);

		Button ok = (Button) findViewById(R.id.bok);
		ok.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
