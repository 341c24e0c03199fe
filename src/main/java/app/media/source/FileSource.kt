/*
 * A single mutable holder; fileDescriptor stays null until something assigns it.
 */
package app.media.source

import java.io.FileDescriptor

/** The opened input; MediaFileReader fills fileDescriptor from the content resolver. */
class FileSource {
    @JvmField var fileDescriptor: FileDescriptor? = null
}
