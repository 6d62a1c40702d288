/*
 * Adds the user's email and message text to the device payload. They are written into the JSON
 * only when toJsonString runs, so values set later still appear on the next call.
 */
package com.pribelia.core;

import android.content.Context;

import org.json.JSONException;

import com.pribelia.util.Logger;

public class ContentFeedbackPayload extends FeedbackPayload{
	private String content;
	private String email;
	
	public ContentFeedbackPayload(Context context) {
		super(context);
	}
	
	public void setContent(String content){
		this.content = content;
	}
	

	@Override
	public String toJsonString() {
		try {
			this.put(this.email, new String[] { "email" });
			this.put(this.content, new String[] { "content" });
		} catch (JSONException e) {
			Logger.d("Exception getting Feedback Payload as JSON.");
		}

		return payload.toString();
	}
	
	public String getEmail(){
		return this.email;
	}
	
	public void setEmail(String email){
		this.email = email;
	}

}
