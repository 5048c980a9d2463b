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
 * Table screen with an ad area at the bottom. Up uses NavUtils, unlike the drink picker.
 */
public class tablacalavera extends AppCompatActivity {

    private ImageView imagenoanuncis;
    private LinearLayout linlay6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablacalavera);
        setTitle("");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        //modificar el color de la barra de estado
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorBanda));

        }

        // The mask keeps only the size bucket. On small screens linlay6 and imagenoanuncis stay
        // null, and they are only used under this same check.
        final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        //ADDS
        //componentes para mostrar o no el layout de los anuncios
        if (screenSize != Configuration.SCREENLAYOUT_SIZE_SMALL) {

            // imageView33 is the banner id shared across the screen layouts.
            linlay6 = findViewById(R.id.linearlay6); //linear layout q contiene el anuncio
            imagenoanuncis = findViewById(R.id.imageView33); //imagen de comprar el premium y quitar anuncis

        }

        //variables para saber si los ha pagado con la premium
        SharedPreferences sharedPreferences = this.getSharedPreferences("Datos iniciales",Context.MODE_PRIVATE);
        // Either flag is enough to hide the ad area.
        boolean senseanunis = sharedPreferences.getBoolean("noads",false);
        boolean senseanunispremium = sharedPreferences.getBoolean("senseanunispremium",false);

        //comprobamos el idioma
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
            if (senseanunis || senseanunispremium) {

                //si ha pagao la premium no mostramos ni cargamos el anuncio e invisibilizamos el layout.
                linlay6.setVisibility(View.INVISIBLE);

            } else {
                //si no ha pagao la premium tenemos que decidir si hay conexión para cargar los anuncios o si no la hay devolvemos una imagen reforzando el comprar la versión premium de la aplicación.

                if(conexi){
                    //hay conexión se carga el anuncio y se invisibiliza el layout.
                    AdView adView5 = findViewById(R.id.adView5);
                    // A default request with no extra targeting.
                    AdRequest adRequest5 = new AdRequest.Builder().build();
                    adView5.loadAd(adRequest5);

                    linlay6.setVisibility(View.INVISIBLE);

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
            // manifest. It returns within the same task instead of starting a new one.
            NavUtils.navigateUpFromSameTask(tablacalavera.this);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
