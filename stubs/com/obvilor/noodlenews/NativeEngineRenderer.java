package com.obvilor.noodlenews;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the native engine's renderer, which is not rebuilt: it clears each frame of the
 * game's GL surface to one solid colour.
 */
public class NativeEngineRenderer implements GLSurfaceView.Renderer {

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClearColor(0.1f, 0.3f, 0.1f, 1f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}
}
