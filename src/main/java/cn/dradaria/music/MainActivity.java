package cn.dradaria.music;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher: posts MainActivityLauncher, which opens the welcome guide on a first start and the
 * main screen afterwards, then finishes this activity.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Handler().post(new MainActivityLauncher(this));
	}
}
