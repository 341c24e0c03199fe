/*
 * A shared listener list; CopyOnWriteArrayList lets it change while it is being iterated.
 */
package app.task

import java.util.concurrent.CopyOnWriteArrayList

/** Listeners TaskRunner notifies. */
object PuzzleColumCountProperty {
    @JvmField
    val instance: MutableList<RadioCheckListener> = CopyOnWriteArrayList()
}
