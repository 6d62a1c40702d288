/*
 * Keeps header fields in insertion order and also indexes them by lower-cased name. Duplicates are
 * kept in both views. a appends a field, af returns the first field stored under a name, and
 * iteration goes over all fields in the order they were added.
 */
package org.apache.http.entity.mime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class d implements Iterable {
  private final List zz = new LinkedList();
  private final Map zA = new HashMap();

  /**
   * Null fields are ignored; a field is added to both the ordered list and its per-name list, so
   * the two views stay in step.
   */
  public void a(MinimalField field) {
    if (field != null) {
      // Locale.US lowercasing makes "Content-Type" and "content-type" share one key whatever the
      // device locale.
      String name = field.getName().toLowerCase(Locale.US);
      Object fieldsForName = (List) this.zA.get(name);
      if (fieldsForName == null) {
        fieldsForName = new LinkedList();
        this.zA.put(name, fieldsForName);
      }

      ((List) fieldsForName).add(field);
      this.zz.add(field);
    }
  }

  public MinimalField af(String name) {
    MinimalField firstField = null;
    // A null name or an unknown name both give null.
    if (name == null) {
      firstField = null;
    } else {
      String key = name.toLowerCase(Locale.US);
      List fieldsForName = (List) this.zA.get(key);
      if ((fieldsForName != null) && (!fieldsForName.isEmpty())) {
        firstField = (MinimalField) fieldsForName.get(0);
      }
    }

    return firstField;
  }

  public Iterator iterator() {
    // The read-only wrapper makes iterator().remove() fail, so the two views cannot drift apart.
    return Collections.unmodifiableList(this.zz).iterator();
  }

  public String toString() {
    return this.zz.toString();
  }
}
