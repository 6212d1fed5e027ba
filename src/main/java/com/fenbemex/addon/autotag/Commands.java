/*
 * Static wrappers over the native fingerprinter: init returns an opaque context that feed and
 * getFingerprint(Object) then use in that order.
 */
package com.fenbemex.addon.autotag;

import android.app.Application;

import com.fenbemex.libs.Chromaprint;

public class Commands extends Application {

	public static Object init(int sampleRate, int channels) {
		return new Chromaprint(sampleRate, channels);
	}

	public static String getFingerprint(String[] commands) {
		return new Chromaprint().fpcalc(commands);
	}

	/**
	 * ctx must come from init, or the cast throws ClassCastException.
	 */
	public static void feed(Object ctx, short[] buffer) {
		((Chromaprint) ctx).feed(buffer);
	}

	public static String getFingerprint(Object ctx) {
		return ((Chromaprint) ctx).getFingerprint();
	}

}
