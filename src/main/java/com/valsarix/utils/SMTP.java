/*
 * Sends one email over plain SMTP on port 25, building the body in a BAS buffer of MAXSIZE
 * capacity before any connection is opened. Callers set the from, to and subject fields and append
 * body text, bytes or attachment files; multipart parts need BOUNDARY, which the three-argument
 * constructor creates. doit then connects, greets, sends MAIL FROM, RCPT TO, DATA, the headers and
 * the dot-stuffed body, and finishes with QUIT and close. Protocol failures are logged to FLOG
 * when it is set instead of being thrown, and the shared state flag becomes the send result.
 */
package com.valsarix.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Date;
import java.util.StringTokenizer;

public class SMTP {

  private String str_mailServer = null;
  private String str_hostName = null;
  Socket socket = null;
  BufferedReader dataInput = null;
  DataOutputStream dataOutput = null;
  /**
   * Set by open inside connect; sayHelo, sayByeBye and sendMessage return false, and close does
   * nothing, while it is false.
   */
  boolean connected = false;
  /**
   * Reset to true by connect; any read or write IOException, or an unexpected reply code, sets it
   * false, and sendMessage returns it.
   */
  boolean state = true;
  public String str_fromAddress = null;
  BAS sb_message;
  public String str_subject = null;
  public String str_toAddress = null;
  public String str_addHeaders = null;
  /**
   * Stays null unless makeBoundary runs, which the multipart constructor does.
   */
  public String BOUNDARY;
  public boolean useMultipart = false;

  /**
   * Used both as the capacity of the message buffer and as the per-attachment byte cap, so a
   * longer file is cut at 3000000 bytes.
   */
  int MAXSIZE = 3000000;

  private PrintStream FLOG = null;
  private PrintStream FDEBUG = null;

  public void setMessageBody(String str_MessageBody) {
    sb_message.setText(str_MessageBody);
  }

  public void setFromAddress(String str_fromAddress) {
    this.str_fromAddress = str_fromAddress;
  }

  public void setSubject(String str_subject) {
    this.str_subject = str_subject;
  }

  public void setToAddress(String str_toAddress) {
    this.str_toAddress = str_toAddress;
  }

  public void setAddHeaders(String str_addHeaders) {
    this.str_addHeaders = str_addHeaders;
  }

  public String getFromAddress() {
    return str_fromAddress;
  }

  public String getSubject() {
    return str_subject;
  }

  public String getToAddress() {
    return str_toAddress;
  }

  public String getAddHeaders() {
    return str_addHeaders;
  }

  public SMTP(String str_mailServer, String str_hostName) {
    this.str_mailServer = str_mailServer;
    this.str_hostName = str_hostName;
    sb_message = new BAS( MAXSIZE );
  }

  public SMTP(String str_mailServer, String str_hostName, boolean useMultipart) {
    this.str_mailServer = str_mailServer;
    this.str_hostName = str_hostName;
    sb_message = new BAS( MAXSIZE );
    this.useMultipart = useMultipart;
    if (useMultipart) {
      makeBoundary();
    }
  }

  public boolean makeBoundary() {
    Date now = new Date();
    // The boundary is fixed dashes followed by the current time in milliseconds; a clock value of
    // 12345 gives "---------------------------12345".
    StringBuffer sb = new StringBuffer( "---------------------------" );
    sb.append( now.getTime() );
    BOUNDARY = sb.toString();
    return true;
  }

  public void setLog( PrintStream o_FLOG ) {
    FLOG = o_FLOG;
    FLOG.println( "Log Set" );
  }

  public void setEncoderLog( PrintStream o_FDEBUG ) {
    FDEBUG = o_FDEBUG;
  }

  /**
   * Appends one MIME part: its headers, a blank line, the content, then a line break and the
   * "--BOUNDARY" delimiter, so the next part can follow directly.
   */
  public void addAttachmentFile(String str_file, String str_AttachContentType)
    throws FileNotFoundException, IOException {
      byte [] buffer = new byte[ MAXSIZE ];
      Base64 b64 = new Base64();

      File f = new File( str_file );
      // Checked before the file is opened, so a non-multipart instance fails without touching the
      // file.
      if ( !useMultipart ) {
        throw new IOException( "Must be set for Multi part at initialization.\n" );
      }
      FileInputStream fin = new FileInputStream( f );
      sb_message.append( "Content-Type: "  );
      sb_message.append( str_AttachContentType );
      sb_message.append( "; name=\"" );
      sb_message.append( f.getName() );
      sb_message.append( "\"\r\n" );

      // Any content type containing "text/" anywhere is copied raw byte by byte; every other type
      // is base64-encoded.
      if ( str_AttachContentType.indexOf( "text/" ) > -1 ) {
        sb_message.append( "Content-Disposition: inline; filename=\"" );
        sb_message.append( f.getName() );
        sb_message.append( "\"\r\n\r\n" );
        for ( int i = 0; ( i < f.length() && i < MAXSIZE ) ; i++ ) {
          sb_message.append( (byte) fin.read() );
        }
      }
      else {
        sb_message.append( "Content-Transfer-Encoding: base64\r\n" );
        sb_message.append( "Content-Disposition: inline; filename=\"" );
        sb_message.append( f.getName() );
        sb_message.append( "\"\r\n\r\n" );

        int i;
        for ( i = 0; ( i < f.length() && i < MAXSIZE ) ; i++ ) {
          buffer[ i ] = (byte) fin.read();
        }
        // Only the i bytes actually read are encoded, not the whole MAXSIZE buffer.
        sb_message.append( b64.encode( buffer, 0, i ) );
      }
      fin.close();

      sb_message.append( "\r\n\r\n--" );
      sb_message.append( BOUNDARY );
      sb_message.append( "\r\n");
    }

    /**
     * In multipart mode the text becomes a text/plain part closed by the boundary delimiter;
     * otherwise it is appended unchanged.
     */
    public void appendMessageBody( String str_Content ) {
      if ( useMultipart ) {
        sb_message.append( "Content-Type: text/plain\r\n\r\n");
      }
      sb_message.append( str_Content );
      if ( useMultipart ) {
        sb_message.append( "\r\n--" );
        sb_message.append( BOUNDARY );
        sb_message.append( "\r\n");
      }
    }

    /**
     * Copies the first i_len bytes, so i_len must not exceed b_data.length.
     */
    public void appendMessageBody( byte [] b_data, int i_len, String str_AttachContentType ) {
      if ( useMultipart ) {
        sb_message.append( "Content-Type: "  );
        sb_message.append( str_AttachContentType );
        sb_message.append( "\r\n\r\n" );
      }
      for (int i = 0; i < i_len; i++) {
        sb_message.append( b_data[i] );
      }
      if ( useMultipart ) {
        sb_message.append( "\r\n--" );
        sb_message.append( BOUNDARY );
        sb_message.append( "\r\n");
      }
    }

    public String getMessageBody() {
      return sb_message.toString();
    }

  public boolean doit() {
    boolean b_go = true;

    try {
      // A null field throws NullPointerException here, which the catch below turns into false; an
      // empty field also gives false.
      if (this.str_fromAddress.equals("")) {
        b_go = false;
      }
      if (this.str_subject.equals("")) {
        b_go = false;
      }
      if (this.str_toAddress.equals("")) {
        b_go = false;
      }
    }
    catch (NullPointerException e) {

      if ( FLOG != null )
        FLOG.println("\nNull Pointer: " +
            e.toString() + "\n");
      b_go = false;
    }

    try {
      // connect runs before b_go is tested, so a connection is opened and then closed even when
      // the fields failed validation.
      if (this.connect() && b_go) {
        this.sayHelo();
        b_go = this.sendMessage();
        this.sayByeBye();
        this.close();
      }
      else {
        b_go = false;
        this.close();
        if ( FLOG != null )
          FLOG.println("No Connection");
      }
    }
    catch (NullPointerException e) {
      if ( FLOG != null )
        FLOG.println("\nNull Pointer: " +
            e.toString() + "\n");
    }
    return b_go;
  }

  /**
   * Opens the socket and reads the server greeting, which must start with "220".
   */
  protected synchronized boolean connect() {

    String label;

    state = true;
    connected = open(str_mailServer, 25);
    if (!connected) {
      return false;
    }

    // If the greeting could not be read, readLine returns null and getCode gives "000", which
    // fails the check.
    label = getCode(readLine());

    if (label.equals("220") == true) {
      // We got the connection code
    }
    else {
      if ( FLOG != null )
        FLOG.println("Error connecting (" + label + ")" + "\n");
      state = false;
    }

    return state;
  }

  /**
   * Any IOException, including an unknown host, is logged and reported as false.
   */
  private boolean open(String host, int port) {
    try {
      socket = new Socket(host, port);
      dataInput = new BufferedReader(new InputStreamReader(socket.getInputStream()));
      dataOutput = new DataOutputStream(socket.getOutputStream());
      return true;
    }
    catch (IOException e) {
      if ( FLOG != null )
        FLOG.println("Unable to connect to mail server: " + host + "\n" + e.toString());
      return false;
    }
  }

  public void close() {
    if (!connected) {
      return;
    }
    try {
      socket.close();
    }
    catch (IOException e) {
      if ( FLOG != null )
        FLOG.println("SMTP IO error during close:" + e.getMessage() + "\n");
    }
  }

  /**
   * Returns null at end of stream or on error; a NullPointerException means the stream was never
   * opened.
   */
  public synchronized String readLine() {
    String line = null;
    try {
      line = dataInput.readLine();
    }
    catch (IOException e) {
      if ( FLOG != null )
        FLOG.println("SMTP readLine IO error:" + e.getMessage() + "\n");
      state = false;
    }
    catch (NullPointerException e) {
      if ( FLOG != null )
        FLOG.println("SMTP readLine null pointer:" + e.getMessage() + "\n");
      state = false;
    }
    return line;
  }

  public synchronized void write(byte [] b ) {

    try {
      dataOutput.write( b );
    }
    catch (IOException e) {
      if ( FLOG != null )
        FLOG.println("writeBytes IO error:" + e.getMessage());
      state = false;
    }

  }

  public synchronized void write(byte [] b, int off, int len) {
    try {
      dataOutput.write( b, off, len );
    }
    catch (IOException e) {
      if ( FLOG != null )
        FLOG.println("writeBytes IO error:" + e.getMessage());
      state = false;
    }

  }

  /**
   * DataOutputStream.writeBytes sends only the low byte of each char, so characters above 255 lose
   * their high bits.
   */
  public synchronized void writeBytes(String str) {

    try {
      dataOutput.writeBytes(str);
    }
    catch (IOException e) {
      if ( FLOG != null )
        FLOG.println("SMTP writeBytes IO error:" + e.getMessage());
      state = false;
    }

  }

  public boolean sayHelo() {

    if (!connected) {
      return false;
    }

    writeBytes("helo " + str_hostName + "\r\n");

    String line = readLine();

    if ( FLOG != null ) {
      FLOG.println("Client: helo " + str_hostName);
      FLOG.println("Server: " + line);
    }

    // Only the first three characters of the reply are compared.
    if ( getCode(line).equals("250") != true ) {
      return false;
    }

    return true;

  }

  public boolean sayByeBye() {

    if (!connected) {
      return false;
    }

    // The QUIT reply is only logged; the method returns true whatever the server answers.
    writeBytes("QUIT\r\n");

    String line = readLine();

    if ( FLOG != null ) {
      FLOG.println("Client: QUIT");
      FLOG.println("Server: " + line);
    }

    return true;

  }

  /**
   * Splits the recipient list on commas and sends one RCPT TO per token; spaces are kept, so "a@x,
   * b@y" sends "< b@y>". A rejected recipient is only logged and does not make the result false.
   */
  public boolean sendAddresses() {

    String line = null;
    StringTokenizer st = new StringTokenizer(this.str_toAddress, ",");
    boolean b_well = false;

    try {
      while (st.hasMoreTokens()) {

        line = "RCPT TO:<" + st.nextToken() + ">\r\n";

        if ( FLOG != null )
          FLOG.println("Client: " + line);

        writeBytes(line);
        line = readLine();

        if ( FLOG != null )
          FLOG.println("Server: " + line);

        if ( getCode(line).equals("250") != true ) {

          if ( FLOG != null )
            FLOG.println("Bad address: " + line + "\n");

        }

      }
      b_well = true;
    }

    catch ( ArrayIndexOutOfBoundsException e ) {
      b_well = false;
    }

    catch ( NullPointerException e ) {
      b_well = false;
    }

    return b_well;

  }

  public boolean sendMessage() {

    String line;

    if (!connected) {
      return false;
    }

    writeBytes("MAIL FROM:<" + str_fromAddress + ">\r\n");

    if ( FLOG != null )
      FLOG.println("Client: MAIL FROM:<" + str_fromAddress + ">");

    line = readLine();

    if ( FLOG != null ) {
      FLOG.println("Server: " + line + "\n");
    }

    if ( getCode(line).equals("250") != true ) {
      state = false;
    }

    // The recipients are sent even when MAIL FROM failed, and their result is ANDed into state.
    state = this.sendAddresses() && state;

    // DATA is sent whatever the earlier replies were; the server must answer 354.
    writeBytes("DATA\r\n");

    if ( FLOG != null )
      FLOG.println("Client: DATA");

    line = readLine();

    if ( FLOG != null )
      FLOG.println("Server: " + line + "\n");

    if ( getCode(line).equals("354") != true ) {
      state = false;
    }

    // Set from address

    if ( str_fromAddress != null ) {
      writeBytes("From: \"" + str_fromAddress + "\" <" +
          str_fromAddress + ">\r\n");
      if ( FLOG != null )
        FLOG.println("Client: From: \"" + str_fromAddress + "\" <" + str_fromAddress + ">");
    }

    if ( str_subject != null ) {
      writeBytes("Subject: " + str_subject + "\r\n");
      if ( FLOG != null )
        FLOG.println("Client: Subject: " + str_subject);
    }

    // Declares the boundary and writes the first "--BOUNDARY" delimiter, which the CRLF below
    // completes; without multipart that CRLF instead ends the header block.
    if ( this.useMultipart ) {
      writeBytes( "MIME-Version: 1.0\r\n" );
      writeBytes( "Content-Type: multipart/mixed; boundary=\"" );
      writeBytes( BOUNDARY );
      writeBytes( "\"\r\n\r\n--" );
      writeBytes( this.BOUNDARY );
      if ( FLOG != null ) {
        FLOG.print( "Client: MIME-Version: 1.0\r\n" );
        FLOG.print( "Content-Type: multipart/mixed; boundary=\"" );
        FLOG.print( this.BOUNDARY );
        FLOG.print( "\"\nClient: --" );
        FLOG.println( this.BOUNDARY );
      }
    }

    writeBytes("\r\n");

    // A line that starts with a period gets one more period
    byte [] b_message = sb_message.toByteArray();
    // start marks the first byte not yet written. At each period at offset 0 or right after '\n',
    // the bytes before it are written, an extra "." is sent, and start moves to i so the original
    // period goes out with the next chunk; "a\n.b" is sent as "a\n..b".
    int start = 0;
    for ( int i = 0; i < b_message.length; i++ ) {
      if ( b_message[i] == '.' && ( i == 0 || b_message[i - 1] == '\n' ) ) {
        write( b_message, start, i - start );
        writeBytes( "." );
        start = i;
      }
    }
    write( b_message, start, b_message.length - start );
    // A period alone on a line ends the DATA section.
    writeBytes("\r\n.\r\n");

    if ( FLOG != null ) {
      FLOG.println("Message Length: " + sb_message.length());
    }

    line = readLine();

    if ( FLOG != null )
      FLOG.println("Server: " + line);

    if ( getCode(line).equals("250") != true ) {

      if ( FLOG != null )
        FLOG.println("Message Problem: " + line);

      state = false;

    }


    return state;

  }

  /**
   * Returns the first three characters of a reply line, or "000" for null, which never equals an
   * expected code.
   */
  public String getCode(String message) {

    if ( message != null ) {

      StringBuffer buf = new StringBuffer(message);
      buf.setLength(3);

      return buf.toString();
    }

    return "000";

  }

}
