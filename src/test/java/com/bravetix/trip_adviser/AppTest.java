/*
 * Base for Robolectric scenario tests. Before each test it starts a TripServer, points the
 * server_url preference at it and grants the location and SMS permissions; after each test it
 * stops the server. The static helpers drive the real screens as a user would: they type into
 * fields, click, wait through awaitAnswer for each worker thread's answer, and use next to build
 * the screen that was started. Higher-level helpers chain these into registering, logging in,
 * creating, searching and joining trips, so a test's later steps act as whichever user logged in
 * last.
 */
package com.bravetix.trip_adviser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravetix.travelyan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.TripServer;

/**
 * Runs the app's screens against the stand-in server of stubs/, started here on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	/**
	 * Replaced before each test and stopped after it.
	 */
	TripServer server;

	@Before
	public void startServer() throws Exception
	{
		server = new TripServer(0);
		Application app = RuntimeEnvironment.getApplication();
		// post appends the endpoint straight after this URL, hence the trailing slash.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("server_url", "http://localhost:" + server.server.getAddress().getPort() + "/").commit();
		// Granted before any screen starts, so User_Login skips its request and LastKnownLocation
		// can answer the position set by setLocation.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.SEND_SMS);
	}

	@After
	public void stopServer()
	{
		server.server.stop(0);
	}

	static void setLocation(double latitude, double longitude)
	{
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		LocationManager manager = (LocationManager)RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Set on the GPS provider, which LastKnownLocation checks first; this must happen before
		// the tap that reads it.
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	static void type(Activity screen, int id, String text)
	{
		((EditText)screen.findViewById(id)).setText(text);
	}

	static void idle()
	{
		// Runs the main looper's queued work, which includes the messages the worker threads sent
		// to the screens' Handlers.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a view; where that shows the wait dialog, waits for the server's answer to be read. */
	static void click(Activity screen, int id) throws InterruptedException
	{
		screen.findViewById(id).performClick();
		awaitAnswer();
	}

	/** Says Yes to the confirmation shown, then waits for the server's answer to be read. */
	static void confirm() throws InterruptedException
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		awaitAnswer();
	}

	static void awaitAnswer() throws InterruptedException
	{
		// Idling first lets the click's own work run, such as showing the wait dialog.
		idle();
		Dialog wait = ShadowDialog.getLatestDialog();
		// Without a wait dialog the click started no server call, for example a click that only
		// opens another screen; an earlier, already closed wait dialog likewise makes the loop end
		// at once.
		if(!(wait instanceof ProgressDialog))
			return;
		// Polls up to 500 times 20 ms, about 10 seconds, idling each time so the worker's message
		// is handled and the Handler cancels the dialog.
		for(int i = 0; i < 500 && wait.isShowing(); i++)
		{
			Thread.sleep(20);
			idle();
		}
		assertFalse("the server's answer was not read", wait.isShowing());
	}

	/** The screen that the given one started last, set up as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception
	{
		// getNextStartedActivity takes the intent off the queue, so each started screen is
		// answered only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// setup drives the new screen through create, start and resume with that intent.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static NewRegistration register(String name, String email, String phone, double latitude, double longitude) throws Exception
	{
		// Set before the screens exist, since NewRegistration reads the position at the tap.
		setLocation(latitude, longitude);
		User_Login login = Robolectric.setupActivity(User_Login.class);
		click(login, R.id.btnNewRegistration);
		NewRegistration screen = next(login, NewRegistration.class);
		type(screen, R.id.txtUsername, name);
		type(screen, R.id.txtAddress, "Street 1");
		type(screen, R.id.txtPhoneNo, phone);
		type(screen, R.id.txtEmailId, email);
		type(screen, R.id.txtPassword, "secret");
		// The answer has been read on return; the screen is handed back so a test can check what
		// it did with the Result.
		click(screen, R.id.btnRegister);
		return screen;
	}

	static User_Login logIn(String email, String password, double latitude, double longitude) throws Exception
	{
		setLocation(latitude, longitude);
		User_Login screen = Robolectric.setupActivity(User_Login.class);
		type(screen, R.id.txtEmailId, email);
		type(screen, R.id.txtPassword, password);
		click(screen, R.id.btnLogin);
		return screen;
	}

	/** Registers a user where the device is, logs in there and answers Home. */
	static Home user(String name, String phone, double latitude, double longitude) throws Exception
	{
		register(name, name + "@mail.com", phone, latitude, longitude);
		// Uses the same e-mail id and password as the registration; the login screen started Home
		// only on a "Success" Result, which next then checks.
		return next(logIn(name + "@mail.com", "secret", latitude, longitude), Home.class);
	}

	static void createTrip(Home home, String location, String description) throws Exception
	{
		click(home, R.id.btnCreateTrip);
		CreateTrip screen = next(home, CreateTrip.class);
		type(screen, R.id.txtLocation, location);
		type(screen, R.id.txtStart_date, "2027-01-10");
		type(screen, R.id.txtEnd_date, "2027-01-12");
		type(screen, R.id.txtNoOfDays, "3");
		type(screen, R.id.txtDescription, description);
		click(screen, R.id.btnCreateTrip);
	}

	/** Searches the location from Home and answers the search screen. */
	static SearchTrip search(Home home, String location) throws Exception
	{
		click(home, R.id.btnSearchTrip);
		SearchTrip screen = next(home, SearchTrip.class);
		type(screen, R.id.txtLocation, location);
		click(screen, R.id.btnSearch);
		return screen;
	}

	/** Joins the first trip found at the location, from Home. */
	static void join(Home home, String location) throws Exception
	{
		TripDetails details = tapFirst(search(home, location), TripDetails.class);
		click(details, R.id.btnJoinTrip);
		confirm();
	}

	/** asha's trip to Goa, joined first by ravi from Delhi, then by meera from Goa; meera is logged in. */
	static void goaTrip() throws Exception
	{
		// Each user call logs in a new user, and connectionManager reads User_Id from
		// Login_Request, so each join below is made by the user created in the same line.
		createTrip(user("asha", "5550101", 12.97, 77.59), "Goa", "Beach week");
		join(user("ravi", "5550102", 28.61, 77.21), "Goa");
		join(user("meera", "5550103", 15.49, 73.83), "Goa");
	}

	/** Opens Home's "my trips" (MY_TRIPS) or "joined trips" list. */
	static Activity trips(Home home, int which) throws Exception
	{
		// next fails unless the fetch found trips, since Home opens no screen otherwise.
		click(home, which == Home.MY_TRIPS ? R.id.btnMyTrips : R.id.btnJoinedTrips);
		Class<? extends Activity> screen = which == Home.MY_TRIPS ? MyTrips.class : JoinedTrips.class;
		return next(home, screen);
	}

	/** Taps the first row of the screen's list and answers the screen that opens. */
	static <T extends Activity> T tapFirst(Activity screen, Class<T> opens) throws Exception
	{
		((ListView)screen.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
		// A tap on SearchTrip starts a details fetch, so its answer is waited for; a tap on
		// MyTrips opens a screen at once and leaves no wait dialog.
		awaitAnswer();
		return next(screen, opens);
	}

	/** The rows' texts of the list on the screen, each row's text views joined by spaces. */
	static String rows(Activity screen)
	{
		ListView list = screen.findViewById(R.id.listView1);
		StringBuilder rows = new StringBuilder();
		for(int i = 0; i < list.getAdapter().getCount(); i++)
		{
			// A null convertView makes the adapter build a fresh row, and every child is taken to
			// be a TextView; a row with the texts A and B gives "A B" and a newline.
			ViewGroup row = (ViewGroup)list.getAdapter().getView(i, null, list);
			for(int j = 0; j < row.getChildCount(); j++)
				rows.append(((TextView)row.getChildAt(j)).getText()).append(j + 1 < row.getChildCount() ? " " : "\n");
		}
		return rows.toString();
	}

	static String alertTitle()
	{
		// Reads the most recent AlertDialog, such as the "No Record Found" alert of Home or
		// SearchTrip.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}
}
