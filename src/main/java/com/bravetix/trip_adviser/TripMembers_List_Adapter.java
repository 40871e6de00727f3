/*
 * Adapts two parallel lists, usernames and phone numbers, into list rows that each show one
 * member's name and number.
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

public class TripMembers_List_Adapter extends ArrayAdapter<String> 
{
	private Activity context;
	private ArrayList<String> Username;
	private ArrayList<String> PhoneNumber;
	
	public TripMembers_List_Adapter(Activity context, ArrayList<String> Username, ArrayList<String> PhoneNumber)
	{
		// The base adapter gets only Username, so the row count is its size. PhoneNumber must have
		// at least as many entries, or getView throws for the extra rows.
		super(context, R.layout.activity_trip_members__list__adapter, Username);
		this.context=context;
		this.Username=Username;
		this.PhoneNumber=PhoneNumber;
	}
	
	public View getView(int position, View view, ViewGroup parent) 
	{
		LayoutInflater inflater=context.getLayoutInflater();
		View rowView=inflater.inflate(R.layout.activity_trip_members__list__adapter, null, true);
		
		TextView lblUsername= rowView.findViewById(R.id.lblUsername);
		TextView lblPhoneNumber= rowView.findViewById(R.id.lblPhoneNumber);
		
		// Row 0 shows Username[0] beside PhoneNumber[0], and so on by position.
		lblUsername.setText(Username.get(position));
		lblPhoneNumber.setText(PhoneNumber.get(position));
		return rowView;
	}
}
