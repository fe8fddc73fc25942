package com.lannozo.growtoshare.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lannozo.growtoshare.AppTestBase;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.lannozo.growtoshare.views.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void rightPasswordOpensHomeAndKeepsTheSession() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_email_et, "asha@example.com");
        type(login, R.id.login_password_et, "secret1");
        click(login, R.id.login_button);
        waitForToast("You are logged In successfully.");
        Sharedpreferences prefs = Sharedpreferences.getUserDataObj(login);
        assertTrue(prefs.getLoginStatus());
        assertEquals("1", prefs.getUid());
        next(login, HomeActivity.class);
    }
}
