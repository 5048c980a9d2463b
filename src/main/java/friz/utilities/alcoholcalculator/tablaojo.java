package friz.utilities.alcoholcalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.core.os.ConfigurationCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Table screen with an ad area. Up returns to the declared parent through NavUtils.
 */
public class tablaojo extends AppCompatActivity {

    private LinearLayout linlay8;
    private ImageView imagenoanuncis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablaojo);
        setTitle("");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        //modificar el color de la barra de estado
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorBanda));

        }

        // The mask keeps only the size bucket. Small screens skip all ad handling.
        final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Both views are looked up on every screen size, so neither is null below.
        linlay8 = findViewById(R.id.linearlay8);
        imagenoanuncis = findViewById(R.id.imageView33);

        //variables para saber si los ha pagado con la premium
        SharedPreferences sharedPreferences = this.getSharedPreferences("Datos iniciales",Context.MODE_PRIVATE);
        // Either flag is enough to hide the ad area.
        boolean senseanunis = sharedPreferences.getBoolean("noads",false);
        boolean senseanunispremium = sharedPreferences.getBoolean("senseanunispremium",false);

        //comrpobamos el idioma
        String idioma = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();

        //comprobar si tiene conexión
        ConnectivityManager conectividad = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only mobile and Wi-Fi are checked, so any other network type counts as offline.
        NetworkInfo info = conectividad.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo info2 = conectividad.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean conexi = ((info != null && info.getState() == NetworkInfo.State.CONNECTED)
                || (info2 != null && info2.getState() == NetworkInfo.State.CONNECTED));

        //carga de anuncis
        if (screenSize != Configuration.SCREENLAYOUT_SIZE_SMALL) {

            // Premium hides the container, so no ad request is made.
            if ((senseanunis || senseanunispremium)) {

                //si ha pagao la premium no mostramos ni cargamos el anuncio e invisibilizamos el layout.
                linlay8.setVisibility(View.INVISIBLE);

            } else {
                //si no ha pagao la premium tenemos que decidir si hay conexión para cargar los anuncios o si no la hay devolvemos una imagen reforzando el comprar la versión premium de la aplicación.
                if(conexi){
                    //hay conexión se carga el anuncio y se invisibiliza el layout.
                    AdView adView8 = findViewById(R.id.adView8);
                    // A default request with no extra targeting.
                    AdRequest adRequest8 = new AdRequest.Builder().build();
                    adView8.loadAd(adRequest8);

                    linlay8.setVisibility(View.INVISIBLE);

                } else {
                    //no hay conexion se carga la imagen.

                    //imagen dependiendo del idioma
                    if(idioma.equals("en")){
                        // When offline without premium, the banner offering premium fills the ad
                        // space.
                        imagenoanuncis.setImageDrawable(getResources().getDrawable(R.drawable.bannersinanuncioseng));
                    }else{
                        imagenoanuncis.setImageDrawable(getResources().getDrawable(R.drawable.bannersinanuncios));
                    }

                }

            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // navigateUpFromSameTask goes to the parent activity declared for this screen in the
            // manifest, within the same task.
            NavUtils.navigateUpFromSameTask(tablaojo.this);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
