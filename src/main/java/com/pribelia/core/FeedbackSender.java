package com.pribelia.core;

import android.content.Context;

/**
 * Posts feedback payloads to the feedback server, each on its own background thread.
 */
public class FeedbackSender {
	private static FeedbackSender instance = null;

	private FeedbackSender() {
	}

	public static FeedbackSender getInstance(Context context) {
		synchronized (FeedbackSender.class) {
			if (instance == null) {
				instance = new FeedbackSender();
			}
		}
		return instance;
	}

	// The JSON is taken on the caller's thread; only the network call runs in the background.
	public void send(FeedbackPayload payload) {
		new Thread(new FeedbackSendRunnable(payload.toJsonString())).start();
	}
}
