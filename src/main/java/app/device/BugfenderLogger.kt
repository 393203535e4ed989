/*
 * Provides a static logging facade over the Bugfender SDK that Java code can also call, through
 * @JvmStatic. Each level method formats its arguments with String.format and passes the text to
 * buildMessage. That prepends the level and the calling frame's file and method, and the result
 * goes to Bugfender under one shared tag. init starts the SDK, enables crash reporting and sets
 * device attributes, and setDeviceId can later replace the device identifier. Errors raised while
 * formatting or logging are caught and printed, not thrown to the caller.
 */
package app.device

import android.content.Context
import android.util.Log
import cardservice.CardServiceImpl
import com.bugfender.sdk.Bugfender
import com.taltedex.ApkApp
import com.taltedex.Native
import java.net.URL

/**
 * A class for managing App Logging
 */
object BugfenderLogger {
  // Switch for an extra debug hook run on every log message; off in this build.
  private val debugEnabled = false

  /**
   * Single tag used by every Bugfender log call in this object.
   */
  private val tag = Native.a("0000011f59a2beddafa158f41edae8e1df03d6e8")

  // Prefixes the message with the level and, when available, the caller's file and method.
  private fun buildMessage(methodType: String, message: String): String {
    val extra = StringBuilder()
    // The same prefix and suffix pair wraps both the level segment and the file/method segment.
    val prefix = Native.a("00000120f0a26f75ac4ae2ec6b6176feac639c34")
    extra.append(prefix)
        .append(methodType)
    val suffix = Native.a("00000030c99dd5358d5efe645afcbb78e7e17402")
    extra.append(suffix)
    try {
      // Index 4 skips the stack-walk frames, buildMessage and the level method that called it, so
      // on a typical Android runtime it reaches that level method's caller.
      val ste = Thread.currentThread().stackTrace[4]
      if (ste != null) {
        extra.append(prefix)
            .append(ste.fileName.replace(Native.a("00000123ec71002b496c6cda15eacecd8ad162d3"), Native.a("0000007397129d799cb8d56b03ae066683257743")))
            .append(Native.a("00000124e2d95db184ae9541a7621884a2d9d64f"))
            .append(ste.methodName)
            .append(suffix)
      }
    } catch (e: Exception) {
      // A stack shorter than five frames throws here, and the message is still returned with only
      // the level segment.
      e.printStackTrace()
    }
    return extra.append(message).toString()
  }

  @JvmStatic
  fun debug(message: String) {
    // Passing the message as an argument keeps a '%' in it from being read as a format specifier;
    // "50% done" used as the pattern would throw and be dropped.
    this.debugFormat("%s", message)
  }

  @JvmStatic
  fun error(message: String, e: Throwable) {
    this.errorFormat(e, "%s", message)
  }

  @JvmStatic
  fun errorThrowable(e: Throwable) {
    // Logs only the stack trace, with no caller-supplied text.
    this.errorFormat(e, Native.a("0000007397129d799cb8d56b03ae066683257743"))
  }

  @JvmStatic
  fun warnFormat(message: String, vararg args: Any?) {
    try {
      val methodType = Native.a("0000012cd99490b79a804386712d837f4dfe3830")
      // A pattern that does not match args throws here, so the entry is lost and only printed
      // locally.
      val msg = String.format(message, *args)
      val logMsg = buildMessage(methodType, msg)
      if (debugEnabled) ApkApp.metA()
      Bugfender.w(tag, logMsg)
    } catch (e: Throwable) {
      e.printStackTrace()
    }

  }

  @JvmStatic
  fun errorFormat(e: Throwable?, message: String, vararg args: Any?) {
    try {
      // A null throwable gets the fixed fallback value in place of a trace, so the message layout
      // stays the same.
      val throwable = if (e != null) Log.getStackTraceString(e) else Native.a("0000007397129d799cb8d56b03ae066683257743")
      val methodType = Native.a("0000013336b6c4fd8411701919be42dbd02b53b1")
      // The formatted text comes first, then the separator value, then the trace.
      val msg = Native.a("00000134b2f70dce19f10d38acb6995302c54c4e") + String.format(message, *args) + Native.a("0000012e0262ab0de919d202b9f8cc4ebafa209f") + throwable
      val logMsg = buildMessage(methodType, msg)
      if (debugEnabled) ApkApp.metA()
      Bugfender.e(tag, logMsg)
    } catch (t: Throwable) {
      t.printStackTrace()
    }

  }

  @JvmStatic
  fun infoFormat(message: String, vararg args: Any?) {
    try {
      val methodType = Native.a("00000139cb07af0c8403177fb46efd78955adfce")
      val msg = String.format(message, *args)
      val logMsg = buildMessage(methodType, msg)
      if (debugEnabled) ApkApp.metA()
      Bugfender.i(tag, logMsg)
    } catch (e: Throwable) {
      e.printStackTrace()
    }

  }

  @JvmStatic
  fun debugFormat(message: String, vararg args: Any?) {
    try {
      val methodType = Native.a("00000130c62b9ba1dc04ea89e33af66bfb4c00a2")
      val msg = String.format(message, *args)
      val logMsg = buildMessage(methodType, msg)
      if (debugEnabled) ApkApp.metA()
      Bugfender.d(tag, logMsg)
    } catch (e: Throwable) {
      e.printStackTrace()
    }

  }

  @JvmStatic
  fun init(context: Context) {
    // Initializing 3rd party SDKs
    Bugfender.init(
        context,
        Native.a("000001264cd92ff3fce470b8bfb776bb70fc3910bb7231056abe9f1e78fa02d65e66bcd6a0c1e36acf25da3a5e74bf1ce51bb68f"),
        false
    )
    // Called after Bugfender.init so the SDK is set up before crash reporting and device
    // attributes.
    Bugfender.enableCrashReporting()

    // A null result from isSupported() or getCardId() falls back to a fixed value, so setDeviceId
    // always receives a non-null string.
    val snid = CardServiceImpl.FACTORY.isSupported()?.getCardId() ?: Native.a("0000007397129d799cb8d56b03ae066683257743")
    setDeviceId(snid)

    Bugfender.setDeviceString(Native.a("0000012713fed137ae51da0ee769fb8381bc7302"), Native.a("00000128fd9dffa1bae570f1ecd93dbea735633f"))
    Bugfender.setDeviceInteger(Native.a("00000129ec60a2d25a7624ad27a26ef8207242e1"), 21102010)
  }

  @JvmStatic
  fun setDeviceId(deviceId: String) {
    // Writes the same key that init sets, so a later call overwrites the identifier recorded at
    // startup.
    Bugfender.setDeviceString(Native.a("00000138f8c232d978215f890e9d9f7759082779"), deviceId)
  }

  @JvmStatic
  fun logException(exception: java.lang.Exception) {
    try {
      val stackTrace = Log.getStackTraceString(exception)
      val methodType = Native.a("0000012cd99490b79a804386712d837f4dfe3830")
      // A null exception.message is concatenated as the text "null".
      val logMsg = buildMessage(methodType, Native.a("0000012d8b2d5644be14484a74dd566903428ee0") + exception.message + Native.a("0000012e0262ab0de919d202b9f8cc4ebafa209f") + stackTrace)

      if (debugEnabled) ApkApp.metA()

      Bugfender.e(tag, logMsg)
    } catch (t: Throwable) {
      t.printStackTrace()
    }
  }

  @JvmStatic
  fun sendIssue(deviceId: String, notes: String): URL {
    // Returns the URL that Bugfender gives back for the created issue.
    return Bugfender.sendIssue(deviceId, notes)
  }
}
