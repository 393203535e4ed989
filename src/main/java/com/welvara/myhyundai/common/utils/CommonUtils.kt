/*
 * Groups helpers that screens call directly. They fetch the messaging token into the session and
 * preferences, check Play services and location availability, and wipe the cache or the app's data
 * folder. They also launch other apps or a store page, share text through a chooser and show a
 * simple alert. The deletion helpers all go through deleteRecursiveFile, which walks the tree
 * depth first. The app-launch helpers share isInstallApp and fall back to openAppPlaystore, whose
 * two-step URI attempt updatePlaystore repeats for this app's own package.
 */
package com.welvara.myhyundai.common.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.view.ContextThemeWrapper
import android.widget.Toast

import com.taltedex.Native
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.welvara.myhyundai.R
import com.welvara.myhyundai.common.MHSession

import java.io.File

object CommonUtils {
    /**
     * Resolved once when the object is first used, and shared by every log call here.
     */
    private val TAG = Native.a("00003dcfae413d29f3e80c9ba537a78c45a0b0b7")

    fun checkDeviceToken(context: Context) {
        // The listener runs later, when the task completes, so pushToken and the stored preference
        // are not yet set when this method returns.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { result: Task<String> ->
            if (!result.isSuccessful) {
                LogControl.d(TAG, Native.a("000048b2f616d510712cce56ca5ccdcc2d492d47e50c9158dfc4127bc3df2c9af74bf3a3fc93bdd18c3261a0245d1548d77abe90") + result.exception)
                return@OnCompleteListener
            }
            val token = result.result
            LogControl.d(TAG, Native.a("000048b3c2c00042cc985e21ac5ddb33946bbd14") + token)
            // Both the session and the preferences get the token, so it is readable in memory now
            // and from storage after a restart.
            MHSession.instance.pushToken = token!!
            PrefManager.setString(context, Native.a("00003cd7b448cab9621d2b052c761f1e214b47c2"), token)
        })
    }

    /**
     * Check google play services
     * @param context activity
     * @return available google play service or not
     */
    fun checkGooglePlayServices(context: Activity): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val apiAvailabilityCheckResult = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // On failure the error dialog finishes the activity when dismissed, and a notification is
        // posted too, so the problem is still shown if no dialog is returned.
        if (apiAvailabilityCheckResult != ConnectionResult.SUCCESS) {
            val dialog = googleApiAvailability.getErrorDialog(context, apiAvailabilityCheckResult, -1)
            dialog?.setOnDismissListener {
                context.finish()
            }
            dialog?.show()
            googleApiAvailability.showErrorNotification(context, apiAvailabilityCheckResult)
        }
        // True only for SUCCESS. Any other code, including a resolvable one, returns false at
        // once, before the user acts on the dialog.
        return apiAvailabilityCheckResult == ConnectionResult.SUCCESS
    }

    fun checkLocationEnabled(context: Context): Boolean {
        // Any exception is caught, including a missing manager hitting the !!, and leaves the
        // result false.
        val lm = context.getSystemService(Native.a("00003dd2cab8a7672ff975dff6f6d5f2e0e7022c")) as LocationManager?
        var isEnabled = false
        try {
            isEnabled = lm!!.isProviderEnabled(Native.a("00003dd3321112be3cc4d0bccdddfb14866594a0"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isEnabled
    }

    /**
     * @param context used to get context cache folder
     * @return true if the application cache is cleared successfully
     */
    fun clearApplicationCache(context: Context): Boolean {
        val dir = context.cacheDir
        // Deletes cacheDir itself, not only its contents, and returns false if any entry fails.
        return deleteRecursiveFile(dir)
    }

    fun clearApplicationData(context: Context) {
        LogControl.i(TAG, Native.a("00003dd540377f89f69842d7f3a65173b7e968c86d692f34c5c37a77507628a25aba56c61ba0de349ab6d8fa87d229d5121aceb7326276290c628ca1cf23c6c4563e3b28"))
        val cache = context.cacheDir
        // The parent of cacheDir is the app's folder, and every child of it is deleted, cache
        // included. Each result is ignored, so one failed child does not stop the later ones.
        val appDir = File(cache.parent!!)
        if (appDir.exists()) {
            val children = appDir.list()
            if (children != null) {
                for (s in children) {
                    deleteRecursiveFile(File(appDir, s))
                }
            }
        }
    }

    fun clearApplicationDataAfterUpdate(context: Context) {
        // The wipe runs only when the stored code is below 131, and 131 is recorded afterwards, so
        // later launches skip it. For example, a stored 120 wipes, while a stored 131 does
        // nothing.
        if (PrefManager.getLastExecutedVersionCode(context) < 131) { // Initialize last cached version info
            clearApplicationData(context)
        }
        PrefManager.setLastExecutedVersionCode(context, 131)
    }

    /**
     * Deletes the file, or the directory together with all its contents
     * @param file target file or directory
     * @return true if the file deleted
     */
    fun deleteRecursiveFile(file: File): Boolean {
        if (file.isDirectory) {
            // Children go first, since a directory is deleted only when empty. The first failure
            // returns false and leaves the remaining siblings and the directory in place.
            for (child in file.listFiles()) {
                if (!deleteRecursiveFile(child)) {
                    LogControl.d(TAG, Native.a("00003dd885c62fdf53c0b3a29b37bf95ac21aec8a0095abd34c30cb0a240c03882a42915"))
                    return false
                }
            }
        }
        // Plain files come straight here; directories arrive only after every child was deleted.
        return file.delete()
    }

    /**
     * Returns str, or a default string when it is null
     */
    fun getEmptyStringIfNull(str: String?): String {
        if (str == null) {
            return Native.a("000038f797129d799cb8d56b03ae066683257743")
        }
        return str
    }

    /**
     * @param url url before split
     * @return split parts of the url
     */
    fun getSplitStringsFrom(url: String): Array<String> {
        // Keeps the text after the first occurrence of the marker. If the marker is absent,
        // indexOf gives -1, the +1 makes 0, and the whole url is split.
        val splitStrings = url.substring(url.indexOf(Native.a("000038d2185f6f1f6596529d1e71e96960c08f71")) + 1).split(Regex(Native.a("000039e4dea377708a101d446cc09342ce9bea1d")))
        // remove the trailing empty strings
        return splitStrings.dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    /**
     *
     * @param context context
     * @param pkgName app package name
     * @return True if app가 이미 설치되어 있음 Otherwise, false
     */
    fun isInstallApp(context: Context, pkgName: String): Boolean {
        val packageManager = context.packageManager
        // Installation is judged by the presence of a launch intent, so a package without a
        // launcher entry counts as not installed.
        return packageManager.getLaunchIntentForPackage(pkgName) != null
    }

    fun openAppPlaystore(context: Context, appName: String) {
        val intent = Intent(Native.a("00003bf2d230dbe0473bcc79aa8fa89fcdd6181b768b377f73136f4d1f28041a69acbb8d"))
        try {
            // The first URI prefix plus the name is tried. If starting it throws, the exception
            // goes to Crashlytics and the second prefix is tried; an exception from that second
            // start propagates.
            intent.data = Uri.parse(Native.a("00003dda244fce8e3ef9e16e59cb1d308644491243b4c6b35f789d42712b05442d546ecd") + appName)
            context.startActivity(intent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            intent.data = Uri.parse(Native.a("00003ddbe71195d97275fcdf696397982cbddec56fff0525b4830289a88196a8080494162dfe940dbd92311814fbd5709d142059") + appName)
            context.startActivity(intent)
        }
    }

    fun openShareApps(context: Context, _title: String?, _url: String?) {
        // A null title or url becomes the same default string. Sharing is aborted only when both
        // equal it, so a single missing part still shares with the default in its place.
        val subject = _title ?: Native.a("000038f797129d799cb8d56b03ae066683257743")
        val extraText = _url ?: Native.a("000038f797129d799cb8d56b03ae066683257743")
        if (extraText == Native.a("000038f797129d799cb8d56b03ae066683257743") && subject == Native.a("000038f797129d799cb8d56b03ae066683257743")) {
            LogControl.d(TAG, Native.a("00003ddc38d64042828d5a68c5e03828f8ffaad07581c2a17993c33f0f747c32bd432b9a79edde9a1d9047cdbff32ef3b1325cbe237ce318826ca2e6dc5dade18182ff5b4d55a64e5d13c966dc2c3356fedd84ec"))
            Toast.makeText(context, R.string.toast_no_args_open_share_app, Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent()
        intent.type = Native.a("00003c4f4cc1b4aba26886e39869b7738faf959c")
        intent.action = Native.a("00003c50d230dbe0473bcc79aa8fa89fcdd6181b8b19bcd9a488224e250b5c3c0d583c21")
        intent.putExtra(Native.a("00003c51a9fe3f634fd35c7940b6f0e6ce745c3461cb0d86ce28e5f54dd613770cec6d39"), extraText)
        intent.putExtra(Native.a("00003be8a9fe3f634fd35c7940b6f0e6ce745c346df051e406f8ae6ae377dacad1ad4118"), subject)
        // The chooser has no title. Querying it first means startActivity is called only when at
        // least one activity matches; otherwise a toast is shown.
        val chooserIntent = Intent.createChooser(intent, null)
        val matches = context.packageManager.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        if (!matches.isEmpty()) {
            LogControl.d(TAG, Native.a("00003c53d18df247b37ad38f5aa0faac8f4d903bfdd34c1079ccbf78a8e39cc3183dcc5b"))
            context.startActivity(chooserIntent)
        } else {
            LogControl.d(TAG, Native.a("00003c540d1237648dae505084fd77ffe684f533"))
            Toast.makeText(context, context.resources.getString(R.string.msg_no_matching_share_app), Toast.LENGTH_SHORT).show()
        }
    }

    fun runApp(context: Context, pkgName: String) {
        if (isInstallApp(context, pkgName)) {
            // The launch intent is fetched again, and a null result ends silently. NEW_TASK lets a
            // context that is not an activity start it.
            val intent = context.packageManager.getLaunchIntentForPackage(pkgName)
            intent?.run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        } else {
            openAppPlaystore(context, pkgName)
        }
    }

    /**
     * run another app with scheme, or open market if app was not installed
     */
    fun runAppWithScheme(context: Context, pkgName: String, scheme: String) {
        if (isInstallApp(context, pkgName)) {
            // Installation is checked by package, but the intent targets only the scheme URI, so
            // it is resolved by whichever app handles that URI.
            val myAppLinkToGo = Uri.parse(scheme)
            val intent = Intent(Native.a("00003bf2d230dbe0473bcc79aa8fa89fcdd6181b768b377f73136f4d1f28041a69acbb8d"), myAppLinkToGo)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            openAppPlaystore(context, pkgName)
        }
    }

    fun showCommonAlert(context: Context, msg: String) {
        // The theme wrapper applies the dialog style whatever theme the context carries. Being
        // cancelable, the dialog also closes on back or an outside tap.
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_Dialog))
        dialog.setMessage(msg)
        dialog.setCancelable(true)
        dialog.setPositiveButton(Native.a("00003dde46cffa583cc1531846055e019adc9bda")) { dialog, _ -> dialog.dismiss() }
        dialog.show()
    }

    fun updatePlaystore(context: Context) {
        val intent = Intent(Native.a("00003bf2d230dbe0473bcc79aa8fa89fcdd6181b768b377f73136f4d1f28041a69acbb8d"))
        try {
            // Same two-step URI fallback as openAppPlaystore, applied to this app's own package
            // name.
            intent.data = Uri.parse(Native.a("00003dda244fce8e3ef9e16e59cb1d308644491243b4c6b35f789d42712b05442d546ecd") + context.packageName)
            context.startActivity(intent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            intent.data = Uri.parse(Native.a("00003ddbe71195d97275fcdf696397982cbddec56fff0525b4830289a88196a8080494162dfe940dbd92311814fbd5709d142059") + context.packageName)
            context.startActivity(intent)
        }
    }
}
