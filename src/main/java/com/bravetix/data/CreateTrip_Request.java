/*
 * Holds the details of one trip being created as public static String fields with static get/set
 * pairs, so every caller reads and writes one shared copy, and the fields can also be changed
 * directly without the setters.
 */
package com.bravetix.data;

public class CreateTrip_Request {

    public static String Location;
    public static String GetLocation() {
        return Location;
    }
    public static void SetLocation(String RLocation) {
        Location = RLocation;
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
     * The day count is kept as text, not a number; nothing here parses it or checks it against
     * Start_date and End_date.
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
     * Result stays null until SetResult runs, and each later call replaces the earlier value.
     */
    public static String Result;
    public static String GetResult() {
        return Result;
    }
    public static void SetResult(String RResult) {
        Result = RResult;
    }
}
