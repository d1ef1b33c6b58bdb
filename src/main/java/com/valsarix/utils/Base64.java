package com.valsarix.utils;

import java.util.Arrays;

/**
 * Base64 encoding for SMTP's attachments, in MIME lines of at most 76 characters.
 */
public class Base64 {

  public String encode( byte [] data, int offset, int length ) {
    return java.util.Base64.getMimeEncoder().encodeToString( Arrays.copyOfRange( data, offset, offset + length ) );
  }

}
