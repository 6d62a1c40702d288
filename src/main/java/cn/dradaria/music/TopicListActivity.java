package cn.dradaria.music;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dradaria.music.base.BaseFragmentActivity;

/**
 * 主题列表
 */
public class TopicListActivity extends BaseFragmentActivity {

    static final String TAG = TopicListActivity.class.getSimpleName();
    private TopicListActivity$TopicListFragment listFragment;
    /**
     * Opens the type picker. Its result comes back to onActivityResult under requestCode.
     */
    private View.OnClickListener typeClickListener = new View.OnClickListener() {
        @Override
		public void onClick(View v) {
            Intent intent = new Intent(TopicListActivity.this,
                    TopicTypeActivity.class);
            startActivityForResult(intent, requestCode);
        }
    };
    /**
     * This value must match the case 1 label in onActivityResult.
     */
    private final int requestCode = 1;
    private Button typeButton;
    private TextView typeText;
    private String allType;
    private String currentType;

    private void initListFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.toplist_list_fragment);
        FragmentTransaction ft = fm.beginTransaction();
        if (fragment == null) {
            // listFragment is assigned only here, when the fragment is newly created.
            listFragment = TopicListActivity$TopicListFragment.newInstance(allType);
            ft.add(R.id.toplist_list_fragment, listFragment);
            ft.commit();
        } else {
            ft.attach(fragment);
        }
    }

    private void initActionBar() {
        final ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The custom view reuses the artist list action bar layout. Its letter button is
        // relabelled as the type button.
        actionBar.setCustomView(R.layout.artistlist_actionbar_more);
        setTitle(R.string.rec_playlist);

        typeButton = (Button) actionBar.getCustomView().findViewById(
                R.id.letter_select_button);
        typeButton.setText(R.string.topic_type);
        typeButton.setOnClickListener(typeClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TopicTypeActivity sets a result only when a tag is picked. Cancelling leaves data null.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                String type = data.getStringExtra("type");
                // The list reloads only when the type actually changes. currentType starts as the
                // "all" string.
                if (!currentType.equals(type) && listFragment != null) {
                    currentType = type;
                    typeText.setText(currentType);
                    listFragment.refreshTopics(currentType);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_list_activity);
        typeText = (TextView) findViewById(R.id.type_text);
        // The "all" label also serves as the first tag sent to the list fragment.
        allType = getResources().getString(R.string.type_all);
        currentType = allType;

        initActionBar();
        initListFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
