/*
 * Robolectric test that AboutActivity puts the fest history and the contact text in separate views
 * and that Up is aimed at MainActivity.
 */
package pisb.app.credenz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
	@Test
	public void showsBothTextsAndUpGoesToMain() {
		AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
		String history = ((TextView) activity.findViewById(R.id.history_content)).getText().toString();
		String contacts = ((TextView) activity.findViewById(R.id.shiva_name)).getText().toString();
		assertTrue(history.contains("About the fest"));
		assertTrue(contacts.contains("office@example.org"));
		// Guards against both texts ending up in the contacts view.
		assertFalse(contacts.contains("About the fest"));

		// Robolectric carries out no navigateUpTo, so the test stops at the Up intent that it is handed.
		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		// The parent is read from the support parent intent, so only the target class name is
		// checked, not a started screen.
		assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
	}
}
