package com.cysarix.backstageaanagement;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cysarix.backstageaanagement.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command (mvn -q test -Dtest=StartApp): the stand-in server and the launcher screen under
 * Robolectric; prints the screen's texts and writes target/start.png. With -Daccount=.. -Dpassword=..
 * it accepts the agreement and signs in with what was typed (the captcha as the server drew it), then
 * shows the home screen; -Dtab=.. clicks a bottom tab by its label.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppDriver {

    @Test
    public void start() throws Exception {
        String account = System.getProperty("account");
        Activity shown;
        if (account == null) {
            shown = start(LoginActivity.class, null);
            idleUntil("the captcha", () -> server.lastCaptcha() != null);
            settle();
        } else {
            shown = login(account, System.getProperty("password", ""));
            settle();
            String tab = System.getProperty("tab");
            if (tab != null) {
                clickText(shown, tab);
            }
        }
        settle();
        System.out.println("Screen " + shown.getClass().getSimpleName() + ": " + texts(shown));
        View root = shown.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        if (toast() != null) {
            System.out.println("Toast: " + toast());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png");
    }
}
