/*
 * Builds a multipart body from FormBodyPart objects added with b, then either streams it with
 * writeTo or measures it with hK. Both go through one private routine that writes the boundaries,
 * the headers chosen by the mode and, optionally, each body. hK runs it without bodies to count
 * the framing bytes and adds the declared body lengths.
 */
package org.apache.http.entity.mime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;

public class g {

  /**
   * Pre-encoded CRLF, "--" and ": " byte sequences, reused for every part.
   */
  private static final ByteArrayBuffer TD = a(f.LE, "\r\n");
  private static final ByteArrayBuffer TE;
  private static final ByteArrayBuffer TC;
  private final HttpMultipartMode TJ;
  private final String fa;
  private final Charset TF;
  private final String TG;
  private final List TH;

  static {
    TE = a(f.LE, "--");
    TC = a(f.LE, ": ");
  }

  /**
   * Subtype and boundary are required; a null charset falls back to US-ASCII; the mode is stored
   * as given.
   */
  public g(String subType, Charset charset, String boundary, HttpMultipartMode mode) {
    if (subType == null) {
      throw new IllegalArgumentException("Multipart subtype may not be null");
    }
    if (boundary == null) {
      throw new IllegalArgumentException("Multipart boundary may not be null");
    }

    this.fa = subType;
    if (charset == null) {
      charset = f.LE;
    }
    this.TF = charset;
    this.TG = boundary;
    this.TH = new ArrayList();
    this.TJ = mode;
  }

  private static ByteArrayBuffer a(Charset charset, String text) {
    // The encoded bytes are copied from the buffer's position for remaining() bytes, so only the
    // encoded text is kept.
    ByteBuffer encoded = charset.encode(CharBuffer.wrap(text));
    ByteArrayBuffer result = new ByteArrayBuffer(encoded.remaining());
    result.append(encoded.array(), encoded.position(), encoded.remaining());
    return result;
  }

  private static void a(String text, OutputStream out) {
    a(a(f.LE, text), out);
  }

  private static void a(String text, Charset charset, OutputStream out) {
    a(a(charset, text), out);
  }

  /**
   * For boundary "xyz" and one STRICT part with header "Content-Disposition: form-data" and body
   * "hi", this writes "--xyz\r\nContent-Disposition: form-data\r\n\r\nhi\r\n--xyz--\r\n". With no
   * parts it writes only "--xyz--\r\n".
   */
  private void a(HttpMultipartMode mode, OutputStream out, boolean writeContent) {
    // The boundary is encoded in the multipart charset, while the "--" and CRLF around it are
    // always ASCII.
    ByteArrayBuffer boundaryBytes = a(this.TF, getBoundary());
    Iterator<FormBodyPart> partIterator = this.TH.iterator();
    while (partIterator.hasNext()) {
      FormBodyPart part = partIterator.next();
      a(TE, out);
      a(boundaryBytes, out);
      a(TD, out);
      Header header = part.getHeader();
      switch (mode) {
        // STRICT writes every header field in order, in US-ASCII.
        case STRICT:
          Iterator fieldIterator = header.iterator();
          while (fieldIterator.hasNext()) {
            MinimalField field = (MinimalField) fieldIterator.next();
            a(field, out);
          }
          break;
        // Browser mode writes only Content-Disposition and, for parts whose body has a file name,
        // Content-Type, in the multipart charset, so non-ASCII file names keep their characters.
        case BROWSER_COMPATIBLE:
          MinimalField dispositionField = part.getHeader().getField("Content-Disposition");
          a(dispositionField, this.TF, out);
          if (part.getBody().getFilename() != null) {
            MinimalField typeField = part.getHeader().getField("Content-Type");
            a(typeField, this.TF, out);
          }
          break;
        // Any other mode writes no header lines at all, just the blank line that precedes the
        // body.
        default:
          break;
      }
      a(TD, out);
      if (writeContent) {
        part.getBody().writeTo(out);
      }
      a(TD, out);
    }
    a(TE, out);
    a(boundaryBytes, out);
    a(TE, out);
    a(TD, out);
  }

  private static void a(MinimalField field, OutputStream out) {
    a(field.getName(), out);
    a(TC, out);
    a(field.getBody(), out);
    a(TD, out);
  }

  private static void a(MinimalField field, Charset charset, OutputStream out) {
    a(field.getName(), charset, out);
    a(TC, out);
    a(field.getBody(), charset, out);
    a(TD, out);
  }

  /**
   * Any Throwable from the stream, IOException included, is rethrown as-is through rethrow$, so
   * callers of writeTo see it although no throws clause is declared.
   */
  private static void a(ByteArrayBuffer buffer, OutputStream out) {
    try {
      out.write(buffer.buffer(), 0, buffer.length());
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Null parts are ignored; order of addition is the order written.
   */
  public void b(FormBodyPart bodyPart) {
    if (bodyPart == null) {
      return;
    }
    this.TH.add(bodyPart);
  }

  public String getBoundary() {
    return this.TG;
  }

  /**
   * Returns the live list, so changes made through it change what is written and measured.
   */
  public List hJ() {
    return this.TH;
  }

  /**
   * Any body reporting a negative length makes the whole length unknown, giving -1. Otherwise,
   * bodies of 10 and 20 bytes plus 150 framing bytes give 180.
   */
  public long hK() {
    long total = 0L;
    Iterator<FormBodyPart> partIterator = this.TH.iterator();
    while (partIterator.hasNext()) {
      FormBodyPart part = partIterator.next();
      long length = part.getBody().getContentLength();
      if (length < 0L) {
        return -1L;
      }
      total += length;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      // lets the IOException catch compile; writes rethrow it unchecked
      if (false) {
        throw (IOException) null;
      }
      // writeContent is false, so bodies are not read and only boundaries and headers reach the
      // buffer.
      a(this.TJ, out, false);
      byte[] bytes = out.toByteArray();
      return total + bytes.length;
    }
    catch (IOException ignored) {}
    return -1L;
  }

  public void writeTo(OutputStream out) {
    a(this.TJ, out, true);
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast is unchecked after erasure, so the original exception is thrown unchanged, and the
    // declared return type lets callers write "throw rethrow$(t)".
    throw (T) thrown;
  }
}
