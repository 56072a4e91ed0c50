/*
 * Shows details for one event chosen by the caller. The launching intent must carry a "picture"
 * byte array, a "title" and an "event_name", and every text shown comes from an asset named by
 * event_name plus a suffix. onCreate decodes the picture, sets the title and fills the description
 * from the intro asset, then wires three buttons. Each button toggles its own text view between
 * two states. In the expanded state the matching asset is read and shown as HTML on a cornered_box
 * background. In the collapsed state the text is cleared and the background becomes
 * cornered_box_white.
 */
package pisb.app.credenz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class EventInfoActivity extends ActionBarActivity {

	TextView event_display,format,criteria_view,contacts_view;
	ImageView event_image;
	/**
	 * Buffer for the intro text only; the button handlers build their own local strings.
	 */
	String temp="";
	Button format_button,criteria_button,contacts_button;
	
	/**
	 * Per-button toggle flags: 1 means the next click loads and shows the text, and 0 means the
	 * next click clears it. All start at 1, so the first click on each button loads its text.
	 */
	int format_button_cl=1,criteria_button_cl=1,contacts_button_cl=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_info);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		Bundle extras = getIntent().getExtras();
		event_display= (TextView)findViewById(R.id.description);
	    format = (TextView) findViewById(R.id.format_view);
	    contacts_view = (TextView) findViewById(R.id.contacts);
	    format_button = (Button)findViewById(R.id.intro_button);
	    criteria_button = (Button)findViewById(R.id.judging_button);
	    criteria_view = (TextView)findViewById(R.id.judging_view);
	    contacts_button= (Button)findViewById(R.id.contacts_button);
	    // The picture key is required here, since the array's length is read directly for
	    // decoding.
	    byte[] b = extras.getByteArray("picture");
	    Bitmap bmp = BitmapFactory.decodeByteArray(b, 0, b.length);
	    event_image=(ImageView)findViewById(R.id.event_image_button);
        event_image.setImageBitmap(bmp);
        getSupportActionBar().setTitle(extras.getCharSequence("title"));
        
        try
	    {
			// For an event_name of "quiz" this opens quiz_intro.txt; the buttons below use the
			// _format, _criteria and _contact suffixes the same way.
			InputStream reader = getApplicationContext().getAssets().open(extras.getString("event_name")+"_intro.txt");
			BufferedReader bfreader = new BufferedReader(new InputStreamReader(reader));
			String reading_temp;
			
		    while((reading_temp = bfreader.readLine()) != null)
		    	temp+=reading_temp+"\n";

		    // The 16.5 is in scaled pixels, the unit setTextSize(float) uses, and it overrides any
		    // size the layout gives this view.
		    event_display.setTextSize(16.5f);
		    event_display.setText(Html.fromHtml(temp));
		    // Reset after use so the buffer holds no leftover intro text.
		    temp="";

		    bfreader.close();
		    reader.close();
	    }
	    catch (IOException e)
	    {
	        e.printStackTrace();
	    } 

	    format_button.setOnClickListener(new View.OnClickListener() {

	          @Override
	          public void onClick(View arg0) {
	        	  switch(format_button_cl)
	        	  {
	        	  case 1: 
	        		  try
	        	    	{
	        	    		Bundle extras = getIntent().getExtras();
	        	    		String stemp1="";
	        				// The asset is read again on every expanding click; nothing is cached
	        				// between clicks.
	        				InputStream reader1 = getApplicationContext().getAssets().open(extras.getString("event_name")+"_format.txt");
	        				BufferedReader bfreader1 = new BufferedReader(new InputStreamReader(reader1));
	        				String reading;
	        				
	        			    while((reading = bfreader1.readLine()) != null)
	        			    	stemp1+=reading+"\n";

	        			    format.setText(Html.fromHtml(stemp1));

	        			    bfreader1.close();
	        			    reader1.close();
	        		    }
	        		    catch (IOException e)
	        		    {
	        		        e.printStackTrace();
	        		    } 
	        		  		// The flag flips even when the read threw. A failed click still moves
	        		  		// to the expanded state, and the next click clears the view.
	        		  		format_button_cl=0;
	        		  		format.setBackgroundResource(R.drawable.cornered_box);
	        		  		break;
	        	  // Collapsing clears the text and swaps in the white background, ready for the
	        	  // next click to reload.
	        	  case 0: format.setText("");
	        		  		format_button_cl=1;
	        		  		format.setBackgroundResource(R.drawable.cornered_box_white);
	        		  		break;
	        	  }
	          }

	    }); 
	    
	    // Same toggle pattern as the format button, driven by criteria_button_cl and the _criteria
	    // asset.
	    criteria_button.setOnClickListener(new View.OnClickListener() {

	          @Override
	          public void onClick(View arg0) {
	        	  switch(criteria_button_cl)
	        	  {
	        	  case 1: 
	        		  try
	        	    	{
	        	    		Bundle extras = getIntent().getExtras();
	        	    		String stemp1="";
	        				InputStream reader1 = getApplicationContext().getAssets().open(extras.getString("event_name")+"_criteria.txt");
	        				BufferedReader bfreader1 = new BufferedReader(new InputStreamReader(reader1));
	        				String reading;
	        				
	        			    while((reading = bfreader1.readLine()) != null)
	        			    	stemp1+=reading+"\n";

	        			    criteria_view.setText(Html.fromHtml(stemp1));

	        			    bfreader1.close();
	        			    reader1.close();
	        		    }
	        		    catch (IOException e)
	        		    {
	        		        e.printStackTrace();
	        		    } 
	        		  	criteria_button_cl=0;
	        		  	criteria_view.setBackgroundResource(R.drawable.cornered_box);
	        			break;
	        	  case 0: criteria_view.setText("");
	        			criteria_button_cl=1;
	        			criteria_view.setBackgroundResource(R.drawable.cornered_box_white);
	        			break;
	        	  }
	          }

	    });
	    
	    
	    
	    // Same toggle again for contacts, with links in the text made clickable.
	    contacts_button.setOnClickListener(new View.OnClickListener() {

	          @Override
	          public void onClick(View arg0) {
	        	  switch(contacts_button_cl)
	        	  {
	        	  case 1: 
	        		  try
	        	    	{
	        	    		Bundle extras = getIntent().getExtras();
	        	    		String stemp1="";
	        				InputStream reader1 = getApplicationContext().getAssets().open(extras.getString("event_name")+"_contact.txt");
	        				BufferedReader bfreader1 = new BufferedReader(new InputStreamReader(reader1));
	        				String reading;
	        				
	        			    while((reading = bfreader1.readLine()) != null)
	        			    	stemp1+=reading+"\n";
	        			    // LinkMovementMethod lets taps on links in the HTML contact text be
	        			    // followed; without it the links render but do not respond.
	        			    contacts_view.setMovementMethod(LinkMovementMethod.getInstance());
	        			    contacts_view.setText(Html.fromHtml(stemp1));

	        			    bfreader1.close();
	        			    reader1.close();
	        		    }
	        		    catch (IOException e)
	        		    {
	        		        e.printStackTrace();
	        		    } 
	        		  	contacts_button_cl=0;
	        		  	contacts_view.setBackgroundResource(R.drawable.cornered_box);
	        			break;
	        	  case 0: contacts_view.setText("");
	        			contacts_button_cl=1;
	        			contacts_view.setBackgroundResource(R.drawable.cornered_box_white);
	        			break;
	        	  }
	          }

	    }); 
	    

		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.event_info, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the default handling runs here; no case for the up button is written, unlike
		// AboutActivity.
		return super.onOptionsItemSelected(item);
	}

	

}
