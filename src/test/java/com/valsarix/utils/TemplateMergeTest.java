/*
 * Checks TemplateMerge in two ways. One test merges a template once for each data row of a
 * delimited file whose header row names the columns. The other tests its static
 * buildStringFromSet.
 */
package com.valsarix.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplateMergeTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void runWritesOneMergedBlockPerDataRow() throws Exception {
		File template = tmp.newFile("template.txt");
		File values = tmp.newFile("values.csv");
		File output = new File(tmp.getRoot(), "out.txt");
		Files.writeString(template.toPath(), "Hi [name_re] of [city_re], age [age_re]\n");
		Files.writeString(values.toPath(), "name,city,age\nAnn,Rome,30\nBob,,40\n\nCy,Oslo,50\n");

		// Three blocks come out for three data rows. The blank line adds no block, the empty city
		// inserts nothing, and every block ends with an extra newline.
		new TemplateMerge(template.getPath(), values.getPath(), output.getPath(), ",").run();

		assertEquals("Hi Ann of Rome, age 30\n\nHi Bob of , age 40\n\nHi Cy of Oslo, age 50\n\n",
				Files.readString(output.toPath()));
	}

	@Test
	public void buildStringFromSetFillsInsertsCharsAndIfBlocks() throws Exception {
		HashMap<String, String> values = new HashMap<String, String>();
		values.put("name", "Ann");
		// an IF block is kept when the tag text less its last three characters is a key
		values.put("IF city", "yes");

		// The absent key inserts nothing, and the CHAR(33) tag inserts "!".
		assertEquals("Ann! kept", TemplateMerge.buildStringFromSet(values, values,
				"[name_re][missing_re][CHAR(33)][IF city_cr] kept[/IF][IF zip_cr] skipped[/IF]"));
	}
}
