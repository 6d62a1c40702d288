package com.pribelia.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import cn.dradaria.accounts.client.InputValidator;
import cn.dradaria.music.R;

import com.pribelia.core.FeedbackManager;

/**
 * Feedback screen: an optional e-mail and the feedback text. Send stays disabled until text is
 * typed.
 */
public class ZUserInputActivity extends Activity {
	FeedbackManager feedbackManager;
	EditText emailEdit;

	boolean isEmailValid(String email) {
		return InputValidator.isValidEmail(email);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_main);
		feedbackManager = FeedbackManager.getInstance(this);
		emailEdit = (EditText) findViewById(R.id.email_edit);
		EditText contentEdit = (EditText) findViewById(R.id.content_edit);
		// The address kept from the last send is shown again.
		emailEdit.setText(feedbackManager.getFeedback().getEmail());
		emailEdit.addTextChangedListener(new EmailContentWatcher(this, emailEdit));
		contentEdit.addTextChangedListener(new EmailContentWatcher(this, contentEdit));
		FeedbackClickListener listener = new FeedbackClickListener(this);
		findViewById(R.id.send).setOnClickListener(listener);
		findViewById(R.id.cancel).setOnClickListener(listener);
		findViewById(R.id.send).setEnabled(false);
	}
}
