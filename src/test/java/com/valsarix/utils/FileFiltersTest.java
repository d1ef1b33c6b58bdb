/*
 * Lists a temporary folder holding a text file, a PDF and a subfolder through FileFilterImpl with
 * a .txt pattern and through DirectoryFileFilter. Each filter yields exactly one entry, so listing
 * order never matters.
 */
package com.valsarix.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileFiltersTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void filtersPickFilesByNameAndFolders() throws Exception {
		tmp.newFile("notes.txt");
		tmp.newFile("report.pdf");
		tmp.newFolder("sub");

		File[] txt = tmp.getRoot().listFiles(new FileFilterImpl(".*\\.txt", "txt"));
		assertEquals(1, txt.length);
		assertEquals("notes.txt", txt[0].getName());

		File[] dirs = tmp.getRoot().listFiles(new DirectoryFileFilter());
		assertEquals(1, dirs.length);
		assertEquals("sub", dirs[0].getName());
	}
}
