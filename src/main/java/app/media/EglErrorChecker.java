/*
 * Checks EGL's last error after a named step and throws a RuntimeException carrying the label and
 * the hex code for any value other than 12288, EGL_SUCCESS.
 */
package app.media;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

import androidx.camera.core.processing.dkdwsyq_2;

public final class EglErrorChecker {
    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLSurface eglSurface;
    public Surface surface;

    public static final void checkEglError(String str) {
        // eglGetError also resets the error state, so each check sees only errors raised since the
        // previous query.
        int eglGetError = EGL14.eglGetError();
        if (eglGetError != 12288) {
            StringBuilder message = dkdwsyq_2.dkdwsya(str, ": EGL error: 0x");
            message.append(Integer.toHexString(eglGetError));
            throw new RuntimeException(message.toString());
        }
    }
}
