/*
 * Checks every row the app list adapter builds against Global_Constants. It also checks the store
 * intent from a row's install button and the return to MainActivity from the back image.
 */
package com.valrera.besthd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplistActivityTest {
    @Test
    public void listsAppsWithStoreLinksAndBackReturnsToMain() {
        ApplistActivity list = Robolectric.setupActivity(ApplistActivity.class);
        ListView apps = list.findViewById(R.id.list_apps);
        ListAdapter adapter = apps.getAdapter();

        // The loop below reads apptext and appimages at indexes 0 to 16, so both arrays need at
        // least 17 entries.
        assertEquals(17, adapter.getCount());
        View row = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing the previous row back as convertView exercises the adapter's view reuse.
            // When the loop ends, row holds index 16.
            row = adapter.getView(i, row, apps);
            assertEquals(Global_Constants.apptext[i], row.<TextView>findViewById(R.id.txt_appname).getText().toString());
            // getCreatedFromResId gives the resource id the icon drawable was loaded from, so this
            // compares ids, not pixels.
            assertEquals(Global_Constants.appimages[i],
                    shadowOf(row.<ImageView>findViewById(R.id.btn_appicon).getDrawable()).getCreatedFromResId());
        }
        // Only the last row's button is clicked, so the expected package name belongs to the 17th
        // app.
        row.findViewById(R.id.btn_install).performClick();
        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.valrera.wonderwoman", store.getDataString());

        list.findViewById(R.id.img_back).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
