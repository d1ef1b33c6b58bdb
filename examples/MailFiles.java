/*
 * Mails a folder's pattern-matched files as attachments of one message, after printing its
 * sub-folders; the body lists the file names, and each attachment gets a MIME type looked up from
 * its extension.
 */
import java.io.File;

import com.valsarix.utils.DirectoryFileFilter;
import com.valsarix.utils.ExtToMimeTypeRelationship;
import com.valsarix.utils.FileFilterImpl;
import com.valsarix.utils.SMTP;

/**
 * Mails the files of a folder whose names match a regex, as attachments of one message.
 *
 * java -cp target/tim.jar examples/MailFiles.java mailServer from to folder regex
 */
public class MailFiles {

  public static void main( String [] args ) throws Exception {
    File folder = new File( args[3] );

    // args[3] must name a readable directory, since File.listFiles returns null otherwise.
    for ( File dir : folder.listFiles( new DirectoryFileFilter() ) ) {
      System.out.println( "Sub-folder: " + dir.getName() );
    }

    File [] files = folder.listFiles( new FileFilterImpl( args[4], null ) );
    StringBuffer body = new StringBuffer( "Attached files:\r\n" );
    for ( File f : files ) {
      body.append( f.getName() );
      body.append( "\r\n" );
    }

    SMTP smtp = new SMTP( args[0], "localhost", true );
    smtp.setLog( System.out );
    smtp.setFromAddress( args[1] );
    smtp.setToAddress( args[2] );
    smtp.setSubject( "Files from " + folder.getName() );
    smtp.appendMessageBody( body.toString() );
    for ( File f : files ) {
      String name = f.getName();
      // The text after the last dot is the extension, so report.pdf gives pdf; with no dot,
      // lastIndexOf gives -1 and the whole name is used.
      String mimeType = ExtToMimeTypeRelationship.getMimeType( name.substring( name.lastIndexOf( '.' ) + 1 ) );
      System.out.println( "Attaching " + name + " as " + mimeType );
      smtp.addAttachmentFile( f.getPath(), mimeType );
    }

    System.out.println( "Sent: " + smtp.doit() );
  }

}
