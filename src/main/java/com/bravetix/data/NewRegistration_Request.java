/*
 * Collects registration details and a result in public static fields with static accessors, so all
 * callers share one copy that each setter call overwrites.
 */
package com.bravetix.data;

public class NewRegistration_Request {



    public static String Username;
    public static String GetUsername() {
        return Username;
    }
    public static void SetUsername(String RUsername) {
        Username = RUsername;
    }

    public static String Address;
    public static String GetAddress() {
        return Address;
    }
    public static void SetAddress(String RAddress) {
        Address = RAddress;
    }

    /**
     * The phone number is text, so leading zeros or symbols are kept exactly as given.
     */
    public static String PhoneNo;
    public static String GetPhoneNo() {
        return PhoneNo;
    }
    public static void SetPhoneNo(String RPhoneNo) {
        PhoneNo = RPhoneNo;
    }

    public static String EmailId;
    public static String GetEmailId() {
        return EmailId;
    }
    public static void SetEmailId(String REmailId) {
        EmailId = REmailId;
    }

    /**
     * Reads 0.0 until set, since the field is a primitive double.
     */
    public static double Latitude;
    public static double GetLatitude() {
        return Latitude;
    }
    /**
     * The setter takes a boxed Double and unboxes it on assignment, so passing null throws
     * NullPointerException; SetLongitude behaves the same way.
     */
    public static void SetLatitude(Double RLatitude) {
        Latitude = RLatitude;
    }

    public static double Longitude;
    public static double GetLongitude() {
        return Longitude;
    }
    public static void SetLongitude(Double RLongitude) {
        Longitude = RLongitude;
    }

    /**
     * Result is null until SetResult runs.
     */
    public static String Result;
    public static String GetResult() {
        return Result;
    }
    public static void SetResult(String RResult) {
        Result = RResult;
    }

}
