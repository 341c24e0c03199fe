/*
 * Calls onCheckChanged on each RadioCheckListener in PuzzleColumCountProperty.instance, in
 * iteration order.
 */
package app.task;

public final class TaskRunner implements Runnable {
    @Override
    public final void run() {
        for (final RadioCheckListener listener : PuzzleColumCountProperty.instance) {
            listener.onCheckChanged();
        }
    }
}
