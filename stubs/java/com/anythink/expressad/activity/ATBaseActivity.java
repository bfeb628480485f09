// Stand-in for TopOn's ATBaseActivity (com.anythink.expressad.activity): a plain Activity.
package com.anythink.expressad.activity;

import android.app.Activity;

public class ATBaseActivity extends Activity {
}
