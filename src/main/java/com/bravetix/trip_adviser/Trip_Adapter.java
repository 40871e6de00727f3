/*
 * Turns three parallel lists into trip rows, each showing a location with its start and end dates;
 * JoinedTrips uses it for its list.
 */
package com.bravetix.trip_adviser;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravetix.travelyan.R;

import java.util.ArrayList;

public class Trip_Adapter extends ArrayAdapter<String> 
{
	private Activity context;
	private ArrayList<String> Location;
	private ArrayList<String> Start_date;
	private ArrayList<String> End_date;
	
	public Trip_Adapter(Activity context, ArrayList<String> Location, ArrayList<String> Start_date, ArrayList<String> End_date)
	{
		// The row count comes from Location alone, so Start_date and End_date need at least as
		// many entries. A shorter list throws IndexOutOfBoundsException when that row is drawn.
		super(context, R.layout.activity_trip__adapter, Location);
		this.context=context;
		this.Location=Location;
		this.Start_date=Start_date;
		this.End_date=End_date;
	}
	
	public View getView(int position, View view, ViewGroup parent) 
	{
		LayoutInflater inflater=context.getLayoutInflater();
		View rowView=inflater.inflate(R.layout.activity_trip__adapter, null, true);
		
		TextView lblLocation= rowView.findViewById(R.id.lblLocation);
		TextView lblStart_Date= rowView.findViewById(R.id.lblStart_Date);
		TextView lblEnd_Date= rowView.findViewById(R.id.lblEnd_Date);
		
		// Position i reads index i of all three lists, keeping one trip per row.
		lblLocation.setText(Location.get(position));
		lblStart_Date.setText(Start_date.get(position));
		lblEnd_Date.setText(End_date.get(position));
		return rowView;
	}
}
