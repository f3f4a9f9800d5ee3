/*
 * Checks the add-product path. On the main screen the add button starts the catalogue, which lists
 * eight models in a fixed order, and tapping each row starts the guide for that model's connection
 * type. Intents are read from Robolectric's queue of activities started on the application, so
 * that queue is emptied first and then read right after each click.
 */
package com.galvirex.health.main.view;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    @Test
    public void addButtonOpensCatalogueAndEachModelItsGuide() {
        MainActivity main = MainTestHost.launchMain("catalogue-user");
        Application app = main.getApplication();
        // Empties the started-activity queue so that the next read returns the add button's
        // intent, not one queued while the main screen launched.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        main.findViewById(R.id.img_add).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), intent.getComponent().getClassName());
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_content);
        assertEquals(8, rv.getAdapter().getItemCount());
        List<String> models = Arrays.asList("KH-2306", "KH-2306A", "KH-2313", "OR-2503", "KH-2404A", "KF-2507", "KH-2412", "KH-2502");
        List<Class<?>> guides = Arrays.asList(UsbGuideActivity.class, WiFiGuideActivity.class, WiFiGuideActivity.class,
                BleGuideActivity.class, BleGuideActivity.class, BleGuideActivity.class, BleGuideActivity.class, BleGuideActivity.class);
        // Only bound rows have view holders, so each position is scrolled to and the looper idled
        // before the lookup; otherwise later positions can come back null.
        for (int i = 0; i < 8; i++) {
            rv.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            assertEquals(models.get(i), ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
            holder.itemView.performClick();
            Intent guide = shadowOf(app).getNextStartedActivity();
            // The model name is the failure message, so a mismatch names its row.
            assertEquals(models.get(i), guides.get(i).getName(), guide.getComponent().getClassName());
            // The USB guide's intent is not checked for the extra; every other guide must carry a
            // "crital" whose params hold "type" equal to the row's model name.
            if (guides.get(i) != UsbGuideActivity.class) {
                assertEquals(models.get(i), ((Crital) guide.getSerializableExtra("crital")).getParams().get("type"));
            }
        }
    }
}
