/*
 * Maps job tags to job instances for the job library's JobCreator: one tag yields RootCheckJob, a
 * second yields RootNotificationJob, and any other tag gets null.
 */
package app.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.taltedex.Native;

/**
 * Creates background jobs for their tags through {@link JobCreator}.
 */
public class JobTypeFactory implements JobCreator {
    @Override
    public Job create(String tag) {
        if (tag.equals(Native.a("0000010f8ac0cbb68d36e2fa44c5a3be6ce17458"))) {
            return new RootCheckJob();
        }
        if (tag.equals(Native.a("00000110689901fd4920678890bb99ce2a49ff99fc3cb10ddf129ce0bac6f2911a1ccb48"))) {
            return new RootNotificationJob();
        }
        return null;
    }
}
