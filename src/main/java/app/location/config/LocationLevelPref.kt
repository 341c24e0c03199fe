package app.location.config

import com.tencent.mmkv.MMKV
import com.syderia.common.ext.MmkvDelegateFactory
import com.syderia.common.ext.MmkvProperty

object LocationLevelPref {
    /**
     * The lazy is read at once below, so the store opens on first access to this object.
     */
    private val mmkvLazy = lazy { MMKV.mmkvWithID("location_pref") }

    val mmkv: MMKV get() = mmkvLazy.value

    private val locationLevelDelegate: MmkvProperty<Int> =
        MmkvDelegateFactory.create(mmkvLazy.value, "location_level_type", 0)

    /**
     * Read-only here, and gives 0 when the key was never written.
     */
    val locationLevelType: Int by locationLevelDelegate

    /** The chosen address level (same key), written by the address level page; -1 is none. */
    var addressLevel: Int by locationLevelDelegate

    /** [addressLevel] under the name the level toggle uses. */
    var locationLevelType2: Int
        get() = addressLevel
        set(value) {
            addressLevel = value
        }

    @JvmName("readAddressLevel")
    fun getAddressLevel(): Int = addressLevel

    // The names the location page uses.
    @JvmStatic
    val instance: LocationLevelPref
        get() = this

    @JvmName("readLocationLevelType")
    fun getLocationLevelType(): Int = locationLevelType
}
