/*
 * Opens InternetConnectionActivity with the given string as an extra. The new-task flag is set
 * because the context passed in may not be an activity, and starting an activity from such a
 * context requires that flag.
 */
package app.device;

import android.content.Context;
import android.content.Intent;

import com.taltedex.Native;
import com.alnoto.tcoev.Activity.InternetConnectionActivity;

/**
 * Starts the internet connection activity in a new task.
 */
public abstract class ConnectionActivityLauncher {
    public static void launchConnectionActivity(Context context, String data) {
        Intent intent = new Intent(context, InternetConnectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Native.a("0000011ea17dc1ccdfed938aab2812fa69d4b04d"), data);
        context.startActivity(intent);
    }
}
