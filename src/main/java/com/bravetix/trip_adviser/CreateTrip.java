/*
 * Copies the form's five fields into CreateTrip_Request and sends them with
 * connectionManager.CreateTrip on a worker thread while a wait dialog shows. createHandler then
 * closes the dialog on the main thread and reports the Result. The trip is created for whichever
 * user Login_Request holds.
 */
package com.bravetix.trip_adviser;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bravetix.connectivity.connectionManager;
import com.bravetix.data.CreateTrip_Request;
import com.bravetix.travelyan.R;
import com.bravetix.util.progressdialog;

/**
 * Creates a trip for the logged-in user from CreateTrip_Request, then goes back to Home.
 */
public class CreateTrip extends Activity 
{
	/**
	 * Set before the worker starts, so createHandler can cancel the dialog this call showed.
	 */
	Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_trip);
		
		final EditText txtLocation = findViewById(R.id.txtLocation);
		final EditText txtStart_date = findViewById(R.id.txtStart_date);
		final EditText txtEnd_date = findViewById(R.id.txtEnd_date);
		final EditText txtNoOfDays = findViewById(R.id.txtNoOfDays);
		final EditText txtDescription = findViewById(R.id.txtDescription);
		
		Button btnCreateTrip = findViewById(R.id.btnCreateTrip);
		btnCreateTrip.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// The holder must be filled before Create, because connectionManager reads it
				// rather than taking arguments.
				CreateTrip_Request.SetLocation(txtLocation.getText().toString());
				CreateTrip_Request.SetStart_date(txtStart_date.getText().toString());
				CreateTrip_Request.SetEnd_date(txtEnd_date.getText().toString());
				CreateTrip_Request.SetNoOfDays(txtNoOfDays.getText().toString());
				CreateTrip_Request.SetDescription(txtDescription.getText().toString());
				Create();
			}
		});
	}
	
	public void Create()
	{
		final connectionManager conn=new connectionManager(getApplicationContext());
	    // Without a network nothing is sent and no wait dialog appears.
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
	    			conn.CreateTrip();
	    			// The network call cannot run on the main thread, and the Handler moves the
	    			// result back there, where dialogs and views may be touched.
	    			createHandler.sendEmptyMessage(0);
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
	Handler createHandler=new Handler()
	{
		public void handleMessage(Message msg)
		{
			progressDialog.cancel();
			
			// Result is never null after CreateTrip, which stores "Failed" when the server gave
			// none; anything other than "Created" counts as failure.
			if(CreateTrip_Request.GetResult().equals("Created"))
			{
				Toast.makeText(getApplicationContext(), "Trip Created Successfully", Toast.LENGTH_LONG).show();
				// Back to Home, which opened this screen.
				CreateTrip.this.finish();
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Trip Not Created", Toast.LENGTH_LONG).show();
			}
		}
	};
}
