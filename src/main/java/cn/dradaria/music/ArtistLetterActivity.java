/*
 * Shows a dialog with a grid of index entries, a hot-artists label followed by A to Z, and returns
 * the chosen entry to the caller. onCreate inflates the grid into a dialog rather than setting a
 * content view, then shows it. A selection dismisses the dialog, stores the entry under the
 * "letter" extra with RESULT_OK, and finishes. Any other dismissal also finishes the activity.
 */
package cn.dradaria.music;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.util.DialogFactory;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.view.EmptyViewLayout;

import com.dradaria.nubiadialog.NubiaAlertDialog;

public class ArtistLetterActivity extends BaseActivity implements
		DialogInterface.OnDismissListener {
	private GridView lettersGrid;
	private EmptyViewLayout emptyLayout;
	private ArtistLetterAdapter letterAdapter;
	NubiaAlertDialog letterDialog;
	private View mView;
	View.OnClickListener itemClickListener = new LetterClickListener(this);
	// The first entry is replaced with the "hot artists" label in onCreate
	static String[] letters = { "", "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z" };

	/**
	 * Position 0 returns the localized hot-artists label; positions 1 to 26 return A to Z.
	 */
	final void onLetterSelected(int position) {
		letterDialog.dismiss();
		String letter = letters[position];
		MusicLog.debug("ArtistLetterActivity", "letter " + letter);

		Intent intent = new Intent();
		intent.putExtra("letter", letter);
		this.setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources res = getResources();
		String hotArtists = res.getString(R.string.hot_artists);
		// letters is static, so this overwrites entry 0 for every instance with the label in the
		// current locale.
		letters[0] = hotArtists;
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.artist_letter_activity, null, false);
		emptyLayout = (EmptyViewLayout) mView.findViewById(R.id.empty_layout);
		emptyLayout.setVisibility(View.GONE);
		lettersGrid = (GridView) mView.findViewById(R.id.letters_grid);
		letterAdapter = new ArtistLetterAdapter(this, this);
		lettersGrid.setAdapter(letterAdapter);
		letterDialog = DialogFactory.newBuilder(this)
				.setView(mView).setCancelable(true)
				.setOnCancelListener(new DialogCancelListener(this))
				.create();
		// Any dismissal, including a cancel, ends the activity through onDismiss.
		letterDialog.setOnDismissListener(this);
		letterDialog.show();

	}

	@Override
	public void finish() {
		super.finish();
		// Turns off the closing animation, so the activity disappears together with its dialog.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		finish();
	}
}
