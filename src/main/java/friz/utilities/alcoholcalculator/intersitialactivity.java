/*
 * Shows a single full-screen image, English or Spanish by the first system locale, and returns to
 * MainActivity when the user taps the cancel image, presses the up button or presses back. All
 * three exits build the same intent: a slide animation, a cleared task so MainActivity becomes its
 * only activity, and finish() on this one.
 */
package friz.utilities.alcoholcalculator;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;

public class intersitialactivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intersitialactivity);
        setTitle("");

        // imageView8 is the only view given a click listener; imageView6 just displays the
        // localized image.
        final ImageView cancelationimage = findViewById(R.id.imageView8); //cancelación
        ImageView intersitialimage = findViewById(R.id.imageView6);

        // Only the language code "en" selects the English drawable; every other language shows the
        // Spanish one.
        final String idioma = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();

        //seleccionar la imagen en función de el idioma
        if(idioma.equals("en")){
            intersitialimage.setImageDrawable(getResources().getDrawable(R.drawable.intersitialeng));
        }else{
            intersitialimage.setImageDrawable(getResources().getDrawable(R.drawable.intersitial));
        }

        cancelationimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(intersitialactivity.this,MainActivity.class);

                // makeCustomAnimation needs Jelly Bean; below it the slide is requested with
                // overridePendingTransition before starting MainActivity.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(intersitialactivity.this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from
                    // MainActivity cannot reach this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent, options.toBundle());
                    intersitialactivity.this.finish();
                } else{
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    intersitialactivity.this.finish();
                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is intercepted; it leaves the same way as the cancel image, and other
        // items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {


            Intent intent = new Intent(intersitialactivity.this,MainActivity.class);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityOptions options = ActivityOptions.makeCustomAnimation(intersitialactivity.this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent, options.toBundle());
                intersitialactivity.this.finish();
            } else{
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                intersitialactivity.this.finish();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed is not called, so back never simply pops this screen; it always starts
     * MainActivity in a cleared task.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(intersitialactivity.this,MainActivity.class);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(intersitialactivity.this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent, options.toBundle());
            intersitialactivity.this.finish();
        } else{
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            intersitialactivity.this.finish();
        }

    }

}
