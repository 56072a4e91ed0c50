/*
 * Robolectric tests for EventInfoActivity that reach it through MainActivity's quiz button, so the
 * intent carries the real picture bytes and title. Only the event key is then swapped, which lets
 * one path test both a known event and one with no matching text. Each panel check clicks the
 * intro button to open the format panel and again to close it, reading text and background after
 * each click.
 */
package pisb.app.credenz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventInfoActivityTest {
	/**
	 * getNextStartedActivity hands back the intent that the click would start without running it,
	 * and setup then takes the new screen through create, start and resume.
	 */
	private EventInfoActivity open(String event_name) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.quiz_button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(EventInfoActivity.class.getName(), intent.getComponent().getClassName());
		// Replaces the "quiz" key that openEvent set, so title and picture stay the quiz's while
		// only the event key changes.
		intent.putExtra("event_name", event_name);
		return Robolectric.buildActivity(EventInfoActivity.class, intent).setup().get();
	}

	@Test
	public void showsEventAndTogglesPanel() {
		EventInfoActivity activity = open("quiz");
		assertEquals("Quiz", activity.getSupportActionBar().getTitle());
		// The casts fail unless the picture bytes were decoded into a bitmap drawable, and a
		// non-null bitmap shows the decode worked.
		assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.event_image_button)).getDrawable()).getBitmap());
		assertTrue(((TextView) activity.findViewById(R.id.description)).getText().toString().contains("technical quiz"));

		TextView format = (TextView) activity.findViewById(R.id.format_view);
		activity.findViewById(R.id.intro_button).performClick();
		assertTrue(format.getText().toString().contains("preliminary round"));
		// getCreatedFromResId is how the open state is told apart, since both backgrounds are
		// drawables from resources.
		assertEquals(R.drawable.cornered_box, shadowOf(format.getBackground()).getCreatedFromResId());
		activity.findViewById(R.id.intro_button).performClick();
		// The second click must restore the closed state in full: empty text and the white box.
		assertEquals("", format.getText().toString());
		assertEquals(R.drawable.cornered_box_white, shadowOf(format.getBackground()).getCreatedFromResId());
	}

	@Test
	public void missingAssetLeavesPanelEmpty() {
		// With no text for this key, the description and the opened panel stay empty instead of
		// failing.
		EventInfoActivity activity = open("no_such_event");
		activity.findViewById(R.id.intro_button).performClick();
		assertEquals("", ((TextView) activity.findViewById(R.id.description)).getText().toString());
		assertEquals("", ((TextView) activity.findViewById(R.id.format_view)).getText().toString());
	}
}
