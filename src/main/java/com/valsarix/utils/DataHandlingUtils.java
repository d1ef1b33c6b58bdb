package com.valsarix.utils;

import com.valsarix.web.beans.TestObject;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Some utilities to assist with data transformation.
 *
 */
public class DataHandlingUtils {
	
	/**
	 * Values for typeOfDatabase. replaceCharsForInsert picks its escape syntax from these, and any
	 * other number gets the ~n; marker form.
	 */
	public static final int dbType_SQLSERVER = 1;
	public static final int dbType_ORACLE = 2;
	public static final int dbType_MYSQL = 3;
	
	/**
	 * Puts the same values into a TestObject and a map, then runs one template through each
	 * builder. The "_cr" names drive IF blocks and the "_re" names are substituted.
	 */
	public static void main(String[] args) {
		HashMap<String, String> setOfValues = new HashMap<String, String>();
		String testTemplate = "";
		TestObject to = new TestObject();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		try {
			testTemplate = sdf.format(new Date());
			setOfValues.put("stringValue", testTemplate);
			to.setStringValue(testTemplate);
			System.out.print("Values\n\tstringValue=" + testTemplate);
			long longValue = new Date().getTime();
			setOfValues.put("longValue", String.valueOf(longValue));
			to.setLongValue(longValue);
			System.out.print("Values\n\tlongValue=" + String.valueOf(longValue) );
			int intValue = new Date().hashCode();
			setOfValues.put("intValue", String.valueOf(intValue));
			to.setIntValue(intValue);
			System.out.print("Values\n\tintValue=" + String.valueOf(intValue));
			// hashCode() / 100 is integer division done before widening to float, so 12345 gives
			// 123.0, never 123.45.
			float floatValue = new Date().hashCode() / 100;
			setOfValues.put("floatValue", String.valueOf(floatValue));
			to.setFloatValue(floatValue);
			System.out.print("Values\n\tfloatValue=" + String.valueOf(floatValue));
			double doubleValue = Math.random();
			setOfValues.put("doubleValue", String.valueOf(doubleValue));
			to.setDoubleValue(doubleValue);
			System.out.print("Values\n\tdoubleValue=" + String.valueOf(doubleValue));
			// In buildStringFromSet a key mapped to null reads the same as a missing key, so this
			// IF block is dropped there.
			setOfValues.put("nullValue", null);
			// The text "null" is a real value, so its IF block shows unless
			// stringsAsStringNullsAsNull is true.
			setOfValues.put("stringNullValue", "null");
			System.out.print("Values\n\tstringNullValue=\"null\"");
			testTemplate = "Today's Date: \"[stringValue_re]\"" +
			"[IF intValue_cr]\n\tintValue=[intValue_re][/IF] <- this should be visible" +
			"\n\tlongValue=[longValue_re]" +
			"\n\tfloattValue=[floatValue_re]" +
			"\n\tdoubleValue=[doubleValue_re]" +
			"[IF nullValue_cr]\n\twon't show up[/IF]" +
			"[IF stringNullValue_cr]\n\twon't show up if \"[stringNullValue_re]\" is evaluated.[/IF]";
			System.out.println();

			System.out.println(testTemplate);
			
			System.out.println( "\nbuildStringFromBean (with text \"null\" evaluated):" );
			System.out.println(buildStringFromBean(to, to, testTemplate, true));

			System.out.println( "buildStringFromBean:" );
			System.out.println(buildStringFromBean(to, to, testTemplate));
			
			System.out.println( "\nbuildStringFromBeanWithEscapes (with text \"null\" evaluated):" );
			System.out.println(buildStringFromBeanWithEscapes(to, to, testTemplate, dbType_SQLSERVER, false, true));

			System.out.println( "buildStringFromBeanWithEscapes:" );
			System.out.println(buildStringFromBeanWithEscapes(to, to, testTemplate, dbType_SQLSERVER, false));
			
			System.out.println( "\nbuildStringFromSet (with text \"null\" evaluated):" );
			System.out.println(buildStringFromSet(setOfValues, setOfValues, testTemplate, true));

			System.out.println( "buildStringFromSet:" );
			System.out.println(buildStringFromSet(setOfValues, setOfValues, testTemplate));

		} catch ( Exception exc) {exc.printStackTrace();}
	}

    /**
     * Set a value with any object of that type using reflections.
     *
     * @param bean The object on which to make the set.
     * @param name The name of the field on the object.
     * @param value The value to set the field.
     * @throws Exception
     */
    public static void setValueOnBean( Object bean, String name, Object value ) throws Exception {
	// A null value leaves the bean unchanged. The setter is looked up by the value's runtime
	// class, so an Integer finds only setX(Integer), not setX(int). name must be non-empty or
	// charAt(0) throws.
	if ( value != null ) {
	    Method setMethod;
	    StringBuffer sbMethodName = new StringBuffer( "set" );
	    sbMethodName.append( Character.toUpperCase(name.charAt(0)));
	    sbMethodName.append( name.substring(1));

	    setMethod = bean.getClass().getMethod( sbMethodName.toString(), value.getClass());
	    setMethod.invoke( bean, value );
	}
    }

    /**
     * Get a value from a field on any object.
     *
     * @param criteriaBean The object from which to get the output field.
     * @param replacementBean The object from which to get the field as it exists in a template.
     * @param name The name of the field that contains the need information.
     * @return The information taken from the field requested.
     * @throws Exception
     */
    public static Object getValueOnBean( Object criteriaBean, Object replacementBean, String name ) throws Exception {
	return getValueOnBean( criteriaBean, replacementBean, name, false );
    }

    /**
     * Get a value from a field on any object.
     *
     * @param criteriaBean The object from which to get the output field.
     * @param replacementBean The object from which to get the field as it exists in a template.
     * @param name The name of the field that contains the need information.
     * @param ignoreCaseOnGet Lower-cases the name before building the getter name.
     * @return The information taken from the field requested.
     * @throws Exception
     */
    public static Object getValueOnBean( Object criteriaBean, Object replacementBean, String name, boolean ignoreCaseOnGet ) throws Exception {
	// name must contain '_'. Everything from the last underscore on is dropped to form the getter,
	// so "intValue_cr" calls getIntValue(). Without an underscore lastIndexOf gives -1 and
	// substring throws.
	Method getMethod;
	StringBuffer sbMethodName = new StringBuffer( "get" );

	// if ignore case is set and lower case it the name
	if ( ignoreCaseOnGet ) {
	    // The whole name is lowered and only its first letter raised again, so "IntValue_re" calls
	    // getIntvalue(). The suffix check below then also treats "_CR" as "_cr".
	    name = name.toLowerCase();
	}
	sbMethodName.append( Character.toUpperCase(name.charAt(0)) );
	sbMethodName.append( name.substring( 1, name.lastIndexOf( '_' ) ));

	// names ending in _cr are read from the criteria bean, others from the replacement bean when present
	if ( !name.endsWith( "_cr" ) && replacementBean != null ) {
	    getMethod = replacementBean.getClass().getMethod( sbMethodName.toString() );
	    return getMethod.invoke( replacementBean );
	} else {
	    // Also reached for names without "_cr" when replacementBean is null, so criteriaBean must
	    // not be null.
	    getMethod = criteriaBean.getClass().getMethod( sbMethodName.toString() );
	    return getMethod.invoke( criteriaBean );
	}
    }

    /**
     * Build a string complete with fillers from a template.
     *
     * @param criteriaBean The object from which to get the output field.
     * @param replacementBean The object from which to get the field as it exists in a template.
     * @param sqlParameterizedStatment A template to fill in with like named fields.
     * @return A string of a useful query criteria.
     * @throws Exception
     */
    public static String buildStringFromBean( Object criteriaBean, Object replacementBean, String sqlParameterizedStatment ) throws Exception {
	return buildStringFromBean( criteriaBean, replacementBean, sqlParameterizedStatment, false );
    }

    /**
     * Build a string complete with fillers from a template.
     *
     * @param criteriaBean The object from which to get the output field.
     * @param replacementBean The object from which to get the field as it exists in a template.
     * @param sqlParameterizedStatment A template to fill in with like named fields.
     * @param stringsAsStringNullsAsNull Treats the text "null" as a missing value in IF blocks.
     * @return A string of a useful query criteria.
     * @throws Exception
     */
    public static String buildStringFromBean( Object criteriaBean, Object replacementBean, String sqlParameterizedStatment, boolean stringsAsStringNullsAsNull ) throws Exception {
	// Single pass with three modes in toBlock: 'n' writes to the output, 'i' buffers text in
	// iBlock inside a true IF, 's' drops text inside a false IF. IF blocks do not nest: an inner
	// IF replaces the mode and the first /IF ends it. Brackets are never emitted, and text after
	// an unclosed '[' is lost.
	StringBuffer sqlStmt = new StringBuffer();
	StringBuffer cBlock = new StringBuffer();
	StringBuffer iBlock = new StringBuffer();
	String paramName = "";
	Object paramValue = "";
	char c;
	char toBlock = 'n';
	boolean isReadingCommand = false;
	for ( int i=0; i<sqlParameterizedStatment.length(); i++ ) {
	    c = sqlParameterizedStatment.charAt( i );
	    switch (c) {
	    case '[':
		isReadingCommand = true;
		cBlock = new StringBuffer();
		break;
	    case ']':
		isReadingCommand = false;
		// Checked before the placeholder branch, so a placeholder whose name starts with "IF" is
		// read as a condition.
		if ( cBlock.toString().startsWith( "IF" ) ) {
		    // Skips "IF" plus one separator character: "IF intValue_cr" gives "intValue_cr".
		    paramName = cBlock.toString().substring( 3, cBlock.toString().length() );
		    paramValue = getValueOnBean( criteriaBean, replacementBean, paramName );
		    if ( paramValue == null ) {
			toBlock = 's';
		    } else if ( stringsAsStringNullsAsNull && "null".equalsIgnoreCase(paramValue.toString())) {
			toBlock = 's';
		    } else {
			toBlock = 'i';
		    }
		} else if ( cBlock.toString().startsWith( "/IF" ) ) {
		    // Nothing is added to iBlock in 's' mode, so a false block contributes no text here;
		    // either way the mode returns to 'n'.
		    if ( toBlock != 'n' ) {
			sqlStmt.append( iBlock );
			toBlock = 'n';
			iBlock = new StringBuffer();
		    }
		} else {
		    paramName = cBlock.toString();
		    paramValue = getValueOnBean( criteriaBean, replacementBean, paramName );
		    // A null value emits nothing, and in 's' mode the value is read but thrown away.
		    if ( paramValue != null ) {
			switch (toBlock) {
			case 'n':
			    sqlStmt.append( paramValue );
			    break;
			case 'i':
			    iBlock.append( paramValue );
			    break;
			}
		    }
		}
		break;
	    default:
		if ( isReadingCommand ) {
		    cBlock.append( c );
		} else {
		    switch (toBlock) {
		    case 'n':
			sqlStmt.append( c );
			break;
		    case 'i':
			iBlock.append( c );
			break;
		    }
		}
		break;
	    }
	}
	return sqlStmt.toString();
    }

    /**
     * Build a string complete with fillers from a template.
     *
     * @param criteriaBean The object from which to get the output field.
     * @param replacementBean The object from which to get the field as it exists in a template.
     * @param sqlParameterizedStatment A template to fill in with like named fields.
     * @param typeOfDatabase A database type on which we intend to request an insert.
     * @return A string of a useful query criteria.
     * @throws Exception
     */
    public static String buildStringFromBeanWithEscapes( Object criteriaBean, Object replacementBean, String sqlParameterizedStatment, int typeOfDatabase ) throws Exception {
	return buildStringFromBeanWithEscapes( criteriaBean, replacementBean, sqlParameterizedStatment, typeOfDatabase, false, false );
    }

    /**
     * Build a string complete with fillers from a template.
     *
     * @param criteriaBean The object from which to get the output field.
     * @param replacementBean The object from which to get the field as it exists in a template.
     * @param sqlParameterizedStatment A template to fill in with like named fields.
     * @param typeOfDatabase A database type on which we intend to request an insert.
     * @param ignoreCaseOnGet Lower-cases the field names before building the getter names.
     * @return A string of a useful query criteria.
     * @throws Exception
     */
    public static String buildStringFromBeanWithEscapes( Object criteriaBean, Object replacementBean, String sqlParameterizedStatment, int typeOfDatabase, boolean ignoreCaseOnGet ) throws Exception {
	return buildStringFromBeanWithEscapes( criteriaBean, replacementBean, sqlParameterizedStatment, typeOfDatabase, ignoreCaseOnGet, false );
    }

    /**
     * Build a string complete with fillers from a template.
     *
     * @param criteriaBean The object from which to get the output field.
     * @param replacementBean The object from which to get the field as it exists in a template.
     * @param sqlParameterizedStatment A template to fill in with like named fields.
     * @param typeOfDatabase A database type on which we intend to request an insert.
     * @param ignoreCaseOnGet Lower-cases the field names before building the getter names.
     * @param stringsAsStringNullsAsNull Treats the text "null" as a missing value in IF blocks.
     * @return A string of a useful query criteria.
     * @throws Exception
     */
    public static String buildStringFromBeanWithEscapes( Object criteriaBean, Object replacementBean, String sqlParameterizedStatment, int typeOfDatabase, boolean ignoreCaseOnGet, boolean stringsAsStringNullsAsNull ) throws Exception {
	// Same parser as buildStringFromBean, except that ignoreCaseOnGet goes to every lookup and
	// each emitted value passes through replaceCharsForInsert.
	StringBuffer sqlStmt = new StringBuffer();
	StringBuffer cBlock = new StringBuffer();
	StringBuffer iBlock = new StringBuffer();
	String paramName = "";
	Object paramValue = "";
	char c;
	char toBlock = 'n';
	boolean isReadingCommand = false;
	for ( int i=0; i<sqlParameterizedStatment.length(); i++ ) {
	    c = sqlParameterizedStatment.charAt( i );
	    switch (c) {
	    case '[':
		isReadingCommand = true;
		cBlock = new StringBuffer();
		break;
	    case ']':
		isReadingCommand = false;
		if ( cBlock.toString().startsWith( "IF" ) ) {
		    paramName = cBlock.toString().substring( 3, cBlock.toString().length() );
		    paramValue = getValueOnBean( criteriaBean, replacementBean, paramName, ignoreCaseOnGet );
		    if ( paramValue == null ) {
			toBlock = 's';
		    } else if (stringsAsStringNullsAsNull && "null".equalsIgnoreCase(paramValue.toString())) {
			toBlock = 's';
		    } else {
			toBlock = 'i';
		    }
		} else if ( cBlock.toString().startsWith( "/IF" ) ) {
		    if ( toBlock != 'n' ) {
			sqlStmt.append( iBlock );
			toBlock = 'n';
			iBlock = new StringBuffer();
		    }
		} else {
		    paramName = cBlock.toString();
		    paramValue = getValueOnBean( criteriaBean, replacementBean, paramName, ignoreCaseOnGet );
		    if ( paramValue != null ) {
			// Only substituted values are escaped; template text is left as written. The value is
			// turned into a String first, so any type can go through.
			paramValue = replaceCharsForInsert( paramValue.toString(), typeOfDatabase );
			switch (toBlock) {
			case 'n':
			    sqlStmt.append( paramValue );
			    break;
			case 'i':
			    iBlock.append( paramValue );
			    break;
			}
		    }
		}
		break;
	    default:
		if ( isReadingCommand ) {
		    cBlock.append( c );
		} else {
		    switch (toBlock) {
		    case 'n':
			sqlStmt.append( c );
			break;
		    case 'i':
			iBlock.append( c );
			break;
		    }
		}
		break;
	    }
	}
	return sqlStmt.toString();
    }

    /**
     * Build a string complete with fillers from a template.
     *
     * @param criteriaParams The string-based object from which to get the output field.
     * @param replacementParams The string-based object from which to get the field as it exists in a template.
     * @param sqlParameterizedStatment A template to fill in with like named fields.
     * @return A string of a useful query criteria.
     * @throws Exception
     */
    public static String buildStringFromSet( HashMap<String, String> criteriaParams, HashMap<String, String> replacementParams, String sqlParameterizedStatment ) throws Exception {
	return buildStringFromSet ( criteriaParams, replacementParams, sqlParameterizedStatment, false );
    }

    /**
     * Build a string complete with fillers from a template.
     *
     * @param criteriaParams The string-based object from which to get the output field.
     * @param replacementParams The string-based object from which to get the field as it exists in a template.
     * @param sqlParameterizedStatment A template to fill in with like named fields.
     * @param stringsAsStringNullsAsNull Treats the text "null" as a missing value in IF blocks.
     * @return A string of a useful query criteria.
     * @throws Exception
     */
    public static String buildStringFromSet( HashMap<String, String> criteriaParams, HashMap<String, String> replacementParams, String sqlParameterizedStatment, boolean stringsAsStringNullsAsNull ) throws Exception {
	// Same parser as buildStringFromBean, but the map is chosen by position, not suffix: IF names
	// always read criteriaParams and placeholders always read replacementParams. Either way the
	// last three characters are cut off, so "doubleValue_re" looks up "doubleValue"; names too
	// short for that make substring throw.
	StringBuffer sqlStmt = new StringBuffer();
	StringBuffer cBlock = new StringBuffer();
	StringBuffer iBlock = new StringBuffer();
	String paramName = "";
	Object paramValue = "";
	char c;
	char toBlock = 'n';
	boolean isReadingCommand = false;
	for ( int i=0; i<sqlParameterizedStatment.length(); i++ ) {
	    c = sqlParameterizedStatment.charAt( i );
	    switch (c) {
	    case '[':
		isReadingCommand = true;
		cBlock = new StringBuffer();
		break;
	    case ']':
		isReadingCommand = false;
		if ( cBlock.toString().startsWith( "IF" ) ) {
		    // strip the "IF " prefix and the "_cr" suffix to get the map key
		    paramName = cBlock.toString().substring( 3, cBlock.toString().length()-3 );
		    paramValue = criteriaParams.get( paramName );
		    // A key mapped to null and an absent key both skip the block.
		    if ( paramValue == null ) {
			toBlock = 's';
		    } else if (stringsAsStringNullsAsNull && "null".equalsIgnoreCase(paramValue.toString())) {
			toBlock = 's';
		    } else {
			toBlock = 'i';
		    }
		} else if ( cBlock.toString().startsWith( "/IF" ) ) {
		    if ( toBlock != 'n' ) {
			sqlStmt.append( iBlock );
			toBlock = 'n';
			iBlock = new StringBuffer();
		    }
		} else {
		    // strip the "_re" suffix to get the map key
		    paramName = cBlock.toString().substring( 0, cBlock.toString().length()-3 );
		    paramValue = replacementParams.get( paramName );
		    if ( paramValue != null ) {
			switch (toBlock) {
			case 'n':
			    sqlStmt.append( paramValue );
			    break;
			case 'i':
			    iBlock.append( paramValue );
			    break;
			}
		    }
		}
		break;
	    default:
		if ( isReadingCommand ) {
		    cBlock.append( c );
		} else {
		    switch (toBlock) {
		    case 'n':
			sqlStmt.append( c );
			break;
		    case 'i':
			iBlock.append( c );
			break;
		    }
		}
		break;
	    }
	}
	return sqlStmt.toString();
    }

    /**
     * Make a key list with values for a where clause.
     *
     * @param commaDelKeylist A list of comma-delimited keys expected in the fill statement (example: ID,DESC).
     * @param commaDelTypelist A list of comma-delimited key types expected in the fill statement (example: int,varchar).
     * @return A string with placeholders in a key list ready for a where statement (example: ID=[id_re] and DESC='[desc_re]').
     */
    public static String makeKeylistAndExpression( String commaDelKeylist, String commaDelTypelist ) {
	// "ID,DESC" with "int,varchar" gives "ID=[id_re] and DESC='[desc_re]'". The type list needs at
	// least as many entries as the key list or types[i] throws. Entries are not trimmed, so "ID,
	// DESC" keeps the space and " varchar" is not quoted.
	StringBuffer sb = new StringBuffer();
	String keys[] = commaDelKeylist.split(",");
	String types[] = commaDelTypelist.split(",");
	for (int i=0; i < keys.length; i++ ) {
	    if ( sb.length() > 0 ) {
		sb.append( " and " );
	    }
	    sb.append( keys[i] );
	    String tick = "";
	    sb.append( "=" );
	    // Only "varchar", in any case, is wrapped in single quotes; every other type is inserted
	    // bare.
	    if ( types[i].toLowerCase().equals( "varchar" )) {
		tick = "'";
	    }
	    sb.append( tick );
	    sb.append( "[" );
	    // Lowered whatever the key's case, so "DESC" becomes [desc_re], which getValueOnBean
	    // resolves to getDesc().
	    sb.append( keys[i].toLowerCase() );
	    sb.append( "_re]" );
	    sb.append( tick );
	}
	return sb.toString();
    }

    /**
     * Replace characters in a string that are expected to cause a problem in an insert.
     *
     * @param str A string that needs to be replaced.
     * @param typeOfDatabase A type database value for the generation of text replacements with known escape characters.
     * @return A replacement string with the correct escape sequences for an insert.
     */
    public static String replaceCharsForInsert( String str, int typeOfDatabase ) {
	// str must not be null. One leading and one trailing quote of either kind are removed, not
	// necessarily a matching pair: "'abc\"" gives abc, and a lone "'" gives an empty string.
	String result = "";
	if ( str.startsWith( "\"" ) || str.startsWith( "'" )) {
	    result = str.substring( 1 );
	    str = result;
	}
	if ( str.endsWith( "\"" ) || str.endsWith( "'" )) {
	    result = str.substring( 0, str.length()-1 );
	    str = result;
	}
    	// Trimming and escaping happen only when a quote, LF or CR is left; any other string is
    	// returned as is, surrounding spaces included. The trim also removes outer line breaks
    	// before they could become character codes.
    	if ( str.indexOf( "\n" ) > -1  ||
		str.indexOf( "\r" ) > -1  ||
		str.indexOf( "'" ) > -1 ||
		str.indexOf( "\"" ) > -1 ) {
	        if ( typeOfDatabase == DataHandlingUtils.dbType_ORACLE ) {
	            // Quotes are replaced before line breaks because each replacement adds single
	            // quotes of its own, and the reverse order would escape those again. it's becomes
	            // it'||CHR(39)||'s, closing and reopening the surrounding literal.
	            result = str.trim().replaceAll("\\'", "'||CHR(39)||'");
	            str = result.replaceAll("\\\"", "'||CHR(34)||'");
	            result = str.replaceAll("\\n", "'||CHR(10)||'");
	            str = result.replaceAll("\\r", "'||CHR(13)||'");
	        } else if ( typeOfDatabase == DataHandlingUtils.dbType_SQLSERVER || typeOfDatabase == DataHandlingUtils.dbType_MYSQL ) {
	            // Same order for the same reason, with + and CHAR(n): it's becomes
	            // it'+CHAR(39)+'s.
	            result = str.trim().replaceAll("\\'", "'+CHAR(39)+'");
	            str = result.replaceAll("\\\"", "'+CHAR(34)+'");
	            result = str.replaceAll("\\n", "'+CHAR(10)+'");
	            str = result.replaceAll("\\r", "'+CHAR(13)+'");
	        } else {
	            // Unknown types get ~n; markers holding the character code, so it's becomes
	            // it~39;s. The markers contain no quote or line break, so the order of these
	            // replaces has no effect.
	            result = str.trim().replaceAll("\\'", "~39;");
	            str = result.replaceAll("\\\"", "~34;");
	            result = str.replaceAll("\\n", "~10;");
	            str = result.replaceAll("\\r", "~13;");
	        }
    	}
    	result = str;
	return result;
    }

}
