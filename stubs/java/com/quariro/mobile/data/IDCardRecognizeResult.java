// Stand-in for the ID-card reader SDK's ID-card result (not served by any registry).
// Only what the app reads. The stand-in engine never recognizes a card, so every field stays
// empty and valid stays 0.
package com.quariro.mobile.data;

import android.content.Context;

public class IDCardRecognizeResult {

    private int valid;
    private String name = "";
    private String date = "";
    private String rrn = "";
    private String licenseNumber = "";
    private String securitySerial = "";

    public int getValid() {
        return valid;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getSecuritySerial() {
        return securitySerial;
    }

    public int getLicenseNumberLength(Context context) {
        return licenseNumber.length();
    }

    public int getRrnLength(Context context) {
        return rrn.length();
    }
}
