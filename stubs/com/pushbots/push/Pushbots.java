/**
 * Stand-in for the Pushbots push SDK, which no registry serves. It only holds the application
 * context that the app hands it when its process starts, for customPush to start screens from.
 */
package com.pushbots.push;

import android.content.Context;

public class Pushbots {
	private static final Pushbots instance = new Pushbots();
	private Context app_context;

	public static Pushbots getInstance() {
		return instance;
	}

	public void init(Context context) {
		app_context = context.getApplicationContext();
	}

	public Context getAppContext() {
		return app_context;
	}
}
