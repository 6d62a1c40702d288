/*
 * Holds the shared US-ASCII charset used for multipart framing and as the default.
 */
package org.apache.http.entity.mime;

import java.nio.charset.Charset;

public final class f {
  public static final Charset LE = Charset.forName("US-ASCII");
}
