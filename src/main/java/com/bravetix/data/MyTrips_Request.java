/*
 * Stores trip data as static state shared by all callers: an ArrayList of strings for each
 * attribute and a single String for each attribute under the same base name. The fields are
 * private and reached only through the static get/set pairs, which pass references through
 * unchanged. No code checks that the lists line up by index or hold the same number of entries,
 * and each setter touches only its own field.
 */
package com.bravetix.data;

import java.util.ArrayList;

/**
 * With every member static, creating an object of this class adds no state of its own.
 */
public class MyTrips_Request {

    /**
     * List fields stay null until their setters run.
     */
    private static ArrayList<String> T_Ids;
    /**
     * The caller gets the stored list, not a copy, so changes made through it are shared with
     * every other reader.
     */
    public static ArrayList<String> GetT_Ids() {
        return T_Ids;
    }
    /**
     * Stores the reference passed in, and passing null returns the field to its initial null
     * state.
     */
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

    private static ArrayList<String> Start_dates;
    public static ArrayList<String> GetStart_dates() {
        return Start_dates;
    }
    public static void SetStart_dates(ArrayList<String> RStart_dates) {
        Start_dates = RStart_dates;
    }

    private static ArrayList<String> End_dates;
    public static ArrayList<String> GetEnd_dates() {
        return End_dates;
    }
    public static void SetEnd_dates(ArrayList<String> REnd_dates) {
        End_dates = REnd_dates;
    }

    private static ArrayList<String> Descriptions;
    public static ArrayList<String> GetDescriptions() {
        return Descriptions;
    }
    public static void SetDescriptions(ArrayList<String> RDescriptions) {
        Descriptions = RDescriptions;
    }

    private static ArrayList<String> CurrentDates;
    public static ArrayList<String> GetCurrentDates() {
        return CurrentDates;
    }
    public static void SetCurrentDates(ArrayList<String> RCurrentDates) {
        CurrentDates = RCurrentDates;
    }

    /**
     * NoOfDays is the list; the single counterpart further down is spelled NoOfDay and is a
     * separate field.
     */
    private static ArrayList<String> NoOfDays;
    public static ArrayList<String> GetNoOfDays() {
        return NoOfDays;
    }
    public static void SetNoOfDays(ArrayList<String> RNoOfDays) {
        NoOfDays = RNoOfDays;
    }

    private static ArrayList<String> Usernames;
    public static ArrayList<String> GetUsernames() {
        return Usernames;
    }
    public static void SetUsernames(ArrayList<String> RUsernames) {
        Usernames = RUsernames;
    }

    private static ArrayList<String> PhoneNumbers;
    public static ArrayList<String> GetPhoneNumbers() {
        return PhoneNumbers;
    }
    public static void SetPhoneNumbers(ArrayList<String> RPhoneNumbers) {
        PhoneNumbers = RPhoneNumbers;
    }

    /**
     * Latitudes and Longitudes are lists of strings, so any numeric use has to parse them.
     */
    private static ArrayList<String> Latitudes;
    public static ArrayList<String> GetLatitudes() {
        return Latitudes;
    }
    public static void SetLatitudes(ArrayList<String> RLatitudes) {
        Latitudes = RLatitudes;
    }

    private static ArrayList<String> Longitudes;
    public static ArrayList<String> GetLongitudes() {
        return Longitudes;
    }
    public static void SetLongitudes(ArrayList<String> RLongitudes) {
        Longitudes = RLongitudes;
    }


    /**
     * Single values begin here, and setting one, such as T_Id, neither looks it up in nor adds it
     * to the matching list.
     */
    private static String T_Id;
    public static String GetT_Id() {
        return T_Id;
    }
    public static void SetT_Id(String RT_Id) {
        T_Id = RT_Id;
    }

    private static String Location;
    public static String GetLocation() {
        return Location;
    }
    public static void SetLocation(String RLocation) {
        Location = RLocation;
    }

    private static String Start_date;
    public static String GetStart_date() {
        return Start_date;
    }
    public static void SetStart_date(String RStart_date) {
        Start_date = RStart_date;
    }

    private static String End_date;
    public static String GetEnd_date() {
        return End_date;
    }
    public static void SetEnd_date(String REnd_date) {
        End_date = REnd_date;
    }

    private static String Description;
    public static String GetDescription() {
        return Description;
    }
    public static void SetDescription(String RDescription) {
        Description = RDescription;
    }

    /**
     * CurrentDate is a plain string with no format enforced.
     */
    private static String CurrentDate;
    public static String GetCurrentDate() {
        return CurrentDate;
    }
    public static void SetCurrentDate(String RCurrentDate) {
        CurrentDate = RCurrentDate;
    }

    private static String NoOfDay;
    public static String GetNoOfDay() {
        return NoOfDay;
    }
    public static void SetNoOfDay(String RNoOfDay) {
        NoOfDay = RNoOfDay;
    }

    private static String Username;
    public static String GetUsername() {
        return Username;
    }
    public static void SetUsername(String RUsername) {
        Username = RUsername;
    }

    private static String PhoneNumber;
    public static String GetPhoneNumber() {
        return PhoneNumber;
    }
    public static void SetPhoneNumber(String RPhoneNumber) {
        PhoneNumber = RPhoneNumber;
    }

    /**
     * Latitude and Longitude are strings here, so they may be null or any text, unlike the double
     * coordinates in the login data.
     */
    private static String Latitude;
    public static String GetLatitude() {
        return Latitude;
    }
    public static void SetLatitude(String RLatitude) {
        Latitude = RLatitude;
    }

    private static String Longitude;
    public static String GetLongitude() {
        return Longitude;
    }
    public static void SetLongitude(String RLongitude) {
        Longitude = RLongitude;
    }

}
