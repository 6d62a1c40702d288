/*
 * Carries one feedback JSON string to FeedbackSubmitter on a background thread.
 */
package com.pribelia.core;

class FeedbackSendRunnable implements Runnable {
	final String json;

	FeedbackSendRunnable(String json) {
		this.json = json;
	}

	@Override
	public void run() {
		new FeedbackSubmitter().submit(json);
	}
}
