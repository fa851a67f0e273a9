/*
 * Exercises the safe-drive flow under Robolectric: the departure screen, car photos, driving, the
 * fee popup, the summary and the car view, with a fake server recording each trip. Location fixes
 * are fed through ShadowLocationManager by simulate. Addresses come from the PlaceGeocoder shadow,
 * keyed on exact latitude, and accelerometer readings come from a shadow sensor registered before
 * the trip. Hand-offs between screens are replayed by hand: a for-result start is taken with
 * nextForResult, the child is launched, and its result intent is passed back with receiveResult,
 * so these steps must run in that order. Separate tests cover an address with no country name,
 * removal of location updates when departure is left, and denied location permission.
 */
package com.norlaza.mydataapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.norlaza.mydataapp.config.Constants;
import com.norlaza.mydataapp.module.main_view.view.activity.MainView010Activity;
import com.norlaza.mydataapp.module.safe_drive.view.activity.CarPictureSetting010Activity;
import com.norlaza.mydataapp.module.safe_drive.view.activity.CarPictureView010Activity;
import com.norlaza.mydataapp.module.safe_drive.view.activity.PopDriveFee010Activity;
import com.norlaza.mydataapp.module.safe_drive.view.activity.SafeDrive010Activity;
import com.norlaza.mydataapp.module.safe_drive.view.activity.SafeDrive020Activity;
import com.norlaza.mydataapp.module.safe_drive.view.activity.SafeDrive030Activity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Safe drive: departure, car photos, driving with GPS/accelerometer batches, fee, summary and car. */
@Config(shadows = SafeDriveTest.PlaceGeocoder.class)
public class SafeDriveTest extends AppTestBase {
    /**
     * Each pair is latitude then longitude. START and END frame the trip, and SEA is used for the
     * address that has no country name.
     */
    static final double[] START = {37.5665, 126.9780}, END = {37.4979, 127.0276}, SEA = {33.1120, 126.2670};
    /**
     * These are the texts the screens should show. The geocoder returns START and END with a
     * country prefix, and the screens show them without it; SEA_ADDR has no prefix and is shown
     * whole.
     */
    static final String START_ADDR = "서울특별시 중구 세종대로 110", END_ADDR = "서울특별시 강남구 강남대로 396", SEA_ADDR = "마라도 남쪽 해상";

    /**
     * The app makes a new Geocoder for every lookup and ShadowGeocoder keeps setFromLocation per instance,
     * so this shadow answers every instance with the address the test gives for a latitude (the sea one has
     * no country name), and notes the threads that asked.
     */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Keyed by exact latitude, so a lookup only matches when a fix carries one of the three
         * constants unchanged; any other latitude gets an empty list.
         */
        static final Map<Double, String> PLACES = new HashMap<>();
        /**
         * A concurrent set, because lookups arrive from background threads as well as the main
         * one.
         */
        static final Set<Thread> THREADS = ConcurrentHashMap.newKeySet();
        static { PLACES.put(START[0], "대한민국 " + START_ADDR); PLACES.put(END[0], "대한민국 " + END_ADDR); PLACES.put(SEA[0], SEA_ADDR); }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // The thread is recorded before the place check, so lookups with no matching place are
            // counted too.
            THREADS.add(Thread.currentThread());
            if (!PLACES.containsKey(latitude)) return Collections.emptyList();
            Address a = new Address(Locale.KOREA);
            // Only lines stored with the country prefix get a country name; the sea entry gets
            // none, which is the case the second test covers.
            if (PLACES.get(latitude).startsWith("대한민국 ")) a.setCountryName("대한민국");
            a.setAddressLine(0, PLACES.get(latitude));
            return Collections.singletonList(a);
        }
    }

    /**
     * Builds a GPS-provider fix at a latitude/longitude pair, stamped with the current time and a
     * 5-metre accuracy.
     */
    private static Location fix(double[] at) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(at[0]);
        l.setLongitude(at[1]);
        l.setAccuracy(5f);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    private static void simulate(Activity a, double[] at) {
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(at));
        // Idling the main looper runs the listener callbacks and any posted UI updates before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next start for a result; Robolectric also lists it among plain starts (newest first), so take it there too. */
    private static IntentForResult nextForResult(Activity a) {
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // Taking the same intent from the plain-start list as well means later nextStarted or
        // expect calls do not return this one again.
        assertEquals(r.intent, shadowOf(a).getNextStartedActivity());
        return r;
    }

    /** Logs the seed member in on duty and opens the departure screen from the main screen's tab 2. */
    private SafeDrive010Activity openDeparture() throws Exception {
        // Puts the member on duty before login; the wait below confirms that the main screen
        // picked this up before tab 2 is clicked.
        server.member(SEED_ID).put("attendance_status", 1);
        MainView010Activity main = loginAsSeed();
        waitFor(() -> Constants.WORK_STATE_IN.equals(main.findViewById(R.id.imvBtnInOut).getTag()));
        click(main, R.id.llBtnTabMenu2);
        Intent next = expect(main, SafeDrive010Activity.class);
        return launch(next);
    }

    /** Native graphics: only then does Robolectric mark windows visible, which the chronometer needs to tick. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wholeTripFromMainScreenToSummary() throws Exception {
        // Granting the permissions up front means the departure and photo screens can use GPS and
        // the camera without a request round-trip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // Registers an accelerometer with the shadow SensorManager, so the driving screen has a
        // sensor to listen to.
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(accel);

        // Departure: the first fix fills the start address; the start button asks to photograph the car.
        SafeDrive010Activity departure = openDeparture();
        simulate(departure, START);
        assertEquals(START_ADDR, text(departure, R.id.txvStartLoc));
        click(departure, R.id.btnStartDriving);
        assertEquals("안심대리 운행을 위해 차량 외관 사진을 촬영해 주시기 바랍니다.", dialogMessage());
        clickDialog(R.id.btnDlgPositive);
        IntentForResult toPictures = nextForResult(departure);
        assertEquals(CarPictureSetting010Activity.class.getName(), toPictures.intent.getComponent().getClassName());

        // Car photos: four camera thumbnails, then carimage with start time and place; the trip id comes back.
        CarPictureSetting010Activity pictures = launch(toPictures.intent);
        // Each thumbnail starts a camera capture for a result; returning a 16x12 bitmap in the
        // "data" extra stands in for the camera's thumbnail.
        for (int id : new int[]{R.id.imvThumbFront, R.id.imvThumbRight, R.id.imvThumbLeft, R.id.imvThumbBack}) {
            click(pictures, id);
            IntentForResult camera = nextForResult(pictures);
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            Bitmap photo = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
            shadowOf(pictures).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
            assertNotNull(((ImageView) pictures.findViewById(id)).getDrawable());
        }
        click(pictures, R.id.btn_ok);
        // The upload finishes asynchronously, so the test waits for the screen to close before
        // reading the server's trips.
        waitFor(pictures::isFinishing);
        JSONObject trip = server.trips().getJSONObject(0);
        assertEquals(START_ADDR, trip.getString("start_loc"));
        // The start time must follow the "yyyy-MM-dd HH:mm:ss" pattern, which later steps slice by
        // character position.
        assertTrue(trip.getString("start_datetime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        for (String part : new String[]{"front", "right", "left", "back"}) assertTrue(part, trip.getJSONObject("pictures").has(part));
        assertEquals(Activity.RESULT_OK, shadowOf(pictures).getResultCode());
        // The departure screen only moves on once the photo screen's result, which carries the
        // trip id, is passed back to it.
        shadowOf(departure).receiveResult(toPictures.intent, Activity.RESULT_OK, shadowOf(pictures).getResultIntent());
        Intent toDrive = expect(departure, SafeDrive020Activity.class);
        assertTrue(departure.isFinishing());
        assertEquals(trip.getString("trip_id"), toDrive.getStringExtra("tripId"));
        assertEquals(START[0], toDrive.getDoubleExtra("latitude", 0), 0);
        String start = toDrive.getStringExtra("startDateTime");

        // Driving: chronometer, start shown, samples each second, a batch of ten stored for the trip.
        ActivityController<SafeDrive020Activity> driveCtl = Robolectric.buildActivity(SafeDrive020Activity.class, toDrive).setup();
        SafeDrive020Activity drive = driveCtl.get();
        // Characters 11 to 15 of "yyyy-MM-dd HH:mm:ss" are the HH:mm part, which the screen shows
        // as the start time.
        assertEquals(start.substring(11, 16), text(drive, R.id.txvStartTime));
        waitFor(() -> START_ADDR.equals(text(drive, R.id.txvStartLoc)));
        // Advancing the main looper clock by three seconds moves the chronometer to three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00 : 00 : 03", text(drive, R.id.chronometer));
        // One fix at END and one accelerometer event are all the input given. The first stored
        // batch holds ten samples, and the last one, index 9, carries that latitude and the x and
        // z values sent here.
        simulate(drive, END);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel)
                .setValues(new float[]{1.5f, -0.5f, 9.8f}).setTimestamp(1L).build());
        JSONArray batches = trip.getJSONArray("trajectory");
        waitFor(() -> batches.length() > 0);
        JSONArray batch = batches.getJSONArray(0);
        assertEquals(10, batch.length());
        JSONObject last = batch.getJSONObject(9);
        assertEquals(9, last.getInt("user_idx"));
        assertEquals(END[0], last.getDouble("latitude"), 1e-9);
        assertEquals(1.5, last.getDouble("accelerometer_x"), 1e-6);
        assertEquals(9.8, last.getDouble("accelerometer_z"), 1e-6);

        // Ending: the fee popup refuses an empty fee, then workhistory stores end and income.
        click(drive, R.id.btnEndDriving);
        IntentForResult toFee = nextForResult(drive);
        PopDriveFee010Activity fee = launch(toFee.intent);
        // Pressing OK with the fee field empty raises the empty-fee alert and leaves the popup
        // open.
        click(fee, R.id.btnOk);
        assertEquals("운행 요금을 입력해 주세요.", dialogMessage());
        assertFalse(fee.isFinishing());
        type(fee, R.id.edtFee, "35000");
        click(fee, R.id.btnOk);
        assertEquals(Activity.RESULT_OK, shadowOf(fee).getResultCode());
        // Passing the fee result back makes the driving screen send the end of the trip; the
        // stored income and end place, and the summary start, follow from this.
        shadowOf(drive).receiveResult(toFee.intent, Activity.RESULT_OK, shadowOf(fee).getResultIntent());
        Intent toSummary = nextStarted(drive);
        assertEquals(35000, trip.getInt("income"));
        assertEquals(END_ADDR, trip.getString("end_loc"));
        // Closes the driving screen through its lifecycle before the summary is opened.
        driveCtl.pause().stop().destroy();

        // Summary: times, places and the fee; its car button shows the car; OK closes.
        SafeDrive030Activity summary = launch(toSummary);
        String end = toSummary.getStringExtra("endDateTime");
        assertEquals(trip.getString("end_datetime"), end);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The total time is checked as minutes and seconds under a zero hour; for example, 95
        // seconds gives "00:01:35".
        long secs = (f.parse(end).getTime() - f.parse(start).getTime()) / 1000;
        assertEquals(String.format("00:%02d:%02d", secs / 60, secs % 60), text(summary, R.id.txvTotalTime));
        assertEquals(start.substring(11, 16), text(summary, R.id.txvStartTime));
        assertEquals(end.substring(11, 16), text(summary, R.id.txvEndTime));
        waitFor(() -> START_ADDR.equals(text(summary, R.id.txvStartLoc)) && END_ADDR.equals(text(summary, R.id.txvEndLoc)));
        // The fee 35000 is shown with a thousands separator and a won suffix.
        assertEquals("35,000원", text(summary, R.id.txvFee));
        click(summary, R.id.llBtnCarInfo);
        CarPictureView010Activity car = launch(nextStarted(summary));
        // The car fields are compared against the car object stored on the seed member on the fake
        // server.
        JSONObject c = server.member(SEED_ID).getJSONObject("car");
        waitFor(() -> text(car, R.id.TextViewCarNumber).length() > 0);
        assertEquals(c.getString("car_number"), text(car, R.id.TextViewCarNumber));
        assertEquals(c.getString("car_name"), text(car, R.id.TextViewCarName));
        assertEquals(c.getString("car_type"), text(car, R.id.TextViewCarType));
        assertEquals(c.getString("car_color"), text(car, R.id.TextViewCarColor));
        assertEquals(c.getString("car_fuel"), text(car, R.id.TextViewCarFule));
        assertEquals(c.getString("transmission"), text(car, R.id.TextViewCarTrans));
        click(car, R.id.btnOk);
        assertTrue(car.isFinishing());
        click(summary, R.id.btnOk);
        assertTrue(summary.isFinishing());
    }

    /** An address without a country name keeps its whole line on every trip screen; the screens that open look it up off the main thread. */
    @Test
    public void addressWithoutCountryNameKeepsItsLineThroughTheTrip() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The login is needed only for the member's session; every screen after it is built
        // directly from an intent.
        loginAsSeed();
        SafeDrive010Activity departure = Robolectric.buildActivity(SafeDrive010Activity.class).setup().get();
        simulate(departure, SEA);
        assertEquals(SEA_ADDR, text(departure, R.id.txvStartLoc));

        // Carries the sea coordinates, which the photo screen uses to look up the start place it
        // stores.
        Intent at = new Intent().putExtra("latitude", SEA[0]).putExtra("longitude", SEA[1]);
        CarPictureSetting010Activity pictures = Robolectric.buildActivity(CarPictureSetting010Activity.class, at).setup().get();
        click(pictures, R.id.btn_ok);
        waitFor(pictures::isFinishing);
        assertEquals(SEA_ADDR, server.trips().getJSONObject(0).getString("start_loc"));

        // Clearing the recorded threads means the check at the end covers only lookups made by the
        // driving and summary screens.
        PlaceGeocoder.THREADS.clear();
        ActivityController<SafeDrive020Activity> drive = Robolectric.buildActivity(SafeDrive020Activity.class,
                new Intent(at).putExtra("tripId", "1").putExtra("startDateTime", "2023-06-01 09:00:00")).setup();
        waitFor(() -> SEA_ADDR.equals(text(drive.get(), R.id.txvStartLoc)));
        drive.pause().stop().destroy();
        SafeDrive030Activity summary = Robolectric.buildActivity(SafeDrive030Activity.class, new Intent()
                .putExtra("startDateTime", "2023-06-01 09:00:00").putExtra("endDateTime", "2023-06-01 09:30:00")
                .putExtra("startLatitude", SEA[0]).putExtra("startLongitude", SEA[1])
                .putExtra("endLatitude", SEA[0]).putExtra("endLongitude", SEA[1])).setup().get();
        waitFor(() -> SEA_ADDR.equals(text(summary, R.id.txvStartLoc)) && SEA_ADDR.equals(text(summary, R.id.txvEndLoc)));
        // None of those lookups ran on the test's main thread, so both screens resolved addresses
        // off it.
        assertFalse(PlaceGeocoder.THREADS.contains(Thread.currentThread()));
    }

    @Test
    public void departureLeftBeforeAFixStopsItsLocationUpdates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<SafeDrive010Activity> departure = Robolectric.buildActivity(SafeDrive010Activity.class).setup();
        ShadowLocationManager locations = shadowOf((LocationManager) departure.get().getSystemService(Context.LOCATION_SERVICE));
        // Starting the departure screen with permissions granted registers a GPS location request.
        assertFalse(locations.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        departure.get().onBackPressed();
        departure.pause().stop().destroy();
        // After back and teardown without any fix, neither the GPS nor the network provider has a
        // request left.
        assertTrue(locations.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        assertTrue(locations.getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
    }

    @Test
    public void departureWaitsForFixAndClosesWhenLocationDenied() throws Exception {
        // No permissions are granted here, so the departure screen asks for location with the
        // app's location request code.
        SafeDrive010Activity departure = openDeparture();
        assertEquals(Constants.REQUEST_PERMISSION_LOCATION, shadowOf(departure).getLastRequestedPermission().requestCode);
        // Without a fix, the start button only shows a toast asking the user to try again shortly.
        click(departure, R.id.btnStartDriving);
        assertEquals("출발위치를 설정하고 있습니다. 잠시 후 다시 시도해 주세요.", ShadowToast.getTextOfLatestToast());
        // Denying both location permissions brings up the missing-permissions dialog, and its
        // positive button closes the departure screen.
        departure.onRequestPermissionsResult(Constants.REQUEST_PERMISSION_LOCATION, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(dialogMessage().startsWith("해당 기능을 실행하기 위한 권한이 모두 허용되지 않았습니다."));
        clickDialog(R.id.btnDlgPositive);
        assertTrue(departure.isFinishing());
    }
}
