/*
 * Shows the address taken from the "email" extra at the end of email recovery and hands the OK
 * button to a listener built from this activity.
 */
package cn.dradaria.accounts.recovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.dradaria.accounts.ZApplication;
import cn.dradaria.music.R;

public class RecoveryByEmailActivity extends Activity {

	private TextView emailView;
	private Button okButton;
	String email;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZApplication.getInstance().registerActivity(this);
		setContentView(R.layout.recovery_by_email);
		emailView = (TextView) findViewById(R.id.email);
		okButton = (Button) findViewById(R.id.btn_ok);
		Intent intent = getIntent();
		email = intent.getStringExtra("email");
		emailView.setText(email);
		okButton.setOnClickListener(new RecoveryByEmailLoginListener(this));
	}

	/**
	 * The empty body never calls the superclass method, so the default finish on back never runs.
	 */
	@Override
	public void onBackPressed() {
		// Back navigation is disabled on this screen
	}
}
