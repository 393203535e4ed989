/*
 * Defines a job that succeeds while the card service reports one particular status and otherwise
 * cancels its own schedule. Scheduling and cancelling go through NativeCaller: each setIndex call
 * is followed by objectMethod or intMethod, and the results are cast to a JobManager, a set of
 * JobRequests, a builder and a request. The value returned by one step is passed into the next
 * setIndex, so the steps must keep their order. scheduleJob registers a request only when none
 * exists under the tag, so repeated calls add no duplicates.
 */
package app.job

import cardservice.CardServiceImpl
import app.device.BugfenderLogger
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.taltedex.Native
import com.taltedex.NativeCaller
import kotlin.jvm.JvmStatic

class RootCheckJob : Job() {

    override fun onRunJob(params: Params): Result {
        return runRootCheck(params)
    }

    /**
     * 카드 상태가 일치하면 성공, 아니면 job 스케줄을 해제한다.
     */
    fun runRootCheck(params: Params? = null): Result {
        var instance: CardServiceImpl?
        try {
            instance = CardServiceImpl.FACTORY.isSupported()
            // A null instance or a different status falls through to cancelling the schedule.
            if (instance != null && instance.getCardStatus() == Native.a("00000014f07df7a79235b2da02e182c52928fb59")) {
                return Result.SUCCESS
            }
        } catch (e: Exception) {
            BugfenderLogger.errorFormat(e, Native.a("000025e499d523f431fe4d4e13df52307d7a27a62c66cdb9baf773ba553ca38ef4455326"))
            // A failure while reading the status reschedules without cancelling.
            return Result.RESCHEDULE
        }

        // 카드 상태가 일치하지 않으면 job 스케줄 해제
        val message = Native.a("000025e39f85ccc45a33a02178a96474a19ad937c34e2601f5dcd3b2d8aa62f402d739803b3782deea015e055d478769203b097a")
        try {
            BugfenderLogger.infoFormat(message)
            // If cancelling throws, the method ends with RESCHEDULE below.
            cancelJob()
            return Result.SUCCESS
        } catch (e: Exception) {
            BugfenderLogger.errorFormat(e, Native.a("000025e499d523f431fe4d4e13df52307d7a27a62c66cdb9baf773ba553ca38ef4455326"))
        }
        return Result.RESCHEDULE
    }

    companion object {
        @JvmStatic
        fun scheduleJob() {
            val caller = NativeCaller()

            val instance: CardServiceImpl? = CardServiceImpl.FACTORY.isSupported()
            if (instance == null) return
            // This is the same status test onRunJob applies, so a job is only scheduled when its
            // first run would succeed.
            if (instance.getCardStatus() != Native.a("00000014f07df7a79235b2da02e182c52928fb59")) return
            caller.setIndex(4195)
            val jobManager = caller.objectMethod() as JobManager
            val tag = Native.a("0000010f8ac0cbb68d36e2fa44c5a3be6ce17458")
            caller.setIndex(4196, (jobManager is JobManager), jobManager)
            // An unchecked cast: the result is used as the set of requests already registered
            // under the tag.
            val jobs: MutableSet<JobRequest> = caller.objectMethod(tag) as MutableSet<JobRequest>
            // 등록된 job 이 없을 때만 등록한다
            if (jobs.isEmpty()) {
                val builder = JobRequest.Builder(tag)
                caller.setIndex(2719, (builder is JobRequest.Builder), builder)
                // Passes JobRequest.MIN_INTERVAL and MIN_FLEX. setUpdateCurrent(true) is set on
                // the builder that is returned.
                val requestBuilder = (caller.objectMethod(JobRequest.MIN_INTERVAL, JobRequest.MIN_FLEX) as JobRequest.Builder)
                    .setUpdateCurrent(true)

                caller.setIndex(2724, (requestBuilder is JobRequest.Builder), requestBuilder)

                val request: JobRequest? = caller.objectMethod() as JobRequest
                caller.setIndex(5281, (request is JobRequest), request)
                // The int result is discarded.
                caller.intMethod()
            }
        }

        @JvmStatic
        fun cancelJob() {
            val caller = NativeCaller()
            caller.setIndex(4195)
            val jobManager = caller.objectMethod() as JobManager
            val tag = Native.a("0000010f8ac0cbb68d36e2fa44c5a3be6ce17458")
            // Uses the same tag as scheduleJob, so it targets the request that method registers.
            caller.setIndex(4197, (jobManager is JobManager), jobManager)

            caller.intMethod(tag)
        }
    }
}
