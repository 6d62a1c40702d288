/*
 * Tabbed registration screen that hosts the email and mobile registration activities inside a
 * TabHost. Each tab forwards the request_login flag and the authenticator response from this
 * activity's intent. The initial tab comes from the "source" extra. All touches first pass through
 * a GestureDetector built on RegisterTabSwipeListener, and a gesture it consumes is turned into a
 * cancel for the child views.
 */
package cn.dradaria.accounts.register;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import cn.dradaria.accounts.ZApplication;
import cn.dradaria.music.R;

/**
 * Activity which displays register screen to the user.
 */
public class RegisterActivity extends ActivityGroup implements View.OnTouchListener {

    TabHost tabHost;
    int selectedTab = 0;
    private GestureDetector gestureDetector;
    private boolean requestLogin = false;

    private void init() {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // Tabs whose content is an Intent need the group's LocalActivityManager; without this
        // setup call, adding them fails.
        tabHost.setup(getLocalActivityManager());
        LayoutInflater inflater = getLayoutInflater();
        View emailTab = inflater.inflate(R.layout.tab_layout, null);
        ((TextView) emailTab.findViewById(R.id.tab_title))
                .setText(R.string.section_register_by_email_title);

        View mobileTab = inflater.inflate(R.layout.tab_layout, null);
        ((TextView) mobileTab.findViewById(R.id.tab_title))
                .setText(R.string.section_register_by_mobile_title);
        
        View thirdTab = inflater.inflate(R.layout.tab_layout, null);
        ((TextView) thirdTab.findViewById(R.id.tab_title))
                .setText(R.string.section_login_by_thirdrdparty_title);

        // Both tab intents read requestLogin, so onCreate must set that field before calling init.
        Intent emailIntent = new Intent(this, RegisterByEmailActivity.class);
        emailIntent.putExtra("request_login", requestLogin);
        emailIntent.putExtra("authenticator_response", (Parcelable) getIntent().getParcelableExtra("authenticator_response"));
        tabHost.addTab(tabHost.newTabSpec("email")
                .setIndicator(emailTab).setContent(emailIntent));
        Intent mobileIntent = new Intent(this, RegisterByMobileActivity.class);
        mobileIntent.putExtra("request_login", requestLogin);
        mobileIntent.putExtra("authenticator_response", (Parcelable) getIntent().getParcelableExtra("authenticator_response"));
        tabHost.addTab(tabHost.newTabSpec("mobile")
                .setIndicator(mobileTab).setContent(mobileIntent));
        
        Intent intent = this.getIntent();
        // A "source" of "email" opens the email tab, and any other value opens the mobile tab.
        // With no extra at all, the email tab is shown.
        if (intent.hasExtra("source")) {
            String tag = intent.getStringExtra("source");
            if (tag.equals("email")) {
                tabHost.setCurrentTabByTag("email");
            } else {
                tabHost.setCurrentTabByTag("mobile");
            }
        } else {
            tabHost.setCurrentTabByTag("email");
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the detector reports a consumed gesture, the event is rewritten to ACTION_CANCEL
        // before being dispatched. Child views then drop their pressed state instead of also
        // acting on the touch.
        boolean consume = gestureDetector.onTouchEvent(ev);
        if (consume) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
    
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        ZApplication.getInstance().registerActivity(this);
        // A window feature must be requested before setContentView, or Android throws an
        // exception.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.register_tab);
        // Falls back to false when there is no intent or the extra is absent.
        requestLogin = this.getIntent() != null ? this.getIntent().getBooleanExtra(
                "request_login", false) : false;
        init();
        // The detector is created after init but is used unconditionally in dispatchTouchEvent, so
        // it must exist before the first touch arrives.
        gestureDetector = new GestureDetector(new RegisterTabSwipeListener(this));
        tabHost.setOnTouchListener(this);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's verdict, so touches on the tab host that the detector handles are
        // consumed here.
        return gestureDetector.onTouchEvent(event);
    }

}
