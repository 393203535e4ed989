/*
 * Robolectric tests that drive the app's background entry points as the platform would: a boot
 * broadcast followed by direct job execution through JobProxy, a power-save broadcast, a
 * WorkManager request for MHWorker, and TCOEv.processStart under both power-save states. Each test
 * acts only through broadcasts, schedulers and shadows. It then checks the outcome through the job
 * manager, AppHost's captured log lines, WorkManager state or the shadow application's
 * started-service queue. The startProviders call before each test makes the app's providers exist
 * before anything is sent.
 */
package com.alnoto.evcard

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.job.RootCheckJob
import app.job.RootNotificationJob
import com.alnoto.evcard.Service.Services.ForegroundService
import com.alnoto.tcoev.Service.TCOEv
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.JobCat
import com.welvara.myhyundai.common.fcm.MHWorker
import org.junit.Assert.assertNotEquals
import org.robolectric.shadows.ShadowLooper
import com.taltedex.Native
import com.welvara.myhyundai.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppHost.startProviders()
    }

    @Test
    fun afterABootTheJobManagerCreatesTheAppsJobs() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Receivers run on the main looper, so idling it is what delivers the boot broadcast
        // before any job is scheduled.
        ShadowLooper.idleMainLooper()

        // What the platform's job service does when a scheduled request is due.
        fun run(tag: String): Job? {
            // The window is never waited out; the request is executed at once on the next line.
            val id = JobRequest.Builder(tag).setExecutionWindow(60_000, 120_000).build().schedule()
            // executeJobRequest asks the job manager to create a Job for the request's tag, and
            // getJob then returns the instance made for that id, or null when none was made.
            JobProxy.Common(app, JobCat("test"), id).executeJobRequest(JobManager.instance().getJobRequest(id), null)
            return JobManager.instance().getJob(id)
        }
        assertTrue(run(Native.a("0000010f8ac0cbb68d36e2fa44c5a3be6ce17458")) is RootCheckJob)
        assertTrue(run(Native.a("00000110689901fd4920678890bb99ce2a49ff99fc3cb10ddf129ce0bac6f2911a1ccb48")) is RootNotificationJob)
        // An unknown tag yields no job, so jobs are created only for the two known tags.
        assertNull(run("other"))
    }

    @Test
    fun aPowerSaveChangeReachesPowerSaveReceiver() {
        // The shadow must report power-save on before the broadcast, or the receiver would read
        // the old state.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsPowerSaveMode(true)
        app.sendBroadcast(Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        ShadowLooper.idleMainLooper()
        // The receiver's first step logs the states it read.
        val logged = Native.a("00004049427db85959f3d615357a99202303c1baa25bb472079e0295aa277465997de4bec8e28f6608241d7f9dc5f6acb43bc60d")
        assertTrue(AppHost.loggedLines().any { it.message.contains(logged) })
    }

    @Test
    fun workThatAPushQueuesRunsInTheAppsProcess() {
        val work = OneTimeWorkRequest.Builder(MHWorker::class.java).build()
        WorkManager.getInstance(app).enqueue(work)
        // MHWorker's result is a hidden call's, so it ends as that makes it end; it must have run.
        val deadline = System.currentTimeMillis() + 5_000
        // Work runs on WorkManager's own executors, so this polls every 50 ms for at most 5
        // seconds until the state leaves ENQUEUED.
        while (WorkManager.getInstance(app).getWorkInfoById(work.id).get().state == WorkInfo.State.ENQUEUED && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // Any later state passes, including FAILED; only never leaving the queue fails.
        assertNotEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfoById(work.id).get().state)
    }

    @Test
    fun aTapUnderPowerSaveStartsTheForegroundService() {
        val power = shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
        power.setIsPowerSaveMode(false)
        TCOEv.processStart(app)
        // With power-save off, processStart starts no service, so the shadow's queue of started
        // services stays empty.
        assertNull(shadowOf(app).nextStartedService)

        power.setIsPowerSaveMode(true)
        TCOEv.processStart(app)
        // nextStartedService takes the oldest entry from the queue, and the earlier check proved
        // the queue was empty, so this entry comes from the second processStart.
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
