/*
 * Opens the image viewer with a list of two pictures and a start position, then checks the
 * position counter and the dialog shown after a long press.
 */
package com.solrorel.shq.fastshop.browse;

import android.content.Intent;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.fastShopping.BigImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The full-screen image viewer pages through the pictures and offers to save one. */
@RunWith(RobolectricTestRunner.class)
public class BigImageActivityTest extends FastShopBrowseTestBase {

    /**
     * Position 1 is the second of two pictures, so the counter reads 2/2: the position plus one
     * over the list size.
     */
    @Test
    public void showsThePositionAndOffersToSave() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class);
        intent.putStringArrayListExtra(BigImageActivity.IMG_PATH_LIST, new ArrayList<>(Arrays.asList(
                "http://ndhimg.mall.example/img/g30001-1.png", "http://ndhimg.mall.example/img/g30001-2.png")));
        intent.putExtra(BigImageActivity.POSITION, 1);
        BigImageActivity activity = Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.count_tv)).getText().toString());

        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewpager);
        // The long press goes to the image of the pager's first child; the dialog it opens must be
        // showing and hold the save view.
        pager.getChildAt(0).findViewById(R.id.imageView).performLongClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tv_save) != null);
    }
}
