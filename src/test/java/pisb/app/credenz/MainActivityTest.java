/*
 * Robolectric test that MainActivity renders a stored HTML update as plain text on start, launches
 * the about screen, and clears its static active flag on stop.
 */
package pisb.app.credenz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startShowsUpdatesAndOpensAbout() {
		// commit writes synchronously, so the value is in place before setup runs onStart; the
		// file name and key match the ones MainActivity reads.
		RuntimeEnvironment.getApplication().getSharedPreferences("pisb.app.credenz", Context.MODE_PRIVATE).edit()
				.putString("updates_message", "<p>Quiz moved to hall B</p>").commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();

		// trim is needed because Html.fromHtml can add line breaks around a paragraph, leaving the
		// text in a form like "Quiz moved to hall B" followed by newlines.
		assertEquals("Quiz moved to hall B", ((TextView) activity.findViewById(R.id.updates_view)).getText().toString().trim());
		assertTrue(MainActivity.isActive());
		activity.findViewById(R.id.about_button).performClick();
		assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// stop runs onStop, which is what must clear the static flag.
		controller.stop();
		assertFalse(MainActivity.isActive());
	}
}
