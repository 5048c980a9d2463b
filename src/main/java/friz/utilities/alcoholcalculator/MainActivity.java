/*
 * Shows the running total and the time of the last drink saved in the "Datos iniciales"
 * preferences, and wires five buttons to the add screen, the three tables and the promo screen.
 * onCreate reads both values only once, so the figures change only when the screen is created
 * again, as happens when AFEGIR restarts it in a fresh task after saving a drink.
 */
package friz.utilities.alcoholcalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

/**
 * Main screen. Shows the running total that AFEGIR saves and the time of the last drink, and
 * opens the other screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Locks the screen to portrait, turned by the sensor, so the layout is only ever laid out
        // upright.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        // setStatusBarColor exists only from API 21 (Lollipop), so older devices skip the tint
        // instead of failing on a missing method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorBanda));

        }

        // The same file name and private mode as PILLA_DATOS and AFEGIR; a different name would
        // open a separate, empty store.
        SharedPreferences sharedPreferences = getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE);

        TextView total = findViewById(R.id.total);
        // The total is kept as an already formatted string such as "0.135", so it is shown
        // unchanged; "0.000" covers a user with no drinks yet.
        total.setText(sharedPreferences.getString("conversion", "0.000"));

        // 0 means no drink was added yet, so the time stays empty.
        long tiempo = sharedPreferences.getLong("tiempoafegir", 0);
        if (tiempo != 0) {
            TextView hora = findViewById(R.id.hora);
            // Only the time of day is shown, in the device's 12- or 24-hour format, without the
            // date.
            hora.setText(DateFormat.getTimeFormat(this).format(new Date(tiempo)));
        }

        abrir(R.id.botonAfegir, AFEGIR.class);
        abrir(R.id.botonOjo, tablaojo.class);
        abrir(R.id.botonMareado, tablamareado.class);
        abrir(R.id.botonCalavera, tablacalavera.class);
        abrir(R.id.botonPromo, intersitialactivity.class);
    }

    /**
     * Makes a click on the given button start the given screen; pantalla is final so the anonymous
     * listener can capture it. The id must be in activity_main, or findViewById returns null and
     * setOnClickListener throws.
     */
    private void abrir(int boton, final Class<?> pantalla) {
        findViewById(boton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, pantalla));
            }
        });
    }
}
