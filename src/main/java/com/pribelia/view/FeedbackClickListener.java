/*
 * Handles the feedback screen's send and cancel buttons: send checks the typed address, then
 * submits the feedback and closes the activity; cancel only closes it.
 */
package com.pribelia.view;

import android.view.View;
import android.widget.Toast;

import cn.dradaria.music.R;

final class FeedbackClickListener implements View.OnClickListener {

    final ZUserInputActivity activity;

    FeedbackClickListener(ZUserInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.send) {

        	String mail = activity.emailEdit.getText().toString();
            if (mail != null) {
                // An empty address is accepted; anything else must be a valid e-mail
                if ((mail.length() < 1 || !activity.isEmailValid(mail)) && !mail.equals("")) {
                    // On a bad address the toast shows and the early return keeps the screen open
                    // with nothing sent.
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.email_error), Toast.LENGTH_SHORT).show();
                    return;
                }

                activity.feedbackManager.sendFeedback();
                activity.finish();
            }
        }
        if (v.getId() == R.id.cancel) {
            activity.finish();
        }
    }
}
