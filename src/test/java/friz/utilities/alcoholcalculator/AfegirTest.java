/*
 * Drives AFEGIR under Robolectric. Before each test it saves a 70 kg weight with coefficient 0.7.
 * It then fills the strength, amount and unit, clicks add, and checks the stored total, the time
 * stamp and the return to MainActivity. The static assertClearedStart is shared with the other
 * test classes to check that a screen started the expected one with NEW_TASK and CLEAR_TASK and
 * finished itself.
 */
package friz.utilities.alcoholcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AfegirTest {

    private SharedPreferences prefs;

    /** The screen was left for a fresh task of the given screen. */
    static void assertClearedStart(Activity activity, Class<?> pantalla) {
        // Takes the next recorded intent off Robolectric's queue, so each start can be checked
        // only once; if nothing was started it is null and the next line fails.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(pantalla.getName(), next.getComponent().getClassName());
        // Compared with equals, so any extra flag also fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Before
    public void datos() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are stored before any activity built in the
        // test reads them.
        prefs.edit().putInt("peso", 70).putFloat("Coeficient", 0.7f).commit();
    }

    private AFEGIR beber(String grados, String cantidad, int unidad) {
        // setup runs the activity through create, start and resume, so its views exist before they
        // are filled.
        AFEGIR activity = Robolectric.buildActivity(AFEGIR.class).setup().get();
        ((EditText) activity.findViewById(R.id.editText3)).setText(grados);
        ((EditText) activity.findViewById(R.id.editText4)).setText(cantidad);
        ((Spinner) activity.findViewById(R.id.spinnerjodio)).setSelection(unidad);
        activity.findViewById(R.id.button2).performClick();
        return activity;
    }

    @Test
    public void drinksAddUpToTheTotalAndReturnToMainScreen() {
        long antes = System.currentTimeMillis();
        assertClearedStart(beber("5", "330", 0), MainActivity.class);
        assertEquals("0.135", prefs.getString("conversion", null));
        // The stamp is no earlier than the clock reading taken before the click, which shows it
        // was written by this add.
        assertTrue(prefs.getLong("tiempoafegir", 0) >= antes);

        // The total is read back from its saved, rounded string: 0.135 + 0.1347.
        beber("5", "330", 0);
        // Adding the unrounded values, 0.1347 + 0.1347 = 0.2694, would give 0.269; 0.270 shows
        // that the rounded 0.135 is what gets summed.
        assertEquals("0.270", prefs.getString("conversion", null));
    }

    @Test
    public void unitsAreReadAsCentilitresAndLitres() {
        // Unit 1 reads 33 as centilitres, the same 330 ml as before, and gives the same 0.135.
        beber("5", "33", 1);
        assertEquals("0.135", prefs.getString("conversion", null));
        // Clears the total so the litre drink is not added to the centilitre one.
        prefs.edit().remove("conversion").commit();
        beber("5", "1", 2);
        // 1 litre is about 3.03 times 330 ml, and 0.1347 × 1000 / 330 ≈ 0.408.
        assertEquals("0.408", prefs.getString("conversion", null));
    }

    @Test
    public void presetsFillTheirAmountInMillilitres() {
        AFEGIR activity = Robolectric.buildActivity(AFEGIR.class).setup().get();
        Spinner unidades = activity.findViewById(R.id.spinnerjodio);
        int[] presets = {R.id.imageView2, R.id.imageView9, R.id.imageView12, R.id.imageView11};
        String[] cantidades = {"330", "30", "60", "100"};
        for (int i = 0; i < presets.length; i++) {
            // Setting litres before each preset makes the preset's reset to position 0
            // (millilitres) visible.
            unidades.setSelection(2);
            activity.findViewById(presets[i]).performClick();
            assertEquals(cantidades[i], ((EditText) activity.findViewById(R.id.editText4)).getText().toString());
            assertEquals(0, unidades.getSelectedItemPosition());
        }
    }

    @Test
    public void incompleteInputShowsToastAndKeepsTheTotal() {
        // A known total that a wrongly accepted drink would change.
        prefs.edit().putString("conversion", "0.500").commit();
        AFEGIR activity = beber("5", "", 0);
        assertEquals(activity.getString(R.string.debeesta), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("0.500", prefs.getString("conversion", null));

        // An amount field that does not parse stops the drink, even after a preset set an amount.
        activity.findViewById(R.id.imageView2).performClick();
        ((EditText) activity.findViewById(R.id.editText4)).setText("");
        // The preset set an amount and reset the unit, but the emptied field still blocks the
        // save.
        activity.findViewById(R.id.button2).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("0.500", prefs.getString("conversion", null));
    }

    @Test
    public void savedStrengthIsFilledAndTheListOpensDrinks() {
        prefs.edit().putInt("grados", 37).commit();
        AFEGIR activity = Robolectric.buildActivity(AFEGIR.class).setup().get();
        assertEquals("37", ((EditText) activity.findViewById(R.id.editText3)).getText().toString());
        activity.findViewById(R.id.imageView5).performClick();
        // imageView5 opens the drinks list.
        assertEquals(grados.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upAndBackReturnToMainScreen() {
        AFEGIR activity = Robolectric.buildActivity(AFEGIR.class).setup().get();
        // android.R.id.home is the Up item; true means the screen handled it.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertClearedStart(activity, MainActivity.class);
        // A new activity is built because the first one has already finished.
        activity = Robolectric.buildActivity(AFEGIR.class).setup().get();
        activity.onBackPressed();
        assertClearedStart(activity, MainActivity.class);
    }
}
