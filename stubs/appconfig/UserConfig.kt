// Stand-in for the init config of the outside SDK that AppInitHandler starts next to ByteDance
// AppLog (not served): holds the values only.
package appconfig

class UserConfig {
    var debug: Boolean = false
    var enableInit: Boolean = false
    var playSession: Boolean = false
}
