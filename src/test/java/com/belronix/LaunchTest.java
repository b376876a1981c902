/*
 * Resolves the launcher intent through the package manager instead of naming an activity, so the
 * test follows whatever the manifest marks MAIN/LAUNCHER. With no stored preferences it expects
 * MainActivity showing the default level and day format.
 */
package com.belronix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the MAIN/LAUNCHER activity of the packaged manifest. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherOpensTheSetupScreenOnAFirstRun() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.belronix");
		Class<? extends Activity> start =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

		// setup drives the activity through create, start and resume, so views filled in any of
		// those steps can be read.
		Activity activity = Robolectric.buildActivity(start, launch).setup().get();

		assertTrue(activity instanceof MainActivity);
		assertEquals("Easy", ((TextView) activity.findViewById(R.id.level)).getText().toString());
		assertEquals("Mon, Wed, Fri", ((TextView) activity.findViewById(R.id.day)).getText().toString());
	}
}
