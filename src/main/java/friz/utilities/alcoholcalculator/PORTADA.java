/*
 * Acts as a launch screen: it applies the night mode saved under "mode" in the "Datos iniciales"
 * preferences and shows a portrait layout with a recoloured status bar. One second later it opens
 * PILLA_DATOS if "peso" or "Coeficient" is still zero or unset, and MainActivity otherwise,
 * finishing itself either way.
 */
package friz.utilities.alcoholcalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class PORTADA extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences sharedPreferences = this.getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE);
        // -1 is the default when no mode was saved; any value other than -1, 1 or 2 leaves the
        // current night mode unchanged.
        int modo = sharedPreferences.getInt("mode", -1);

        switch (modo){
            case -1:
                //modo sistema
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    // Following the system dark theme needs Android 10 (Q) or later; older
                    // versions switch to dark when battery saver is on instead.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                }

                break;
            case 1:
                //modo luminoso
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

                break;
            case 2:
                //modo oscuro
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
        // Night mode is set before super.onCreate so AppCompat applies it while this activity is
        // first created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portad);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorBanda));

        }

        // Both default to 0, so a value that was never saved counts the same as a stored zero and
        // routes to PILLA_DATOS.
        final int peso = sharedPreferences.getInt("peso", 0);
        final float Coeficient = sharedPreferences.getFloat("Coeficient", 0);

        new Handler().postDelayed(new Runnable() {
            public void run() {

                if(peso==0 || Coeficient == 0){
                    Intent intent = new Intent(PORTADA.this, PILLA_DATOS.class);
                    // Clearing the task leaves the next screen alone in it, so back cannot return
                    // to this launch screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(PORTADA.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        }, 1000);

    }
}
