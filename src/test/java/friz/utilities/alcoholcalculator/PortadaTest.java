package friz.utilities.alcoholcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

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

    private Intent startAndWait() {
        PORTADA portada = Robolectric.buildActivity(PORTADA.class).setup().get();
        assertNull(shadowOf(portada).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(portada.isFinishing());
        Intent next = shadowOf(portada).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        return next;
    }

    @Test
    public void newUserGoesToPersonalDataAndFollowsTheSystemMode() {
        assertEquals(PILLA_DATOS.class.getName(), startAndWait().getComponent().getClassName());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        // A weight without a coefficient still counts as not saved.
        RuntimeEnvironment.getApplication().getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE)
                .edit().putInt("peso", 70).commit();
        assertEquals(PILLA_DATOS.class.getName(), startAndWait().getComponent().getClassName());
    }

    @Test
    public void savedDataGoesToMainScreenWithTheSavedMode() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE)
                .edit().putInt("peso", 70).putFloat("Coeficient", 0.7f).putInt("mode", 1).commit();
        assertEquals(MainActivity.class.getName(), startAndWait().getComponent().getClassName());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
