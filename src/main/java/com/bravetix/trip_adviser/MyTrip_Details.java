/*
 * Shows one of the user's own trips from MyTrips_Request and offers three actions: list its
 * members, delete the trip after a Yes/No prompt, and text an emergency message to a member. Every
 * action follows the same path: a connectivity check, a wait dialog, a connectionManager call on a
 * worker thread, then an empty message to a main-thread Handler that closes the dialog and reacts.
 * Results come back through static MyTrips_Request getters, not through the message. Back
 * navigation is sent to MyTrips.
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
import android.telephony.SmsManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bravetix.connectivity.connectionManager;
import com.bravetix.data.Login_Request;
import com.bravetix.data.MyTrips_Request;
import com.bravetix.travelyan.R;
import com.bravetix.util.progressdialog;

import java.util.ArrayList;

public class MyTrip_Details extends Activity 
{
	Context context;
	/**
	 * Shared by all three actions and replaced each time one starts; whichever handler fires
	 * cancels the dialog held at that moment.
	 */
	Dialog progressDialog;
	int resp;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_trip__details);
		
		TextView lblLocation = findViewById(R.id.lblLocation);
		TextView lblStart_Date = findViewById(R.id.lblStart_Date);
		TextView lblEnd_Date = findViewById(R.id.lblEnd_Date);
		TextView lblNoOfDays = findViewById(R.id.lblNoOfDays);
		TextView lblDescription = findViewById(R.id.lblDescription);
		
		// The labels show trip fields already stored in MyTrips_Request; nothing is fetched here.
		lblLocation.setText(MyTrips_Request.GetLocation());
		lblStart_Date.setText(MyTrips_Request.GetStart_date());
		lblEnd_Date.setText(MyTrips_Request.GetEnd_date());
		lblNoOfDays.setText(MyTrips_Request.GetNoOfDay());
		lblDescription.setText(MyTrips_Request.GetDescription());
		
		
		Button btnGetMembers = findViewById(R.id.btnGetMembers);
		btnGetMembers.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				GetMyTripMembers();
			}
		});
		
		Button btnDeleteTrip = findViewById(R.id.btnDeleteTrip);
		btnDeleteTrip.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				DeleteTrip();
			}
		});
		
		Button btnEmergency = findViewById(R.id.btnEmergency);
		btnEmergency.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				GetMyNearestTripMembers();
			}
		});
	}
	
	public void GetMyTripMembers()
	{
		final connectionManager conn=new connectionManager(getApplicationContext());
	    boolean isAvailable = connectionManager.checkNetworkAvailable(this);	    
	    
        if(isAvailable)
        {
        	progressdialog dialog=new progressdialog();
        	progressDialog = dialog.createDialog(this);
        	progressDialog.show();
        	
    		// Posting to membersHandler only after conn.GetMyTripMembers returns keeps the handler
    		// from reading the members list before the call is done.
    		Thread tthread=new Thread()
	        {
	    		public void run()
	    		{
	    			conn.GetMyTripMembers();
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
	 * Bound to the main thread's Looper because it is created during activity construction, so it
	 * may update views and start activities.
	 */
	Handler membersHandler=new Handler()
	{
		public void handleMessage(Message msg)
		{
			progressDialog.cancel();
			
			ArrayList<String> Usernames = MyTrips_Request.GetUsernames();
			// With no members an alert shows and the screen stays; otherwise TripMembers_List
			// opens.
			if(Usernames.isEmpty())
			{
				AlertDialog alert = new AlertDialog.Builder(MyTrip_Details.this).create();
	    		alert.setTitle("No Record Found");
	    		alert.setMessage("No Members found for the trip");
	    	    alert.show();
			}
			else
			{				
			    Intent intent = new Intent(MyTrip_Details.this, TripMembers_List.class);
	            startActivity(intent);				
			}
		}
	};
	
	
	/**
	 * Nothing is deleted until the user taps Yes in the confirmation dialog.
	 */
	public void DeleteTrip()
	{
		// One listener serves both buttons, and which tells them apart. Only BUTTON_POSITIVE does
		// work, and the network check happens at that moment, not when the dialog opens.
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() 
		{
		    @Override
		    public void onClick(DialogInterface dialog, int which) 
		    {
		        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
		        	final connectionManager conn=new connectionManager(getApplicationContext());
		    	    boolean isAvailable = connectionManager.checkNetworkAvailable(MyTrip_Details.this);	    
		    	    
		            if(isAvailable)
		            {
		            	progressdialog waitDialog=new progressdialog();
		            	// MyTrip_Details.this is used because plain this here would be the
		            	// listener, not a Context.
		            	progressDialog = waitDialog.createDialog(MyTrip_Details.this);
		            	progressDialog.show();
		            	
		        		Thread tthread=new Thread()
		    	        {
		        			public void run()
		    	    		{
		    	    			conn.DeleteTrip();
		    	    			deleteHandler.sendEmptyMessage(0);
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
		builder.setMessage("Are You Sure For Delete This Trip?").setPositiveButton("Yes", dialogClickListener)
		    .setNegativeButton("No", dialogClickListener).show();
		}
	/**
	 * Runs once conn.DeleteTrip returns: it reports success, starts Home and finishes this screen,
	 * so Back cannot return to the deleted trip.
	 */
	Handler deleteHandler=new Handler()
	{
		public void handleMessage(Message msg)
		{
			progressDialog.cancel();
					
			Toast.makeText(getApplicationContext(), "Trip Deleted Successfully", Toast.LENGTH_LONG).show();						
			Intent intent = new Intent(MyTrip_Details.this, Home.class);
			startActivity(intent);
			MyTrip_Details.this.finish();			
		}
	};	
	
	public void GetMyNearestTripMembers()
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
	    			conn.GetMyNearestTripMembers();
	    			nearestMembersHandler.sendEmptyMessage(0);
	    		}
	    	};
	    	tthread.start();
        }
        else
        {
           Toast.makeText(getApplicationContext(), "Internet Not Woking", Toast.LENGTH_LONG).show();
        }
	}	
	Handler nearestMembersHandler=new Handler()
	{
		public void handleMessage(Message msg)
		{
			progressDialog.cancel();
			
			// For a list like [A, B, C] only A receives the SMS; an empty list shows the No Record
			// Found alert instead.
			ArrayList<String> PhoneNumbers = MyTrips_Request.GetPhoneNumbers();
			if(PhoneNumbers.isEmpty())
			{
				AlertDialog alert = new AlertDialog.Builder(MyTrip_Details.this).create();
	    		alert.setTitle("No Record Found");
	    		alert.setMessage("No Members found for the trip");
	    	    alert.show();
			}
			else
			{				
				String PhoneNumber = PhoneNumbers.get(0);
				// The message carries the coordinates Login_Request holds at send time, e.g. Help
				// Needed on Location, Latitude= 12.5, Longitude= 77.6.
				String Text = "Help Needed on Location, Latitude= "+Login_Request.GetLatitude()+", Longitude= " +Login_Request.GetLongitude();
				SmsManager manager = SmsManager.getDefault();
		        // No sent or delivery PendingIntents are passed, so the toast reports only that
		        // the SMS was handed to SmsManager.
		        manager.sendTextMessage(PhoneNumber, null, Text, null, null);
		        Toast.makeText(getApplicationContext(), "SMS Send Successfully", Toast.LENGTH_LONG).show();
			}
		}
	};
	
	@Override
	public void onBackPressed()
	{
		// Back starts MyTrips and finishes this activity, so the user lands on the trip list
		// whatever the back stack held.
		Intent intent=new Intent(MyTrip_Details.this,MyTrips.class);
	    startActivity(intent);
	    finish();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// action_settings is consumed without any action; other items fall through to the
		// superclass.
		int id = item.getItemId();
		if(id==R.id.action_settings)
			return true;
		return super.onOptionsItemSelected(item);
	}
}
