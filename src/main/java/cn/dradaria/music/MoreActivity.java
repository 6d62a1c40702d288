package cn.dradaria.music;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.dradaria.music.account.AccountUtils;
import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.cache.MessageListener;
import cn.dradaria.music.skin.ThemeSettingActivity;
import cn.dradaria.music.util.DialogFactory;

/**
 * The "more" screen of the local page: the account row (sign in, or sign out of the account
 * shown), then settings, skins, downloads and about.
 */
public class MoreActivity extends BaseActivity {
    static final String TAG = "MoreActivity";
    static final String ACCOUNT_TYPE = "com.ztemt";

    /**
     * Row kinds in list order: 0 is the account row, 1 to 4 are the entries of
     * R.array.more_activity (settings, skin, downloads, about).
     */
    static int[] itemTypes = { 0, 1, 2, 3, 4 };

    Account account;
    Context mContext;
    MoreAdapter moreAdapter;
    ListView mListView;
    final MessageListener accountListener = new MoreAccountListener(this);

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.more_activity_layout);
        setTitle(R.string.local_more);
        mContext = this;
        account = AccountUtils.getAccountByType(mContext, ACCOUNT_TYPE);
        mListView = (ListView) findViewById(android.R.id.list);
        moreAdapter = new MoreAdapter(this, mContext);
        mListView.setAdapter(moreAdapter);
        mListView.setOnItemClickListener(new MoreItemClickListener(this));
    }

    /**
     * Fills a row: the account row shows the signed-in name, or the sign-in prompt.
     */
    final void bindItem(int position, MoreItemHolder itemHolder, MoreViewHolder accountHolder) {
        if (accountHolder != null) {
            accountHolder.albumImage.setImageResource(R.drawable.nubia_user);
            if (account == null) {
                accountHolder.titleView.setText(R.string.register_login);
                accountHolder.artistView.setText(R.string.account_register_login);
            } else {
                accountHolder.titleView.setText(account.name);
                accountHolder.artistView.setText(R.string.account_info);
            }
        } else if (itemHolder != null) {
            itemHolder.text.setText(getResources().getStringArray(R.array.more_activity)[itemTypes[position] - 1]);
        }
    }

    /**
     * Opens the screen of a row.
     */
    final void openItem(int position) {
        Intent intent = new Intent();
        switch (itemTypes[position]) {
            case 0:
                if (account == null) {
                    // The system shows the account screens and reports back to MoreLoginCallback.
                    AccountManager.get(mContext).addAccount(ACCOUNT_TYPE, ACCOUNT_TYPE, null, null, this,
                            new MoreLoginCallback(this), null);
                } else {
                    DialogFactory.createBuilder(this)
                            .setTitle(R.string.account_info)
                            .setMessage(account.name)
                            .setPositiveButton(R.string.quit, new LogoutConfirmListener(this))
                            .setNegativeButton(R.string.cancel, null).show();
                }
                return;
            case 1:
                intent.setClass(this, SettingActivity.class);
                break;
            case 2:
                intent.setClass(this, ThemeSettingActivity.class);
                break;
            case 3:
                intent.setClass(this, DownloadManagerActivity.class);
                break;
            default:
                intent.setClass(this, AboutAppActivity.class);
                break;
        }
        startActivity(intent);
    }
}
