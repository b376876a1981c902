/*
 * Shows the rating prompt without a title bar. Its one button sends a VIEW intent for the app's
 * store page and then finishes, so Back does not lead to the prompt again.
 */
package com.belronix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

/**
 * Asks once, after the first week's Monday, to rate the app. Training stores market "yes" before
 * starting it, so it is not shown again. "mark" opens the store page and closes this screen.
 */
public class Market extends Activity implements OnClickListener {

	Button mark;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.market);

		mark = (Button) findViewById(R.id.mark);
		mark.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the mark button is wired to this listener, so any other id falls through and
		// nothing happens.
		switch (v.getId()) {
		case R.id.mark:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.belronix"));
			startActivity(intent);
			finish();
			break;
		}
	}
}
