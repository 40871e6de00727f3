/*
 * Keeps a search location, lists of matching trip ids and locations, and the fields of a single
 * trip as static state shared across the program. Most fields are public static, but the two lists
 * are private, so they are reachable only through their accessors. The setters only store values,
 * and no search or filtering happens here.
 */
package com.bravetix.data;

import java.util.ArrayList;

public class SearchTrip_Request {

    /**
     * Location and TLocation below are separate fields, so setting one leaves the other unchanged.
     */
    public static String Location;
    public static String GetLocation() {
        return Location;
    }
    public static void SetLocation(String RLocation) {
        Location = RLocation;
    }


    /**
     * Null until SetT_Ids runs, and the getter returns the stored list itself, so changes made
     * through it are seen by every caller.
     */
    private static ArrayList<String> T_Ids;
    public static ArrayList<String> GetT_Ids() {
        return T_Ids;
    }
    public static void SetT_Ids(ArrayList<String> RT_Ids) {
        T_Ids = RT_Ids;
    }

    private static ArrayList<String> Locations;
    public static ArrayList<String> GetLocations() {
        return Locations;
    }
    public static void SetLocations(ArrayList<String> RLocations) {
        Locations = RLocations;
    }


    /**
     * T_Id is not checked against T_Ids, so any string can be stored.
     */
    public static String T_Id;
    public static String GetT_Id() {
        return T_Id;
    }
    public static void SetT_Id(String RT_Id) {
        T_Id = RT_Id;
    }

    public static String Username;
    public static String GetUsername() {
        return Username;
    }
    public static void SetUsername(String RUsername) {
        Username = RUsername;
    }

    public static String PhoneNumber;
    public static String GetPhoneNumber() {
        return PhoneNumber;
    }
    public static void SetPhoneNumber(String RPhoneNumber) {
        PhoneNumber = RPhoneNumber;
    }

    public static String TLocation;
    public static String GetTLocation() {
        return TLocation;
    }
    public static void SetTLocation(String RTLocation) {
        TLocation = RTLocation;
    }

    public static String Start_date;
    public static String GetStart_date() {
        return Start_date;
    }
    public static void SetStart_date(String RStart_date) {
        Start_date = RStart_date;
    }

    public static String End_date;
    public static String GetEnd_date() {
        return End_date;
    }
    public static void SetEnd_date(String REnd_date) {
        End_date = REnd_date;
    }

    /**
     * NoOfDays is a string and is not computed from Start_date and End_date.
     */
    public static String NoOfDays;
    public static String GetNoOfDays() {
        return NoOfDays;
    }
    public static void SetNoOfDays(String RNoOfDays) {
        NoOfDays = RNoOfDays;
    }

    public static String Description;
    public static String GetDescription() {
        return Description;
    }
    public static void SetDescription(String RDescription) {
        Description = RDescription;
    }

    /**
     * Result is null until set, and each SetResult call replaces it.
     */
    public static String Result;
    public static String GetResult() {
        return Result;
    }
    public static void SetResult(String RResult) {
        Result = RResult;
    }
}
