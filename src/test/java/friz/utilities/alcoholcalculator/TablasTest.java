/*
 * Checks that Up on each of the three table screens targets MainActivity. Nested subclasses
 * override navigateUpTo to record the intent instead of leaving, and arriba builds each subclass
 * with an intent naming the real table class, presses Up, and hands the activity back for its
 * recorded intent to be read.
 */
package friz.utilities.alcoholcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class TablasTest {

    // Each keeps the Up intent that NavUtils hands to navigateUpTo.
    public static class Ojo extends tablaojo {
        /**
         * Null until Up runs; afterwards it holds the intent aimed at the parent screen.
         */
        Intent up;

        @Override
        public boolean navigateUpTo(Intent upIntent) {
            up = upIntent;
            // Returning true reports the navigation as done, so the activity stays put for the
            // check.
            return true;
        }
    }

    public static class Mareado extends tablamareado {
        Intent up;

        @Override
        public boolean navigateUpTo(Intent upIntent) {
            up = upIntent;
            return true;
        }
    }

    public static class Calavera extends tablacalavera {
        Intent up;

        @Override
        public boolean navigateUpTo(Intent upIntent) {
            up = upIntent;
            return true;
        }
    }

    private <T extends Activity> T arriba(Class<T> prueba, Class<?> tabla) {
        // The intent names the real table class rather than the test subclass, so the screen is
        // set up under the component the app declares.
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), tabla));
        T activity = Robolectric.buildActivity(prueba, intent).setup().get();
        // android.R.id.home is the Up item; true means the screen handled it.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        return activity;
    }

    @Test
    public void upReachesMainScreen() {
        String main = MainActivity.class.getName();
        // Each recorded Up intent must name MainActivity.
        assertEquals(main, arriba(Ojo.class, tablaojo.class).up.getComponent().getClassName());
        assertEquals(main, arriba(Mareado.class, tablamareado.class).up.getComponent().getClassName());
        assertEquals(main, arriba(Calavera.class, tablacalavera.class).up.getComponent().getClassName());
    }
}
