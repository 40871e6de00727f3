/*
 * Holds login data and its result as public static fields with static accessors, so one set of
 * values is shared across the program, and the fields can also be read or written directly.
 */
package com.bravetix.data;

public class Login_Request {

    public static String User_Id;
    public static String GetUser_Id() {
        return User_Id;
    }
    public static void SetUser_Id(String RUser_Id) {
        User_Id = RUser_Id;
    }

    public static String Username;
    public static String GetUsername() {
        return Username;
    }
    public static void SetUsername(String RUsername) {
        Username = RUsername;
    }

    public static String EmailId;
    public static String GetEmailId() {
        return EmailId;
    }
    public static void SetEmailId(String REmailId) {
        EmailId = REmailId;
    }

    public static String Password;
    public static String GetPassword() {
        return Password;
    }
    public static void SetPassword(String RPassword) {
        Password = RPassword;
    }


    /**
     * Latitude and Longitude are primitive doubles, so they read 0.0 until set and can never hold
     * null.
     */
    public static double Latitude;
    public static double GetLatitude() {
        return Latitude;
    }
    public static void SetLatitude(double RLatitude) {
        Latitude = RLatitude;
    }

    public static double Longitude;
    public static double GetLongitude() {
        return Longitude;
    }
    public static void SetLongitude(double RLongitude) {
        Longitude = RLongitude;
    }
    /**
     * Result stays null until SetResult is called, and each call overwrites the previous value.
     */
    public static String Result;
    public static String GetResult() {
        return Result;
    }
    public static void SetResult(String RResult) {
        Result = RResult;
    }

}
