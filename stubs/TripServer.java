/*
 * Stand-in for the app's trip server, which can't be had here: plain JDK (com.sun.net.httpserver),
 * data in memory (users, trips, joins), one endpoint per connectionManager call. Each endpoint takes
 * a form-encoded POST body and answers JSON. By hand: java stubs/TripServer.java 8080
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class TripServer
{
	public final List<Map<String,String>> users=new ArrayList<>(), trips=new ArrayList<>();
	public final List<String[]> joins=new ArrayList<>(); // {User_Id, T_Id}
	int nextId=1;
	public final HttpServer server;

	/** Serves on this machine's loopback; port 0 takes a free one. */
	public TripServer(int port) throws IOException
	{
		server=HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),port),0);
		server.createContext("/",this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException
	{
		System.out.println("Trip server stand-in on port "+new TripServer(Integer.parseInt(args[0])).server.getAddress().getPort());
	}

	synchronized void handle(HttpExchange exchange) throws IOException
	{
		Map<String,String> in=new HashMap<>();
		for(String pair:new String(exchange.getRequestBody().readAllBytes(),UTF_8).split("&"))
		{
			int at=pair.indexOf('=');
			if(at>0)
				in.put(URLDecoder.decode(pair.substring(0,at),UTF_8),URLDecoder.decode(pair.substring(at+1),UTF_8));
		}
		String user=in.get("User_Id"), trip=in.get("T_Id");
		Map<String,Object> out=new LinkedHashMap<>();
		switch(exchange.getRequestURI().getPath().substring(1))
		{
		case "NewRegistration":
			if(find(users,"EmailId",in.get("EmailId"))!=null)
				out.put("Result","Already Exists");
			else
			{
				in.put("User_Id",String.valueOf(nextId++));
				users.add(in);
				out.put("Result","Registered");
			}
			break;
		case "Login":
			Map<String,String> found=find(users,"EmailId",in.get("EmailId"));
			if(found==null || !found.get("Password").equals(in.get("Password")))
			{
				out.put("Result","Invalid");
				break;
			}
			found.put("Latitude",in.get("Latitude"));
			found.put("Longitude",in.get("Longitude"));
			out.put("Result","Success");
			out.put("User_Id",found.get("User_Id"));
			out.put("Username",found.get("Username"));
			break;
		case "CreateTrip":
			in.put("T_Id",String.valueOf(nextId++));
			in.put("CurrentDate",LocalDate.now().toString());
			trips.add(in);
			out.put("Result","Created");
			break;
		case "SearchTrip":
			columns(out,trips.stream().filter(t->t.get("Location").trim().equalsIgnoreCase(in.get("Location").trim())).collect(Collectors.toList()),
					"T_Ids","T_Id","Locations","Location");
			break;
		case "GetTripDetails":
			Map<String,String> details=find(trips,"T_Id",trip), creator=find(users,"User_Id",details.get("User_Id"));
			out.put("Username",creator.get("Username"));
			out.put("PhoneNumber",creator.get("PhoneNo"));
			for(String name:new String[]{"Start_date","End_date","NoOfDays","Description"})
				out.put(name,details.get(name));
			out.put("TLocation",details.get("Location"));
			break;
		case "JoinTrip":
			if(joins.stream().anyMatch(j->j[0].equals(user) && j[1].equals(trip)))
				out.put("Result","Already Exists");
			else
			{
				joins.add(new String[]{user,trip});
				out.put("Result","Added");
			}
			break;
		case "GetMyTrips":
			tripColumns(out,trips.stream().filter(t->t.get("User_Id").equals(user)).collect(Collectors.toList()));
			break;
		case "GetJoinedTrips":
			tripColumns(out,trips.stream().filter(t->joins.stream().anyMatch(j->j[0].equals(user) && j[1].equals(t.get("T_Id")))).collect(Collectors.toList()));
			break;
		case "GetMyTripMembers":
		case "GetMyJoinTripMembers":
		case "GetMyNearestTripMembers":
		case "GetMyNearestJoinedTripMembers":
			// The users who joined the trip, less the user who asks.
			columns(out,joins.stream().filter(j->j[1].equals(trip) && !j[0].equals(user)).map(j->find(users,"User_Id",j[0])).collect(Collectors.toList()),
					"Usernames","Username","PhoneNumbers","PhoneNo","Latitudes","Latitude","Longitudes","Longitude");
			break;
		case "DeleteTrip":
			if(trips.removeIf(t->t.get("T_Id").equals(trip) && t.get("User_Id").equals(user)))
				joins.removeIf(j->j[1].equals(trip));
			out.put("Result","Deleted");
			break;
		default:
			exchange.sendResponseHeaders(404,-1);
			return;
		}
		byte[] answer=json(out).getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type","application/json");
		exchange.sendResponseHeaders(200,answer.length);
		exchange.getResponseBody().write(answer);
		exchange.close();
	}

	static Map<String,String> find(List<Map<String,String>> rows, String key, String value)
	{
		return rows.stream().filter(r->r.get(key).equals(value)).findFirst().orElse(null);
	}

	static void tripColumns(Map<String,Object> out, List<Map<String,String>> rows)
	{
		columns(out,rows,"T_Ids","T_Id","Locations","Location","Start_dates","Start_date","End_dates","End_date",
				"Descriptions","Description","CurrentDates","CurrentDate","NoOfDays","NoOfDays");
	}

	/** Puts one list per (list name, field) pair: that field of every row, in order. */
	static void columns(Map<String,Object> out, List<Map<String,String>> rows, String... pairs)
	{
		for(int i=0;i<pairs.length;i+=2)
		{
			String field=pairs[i+1];
			out.put(pairs[i],rows.stream().map(r->r.get(field)).collect(Collectors.toList()));
		}
	}

	static String json(Object value)
	{
		if(value instanceof Map)
			return ((Map<?,?>)value).entrySet().stream().map(e->json(e.getKey())+":"+json(e.getValue())).collect(Collectors.joining(",","{","}"));
		if(value instanceof List)
			return ((List<?>)value).stream().map(TripServer::json).collect(Collectors.joining(",","[","]"));
		if(value==null)
			return "null";
		StringBuilder text=new StringBuilder("\"");
		for(char c:value.toString().toCharArray())
			text.append(c=='"' || c=='\\' ? "\\"+c : c<' ' ? String.format("\\u%04x",(int)c) : String.valueOf(c));
		return text.append('"').toString();
	}
}
