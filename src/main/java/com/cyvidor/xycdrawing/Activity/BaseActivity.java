package com.cyvidor.xycdrawing.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cyvidor.xycdrawing.AD.MyApp;

/**
 * Registers every activity with MyApp while it lives, so that MyApp.exit() finishes it.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        MyApp.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
