package com.alnoto.evcard

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.job.RootCheckJob
import app.job.RootNotificationJob
import com.alnoto.evcard.Service.Receivers.BootReceiver
import com.alnoto.evcard.Service.Services.ForegroundService
import com.alnoto.tcoev.Service.TCOEv
import com.evernote.android.job.JobManager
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
    fun theBootBroadcastReachesBootReceiver() {
        val boot = Intent(Native.a("00004047d230dbe0473bcc79aa8fa89fcdd6181be95c4d6d14b8d4fed485f1ab2e2f82a539ab3dab10a290421a77474bed775e99"))
        assertTrue(shadowOf(app).getReceiversForIntent(boot).any { it is BootReceiver })
    }

    @Test
    fun theAddJobBroadcastRegistersTheJobFactory() {
        val manager = JobManager.create(app)
        val holder = JobManager::class.java.getDeclaredField("mJobCreatorHolder").apply { isAccessible = true }.get(manager)
        val create = holder.javaClass.getDeclaredMethod("createJob", String::class.java).apply { isAccessible = true }
        assertTrue(create.invoke(holder, Native.a("0000010f8ac0cbb68d36e2fa44c5a3be6ce17458")) is RootCheckJob)
        assertTrue(create.invoke(holder, Native.a("00000110689901fd4920678890bb99ce2a49ff99fc3cb10ddf129ce0bac6f2911a1ccb48")) is RootNotificationJob)
        assertNull(create.invoke(holder, "other"))
    }

    @Test
    fun aTapUnderPowerSaveStartsTheForegroundService() {
        val power = shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
        power.setIsPowerSaveMode(false)
        TCOEv.processStart(app)
        assertNull(shadowOf(app).nextStartedService)

        power.setIsPowerSaveMode(true)
        TCOEv.processStart(app)
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
