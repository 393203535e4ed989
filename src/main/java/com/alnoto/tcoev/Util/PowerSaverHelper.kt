/*
 * Reads PowerManager fresh on every call and reduces its flags to small enums; nothing is cached.
 */
package com.alnoto.tcoev.Util

import android.content.Context
import android.os.PowerManager

/**
 * The power states that decide whether the EV card can answer a terminal: doze, power save and
 * the app's battery optimization whitelist, as PowerManager reports them.
 */
object PowerSaverHelper {
    enum class DozeState { NORMAL_INTERACTIVE, NORMAL_NON_INTERACTIVE, DOZE_TURNED_ON_IDLE }

    enum class PowerSaveState { ON, OFF }

    enum class WhiteListedInBatteryOptimizations { WHITE_LISTED, NOT_WHITE_LISTED }

    private fun powerManager(context: Context) = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    @JvmStatic
    fun getDozeState(context: Context): DozeState {
        val pm = powerManager(context)
        // Idle is checked first, so a dozing device reports DOZE_TURNED_ON_IDLE whatever
        // isInteractive says. Otherwise the screen state decides.
        return when {
            pm.isDeviceIdleMode -> DozeState.DOZE_TURNED_ON_IDLE
            pm.isInteractive -> DozeState.NORMAL_INTERACTIVE
            else -> DozeState.NORMAL_NON_INTERACTIVE
        }
    }

    @JvmStatic
    fun getPowerSaveState(context: Context): PowerSaveState =
        if (powerManager(context).isPowerSaveMode) PowerSaveState.ON else PowerSaveState.OFF

    @JvmStatic
    fun getIfAppIsWhiteListedFromBatteryOptimizations(context: Context, packageName: String): WhiteListedInBatteryOptimizations =
        if (powerManager(context).isIgnoringBatteryOptimizations(packageName)) WhiteListedInBatteryOptimizations.WHITE_LISTED
        else WhiteListedInBatteryOptimizations.NOT_WHITE_LISTED
}
