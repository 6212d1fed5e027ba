/*
 * Checks that feeding ten seconds of silent mono audio in memory gives the same fingerprint as the
 * string-argument path reading /dev/zero.
 */
package com.fenbemex.addon.autotag;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommandsTest {

	@Test
	public void streamAndFpcalcGiveTheSameFingerprint() {
		Object ctx = Commands.init(44100, 1);
		// 441000 zero samples are 44100 Hz times 1 channel times 10 seconds, matching "-length 10"
		// over /dev/zero.
		Commands.feed(ctx, new short[441000]);
		assertEquals("DURATION=0\nFINGERPRINT=" + Commands.getFingerprint(ctx) + "\n",
				Commands.getFingerprint(new String[] {"-format", "s16le", "-length", "10", "/dev/zero"}));
	}
}
