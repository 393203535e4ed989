/*
 * Runs one pass of a job. When power saving is on, it first starts the foreground service. It then
 * gets an instance from CardServiceImpl.FACTORY and maps its state to a Job.Result. The finally
 * block stops the foreground service on every path, even when it was not started.
 */
package app.job

import android.content.Context
import cardservice.CardServiceImpl
import app.device.BugfenderLogger
import com.evernote.android.job.Job
import com.taltedex.Native
import com.alnoto.evcard.Service.Services.ForegroundService
import com.alnoto.tcoev.Util.PowerSaverHelper
import kotlin.jvm.JvmStatic

object PowerSaveJobs {

    @JvmStatic
    fun runPowerSaveJob(context: Context): Job.Result {
        try {
            val isPowerSave = PowerSaverHelper.getPowerSaveState(context) == PowerSaverHelper.PowerSaveState.ON
            if(isPowerSave){
                ForegroundService.start(context)
            }

            // With no instance, the job asks to run again later.
            val instance = CardServiceImpl.FACTORY.isSupported() ?: return Job.Result.RESCHEDULE

            // An unavailable instance skips both checks and ends in SUCCESS. An available one
            // needs isMissing and isSupported to both be true to succeed.
            if (instance.isAvailable()) {
                if (!instance.isMissing()) {
                    BugfenderLogger.debug(Native.a("0000010caeef0a7904b4d462388dd0e0e8f2d36573be366b96c13bdbfd0db6b5a7def6cbff061e6ad36cae27ab64cd66d782afc7"))
                    return Job.Result.RESCHEDULE
                }
                if (!instance.isSupported()) {
                    BugfenderLogger.debug(Native.a("0000010de7e5d1b8a475ac6c17e72bf27d574deb97152e7964d10d7c29591a1829f4730c"))
                    return Job.Result.RESCHEDULE
                }
            }
            return Job.Result.SUCCESS
        } catch (e: Exception) {
            BugfenderLogger.errorFormat(e, Native.a("0000010eed3ede7a03c98b391db1356eb1e8ed6afae3764ac0920ce21f033430e0f161a7"))
            // Any exception, including one from the power-save query, also leads to RESCHEDULE.
            return Job.Result.RESCHEDULE
        } finally {
            ForegroundService.stop(context)
        }
    }
}
