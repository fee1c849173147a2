package com.sydatra.ttcc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydatra.ttcc.backend.State;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.model.MainModel;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.DebouncedClickListener;
import unnamed.UserViewModel2;

/** The mine tab's tests: taps, screens opened for a result, and my page read back as the app stores it. */
abstract class MineTestBase extends AppTestBase {

    /** The global config as StartActivity loads it at each launch (MainModel.getGlobal). */
    static void loadGlobalConfig() {
        BaseModel request = new BaseModel();
        request.setId("1");
        request.setSysNum("7");
        request.setType("43");
        request.setMobile(2);
        Global.setGlobalConfig(call(new MainModel().getGlobal(request)).getData());
    }

    /** Taps the view, then lets the click's debounce reset (it is posted on the main looper). */
    static void tap(Activity activity, int id) {
        // the debounce flag is process-wide: a screen of an earlier test may have left it down
        DebouncedClickListener.clickable = true;
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the screen the app asked for with this intent, as the system would. */
    static <A extends Activity> A open(Class<A> type, Intent intent) {
        return startActivity(type, intent);
    }

    /** Hands a finished screen's result to the screen that started it. */
    static void result(Activity starter, Intent request, Activity finished) {
        shadowOf(starter).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** My page fetched and stored as FgMine and UserViewModel2 do on each return to the tab. */
    static void refreshMyPage() {
        UserViewModel2 refresh = new UserViewModel2();
        refresh.refreshLogin();
        runUntil(() -> refresh.getLoginResult().getValue() != null);
    }

    /** Answers the picture picker or camera the screen opened with n pictures, as PictureSelector returns them. */
    static void pickImages(Activity starter, Intent request, int n) throws IOException {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setAndroidQToPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setMimeType("image/png");
            list.add(media);
        }
        shadowOf(starter).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static State.Mine mineOf(String userId) {
        return backend.state().mine(userId);
    }

    /** The dialog showing over the screen: the app's BaseDialog (a DialogFragment), else a plain one. */
    static Dialog shownDialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment) {
                return ((DialogFragment) fragments.get(i)).getDialog();
            }
        }
        return ShadowDialog.getLatestDialog();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
