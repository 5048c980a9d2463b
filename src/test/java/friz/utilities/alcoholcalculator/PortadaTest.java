/*
 * Tests PORTADA, the start screen. It starts nothing at once; after one second of main-looper time
 * it restarts PILLA_DATOS or MainActivity in a cleared task, depending on the saved data, and sets
 * the app-wide night mode.
 */
package friz.utilities.alcoholcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PortadaTest {

    private void startAndWait(Class<?> pantalla) {
        PORTADA portada = Robolectric.buildActivity(PORTADA.class).setup().get();
        // Null right after setup shows the next screen is started only after a delay.
        assertNull(shadowOf(portada).getNextStartedActivity());
        // Advances the main looper's clock by one second, running the delayed start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AfegirTest.assertClearedStart(portada, pantalla);
    }

    @Test
    public void newUserGoesToPersonalDataAndFollowsTheSystemMode() {
        startAndWait(PILLA_DATOS.class);
        // With no saved "mode", the app follows the system setting.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        // A weight without a coefficient still counts as not saved.
        RuntimeEnvironment.getApplication().getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE)
                .edit().putInt("peso", 70).commit();
        // A new PORTADA is built, so the stored weight is read afresh.
        startAndWait(PILLA_DATOS.class);
    }

    @Test
    public void savedDataGoesToMainScreenWithTheSavedMode() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE)
                .edit().putInt("peso", 70).putFloat("Coeficient", 0.7f).putInt("mode", 1).commit();
        startAndWait(MainActivity.class);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
