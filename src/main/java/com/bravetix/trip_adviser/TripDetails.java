/*
 * Shows a trip found by search, including a username and phone number, all read from
 * SearchTrip_Request, and lets the user join it after a Yes/No prompt. On Yes it checks
 * connectivity, shows a wait dialog, calls conn.JoinTrip on a worker thread and then posts to
 * joinHandler on the main thread. The handler reads the outcome string from SearchTrip_Request and
 * picks a toast or a navigation based on it.
 */
package com.bravetix.trip_adviser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bravetix.connectivity.connectionManager;
import com.bravetix.data.SearchTrip_Request;
import com.bravetix.travelyan.R;
import com.bravetix.util.progressdialog;

public class TripDetails extends Activity 
{
	Context context;
	/**
	 * Set when a join starts and cancelled by joinHandler.
	 */
	Dialog progressDialog;
	int resp;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trip_details);
		
		TextView lblUsername = findViewById(R.id.lblUsername);
		TextView lblPhoneNumber = findViewById(R.id.lblPhoneNumber);
		TextView lblLocation = findViewById(R.id.lblLocation);
		TextView lblStart_Date = findViewById(R.id.lblStart_Date);
		TextView lblEnd_Date = findViewById(R.id.lblEnd_Date);
		TextView lblNoOfDays = findViewById(R.id.lblNoOfDays);
		TextView lblDescription = findViewById(R.id.lblDescription);
	
		lblUsername.setText(SearchTrip_Request.GetUsername());
		lblPhoneNumber.setText(SearchTrip_Request.GetPhoneNumber());
		lblLocation.setText(SearchTrip_Request.GetTLocation());
		lblStart_Date.setText(SearchTrip_Request.GetStart_date());
		lblEnd_Date.setText(SearchTrip_Request.GetEnd_date());
		lblNoOfDays.setText(SearchTrip_Request.GetNoOfDays());
		lblDescription.setText(SearchTrip_Request.GetDescription());
		
		
		Button btnJoinTrip = findViewById(R.id.btnJoinTrip);
		btnJoinTrip.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				JoinTrip();
			}
		});		
	}
	
	public void JoinTrip()
	{
		// The same listener receives both button clicks, and which decides between them. No does
		// nothing, so only Yes starts a request.
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() 
		{
		    @Override
		    public void onClick(DialogInterface dialog, int which) 
		    {
		        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
		        	final connectionManager conn=new connectionManager(getApplicationContext());
		    	    // TripDetails.this supplies the Context because inside the listener this is
		    	    // not the activity.
		    	    boolean isAvailable = connectionManager.checkNetworkAvailable(TripDetails.this);	    
		    	    
		            if(isAvailable)
		            {
		            	progressdialog waitDialog=new progressdialog();
		            	progressDialog = waitDialog.createDialog(TripDetails.this);
		            	progressDialog.show();
		            	
		        		Thread tthread=new Thread()
		    	        {
		        			public void run()
		    	    		{
		    	    			conn.JoinTrip();
		    	    			// Sent only after JoinTrip returns, so the handler runs after the
		    	    			// call and not alongside it.
		    	    			joinHandler.sendEmptyMessage(0);
		    	    		}
		    	    	};
		    	    	tthread.start();
		            }
		            else
		            {
		               Toast.makeText(getApplicationContext(), "Internet Not Woking", Toast.LENGTH_LONG).show();
		            }
		        	break;
		    
		        case DialogInterface.BUTTON_NEGATIVE:
		            //No button clicked
		            break;
		        }
		    }
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure for Joining?").setPositiveButton("Yes", dialogClickListener)
		    .setNegativeButton("No", dialogClickListener).show();
		}
	Handler joinHandler=new Handler()
	{
		public void handleMessage(Message msg)
		{
			progressDialog.cancel();
			
			// These are exact, case-sensitive string matches. Already Exists only shows a toast
			// and stays here; Added shows a toast, starts Home and finishes; any other value just
			// closes the dialog with no message.
			if(SearchTrip_Request.GetResult().equals("Already Exists"))
			{
				Toast.makeText(getApplicationContext(), "Already Exists", Toast.LENGTH_LONG).show();
			}
			else if(SearchTrip_Request.GetResult().equals("Added"))
			{
				Toast.makeText(getApplicationContext(), "Joined Successfully", Toast.LENGTH_LONG).show();						
				Intent intent = new Intent(TripDetails.this, Home.class);
				startActivity(intent);
				TripDetails.this.finish();
			}			
		}
	};
	
	@Override
	public void onBackPressed()
	{
		// Back explicitly reopens SearchTrip and finishes this screen instead of popping the
		// stack.
		Intent intent=new Intent(TripDetails.this,SearchTrip.class);
	    startActivity(intent);
	    finish();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The settings item is consumed with no action; everything else goes to the superclass.
		int id = item.getItemId();
		if(id==R.id.action_settings)
			return true;
		return super.onOptionsItemSelected(item);
	}
}
