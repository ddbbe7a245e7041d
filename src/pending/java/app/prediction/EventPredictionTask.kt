/*
 * Runnable that predicts an app event from a JSON payload and the event name, records the
 * predicted label against the task, and passes it to EventPredictionManager unless the label is
 * "other". Each stage runs inside CrashShield: a silenced instance returns at once, and throwables
 * are recorded rather than propagated.
 */
package app.prediction

import com.facebook.FacebookSdk
import com.facebook.internal.f0_2

import org.json.JSONObject

import crash.CrashShield

import java.util.Locale

import viewmodel.PredictionModel

class EventPredictionTask(val manager: EventPredictionManager, val data: JSONObject, val eventName: String, val task: String) : Runnable {

    public override fun run() {
        if (CrashShield.isSilenced(this)) {
            return
        }

        try {
            if (CrashShield.isSilenced(this)) {
                return
            }

            try {
                val languageCode: String = f0_2.l(FacebookSdk.getApplicationContext())
                val lowercase: String = languageCode.lowercase(Locale.getDefault())

                // The feature vector comes from the lowercased string and data. A null vector ends
                // the run, but only after the text feature below has been built.
                val `val`: FloatArray? = FeatureExtractor.extractFeatures(lowercase, data)
                // The manager's field is read under its own crash shield
                val viewType: String? = if (CrashShield.isSilenced(EventPredictionManager::class.java)) {
                    null
                } else {
                    try {
                        manager.viewType
                    } catch (t: Throwable) {
                        CrashShield.recordCrash(EventPredictionManager::class.java, t)
                        null
                    }
                }
                val buttonText = FeatureExtractor.buildTextFeature(eventName, viewType, lowercase)
                if (`val` == null) {
                    return
                }

                // One feature row and one text row are passed, so only index 0 of the result is
                // read.
                val res = PredictionModel.predict(
                    PredictionModel.Predictions.MTML_APP_EVENT_PREDICTION,
                    arrayOf<FloatArray>(`val`),
                    arrayOf<String>(buttonText)
                )

                if (res == null) {
                    return
                }
                val predictedEvent = res[0]
                PredictionEventSink.record(task, predictedEvent)
                if (predictedEvent != "other") {
                    EventPredictionManager.processPrediction(predictedEvent, eventName, `val`)
                }
            } catch (e: Exception) {
            } catch (t: Throwable) {
                // Exceptions are caught by the clause above, so only throwables that are not
                // Exceptions reach this record.
                CrashShield.recordCrash(this, t)
            }
        } catch (crashCrash: Throwable) {
            CrashShield.recordCrash(this, crashCrash)
        }
    }
}
