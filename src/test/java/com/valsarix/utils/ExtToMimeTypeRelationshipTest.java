/*
 * Checks that getMimeType maps known extensions to their MIME type and falls back to
 * application/octet-stream for an unknown extension and for null.
 */
package com.valsarix.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExtToMimeTypeRelationshipTest {

	@Test
	public void knownExtensionGivesItsTypeAndUnknownGivesOctetStream() {
		assertEquals("application/pdf", ExtToMimeTypeRelationship.getMimeType("pdf"));
		assertEquals("audio/mpeg", ExtToMimeTypeRelationship.getMimeType("mp3"));
		assertEquals("application/octet-stream", ExtToMimeTypeRelationship.getMimeType("nosuchext"));
		assertEquals("application/octet-stream", ExtToMimeTypeRelationship.getMimeType(null));
	}
}
