/*
 * Shows a splash layout for about three seconds using a background thread, then opens User_Login
 * and finishes, so the splash is not left on the back stack.
 */
package com.bravetix.trip_adviser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravetix.travelyan.R;

public class SplashScreen extends Activity 
{
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);		
		
		try
		{
			Thread tthread=new Thread()
			{
			public void run()
			{
				  try
				  {
					 sleep(3000);
				  }
				  catch(InterruptedException e)
				  {
					e.printStackTrace();
				  }
				  finally
				  {
					// This sits in finally, so login opens even if the sleep is interrupted.
					Intent intent = new Intent(SplashScreen.this,User_Login.class);
				    startActivity(intent);
				    finish();
				  }
				  
			  }
			};
			tthread.start();
		}
		catch(Exception e)
		{
			e.printStackTrace(); 
		}
		
	}
}
