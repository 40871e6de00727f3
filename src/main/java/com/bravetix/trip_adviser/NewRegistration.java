/*
 * Collects the sign-up form into NewRegistration_Request together with the device's last known
 * position, then sends it with connectionManager.NewRegistration on a worker thread while a wait
 * dialog shows. registerHandler reads the Result on the main thread: an e-mail id that already
 * exists keeps the form open, and a successful registration closes the screen. The password is
 * handed to the call directly instead of going through the holder.
 */
package com.bravetix.trip_adviser;

import android.app.Activity;
import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bravetix.connectivity.connectionManager;
import com.bravetix.data.NewRegistration_Request;
import com.bravetix.travelyan.R;
import com.bravetix.util.progressdialog;

/**
 * Registers a user with the device's last known location; on success goes back to User_Login.
 */
public class NewRegistration extends Activity 
{
	/**
	 * Kept so registerHandler can cancel the dialog that Register showed.
	 */
	Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_registration);
		
		final EditText txtUsername = findViewById(R.id.txtUsername);
		final EditText txtAddress = findViewById(R.id.txtAddress);
		final EditText txtPhoneNo = findViewById(R.id.txtPhoneNo);
		final EditText txtEmailId = findViewById(R.id.txtEmailId);
		final EditText txtPassword = findViewById(R.id.txtPassword);
		
		Button btnRegister = findViewById(R.id.btnRegister);
		btnRegister.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				NewRegistration_Request.SetUsername(txtUsername.getText().toString());
				NewRegistration_Request.SetAddress(txtAddress.getText().toString());
				NewRegistration_Request.SetPhoneNo(txtPhoneNo.getText().toString());
				NewRegistration_Request.SetEmailId(txtEmailId.getText().toString());
				// Null when location is not allowed or no fix is known; the position then goes out
				// as 0.0, 0.0.
				Location location = User_Login.LastKnownLocation(NewRegistration.this);
				NewRegistration_Request.SetLatitude(location != null ? location.getLatitude() : 0.0);
				NewRegistration_Request.SetLongitude(location != null ? location.getLongitude() : 0.0);
				// The password is read at tap time and captured by Register's worker thread.
				Register(txtPassword.getText().toString());
			}
		});
	}
	
	public void Register(final String Password)
	{
		final connectionManager conn=new connectionManager(getApplicationContext());
	    // Without a network nothing is sent and the form stays filled in.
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
	    			conn.NewRegistration(Password);
	    			// Posts to the main thread, where registerHandler may touch dialogs and views.
	    			registerHandler.sendEmptyMessage(0);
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
	 * Created with the activity on the main thread, so its messages are handled there.
	 */
	Handler registerHandler=new Handler()
	{
		public void handleMessage(Message msg)
		{
			progressDialog.cancel();
			
			// Result is never null, since connectionManager falls back to "Failed". Any result
			// other than these two, "Failed" included, only closes the dialog and leaves the form
			// as it is.
			if(NewRegistration_Request.GetResult().equals("Already Exists"))
			{
				Toast.makeText(getApplicationContext(), "E-mail Id Already Registered", Toast.LENGTH_LONG).show();
			}
			else if(NewRegistration_Request.GetResult().equals("Registered"))
			{
				Toast.makeText(getApplicationContext(), "Registered Successfully", Toast.LENGTH_LONG).show();
				// Back to User_Login, which opened this screen.
				NewRegistration.this.finish();
			}
		}
	};
}
