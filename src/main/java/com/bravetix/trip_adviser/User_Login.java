/*
 * Reads the e-mail id and password, adds the device's last known position, and sends them with
 * connectionManager.Login on a worker thread behind a wait dialog. loginHandler then either opens
 * Home and closes this screen or shows an error. Login_Request, filled here and by the answer,
 * keeps the user's id and position for every later server call. LastKnownLocation is shared with
 * NewRegistration.
 */
package com.bravetix.trip_adviser;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bravetix.connectivity.connectionManager;
import com.bravetix.data.Login_Request;
import com.bravetix.travelyan.R;
import com.bravetix.util.progressdialog;

/**
 * Logs in with e-mail id, password and the device's last known location, then opens Home.
 */
public class User_Login extends Activity 
{
	/**
	 * Kept so loginHandler can cancel the dialog that Login showed.
	 */
	Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_login);
		
		// Location and SMS are asked for here, before their first use.
		if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!=PackageManager.PERMISSION_GRANTED
				|| checkSelfPermission(Manifest.permission.SEND_SMS)!=PackageManager.PERMISSION_GRANTED)
			requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.SEND_SMS}, 1);
		
		final EditText txtEmailId = findViewById(R.id.txtEmailId);
		final EditText txtPassword = findViewById(R.id.txtPassword);
		
		Button btnLogin = findViewById(R.id.btnLogin);
		btnLogin.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Login_Request.SetEmailId(txtEmailId.getText().toString());
				Login_Request.SetPassword(txtPassword.getText().toString());
				Location location = LastKnownLocation(User_Login.this);
				// With no known position, 0.0, 0.0 is sent, and nearestFirst later measures
				// members' distances from that point.
				Login_Request.SetLatitude(location != null ? location.getLatitude() : 0.0);
				Login_Request.SetLongitude(location != null ? location.getLongitude() : 0.0);
				Login();
			}
		});
		
		Button btnNewRegistration = findViewById(R.id.btnNewRegistration);
		btnNewRegistration.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				startActivity(new Intent(User_Login.this, NewRegistration.class));
			}
		});
	}
	
	/**
	 * The device's last known location, or null when none is known or location is not allowed.
	 */
	static Location LastKnownLocation(Context context)
	{
		// Without the permission, getLastKnownLocation throws a SecurityException, so null is
		// answered instead.
		if(context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!=PackageManager.PERMISSION_GRANTED)
			return null;
		LocationManager manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		// GPS is preferred; the network provider's fix is used only when GPS has none, and null
		// comes back when neither has one.
		return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	}
	
	public void Login()
	{
		final connectionManager conn=new connectionManager(getApplicationContext());
	    boolean isAvailable = connectionManager.checkNetworkAvailable(this);	    
	    
        if(isAvailable)
        {
        	progressdialog dialog=new progressdialog();
        	progressDialog = dialog.createDialog(this);
        	progressDialog.show();
        	
    		Thread tthread=new Thread()
	        {
	    		public void run()
	    		{
	    			conn.Login();
	    			// Hands over to the main thread, where loginHandler may start activities and
	    			// close dialogs.
	    			loginHandler.sendEmptyMessage(0);
	    		}
	    	};
	    	tthread.start();
        }
        else
        {
           Toast.makeText(getApplicationContext(), "Internet Not Woking", Toast.LENGTH_LONG).show();
        }
	}
	
	/**
	 * Built with the activity on the main thread, so handleMessage runs there.
	 */
	Handler loginHandler=new Handler()
	{
		public void handleMessage(Message msg)
		{
			progressDialog.cancel();
			
			// Any other Result, including "Failed" from an unreachable server, shows the same
			// invalid-login message.
			if(Login_Request.GetResult().equals("Success"))
			{
				Intent intent = new Intent(User_Login.this, Home.class);
				startActivity(intent);
				// Finishing keeps User_Login off the back stack, so Back from Home does not return
				// here.
				finish();
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Invalid E-mail Id or Password", Toast.LENGTH_LONG).show();
			}
		}
	};
}
