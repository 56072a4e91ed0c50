/*
 * Robolectric tests for the app's receiver of push broadcasts, driven through the action names it
 * listens for. A received message is added to the stored updates with the newest first and sets
 * check_write. An opened message starts MainActivity only when no MainActivity is between onStart
 * and onStop.
 */
package pisb.app.credenz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class customPushTest {
	/**
	 * The application's shadow records the activities started from the application context, which
	 * is what the second test reads.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The map goes in as a Serializable extra under the given key. sendBroadcast delivers
	 * asynchronously, so the main looper is drained before returning, letting the receiver run
	 * before any assertion.
	 */
	private void send(String action, String extra, String message) {
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("message", message);
		app.sendBroadcast(new Intent(action).putExtra(extra, data));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void receivedMessagesGoNewestFirst() {
		// For received messages the action and the extra key are the same string, while opened
		// messages use MSG_OPENED as the action and MSG_OPEN as the key.
		send("com.pushbots.MSG_RECEIVE", "com.pushbots.MSG_RECEIVE", "first update");
		send("com.pushbots.MSG_RECEIVE", "com.pushbots.MSG_RECEIVE", "second update");

		SharedPreferences shd = app.getSharedPreferences("pisb.app.credenz", Context.MODE_PRIVATE);
		String updates = shd.getString("updates_message", "");
		assertTrue(updates.indexOf("second update") >= 0);
		// Sending "first update" and then "second update" must leave "second update" at the lower
		// index in the stored string.
		assertTrue(updates.indexOf("second update") < updates.indexOf("first update"));
		assertTrue(shd.getBoolean("check_write", false));
	}

	@Test
	public void openedStartsMainOnlyWhenNotActive() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		send("com.pushbots.MSG_OPENED", "com.pushbots.MSG_OPEN", "hello");
		// main is still started, so isActive is true and nothing may be launched.
		assertNull(shadowOf(app).getNextStartedActivity());

		main.stop();
		send("com.pushbots.MSG_OPENED", "com.pushbots.MSG_OPEN", "hello");
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// NEW_TASK must be set, since Android requires it for starting an activity from a context
		// that is not an activity.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
