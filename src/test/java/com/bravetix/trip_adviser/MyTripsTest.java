/*
 * Checks the screens for trips a user created: My Trips lists only that user's trips and their
 * members, sends the help SMS and deletes a trip. Users switch by logging in again with new
 * coordinates, and later steps depend on the trips and joins set up first.
 */
package com.bravetix.trip_adviser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.SmsManager;

import com.bravetix.travelyan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** My trips: list, members, delete and help by SMS. */
public class MyTripsTest extends AppTest
{
	@Test
	public void listsOnlyMyTripsAndTheirMembers() throws Exception
	{
		goaTrip();
		Home ravi = next(logIn("ravi@mail.com", "secret", 28.61, 77.21), Home.class);
		createTrip(ravi, "Manali", "Snow trek");
		MyTrip_Details manali = tapFirst(trips(ravi, Home.MY_TRIPS), MyTrip_Details.class);
		click(manali, R.id.btnGetMembers);
		assertEquals("No Record Found", alertTitle());

		// When asha logs in after ravi created Manali, her list must show Goa alone, so ravi's
		// trip is kept out of it.
		Home asha = next(logIn("asha@mail.com", "secret", 15.5, 73.9), Home.class);
		Activity mine = trips(asha, Home.MY_TRIPS);
		assertEquals("Goa 2027-01-10 2027-01-12\n", rows(mine));
		MyTrip_Details goa = tapFirst(mine, MyTrip_Details.class);
		click(goa, R.id.btnGetMembers);
		assertEquals("ravi 5550102\nmeera 5550103\n", rows(next(goa, TripMembers_List.class)));
	}

	@Test
	public void helpGoesToTheNearestMemberAndDeleteRemovesTheTrip() throws Exception
	{
		goaTrip();
		Home asha = next(logIn("asha@mail.com", "secret", 15.5, 73.9), Home.class);
		MyTrip_Details goa = tapFirst(trips(asha, Home.MY_TRIPS), MyTrip_Details.class);
		click(goa, R.id.btnEmergency);
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("5550103", sms.getDestinationAddress());
		// The coordinates in the text are the 15.5 and 73.9 that asha logged in with.
		assertEquals("Help Needed on Location, Latitude= 15.5, Longitude= 73.9", sms.getText());

		click(goa, R.id.btnDeleteTrip);
		confirm();
		assertEquals("Trip Deleted Successfully", ShadowToast.getTextOfLatestToast());
		// Deleting the trip also drops every join on it, not only the trip itself.
		assertTrue(server.joins.isEmpty());
		click(next(goa, Home.class), R.id.btnMyTrips);
		assertEquals("No Record Found", alertTitle());
		search(asha, "Goa");
		assertEquals("No Record Found", alertTitle());
	}
}
