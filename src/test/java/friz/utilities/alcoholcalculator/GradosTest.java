/*
 * Tests the grados drinks list. Picking an entry saves its strength under "grados" and restarts
 * AFEGIR with the field filled, the entry text follows the locale, and both Up and Back return to
 * AFEGIR.
 */
package friz.utilities.alcoholcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class GradosTest {

    private ListView lista() {
        return Robolectric.buildActivity(grados.class).setup().get().findViewById(R.id.lv1);
    }

    @Test
    @Config(qualifiers = "es")
    public void tapSavesStrengthAndReopensAddWithItFilled() {
        ListView lv = lista();
        // Twenty-three entries; position 13 is rum, saved as 37.
        assertEquals(23, lv.getAdapter().getCount());
        assertEquals("Ron", lv.getAdapter().getItem(13));
        // The ListView's context is the grados activity itself, so no other reference is kept.
        grados activity = (grados) lv.getContext();
        // Passing a null view with position and id 13 calls the item-click listener directly.
        lv.performItemClick(null, 13, 13);
        assertEquals(37, activity.getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE).getInt("grados", 0));
        AfegirTest.assertClearedStart(activity, AFEGIR.class);

        // A new AFEGIR reads the saved 37 from the preferences.
        AFEGIR afegir = Robolectric.buildActivity(AFEGIR.class).setup().get();
        assertEquals("37", ((EditText) afegir.findViewById(R.id.editText3)).getText().toString());
    }

    @Test
    @Config(qualifiers = "en")
    public void englishListWhenTheLanguageIsEnglish() {
        assertEquals("Rum", lista().getAdapter().getItem(13));
    }

    @Test
    public void upAndBackReopenAdd() {
        grados activity = Robolectric.buildActivity(grados.class).setup().get();
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        AfegirTest.assertClearedStart(activity, AFEGIR.class);
        activity = Robolectric.buildActivity(grados.class).setup().get();
        activity.onBackPressed();
        AfegirTest.assertClearedStart(activity, AFEGIR.class);
    }
}
