/*
 * Debug screen that lets a tester toggle stored debug flags, post a test notification, build a
 * Firebase short dynamic link and copy it, open the share sheet, clear the app cache, and view a
 * page in a WebView wired to the app's JavaScript bridge. onCreate registers this activity as the
 * listener for each of its buttons, switches and the preview checkbox. onClick and
 * onCheckedChanged then branch by comparing the event view with findViewById results. Switch
 * states are kept in PrefManager: onCheckedChanged writes them, and onResume reads them back
 * through updateViews. The short link arrives asynchronously and reaches the screen only through
 * updateLinkView, which also decides whether the copy button is enabled.
 */
package com.welvara.myhyundai.activity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat

import com.apk_shield.skdb
import com.taltedex.Native
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.welvara.myhyundai.R
import com.welvara.myhyundai.common.MHSession
import com.welvara.myhyundai.common.MyhyundaiWVBridge
import com.welvara.myhyundai.common.utils.CommonUtils
import com.welvara.myhyundai.common.utils.LogControl
import com.welvara.myhyundai.common.utils.PrefManager

/**
 * Acts as its own click and check listener, so one handler per event kind serves every control.
 * Adding a control means registering it in onCreate and adding a branch to the matching handler.
 */
class DebugActivity : AppCompatActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {


    /**
     * Log tag passed to every LogControl.d call in this class.
     */
    val TAG = Native.a("00004e1c085e1f61002fad2827edc9459629119e")
    /**
     * Fixed id for the test notification, so sending again replaces the shown notification instead
     * of adding a second one.
     */
    val DEBUG_NOTIFICATION_ID = 1001

    /**
     * Nullable because onCreate fetches it with a safe cast. The copy branch uses ?. so a null
     * manager makes copying do nothing, while the toast still shows.
     */
    var mClipBoardManager: ClipboardManager? = null
    /**
     * Set in initDebugWebView. The !! uses there rely on the layout containing debugWebView.
     */
    var mWebView: WebView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView because it changes only window flags and colors, which do not
        // depend on the content view.
        updateStatusbarView()

        mClipBoardManager = getSystemService(Native.a("00004e5001848656e1002de6a1f6ca54eb9326fc")) as? ClipboardManager

        setContentView(R.layout.activity_debug)

        findViewById<Button>(R.id.debug_btn_send_noti).setOnClickListener(this)
        findViewById<Switch>(R.id.debug_sw_error_code).setOnCheckedChangeListener(this)
        findViewById<Switch>(R.id.debug_sw_url_load).setOnCheckedChangeListener(this)
        findViewById<Switch>(R.id.debug_sw_url_info).setOnCheckedChangeListener(this)

        findViewById<Switch>(R.id.debug_proxy_url_info).setOnCheckedChangeListener(this)


        findViewById<Button>(R.id.debug_btn_clear_app_cache).setOnClickListener(this)

        //dynamiclink
        findViewById<Button>(R.id.createLink).setOnClickListener(this)
        // Copy starts disabled and is enabled only by updateLinkView after a successful short
        // link.
        findViewById<Button>(R.id.copyLink).setOnClickListener(this)

        // preview - initiate
        findViewById<CheckBox>(R.id.previewCheckBox).setOnCheckedChangeListener(this)
        // If the box is already unchecked, this assignment fires no callback, so updatePreview is
        // called directly below to bring the container in line with the box.
        findViewById<CheckBox>(R.id.previewCheckBox).isChecked = false
        updatePreview(findViewById<CheckBox>(R.id.previewCheckBox).isChecked)

        // default valued linkInput
        findViewById<EditText>(R.id.enterLink).setText(MHSession.instance.defaultDomain)
        //disable copy button
        findViewById<Button>(R.id.copyLink).isEnabled = false

        //share
        findViewById<Button>(R.id.shareBtn).setOnClickListener(this)
        // Prefills the share fields before the user can tap share.
        initShareViews()

        // The debug page starts loading as soon as the screen is created.
        initDebugWebView()
    }

    override fun onResume() {
        super.onResume()
        skdb.dela()
        // Re-reads the stored flags on every resume. Because the listeners are already attached,
        // any assignment that changes a switch calls onCheckedChanged, which writes the same value
        // back.
        updateViews()
    }

    override fun onClick(v: View?) {
        // Views are matched by reference against the instances found by id. A click from any view
        // not in this chain is ignored.
        if (v == findViewById<View>(R.id.debug_btn_send_noti)) {
            sendNotification()

            // Fields are cleared only after sendNotification has read them into the builder.
            // Swapping these steps would post an empty title and text.
            findViewById<EditText>(R.id.debug_et_noti_title).setText(null as CharSequence?)
            findViewById<EditText>(R.id.debug_et_noti_content).setText(null as CharSequence?)
        } else if (v == findViewById<View>(R.id.createLink))
            // The returned string is not used here. The visible link is set by the listeners
            // inside createDynamicManualLink.
            createDynamicManualLink(findViewById<EditText>(R.id.enterLink).text.toString())
        else if (v == findViewById<View>(R.id.copyLink)) {
            // Copies whatever the link TextView currently shows.
            val clip = ClipData.newPlainText(
                Native.a("00004e4ecb85404535a7fd440be867cf7d936917"),
                findViewById<TextView>(R.id.link).text
            )//label,text
            mClipBoardManager?.setPrimaryClip(clip)//set
            Toast.makeText(
                this,
                Native.a("00004e4f259c03692ebc88f53735fd22d5ee398e"),
                Toast.LENGTH_SHORT
            ).show()//toast
        } else if (v == findViewById<View>(R.id.shareBtn)) {
            openShareApps()
        } else if (v == findViewById<View>(R.id.debug_btn_clear_app_cache)) {
            clearAppCache()
        }
    }

    /**
     * Each switch maps to one PrefManager key, and updateViews uses the same key strings. The two
     * must stay identical, or a toggle will not survive a resume.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == findViewById<View>(R.id.debug_sw_error_code)) {
            PrefManager.setBoolean(
                this,
                Native.a("00004e4449c1ad0461c5b79e56e97c64e98683aac2e654a2876e87d1072d7bac4e26ea68"),
                isChecked
            )
        } else if (buttonView == findViewById<View>(R.id.debug_sw_url_load)) {
            PrefManager.setBoolean(
                this,
                Native.a("00004e4619b7d3630e1cd8d53e9c6a02e857664698d6aaea14712d3358526f76f1598be6"),
                isChecked
            )
        } else if (buttonView == findViewById<View>(R.id.debug_sw_url_info)) {
            PrefManager.setBoolean(
                this,
                Native.a("00004e487925868b11dc1fbb28db40676da118b3a243c5a71a7cfcb373697fbc12077858"),
                isChecked
            )
        } else if (buttonView == findViewById<View>(R.id.previewCheckBox)) {
            // The preview checkbox is not stored. It only shows or hides the preview inputs, and
            // its state is read again when a link is built.
            updatePreview(isChecked)
        } else if (buttonView == findViewById<View>(R.id.debug_proxy_url_info)) {
            PrefManager.setBoolean(
                this,
                Native.a("00004e4a3a2c36db4318ca394e65d9defe8739a47979bcfb22702cb3319f5852bd103e34"),
                isChecked
            )
        }
    }


    private fun updatePreview(visible: Boolean) {
        // GONE also removes the container from layout, so the views below it move up.
        findViewById<LinearLayout>(R.id.previewContainer).visibility =
            if (visible) View.VISIBLE else View.GONE
    }


    /**
     * Builds a long dynamic link from the entered target, this app's package name, the iOS bundle
     * and App Store ids from resources and a fallback page, optionally adding a preview title and
     * description. It then asks Firebase to shorten that link. The result reaches the screen
     * through updateLinkView in the success or failure listener.
     */
    private fun createDynamicManualLink(enterLink: String): String {
        val iosBundleId = resources.getString(R.string.ios_bundle_id)
        val iosAppStoreId = resources.getString(R.string.ios_id)
        var fallbackUrl =
            MHSession.instance.dynamiclink_fallback_url        //download guide page
        // A null session value, or one equal to the same literal that shortLink starts with, falls
        // back to the download guide page from resources.
        if (fallbackUrl == null || fallbackUrl == Native.a("000038f797129d799cb8d56b03ae066683257743"))
            fallbackUrl = resources.getString(R.string.app_download_guide_page)

        val previewTitle =
            findViewById<EditText>(R.id.previewTitle).text.toString()        //title
        val previewDesc =
            findViewById<EditText>(R.id.previewDesc).text.toString()        //desc
        // enterLink, the package name, the ids and the fallback URL are concatenated as they are.
        // Only the preview fields below are percent-encoded.
        var dynamicLink_long_url =
            Native.a("00004e252967e082bebacf9d82d0c5520ab637d4fb5a0d3c948a06cedd6141cf41588f2a4fb0946c139b7d6aba3591f5b8119077") +
                    enterLink +              //default_target_url
                    Native.a("00004e26c0848a963986e0086a118fd7d300b3d9") +
                applicationContext.packageName +
                Native.a("00004e27460f8a7ff8ce6d1b2794fb2e92d3951a") +
                Native.a("00004e2891e87592694d77c26a3b1f2b5a95ecbe") +
                iosBundleId +
                Native.a("00004e29f59571e0f63203932ad69444d3fc28c4") +
                iosAppStoreId + Native.a("00004e2a2c09ed71d79582e6c33e8c06f0e0b92f") +

                fallbackUrl +
                Native.a("00004e2b2ca62e484433f9f966b896b76109fd84")

        // The checkbox is read at click time. Preview fields pass through Uri.encode so spaces and
        // separators cannot split the query, for example a title "A B&C" is added as "A%20B%26C".
        dynamicLink_long_url = if (findViewById<CheckBox>(R.id.previewCheckBox).isChecked) {
            dynamicLink_long_url + Native.a("00004e2daf449a44f2a20ad8aa6bae40dad1ac40") +
                    Uri.encode(previewTitle) +
                    Native.a("00004e2e380c0594e81cbc27ffdcd8a824503358") +
                    Uri.encode(previewDesc)
        } else {
            dynamicLink_long_url
        }

        var shortLink = Native.a("000038f797129d799cb8d56b03ae066683257743")

        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
        // The whole URL is supplied as a single long link, so none of the builder's separate
        // parameter setters are used.
        dynamicLink.setLongLink(Uri.parse(dynamicLink_long_url))
        dynamicLink.buildShortDynamicLink()
            .addOnSuccessListener(object :
                OnSuccessListener<ShortDynamicLink> {
                override fun onSuccess(shortDynamicLink: ShortDynamicLink) {
                    val mInternalLink =
                        shortDynamicLink.shortLink.toString()
                    // previewLink is only logged. shortLink is the value that is shown and copied.
                    val mFlowchartLink =
                        shortDynamicLink.previewLink.toString()  //flow chart for developers
                    shortLink = mInternalLink
                    LogControl.d(
                        TAG,
                        Native.a("0000488398124b5d4f115b9c302b9109617c0dc344eaf75bf1093d2735ea2c1682371038") + mInternalLink
                    )
                    LogControl.d(
                        TAG,
                        Native.a("0000488398124b5d4f115b9c302b9109617c0dc344eaf75bf1093d2735ea2c1682371038") + mFlowchartLink
                    )
                    // Listeners are registered on the Firebase task, so this runs after
                    // createDynamicManualLink has already returned.
                    updateLinkView(shortLink)
                }
            }).addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    // Shows the marker string that updateLinkView checks to keep the copy button
                    // disabled.
                    updateLinkView(Native.a("00003c3813724fd2a915765cd94bc4faf972e54c"))
                    LogControl.d(
                        TAG,
                        Native.a("0000488498124b5d4f115b9c302b9109617c0dc3dcc14f5afd0f8ae200489c209b195958") + e.toString()
                    )
                }
            })

        // These logs run right after the request is queued, before either listener fires.
        LogControl.d(
            TAG,
            Native.a("00004e3098124b5d4f115b9c302b9109617c0dc3e772063659efb1e16b0bca59f1a8fa6a") + enterLink
        )
        LogControl.d(
            TAG,
            Native.a("00004e3198124b5d4f115b9c302b9109617c0dc31d86b9961bb42e66b6f49dac216fd447142eb958c03bf2802797a204cc8aa3a9") + dynamicLink + "."
        )

        return shortLink
    }

    private fun initShareViews() {
        // Sample values that the user may edit before tapping share.
        findViewById<EditText>(R.id.shareTitle).setText(Native.a("00004e3923bcdeda7b48e31a0b8a617ac21d51ae665e14853a2087884ef2f15c7f419a91"))
        findViewById<EditText>(R.id.shareUrl).setText(Native.a("00004e3a2967e082bebacf9d82d0c5520ab637d4a335db6b48aa17548a6be05f2d0d748e27e31328691af630d1dd5bde9c0fe7b9"))
        findViewById<EditText>(R.id.shareImg).setText(Native.a("00004e3bbbf364bbb84a164b32f78d900458201d2b3c38ebb9df0fbc4c07bfece57223bb7335c3d8fee211e601d6dd724712ac050b298b5402ff6cce7635cdd79525ac0e8a0bace59d0b76a0b9cb654e8df9538f3bdca09b740eaca8a186530fc580fffcd3a328ee3d271dd3bf808907fec8c79367fc584a5c6f39412d6926396e9553d6ba3067b07d7ad5bd4c4f65fcaadd7f7c"))
    }

    private fun openShareApps() {
        // The shareTitle text is passed as the message argument and the shareUrl text as the
        // subject argument.
        val message = findViewById<EditText>(R.id.shareTitle).text.toString()
        val subject = findViewById<EditText>(R.id.shareUrl).text.toString()

        CommonUtils.openShareApps(this, message, subject)
    }

    private fun updateLinkView(link: String) {
        val copyLinkBtn = findViewById<Button>(R.id.copyLink)

        // Copy is enabled for any text except the exact string the failure listener passes, so a
        // failed request leaves nothing to copy.
        copyLinkBtn.isEnabled = link != Native.a("00003c3813724fd2a915765cd94bc4faf972e54c")
        findViewById<TextView>(R.id.link).text = link
    }

    private fun initDebugWebView() {
        mWebView = findViewById<WebView>(R.id.debugWebView)
        mWebView!!.tag = Native.a("00004e3370926046d74cbb1758bb14d9a73e0d29")

        mWebView!!.settings.javaScriptEnabled = true
        mWebView!!.settings.domStorageEnabled = true
        // One substring of the default user agent is replaced, matching case-sensitively since
        // ignoreCase is false, and then a suffix is appended.
        mWebView!!.settings.userAgentString = StringBuilder(
            mWebView!!.settings.userAgentString.replace(
                Native.a("00004e36e337746b6ae276aa6bfe12911d4b4222"), Native.a("000038fcef946fbb4ae668fbac0ee5c73777aae2"), false
            )
        ).append(Native.a("00004e375950d6ca584cc6c87b757a6a7449ffa3ad43bf032e0abdbddce17152c4e1f2f1")).toString()
        // Fixed at 100 so the page's text size ignores the system font scale.
        mWebView!!.settings.textZoom = 100

        mWebView!!.settings.javaScriptCanOpenWindowsAutomatically = true
        mWebView!!.settings.setSupportMultipleWindows(true)

        //add java interface
        mWebView!!.addJavascriptInterface(
            MyhyundaiWVBridge(this),
            Native.a("00003d1f9ec2a1c5d69199fe273d8b0edf720244")
        )

        mWebView!!.loadUrl(Native.a("00004e38a1172f8d520a37e58d421d3ba27dbbc5fc83f265910e50c0e34a062df45abfe9e34a6956bc4814c9bf0e48f4ec1b3e97"))
    }

    /**
     * Each switch reads as off when no value has been stored for its key.
     */
    private fun updateViews() {
        // Sw
        findViewById<Switch>(R.id.debug_sw_error_code).isChecked = PrefManager.getBoolean(
            this,
            Native.a("00004e4449c1ad0461c5b79e56e97c64e98683aac2e654a2876e87d1072d7bac4e26ea68"),
            false
        )
        findViewById<Switch>(R.id.debug_sw_url_load).isChecked = PrefManager.getBoolean(
            this,
            Native.a("00004e4619b7d3630e1cd8d53e9c6a02e857664698d6aaea14712d3358526f76f1598be6"),
            false
        )
        findViewById<Switch>(R.id.debug_sw_url_info).isChecked = PrefManager.getBoolean(
            this,
            Native.a("00004e487925868b11dc1fbb28db40676da118b3a243c5a71a7cfcb373697fbc12077858"),
            false
        )
        findViewById<Switch>(R.id.debug_proxy_url_info).isChecked = PrefManager.getBoolean(
            this,
            Native.a("00004e4a3a2c36db4318ca394e65d9defe8739a47979bcfb22702cb3319f5852bd103e34"),
            false
        )
    }

    // Notification
    fun sendNotification() {
        //Use android default sound
        val channelId = getString(R.string.default_notification_channel_id)
        // Default notification sound. On Android 8.0 and later the channel's settings govern sound
        // instead of this builder value.
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notiBuilder = NotificationCompat.Builder(this, channelId)
            .setColor(resources.getColor(R.color.noti_icon))
            .setSmallIcon(R.drawable.my)
            .setContentTitle(findViewById<EditText>(R.id.debug_et_noti_title).text.toString())
            .setContentText(findViewById<EditText>(R.id.debug_et_noti_content).text.toString())
            .setSound(soundUri)

        // Cast with as, so a missing or different service throws here instead of yielding null.
        val notiManager =
            getSystemService(Native.a("00003d9450c7e586d983f68a13aac401fca96fe1")) as NotificationManager

        //Check API level(if API level is equal to or higher than API 26-Android O, have to set notificatio channel )
        if (Build.VERSION.SDK_INT >= 26) {
            //Setting channel
            val channelName = resources.getString(R.string.notification_channel_name_test)
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            // Creating a channel whose id already exists does not add a second one, so calling
            // this on every send keeps a single channel.
            notiManager.createNotificationChannel(channel)
        }

        //notification Build and Send
        notiManager.notify(DEBUG_NOTIFICATION_ID, notiBuilder.build())
    }

    private fun clearAppCache() {
        // The result label shows one of two fixed strings, chosen by the boolean that CommonUtils
        // returns.
        val isSuccess = CommonUtils.clearApplicationCache(this)

        if (isSuccess) {
            findViewById<TextView>(R.id.debug_tv_result_clear_app_cache).text =
                Native.a("00004e1e8f42503de4f5eb3791c0ec10562d6775")
        } else {
            findViewById<TextView>(R.id.debug_tv_result_clear_app_cache).text =
                Native.a("00004e1f71f02836f0724d0f13d7f6a3375b1146")
        }
    }

    private fun updateStatusbarView() {
        // The light status bar flag needs API 23, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 23) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // This flag is needed for statusBarColor to take effect, and clearing the translucent
            // flag first stops it from overriding the color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            // The layout flags let content draw under the transparent bar. The light flag gives
            // dark bar icons so they stay visible on a light background.
            getWindow().decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

}
