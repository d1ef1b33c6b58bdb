/*
 * Checks the DataHandlingUtils template filler and its helpers. The filler replaces each [name_re]
 * tag with a value read from a bean or a map and keeps or drops each [IF name_cr]...[/IF] block.
 * The helpers cover SQL escaping, building key expressions and calling setters by name. Each test
 * compares one exact output string.
 */
package com.valsarix.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

import com.valsarix.web.beans.TestObject;

public class DataHandlingUtilsTest {

	private static final String TEMPLATE = "[stringValue_re][IF intValue_cr] i=[intValue_re][/IF]"
			+ "[IF nullValue_cr] gone[/IF][IF stringNullValue_cr] s=[stringNullValue_re][/IF]";

	@Test
	public void buildStringFromBeanInsertsAndEvaluatesIfBlocks() throws Exception {
		TestObject to = new TestObject();
		to.setStringValue("abc");
		to.setIntValue(7);

		assertEquals("abc i=7 s=null", DataHandlingUtils.buildStringFromBean(to, to, TEMPLATE));
		// The extra true argument also drops the block whose value renders as the text null, so "
		// s=null" disappears while " i=7" stays.
		assertEquals("abc i=7", DataHandlingUtils.buildStringFromBean(to, to, TEMPLATE, true));
	}

	@Test
	public void buildStringFromBeanWithEscapesEscapesPerDatabase() throws Exception {
		TestObject to = new TestObject();
		to.setStringValue("it's\nok");
		String template = "'[stringValue_re]'";

		// The quote and the newline are cut out of the quoted literal and spliced back in as
		// character-code calls, joined with || for Oracle and + for SQL Server, while type 0
		// writes ~code; instead.
		assertEquals("'it'||CHR(39)||'s'||CHR(10)||'ok'", DataHandlingUtils.buildStringFromBeanWithEscapes(
				to, to, template, DataHandlingUtils.dbType_ORACLE));
		assertEquals("'it'+CHAR(39)+'s'+CHAR(10)+'ok'", DataHandlingUtils.buildStringFromBeanWithEscapes(
				to, to, template, DataHandlingUtils.dbType_SQLSERVER));
		assertEquals("'it~39;s~10;ok'", DataHandlingUtils.buildStringFromBeanWithEscapes(
				to, to, template, 0));
	}

	@Test
	public void buildStringFromSetUsesNamesLessPrefixAndSuffix() throws Exception {
		HashMap<String, String> values = new HashMap<String, String>();
		values.put("a", "1");
		values.put("c", "null");
		String template = "[IF a_cr]A=[a_re][/IF][IF b_cr] B[/IF][IF c_cr] C=[c_re][/IF]";

		assertEquals("A=1 C=null", DataHandlingUtils.buildStringFromSet(values, values, template));
		assertEquals("A=1", DataHandlingUtils.buildStringFromSet(values, values, template, true));
	}

	@Test
	public void makeKeylistAndExpressionQuotesVarchars() {
		// The column and type lists pair up by position, each tag uses the column name in lower
		// case, and only the varchar tag is quoted.
		assertEquals("ID=[id_re] and DESC='[desc_re]'",
				DataHandlingUtils.makeKeylistAndExpression("ID,DESC", "int,varchar"));
	}

	@Test
	public void setValueOnBeanCallsTheSetter() throws Exception {
		TestObject to = new TestObject();
		DataHandlingUtils.setValueOnBean(to, "stringValue", "set by name");
		assertEquals("set by name", to.getStringValue());
	}
}
