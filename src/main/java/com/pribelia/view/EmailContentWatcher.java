/*
 * Copies edits from the feedback screen's text fields into the activity's feedback object,
 * choosing what to do by the id of the view the watcher was built with.
 */
package com.pribelia.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.dradaria.music.R;

final class EmailContentWatcher implements TextWatcher {
    final ZUserInputActivity activity;

    EmailContentWatcher(ZUserInputActivity activity, View view) {

        this.activity = activity;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        // The email field stores every change, including an empty string.
        if (this.view.getId() == R.id.email_edit)
            this.activity.feedbackManager.getFeedback().setEmail(str);
        else if (this.view.getId() == R.id.content_edit) {
            // Empty content disables send and is not stored, so the feedback keeps the last
            // non-empty text until new text arrives.
            if (str.equals("")) {
                this.activity.findViewById(R.id.send).setEnabled(false);
            } else {
                this.activity.findViewById(R.id.send).setEnabled(true);
                this.activity.feedbackManager.getFeedback().setContent(str);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private View view;
}
