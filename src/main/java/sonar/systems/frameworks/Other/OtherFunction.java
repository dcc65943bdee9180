/*
 * Launches Android intents for native code and reads the app's version name, all through the
 * activity given to SetActivity. Every method uses that activity without a null check, so
 * SetActivity must be called first.
 */
package sonar.systems.frameworks.Other;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import sonar.systems.frameworks.BaseClass.Framework;

public class OtherFunction extends Framework{

    private Activity activity;
    protected static final String TAG = "OTHER";
    public void SetActivity(Activity _activity){
        activity = _activity;
    }

    public void showSharingView(String text, String imagePath){
        Log.v("Sharing","Show sharing view");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the send intent in a chooser lets the user pick the receiving app, and only the
        // text is shared as plain text.
        activity.startActivity(Intent.createChooser(sendIntent, "Share score"));
    }

    public void OpenStore(String id){
        // The id is appended unchanged to the store details query, so it should already be a
        // package name such as com.lantabex.boxing.
        String url = "https://play.google.com/store/apps/details?id=" + id;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(i);
    }

    public void OpenURL(String url){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(i);
    }

    @Override
    public String GetAppVersion(){
        Log.v("Version","Chay vao day");
        String version;
        PackageManager manager = activity.getPackageManager();
        // Returns the installed versionName, null when the package lookup fails, and "0.0" only
        // when no package manager is available.
        if (manager != null){
            try {
                version = manager.getPackageInfo(activity.getPackageName(), 0).versionName;
                Log.v("Version",version);
            } catch (PackageManager.NameNotFoundException e) {
                version = null;
            }
        }else{
            version = "0.0";
        }

        return version;
    }

    public void CloseApp(){
        activity.finish();
    }
}
