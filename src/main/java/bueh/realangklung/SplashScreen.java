/*
 * Posts one delayed task when the activity is created; after splashInterval that task starts
 * MainActivity and finishes this screen, with no user input or other state involved.
 */
package bueh.realangklung;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the splash layout for a fixed time, then hands over to MainActivity.
 */
public class SplashScreen extends AppCompatActivity {
    /**
     * Delay in milliseconds before MainActivity is started.
     */
    static int splashInterval = 2000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // The no-argument Handler takes the calling thread's looper, the main one inside onCreate,
        // so run executes on the UI thread once splashInterval, 2000 ms by default, has passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                // Finishing takes the splash off the back stack, so Back from MainActivity leaves
                // the app.
                finish();
            }
        }, splashInterval);
    }
}
