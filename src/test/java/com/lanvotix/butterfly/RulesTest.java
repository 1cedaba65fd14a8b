package com.lanvotix.butterfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lanvotix.butterfly.database.AppDatabase;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.DecimalDigitsInputFilter;
import com.lanvotix.butterfly.utils.Utils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The rules the jobs rest on: the database layer and the shared helpers. */
public class RulesTest extends AppTest {

    // ---------------------------------------------------------------- database

    /** Room validates the tables that the Impl creates against its TableInfo checks (it does so when it migrates). */
    @Test
    public void databaseSchemaPassesRoomValidation() throws Exception {
        AppDatabase db = db();
        db.admindao().getAlladmin();
        String path = db.getOpenHelper().getWritableDatabase().getPath();
        db.close();
        AppDatabase.destroyInstance();
        try (SQLiteDatabase raw = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE)) {
            raw.setVersion(7);
        }
        AppDatabase migrated = Room.databaseBuilder(app, AppDatabase.class, Constants.DATABASE_NAME)
                .allowMainThreadQueries()
                .addMigrations(new Migration(7, 8) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // same schema: only Room's validation runs
                    }
                })
                .build();
        try {
            assertEquals(8, migrated.getOpenHelper().getWritableDatabase().getVersion());
        } finally {
            migrated.close();
        }
    }

    /** Local users as Adduser_activity adds them, the log-in check, and the facility look-ups of the receipts after the admin's sync. */
    @Test
    public void localUsersAndFacilityLookups() throws Exception {
        LoginActivity login = (LoginActivity) launch();
        logIn(login, "greencbwtf", "green@123");
        next(login);
        waitUntil(() -> db().hcf_dao().getcount() == 4 && db().town_dao().gettownbyid("10") != null
                && db().districtdao().getdistrictname("1") != null);

        assertEquals("City Hospital", db().hcf_dao().getname("123456"));
        assertEquals("Rampur", db().town_dao().gettownbyid(db().hcf_dao().gettownid("123456")));
        assertEquals("North District", db().districtdao().getdistrictname(db().hcf_dao().getdistrictid("123456")));
        assertEquals("Lakeside", db().town_dao().gettownbyid(db().hcf_dao().gettownid("345678")));
        assertEquals("South District", db().districtdao().getdistrictname(db().hcf_dao().getdistrictid("345678")));
        assertNull(db().hcf_dao().getname("999999"));

        assertTrue(db().userdao().insertuser(new User("Ravi", "ravi", "ravi@123", "1, 2", "3, 4", Constants.USERID)) > 0);
        assertTrue(login.isuserExist("ravi", "ravi@123"));
        assertFalse(login.isuserExist("ravi", "ravi@124"));
        try {
            db().userdao().insertuser(new User("Ravi Kumar", "ravi", "other@1", "1", "3", Constants.USERID));
            fail("a second user named ravi was stored");
        } catch (SQLiteConstraintException expected) {
            // Adduser_activity shows "User already exist"
        }
        assertTrue(login.isuserExist("ravi", "ravi@123"));
        assertFalse(login.isuserExist("ravi", "other@1"));
    }

    // ---------------------------------------------------------------- helpers

    /** The device clock is checked against the server time that Bagservice stores from Masters/GetDateTime. */
    @Test
    public void clockCheckAgainstServerTime() throws Exception {
        Constants.SERVERTIME = api().getServertime().execute().body().getData();
        Date server = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(Constants.SERVERTIME);
        long minute = 60_000L;

        assertTrue(Utils.isrighttime(server));
        assertTrue(Utils.isrighttime(new Date(server.getTime() + minute / 3)));
        assertFalse(Utils.isrighttime(new Date(server.getTime() - 60 * minute)));
        assertFalse(Utils.isrighttime(new Date(server.getTime() + 24 * 60 * minute)));
    }

    /** Roles 3 and 5 always collect at the store (stage 2); role 4 at the stage it selected. */
    @Test
    public void collectionTypePerRoleAndStage() {
        assertEquals("2", Utils.Collectiontype("3", "2"));
        assertEquals("2", Utils.Collectiontype("5", "2"));
        assertEquals("1", Utils.Collectiontype("4", "1"));
        assertEquals("2", Utils.Collectiontype("4", "2"));
    }

    /** A typed weight keeps at most 2 whole digits and 3 decimals; the receipts print weights and totals with 3 decimals and 2 whole digits. */
    @Test
    public void weightEntryAndReceiptFormats() {
        assertEquals("12.345", typeWeight("12.345"));
        assertEquals("12.4", typeWeight("123.4"));
        assertEquals("1.234", typeWeight("1.2345"));

        float yellow = 5.25f;
        float red = 7.1f;
        Double total = (double) (yellow + red);
        assertEquals("05.250", Utils.weightsumformat(String.valueOf(Utils.formattedDouble(yellow))));
        assertEquals("12.350", Utils.weightsumformat(String.valueOf(Utils.formattedDouble(total))));
    }

    // ---------------------------------------------------------------- shared

    private static WebService api() {
        return ApiClient.getClient().create(WebService.class);
    }

    /** Types the text key by key into a weight field set up as SOSoptn_3Activity's manual weight entry. */
    private String typeWeight(String typed) {
        EditText editweight = new EditText(app);
        editweight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2, 3)});
        for (char c : typed.toCharArray()) {
            editweight.append(String.valueOf(c));
        }
        return editweight.getText().toString();
    }
}
