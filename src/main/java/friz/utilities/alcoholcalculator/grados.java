/*
 * Lists drinks by name and, when one is tapped, stores its alcohol grade under "grados" in the
 * "Datos iniciales" preferences, then opens AFEGIR. The tapped position indexes gradesByDrink
 * directly, so the two name arrays and the grade array must keep the same length and order. On
 * screens not classed small it also manages the ad area: hidden when either ad-free flag is set,
 * an ad loaded when mobile or Wi-Fi is connected, or a language-specific banner image otherwise. A
 * selection, the up button and back each open AFEGIR in a cleared task with a slide animation and
 * finish this screen.
 */
package friz.utilities.alcoholcalculator;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class grados extends AppCompatActivity {

    public ListView lv;
    /**
     * Spanish names; index i here, in bebidaseng and in gradesByDrink describes the same drink,
     * with 23 entries in each array.
     */
    private String[] bebidas ={"Cerveza (clara)","Cerveza", "Champagne","Vino","Licor de arroz",
            "Crema Irlandesa (Baileys)","Vermú","Malibú","Vodka (colores)","Pacharán","Limoncello",
            "Licor 43","Jägermeister","Ron","Brandy","Orujo","Tequila","Casalla",
            "Vodka (absolut)","Ginebra","Wisky","Mezcal","Absenta"};
    private String[] bebidaseng ={"Beer (lager)","Beer", "Champagne","Wine","Rice Liquor",
            "Irish Cream (Baileys)","Vermouth","Malibú","Vodka (colors)","Pacharán","Limoncello",
            "Licor 43","Jägermeister","Rum","Brandy","Orujo","Tequila","Casalla",
            "Vodka (absolut)","Gin","Wisky","Mezcal","Absinthe"};
    /**
     * Grade saved for the tapped row, by position: for example row 3, "Vino" or "Wine", stores 12.
     */
    private int[] gradesByDrink = {3,6,11,12,16,17,18,18,20,26,30,31,35,37,38,40,40,40,42,43,45,55,80};
    /**
     * Both views are looked up only when the screen is not small and are used only under that same
     * check, so they stay null on small screens.
     */
    private ImageView imagenoanuncis;
    private LinearLayout linlay10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grados);
        setTitle("");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        // Masking screenLayout keeps only the size bucket, which is compared with
        // SCREENLAYOUT_SIZE_SMALL to decide whether the ad area is handled at all.
        final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        //ADDS
        //componentes para mostrar o no el layout de los anuncios
        if (screenSize != Configuration.SCREENLAYOUT_SIZE_SMALL) {

            linlay10 = findViewById(R.id.linearlay10); //linear layout q contiene el anuncio
            imagenoanuncis = findViewById(R.id.imageView33); //imagen de comprar el premium y quitar anuncis

        }

        //variables para saber si los ha pagado con la premium
        SharedPreferences sharedPreferences = this.getSharedPreferences("Datos iniciales",Context.MODE_PRIVATE);
        // Either flag being true hides the ad area; both default to false, so ads are shown unless
        // one was stored.
        boolean senseanunis = sharedPreferences.getBoolean("noads",false);
        boolean senseanunispremium = sharedPreferences.getBoolean("senseanunispremium",false);

        //comprobamos el idioma
        String idioma = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();

        //comprobar si tiene conexión
        ConnectivityManager conectividad = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conectividad.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo info2 = conectividad.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only mobile and Wi-Fi are checked; getNetworkInfo can return null for a type the device
        // lacks, hence the null tests, and any other transport counts as offline.
        boolean conexi = ((info != null && info.getState() == NetworkInfo.State.CONNECTED)
                || (info2 != null && info2.getState() == NetworkInfo.State.CONNECTED));

        //carga de anuncis
        if (screenSize != Configuration.SCREENLAYOUT_SIZE_SMALL) {

            if (senseanunis || senseanunispremium) {

                //si ha pagao la premium no mostramos ni cargamos el anuncio e invisibilizamos el layout.
                linlay10.setVisibility(View.INVISIBLE);

            } else {
                //si no ha pagao la premium tenemos que decidir si hay conexión para cargar los anuncios o si no la hay devolvemos una imagen reforzando el comprar la versión premium de la aplicación.

                if(conexi){
                    //hay conexión se carga el anuncio y se invisibiliza el layout.
                    AdView adView3 = findViewById(R.id.adView3);
                    // The ad request is built only when a network is up; offline, the banner image
                    // in imagenoanuncis is set instead.
                    AdRequest adRequest3 = new AdRequest.Builder().build();
                    adView3.loadAd(adRequest3);

                    linlay10.setVisibility(View.INVISIBLE);

                } else {
                    //no hay conexion se carga la imagen.

                    //imagen dependiendo del idioma

                    if(idioma.equals("en")){
                        imagenoanuncis.setImageDrawable(getResources().getDrawable(R.drawable.bannersinanuncioseng));
                    }else{
                        imagenoanuncis.setImageDrawable(getResources().getDrawable(R.drawable.bannersinanuncios));
                    }

                }

            }

        }

        //listview
        lv = findViewById(R.id.lv1);

        //adapter
        if(idioma.equals("en")){
            // Language comes from the first system locale, not the app's resources: only "en"
            // gives English names and the English banner, any other language gets Spanish. Both
            // branches use the same row layout, so positions map to gradesByDrink the same way.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.listirem, bebidaseng);
            lv.setAdapter(arrayAdapter);
        } else{
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.listirem, bebidas);
            lv.setAdapter(arrayAdapter);
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int gradetriat = gradesByDrink[position];

                //persistencia del dato
                SharedPreferences sharedPreferences = grados.this.getSharedPreferences("Datos iniciales",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the next screen in this process can read the value even before
                // the write finishes.
                editor.putInt("grados",gradetriat);
                editor.apply();

                Intent intent = new Intent(grados.this, AFEGIR.class);

                // ActivityOptions.makeCustomAnimation needs Jelly Bean; older versions request the
                // same slide animation through overridePendingTransition.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(grados.this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    // Clearing the task means AFEGIR starts with no back stack, and finish()
                    // closes this list as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent, options.toBundle());
                    grados.this.finish();
                } else{
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    grados.this.finish();
                }

            }
        });

        //modificar la barra de estado
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorBanda));

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) button is handled here; it opens AFEGIR exactly as back does, and
        // other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {

            Intent intent = new Intent(grados.this, AFEGIR.class);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityOptions options = ActivityOptions.makeCustomAnimation(grados.this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent, options.toBundle());
                grados.this.finish();
            } else{
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                grados.this.finish();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed is not called, so back always starts a new AFEGIR and finishes this
     * activity, without storing any grade.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(grados.this, AFEGIR.class);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(grados.this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent, options.toBundle());
            grados.this.finish();
        } else{
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            grados.this.finish();
        }

    }
}
