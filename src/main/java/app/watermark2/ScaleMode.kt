/*
 * Ordinals follow declaration order: FIT 0, CROP 1, CUSTOM 2.
 */
package app.watermark2

/** How the source frame is fitted into the output size. */
enum class ScaleMode {
    PRESERVE_ASPECT_FIT,
    PRESERVE_ASPECT_CROP,
    CUSTOM
}
