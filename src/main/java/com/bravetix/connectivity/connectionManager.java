/*
 * Sends each screen's request to the server as an HTTP form post and stores the JSON answer in the
 * static com.bravetix.data holders, which the screens read afterwards. Every public call goes
 * through post, which builds the body, picks the server address and turns any failure into an
 * empty JSON object, so answers are read with opt getters and defaults. list turns a JSON array
 * into strings. The two nearest-member calls rank members by distance from Login_Request's
 * position with nearestFirst, then apply that order to each parallel list with reorder. Most calls
 * read User_Id from Login_Request, so Login must have succeeded first.
 */
package com.bravetix.connectivity;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.bravetix.data.CreateTrip_Request;
import com.bravetix.data.JoinTrips_Request;
import com.bravetix.data.Login_Request;
import com.bravetix.data.MyTrips_Request;
import com.bravetix.data.NewRegistration_Request;
import com.bravetix.data.SearchTrip_Request;
import com.bravetix.travelyan.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

/**
 * One method per server call. Each reads its input from the com.bravetix.data holders and writes
 * the answer back there; every list and Result it fills is set even when the server can't be
 * reached (empty lists, Result "Failed"). Called from worker threads only.
 */
public class connectionManager 
{
	/**
	 * Used only in post, to read the server_url preference and string resource; the screens pass
	 * the application context.
	 */
	Context context;
	
	public connectionManager(Context context)
	{
		this.context=context;
	}
	
	public static boolean checkNetworkAvailable(Context context)
	{
		ConnectivityManager manager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=manager.getActiveNetworkInfo();
		// getActiveNetworkInfo answers null when there is no default network, which counts as
		// unavailable, as does a network that exists but is not connected.
		return info!=null && info.isConnected();
	}
	
	/**
	 * Posts the name/value pairs as a form to the endpoint and reads the JSON answer. The server's
	 * address is the "server_url" preference, else the server_url string. Any failure answers an
	 * empty object.
	 */
	private JSONObject post(String endpoint, Object... pairs)
	{
		try
		{
			StringBuilder body=new StringBuilder();
			// pairs alternate name and value; an odd count makes pairs[i+1] throw, and the catch
			// turns that into an empty answer. Names go in as they are and only values are
			// URL-encoded, so ("EmailId", "a b@x") becomes EmailId=a+b%40x; numbers such as
			// latitudes pass through String.valueOf first.
			for(int i=0;i<pairs.length;i+=2)
				body.append(i==0?"":"&").append(pairs[i]).append('=').append(URLEncoder.encode(String.valueOf(pairs[i+1]),"UTF-8"));
			String server=PreferenceManager.getDefaultSharedPreferences(context).getString("server_url",context.getString(R.string.server_url));
			HttpURLConnection http=(HttpURLConnection)new URL(server+endpoint).openConnection();
			http.setConnectTimeout(15000);
			http.setReadTimeout(15000);
			// Asking for output makes HttpURLConnection send a POST, and the body has to be
			// written before getInputStream, which completes the request.
			http.setDoOutput(true);
			http.getOutputStream().write(body.toString().getBytes("UTF-8"));
			// The \A delimiter makes the whole response one token; an empty body has no token and
			// is read as {}.
			Scanner in=new Scanner(http.getInputStream(),"UTF-8").useDelimiter("\\A");
			return new JSONObject(in.hasNext()?in.next():"{}");
		}
		catch(Exception e)
		{
			// Reached on the 15-second timeouts, an unreachable server, an error status
			// (getInputStream throws) and an answer that is not a JSON object; callers then see
			// only their defaults.
			e.printStackTrace();
			return new JSONObject();
		}
	}
	
	private static ArrayList<String> list(JSONObject answer, String name)
	{
		ArrayList<String> values=new ArrayList<String>();
		// optJSONArray gives null for a missing or non-array name, and the loop guard then yields
		// an empty list, never null.
		JSONArray array=answer.optJSONArray(name);
		for(int i=0;array!=null && i<array.length();i++)
			values.add(array.optString(i));
		return values;
	}
	
	public void NewRegistration(String Password)
	{
		JSONObject answer=post("NewRegistration","Username",NewRegistration_Request.GetUsername(),"Address",NewRegistration_Request.GetAddress(),
				"PhoneNo",NewRegistration_Request.GetPhoneNo(),"EmailId",NewRegistration_Request.GetEmailId(),"Password",Password,
				"Latitude",NewRegistration_Request.GetLatitude(),"Longitude",NewRegistration_Request.GetLongitude());
		// The default makes Result "Failed" whenever the answer lacks it, which includes every
		// failed post.
		NewRegistration_Request.SetResult(answer.optString("Result","Failed"));
	}
	
	public void Login()
	{
		JSONObject answer=post("Login","EmailId",Login_Request.GetEmailId(),"Password",Login_Request.GetPassword(),
				"Latitude",Login_Request.GetLatitude(),"Longitude",Login_Request.GetLongitude());
		Login_Request.SetResult(answer.optString("Result","Failed"));
		// User_Id and Username become null when absent, so a failed login also clears those of an
		// earlier login.
		Login_Request.SetUser_Id(answer.optString("User_Id",null));
		Login_Request.SetUsername(answer.optString("Username",null));
	}
	
	public void CreateTrip()
	{
		JSONObject answer=post("CreateTrip","User_Id",Login_Request.GetUser_Id(),"Location",CreateTrip_Request.GetLocation(),
				"Start_date",CreateTrip_Request.GetStart_date(),"End_date",CreateTrip_Request.GetEnd_date(),
				"NoOfDays",CreateTrip_Request.GetNoOfDays(),"Description",CreateTrip_Request.GetDescription());
		CreateTrip_Request.SetResult(answer.optString("Result","Failed"));
	}
	
	public void SearchTrip()
	{
		JSONObject answer=post("SearchTrip","Location",SearchTrip_Request.GetLocation());
		SearchTrip_Request.SetT_Ids(list(answer,"T_Ids"));
		SearchTrip_Request.SetLocations(list(answer,"Locations"));
	}
	
	public void GetTripDetails()
	{
		JSONObject answer=post("GetTripDetails","T_Id",SearchTrip_Request.GetT_Id());
		// With no default, optString answers an empty string for a missing name, so a failed call
		// overwrites every detail field with empty strings.
		SearchTrip_Request.SetUsername(answer.optString("Username"));
		SearchTrip_Request.SetPhoneNumber(answer.optString("PhoneNumber"));
		SearchTrip_Request.SetTLocation(answer.optString("TLocation"));
		SearchTrip_Request.SetStart_date(answer.optString("Start_date"));
		SearchTrip_Request.SetEnd_date(answer.optString("End_date"));
		SearchTrip_Request.SetNoOfDays(answer.optString("NoOfDays"));
		SearchTrip_Request.SetDescription(answer.optString("Description"));
	}
	
	public void JoinTrip()
	{
		JSONObject answer=post("JoinTrip","User_Id",Login_Request.GetUser_Id(),"T_Id",SearchTrip_Request.GetT_Id());
		// The join's outcome goes into SearchTrip_Request's Result, next to the T_Id it was made
		// for.
		SearchTrip_Request.SetResult(answer.optString("Result","Failed"));
	}
	
	public void GetMyTrips()
	{
		JSONObject answer=post("GetMyTrips","User_Id",Login_Request.GetUser_Id());
		MyTrips_Request.SetT_Ids(list(answer,"T_Ids"));
		MyTrips_Request.SetLocations(list(answer,"Locations"));
		MyTrips_Request.SetStart_dates(list(answer,"Start_dates"));
		MyTrips_Request.SetEnd_dates(list(answer,"End_dates"));
		MyTrips_Request.SetDescriptions(list(answer,"Descriptions"));
		MyTrips_Request.SetCurrentDates(list(answer,"CurrentDates"));
		MyTrips_Request.SetNoOfDays(list(answer,"NoOfDays"));
	}
	
	public void GetJoinedTrips()
	{
		JSONObject answer=post("GetJoinedTrips","User_Id",Login_Request.GetUser_Id());
		JoinTrips_Request.SetT_Ids(list(answer,"T_Ids"));
		JoinTrips_Request.SetLocations(list(answer,"Locations"));
		JoinTrips_Request.SetStart_dates(list(answer,"Start_dates"));
		JoinTrips_Request.SetEnd_dates(list(answer,"End_dates"));
		JoinTrips_Request.SetDescriptions(list(answer,"Descriptions"));
		JoinTrips_Request.SetCurrentDates(list(answer,"CurrentDates"));
		JoinTrips_Request.SetNoOfDays(list(answer,"NoOfDays"));
	}
	
	public void GetMyTripMembers()
	{
		JSONObject answer=post("GetMyTripMembers","User_Id",Login_Request.GetUser_Id(),"T_Id",MyTrips_Request.GetT_Id());
		MyTrips_Request.SetUsernames(list(answer,"Usernames"));
		MyTrips_Request.SetPhoneNumbers(list(answer,"PhoneNumbers"));
	}
	
	public void GetMyJoinTripMembers()
	{
		JSONObject answer=post("GetMyJoinTripMembers","User_Id",Login_Request.GetUser_Id(),"T_Id",JoinTrips_Request.GetT_Id());
		JoinTrips_Request.SetUsernames(list(answer,"Usernames"));
		JoinTrips_Request.SetPhoneNumbers(list(answer,"PhoneNumbers"));
	}
	
	public void DeleteTrip()
	{
		// The answer is not read and no holder field changes.
		post("DeleteTrip","User_Id",Login_Request.GetUser_Id(),"T_Id",MyTrips_Request.GetT_Id());
	}
	
	public void GetMyNearestTripMembers()
	{
		JSONObject answer=post("GetMyNearestTripMembers","User_Id",Login_Request.GetUser_Id(),"T_Id",MyTrips_Request.GetT_Id());
		ArrayList<String> Latitudes=list(answer,"Latitudes"), Longitudes=list(answer,"Longitudes");
		// order[k] is the server-list index of the k-th nearest member; all three lists are
		// rearranged with it, so index i still describes one member in each.
		Integer[] order=nearestFirst(Latitudes,Longitudes);
		MyTrips_Request.SetPhoneNumbers(reorder(list(answer,"PhoneNumbers"),order));
		MyTrips_Request.SetLatitudes(reorder(Latitudes,order));
		MyTrips_Request.SetLongitudes(reorder(Longitudes,order));
	}
	
	public void GetMyNearestJoinedTripMembers()
	{
		JSONObject answer=post("GetMyNearestJoinedTripMembers","User_Id",Login_Request.GetUser_Id(),"T_Id",JoinTrips_Request.GetT_Id());
		ArrayList<String> Latitudes=list(answer,"Latitudes"), Longitudes=list(answer,"Longitudes");
		Integer[] order=nearestFirst(Latitudes,Longitudes);
		JoinTrips_Request.SetPhoneNumbers(reorder(list(answer,"PhoneNumbers"),order));
		JoinTrips_Request.SetLatitudes(reorder(Latitudes,order));
		JoinTrips_Request.SetLongitudes(reorder(Longitudes,order));
	}
	
	/**
	 * The members' indexes, nearest first: by the distance from each member's last known position
	 * to the user's own (Login_Request).
	 */
	private static Integer[] nearestFirst(ArrayList<String> Latitudes, ArrayList<String> Longitudes)
	{
		// Longitudes must have at least Latitudes.size() entries and every entry must parse as a
		// number; otherwise get or parseDouble throws, and nothing here catches it.
		Integer[] order=new Integer[Latitudes.size()];
		final float[] distances=new float[order.length];
		float[] result=new float[1];
		for(int i=0;i<order.length;i++)
		{
			order[i]=i;
			// distanceBetween writes metres into result[0], so one array serves every member.
			// Example: the user at 0,0 and members at latitudes 2 and 1 (longitude 0) give about
			// 221 km and 111 km, so order becomes [1, 0].
			Location.distanceBetween(Login_Request.GetLatitude(),Login_Request.GetLongitude(),
					Double.parseDouble(Latitudes.get(i)),Double.parseDouble(Longitudes.get(i)),result);
			distances[i]=result[0];
		}
		// Each Integer in order is still an original position, which is how distances is indexed;
		// Arrays.sort on objects is stable, so members at equal distance keep the server's order.
		Arrays.sort(order,(a,b)->Float.compare(distances[a],distances[b]));
		return order;
	}
	
	private static ArrayList<String> reorder(ArrayList<String> values, Integer[] order)
	{
		ArrayList<String> ordered=new ArrayList<String>();
		// values must hold an entry at every index in order, that is, at least as many entries as
		// Latitudes.
		for(int i:order)
			ordered.add(values.get(i));
		return ordered;
	}
}
