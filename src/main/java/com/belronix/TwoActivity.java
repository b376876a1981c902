/*
 * Shows the settings_new layout with no title bar; the title feature is requested before
 * setContentView, as Android requires.
 */
package com.belronix;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class TwoActivity extends Activity {
	/** Called when the activity is first created. */

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.settings_new);
	}
}
