/*
 * Contract for a stepped media source with a microsecond position.
 */
package app.media;

public interface MediaSource {
    void advance();

    boolean isFinished();

    boolean isReadable();

    void release();

    long getPositionUs();
}
