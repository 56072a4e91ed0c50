/*
 * Home screen that shows the stored push updates and sends four buttons to other screens. About
 * and workshops open their screens directly, while quiz and coding go through openEvent, which
 * loads a raw drawable into memory and passes its bytes, a title and an event key to
 * EventInfoActivity. A static flag records whether the screen sits between onStart and onStop, and
 * isActive exposes it to code outside the activity.
 */
package pisb.app.credenz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends ActionBarActivity {
	/**
	 * Static, so it belongs to the class rather than to one screen: any instance's onStart sets it
	 * and any instance's onStop clears it.
	 */
	static boolean active = false;
	TextView updates_view;
	Button about_button,work_button,quiz_button,coding_button;

	public static boolean isActive() {
		return active;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		updates_view = (TextView) findViewById(R.id.updates_view);
		about_button = (Button) findViewById(R.id.about_button);
		work_button = (Button) findViewById(R.id.work_button);
		quiz_button = (Button) findViewById(R.id.quiz_button);
		coding_button = (Button) findViewById(R.id.coding_button);

		about_button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, AboutActivity.class));
			}
		});
		work_button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, WorkActivity.class));
			}
		});
		quiz_button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				openEvent(R.drawable.quiz, "Quiz", "quiz");
			}
		});
		coding_button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				openEvent(R.drawable.coding, "Coding", "coding");
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Set in onStart rather than onCreate so the flag follows visibility, and it is cleared
		// again in onStop.
		active = true;
		// customPush stores the updates, newest first, as HTML.
		updates_view.setText(Html.fromHtml(getSharedPreferences("pisb.app.credenz", MODE_PRIVATE).getString("updates_message", "")));
	}

	@Override
	protected void onStop() {
		super.onStop();
		active = false;
	}

	/**
	 * Copies the whole resource into memory and ships it as a byte array extra together with the
	 * title and the event key. If a read throws an IOException, the stack trace is printed and
	 * whatever bytes were already collected, possibly none, are still sent.
	 */
	void openEvent(int picture, String title, String event_name) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try
		{
			InputStream is = getResources().openRawResource(picture);
			byte[] buffer = new byte[4096];
			int read;
			// read returns -1 at the end, and only the count it reports is written because the
			// last chunk is usually short: a 10000-byte file arrives as 4096, 4096 and 1808.
			while ((read = is.read(buffer)) != -1)
				bytes.write(buffer, 0, read);
			is.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		Intent intent = new Intent(this, EventInfoActivity.class);
		// EventInfoActivityTest overwrites event_name under this same key after the intent is
		// built, so the key strings must stay in step with it.
		intent.putExtra("picture", bytes.toByteArray());
		intent.putExtra("title", title);
		intent.putExtra("event_name", event_name);
		startActivity(intent);
	}
}
