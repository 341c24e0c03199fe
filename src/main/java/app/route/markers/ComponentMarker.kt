package app.route.markers

/**
 * 标记注解，无任何属性，运行时保留。
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
@Retention(AnnotationRetention.RUNTIME)
annotation class ComponentMarker
