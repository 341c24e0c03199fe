// Stand-in for the OAID (device advertising id) callback of the tracking SDK (not served).
package oaid

interface OaidCallback {
    fun onOaidResult(oaidData: OaidData)

    class OaidData(@JvmField val oaid: String?)
}
