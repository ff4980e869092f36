/*
 * Background job queued by OptInBinder that applies one opt-in change to the persisted experiment
 * bucket selections. Modes 0 and 1 pass experiment and bucket to AppUtils.persistBucketSelection.
 * Any other mode reads the stored selections JSON, removes the experiment's key and rewrites the
 * BUCKETSELECT file under the AppUtils.class lock that OptInBinder's cleanup also takes.
 */
package app.ui.support;

import android.content.Context;

import app.strings.StringUtils;
import app.util3.AppUtils;

import com.yahoo.mobile.client.share.logging.Log;

import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public final class OptInTask implements Runnable {
    public final String experiment;
    public final String bucket;
    public final OptInBinder binder;
    /**
     * 0 and 1 persist the selection; any other value, such as 2, removes it.
     */
    public final int mode;

    public OptInTask(OptInBinder binder, String experiment, String bucket, int mode) {
        this.mode = mode;
        this.binder = binder;
        this.experiment = experiment;
        this.bucket = bucket;
    }

    @Override
    public final void run() {
        OptInBinder binder = this.binder;
        Context context = binder.service.getApplicationContext();
        BaseEncoder.getInstance(context);
        String experiment = this.experiment;
        String bucket = this.bucket;
        switch (this.mode) {
            case 0:
            case 1:
                AppUtils.persistBucketSelection(experiment, bucket);
                break;

            default:
                // Drops the experiment from the persisted bucket selections
                synchronized (AppUtils.class) {
                    // Both values must be non-empty, although only experiment selects the key;
                    // otherwise nothing is written.
                    if (!StringUtils.isEmpty(experiment) && !StringUtils.isEmpty(bucket)) {
                        JSONObject selections = AppUtils.readBucketSelection();
                        // A null result starts from an empty object, so the file is still
                        // rewritten; for example, {"expA":"b1","expB":"b2"} with experiment expA
                        // becomes {"expB":"b2"}.
                        if (selections == null) {
                            selections = new JSONObject();
                        }
                        selections.remove(experiment);
                        FileOutputStream stream = null;
                        try {
                            // MODE_PRIVATE without append replaces the contents, so the whole
                            // remaining object is written back.
                            stream = AppUtils.appContext.openFileOutput(AppUtils.getExperimentsDirectory() + "BUCKETSELECT", Context.MODE_PRIVATE);
                            stream.write(selections.toString().getBytes());
                            Log.a("DALLAREX", "Persist bucket selection " + experiment + " : " + bucket);
                        } catch (IOException e) {
                            // Write failures are only logged, and run returns normally.
                            Log.c("DALLAREX", "Error in writing data to file", e);
                        } finally {
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    Log.c("DALLAREX", "Error in closing file stream", e);
                                }
                            }
                        }
                    }
                }
                break;

        }
    }
}
