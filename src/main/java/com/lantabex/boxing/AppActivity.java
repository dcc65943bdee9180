/*
 * Main activity of the game: it loads the native game library, then passes Android lifecycle
 * events to the in-app purchase and push notification helpers, and gives the activity to the
 * helper for sharing, store links and closing the app. In onCreate every helper gets the activity
 * before either helper's onCreate runs. On stop and destroy the helpers run before the superclass
 * call, the reverse of onCreate and onStart.
 */
package com.lantabex.boxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sonar.systems.frameworks.InAppPurchase.InAppPurchase;
import sonar.systems.frameworks.Other.OtherFunction;
import sonar.systems.frameworks.PushNotification.PushNotification;

public class AppActivity extends Activity {

    static {
        // Runs once when the class loads, so the native library is in place before any activity
        // instance is made.
        System.loadLibrary("game");
    }

    final InAppPurchase inAppPurchase = new InAppPurchase();
    final OtherFunction otherFunction = new OtherFunction();
    final PushNotification pushNotification = new PushNotification();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        inAppPurchase.SetActivity(this);
        otherFunction.SetActivity(this);
        pushNotification.SetActivity(this);
        inAppPurchase.onCreate(savedInstanceState);
        pushNotification.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart(){
        super.onStart();
        pushNotification.onStart();
    }

    @Override
    protected void onStop(){
        pushNotification.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy(){
        inAppPurchase.onDestroy();
        pushNotification.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent){
        pushNotification.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        inAppPurchase.onActivityResult(requestCode, resultCode, data);
    }
}
