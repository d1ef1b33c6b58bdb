package com.valsarix.utils;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

public class TemplateMerge {

	String templateFile;
	String valueFile;
	String outputFile;

	public static void main(String[] args) {
		try {
			String t_templateFile;
			String t_valueFile;
			String t_outputFile = null;
			String t_delimiter = ",";

			// A single argument fails on args[1], and the catch prints the help. "-help" and "-?"
			// are recognised only as the first argument.
			if (args.length > 0) {
				if (args[0].equalsIgnoreCase("-help")
						|| args[0].equalsIgnoreCase("-?")) {
					showHelp();
					System.exit(0);
				}
				t_templateFile = args[0];
				t_valueFile = args[1];
				if (args.length > 2) {
					t_outputFile = args[2];
					if (args.length > 3) {
						t_delimiter = args[3];
					}
				}
			}
			else {
				System.out.print("\nTemplate File:");
				BufferedReader bin = new BufferedReader(new InputStreamReader(
						System.in));

				// readLine returns null at end of input; isEmpty then throws and the help is
				// printed.
				t_templateFile = bin.readLine();

				if (t_templateFile.isEmpty()) {
					throw new Exception("Must have Template Filename.");
				}

				System.out.print("\nValue List File:");
				t_valueFile = bin.readLine();
				if (t_valueFile.isEmpty()) {
					throw new Exception("Must have Values List Filename.");
				}

				System.out
						.print("\nOutput File: (leave blank for print to console):");
				t_outputFile = bin.readLine();
				if (t_outputFile.isEmpty())
					t_outputFile = null;

				System.out.print("\nDelimiter (leave blank for default \",\"):");
				t_delimiter = bin.readLine();
				if (t_delimiter.isEmpty())
					t_delimiter = ",";
			}

			TemplateMerge tim = new TemplateMerge(t_templateFile, t_valueFile,
					t_outputFile, t_delimiter);

			tim.run();

		} catch (Exception exc) {
			exc.printStackTrace();
			showHelp();
		}
		System.exit(0);
	}

	/**
	 * Each character of the delimiter string is a separator on its own.
	 */
	String delimiter = ",";

	public static void showHelp() {
		PrintStream out = System.out;
		out.println("\njava -jar tim.jar"
				+ " \"templateFile\""
				+ "  \"valueFile\""
				+ "  [\"outputFile\" [\"delimiter\"]]"
				);
	}

	public TemplateMerge(String templateFile, String valueFile,
			String outputFile, String delimiter) {
		this.templateFile = templateFile;
		this.valueFile = valueFile;
		this.outputFile = outputFile;
		this.delimiter = delimiter;
	}

	public void run() {
		HashMap<String, String> rowData = new HashMap<String, String>();
		ArrayList<String> colNames = new ArrayList<String>();
		StringBuffer sb = new StringBuffer();
		PrintStream out = System.out;
		BufferedReader in = null;
		PrintStream resultsOut = null;
		try {
			String line;

			// Get the Template into memory
			in = new BufferedReader(new FileReader(templateFile));
			// Lines are rejoined with "\n", so the template always ends with a newline.
			while ((line = in.readLine()) != null) {
				sb.append(line);
				sb.append("\n");
			}
			in.close();
			String template = sb.toString();

			// Open the values file
			in = new BufferedReader(new FileReader(valueFile));
			String element;
			// Read the column names from the
			// first row of the values file
			line = in.readLine();

			out.println("COLUMNS        :" + line);

			// Use a StringTokenizer to break line into
			// sequence of delimited values
			out.print("COLUMNS USED   :");
			// Without returned delimiters, empty names are skipped, so a header "a,,b" gives the
			// columns a and b.
			StringTokenizer st = new StringTokenizer(line, delimiter);
			while (st.hasMoreTokens()) {
				element = st.nextToken();
				if (element == null || "".equals(element))
					break;
				colNames.add(element);
				out.print(element);
				out.print(delimiter);
			}
			out.println();

			if (outputFile == null) {
				resultsOut = System.out;
			}
			else {
				resultsOut = new PrintStream(new FileOutputStream(outputFile));
			}

			// Read the value set file,
			// break line into delimited entries,
			// merge values into template,
			// output it
			while ((line = in.readLine()) != null) {
				if (!line.trim().isEmpty()) {
					// Delimiters come back as tokens so that empty entries keep their place. With
					// columns a, b and c, the row "x,,z" gives a=x, b="", c=z. The row "x,y,"
					// gives no entry for c, and values past the last column are dropped.
					st = new StringTokenizer(line, delimiter, true);
					// Collect the file entries for each line,
					// a delimiter that follows a delimiter is an empty entry
					for (int k = 0; st.hasMoreTokens()
							&& k < colNames.size(); k++) {
						element = st.nextToken();
						if (delimiter.indexOf(element) > -1)
							element = "";
						else if (st.hasMoreTokens())
							st.nextToken();
						rowData.put(colNames.get(k), element);
					}
					// Merge the value set to the template
					String result = buildStringFromSet(rowData, rowData,
							template);
					// output
					resultsOut.println(result);

				}
				rowData = new HashMap<String, String>();
			}
			st = null;
			resultsOut.close();
			try {
				in.close();
			} catch (IOException io) {
			}
		} catch (Exception exc) {
			// System.out is left open here; only a file stream is closed.
			if (resultsOut != null && resultsOut != System.out)
				resultsOut.close();
			try {
				if (in != null)
					in.close();
			} catch (IOException io) {
			}
			exc.printStackTrace();
			showHelp();
		}
	}

	/**
	 * This method implements a simple merge engine for text templates with
	 * embedded inserts and conditional blocks.
	 * 
	 * <Pre>
	 * Bracketed tags in the template are commands:
	 * 
	 * 1) A tag starting with "IF" opens a conditional block. The block is kept
	 *    only if criteriaParams holds a value for the tag text without its
	 *    last three characters.
	 * 
	 * 2) A tag starting with "/IF" closes the conditional block.
	 * 
	 * 3) "[CHAR(n)]" inserts the character with code n.
	 * 
	 * 4) Any other tag is replaced by the value in replacementParams for the
	 *    tag text without its last three characters; a missing value inserts
	 *    nothing.
	 * </Pre>
	 * 
	 * @param criteriaParams
	 * @param replacementParams
	 * @param template
	 * @return the merged string
	 * @throws Exception
	 */
	public static String buildStringFromSet(
			HashMap<String, String> criteriaParams,
			HashMap<String, String> replacementParams, String template)
			throws Exception {

		StringBuffer sqlStmt = new StringBuffer();
		StringBuffer cBlock = new StringBuffer();
		StringBuffer iBlock = new StringBuffer();
		String paramName = "";
		Object paramValue = "";
		char toBlock = 'n'; // i=inserting into block, n=inserting not into
							// block, s=skipping insert into block
		boolean isReadingCommand = false;

		for (int i = 0; i < template.length(); i++) {
			char c = template.charAt(i);
			switch (c) {
				case '[':
					isReadingCommand = true;
					// cBlock is cleared only at '[', so a stray ']' in plain text handles the
					// previous tag again. Brackets never reach the output themselves; "[CHAR(91)]"
					// inserts '['.
					cBlock = new StringBuffer();
					break;
				case ']':
					isReadingCommand = false;
					// The key is the whole tag text less its last three characters, with any "IF"
					// prefix kept. "[IFregion_IF]" looks up "IFregion", and "[name_ID]" looks up
					// "name". A tag shorter than three characters, such as "[]", throws, which
					// ends run for all remaining rows.
					if (cBlock.toString().startsWith("IF")) {
						// paramName and Value ought to be exactly followed by
						// "IF" tag
						// i.e.: paramname + [/IF]

						paramName = cBlock.toString().substring(0,
								(cBlock.toString().length() - 3));
						paramValue = criteriaParams.get(paramName);
						// Only presence counts, so an empty value still keeps the block.
						if (paramValue != null) {
							// Blocks do not nest: a later IF tag replaces the mode, and text
							// already in iBlock stays there.
							toBlock = 'i';
						}
						else {
							// parameter missing: skip the block contents
							toBlock = 's';
						}

					}
					else if (cBlock.toString().startsWith("/IF")) {
						// A block still open at the end of the template is dropped, because iBlock
						// is flushed only here. A "/IF" outside a block is ignored.
						if (toBlock != 'n') {
							sqlStmt.append(iBlock);
							iBlock = new StringBuffer();
							toBlock = 'n';
						}
					}
					else if (cBlock.toString().startsWith("CHAR(")) {
						String temp = cBlock.toString();
						// n is decimal, so "[CHAR(10)]" inserts a newline. A non-number or a
						// missing ')' throws.
						int k = Integer.valueOf(temp.substring(5, temp
								.indexOf(")")));
						c = (char) k;
						switch (toBlock) {
							case 'i':
								iBlock.append(c);
								break;
							case 'n':
								sqlStmt.append(c);
								break;
						}
					}
					else {
						paramName = cBlock.toString().substring(0,
								(cBlock.toString().length() - 3));
						paramValue = replacementParams.get(paramName);
						if (paramValue != null) {
							switch (toBlock) {
								case 'i':
									iBlock.append(paramValue);
									break;
								case 'n':
									sqlStmt.append(paramValue);
									break;
							}
						}

					}
					break;

				default:
					if (isReadingCommand) {
						cBlock.append(c);
					}
					else {
						switch (toBlock) {
							case 'i':
								iBlock.append(c);
								break;
							case 'n':
								sqlStmt.append(c);
								break;
						}
					}
			}
		}

		return (sqlStmt.toString());

	}

}
