/*
 * Wraps android.util.Log under one fixed tag and prefixes every message with the source file,
 * method and line of its caller, found by walking the current thread's stack. The e, i, w and v
 * methods split messages longer than MAX_LEN into consecutive pieces, and each piece is logged as
 * its own entry with its own prefix. The d and dd methods always log in a single call. writeLog
 * appends timestamped text to a per-day file under the external storage directory.
 */
package com.norlaza.mydataapp.helper

import android.os.Environment
import android.util.Log
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class Logcat {
    companion object {
        private const val TAG = "sample's log"
        /**
         * This is the chunk size in characters. A message of exactly 2000 characters is logged
         * whole, and only longer ones are split.
         */
        private const val MAX_LEN = 2000
        @JvmStatic fun dd(message: String) {
            Log.d(TAG, buildLogMessage(message))
        }

        fun d(message: String) {
            Log.d(TAG, buildLogMessage(message))
        }

        fun e(message: String) {
            if (message.length > MAX_LEN) {
                val len = message.length
                var idx = 0
                var nextIdx = 0
                // For a 4500-character message, nextIdx runs 2000, 4000, 6000 and is clamped to
                // len on the last pass. That logs [0,2000), [2000,4000) and [4000,4500), and the
                // loop ends once idx reaches 6000.
                while (idx < len) {
                    nextIdx += MAX_LEN
                    Log.e(
                        TAG, buildLogMessage(
                            message.substring(
                                idx,
                                if (nextIdx > len) len else nextIdx
                            )
                        )
                    )
                    idx = nextIdx
                }
            } else Log.e(TAG, buildLogMessage(message))
        }

        fun i(message: String) {
            if (message.length > MAX_LEN) {
                val len = message.length
                var idx = 0
                var nextIdx = 0
                while (idx < len) {
                    nextIdx += MAX_LEN
                    Log.i(
                        TAG, buildLogMessage(
                            message.substring(
                                idx,
                                if (nextIdx > len) len else nextIdx
                            )
                        )
                    )
                    idx = nextIdx
                }
            } else Log.i(TAG, buildLogMessage(message))
        }

        /**
         * The same exception is attached to every piece, so its stack trace is printed once per
         * piece.
         */
        fun w(message: String, exception: Exception) {
            if (message.length > MAX_LEN) {
                val len = message.length
                var idx = 0
                var nextIdx = 0
                while (idx < len) {
                    nextIdx += MAX_LEN
                    Log.w(
                        TAG, buildLogMessage(
                            message.substring(
                                idx,
                                if (nextIdx > len) len else nextIdx
                            )
                        ), exception
                    )
                    idx = nextIdx
                }
            } else Log.w(TAG, buildLogMessage(message), exception)
        }

        fun v(message: String) {
            if (message.length > MAX_LEN) {
                val len = message.length
                var idx = 0
                var nextIdx = 0
                while (idx < len) {
                    nextIdx += MAX_LEN
                    Log.v(
                        TAG, buildLogMessage(
                            message.substring(
                                idx,
                                if (nextIdx > len) len else nextIdx
                            )
                        )
                    )
                    idx = nextIdx
                }
            } else Log.v(TAG, buildLogMessage(message))
        }

        // Prefixes the message with file, method and line of the code that called the logger
        private fun buildLogMessage(message: String): String {
            // The first frame after the logger's own frames (Logcat, its companion and the static
            // bridge that Java callers of dd go through) is the caller.
            val trace = Thread.currentThread().stackTrace
            // indexOfFirst finds the first logger frame, and drop skips the frames before it, such
            // as getStackTrace itself. The frame being run is a logger frame, so the index is
            // never -1.
            val ste = trace.drop(trace.indexOfFirst { it.className.startsWith(Logcat::class.java.name) })
                .first { !it.className.startsWith(Logcat::class.java.name) }
            // fileName can be null for frames without debug info, and then it prints as null.
            return "[" + ste.fileName + "] " + ste.methodName + " #" + ste.lineNumber + ": " + message
        }

        private fun writeLog(text: String) {
            // The directory is created on first use. The result of mkdirs is not checked, so a
            // failure shows up only as the FileNotFoundException below.
            val dir = Environment.getExternalStorageDirectory().absolutePath + "/log/app/"
            val fileDir = File(dir)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            val today = Date(System.currentTimeMillis())
            // The date-only pattern gives one file per calendar day, and the true flag passed to
            // FileWriter appends to that file instead of overwriting it.
            val toDay = SimpleDateFormat("yyyy-MM-dd").format(today)

            try {
                val now = Date(System.currentTimeMillis())
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now)
                val bfw = BufferedWriter(FileWriter(dir + toDay + ".txt", true))
                bfw.write("++ Time: $date\n")
                bfw.write(text)
                bfw.write("\n")
                bfw.flush()
                bfw.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
