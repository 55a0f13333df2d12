/*
 * Appends timestamped event lines to a per-day text file in the app's external files directory.
 * logEvent and enqueueEvent post the formatting and file write to a single background
 * HandlerThread, so callers never wait on file I/O. Creating a new day's file also deletes the
 * file dated seven days earlier. Every entry is echoed to Logcat as well.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.zenretro.fasttalkie.FastTalkieApplication
import com.zenretro.fasttalkie.R
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object EventLogger {
    private val loggerThread: HandlerThread by lazy { HandlerThread("loggerHandlerThread", 1) }
    private val handler: Handler by lazy { Handler(loggerThread.looper) }

    private var logFilePath: String? = null

    /**
     * The thread starts during object initialization, before the lazy handler first reads its
     * looper.
     */
    init {
        loggerThread.start()
    }

    @Synchronized
    private fun writeLog(log: String, threadId: Long) {
        // The file is chosen by this date stamp in the default time zone, so writes after midnight
        // open a new file.
        val dateString = SimpleDateFormat("yyyyMMdd").format(Date())
        try {
            val file = File(FastTalkieApplication.getInstance().getExternalFilesDir(null), "Log" + dateString + ".txt")
            if (!file.exists()) {
                // Cleanup runs only when this call itself creates the file, which is on the first
                // write of a day.
                if (file.createNewFile()) {
                    deleteOldLog(FastTalkieApplication.getInstance(), dateString)
                }
            }
            this.logFilePath = file.absolutePath

            BufferedWriter(FileWriter(file, true)).use { writer ->
                writer.write("$log |T:$threadId\n")
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed, so an entry can be lost silently.
            e.printStackTrace()
        }

    }

    private fun formatLogLine(event: String, timestamp: Long, logContent: String): String {
        val time = SimpleDateFormat("MM-dd HH:mm:ss.SSS").format(Date(timestamp))
        val commitHash = FastTalkieApplication.getInstance().getString(R.string.git_commit_hash)
        return "$time" + "_" + commitHash + " " + event + " " + logContent
    }

    private fun deleteOldLog(context: Context, now: String): Boolean {
        var propDate: Date
        val dateFormatter = SimpleDateFormat("yyyyMMdd")
        try {
            propDate = dateFormatter.parse(now)
        } catch (e: ParseException) {
            propDate = Date()
            e.printStackTrace()
        }

        val cal = Calendar.getInstance()
        cal.time = propDate
        cal.add(Calendar.DAY_OF_YEAR, -7) //log period = 7 days
        val dateBefore7Days = cal.time
        // Only the formatting of the earlier date uses GMT+8; the parse above used the default
        // zone.
        dateFormatter.timeZone = TimeZone.getTimeZone("GMT+8")
        val fileName = dateFormatter.format(dateBefore7Days)
        val file = File(context.getExternalFilesDir(null), "Log$fileName.txt")
        return if (file.exists()) file.delete() else false
    }

    fun enqueueEvent(event: String, timestamp: Long, logContent: String) {
        // The id is read on the caller's thread before posting, so the log names the caller rather
        // than the logger thread.
        val threadId = Thread.currentThread().id
        handler.post {
            val logString = formatLogLine(event, timestamp, logContent)
            writeLog(logString, threadId)
            Log.i("event:$event", "$logContent T:$threadId")
        }
    }

    fun logEvent(event: String, logContent: String) {
        enqueueEvent(event, System.currentTimeMillis(), logContent)
    }
}
