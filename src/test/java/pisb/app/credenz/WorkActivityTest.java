/*
 * Robolectric tests for WorkActivity's toggle panels and its contacts links. Each workshop button
 * owns one text panel: the first click fills it and sets the cornered_box background, and the
 * second empties it and sets cornered_box_white.
 */
package pisb.app.credenz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkActivityTest {
	@Test
	public void buttonOpensThenClosesItsPanel() {
		WorkActivity activity = Robolectric.setupActivity(WorkActivity.class);
		assertEquals("Workshops", activity.getSupportActionBar().getTitle());
		// The sensor panel is the button's id with a _d suffix, and the robotics pair below
		// follows the same pattern.
		TextView panel = (TextView) activity.findViewById(R.id.sensor_workshop_d);

		activity.findViewById(R.id.sensor_workshop).performClick();
		assertTrue(panel.getText().toString().contains("Sensors workshop"));
		assertEquals(R.drawable.cornered_box, shadowOf(panel.getBackground()).getCreatedFromResId());
		activity.findViewById(R.id.sensor_workshop).performClick();
		assertEquals("", panel.getText().toString());
		assertEquals(R.drawable.cornered_box_white, shadowOf(panel.getBackground()).getCreatedFromResId());

		// Opening a second panel after the first was closed checks that the buttons are wired to
		// different panels.
		activity.findViewById(R.id.robotics_workshop).performClick();
		assertTrue(((TextView) activity.findViewById(R.id.robotics_workshop_d)).getText().toString().contains("Robotics workshop"));
	}

	@Test
	public void contactsPanelHasTappableLinks() {
		WorkActivity activity = Robolectric.setupActivity(WorkActivity.class);
		activity.findViewById(R.id.contacts_button).performClick();
		TextView contacts = (TextView) activity.findViewById(R.id.contacts_work_v);
		// Without LinkMovementMethod, URL spans are drawn but taps on them are not handled.
		assertTrue(contacts.getMovementMethod() instanceof LinkMovementMethod);
		Spanned text = (Spanned) contacts.getText();
		// Exactly one URL span means the contacts text holds a single link.
		assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
	}
}
