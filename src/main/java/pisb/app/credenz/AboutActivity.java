/*
 * Shows an about screen built from two HTML-formatted asset files. onCreate reads about.txt into
 * the history view, then main_contacts.txt into the contacts view, passing both through the shared
 * stemp buffer. The action bar up arrow is enabled, and onOptionsItemSelected handles it by
 * returning to the parent screen.
 */
package pisb.app.credenz;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AboutActivity extends ActionBarActivity {
	/**
	 * Accumulation buffer used by both asset reads; it must be empty before each read starts.
	 */
	String stemp="";
	TextView history_view,contacts_view;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_about);
		
		history_view=(TextView)findViewById(R.id.history_content);
		contacts_view=(TextView)findViewById(R.id.shiva_name);
		
		try
	    {
			InputStream reader = getApplicationContext().getAssets().open("about.txt");
			BufferedReader bfreader = new BufferedReader(new InputStreamReader(reader));
			String reading_temp;
			
		    while((reading_temp = bfreader.readLine()) != null)
		    	stemp+=reading_temp+"\n";

		    history_view.setText(Html.fromHtml(stemp));
		    // Cleared so the contacts text read next starts fresh instead of being appended to the
		    // about text.
		    stemp="";

		    reader.close();
	    }
	    catch (IOException e)
	    {
	        // A missing or unreadable asset only prints a trace. The view keeps its layout text,
	        // and the second read still runs because it sits in its own try block.
	        e.printStackTrace();
	    } 
		try
	    {
			InputStream reader = getApplicationContext().getAssets().open("main_contacts.txt");
			BufferedReader bfreader = new BufferedReader(new InputStreamReader(reader));
			String reading_temp;
			
		    while((reading_temp = bfreader.readLine()) != null)
		    	stemp+=reading_temp+"\n";

		    contacts_view.setText(Html.fromHtml(stemp));
		    contacts_view.setMovementMethod(LinkMovementMethod.getInstance());

		    reader.close();
	    }
	    catch (IOException e)
	    {
	        e.printStackTrace();
	    } 
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.about, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId())
	    {
	        case android.R.id.home:
	            NavUtils.navigateUpFromSameTask(this);
	            return true;
	    }

	    return super.onOptionsItemSelected(item);
	}
}
