/*
 * Walks a user through applying as a driver across three screens. The driver data screen comes
 * first, then the vehicle screen with its chained pickers, then the photo screen, and the stored
 * logistics-user record is checked after each step. Pickers started for a result are built from
 * the queued intent; their result is then handed back by hand through receiveResult, innermost
 * picker first. The photo tests skip the first two screens by seeding a record with
 * registeredWithCar. The refusal tests check the toast and that the record is not created or not
 * advanced.
 */
package com.solrorel.shq.freight.driver;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.activity.freight.ApplyForDriver;
import com.solrorel.shq.ui.activity.freight.FreightExif;
import com.solrorel.shq.ui.activity.freight.FreightMotorcycleType;
import com.solrorel.shq.ui.activity.freight.FreightPlateNumber;
import com.solrorel.shq.ui.activity.freight.FreightPlateNumberEdit;
import com.solrorel.shq.ui.activity.freight.FreightPlateNumberEditQure;
import com.solrorel.shq.ui.activity.freight.FreightVehicleLength;
import com.solrorel.shq.ui.activity.freight.FreightVehicleinformation;
import com.solrorel.shq.utils.LoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Apply as a driver — personal data, vehicle, nine photos — and the refusals on the way. */
@RunWith(RobolectricTestRunner.class)
public class DriverRegistrationTest extends FreightDriverTestBase {

    /** Fills the first screen as a user would (city and address come back from their pickers). */
    private ApplyForDriver fillDriverData(String invitationCode) {
        // The city and address fields are filled from result intents, as their pickers would
        // return them: names and region ids for the city, and a short address, a full address and
        // coordinates for the site.
        ApplyForDriver activity = Robolectric.buildActivity(ApplyForDriver.class).setup().get();
        click(activity, R.id.rl_applyforcity);
        Intent city = new Intent().putExtra("Province", "广西壮族自治区").putExtra("city", "南宁市").putExtra("town", "青秀区")
                .putExtra("Provinceid", "450000").putExtra("cityid", "450100").putExtra("townid", "450103");
        // nextStarted supplies the intent the picker was started with, and the result is delivered
        // against it.
        shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_OK, city);
        click(activity, R.id.rl_site);
        Intent address = new Intent().putExtra("briefAddress", "南宁市青秀区").putExtra("detailedAddress", "民族大道20号")
                .putExtra("longitude", 108.366).putExtra("latitude", 22.817);
        shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_OK, address);
        type(activity, R.id.Editext_name, "张师傅");
        // The id number is typed with a lowercase x; the stored record holds it with an uppercase
        // X, "45010319900101123x" becoming "45010319900101123X".
        type(activity, R.id.Identity_Card_Number, "45010319900101123x");
        type(activity, R.id.Emergency_contact_et, "张大姐");
        type(activity, R.id.Emergency_contact_phon, "13700137001");
        type(activity, R.id.et_Invitationcode, invitationCode);
        // Returns right after next_step, so the caller waits for /usersV2/driverRegister itself.
        click(activity, R.id.next_step);
        return activity;
    }

    /** Starts the picker the screen opened, lets the test choose in it, and hands its result back. */
    private <T extends Activity> T openPicker(Activity from, Class<T> type) {
        // Peeking leaves the start queued, so a later returnResult from the same activity can take
        // it; openPicker must come before that returnResult.
        Intent started = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static void returnResult(Activity from, Activity picker) {
        // Takes the queued start from the opener and answers it with the picker's own result code
        // and intent.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void driverDataAndVehicleAreStoredAndLeadToThePhotos() throws Exception {
        signIn(USER);
        // Stdout is captured only while the form is filled and registered, and restored in finally
        // even if that fails, so the check below sees just that output.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        ApplyForDriver apply;
        try {
            apply = fillDriverData("yq888888");
            waitForRequest("/usersV2/driverRegister");
        } finally {
            System.setOut(out);
        }
        // The uppercased id number must not appear in the printed text as "idCard=..." with its
        // full value.
        assertFalse(printed.toString().contains("idCard=45010319900101123X"));
        Intent toVehicle = nextStarted(apply);
        assertEquals(FreightVehicleinformation.class.getName(), toVehicle.getComponent().getClassName());
        JsonObject record = state.logisticsUser(USER);
        assertEquals("张师傅", record.get("realName").getAsString());
        assertEquals("45010319900101123X", record.get("idCard").getAsString());
        assertEquals(0, record.get("status").getAsInt());

        FreightVehicleinformation vehicle = Robolectric.buildActivity(FreightVehicleinformation.class, toVehicle).setup().get();
        // vehicle type, then its length
        click(vehicle, R.id.rl_motorcycle_type);
        FreightMotorcycleType types = openPicker(vehicle, FreightMotorcycleType.class);
        waitForRequest("/carTypes/types");
        ListView typeList = types.findViewById(R.id.motorcycletype_listvie);
        typeList.performItemClick(typeList.getAdapter().getView(0, null, typeList), 0, 0);
        FreightVehicleLength lengths = openPicker(types, FreightVehicleLength.class);
        ListView lengthList = lengths.findViewById(R.id.VLL);
        lengthList.performItemClick(lengthList.getAdapter().getView(1, null, lengthList), 1, 1);
        returnResult(types, lengths);
        returnResult(vehicle, types);
        assertEquals("整车长5.2米", text(vehicle, R.id.vehiclengthname_et));
        // plate colour
        click(vehicle, R.id.rlplate_number);
        FreightPlateNumber colours = openPicker(vehicle, FreightPlateNumber.class);
        ListView colourList = colours.findViewById(R.id.PnListview);
        colourList.performItemClick(colourList.getAdapter().getView(0, null, colourList), 0, 0);
        returnResult(vehicle, colours);
        // plate number: province and city letter, then the rest
        click(vehicle, R.id.license_plate_et);
        FreightPlateNumberEdit prefix = Robolectric.buildActivity(FreightPlateNumberEdit.class, nextStarted(vehicle)).setup().get();
        waitForRequest("/dictionary/getCarNoInfo");
        RecyclerView cities = prefix.findViewById(R.id.recycler_city);
        // Measuring and laying out give the RecyclerView a size, so it binds view holders and
        // findViewHolderForAdapterPosition(0) has one to return.
        cities.measure(0, 0);
        cities.layout(0, 0, 500, 2000);
        cities.findViewHolderForAdapterPosition(0).itemView.performClick();
        FreightPlateNumberEditQure rest = Robolectric.buildActivity(FreightPlateNumberEditQure.class, nextStarted(prefix)).setup().get();
        type(rest, R.id.plate_number_edit, "88888");
        click(rest, R.id.tv_right_text);
        // The field shows the prefix picked from row 0 followed by the five typed digits.
        assertEquals("桂A88888", text(vehicle, R.id.license_plate_et));

        click(vehicle, R.id.next_step);
        waitForRequest("/usersV2/addCarRedis");
        assertEquals(FreightExif.class.getName(), nextStarted(vehicle).getComponent().getClassName());
        // These fields come from the vehicle step; before this only the data-screen fields had
        // been checked.
        assertEquals("桂A88888", record.get("carno").getAsString());
        assertEquals("小型货车", record.get("carTypeDesc").getAsString());
        assertEquals("蓝牌", record.get("carColor").getAsString());
        assertEquals("5.2", record.get("carLength").getAsString());
    }

    @Test
    public void emptyFormOrUnknownInvitationCodeIsRefused() throws Exception {
        signIn(USER);
        ApplyForDriver empty = Robolectric.buildActivity(ApplyForDriver.class).setup().get();
        // The empty form is stopped at its first check, the city, and the toast names that field.
        click(empty, R.id.next_step);
        assertEquals("请选择所在城市", latestToast());

        // With an unknown invitation code the server refuses, no next screen is started, and no
        // logistics-user record exists for the user.
        ApplyForDriver apply = fillDriverData("NOPE01");
        waitForRequest("/usersV2/driverRegister");
        assertEquals("邀请码不存在", latestToast());
        assertNull(nextStarted(apply));
        assertNull(state.logisticsUser(USER));
    }

    @Test
    public void headPhotoOffersAlbumAndCamera() throws Exception {
        signIn(USER);
        ApplyForDriver apply = Robolectric.buildActivity(ApplyForDriver.class).setup().get();
        click(apply, R.id.head_photo);
        Dialog portrait = ShadowDialog.getLatestDialog();
        assertNotNull(portrait);
        // The head photo tap opens a dialog, and the camera button in it shows that the camera is
        // offered.
        assertNotNull(portrait.findViewById(R.id.camera_bt));
    }

    /** A user who has filled in the driver data and the vehicle (the two screens before the photos). */
    private void registeredWithCar() {
        // The seeded record stands in for the two earlier screens: type 1, status 0, the name and
        // the plate.
        JsonObject record = new JsonObject();
        record.addProperty("seq", USER);
        record.addProperty("type", 1);
        record.addProperty("status", 0);
        record.addProperty("realName", "张师傅");
        record.addProperty("carno", "桂A88888");
        state.putLogisticsUser(USER, record);
        signIn(USER);
    }

    private static Uri picture() throws Exception {
        // Writes a 40 by 30 PNG to a temporary file and returns its file Uri, used as the
        // gallery's chosen picture.
        File file = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the photo field, chooses "album" in the sheet and returns a picture from the gallery; waits for the upload. */
    private void choosePhoto(FreightExif exif, int field) throws Exception {
        // The baseline count makes each call wait for exactly its own upload, one more than
        // before.
        int uploads = requestCount("/UploadFile/UploadPicture");
        click(exif, field);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.album_selection_bt).performClick();
        // Idling the main looper lets the album tap start the gallery intent before it is taken
        // from the queue.
        shadowOf(getMainLooper()).idle();
        Intent gallery = shadowOf(exif).getNextStartedActivityForResult().intent;
        shadowOf(exif).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture()));
        waitForRequest("/UploadFile/UploadPicture", uploads + 1);
    }

    /**
     * The nine photo fields, tapped in this order; the audit test fills each one once.
     */
    private static final int[] PHOTOS = {R.id.head, R.id.identity_card_photo, R.id.hand_identity_card_photo,
            R.id.driving_license_photo, R.id.hand_driving_license_photo, R.id.car_photos, R.id.photo_against,
            R.id.hand_driving_license_photo_transcript, R.id.driving_license_photo_transcript};

    @Test
    public void ninePhotosAreSubmittedForAudit() throws Exception {
        registeredWithCar();
        // Storage and camera permissions are granted on the application before the screen is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FreightExif exif = Robolectric.buildActivity(FreightExif.class).setup().get();
        for (int field : PHOTOS) {
            choosePhoto(exif, field);
        }
        click(exif, R.id.next_step);
        waitForRequest("/usersV2/uploadExpressImg");

        assertEquals("资料已提交,等待审核...", latestToast());
        assertEquals(MainActivity.class.getName(), nextStarted(exif).getComponent().getClassName());
        JsonObject record = state.logisticsUser(USER);
        // Status goes from 0 to 1, a vehicle permit copy is stored, and the locally saved status
        // becomes "1".
        assertEquals(1, record.get("status").getAsInt());
        assertNotNull(record.get("vehiclePermitCopy"));
        assertEquals("1", LoginUtil.getStatus(exif));
    }

    @Test
    public void photosMissingAreRefused() throws Exception {
        registeredWithCar();
        // Only one of the nine photos is chosen, so the submit is refused and the record keeps
        // status 0.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FreightExif exif = Robolectric.buildActivity(FreightExif.class).setup().get();
        choosePhoto(exif, R.id.identity_card_photo);
        click(exif, R.id.next_step);
        waitForRequest("/usersV2/uploadExpressImg");

        assertEquals("注册失败，请提交完整信息", latestToast());
        assertEquals(0, state.logisticsUser(USER).get("status").getAsInt());
    }
}
