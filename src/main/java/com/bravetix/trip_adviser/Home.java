/*
 * Starts the create and search screens directly. For the two trip lists it first fetches with
 * connectionManager on a worker thread, and tripsHandler opens MyTrips or JoinedTrips only when
 * the fetched T_Ids list is not empty. The list code travels from GetTrips to the handler as the
 * message's what, so one handler serves both buttons.
 */
package com.bravetix.trip_adviser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.bravetix.connectivity.connectionManager;
import com.bravetix.data.JoinTrips_Request;
import com.bravetix.data.MyTrips_Request;
import com.bravetix.travelyan.R;
import com.bravetix.util.progressdialog;

import java.util.ArrayList;

/**
 * One button each for create trip, search trip, my trips and joined trips.
 */
public class Home extends Activity 
{
	/**
	 * These are also the msg.what values tripsHandler tests; AppTest passes MY_TRIPS as well.
	 */
	static final int MY_TRIPS = 0, JOINED_TRIPS = 1;
	/**
	 * Holds the dialog of the latest GetTrips, so the handler cancels the one shown.
	 */
	Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		
		Button btnCreateTrip = findViewById(R.id.btnCreateTrip);
		btnCreateTrip.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				startActivity(new Intent(Home.this, CreateTrip.class));
			}
		});
		
		Button btnSearchTrip = findViewById(R.id.btnSearchTrip);
		btnSearchTrip.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				startActivity(new Intent(Home.this, SearchTrip.class));
			}
		});
		
		Button btnMyTrips = findViewById(R.id.btnMyTrips);
		btnMyTrips.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				GetTrips(MY_TRIPS);
			}
		});
		
		Button btnJoinedTrips = findViewById(R.id.btnJoinedTrips);
		btnJoinedTrips.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				GetTrips(JOINED_TRIPS);
			}
		});
	}
	
	/**
	 * Fetches the user's own trips (MY_TRIPS) or joined trips (JOINED_TRIPS) on a worker thread;
	 * tripsHandler reads them by the same code.
	 */
	public void GetTrips(final int which)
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
	    			// Any code other than MY_TRIPS fetches joined trips.
	    			if(which == MY_TRIPS)
	    				conn.GetMyTrips();
	    			else
	    				conn.GetJoinedTrips();
	    			tripsHandler.sendEmptyMessage(which);
	    		}
	    	};
	    	tthread.start();
        }
        else
        {
           Toast.makeText(getApplicationContext(), "Internet Not Woking", Toast.LENGTH_LONG).show();
        }
	}
	
	Handler tripsHandler=new Handler()
	{
		public void handleMessage(Message msg)
		{
			progressDialog.cancel();
			
			// The list screens read this same holder, so opening them only after the fetch means
			// they find it filled.
			ArrayList<String> T_Ids = msg.what == MY_TRIPS ? MyTrips_Request.GetT_Ids() : JoinTrips_Request.GetT_Ids();
			// The list is also empty when the server could not be reached, because list() yields
			// empty lists then, so both cases show the same alert.
			if(T_Ids.isEmpty())
			{
				AlertDialog alert = new AlertDialog.Builder(Home.this).create();
	    		alert.setTitle("No Record Found");
	    		alert.setMessage("No Trips found");
	    	    alert.show();
			}
			else
			{
			    Intent intent = new Intent(Home.this, msg.what == MY_TRIPS ? MyTrips.class : JoinedTrips.class);
	            startActivity(intent);
			}
		}
	};
}
