/*
 * Drives the joined-trips screens through a user who joins a trip someone else made, covering the
 * joined-trips list, that trip's members and the help SMS; each step depends on the users and
 * joins set up before it.
 */
package com.bravetix.trip_adviser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.SmsManager;

import com.bravetix.travelyan.R;

import org.junit.Test;

/** Joined trips: list, members and help by SMS. */
public class JoinedTripsTest extends AppTest
{
	@Test
	public void listsJoinedTripsAndTheOtherMembers() throws Exception
	{
		goaTrip();
		Home kiran = user("kiran", "5550104", 15.3, 74.1);
		// Before kiran has joined anything, the Joined Trips button only raises the empty alert.
		click(kiran, R.id.btnJoinedTrips);
		assertEquals("No Record Found", alertTitle());
		join(kiran, "Goa");

		Activity joined = trips(kiran, Home.JOINED_TRIPS);
		assertEquals("Goa 2027-01-10 2027-01-12\n", rows(joined));
		JoinedTripDetails goa = tapFirst(joined, JoinedTripDetails.class);
		click(goa, R.id.btnGetMembers);
		// Members appear one per row as name and phone, and kiran, who is asking, is not among
		// them.
		assertEquals("ravi 5550102\nmeera 5550103\n", rows(next(goa, JoinedTripMembers_List.class)));

		click(goa, R.id.btnEmergency);
		assertEquals("5550103", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
	}

	@Test
	public void aloneOnATripShowsNoRecordFound() throws Exception
	{
		createTrip(user("asha", "5550101", 12.97, 77.59), "Manali", "Snow trek");
		Home ravi = user("ravi", "5550102", 28.61, 77.21);
		join(ravi, "Manali");
		JoinedTripDetails manali = tapFirst(trips(ravi, Home.JOINED_TRIPS), JoinedTripDetails.class);
		click(manali, R.id.btnGetMembers);
		assertEquals("No Record Found", alertTitle());
	}
}
