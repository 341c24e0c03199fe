/*
 * Holds one config, which is null until init runs; @Volatile makes a value set on one thread
 * visible to readers on other threads.
 */
package com.syderia.member

/** Holds the member module's config, set once by AppInitHandler. */
object MemberConfigImpl {
    @Volatile
    var config: MemberConfigBean? = null
        private set

    @JvmStatic
    fun init(bean: MemberConfigBean) {
        config = bean
    }
}
