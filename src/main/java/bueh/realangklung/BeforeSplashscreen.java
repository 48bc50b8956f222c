/*
 * Shows a full-screen layout for a fixed delay, then opens SplashScreen and finishes itself so
 * Back does not return to it.
 */
package bueh.realangklung;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class BeforeSplashscreen extends AppCompatActivity {
    /**
     * Delay in milliseconds before moving on; 2000 is two seconds.
     */
    static int splashInterval = 2000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_splashscreen);
        //Fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The Handler is created on the main thread in onCreate, so the Runnable later runs on the
        // UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(BeforeSplashscreen.this, SplashScreen.class));
                finish();
            }
        }, splashInterval);
    }
}
