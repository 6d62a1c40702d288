package cn.dradaria.music;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.dradaria.music.util.MusicUtils;

/**
 * Launcher: posts MainActivityLauncher, which opens the welcome guide on a first start and the
 * main screen afterwards, then finishes this activity.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if ("true".equals(getIntent().getStringExtra("autoshuffle"))) {
			// a held media button asks for all local songs, shuffled
			Cursor c = MusicUtils.query(this, Uri.parse("content://nubia.music/audios"),
					new String[] { "_id" }, "type = 0", null, null);
			if (c != null) {
				long[] ids = new long[c.getCount()];
				for (int i = 0; c.moveToNext(); i++) {
					ids[i] = c.getLong(0);
				}
				c.close();
				MusicUtils.playAll(this, ids, 0, true);
			}
		}
		new Handler().post(new MainActivityLauncher(this));
	}
}
