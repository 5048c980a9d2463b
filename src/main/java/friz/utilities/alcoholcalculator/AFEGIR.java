/*
 * Lets the user add one drink to a running total kept in the "Datos iniciales" preferences, then
 * returns to MainActivity. onCreate reads the stored total, fills the strength field from a saved
 * default, and wires the preset drink images and the add button. On screens larger than small it
 * also shows an ad or a placeholder. On add, Calcular turns strength, amount and unit into a value
 * using the stored weight and coefficient; the sum is saved as a three-decimal string, the time is
 * recorded, and only a valid entry leaves the screen.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.Calendar;

public class AFEGIR extends AppCompatActivity {



    /**
     * Multiplier from the selected unit to millilitres (1, 10 or 1000), set by Calcular from the
     * spinner position just before it is used.
     */
    private int factor;
    /**
     * Running total read from the "conversion" preference in onCreate; each add sums into it
     * before PasarResultat saves it.
     */
    private double resultat;
    /**
     * Set by Calcular to 1 after a valid calculation and to 0 otherwise; the add handler leaves
     * the screen only when it is 1.
     */
    private int control;
    private int graduacio = 0;
    private int cantidad = 0;
    private EditText grados;
    private EditText cantitat;
    private Spinner unidades;
    /**
     * Placeholder area, hidden when an ad is requested or ads are switched off; it stays null on
     * small screens.
     */
    private LinearLayout linlay2;
    private ImageView imagenoanuncis;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afegir);
        setTitle(getResources().getString(R.string.añadir));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);


        // linlay2 and imagenoanuncis are bound only on screens larger than small. Every later use of
        // them sits behind the same size check.
        int pantalla = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (pantalla != Configuration.SCREENLAYOUT_SIZE_SMALL) {

            linlay2 = findViewById(R.id.linearlay2);
            imagenoanuncis = findViewById(R.id.imageView33);

        }


        //DETECCIÓ DE LA CONXIÓ A INTERNET
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean conext = false;
        // Either mobile or Wi-Fi being connected counts as online.
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            conext = true;
        }



        // The settings and the running total share this file; Calcular, PasarResultat and
        // guardarTemps reopen it by the same name.
        SharedPreferences File2 = getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE);

        // Either flag being true hides the placeholder and skips ad loading.
        boolean no_ads = File2.getBoolean("noads", false);
        boolean sense_anuncis_premium = File2.getBoolean("senseanunispremium", false);

        // Taken from the system configuration, so the placeholder image follows the device
        // language rather than the app's locale.
        String idioma = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();


        if (pantalla != Configuration.SCREENLAYOUT_SIZE_SMALL) {


            if (!no_ads && !sense_anuncis_premium) {

                //CARREGUEM ELS ANUNCIS
                if (conext) {

                    AdView mAdView = findViewById(R.id.adView2);
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    mAdView.loadAd(adRequest);
                    // With an ad requested, the placeholder is hidden; when offline it stays
                    // visible and shows a banner image instead.
                    linlay2.setVisibility(View.INVISIBLE);


                } else {
                    // Offline placeholder: the English image for "en", the other image for every
                    // other language.
                    if (idioma.equals("en")) {
                        imagenoanuncis.setImageDrawable(getResources().getDrawable(R.drawable.bannersinanuncioseng));

                    } else {
                        imagenoanuncis.setImageDrawable(getResources().getDrawable(R.drawable.bannersinanuncios));

                    }
                }

            }else{

                linlay2.setVisibility(View.INVISIBLE);

            }


        }


        // The total is stored as a dot-separated string such as "0.135"; with nothing saved it
        // starts at zero.
        resultat = Double.parseDouble(File2.getString("conversion", "0.000"));


        grados = findViewById(R.id.editText3);
        cantitat = findViewById(R.id.editText4);
        unidades = findViewById(R.id.spinnerjodio);


        ImageView cerveza = findViewById(R.id.imageView2);
        ImageView whisky = findViewById(R.id.imageView9);
        ImageView vino = findViewById(R.id.imageView12);
        ImageView gintonic = findViewById(R.id.imageView11);

        ImageView loadgrados = findViewById(R.id.imageView5);


            // Order matters: positions 0, 1 and 2 map to factors 1, 10 and 1000 in Calcular, and
            // every preset selects position 0.
            String[] modes = {getResources().getString(R.string.mililitros),
                    getResources().getString(R.string.centilitros),
                    getResources().getString(R.string.litros)};

        if(pantalla != Configuration.SCREENLAYOUT_SIZE_SMALL) {

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, modes);
            unidades.setAdapter(adapter);

        }else{


            // Small screens use the app's own spinner item layout instead of the platform one.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, modes);
            unidades.setAdapter(adapter);


        }




        // A stored 0 means no default strength, so the field is left empty.
        int preferencia = File2.getInt("grados", 0);

            if(preferencia != 0) {

                graduacio = preferencia;
                grados.setText(String.valueOf(preferencia));

            }






        loadgrados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // This screen is finished rather than kept underneath, so any later visit starts
                // again in onCreate, where the stored strength is read.
                Intent openGrados = new Intent(AFEGIR.this, grados.class);
                AFEGIR.this.startActivity(openGrados);
                finish();
            }
        });




        cerveza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Presets write the amount in millilitres and force the unit to millilitres.
                // Calcular reparses the text field, so only the text matters; beer sets 330 ml.
                cantidad = 330;
                unidades.setSelection(0);
                cantitat.setText(String.valueOf(cantidad));
            }
        });

        whisky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cantidad = 30;
                unidades.setSelection(0);
                cantitat.setText(String.valueOf(cantidad));
            }
        });

        vino.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cantidad = 60;
                unidades.setSelection(0);
                cantitat.setText(String.valueOf(cantidad));
            }
        });

        gintonic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cantidad = 100;
                unidades.setSelection(0);
                cantitat.setText(String.valueOf(cantidad));
            }
        });



        Button resultado = findViewById(R.id.button2);
        resultado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // On bad input Calcular returns 0.0, so the total is still saved and the time
                // still recorded, with the value unchanged.
                double conversion = Calcular();

                resultat = resultat + conversion;
                PasarResultat();
                guardarTemps();

                // After a toast the user stays on this screen to correct the fields; only a valid
                // entry returns to MainActivity.
                if (control == 1) {
                    Anterior();
                }


            }
        });




        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Setting the status bar colour needs API 21, so older devices keep the default.
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorBanda));
        }


    }























    /**
     * Converts the entered drink into the value added to the running total. It returns 0.0 and
     * sets control to 0 when either amount or strength is zero or does not parse. Example with
     * 330 ml, strength 5, peso 70 and coeficient 0.7: graus = 1650, grams = 1320, conversion =
     * 13.2, hemoconcentracio = 49, then 13.2 / 49 * 0.25 * 1000 / 500 ≈ 0.135.
     */
    private double Calcular() {


        SharedPreferences File = getSharedPreferences("Datos iniciales",Context.MODE_PRIVATE);

        // Both default to 0 when the user has not saved them yet.
        int peso = File.getInt("peso",0);
        float coeficient = File.getFloat("Coeficient",0);



        try {

            // If either parse throws, a toast is shown and nothing is added, so a value left from
            // a preset tap or the stored preference is never used in place of the field.
            graduacio = Integer.parseInt(grados.getText().toString());
            cantidad = Integer.parseInt(cantitat.getText().toString());

        } catch (Exception e) {

            Toast.makeText(this,getResources().getString(R.string.debeesta),Toast.LENGTH_SHORT).show();
            control = 0;
            return 0.0;
        }


        int posició = unidades.getSelectedItemPosition();


        // A position outside 0..2 leaves factor at its previous value, which is 0 before any
        // calculation.
        switch (posició){
            case 0: factor = 1; //Mililitres
                break;
            case 1: factor = 10; //CentiLitres
                break;
            case 2: factor = 1000; //Litres
                break;
        }

        // A zero in either field is rejected the same way as text that does not parse.
        if(cantidad != 0 && graduacio != 0){

        double composicion = 0.25;
        // Integer product of millilitres and strength percentage; the later division by 100 turns
        // the percentage into a fraction.
        int graus = cantidad * factor * graduacio;
        double grams = graus * 0.8;
        double hemoconcentracio = peso * coeficient;
        double conversion = grams/100;

        conversion = (conversion/hemoconcentracio)*composicion;
        conversion = conversion * 1000;
        conversion = conversion/500;


            control = 1;
        return conversion;


        }else{

            Toast.makeText(this,getResources().getString(R.string.debeesta),Toast.LENGTH_SHORT).show();
            control = 0;
            return 0.0;

        }




    }

 private void PasarResultat(){


     // DecimalFormat follows the default locale and may write a comma, which Double.parseDouble in
     // onCreate would reject, so commas become dots. The value is also rounded to three decimals,
     // for example 0.1347 becomes "0.135".
     String convertido = new DecimalFormat("0.000").format(resultat).replace(',', '.');
     SharedPreferences File = getSharedPreferences("Datos iniciales",Context.MODE_PRIVATE);
     SharedPreferences.Editor editor = File.edit();
     editor.putString("conversion",convertido);
     editor.apply();

    }



    /**
     * Returns to MainActivity after a successful add, sliding the new screen in from the left.
     */
    public void Anterior() {
        Intent openMainActivity = new Intent(AFEGIR.this, MainActivity.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(AFEGIR.this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            // Clearing the task leaves MainActivity as the only activity, so pressing back there
            // does not come back here.
            openMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AFEGIR.this.startActivity(openMainActivity, options.toBundle());
            finish();

        } else {
            // Before Jelly Bean there is no options bundle, so the slide animation is requested
            // through overridePendingTransition instead.
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            openMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AFEGIR.this.startActivity(openMainActivity);
            finish();
        }
    }




    private void guardarTemps(){

        // Wall-clock milliseconds of the latest added drink, stored under "tiempoafegir"; it is
        // written even when nothing was added.
        long milli = Calendar.getInstance().getTimeInMillis();


        SharedPreferences File = getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = File.edit();
        editor.putLong("tiempoafegir", milli);
        editor.apply();

    }



    //BOTÓ BACK DE LA TOOLBAR
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button navigates exactly like Anterior and the system back button.
        if (item.getItemId() == android.R.id.home) {

            Intent openMainActivity = new Intent(AFEGIR.this, MainActivity.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                ActivityOptions options = ActivityOptions.makeCustomAnimation(AFEGIR.this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                openMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AFEGIR.this.startActivity(openMainActivity, options.toBundle());
                finish();

            } else {
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                openMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AFEGIR.this.startActivity(openMainActivity);
                finish();
            }

            return true;

        }


        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }


    //BOTÓ BACK ANDROID
    @Override
    public void onBackPressed() {

        // Back always restarts MainActivity in a cleared task instead of popping the stack, so the
        // result is the same whichever way this screen was opened.
        Intent openMainActivity = new Intent(AFEGIR.this, MainActivity.class);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {

            ActivityOptions options = ActivityOptions.makeCustomAnimation(AFEGIR.this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            openMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AFEGIR.this.startActivity(openMainActivity, options.toBundle());
            finish();


        } else {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            openMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AFEGIR.this.startActivity(openMainActivity);
            finish();
        }

    }





}
