/*
 * Shows one row per member of one of the user's own trips, with the usernames and phone numbers
 * that connectionManager stored in MyTrips_Request.
 */
package com.bravetix.trip_adviser;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.bravetix.data.MyTrips_Request;
import com.bravetix.travelyan.R;

/**
 * Lists the members of one of the user's own trips, as fetched into MyTrips_Request.
 */
public class TripMembers_List extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Shares the joined-trips layout for its listView1.
		setContentView(R.layout.activity_joined_trips);
		
		TripMembers_List_Adapter adapter = new TripMembers_List_Adapter(this, MyTrips_Request.GetUsernames(), MyTrips_Request.GetPhoneNumbers());
		final ListView lst = findViewById(R.id.listView1);
		lst.setAdapter(adapter);
	}
}
