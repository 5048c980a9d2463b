/*
 * Tests the promo screen: the image it shows follows the locale qualifier, and the close image,
 * the Up item and Back each restart MainActivity in a cleared task and finish the screen.
 */
package friz.utilities.alcoholcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class IntersitialTest {

    private intersitialactivity promo() {
        return Robolectric.buildActivity(intersitialactivity.class).setup().get();
    }

    private int imagen(intersitialactivity activity) {
        // Returns the resource id that imageView6's drawable was loaded from.
        return shadowOf(((ImageView) activity.findViewById(R.id.imageView6)).getDrawable()).getCreatedFromResId();
    }

    @Test
    @Config(qualifiers = "es")
    public void closeUpAndBackReachMainScreen() {
        intersitialactivity activity = promo();
        assertEquals(R.drawable.intersitial, imagen(activity));
        // imageView8 is the close control.
        activity.findViewById(R.id.imageView8).performClick();
        AfegirTest.assertClearedStart(activity, MainActivity.class);

        // Each route gets a new activity, since the previous one finished.
        activity = promo();
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        AfegirTest.assertClearedStart(activity, MainActivity.class);

        activity = promo();
        activity.onBackPressed();
        AfegirTest.assertClearedStart(activity, MainActivity.class);
    }

    @Test
    @Config(qualifiers = "en")
    public void englishImageWhenTheLanguageIsEnglish() {
        assertEquals(R.drawable.intersitialeng, imagen(promo()));
    }
}
