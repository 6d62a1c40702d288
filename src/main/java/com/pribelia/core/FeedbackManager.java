/*
 * Keeps one process-wide feedback session: the payload being built, the reply email and custom
 * fields. The constructor restores the email from private preferences. sendFeedback copies the
 * custom fields into the payload, saves a changed email and passes the payload to FeedbackSender.
 */
package com.pribelia.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.pribelia.util.FeedbackConfig;
import com.pribelia.util.Logger;

public class FeedbackManager{
	private Map customFields;
	private ContentFeedbackPayload payload;
	private SharedPreferences prefs;
	private WeakReference contextRef;
	private String email;
	private static FeedbackManager instance = null;

	private FeedbackManager(Context context) {
		this.contextRef = new WeakReference(context.getApplicationContext());
		this.customFields = new HashMap();
		this.payload = new ContentFeedbackPayload(context);
		// The field is still null here, so the preferences are always opened before the email is
		// read.
		if (this.prefs == null) {
			setContext(context);
		}
		this.email = this.prefs.getString("email", null);
		if (this.email == null) {
			this.email = FeedbackConfig.defaultEmail;
		}
		this.payload.setEmail(this.email);
	}

	/**
	 * The first caller's context builds the instance; contexts passed in later calls are ignored.
	 */
	public static FeedbackManager getInstance(Context context) {
		synchronized (FeedbackManager.class) {
			if (instance == null) {
				instance = new FeedbackManager(context);
			}
		}
		return instance;
	}

	private void setContext(Context context) {
		this.prefs = context.getSharedPreferences("pribelia",
				Context.MODE_PRIVATE);
	}

	public ContentFeedbackPayload getFeedback() {
		return this.payload;
	}

	public void sendFeedback() {
		if (this.customFields != null) {
			Iterator keys = this.customFields.keySet().iterator();

			while (keys.hasNext()) {
				String key = (String) keys.next();
				try {
					// Each field lands under record.data.<key>; a value that is not a String fails
					// the cast and is only logged.
					this.payload.put((String) this.customFields.get(key),
							new String[] { "record", "data", key });
				} catch (Exception e) {
					Logger.v("Error setting developer defined custom feedback field"
							+ e.toString());
				}
			}
		}

		// Saves the email only when it differs from the one loaded at construction.
		if (this.email == null || !this.email.equals(this.payload.getEmail())) {
			this.prefs.edit().putString("email", this.payload.getEmail())
					.commit();
		}

		Context context = (Context) this.contextRef.get();
		// Only the application context is held, and weakly; if it has been collected, nothing is
		// sent.
		if (context != null) {
			FeedbackSender.getInstance(context).send(this.payload);
		}
	}
}
