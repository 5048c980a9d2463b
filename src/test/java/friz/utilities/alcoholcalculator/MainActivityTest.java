/*
 * Checks MainActivity against empty and filled preferences, and that each of its five buttons
 * starts the matching screen.
 */
package friz.utilities.alcoholcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsNothingSavedAsZero() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing saved, the total shows its "0.000" default and the time stays empty because
        // tiempoafegir defaults to 0.
        assertEquals("0.000", ((TextView) activity.findViewById(R.id.total)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.hora)).getText().toString());
    }

    @Test
    public void showsSavedTotalAndTimeAndOpensEachScreen() {
        // Any non-zero time works; the expected text is built with the same DateFormat, so the
        // check holds in any time zone and with either 12- or 24-hour setting.
        long tiempo = 1_700_000_000_000L;
        RuntimeEnvironment.getApplication().getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE)
                .edit().putString("conversion", "0.269").putLong("tiempoafegir", tiempo).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("0.269", ((TextView) activity.findViewById(R.id.total)).getText().toString());
        assertEquals(DateFormat.getTimeFormat(activity).format(new Date(tiempo)),
                ((TextView) activity.findViewById(R.id.hora)).getText().toString());

        int[] botones = {R.id.botonAfegir, R.id.botonOjo, R.id.botonMareado, R.id.botonCalavera, R.id.botonPromo};
        Class<?>[] pantallas = {AFEGIR.class, tablaojo.class, tablamareado.class, tablacalavera.class, intersitialactivity.class};
        for (int i = 0; i < botones.length; i++) {
            // Each click's intent is taken off the queue right away, so every iteration sees only
            // the screen its button started; botones and pantallas are matched by index.
            activity.findViewById(botones[i]).performClick();
            assertEquals(pantallas[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
