/*
 * Lets an object receive a forwarded Android activity result: request code, result code and data
 * Intent.
 */
package com.lannozo.growtoshare.interfaces;

import android.content.Intent;

public interface ShareActivityResult {
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
