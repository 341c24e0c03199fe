package app.gl.render

import android.opengl.GLES11Ext
import app.gl.GlProgram

/** The program for the decoder's frames: samples the external (SurfaceTexture) texture. */
class GlFilter : GlProgram(VERTEX_SHADER, FRAGMENT_SHADER_EXT) {
    override val textureTarget: Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES

    companion object {
        const val FRAGMENT_SHADER_EXT = """#extension GL_OES_EGL_image_external : require
precision mediump float;
varying vec2 vTextureCoord;
uniform samplerExternalOES sTexture;
void main() {
    gl_FragColor = texture2D(sTexture, vTextureCoord);
}
"""
    }
}
