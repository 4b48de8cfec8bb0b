/*
 * Static helpers that hand a video uri to an external player app by package name and check whether
 * a package is installed. When it is not, they send the user to the app store page, either
 * directly or after a confirmation dialog.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class ExternalPlayerHelper {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void playInMxPlayer(Activity activity, Uri uri) {
        play(activity, uri, "com.mxtech.videoplayer.ad");
    }

    public static void playInVlc(Activity activity, Uri uri) {
        play(activity, uri, "org.videolan.vlc");
    }

    private static void play(Activity activity, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(packageName);
        // setDataAndType sets both at once, since setData and setType each clear the other.
        intent.setDataAndType(uri, "video/*");
        activity.startActivity(intent);
    }

    public static void openStore(Activity activity, String packageName) {
        // Tries the market scheme first and falls back to the web store page only when no activity
        // resolves it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        activity.startActivity(intent);
    }

    public static void promptInstall(Activity activity, String packageName) {
        // Install opens the store for packageName; Cancel has no listener, so it only dismisses
        // the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("Player not installed")
                .setMessage("This player is not installed. Do you want to install it?")
                .setPositiveButton("Install", (dialog, which) -> openStore(activity, packageName))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
