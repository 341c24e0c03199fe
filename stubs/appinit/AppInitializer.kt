// Stand-in for the init entry of the outside SDK that AppInitHandler starts next to ByteDance
// AppLog (not served): keeps the config it was given and does nothing else.
package appinit

import android.app.Application
import appconfig.UserConfig

object AppInitializer {
    @Volatile
    var config: UserConfig? = null
        private set

    @JvmStatic
    fun init(application: Application, config: UserConfig) {
        this.config = config
    }
}
