/*
 * Gives subclasses a navigation drawer. Passing a layout to setContentView also finds its drawer
 * and hooks its menu to onNavigationItemSelected, which closes the drawer and starts the chosen
 * screen.
 */
package com.lannozo.growtoshare.views.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.lannozo.growtoshare.R;

/**
 * Base of the home screen: its navigation drawer starts the screens that have no other entry.
 */
public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Null until setContentView runs; onNavigationItemSelected relies on it.
     */
    protected DrawerLayout mDrawer;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout passed here must contain drawer_layout and navigation_view. Without
        // navigation_view the next line throws a NullPointerException.
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ((NavigationView) findViewById(R.id.navigation_view)).setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.drawer_favourite:
                intent = new Intent(this, FavouriteActivity.class);
                break;
            case R.id.drawer_feedback:
                intent = new Intent(this, FeedbackActivity.class);
                break;
            case R.id.drawer_ngo:
                intent = new Intent(this, NgoActivity.class);
                break;
            case R.id.drawer_faq:
                intent = new Intent(this, FAQActivity.class);
                break;
            case R.id.drawer_about_us:
                intent = new Intent(this, AboutUSActivity.class);
                break;
            case R.id.drawer_contact_us:
                intent = new Intent(this, ContactUsActivity.class);
                break;
            case R.id.drawer_manage_address:
                intent = new Intent(this, DetectLocationActivity.class);
                intent.putExtra("Hamburger", "Hamburger");
                break;
            default:
                // Any item id not matched above opens RegisterCommunityActivity.
                intent = new Intent(this, RegisterCommunityActivity.class);
                break;
        }
        // The drawer is closed before the new screen starts, so it is shut when the user comes
        // back.
        mDrawer.closeDrawer(GravityCompat.START);
        startActivity(intent);
        // Returning true marks the item as selected and handled.
        return true;
    }
}
