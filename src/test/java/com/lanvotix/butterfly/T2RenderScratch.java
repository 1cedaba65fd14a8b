package com.lanvotix.butterfly;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Scratch (t2, not to be committed): renders two home screens to PNG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class T2RenderScratch extends AppTest {
    private void png(Activity a, String file) throws Exception {
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    @Test
    public void render() throws Exception {
        HomeActivity home = adminHome();
        waitUntil(() -> home.findViewById(R.id.rrprogress).getVisibility() == View.GONE && db().hcf_dao().getcount() > 0);
        idle();
        png(home, "/tmp/t2-admin.png");
        db().userdao().insertuser(new com.lanvotix.butterfly.database.entities.User("Ravi", "ravi", "ravi@123", "1,2", "3,4", com.lanvotix.butterfly.utils.Constants.USERID));
        home.findViewById(R.id.btnsignout).performClick();
        Activity login = next(home);
        logIn(login, "ravi", "ravi@123");
        Activity a = next(login);
        System.out.println("T2 after login: " + a.getClass());
        png(a, "/tmp/t2-role.png");
        if (a instanceof SelectRole_activity) {
            java.lang.reflect.Field f = SelectRole_activity.class.getDeclaredField("selectedrole");
            f.setAccessible(true);
            f.set(a, "1");
            a.findViewById(R.id.btn_login).performClick();
            a = next(a);
            System.out.println("T2 after role: " + a.getClass());
        }
        idle();
        png(a, "/tmp/t2-collector.png");
    }

    @Test(expected = IllegalStateException.class)
    public void mismatchIsCaught() throws Exception {
        View v = android.view.LayoutInflater.from(new android.view.ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.dialog, null);
        new LoginActivity_ViewBinding(null, v);
    }
}
