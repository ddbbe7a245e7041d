/*
 * Holds a titled set of options in an untyped map and renders the map's values as a bracketed,
 * comma-separated list of names with descriptions.
 */
package app.options;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public final class OptionSet implements Serializable {
   private static final long      serialVersionUID = 1L;
   public final HashMap           entries          = new HashMap<>();
   public String title;

   @Override
   public final String toString() {
      final StringBuffer buf = new StringBuffer( "[" );
      // Values come out in HashMap order, which is unspecified. Each value is cast to Option, so a
      // value of another type throws ClassCastException.
      final Iterator iter = entries.values().iterator();
      Option opt;
      while ( iter.hasNext() ) {
         opt = (Option) iter.next();
         // Options with a short name print as "-x", the rest as "--long"
         if ( opt.shortName != null ) {
            buf.append( "-" ).append( opt.shortName );
         } else {
            buf.append( "--" ).append( opt.longName );
         }
         buf.append( " " ).append( opt.description );
         // A comma goes only between entries. An empty map prints "[]", and two options print like
         // "[-v verbose, --help usage]".
         if ( iter.hasNext() ) {
            buf.append( ", " );
         }
      }
      return buf.append( "]" ).toString();
   }
}
