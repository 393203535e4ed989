/*
 * Handles completion of a task yielding a String. Native call 2634 decides whether to go on. If it
 * does, native call 2618 supplies the value stored in MHSession.instance.user_pseudo_id. A
 * one-time FirebaseWorker job is then enqueued through WorkManager, and FirebaseIdsObserver
 * watches its status. LiveData delivers updates only while mainActivity is started or resumed, and
 * drops the observer when it is destroyed.
 */
package com.welvara.myhyundai.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.taltedex.NativeCaller
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.welvara.myhyundai.common.FirebaseWorker
import com.welvara.myhyundai.common.MHSession

class FirebaseIdsListener(val mainActivity: MainActivity) : OnCompleteListener<String?> {
    override fun onComplete(task: Task<String?>) {
        val caller = NativeCaller()
        caller.setIndex(2634, task is Task<*>, task)
        if (caller.booleanMethod()) {
            val userPseudoId = MHSession.instance.user_pseudo_id
            caller.setIndex(2618, task is Task<*>, task)
            // Overwrites slot 0 of the shared array in place. The cast throws ClassCastException
            // if the native result is not a String.
            userPseudoId[0] = caller.objectMethod() as String
            val workRequest: WorkRequest = OneTimeWorkRequest.Builder(
                FirebaseWorker::class.java
            ).build()
            val periodicWork: WorkContinuation = WorkManager.getInstance().beginWith(workRequest as OneTimeWorkRequest)
            periodicWork.enqueue()
            val status: LiveData<WorkInfo> = WorkManager.getInstance().getWorkInfoByIdLiveData(workRequest.id)
            status.observe(mainActivity as LifecycleOwner, FirebaseIdsObserver(this))
        }
    }
}
