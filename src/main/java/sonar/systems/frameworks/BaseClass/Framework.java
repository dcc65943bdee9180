/*
 * Base hooks that do nothing, and a version getter that gives null.
 */
package sonar.systems.frameworks.BaseClass;

import android.content.Intent;

public class Framework {

    public void onActivityResult(int requestCode, int resultCode, Intent data){
    }

    public void onDestroy(){
    }

    public String GetAppVersion(){
        return null;
    }
}
