/*
 * Holds a key and a list of child items, read from and written to JSON shaped like {key: [ ... ]}
 * with one object per child.
 */
package com.umeng.analytics.a;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b implements g{
	public ArrayList b;
	public String a;
	
	public b() {
		b = new ArrayList();
	}
	
	public b(String key, a child) {
		this();
		this.a = key;
		this.b.add(child);
	}

	// The first key of the object names this node.
	private void c(JSONObject o) {
		if (o.length() == 0)
			return;
		// An empty object leaves the current key unchanged.
		a = o.keys().next();
	}

	private void d(JSONObject o) throws JSONException {
		if (a == null)
			return;
		
		JSONArray payload = o.getJSONArray(a);
		for (int i=0; i<payload.length(); i++) {
			a item = new a();
			item.a(payload.getJSONObject(i));
			b.add(item);
		}
	}
	
	public void a(b other) {
		b.addAll(other.b);
	}
	
	@Override
	public void a(JSONObject source) throws JSONException {
		if (source == null)
			return;
		c(source);
		d(source);
	}

	@Override
	public boolean a() {
		// Valid only when there is a key and at least one child, and every child reports itself
		// valid.
		if (a == null || b.size() == 0)
			return false;
		
		for (Object item : b) {
			if (!((a) item).a())
				return false;
		}
		
		return true;
	}

	@Override
	public void b(JSONObject dest) throws JSONException {
		JSONArray payload = new JSONArray();
		for (Object child : b) {
			// Each child is wrapped in a j, which passes itself to the child's b method.
			payload.put(new j(this, (a) child));
		}
		dest.put(a, payload);
	}

}
