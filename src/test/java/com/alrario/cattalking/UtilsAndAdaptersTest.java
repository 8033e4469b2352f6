/*
 * Checks the small helpers and the two list adapters under Robolectric. ToastUtil must set the
 * text and length of its toasts. XmlUtil must open a named file or give null. CatAdaper and
 * DogAdaper must put a bean's fields on a bound row and report taps through their click listeners.
 */
package com.alrario.cattalking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alrario.cattalking.Adaper.CatAdaper;
import com.alrario.cattalking.Adaper.DogAdaper;
import com.alrario.cattalking.Bean.CatBean;
import com.alrario.cattalking.Bean.DogBean;
import com.alrario.cattalking.utils.ToastUtil;
import com.alrario.cattalking.utils.XmlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsAndAdaptersTest {
    @Test
    public void toastsAndAssetStreams() {
        // ToastUtil is called with no context here, and ShadowToast records the last toast it
        // shows.
        ToastUtil.showShort("short");
        assertEquals("short", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        ToastUtil.showLong("long");
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A name that can't be found gives null rather than an exception.
        assertNotNull(XmlUtil.getFileInputStream("dogalog.plist", activity));
        assertNull(XmlUtil.getFileInputStream("missing.plist", activity));
    }

    /** Makes and binds the adapter's row 0. */
    private static <H extends RecyclerView.ViewHolder> H bindFirstRow(RecyclerView.Adapter<H> adapter, Activity activity) {
        // The FrameLayout only serves as the parent for inflating; binding position 0 needs at
        // least one item in the adapter.
        H holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void plainAdaptersShowTheirBeansAndReportTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> taps = new ArrayList<>();

        CatBean cat = new CatBean();
        cat.setName("Tom");
        cat.setImageColor("#123456");
        cat.setImageName("cat_image");
        cat.setImageBackground("cat_background");
        CatAdaper cats = new CatAdaper(activity, Collections.singletonList(cat));
        // Both listeners add their position to the same list, so one tap on each adapter's video
        // view adds two entries.
        cats.setCatClick((v, holder, position) -> taps.add(position));
        CatAdaper.ViewHolder catRow = bindFirstRow(cats, activity);
        TextView catName = catRow.itemView.findViewById(R.id.catName);
        assertEquals("Tom", catName.getText().toString());
        // The bean's hex colour string becomes the name's text colour, parsed the same way
        // Color.parseColor does.
        assertEquals(Color.parseColor("#123456"), catName.getCurrentTextColor());
        catRow.itemView.findViewById(R.id.catVideo).performClick();

        DogBean dog = new DogBean();
        dog.setName("Rex");
        dog.setImageColor("#654321");
        dog.setImageName("dog_image");
        dog.setImageBackground("dog_background");
        DogAdaper dogs = new DogAdaper(activity, new ArrayList<>(Collections.singletonList(dog)));
        dogs.setDogClick((v, holder, position) -> taps.add(position));
        DogAdaper.ViewHolder dogRow = bindFirstRow(dogs, activity);
        assertEquals("Rex", ((TextView) dogRow.itemView.findViewById(R.id.dogName)).getText().toString());
        assertNotNull(dogRow.itemView.findViewById(R.id.dogBackbround).getBackground());
        dogRow.itemView.findViewById(R.id.dogVideo).performClick();

        // Two entries means each adapter passed its tap on exactly once.
        assertEquals(2, taps.size());
    }
}
