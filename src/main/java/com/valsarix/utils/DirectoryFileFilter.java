/*
 * Accepts only directories when used with File.listFiles, rejecting other entries.
 */
package com.valsarix.utils;

import java.io.File;
import java.io.FileFilter;

public class DirectoryFileFilter implements FileFilter {

  @Override
  public boolean accept(File file) {
    // isDirectory is false for paths that do not exist.
    return file.isDirectory();
  }

}
