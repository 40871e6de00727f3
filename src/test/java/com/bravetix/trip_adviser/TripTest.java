/*
 * Creates trips through the app, then checks the stored record, the search screen and the details
 * and join flow against it, including a second join of the same trip.
 */
package com.bravetix.trip_adviser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.bravetix.travelyan.R;

import java.time.LocalDate;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Create a trip, search trips, join a trip. */
public class TripTest extends AppTest
{
	@Test
	public void createdTripIsFoundAndJoinedOnce() throws Exception
	{
		Home asha = user("asha", "5550101", 12.5, 77.25);
		createTrip(asha, "Goa", "Beach week");
		assertEquals("Trip Created Successfully", ShadowToast.getTextOfLatestToast());
		Map<String, String> trip = server.trips.get(0);
		// The stored trip must carry today's date and the User_Id of asha, who is the only user so
		// far.
		assertEquals(LocalDate.now().toString(), trip.get("CurrentDate"));
		assertEquals(server.users.get(0).get("User_Id"), trip.get("User_Id"));

		Home ravi = user("ravi", "5550102", 12.6, 77.3);
		// The leading space and lower case still match Goa, so the search ignores case and
		// surrounding spaces.
		SearchTrip found = search(ravi, " goa");
		ListView list = found.findViewById(R.id.listView1);
		assertEquals(1, list.getAdapter().getCount());
		TripDetails details = tapFirst(found, TripDetails.class);
		// The details show the creator's name, phone and description, not those of ravi, who
		// searched.
		assertEquals("asha", ((TextView)details.findViewById(R.id.lblUsername)).getText().toString());
		assertEquals("5550101", ((TextView)details.findViewById(R.id.lblPhoneNumber)).getText().toString());
		assertEquals("Beach week", ((TextView)details.findViewById(R.id.lblDescription)).getText().toString());

		click(details, R.id.btnJoinTrip);
		confirm();
		assertEquals("Joined Successfully", ShadowToast.getTextOfLatestToast());
		next(details, Home.class);
		join(ravi, "Goa");
		// A second join of the same trip is refused and adds no join.
		assertEquals("Already Exists", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.joins.size());
	}

	@Test
	public void searchWithNoMatchShowsTheAlert() throws Exception
	{
		Home asha = user("asha", "5550101", 12.5, 77.25);
		createTrip(asha, "Goa", "Beach week");
		SearchTrip found = search(asha, "Manali");
		assertEquals("No Record Found", alertTitle());
		assertTrue(((ListView)found.findViewById(R.id.listView1)).getAdapter().isEmpty());
	}
}
