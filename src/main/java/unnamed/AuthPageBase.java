/*
 * Abstract base that stores the host Activity, its application context and a PhoneNumberAuthHelper
 * for subclasses; the constructor leaves requestCode and layoutId at zero.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class AuthPageBase {
    public Activity activity;
    public Context appContext;
    public PhoneNumberAuthHelper authHelper;
    public int requestCode;
    public int layoutId;

    public AuthPageBase(Activity activity,PhoneNumberAuthHelper authHelper){
        this.activity=activity;
        appContext= activity.getApplicationContext();
        this.authHelper=authHelper;
    }
}
