/*
 * Shows the splash layout and immediately hands off to MainActivity without waiting on any work.
 */
package com.oblaro.goiptv.splash_screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.main_screen.MainActivity;

public class SplashScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing here means Back from MainActivity leaves the app instead of returning to this
        // splash.
        finish();
    }
}
