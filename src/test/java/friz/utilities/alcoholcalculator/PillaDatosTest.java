/*
 * Tests PILLA_DATOS. A weight and a sex choice save peso and Coeficient and restart MainActivity,
 * while an empty or zero weight, or no choice, shows the debeesta toast and saves nothing.
 */
package friz.utilities.alcoholcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PillaDatosTest {

    private PILLA_DATOS datos(String peso, int sexo) {
        PILLA_DATOS activity = Robolectric.buildActivity(PILLA_DATOS.class).setup().get();
        ((EditText) activity.findViewById(R.id.editPeso)).setText(peso);
        // 0 means no radio button is clicked, which leaves getCheckedRadioButtonId at -1.
        if (sexo != 0) {
            activity.findViewById(sexo).performClick();
        }
        activity.findViewById(R.id.guardar).performClick();
        return activity;
    }

    @Test
    public void savesWeightAndCoefficientAndOpensMainScreen() {
        PILLA_DATOS activity = datos("62", R.id.mujer);
        SharedPreferences prefs = activity.getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE);
        assertEquals(62, prefs.getInt("peso", 0));
        // A delta of 0 works because the stored float reads back bit for bit.
        assertEquals(0.6f, prefs.getFloat("Coeficient", 0), 0);
        AfegirTest.assertClearedStart(activity, MainActivity.class);

        assertEquals(0.7f, datos("80", R.id.hombre).getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE)
                .getFloat("Coeficient", 0), 0);
    }

    @Test
    public void incompleteInputShowsToastAndSavesNothing() {
        // The cases are an empty field that fails to parse and becomes 0, a literal 0, and a valid
        // weight with no sex chosen.
        String[] pesos = {"", "0", "70"};
        int[] sexos = {R.id.hombre, R.id.hombre, 0};
        for (int i = 0; i < pesos.length; i++) {
            PILLA_DATOS activity = datos(pesos[i], sexos[i]);
            assertEquals(activity.getString(R.string.debeesta), ShadowToast.getTextOfLatestToast());
            // Resetting keeps a toast from an earlier case from hiding a missing toast in the next
            // one.
            ShadowToast.reset();
            assertFalse(activity.isFinishing());
            assertFalse(activity.getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE).contains("peso"));
        }
    }
}
