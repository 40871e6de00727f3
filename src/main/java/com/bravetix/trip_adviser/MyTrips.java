/*
 * Shows the user's own trips from MyTrips_Request, which Home fetched before opening this screen,
 * and on a tap hands the chosen trip to MyTrip_Details through the same holder.
 */
package com.bravetix.trip_adviser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bravetix.data.MyTrips_Request;
import com.bravetix.travelyan.R;

import java.util.ArrayList;

/**
 * Lists the user's own trips using the parallel lists held in MyTrips_Request.
 */
public class MyTrips extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Reuses the joined-trips layout, which supplies listView1.
		setContentView(R.layout.activity_joined_trips);
		
		// These lists are parallel: index i in each one describes the same trip. The adapter
		// counts rows from Locations, so every other list needs at least that many entries.
		final ArrayList<String> T_Ids = MyTrips_Request.GetT_Ids();
		// Captured once, so the click listener indexes the very lists the adapter shows, even if
		// the holder is given new lists later.
		final ArrayList<String> Locations = MyTrips_Request.GetLocations();
		final ArrayList<String> Start_dates = MyTrips_Request.GetStart_dates();
		final ArrayList<String> End_dates = MyTrips_Request.GetEnd_dates();
		final ArrayList<String> Descriptions = MyTrips_Request.GetDescriptions();
		final ArrayList<String> CurrentDates = MyTrips_Request.GetCurrentDates();
		final ArrayList<String> NoOfDays = MyTrips_Request.GetNoOfDays();
		
		// Rows show the location and the start and end dates; the other lists are read only when a
		// row is tapped.
		Trip_Adapter adapter = new Trip_Adapter(MyTrips.this, Locations, Start_dates, End_dates);
		final ListView lst = findViewById(R.id.listView1);
		// The adapter alone decides the row count, and so the range of position below.
		lst.setAdapter(adapter);
		
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) 
			{
				// Copies the tapped trip into MyTrips_Request's single-trip fields.
				// MyTrip_Details reads those fields, so they must be set before startActivity.
				MyTrips_Request.SetT_Id(T_Ids.get(position));
				MyTrips_Request.SetLocation(Locations.get(position));
				MyTrips_Request.SetStart_date(Start_dates.get(position));
				MyTrips_Request.SetEnd_date(End_dates.get(position));
				MyTrips_Request.SetDescription(Descriptions.get(position));
				MyTrips_Request.SetNoOfDay(NoOfDays.get(position));
				MyTrips_Request.SetCurrentDate(CurrentDates.get(position));
				
				Intent intent = new Intent(MyTrips.this, MyTrip_Details.class);
				startActivity(intent);
				// MyTrip_Details' Back opens MyTrips anew.
				finish();
			}
		});
	}
}
