/*
 * Java binding to the native chromaprint library, loaded once when the class loads, with all real
 * work done in the native methods.
 */
package com.fenbemex.libs;

import android.util.Log;

public class Chromaprint {
	static {
		try {
			System.loadLibrary("chromaprint");
		} catch (Throwable e) {
			// A load failure is only logged, so later native calls throw UnsatisfiedLinkError
			// instead.
			Log.e("CHROMA",e.toString());
		}
	}

	private final long ctx;

	public Chromaprint() {
		this.ctx = 0;
	}

	public Chromaprint(int sampleRate, int channels) {
		this.ctx = 0;
		start(sampleRate, channels);
	}

	protected void finalize() {
		destroy();
	}

	public native String fpcalc(String[] commands);

	private native void start(int sampleRate, int channels);

	private native void destroy();

	public native void feed(short[] buffer);

	public native String getFingerprint();
}
