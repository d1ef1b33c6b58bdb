/*
 * Checks that cleanUTFCharacters turns UTF-8 byte pairs that were misread as Latin-1 characters
 * back into the single letters they encoded.
 */
package com.valsarix.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HandyStringUtilsTest {

	@Test
	public void cleanUTFCharactersRestoresLatin1Letters() {
		assertEquals("caf\u00e9, \u00e0 la, \u00a9, \u00c1",
				HandyStringUtils.cleanUTFCharacters("caf\u00c3\u00a9, \u00c3\u00a0 la, \u00c2\u00a9, \u00c3\u0081"));
	}
}
