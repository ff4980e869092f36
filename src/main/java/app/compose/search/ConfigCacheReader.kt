/*
 * Returns an experiment config in its parsed form. A cached parsed file is preferred; without one,
 * the raw experiments file is read, parsed with the resolver, serialised, saved as the parsed
 * file, and the raw file is then deleted. The existence check and each file read hold the AppUtils
 * class lock. Read failures other than a missing file are recorded and logged as exposures with
 * code -1, and a parse IOException with -2.
 */
@file:JvmName("ComposeUtilsKt")
@file:JvmMultifileClass

package app.compose.search

import com.yahoo.mobile.client.share.logging.Log
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader

fun getParsedConfigFromCacheFile(config: app.network.params.ParamResolver, configName: String): String? {
    // File access here is serialised on the AppUtils class.
    val parsedDataExists = synchronized(app.util3.AppUtils::class.java) {
        // The lock is released after this check, so a file deleted before the read takes the
        // FileNotFoundException path and returns null.
        app.util3.AppUtils.appContext!!.getFileStreamPath(app.util3.AppUtils.packageNameV2 + configName).exists()
    }
    if (parsedDataExists) {
        // getting parsed config data
        synchronized(app.util3.AppUtils::class.java) {
            var stream: FileInputStream? = null
            try {
                stream = app.util3.AppUtils.appContext!!.openFileInput(app.util3.AppUtils.packageNameV2 + configName)
                val reader = BufferedReader(InputStreamReader(stream))
                val stringBuilder = StringBuilder()
                while (true) {
                    // Lines are joined without their line breaks, so "a\nb" comes back as "ab".
                    val line = reader.readLine() ?: break
                    stringBuilder.append(line)
                }
                return stringBuilder.toString()
            } catch (fnf: FileNotFoundException) {
                Log.b("DALLAREX", "Cached parsed data not found")
            } catch (ioe: IOException) {
                Log.b("DALLAREX", "error reading cached parsed data")
                com.yahoo.android.dallarex.internal.DallaRexSdk.recordError()
                val listener = com.yahoo.android.dallarex.internal.DallaRexSdk.analytics
                if (listener != null) {
                    val params = HashMap<String, Any>()
                    params["exp_det"] = "Read cache parsed data failure"
                    listener.logExposure(-1, params)
                }
            } finally {
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (e: IOException) {
                        // ignored
                    }
                }
            }
        }
        // Once a parsed file exists, a failed read returns null here; there is no fallback to the
        // raw file.
        return null
    }

    // read raw data
    var rawData: String? = null
    synchronized(app.util3.AppUtils::class.java) {
        var stream: FileInputStream? = null
        try {
            // The raw file lives under experimentsDirectory, while the parsed one uses the
            // packageNameV2 prefix with the same configName.
            stream = app.util3.AppUtils.appContext!!.openFileInput(app.util3.AppUtils.experimentsDirectory + configName)
            val reader = BufferedReader(InputStreamReader(stream))
            val stringBuilder = StringBuilder()
            while (true) {
                val line = reader.readLine() ?: break
                stringBuilder.append(line)
            }
            rawData = stringBuilder.toString()
        } catch (fnf: FileNotFoundException) {
            Log.b("DALLAREX", "Cached data not found")
        } catch (e: Exception) {
            Log.b("DALLAREX", "error in reading cached data")
            com.yahoo.android.dallarex.internal.DallaRexSdk.recordError()
            val listener = com.yahoo.android.dallarex.internal.DallaRexSdk.analytics
            if (listener != null) {
                val params = HashMap<String, Any>()
                params["exp_det"] = "Read cache failure"
                listener.logExposure(-1, params)
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
        }
    }

    // The result stays empty when the raw file is missing or unreadable or parsing throws an
    // IOException, so these cases return "" rather than null.
    var parsedData = ""
    val raw = rawData
    if (raw != null) {
        try {
            // Parse and format the content, then save the parsed form
            val sections = com.yahoo.android.dallarex.internal.ConfigJsonParser().parseConfig(config, raw, StringBuilder())
            parsedData = serialization.ImageLambda().serialize(sections)
            // The raw file is deleted only when the parsed data was written.
            if (app.util3.AppUtils.writeDataToMemory(parsedData, configName)) {
                app.util3.AppUtils.deleteExperimentFile(configName)
            }
        } catch (ioe: IOException) {
            com.yahoo.android.dallarex.internal.DallaRexSdk.recordError()
            val listener = com.yahoo.android.dallarex.internal.DallaRexSdk.analytics
            if (listener != null) {
                val params = HashMap<String, Any>()
                params["exp_det"] = "Cache file will be replaced with empty file"
                // The code -2 sets a parse failure apart from the -1 read failures above.
                listener.logExposure(-2, params)
            }
        }
    }
    return parsedData
}
