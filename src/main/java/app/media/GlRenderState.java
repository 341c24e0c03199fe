/*
 * Holds the EGL and GL objects, sizes, scale mode and matrices for drawing frames from a
 * SurfaceTexture, and serves as its frame listener. onFrameAvailable sets frameAvailable under
 * frameLock and wakes all waiters, so a consumer waiting on the lock must clear the flag after
 * taking each frame.
 */
package app.media;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Size;
import android.view.Surface;

import app.gl.GlProgram;
import app.gl.render.GlDrawer;
import app.gl.render.GlFilter;
import app.gl.render.GlRenderer;
import app.watermark2.ScaleMode;

public  final class GlRenderState implements SurfaceTexture.OnFrameAvailableListener{
    public Size inputSize;
    public Size outputSize;
    public ScaleMode scaleMode;
    public  Object frameLock;
    public  Surface surface;
    public  boolean frameAvailable;
    public EGLContext eglContext;
    public  EGLSurface eglSurface;
    public EGLDisplay eglDisplay;
    public int frameIndex;
    public boolean initialized;
    public GlRenderer renderer;
    public GlDrawer drawer;
    public boolean released;
    public GlFilter filter;
    public GlFilter secondaryFilter;
    public GlProgram inputProgram;
    public GlProgram outputProgram;
    public  int textureId;
    public float[] stMatrix;
    public float[] texMatrix;
    public float[] mvpMatrix;
    public float[] transformMatrix;
    public float[] tempMatrix;




    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // frameLock is not set by the constructor and must be assigned before the first frame
        // arrives.
        synchronized (this.frameLock) {
            // A second signal before the consumer clears the flag would fold two frames into one
            // wake-up, so it throws instead.
            if (this.frameAvailable) {
                throw new RuntimeException("frameAvailable already set, frame could be dropped");
            }
            this.frameAvailable = true;
            this.frameLock.notifyAll();
        }
    }

    public GlRenderState(){
    }


}
