/*
 * Fetches one HTTP or HTTPS URL and copies the response body byte by byte to a timestamped file or
 * to standard output, optionally logging the server's status message to a timestamped file. main
 * takes the URL either from -u or from a chosen line of a list file, which may also name the
 * output and log directories, then passes them to go. Any failure prints the stack trace and usage
 * and exits with status 1.
 */
package com.valsarix.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.net.ssl.HttpsURLConnection;

public class HttpConnect {       
	
    /**
     * Each flag except -? consumes the next argument, so a trailing flag with no value throws
     * ArrayIndexOutOfBoundsException, which the catch turns into usage and exit 1; an unknown
     * argument exits 0.
     */
    public static void main(String []args) {
        String fullUrl = null;
        String outDir  = null;
        String logDir  = null;
        String urlListFilename = "urlList.txt";
        int idx = 1;
        boolean isDebug = false;
        
        HttpConnect hc = new HttpConnect();
        try {
            for (int i=0; i<args.length; i++) {
                if ("-?".equals(args[i])) {
                    hc.help();
                    System.exit(0);
                } else if ("-p".equals(args[i])) {
                    i++;
                    urlListFilename = args[i];
                } else if ("-i".equals(args[i])) {
                    i++;
                    idx = Integer.parseInt(args[i]);
                } else if ("-u".equals(args[i])) {
                    i++;
                    fullUrl = args[i];
                } else if ("-o".equals(args[i])) {
                    i++;
                    outDir = args[i];
                } else if ("-l".equals(args[i])) {
                    i++;
                    logDir = args[i];
                } else if ("-d".equals(args[i])) {
                    i++;
                    isDebug = "true".equalsIgnoreCase(args[i]);
                } else {
                    hc.help();
                    System.exit(0);
                }
            }

            // An empty -p name skips the list and leads to the missing-URL exception.
            if (fullUrl == null && urlListFilename != null && !"".equals(urlListFilename)) {
                BufferedReader urlin = new BufferedReader(new FileReader(urlListFilename));
                String line;
                ArrayList<String> urlList = new ArrayList<String>();
                while ((line = urlin.readLine()) != null) {
                    // Comment lines are dropped before indexing, but blank lines are kept and
                    // count toward idx.
                    if (line.startsWith("#")) {
                        continue;
                    }
                    urlList.add(line.trim());
                }
                urlin.close();
                
                StringTokenizer st = new StringTokenizer(urlList.get(idx-1), " ");
                fullUrl = st.nextToken();
                if (st.hasMoreTokens()) { 
                    outDir = st.nextToken();
                }
                if (st.hasMoreTokens()) {
                    logDir = st.nextToken();
                }
                urlList = null;
                urlin = null;
            }
            if (fullUrl == null) {
                throw new Exception("You must provide a URL Location.");
            }
            hc.go(fullUrl, outDir, logDir, isDebug);
        } catch (Exception exc) {
            exc.printStackTrace();
            hc.help();
            System.exit(1);
        }
    }
        
/**
 * Returns the response message, such as "OK", after the body is copied.
 */
public String go(String fullUrl, String outDir, String logDir, boolean isDebug) throws Exception {
    InputStream in;
    OutputStream out = null;
    String response = null;
    PrintStream warningOut = null;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

    try {
        if (logDir != null && !"".equals(logDir)) {
            StringBuffer sb = new StringBuffer(logDir);
            String fileTimestamp = sdf.format(new java.util.Date());
            // The separator is added only when missing, so "logs" and "logs/" both give logs/http_
            // plus a 14-digit yyyyMMddHHmmss stamp and _log.txt.
            if (!logDir.endsWith(File.separator)) {
                sb.append(File.separator);
            }
            sb.append("http_");
            sb.append(fileTimestamp);
            sb.append("_log.txt");
            warningOut = new PrintStream(new FileOutputStream(sb.toString()));
        }

        if (outDir != null && !"".equals(outDir)) {
            StringBuffer sb = new StringBuffer(outDir);
            // The stamp is taken again, so the two file names can differ by a second.
            String fileTimestamp = sdf.format(new java.util.Date());
            if (!outDir.endsWith(File.separator)) {
                sb.append(File.separator);
            }
            sb.append("http_");
            sb.append(fileTimestamp);
            sb.append("_resp.txt");
            out = new FileOutputStream(sb.toString());
        } else {
            out = System.out;
        }
        
        // The test is a case-sensitive prefix match; every other URL goes through the plain
        // HttpURLConnection branch.
        if (fullUrl.startsWith("https")) {
            URL url = new URL(fullUrl);
            HttpsURLConnection conn = (HttpsURLConnection)url.openConnection();
            // Reading the message opens the connection; getInputStream then throws for error
            // statuses, which the catch logs.
            response = conn.getResponseMessage();
            in = conn.getInputStream();
        } else {
            URL url = new URL(fullUrl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            response = conn.getResponseMessage();
            in = conn.getInputStream();
        }
        
        int inChar = in.read();
        while (in != null && inChar > -1 ) {
            out.write(inChar);
            inChar = in.read();
        }
        in.close();

        // Standard output is left open; only a file stream is closed.
        if (outDir != null && !"".equals(outDir)) {
            out.close();
        }
        if (warningOut != null) {
            warningOut.println(response);
            warningOut.close();
        }
    } catch (Exception exc) {
        exc.printStackTrace();
        if (warningOut!= null) {
            exc.printStackTrace(warningOut);
            warningOut.close();
        }
        if (out != null && out != System.out) {
            out.close();
        }
        throw exc;
    }
    return response;
}

public void help() {
   System.out.println("java HttpConnectu [[-p [urlListFilename][-i [idx]]]|[-u \"url\"]] [-o \"outdir\"] [-l \"logDir\"] [-d true|false]  [-?]");
}
}
