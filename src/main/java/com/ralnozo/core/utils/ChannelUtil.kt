/*
 * Resolves the app's distribution channel and keeps it stable across version upgrades. getChannel
 * caches the value in memory and reads it from default SharedPreferences, where it is stored with
 * the version code it was saved under. When that entry is missing or stale, getChannel calls
 * setChannel, which reconciles a JSON record on the app's storage root with the channel Walle
 * reads from the installed package. setChannel then writes the result to both the file and the
 * preferences. setChannelUpgrade writes a flagged record so that the next setChannel keeps the
 * channel that was current before the new version.
 */
package com.ralnozo.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import com.meituan.android.walle.WalleChannelReader
import com.ralnozo.core.application.BaseApplication
import java.io.File
import org.json.JSONObject

object ChannelUtil {

    /**
     * File name appended to LavaUtil.getAppSDRoot() for the channel record; the three KEY_
     * constants below name the fields of its JSON object.
     */
    @JvmField
    val CHANNEL_NAME = "channel.txt"
    @JvmField
    val KEY_IS_UPGRADE = "is_UPGRADE"
    @JvmField
    val KEY_CHANNEL = "channel"
    @JvmField
    val KEY_VERSION = "version"

    /**
     * Preference keys for the channel and the version code it was saved under; if that version
     * differs from the running one, the stored channel is treated as absent.
     */
    private val CHANNEL_VERSION_KEY = "cztchannel_version";
    private val CHANNEL_KEY = "cztchannel";

    @JvmStatic
    fun getChannel(context: Context): String? {
        return getChannel(context, "torvofen_app")
    }

    /**
     * In-memory cache filled by getChannel; a blank value or the literal "null" counts as unset
     * and is resolved again on the next call.
     */
    private var mChannel: String? = null


    private fun getChannel(context: Context, defaultChannel: String): String? {
        if (mChannel == null || mChannel!!.isBlank() || mChannel == "null") {
            mChannel = getChannelBySharedPreferences(context)
            // Empty here means no preference entry for the current version code, so the file and
            // package reconciliation runs once before the preferences are read again.
            if (mChannel.isNullOrEmpty()) {
                //检查
                setChannel()
                mChannel = getChannelBySharedPreferences(context)
                if (mChannel.isNullOrEmpty()) {
                    //解析一次
                    val walleChannel = WalleChannelReader.getChannel(context)
                    if (walleChannel == null || walleChannel == "null") {
                        return defaultChannel
                    }
                    mChannel = walleChannel
                }
            }
        }
        return mChannel

    }

    /**
     * 將Channel保存到SharedPreferences中
     * @param context
     * @param channel
     */
    private fun saveChannelBySharedPreferences(context: Context, channel: String) {
        // The version code is stored next to the channel so that getChannelBySharedPreferences
        // discards the entry after a version change; commit writes synchronously.
        var preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString(CHANNEL_KEY, channel)
        editor.putInt(CHANNEL_VERSION_KEY, getVersionCode(context))
        editor.commit()
    }

    /**
     * 從SharedPreferences中獲取Channel
     * @param context
     * @return
     */
    private fun getChannelBySharedPreferences(context: Context): String? {
        var preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val versionCode = getVersionCode(context)
        // All four failure paths return "" rather than null, and getChannel treats "" as missing.
        if (versionCode == -1) {
            return ""
        }
        val version = preferences.getInt(CHANNEL_VERSION_KEY, -1)
        if (version == -1) {
            return ""
        }

        // Example: an entry saved under version 12 while the app now reports 13 yields "", which
        // makes getChannel run setChannel to rebuild it.
        if (versionCode == version && preferences.contains(CHANNEL_KEY)) {
            val channel = preferences.getString(CHANNEL_KEY, "")
            if (channel.isNullOrBlank() || channel == "null") {
                return  ""
            } else {
                return channel
            }
        } else {
            return ""
        }
    }


    /**
     * 獲取版本號
     * @param context
     * @return
     */
    private fun getVersionCode(context: Context): Int {
        try {
            // Flag 0 asks for no extra package data, since only versionCode is read; -1 below
            // tells callers the lookup failed.
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            return pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return -1
    }

    @JvmStatic
    fun setChannel() {
        /**
         * 第一次赋值是使用狼蛛的渠道获取条件判断版本更新并保存渠道
         */
        var walleChannelSource = getWalleChannelSource()
        if (FileUtils.exists(LavaUtil.getAppSDRoot() + CHANNEL_NAME)) {
            var fileContent = File(LavaUtil.getAppSDRoot() + CHANNEL_NAME).readText()
            if (!fileContent.isBlank()) {
                try {
                    val jsonObject = JSONObject(fileContent)
                    // Absent fields read as false and 0, so a record without the flag takes the
                    // non-upgrade branch.
                    val isUpgrade = jsonObject.optBoolean(ChannelUtil.KEY_IS_UPGRADE)
                    var oldChannel = jsonObject.optString(ChannelUtil.KEY_CHANNEL)
                    val oldVersion = jsonObject.optInt(ChannelUtil.KEY_VERSION)
                    var newVersion = ChannelUtil.getVersionCode(BaseApplication.getContext())
                    // Upgrade path: the channel recorded before the upgrade wins over the new
                    // package's Walle channel, and clearing the flag and storing the new version
                    // makes this carry-over happen once; a blank stored channel leaves everything
                    // untouched.
                    if (isUpgrade) {
                        if (!oldChannel.isBlank()) {
                            saveChannelBySharedPreferences(BaseApplication.getContext(), oldChannel)
                            jsonObject.put(ChannelUtil.KEY_IS_UPGRADE, false)
                            jsonObject.put(ChannelUtil.KEY_VERSION, newVersion)
                            ChannelUtil.writeChannel(jsonObject.toString())
                        }
                    } else {
                        // Same version: the package's channel wins, e.g. file says A and the
                        // package says B, so B is written to both places; when they match, nothing
                        // is written.
                        if (oldVersion == newVersion) {
                            if (oldChannel != walleChannelSource) {
                                saveChannelBySharedPreferences(BaseApplication.getContext(), walleChannelSource)
                                jsonObject.put(ChannelUtil.KEY_CHANNEL, walleChannelSource)
                                ChannelUtil.writeChannel(jsonObject.toString())
                            }

                        } else {
                            // Version changed without the flag: the file's channel is kept and
                            // only its version is updated, e.g. channel A at 12 becomes channel A
                            // at 13.
                            jsonObject.put(ChannelUtil.KEY_VERSION, newVersion)
                            ChannelUtil.writeChannel(jsonObject.toString())
                            saveChannelBySharedPreferences(BaseApplication.getContext(), oldChannel)
                        }
                    }
                } catch (e: Exception) {
                    // Malformed JSON lands here and is only logged, so the preferences stay
                    // unchanged for this call.
                    e.printStackTrace()
                }

            } else {
                // A blank file is rebuilt the same way as a missing one, from the package's
                // channel and the current version.
                val jsonObject = JSONObject()
                jsonObject.put(ChannelUtil.KEY_IS_UPGRADE, false)
                jsonObject.put(ChannelUtil.KEY_CHANNEL, walleChannelSource)
                jsonObject.put(ChannelUtil.KEY_VERSION, ChannelUtil.getVersionCode(BaseApplication.getContext()))
                ChannelUtil.writeChannel(jsonObject.toString())
                saveChannelBySharedPreferences(BaseApplication.getContext(), walleChannelSource)
            }
        } else {
            val jsonObject = JSONObject()
            jsonObject.put(ChannelUtil.KEY_IS_UPGRADE, false)
            jsonObject.put(ChannelUtil.KEY_CHANNEL, walleChannelSource)
            jsonObject.put(ChannelUtil.KEY_VERSION, ChannelUtil.getVersionCode(BaseApplication.getContext()))
            ChannelUtil.writeChannel(jsonObject.toString())
            saveChannelBySharedPreferences(BaseApplication.getContext(), walleChannelSource)
        }
    }

    @JvmStatic
    fun writeChannel(json: String) {
        // Every failure is only logged, so callers cannot tell whether the file was written.
        try {
            val vsChannelFile = File(LavaUtil.getAppSDRoot() + CHANNEL_NAME)
            FileUtils.checkFile(vsChannelFile)
            vsChannelFile.writeText(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 当前渠道
     */
    fun getWalleChannelSource(): String {
        /* 狼蛛标记渠道 */
        return WalleChannelReader.getChannel(BaseApplication.getContext()) ?: "torvofen_app"
    }

    /**
     * Marks the next setChannel run as an upgrade. The channel in use now, possibly the
     * "torvofen_app" default, is then carried over instead of the new package's Walle channel.
     */
    @JvmStatic
    fun setChannelUpgrade() {
        val jsonObject = JSONObject()
        jsonObject.put(KEY_IS_UPGRADE, true)
        // getChannel may itself run setChannel and rewrite the file; the record built here then
        // overwrites that result.
        jsonObject.put(KEY_CHANNEL, getChannel(BaseApplication.getContext()))
        jsonObject.put(KEY_VERSION, ChannelUtil.getVersionCode(BaseApplication.getContext()))
        ChannelUtil.writeChannel(jsonObject.toString())

    }
}
