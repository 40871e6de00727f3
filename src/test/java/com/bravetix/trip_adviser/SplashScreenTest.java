/*
 * Checks that the splash screen starts nothing at first and opens User_Login only after a real 3.5
 * second sleep and an idle.
 */
package com.bravetix.trip_adviser;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashScreenTest extends AppTest
{
	@Test
	public void opensUserLoginAfterItsWait() throws Exception
	{
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		assertNull(shadowOf(splash).getNextStartedActivity());
		Thread.sleep(3500);
		idle();
		next(splash, User_Login.class);
	}
}
