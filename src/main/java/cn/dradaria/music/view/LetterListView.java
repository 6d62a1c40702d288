/*
 * Extends the library letter-index list view without adding behaviour; each constructor passes its
 * arguments to the matching superclass constructor, so the view can be built in code or inflated
 * from XML.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dradaria.nubiacharacterlistview.NubiaCharacterListView;

/**
 * @ClassName LetterListView
 * @description 字母排序View
 * 
 */
public class LetterListView extends NubiaCharacterListView {

    public LetterListView(Context context) {
        super(context);
    }

    public LetterListView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
