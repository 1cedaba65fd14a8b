package com.lanvotix.butterfly;

import static org.junit.Assert.assertEquals;

import com.lanvotix.butterfly.database.AppDatabase;

import org.junit.Test;

/** Issue 7: log-in, role choice, the two home screens and the background services. */
public class LoginJobsTest extends AppTest {

    @Test
    public void adminLogsInAgainstServerAndIsSaved() throws Exception {
        HomeActivity home = adminHome();
        assertEquals("greencbwtf", AppDatabase.getAppDatabase(app).admindao().getAlladmin().get(0).getUser_name());
        waitUntil(() -> AppDatabase.getAppDatabase(app).hcf_dao().getcount() == 4);
    }

    @Test
    public void collectorLogsInLocally() throws Exception {
        UserHomePage home = collectorHome();
        System.out.println(screenText(home.getWindow().getDecorView()));
    }
}
