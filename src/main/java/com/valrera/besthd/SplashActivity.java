/*
 * Shows the splash layout and waits for a tap on its start button, which is the only way this
 * screen leads on.
 */
package com.valrera.besthd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * First screen. Its button opens MainActivity and finishes this screen; MainActivity's back
 * returns here.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // Without finish() the splash stays on the back stack. SplashActivityTest shows
                // MainActivity's back button starting this screen again.
                finish();
            }
        });
    }
}
