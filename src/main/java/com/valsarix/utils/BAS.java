package com.valsarix.utils;

import java.io.ByteArrayOutputStream;

/**
 * A growable byte buffer that holds the message SMTP sends.
 */
public class BAS extends ByteArrayOutputStream {

  public BAS( int size ) {
    super( size );
  }

  public void setText( String str ) {
    reset();
    append( str );
  }

  public void append( String str ) {
    writeBytes( str.getBytes() );
  }

  public void append( byte b ) {
    write( b );
  }

  public int length() {
    return size();
  }

}
