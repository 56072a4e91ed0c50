/*
 * Shows the Workshops screen, where each of three buttons toggles a text panel between empty and
 * filled with HTML read from a bundled asset file. Each button has its own flag field that starts
 * at 1. A click in state 1 reads the asset line by line, renders it with Html.fromHtml, sets the
 * boxed background and flips the flag to 0. A click in state 0 clears the text, restores the white
 * background and sets the flag back to 1. The action bar's up arrow leaves through
 * onOptionsItemSelected.
 */
package pisb.app.credenz;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class WorkActivity extends ActionBarActivity {
	TextView robotics_view,game_view,intro,con_view;
	Button robotics_button,game_button,con_button;
	/**
	 * Toggle flags for the game, contacts and robotics panels: 1 means the next click fills the
	 * panel and 0 means it clears it. Because the switches have no default, any other value would
	 * make clicks do nothing.
	 */
	int game_button_cl = 1,contacts_button_cl=1,robo_cl=1;
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Workshops");
		
		robotics_view = (TextView) findViewById(R.id.robotics_workshop_d);
		game_view = (TextView) findViewById(R.id.sensor_workshop_d);
		con_view = (TextView) findViewById(R.id.contacts_work_v);
		intro = (TextView) findViewById(R.id.work_intro);
		intro.setTextSize(16.5f);
		
		robotics_button = (Button) findViewById(R.id.robotics_workshop);
		game_button = (Button) findViewById(R.id.sensor_workshop);
		con_button = (Button) findViewById(R.id.contacts_button);
		
		game_button.setOnClickListener(new OnClickListener()
		{
		    public void onClick(final View v)
		    {
		    	switch(game_button_cl)
		    	{
		    	// Lines are joined with "\n", but Html.fromHtml treats newlines as ordinary
		    	// whitespace, so any visible line breaks must come from tags inside the asset
		    	// text.
		    	case 1 : try{
		    		String stemp = "";
					 InputStream is = getApplicationContext().getAssets().open("game_work.txt");
				     BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				     String aDataRow = "";
				     while ((aDataRow = reader.readLine()) != null) 
				     {
				    	 stemp=stemp+aDataRow+"\n";
				     }
				     game_view.setText(Html.fromHtml(stemp)); 
				     
				     reader.close();
					 is.close();
					}
					catch(IOException ex)
					{
					   // If the read fails, the panel keeps whatever text it had, yet the flag
					   // below still flips to 0, so the next click only clears the panel.
					   ex.printStackTrace();
					}
		    	game_button_cl=0;
		    	game_view.setBackgroundResource(R.drawable.cornered_box);
		    	break;
		    	
		    	
		    	case 0 : game_view.setText("");
		    	game_button_cl=1;
		    	game_view.setBackgroundResource(R.drawable.cornered_box_white);

		    	}
		    	
		    }
		
		});
		
		con_button.setOnClickListener(new OnClickListener()
		{
		    public void onClick(final View v)
		    {
		    	switch(contacts_button_cl)
		    	{
		    	case 1 : try{
		    		String stemp = "";
					 InputStream is = getApplicationContext().getAssets().open("work_contact.txt");
				     BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				     String aDataRow = "";
				     while ((aDataRow = reader.readLine()) != null) 
				     {
				    	 stemp=stemp+aDataRow+"\n";
				     }
				     // The link movement method makes anchors in the contact HTML respond to taps;
				     // the other two panels do not set it.
				     con_view.setMovementMethod(LinkMovementMethod.getInstance());
				     con_view.setText(Html.fromHtml(stemp)); 
				     
				     reader.close();
					 is.close();
					}
					catch(IOException ex)
					{
					   ex.printStackTrace();
					}
		    	contacts_button_cl=0;
		    	con_view.setBackgroundResource(R.drawable.cornered_box);
		    	break;
		    	
		    	
		    	case 0 : con_view.setText("");
		    	contacts_button_cl=1;
		    	con_view.setBackgroundResource(R.drawable.cornered_box_white);

		    	}
		    	
		    }
		
		});
		
		robotics_button.setOnClickListener(new OnClickListener()
		{
		    public void onClick(final View v)
		    {
		    	// Same open and close cycle as the game panel, driven by robo_cl and the
		    	// robo_work.txt asset.
		    	switch(robo_cl)
		    	{
		    	case 1 : try{
		    		String stemp = "";
					 InputStream is = getApplicationContext().getAssets().open("robo_work.txt");
				     BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				     String aDataRow = "";
				     while ((aDataRow = reader.readLine()) != null) 
				     {
				    	 stemp=stemp+aDataRow+"\n";
				     }
				     robotics_view.setText(Html.fromHtml(stemp)); 
				     
				     reader.close();
					 is.close();
					}
					catch(IOException ex)
					{
					   ex.printStackTrace();
					}
		    	robo_cl=0;
		    	robotics_view.setBackgroundResource(R.drawable.cornered_box);
		    	break;
		    	
		    	
		    	case 0 : robotics_view.setText("");
		    	robo_cl=1;
		    	robotics_view.setBackgroundResource(R.drawable.cornered_box_white);

		    	}
		    	
		    }
		
		});
	}

	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Returning true makes the inflated work menu appear in the action bar.
		getMenuInflater().inflate(R.menu.work, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean result;
	    switch (item.getItemId()) 
	    {
	        // This id is the up arrow enabled in onCreate; navigateUpFromSameTask moves to the
	        // parent activity declared for this screen.
	        case android.R.id.home:
	        	NavUtils.navigateUpFromSameTask(this);
	        	result = true;
	            break;
	        default:
	            result = super.onOptionsItemSelected(item);
	            break;
	    }
	    
	    return result;
	}

	
}
