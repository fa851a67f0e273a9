/*
 * Reads and writes String, Boolean, Int and string-set values in one private SharedPreferences
 * file named by PREF_NAME, with key names listed in the companion object. Each put call opens the
 * file, sets one key and commits it synchronously. Each getValue returns the stored value, or the
 * caller's default when the key is absent or the read throws. removeAllPreferences empties that
 * file.
 */
package com.norlaza.mydataapp.helper

import android.content.Context
import java.util.HashSet

class SharedPreferencesHelper constructor(private val mContext: Context) {
    private val PREF_NAME = "com.norlaza.mydataapp"

    companion object {
        /**
         * Storing different types under one key makes the typed getters throw ClassCastException,
         * which getValue turns into the default.
         */
        val COOKIE = "COOKIE"
        val AUTHORIZATION_TOKEN = "AUTHORIZATION_TOKEN"
        val TOKEN_UPDATE_DATETIME = "TOKEN_UPDATE_DATETIME"
        val PUSH_TOKEN = "PUSH_TOKEN"
        val PUSH_ALLOWED = "PUSH_ALLOWED"
        val MARKETING_ALLOWED = "MARKETING_ALLOWED"
        val RECOMMENDER_SHOW = "RECOMMENDER_SHOW"
        val RECOMMENDER_NAME = "RECOMMENDER_NAME"
        val RECOMMENDER_CODE = "RECOMMENDER_CODE"
    }

    fun put(key: String, value: String) {
        val pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString(key, value)
        // commit writes on the calling thread and blocks until the write finishes, unlike apply.
        editor.commit()
    }

    fun put(key: String, value: Boolean) {
        val pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    fun put(key: String, value: Int) {
        val pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    fun put(key: String, value: HashSet<String>) {
        val pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putStringSet(key, value)
        editor.commit()
    }

    fun getValue(key: String, dftValue: String): String? {
        return try {
            val pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            pref.getString(key, dftValue)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            dftValue
        } catch (ex: Exception) {
            dftValue
        }
    }

    fun getValue(key: String, dftValue: Int): Int {
        return try {
            val pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            pref.getInt(key, dftValue)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            dftValue
        } catch (ex: Exception) {
            dftValue
        }
    }

    fun getValue(key: String, dftValue: Boolean): Boolean {
        return try {
            val pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            pref.getBoolean(key, dftValue)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            dftValue
        } catch (ex: Exception) {
            dftValue
        }
    }

    /**
     * The SharedPreferences contract forbids modifying a set returned by getStringSet, so callers
     * should copy it before changing it.
     */
    fun getValue(key: String, dftValue: HashSet<String>): Set<String?>? {
        return try {
            val pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            pref.getStringSet(key, dftValue)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            dftValue
        } catch (ex: Exception) {
            dftValue
        }
    }

    /**
     * Because clear runs in the same edit with no other puts, commit leaves the file with no keys.
     */
    fun removeAllPreferences() {
        val pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.clear()
        editor.commit()
    }
}
