/*
 * Passes the whole current text, not just the changed span, to getQueryCursor with the adapter's
 * async handler, so each change replaces the results. The before and after callbacks do nothing.
 */
package cn.dradaria.music;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches again on every change of the search text.
 */
class QueryTextWatcher implements TextWatcher {
    final QueryBrowserActivity activity;

    QueryTextWatcher(QueryBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        activity.getQueryCursor(activity.queryAdapter.getQueryHandler(), text.toString());
    }
}
