/*
 * Runs two server calls through one worker-thread path: a search by location that lists matching
 * trips, and, on a tapped row, a details fetch that opens TripDetails. The which code passed to
 * Search comes back as msg.what, so searchHandler knows which answer it is reading. Both calls
 * exchange data only through SearchTrip_Request.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.bravetix.connectivity.connectionManager;
import com.bravetix.data.SearchTrip_Request;
import com.bravetix.travelyan.R;
import com.bravetix.util.progressdialog;

/**
 * Finds trips by location; a tapped trip's details open in TripDetails.
 */
public class SearchTrip extends Activity 
{
	/**
	 * These serve both as call selectors in Search and as message codes in searchHandler.
	 */
	static final int SEARCH = 0, DETAILS = 1;
	Dialog progressDialog;
	/**
	 * A field, so searchHandler can fill the list after a search.
	 */
	ListView lst;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_trip);
		
		final EditText txtLocation = findViewById(R.id.txtLocation);
		lst = findViewById(R.id.listView1);
		
		Button btnSearch = findViewById(R.id.btnSearch);
		btnSearch.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				SearchTrip_Request.SetLocation(txtLocation.getText().toString());
				Search(SEARCH);
			}
		});
		
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) 
			{
				// Rows are built from GetLocations, so row position i picks the same trip from the
				// parallel T_Ids list.
				SearchTrip_Request.SetT_Id(SearchTrip_Request.GetT_Ids().get(position));
				Search(DETAILS);
			}
		});
	}
	
	/**
	 * Runs the search (SEARCH) or the tapped trip's details (DETAILS) on a worker thread;
	 * searchHandler reads the answer.
	 */
	public void Search(final int which)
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
	    			// Any code other than SEARCH fetches details for the T_Id set at the tap.
	    			if(which == SEARCH)
	    				conn.SearchTrip();
	    			else
	    				conn.GetTripDetails();
	    			searchHandler.sendEmptyMessage(which);
	    		}
	    	};
	    	tthread.start();
        }
        else
        {
           Toast.makeText(getApplicationContext(), "Internet Not Woking", Toast.LENGTH_LONG).show();
        }
	}
	
	Handler searchHandler=new Handler()
	{
		public void handleMessage(Message msg)
		{
			progressDialog.cancel();
			
			if(msg.what == DETAILS)
			{
				// TripDetails' Back opens SearchTrip anew.
				startActivity(new Intent(SearchTrip.this, TripDetails.class));
				finish();
				return;
			}
			// The adapter is replaced on every search, so an empty answer also clears the rows of
			// an earlier search.
			lst.setAdapter(new ArrayAdapter<String>(SearchTrip.this, android.R.layout.simple_list_item_1, SearchTrip_Request.GetLocations()));
			// An unreachable server also yields empty lists, so it shows this alert too.
			if(SearchTrip_Request.GetT_Ids().isEmpty())
			{
				AlertDialog alert = new AlertDialog.Builder(SearchTrip.this).create();
	    		alert.setTitle("No Record Found");
	    		alert.setMessage("No Trips found for the location");
	    	    alert.show();
			}
		}
	};
}
