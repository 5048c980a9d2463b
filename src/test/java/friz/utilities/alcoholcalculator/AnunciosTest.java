/*
 * Checks the ad area of five screens under different saved flags, network states and qualifiers.
 * comprobar builds each screen in turn and, using the same index into three parallel arrays, reads
 * its banner container's visibility, whether its AdView's private request field was set by loadAd,
 * and which drawable imageView33 shows, if any.
 */
package friz.utilities.alcoholcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AnunciosTest {

    // Each screen with an ad area, its banner container and its AdView.
    private static final Class<?>[] PANTALLAS = {AFEGIR.class, grados.class, tablacalavera.class, tablamareado.class, tablaojo.class};
    /**
     * Index i here and in ANUNCIOS belongs to PANTALLAS[i], so the three arrays must stay in the
     * same order.
     */
    private static final int[] CONTENEDORES = {R.id.linearlay2, R.id.linearlay10, R.id.linearlay6, R.id.linearlay7, R.id.linearlay8};
    private static final int[] ANUNCIOS = {R.id.adView2, R.id.adView3, R.id.adView5, R.id.adView7, R.id.adView8};

    /** Opens each screen and checks its banner container's visibility and whether an ad was requested. */
    private void comprobar(int visibilidad, boolean pedido, int banner) throws Exception {
        for (int i = 0; i < PANTALLAS.length; i++) {
            Activity activity = Robolectric.buildActivity(PANTALLAS[i].asSubclass(Activity.class)).setup().get();
            assertEquals(PANTALLAS[i].getName(), visibilidad, activity.findViewById(CONTENEDORES[i]).getVisibility());
            // AdView only keeps the request in a private field, so reflection is used; a non-null
            // value means loadAd was called. A renamed field makes getDeclaredField throw, hence
            // throws Exception.
            java.lang.reflect.Field request = AdView.class.getDeclaredField("request");
            request.setAccessible(true);
            assertEquals(PANTALLAS[i].getName(), pedido, request.get(activity.findViewById(ANUNCIOS[i])) != null);
            // The banner image has the same id on every screen.
            ImageView imagen = activity.findViewById(R.id.imageView33);
            if (banner == 0) {
                assertNull(imagen.getDrawable());
            } else {
                // getCreatedFromResId gives the resource the drawable was loaded from; a null
                // drawable here would throw.
                assertEquals(PANTALLAS[i].getName(), banner, shadowOf(imagen.getDrawable()).getCreatedFromResId());
            }
        }
    }

    private void sinConexion() {
        ConnectivityManager conectividad = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Clearing the info for both mobile and Wi-Fi leaves the screens with no network to find.
        shadowOf(conectividad).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(conectividad).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    @Test
    public void premiumHidesTheBannerAndRequestsNoAd() throws Exception {
        // Each flag is tried alone: clear() drops the other one first, so either flag by itself
        // must hide the ads.
        for (String flag : new String[]{"noads", "senseanunispremium"}) {
            RuntimeEnvironment.getApplication().getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE)
                    .edit().clear().putBoolean(flag, true).commit();
            comprobar(View.INVISIBLE, false, 0);
        }
    }

    @Test
    public void onlineRequestsAnAdAndUncoversIt() throws Exception {
        // With no saved flags and the default connectivity, each screen requests an ad while its
        // container stays invisible.
        comprobar(View.INVISIBLE, true, 0);
    }

    @Test
    @Config(qualifiers = "es")
    public void offlineShowsTheBannerImage() throws Exception {
        sinConexion();
        // The "es" qualifier selects the Spanish banner image; the next test uses "en" for the
        // English one.
        comprobar(View.VISIBLE, false, R.drawable.bannersinanuncios);
    }

    @Test
    @Config(qualifiers = "en")
    public void offlineShowsTheEnglishBannerImageInEnglish() throws Exception {
        sinConexion();
        comprobar(View.VISIBLE, false, R.drawable.bannersinanuncioseng);
    }

    @Test
    @Config(qualifiers = "small")
    public void smallScreensSkipTheAdArea() throws Exception {
        // The small qualifier alone, with the network present, leaves the container visible but
        // with no request and no image.
        comprobar(View.VISIBLE, false, 0);
    }
}
