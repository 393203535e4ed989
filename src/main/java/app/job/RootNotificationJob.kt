/*
 * Defines a job that, while the card service reports a matching status, checks whether the device
 * is rooted. If it is, the job posts a high-importance notification, logs the card id and
 * succeeds. If it is not, or that check throws, the result depends on the instance's availability
 * flags. A missing instance or a different status cancels the job's own schedule. Scheduling
 * mirrors RootCheckJob: the same NativeCaller step sequence under its own tag, but the request
 * also requires a connected network.
 */
package app.job

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.card.model.BrandConfig
import app.card.model.ResourceStrings
import cardservice.CardServiceImpl
import app.device.AppNotification
import app.device.BugfenderLogger
import app.device.RootChecker
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.taltedex.Native
import com.taltedex.NativeCaller
import com.alnoto.tcoev.R
import kotlin.jvm.JvmStatic

/**
 * 루팅이 탐지되면 알림을 띄우는 Job
 */
class RootNotificationJob : Job() {
    /**
     * Outcomes: rooted gives SUCCESS after notifying. Not rooted gives RESCHEDULE or SUCCESS from
     * the flags. An error reading the instance gives RESCHEDULE. A status mismatch gives SUCCESS
     * after cancelling, or RESCHEDULE if cancelling fails.
     */
    override fun onRunJob(params: Params): Result {
        val context: Context = context
        var instance: CardServiceImpl?
        try {
            instance = CardServiceImpl.FACTORY.isSupported()
            if (instance != null && instance.getCardStatus() == Native.a("00000014f07df7a79235b2da02e182c52928fb59")) {
                // This inner try catches root-check or notification failures, logs them and moves
                // on to the flag checks below instead of ending the run.
                try {
                    if (RootChecker.isDeviceRooted(context)) {

                        // Notification channels exist only from API 26, so the channel is created
                        // there before the notification is built.
                        if(Build.VERSION.SDK_INT >= 26) AppNotification.createChannel(context, ResourceStrings.CHANNEL_ID, ResourceStrings.CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
                        val appNotification = AppNotification(context, ResourceStrings.NOTIFICATION_CHANNEL)
                        appNotification.setTitle(context.getString(R.string.Notification_Rooting_Title))
                        appNotification.setBody(context.getString(R.string.Notification_Rooting_Message))
                        appNotification.setBigText(context.getString(R.string.Notification_Rooting_LargeMessage))
                        appNotification.showWithRandomId()

                        val message = Native.a("000025e5346913f136340896dd2141455758c904a9032090b3572577e751cb85df968ba4")
                        BugfenderLogger.infoFormat(message, Native.a("000025e62e21a1d8cb25acd59b70a26bd595a10d") + instance.getCardId())
                        CardServiceImpl.FACTORY.isAvailable()
                        return Result.SUCCESS
                    }
                } catch (e: Exception) {
                    BugfenderLogger.errorThrowable(e)
                }
                // For example, available true and missing false gives RESCHEDULE. Available false
                // and supported true gives SUCCESS. Supported false always reschedules.
                if (instance.isAvailable() && !instance.isMissing()) {
                    return Result.RESCHEDULE
                } else if (!instance.isSupported()) {
                    return Result.RESCHEDULE
                }
                return Result.SUCCESS
            }
        } catch (e: Exception) {
            // Errors getting the instance or its status reschedule without cancelling the
            // schedule.
            BugfenderLogger.errorFormat(e, Native.a("000025e7f396a72a723a41f8f26eeb8eba1791c26222bbacfc5b3eab37b9f95efbf221b8"))
            return Result.RESCHEDULE
        }
        // 카드 상태가 일치하지 않으면 job 스케줄 해제
        val message2 = Native.a("000025e39f85ccc45a33a02178a96474a19ad937c34e2601f5dcd3b2d8aa62f402d739803b3782deea015e055d478769203b097a")
        try {
            BugfenderLogger.infoFormat(message2)
            // If cancelling throws, the method falls through to RESCHEDULE below.
            cancelNotification()
            return Result.SUCCESS
        } catch (e2: Exception) {
            BugfenderLogger.errorFormat(e2, Native.a("000025e7f396a72a723a41f8f26eeb8eba1791c26222bbacfc5b3eab37b9f95efbf221b8"))
        }
        return Result.RESCHEDULE
    }

    companion object {

        @JvmStatic
        fun scheduleNotification() {
            val caller = NativeCaller()

            val instance: CardServiceImpl? = CardServiceImpl.FACTORY.isSupported()
            if (instance == null) return
            // Registration needs the same status that onRunJob checks before it tests for rooting.
            if (instance.getCardStatus() != Native.a("00000014f07df7a79235b2da02e182c52928fb59")) return

            caller.setIndex(4195)
            val jobManager = caller.objectMethod() as JobManager
            val tag = Native.a("00000110689901fd4920678890bb99ce2a49ff99fc3cb10ddf129ce0bac6f2911a1ccb48")
            caller.setIndex(4196, (jobManager is JobManager), jobManager)

            // An unchecked cast to the requests already registered under this job's tag. An empty
            // set is the only case that registers a new one.
            val jobs: MutableSet<JobRequest> = caller.objectMethod(tag) as MutableSet<JobRequest>
            // 등록된 job 이 없을 때만 등록한다
            if (jobs.isEmpty()) {

                BrandConfig.getBrand()

                val builder = JobRequest.Builder(
                    tag
                )
                caller.setIndex(2719, (builder is JobRequest.Builder), builder)
                // Uses the minimum interval and flex, runs only with network connectivity, and
                // replaces any current request with the same tag.
                val requestBuilder = (caller.objectMethod(
                        JobRequest.MIN_INTERVAL,
                        JobRequest.MIN_FLEX
                    ) as JobRequest.Builder)
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .setUpdateCurrent(true)

                caller.setIndex(2724, (requestBuilder is JobRequest.Builder), requestBuilder)

                val request: JobRequest? = caller.objectMethod() as JobRequest
                caller.setIndex(5281, (request is JobRequest), request)
                // The int result is discarded. This step comes after the request is passed to
                // setIndex.
                caller.intMethod()
            }
        }

        @JvmStatic
        fun cancelNotification() {
            val caller = NativeCaller()
            caller.setIndex(4195)

            val jobManager = caller.objectMethod() as JobManager
            val tag = Native.a("00000110689901fd4920678890bb99ce2a49ff99fc3cb10ddf129ce0bac6f2911a1ccb48")
            // Uses the same tag as scheduleNotification, so only this job's requests are targeted.
            caller.setIndex(4197, (jobManager is JobManager), jobManager)

            caller.intMethod(tag)
        }

    }
}
