// Replacement for TrueTime's TrueTimeImpl (com.instacart.truetime, not served; the tree holds
// only pieces of it): real SNTP with commons-net's NTPUDPClient.
// Setting: the system property truetime.ntp.hosts (comma separated, "host", "host:port" or
// "[v6addr]:port") replaces the parameters' host list; unset, it is this machine (127.0.0.1,
// port 123), so no run reaches the NTP servers the code names.
// Each host is asked up to retry-count times; answers that break the parameters' limits are
// dropped. A sync without a usable answer (a timeout, no server) fails to the listener, and
// nowSafely() keeps giving device time.
package com.instacart.truetime.time

import android.util.Log
import com.google.gson.internal.dkdwsyj_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.apache.commons.net.ntp.NTPUDPClient
import org.apache.commons.net.ntp.NtpV3Packet
import sync.SyncListener
import java.io.IOException
import java.net.InetAddress
import java.time.Duration
import java.util.Date

class TrueTimeImpl @JvmOverloads constructor(
    private val params: TrueTimeParameters,
    @JvmField val dkdwsyb: SyncListener = LogSyncListener,
) {
    @JvmField val dkdwsyc: dkdwsyj_2 = SntpClient

    private val timeKeeper = dkdwsya_2(dkdwsyc, dkdwsyb)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + dkdwsyc_2(this))

    /** Runs one sync in the background; its failure goes to the listener's onSyncError. */
    fun sync(): Job = scope.launch {
        timeKeeper.dkdwsyc.set(requestTime())
    }

    /** True time once a sync succeeded, device time until then. */
    fun nowSafely(): Date {
        val r = timeKeeper.dkdwsyc.get() ?: return Date()
        val offset = dkdwsyc.dkdwsyc(r) ?: 0L
        return Date(r[RESPONSE_TIME] + offset + (System.nanoTime() - r[RESPONSE_TICKS]) / 1_000_000L)
    }

    private fun requestTime(): LongArray {
        val hosts = ntpHosts()
        val answers = ArrayList<LongArray>()
        var lastError: Exception? = null
        for ((host, port) in hosts) {
            for (attempt in 1..maxOf(1, params.dkdwsyc)) {
                try {
                    answers.add(SntpClient.request(host, port, params))
                    break
                } catch (e: IOException) {
                    lastError = e
                }
            }
        }
        if (answers.isEmpty()) throw IOException("no usable NTP answer from $hosts", lastError)
        // The answer with the median clock offset is kept.
        answers.sortWith(dkdwsyb_2(this))
        return answers[answers.size / 2]
    }

    private fun ntpHosts(): List<Pair<String, Int>> {
        val setting = System.getProperty(HOSTS_PROPERTY)?.trim().orEmpty().ifEmpty { DEFAULT_HOSTS }
        return setting.split(',').map { it.trim() }.filter { it.isNotEmpty() }.map { entry ->
            when {
                entry.startsWith("[") && entry.contains("]:") ->
                    entry.substring(1, entry.indexOf("]:")) to entry.substringAfter("]:").toInt()
                entry.count { it == ':' } == 1 -> entry.substringBefore(':') to entry.substringAfter(':').toInt()
                else -> entry.removePrefix("[").removeSuffix("]") to NTP_PORT
            }
        }
    }

    private object LogSyncListener : SyncListener {
        override fun onSyncError(e: Throwable) {
            Log.w("TrueTime", "time sync failed, device time is used", e)
        }
    }

    private companion object {
        const val HOSTS_PROPERTY = "truetime.ntp.hosts"
        const val NTP_PORT = 123
        const val DEFAULT_HOSTS = "127.0.0.1"
    }
}

// Answer layout: [0] originate (device, sent), [1] server receive, [2] server transmit,
// [3] device time at the answer, [4] monotonic ticks (System.nanoTime) at the answer.
private const val ORIGINATE = 0
private const val RECEIVE = 1
private const val TRANSMIT = 2
private const val RESPONSE_TIME = 3
private const val RESPONSE_TICKS = 4

private object SntpClient : dkdwsyj_2 {
    override fun dkdwsyc(response: LongArray?): Long? {
        val r = response ?: return null
        return ((r[RECEIVE] - r[ORIGINATE]) + (r[TRANSMIT] - r[RESPONSE_TIME])) / 2
    }

    fun request(host: String, port: Int, params: TrueTimeParameters): LongArray {
        val address = InetAddress.getByName(host)
        val client = NTPUDPClient()
        client.setDefaultTimeout(Duration.ofMillis(params.dkdwsya.toLong()))
        try {
            client.open()
            val requestTicks = System.nanoTime()
            val info = client.getTime(address, port)
            val responseTicks = System.nanoTime()
            val msg = info.message
            val originate = msg.originateTimeStamp.time
            val receive = msg.receiveTimeStamp.time
            val transmit = msg.transmitTimeStamp.time
            if (msg.leapIndicator == NtpV3Packet.LI_ALARM_CONDITION) throw IOException("$host: server not synchronized")
            if (msg.mode != NtpV3Packet.MODE_SERVER && msg.mode != NtpV3Packet.MODE_BROADCAST) {
                throw IOException("$host: untrusted mode ${msg.mode}")
            }
            if (msg.stratum !in 1..15) throw IOException("$host: untrusted stratum ${msg.stratum}")
            if (msg.transmitTimeStamp.ntpValue() == 0L) throw IOException("$host: zero transmit time")
            if (msg.rootDelayInMillisDouble > params.dkdwsyd) throw IOException("$host: root delay too large")
            if (msg.rootDispersionInMillisDouble > params.dkdwsye) throw IOException("$host: root dispersion too large")
            val roundTrip = (responseTicks - requestTicks) / 1_000_000L - (transmit - receive)
            if (roundTrip > params.dkdwsyf) throw IOException("$host: answer took $roundTrip ms")
            return longArrayOf(originate, receive, transmit, info.returnTime, responseTicks)
        } finally {
            client.close()
        }
    }
}
