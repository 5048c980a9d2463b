package friz.utilities.alcoholcalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Personal data. Saves the weight in kg under "peso" and the coefficient of the chosen sex under
 * "Coeficient", then opens MainActivity.
 */
public class PILLA_DATOS extends AppCompatActivity {

    private EditText peso;
    private RadioGroup sexo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilla_datos);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorBanda));

        }

        peso = findViewById(R.id.editPeso);
        sexo = findViewById(R.id.sexo);

        Button guardar = findViewById(R.id.guardar);
        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guardar();
            }
        });
    }

    private void Guardar() {

        // An empty field counts as 0, and 0 is what PORTADA reads as never saved.
        int kilos;
        try {
            kilos = Integer.parseInt(peso.getText().toString());
        } catch (NumberFormatException e) {
            kilos = 0;
        }
        int eleccion = sexo.getCheckedRadioButtonId();

        if (kilos == 0 || eleccion == -1) {
            Toast.makeText(this, getResources().getString(R.string.debeesta), Toast.LENGTH_SHORT).show();
            return;
        }

        // Share of the body weight that the alcohol spreads in: 0.7 for a man, 0.6 for a woman.
        float coeficient = eleccion == R.id.hombre ? 0.7f : 0.6f;

        SharedPreferences.Editor editor = getSharedPreferences("Datos iniciales", Context.MODE_PRIVATE).edit();
        editor.putInt("peso", kilos);
        editor.putFloat("Coeficient", coeficient);
        editor.apply();

        Intent intent = new Intent(PILLA_DATOS.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
