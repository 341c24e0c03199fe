/*
 * A mutable placement holder that starts at identity: scale 1, no translation, rotation 0.
 */
package app.media.config

/** Extra placement for ScaleMode.CUSTOM: scale, translation and rotation of the frame. */
class ReaderConfig {
    @JvmField var scale: Float = 1f
    @JvmField var translateX: Float = 0f
    @JvmField var translateY: Float = 0f
    @JvmField var rotation: Int = 0
}
