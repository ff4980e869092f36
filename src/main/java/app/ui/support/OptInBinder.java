/*
 * Binder through which a caller changes experiment opt-in state on OptInService. onTransact drops
 * callers with no resolvable package, reads a Bundle and dispatches on its command string. The
 * commands optin and optout, and a missing command, queue an OptInTask on the service's executor,
 * while cleanup deletes the opt-in experiment file and clears the in-memory bucket selection on
 * the binder thread. Every accepted transaction then defers to Binder's default handling for its
 * return value.
 */
package app.ui.support;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringUtils;
import app.util3.AppUtils;

import com.yahoo.android.dallarex.OptInService;
import com.yahoo.mobile.client.share.logging.Log;

import java.util.concurrent.RejectedExecutionException;

public final class OptInBinder extends Binder {
    public final OptInService service;

    public OptInBinder(OptInService optinservice) {
        this.service = optinservice;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        OptInService service = this.service;
        // If findCallerPackage() returns empty, the transaction is refused before the parcel is read.
        String callerPackage = service.findCallerPackage();
        if (StringUtils.isEmpty(callerPackage)) {
            return false;
        } else {
            Bundle bundle = data.readBundle();
            String command = bundle.getString("_yconfigoptincommand");
            String experiment;
            String bucket;

            if (StringUtils.isEmpty(command)) {
                // Request from an older data debugger that sends no command
                experiment = bundle.getString("_yconfigoptinexp");
                bucket = bundle.getString("_yconfigoptinbucket");
                try {
                    // Mode 0 takes the same persisting path in OptInTask as an explicit optin.
                    service.executor.execute(new OptInTask(this, experiment, bucket, 0));
                } catch (RejectedExecutionException e) {
                    // A task the executor refuses is only logged, and the transaction still
                    // completes.
                    Log.b("OptInService", "Opt-in action rejected");
                }

                Log.b("OptInService", "Please upgrade to the latest data debugger in dogfood");
            } else {
                // Commands match exactly and case-sensitively, and unknown ones do nothing before
                // the final super call.
                switch (command) {
                    case "optin":
                        experiment = bundle.getString("_yconfigoptinexp");
                        bucket = bundle.getString("_yconfigoptinbucket");

                        try {
                            service.executor.execute(new OptInTask(this, experiment, bucket, 1));
                            break;
                        } catch (RejectedExecutionException e) {
                            Log.b("OptInService", "Opt-in action rejected");
                            break;
                        }

                    case "optout":
                        experiment = bundle.getString("_yconfigoptinexp");
                        bucket = bundle.getString("_yconfigoptinbucket");

                        try {
                            // Mode 2 makes OptInTask remove the experiment's key from the stored
                            // selections.
                            service.executor.execute(new OptInTask(this, experiment, bucket, 2));
                            break;
                        } catch (RejectedExecutionException e) {
                            Log.b("OptInService", "Opt-in action rejected");
                            break;
                        }

                    case "cleanup":
                        AppUtils.deleteExperimentFile("optin");
                        // Holds the same AppUtils.class monitor that OptInTask takes while
                        // rewriting BUCKETSELECT, so this clearing cannot interleave with an
                        // opt-out write.
                        synchronized (AppUtils.class) {
                            AppUtils.deleteDataFromMemory(AppUtils.getExperimentsDirectory() + "BUCKETSELECT");
                        }
                        Log.b("OptInService", "Opt in setup has been cleaned up");
                        break;

                    default:
                        break;
                }
            }

            // The result depends only on Binder's own handling of code, not on whether the command
            // succeeded.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
