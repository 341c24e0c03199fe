/*
 * Wraps a service class so that each getter does a new DRouter lookup when it is called.
 * ServiceFactory itself keeps no instance, so whether two calls return the same object is decided
 * by the DRouter registration. The companion builders and the five single-service getters differ
 * only in name, which lets call sites written against different names compile against one class.
 */
package service

import com.didi.drouter.api.DRouter

/**
 * Looks up the DRouter service registered for [serviceClass] (`DRouter.build(X).getService()`).
 * The getters are the same lookup under the names the callers use; [getServices] returns every
 * implementation.
 */
class ServiceFactory<T : Any>(private val serviceClass: Class<T>) {

    /**
     * Every getter funnels here, so lookup behaviour changes in one place.
     */
    fun getService(): T = DRouter.build(serviceClass).getService()

    fun get(): T = getService()

    fun create(): T = getService()

    fun load(): T = getService()

    fun instance(): T = getService()

    val value: T
        get() = getService()

    fun getServices(): List<T> = DRouter.build(serviceClass).getAllService()

    /** The static forms the callers use (`DependencyLocator.get(X::class.java).instance()`, ...). */
    companion object {
        // Each builder returns a new wrapper; building one costs no lookup until a getter is
        // called.
        @JvmStatic
        fun <T : Any> build(serviceClass: Class<T>): ServiceFactory<T> = ServiceFactory(serviceClass)

        @JvmStatic
        fun <T : Any> get(serviceClass: Class<T>): ServiceFactory<T> = ServiceFactory(serviceClass)

        @JvmStatic
        fun <T : Any> of(serviceClass: Class<T>): ServiceFactory<T> = ServiceFactory(serviceClass)

        @JvmStatic
        fun <T : Any> resolve(serviceClass: Class<T>): ServiceFactory<T> = ServiceFactory(serviceClass)

        @JvmStatic
        fun <T : Any> locate(serviceClass: Class<T>): ServiceFactory<T> = ServiceFactory(serviceClass)
    }
}
