/*
 * Covers registering, logging in and reaching Home, the refusals for a taken e-mail or a wrong
 * password, and the case with no network. Each test reads the toast text and the server's stored
 * users to see what reached the server.
 */
package com.bravetix.trip_adviser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bravetix.data.Login_Request;
import com.bravetix.travelyan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, log in, home and no network. */
public class UserTest extends AppTest
{
	@Test
	public void registersLogsInWithTheDeviceLocationAndReachesHome() throws Exception
	{
		// A successful registration finishes its screen; a refused one stays open.
		assertTrue(register("asha", "asha@mail.com", "5550101", 12.5, 77.25).isFinishing());
		assertEquals("Registered Successfully", ShadowToast.getTextOfLatestToast());

		Home home = next(logIn("asha@mail.com", "secret", 13.0, 77.5), Home.class);
		assertEquals("asha", Login_Request.GetUsername());
		// Login sends the location it is given, so 13.0 replaces the 12.5 stored at registration.
		assertEquals("13.0", server.users.get(0).get("Latitude"));

		click(home, R.id.btnCreateTrip);
		next(home, CreateTrip.class);
		click(home, R.id.btnSearchTrip);
		next(home, SearchTrip.class);
		click(home, R.id.btnMyTrips);
		// With no trips yet, My Trips shows only the empty alert.
		assertEquals("No Record Found", alertTitle());
	}

	@Test
	public void wrongPasswordAndTakenEmailAreRefused() throws Exception
	{
		register("asha", "asha@mail.com", "5550101", 12.5, 77.25);
		assertFalse(register("ravi", "asha@mail.com", "5550102", 12.5, 77.25).isFinishing());
		assertEquals("E-mail Id Already Registered", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.users.size());

		User_Login login = logIn("asha@mail.com", "wrong", 12.5, 77.25);
		assertEquals("Invalid E-mail Id or Password", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void noNetworkSendsNothing() throws Exception
	{
		ConnectivityManager manager = (ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network makes the app see no connection, so registering stops before
		// any request is sent or any dialog is shown.
		shadowOf(manager).setActiveNetworkInfo(null);
		register("asha", "asha@mail.com", "5550101", 12.5, 77.25);
		assertEquals("Internet Not Woking", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(server.users.isEmpty());
	}
}
