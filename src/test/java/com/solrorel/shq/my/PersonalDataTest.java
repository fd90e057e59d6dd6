/*
 * Drives the personal-data screens as user 10001 and checks the results in the server's shared
 * `state`. One test walks the avatar flow: the photo dialog, the album pick, the crop screen and
 * the upload. Two tests submit the nickname form: one expects the change to reach the server
 * profile, and the other expects a local refusal with no request sent. Robolectric does not run
 * started activities, so each test reads the next started intent, builds the next screen from it
 * by hand and replays its result with receiveResult, in that order.
 */
package com.solrorel.shq.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.my.ChangeNicknameActivity;
import com.solrorel.shq.ui.activity.my.PersonalDataActivity;
import com.solrorel.shq.utils.view.Crop2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change the avatar (album, crop, upload) and the nickname. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest extends MyTestBase {

    @Test
    public void avatarFromAlbumIsCroppedAndUploaded() throws Exception {
        loggedIn();
        // Storage and camera permissions are granted before the screen opens, so the dialog click
        // below can lead straight to a started album pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The seq extra is passed as the string "10001", the same user that loggedIn stored.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class).putExtra("seq", "10001");
        PersonalDataActivity activity = Robolectric.buildActivity(PersonalDataActivity.class, start).setup().get();
        click(activity, R.id.rl_head);
        clickInDialog(R.id.album_selection_bt);
        ShadowActivity shadow = shadowOf(activity);
        // The requested intent is kept because the same object is passed back to receiveResult
        // below, so the reply goes to the matching request.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A real 120x80 JPEG is written to the cache directory, so the returned file URI points at
        // image data that can be decoded.
        File picture = new File(activity.getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Replaying RESULT_OK with the file URI acts as the user choosing this picture. The screen
        // must react by starting Crop2Activity for a result.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Crop2Activity.class.getName(), cropIntent.getComponent().getClassName());

        // The crop screen is built from the exact intent that was started, so it gets the launch
        // extras. Confirming must set RESULT_OK, and that result intent is handed back to the
        // personal-data screen.
        Crop2Activity crop = Robolectric.buildActivity(Crop2Activity.class, cropIntent).setup().get();
        click(crop, R.id.tv_crop_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadow.receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        // The upload runs asynchronously, so the test first waits for the fileUpload request. It
        // then polls until user 10001's profile has a non-empty url and the expected toast is the
        // latest one.
        waitForRequest("/rest/user/fileUpload");
        waitFor(() -> !state.profile(10001).get("url").getAsString().isEmpty());
        waitFor(() -> "更改头像成功".equals(latestToast()));
    }

    @Test
    public void nicknameIsChanged() throws Exception {
        loggedIn();
        // The name extra carries the old name. Typing a different two-character name lets the save
        // go through.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChangeNicknameActivity.class).putExtra("name", "旧名字");
        ChangeNicknameActivity activity = Robolectric.buildActivity(ChangeNicknameActivity.class, start).setup().get();
        type(activity, R.id.et_name, "小明");
        click(activity, R.id.tv_preserve);
        // After the beiZhu request, the server profile name must equal the typed value, and the
        // screen must report RESULT_OK and be finishing.
        waitForRequest("/rest/user/beiZhu");
        assertEquals("小明", state.profile(10001).get("name").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unchangedOrTooLongNicknameIsRefused() throws Exception {
        loggedIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChangeNicknameActivity.class).putExtra("name", "旧名字");
        ChangeNicknameActivity activity = Robolectric.buildActivity(ChangeNicknameActivity.class, start).setup().get();
        // Nine characters is one more than the eight named in the expected toast. The refusal
        // happens locally: the toast is checked at once, the screen stays open, and the server's
        // request log never contains beiZhu.
        type(activity, R.id.et_name, "一二三四五六七八九");
        click(activity, R.id.tv_preserve);
        assertEquals("名称未作出修改或者超出8个字", latestToast());
        assertFalse(activity.isFinishing());
        assertFalse(server.requests().toString().contains("/rest/user/beiZhu"));
    }
}
