/*
 * Accepts a file only when its whole name matches the regex and ends with the extension; a null
 * regex becomes ".*" and a null extension "", so either one then passes every name.
 */
package com.valsarix.utils;

import java.io.File;
import java.io.FileFilter;

public class FileFilterImpl implements FileFilter {

  private String filterRegex = "";
  private String extension = "";

  public FileFilterImpl( String regex, String ext ) {
    super();
    this.setFilterRegex( regex );
    this.setExtension( ext );
  }

  public String getExtension() {
    return this.extension;
  }

  public void setExtension( String ext ) {
    if ( ext == null ) {
      this.extension = "";
    } else {
      this.extension = ext;
    }
  }

  public void setFilterRegex( String regex ) {
    if ( regex == null ) {
      this.filterRegex = ".*";
    } else {
      this.filterRegex = regex;
    }
  }

  @Override
  public boolean accept(File file) {
    // matches() must cover the entire name, so regex "a.*" accepts "a.txt" but "txt" rejects it.
    return file.getName().matches( this.filterRegex ) && file.getName().endsWith( this.extension );
  }

}
