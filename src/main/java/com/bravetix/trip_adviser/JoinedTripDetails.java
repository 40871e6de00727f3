/*
 * Shows the details of one joined trip already held in JoinTrips_Request, and offers two network
 * actions: listing the trip's members and texting an emergency message. Each action checks
 * connectivity, shows a wait dialog, runs a connectionManager call on a background thread, then
 * posts an empty message to a Handler that runs on the main thread. That handler closes the dialog
 * and reads results back through static JoinTrips_Request getters, so data passes from the thread
 * to the UI through that shared static state, not through the message.
 */
package com.bravetix.trip_adviser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bravetix.connectivity.connectionManager;
import com.bravetix.data.JoinTrips_Request;
import com.bravetix.data.Login_Request;
import com.bravetix.travelyan.R;
import com.bravetix.util.progressdialog;

import java.util.ArrayList;

public class JoinedTripDetails extends Activity 
{
	Context context;
	/**
	 * Holds the wait dialog of the latest request, and each handler cancels whatever this field
	 * holds when its message arrives, so it must be set before the background thread starts.
	 */
	Dialog progressDialog;
	int resp;
	   
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_joined_trip_details);
		
		TextView lblLocation = findViewById(R.id.lblLocation);
		TextView lblStart_Date = findViewById(R.id.lblStart_Date);
		TextView lblEnd_Date = findViewById(R.id.lblEnd_Date);
		TextView lblNoOfDays = findViewById(R.id.lblNoOfDays);
		TextView lblDescription = findViewById(R.id.lblDescription);
		
		// The labels are filled from the trip that JoinedTrips stored in JoinTrips_Request before
		// starting this screen; nothing is fetched here.
		lblLocation.setText(JoinTrips_Request.GetLocation());
		lblStart_Date.setText(JoinTrips_Request.GetStart_date());
		lblEnd_Date.setText(JoinTrips_Request.GetEnd_date());
		lblNoOfDays.setText(JoinTrips_Request.GetNoOfDay());
		lblDescription.setText(JoinTrips_Request.GetDescription());
		
		
		Button btnGetMembers = findViewById(R.id.btnGetMembers);
		btnGetMembers.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				GetMyJoinTripMembers();
			}
		});
		
		Button btnEmergency = findViewById(R.id.btnEmergency);
		btnEmergency.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				GetMyNearestJoinedTripMembers();
			}
		});
	}
	
	
	public void GetMyJoinTripMembers()
	{
		final connectionManager conn=new connectionManager(getApplicationContext());
	    boolean isAvailable = connectionManager.checkNetworkAvailable(this);	    
	    
        if(isAvailable)
        {
        	progressdialog dialog=new progressdialog();
        	progressDialog = dialog.createDialog(this);
        	progressDialog.show();
        	
    		// The network call blocks, so it runs off the main thread, and the empty message is
    		// posted only after it returns.
    		Thread tthread=new Thread()
	        {
	    		public void run()
	    		{
	    			conn.GetMyJoinTripMembers();
	    			membersHandler.sendEmptyMessage(0);
	    		}
	    	};
	    	tthread.start();
        }
        else
        {
           Toast.makeText(getApplicationContext(), "Internet Not Woking", Toast.LENGTH_LONG).show();
        }
	}	
	/**
	 * Created with no Looper while the activity is constructed, so it is bound to the main thread
	 * and may touch views and start activities.
	 */
	Handler membersHandler=new Handler()
	{
		public void handleMessage(Message msg)
		{
			progressDialog.cancel();
			
			// An empty list opens a No Record Found alert and stays here; otherwise
			// JoinedTripMembers_List starts with no extras in the Intent.
			ArrayList<String> Usernames = JoinTrips_Request.GetUsernames();
			if(Usernames.isEmpty())
			{
				AlertDialog alert = new AlertDialog.Builder(JoinedTripDetails.this).create();
	    		alert.setTitle("No Record Found");
	    		alert.setMessage("No Members found for the trip");
	    	    alert.show();
			}
			else
			{				
			    Intent intent = new Intent(JoinedTripDetails.this, JoinedTripMembers_List.class);
	            startActivity(intent);				
			}
		}
	};
	
	public void GetMyNearestJoinedTripMembers()
	{
		final connectionManager conn=new connectionManager(getApplicationContext());
	    boolean isAvailable = connectionManager.checkNetworkAvailable(this);	    
	    
        if(isAvailable)
        {
        	progressdialog dialog=new progressdialog();
        	progressDialog = dialog.createDialog(this);
        	progressDialog.show();
        	
    		Thread tthread=new Thread()
	        {
	    		public void run()
	    		{
	    			conn.GetMyNearestJoinedTripMembers();
	    			smsHandler.sendEmptyMessage(0);
	    		}
	    	};
	    	tthread.start();
        }
        else
        {
           Toast.makeText(getApplicationContext(), "Internet Not Woking", Toast.LENGTH_LONG).show();
        }
	}	
	Handler smsHandler=new Handler()
	{
		public void handleMessage(Message msg)
		{
			progressDialog.cancel();
			
			ArrayList<String> PhoneNumbers = JoinTrips_Request.GetPhoneNumbers();
			if(PhoneNumbers.isEmpty())
			{
				AlertDialog alert = new AlertDialog.Builder(JoinedTripDetails.this).create();
	    		alert.setTitle("No Record Found");
	    		alert.setMessage("No Members found for the trip");
	    	    alert.show();
			}
			else
			{				
				// Only the first number gets the SMS, so for numbers [A, B] just A is texted. The
				// text embeds the coordinates Login_Request holds, e.g. Help Needed on Location,
				// Latitude= 12.5, Longitude= 77.6.
				String PhoneNumber = PhoneNumbers.get(0);
				String Text = "Help Needed on Location, Latitude= "+Login_Request.GetLatitude()+", Longitude= " +Login_Request.GetLongitude();
				SmsManager manager = SmsManager.getDefault();
		        // Null sent and delivery intents mean no callback reports the outcome, so the
		        // toast follows handing the SMS over, not delivery.
		        manager.sendTextMessage(PhoneNumber, null, Text, null, null);
		        Toast.makeText(getApplicationContext(), "SMS Send Successfully", Toast.LENGTH_LONG).show();
			}
		}
	};
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The settings item is consumed with no action; other items go to the default handling.
		int id = item.getItemId();
		if(id==R.id.action_settings)
			return true;
		return super.onOptionsItemSelected(item);
	}
}
