/*
 * Lists the joined trips held in JoinTrips_Request. A tap copies that trip's fields into the
 * single-trip setters of JoinTrips_Request, then opens JoinedTripDetails, which reads them back.
 * The seven lists are parallel: index i of each describes the same trip.
 */
package com.bravetix.trip_adviser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bravetix.data.JoinTrips_Request;
import com.bravetix.travelyan.R;

import java.util.ArrayList;

public class JoinedTrips extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_joined_trips);
		
		final ArrayList<String> T_Ids = JoinTrips_Request.GetT_Ids();
		final ArrayList<String> Locations = JoinTrips_Request.GetLocations();
		final ArrayList<String> Start_dates = JoinTrips_Request.GetStart_dates();
		final ArrayList<String> End_dates = JoinTrips_Request.GetEnd_dates();
		final ArrayList<String> Descriptions = JoinTrips_Request.GetDescriptions();
		final ArrayList<String> CurrentDates = JoinTrips_Request.GetCurrentDates();
		final ArrayList<String> NoOfDays = JoinTrips_Request.GetNoOfDays();
		
		// The adapter counts rows from Locations, so every other list must be at least that long,
		// or a tap can index past its end.
		Trip_Adapter adapter = new Trip_Adapter(JoinedTrips.this, Locations, Start_dates, End_dates);
		final ListView lst = findViewById(R.id.listView1);
		lst.setAdapter(adapter);
		
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) 
			{
				// The tapped position indexes all seven lists, so tapping row 2 stores T_Ids[2],
				// Locations[2] and so on. These setters must run before startActivity because the
				// next screen reads them in onCreate.
				JoinTrips_Request.SetT_Id(T_Ids.get(position));
				JoinTrips_Request.SetLocation(Locations.get(position));
				JoinTrips_Request.SetStart_date(Start_dates.get(position));
				JoinTrips_Request.SetEnd_date(End_dates.get(position));
				JoinTrips_Request.SetDescription(Descriptions.get(position));
				JoinTrips_Request.SetNoOfDay(NoOfDays.get(position));
				JoinTrips_Request.SetCurrentDate(CurrentDates.get(position));
				
				Intent intent = new Intent(JoinedTrips.this, JoinedTripDetails.class);
				startActivity(intent);
			}
		});
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if(id==R.id.action_settings)
			return true;
		return super.onOptionsItemSelected(item);
	}
}
