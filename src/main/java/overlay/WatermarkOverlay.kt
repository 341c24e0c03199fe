/*
 * Uploads bitmap into a GL texture in setup and draws it as a scaled quad pinned to one corner,
 * with blending on. A bitmap set after setup is not uploaded, and drawOver draws nothing while
 * texture is 0.
 */
package overlay

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import android.opengl.Matrix
import app.gl.GlProgram
import app.gl.render.GlDrawer

/**
 * Draws [bitmap] over the frame at [position], at the bitmap's own pixel size relative to the
 * output (a bitmap as large as the output covers it).
 */
class WatermarkOverlay : GlProgram() {

    enum class Position { LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM }

    var bitmap: Bitmap? = null
    var position: Position = Position.LEFT_TOP
    private var texture = 0

    override fun setup() {
        super.setup()
        val bmp = bitmap ?: return
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        texture = ids[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    }

    /** Blends the bitmap over what is drawn already, inside an output of [width] x [height]. */
    fun drawOver(drawer: GlDrawer, width: Int, height: Int) {
        val bmp = bitmap ?: return
        // Zero or negative sizes would divide by zero or mirror the quad, so they draw nothing.
        if (texture == 0 || width <= 0 || height <= 0) return
        // In clip space, where a full-size bitmap spans -1..1: a 200x100 bitmap on a 1000x500
        // output gives sx = sy = 0.2, and LEFT_TOP gives tx = -0.8 and ty = 0.8, so x runs
        // -1..-0.6 and y runs 0.6..1, flush with the top-left corner.
        val sx = bmp.width.toFloat() / width
        val sy = bmp.height.toFloat() / height
        val tx = when (position) { Position.LEFT_TOP, Position.LEFT_BOTTOM -> sx - 1f; else -> 1f - sx }
        val ty = when (position) { Position.LEFT_TOP, Position.RIGHT_TOP -> 1f - sy; else -> sy - 1f }
        val mvp = FloatArray(16)
        Matrix.setIdentityM(mvp, 0)
        Matrix.translateM(mvp, 0, tx, ty, 0f)
        Matrix.scaleM(mvp, 0, sx, sy, 1f)
        // Bitmap rows run top-down, GL's v axis bottom-up.
        val st = FloatArray(16)
        Matrix.setIdentityM(st, 0)
        Matrix.translateM(st, 0, 0f, 1f, 0f)
        Matrix.scaleM(st, 0, 1f, -1f, 1f)
        GLES20.glEnable(GLES20.GL_BLEND)
        // The source is added whole and the frame is kept by the source's inverse alpha, the blend
        // for premultiplied colors.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        draw(drawer, texture, mvp, st)
        // Blending is turned off again for later draws.
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    override fun release() {
        if (texture != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(texture), 0)
            texture = 0
        }
        super.release()
    }
}
