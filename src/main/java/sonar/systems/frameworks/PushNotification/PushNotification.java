/*
 * Passes the activity's lifecycle events and new intents on to the Batch push SDK, after onCreate
 * has set the Batch configuration and the GCM sender id.
 */
package sonar.systems.frameworks.PushNotification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.batch.android.Batch;
import com.batch.android.Config;

import sonar.systems.frameworks.BaseClass.Framework;

public class PushNotification extends Framework{

    protected static final String TAG = "BATCH";
    private Activity activity;

    public void SetActivity(Activity _activity){
        activity = _activity;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // Set BATCH API key
        Batch.setConfig(new Config("YOUR_BATCH_API_KEY"));
        Batch.Push.setGCMSenderId("YOUR_GCM_SENDER_ID");
    }

    /**
     * Each lifecycle call hands over the stored activity, so SetActivity must run before onStart.
     */
    public void onStart(){
        Batch.onStart(activity);
    }
    public void onStop(){
        Batch.onStop(activity);
    }
    public void onDestroy(){
        Batch.onDestroy(activity);
    }
    /**
     * Forwards intents delivered to the already running activity to Batch, together with that
     * activity.
     */
    public void onNewIntent(Intent intent){
        Batch.onNewIntent(activity, intent);
    }
}
