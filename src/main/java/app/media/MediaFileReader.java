/*
 * Opens a content Uri read-only and hands its file descriptor to a FileSource, with defaults for
 * track, speed, scaling, duration and retries set up front. The ParcelFileDescriptor is kept in a
 * field so the descriptor taken from it stays usable. Errors go through fail, which notifies the
 * ProgressListener and shuts down the executor.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.opengl.EGLContext;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import app.gl.GlProgram;
import app.media.config.ReaderConfig;
import app.media.source.FileSource;
import app.watermark2.ScaleMode;

import java.io.FileNotFoundException;
import java.util.concurrent.ExecutorService;

public final class MediaFileReader {
    public static final int DEFAULT_MODE = 0;
    public ProgressListener listener;
    public final int maxRetries;
    public final int sampleStep;
    public ExecutorService executor;
    public int selectedTrack;
    public float speed;
    public ReaderConfig readerConfig;
    public ScaleMode scaleMode;
    public Size outputSize;
    public AdapterClickCallback processor;
    public final long maxDurationUs;
    public EGLContext eglContext;
    public GlProgram encoderSink;


    public final String sourceName;

    public final FileSource descriptorSource;

    private ParcelFileDescriptor parcelDescriptor;

    public MediaFileReader(@NonNull Uri uri, @NonNull String str, @NonNull Context context) {
        readerConfig = new ReaderConfig();
        // sampleStep, maxDurationUs and maxRetries are final, so these defaults hold for the
        // reader's whole life.
        this.selectedTrack = -1;
        this.sampleStep = 1;
        ScaleMode scaleMode = ScaleMode.PRESERVE_ASPECT_FIT;
        this.scaleMode = scaleMode;
        this.speed = 1.0f;
        this.maxDurationUs = -1L;
        this.maxRetries = 5;


        new Object() {
        };

        FileSource fileSource = this.descriptorSource = new FileSource();
        try {
            // Opened read-only; the parcel is held so the raw FileDescriptor stays valid.
            ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            this.parcelDescriptor = openFileDescriptor;
            fileSource.fileDescriptor = openFileDescriptor.getFileDescriptor();
        } catch (FileNotFoundException e) {
            // On a missing file the reader is still built and sourceName is still set, but
            // descriptorSource holds no descriptor.
            Log.e("dkdwsyb", "Unable to find file", e);
            fail(this, e);
        }
        this.sourceName = str;
    }

    /**
     * Each step is skipped when its field is null, so it can run before a listener or executor is
     * attached.
     */
    public static final void fail(MediaFileReader mediaFileReader, Exception exc) {
        ProgressListener progressListener = mediaFileReader.listener;
        if (progressListener != null) {
            progressListener.onError(exc);
        }
        ExecutorService executorService = mediaFileReader.executor;
        if (executorService != null) {
            // shutdown lets tasks already submitted finish but accepts no new ones.
            executorService.shutdown();
        }
    }


    public interface ProgressListener {
        void onError(Exception exc);
        void onProgress(double progress);
        void onTimeUpdate(long time);
        void onStart();
        void onComplete();
    }
}
