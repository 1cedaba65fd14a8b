package com.lanvotix.butterfly;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvotix.butterfly.adaptor.*;
import com.lanvotix.butterfly.fragment.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/** Every layout in res/layout inflates, and binds through each checked-in _ViewBinding that its classes use. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LayoutsTest {
    /** Each row: a layout, then the bindings that bind it (none where its classes look views up by hand). */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_login, LoginActivity_ViewBinding.class},
            {R.layout.activity_admin_homepage, HomeActivity_ViewBinding.class},
            {R.layout.activity_user_settings, Adduser_activity_ViewBinding.class},
            {R.layout.activity_select_role_activity, SelectRole_activity_ViewBinding.class},
            {R.layout.change_adminpasword_activity, Changepassword_ViewBinding.class},
            {R.layout.imei_code_activity, Imeicode_ViewBinding.class},
            {R.layout.activity_users_setting, UsersSettingActivity_ViewBinding.class},
            {R.layout.activity_mapwebview, Mapwebview_ViewBinding.class},
            {R.layout.activity_history, HistoryActivity_ViewBinding.class},
            {R.layout.activity_admin_history, AdminHistory_ViewBinding.class},
            {R.layout.activity_aftersubmit, Aftersubmit_ViewBinding.class},
            {R.layout.activity_endore, EndorseActivity_ViewBinding.class},
            {R.layout.endore_detail, Endoredetail_ViewBinding.class},
            {R.layout.childendore_detail, EndoreChilddetail_ViewBinding.class},
            {R.layout.activity_hcf_list, HcfListActivity_ViewBinding.class},
            {R.layout.activity_routestatus, RoutestatusActivity_ViewBinding.class},
            {R.layout.activity_historydetail, historydetail_ViewBinding.class},
            {R.layout.activity_normal_waste, NormalWasteActivity_ViewBinding.class},
            {R.layout.weight_check_dialoge, NormalWasteActivity$DialogeWeight_ViewBinding.class,
                    SOSoptn_3Activity$DialogeWeight_ViewBinding.class, DialogeWeight_ViewBinding.class},
            {R.layout.activity_reports, Reports_ViewBinding.class, ZeroWasteCollectionActivity_ViewBinding.class},
            {R.layout.senddataadaptor, SenddataAdaptor$MyViewHolder_ViewBinding.class,
                    ReportsAdapter$MyViewHolder_ViewBinding.class, ReportAdapter$MyViewHolder_ViewBinding.class},
            {R.layout.activity_sos, SOSoptn_3Activity_ViewBinding.class},
            {R.layout.activity_sos_waste, SosWasteActivity_ViewBinding.class},
            {R.layout.activity_user_home_page, UserHomePage_ViewBinding.class},
            {R.layout.activity_setlocation, SetlocationActivity_ViewBinding.class},
            {R.layout.adminfragmentsentdata, AdminFramentSentData_ViewBinding.class},
            {R.layout.fragment_admin_endorse_data, AdminEndorseDataFragment_ViewBinding.class},
            {R.layout.fragment_admin_endorseoffline_data, AdminFragmentEndorseOfflineData_ViewBinding.class,
                    AdminFragmentUnsentData_ViewBinding.class},
            {R.layout.fragment_endorse_data, EndorseDataFragment_ViewBinding.class, EndorseOfflineFragment_ViewBinding.class},
            {R.layout.fragment_un_sentdata, FragmentUnsentData_ViewBinding.class},
            {R.layout.fragmentsentdata, FramentSentData_ViewBinding.class},
            {R.layout.hcflist, Routelistadaptor$MyViewHolder_ViewBinding.class},
            {R.layout.excelfilelist, sentUnsentDataFileAdapter$MyViewHolder_ViewBinding.class},
            {R.layout.paireddeviceadaptor, PairedAdaptor$MyViewHolder_ViewBinding.class},
            {R.layout.activity_scan_bar_code}, {R.layout.activity_sent_unsent_data_files}, {R.layout.activity_test_activivty},
            {R.layout.activity_upload_excel_format_sent_unsent_data}, {R.layout.customtab}, {R.layout.printerdialog},
            {R.layout.dialog}, {R.layout.hcfheaderadaptor}, {R.layout.hcfstatusadaptor}, {R.layout.coloradaptor},
            {R.layout.headeradaptor}, {R.layout.footer}, {R.layout.endoreheaderadaptor}, {R.layout.endorestatusadaptor},
            {R.layout.footertotal_layout}, {R.layout.imeicodeadaptor}, {R.layout.pop_up_window}, {R.layout.progress_layout},
            {R.layout.row_role_type}, {R.layout.activity_device_list}, {R.layout.activity_device_scan2},
            {R.layout.slideadaptor}, {R.layout.usersettingadaptor},
    };

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // Layouts that reference theme attributes resolve only against the app theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        Set<String> covered = new TreeSet<>();
        for (Object[] row : LAYOUTS) {
            String name = context.getResources().getResourceEntryName((Integer) row[0]);
            // Records the file name so the final check can compare it with the directory listing.
            covered.add(name + ".xml");
            // Passing a parent with attachToRoot false resolves the root's layout params without
            // attaching the view.
            View view = LayoutInflater.from(context).inflate((Integer) row[0], new FrameLayout(context), false);
            for (int i = 1; i < row.length; i++) {
                // Each binding is built through its (target, View) constructor. get() throws if a
                // class has none.
                Constructor<?> binding = Arrays.stream(((Class<?>) row[i]).getConstructors())
                        .filter(c -> c.getParameterCount() == 2).findFirst().get();
                try {
                    // A missing id or a view of the wrong type throws inside the binding. The
                    // cause is unwrapped and the failure names the layout and the binding.
                    binding.newInstance(target(binding.getParameterTypes()[0]), view);
                } catch (InvocationTargetException e) {
                    throw new AssertionError(name + " through " + ((Class<?>) row[i]).getSimpleName(), e.getCause());
                }
            }
        }
        // Every file in src/main/res/layout needs a row in LAYOUTS, and every row needs a file.
        // The path is relative to the module directory the tests run from.
        assertEquals(new TreeSet<>(Arrays.asList(new File("src/main/res/layout").list())), covered);
    }

    /** An instance of the binding's target on which no constructor, field initialiser or onCreate has run (the bindings only set its fields). */
    private static Object target(Class<?> type) throws Exception {
        // allocateInstance creates the object without running any constructor. Activities and
        // holders therefore need no Context or parent, and no app code runs besides the binding.
        Class<?> unsafe = Class.forName("sun.misc.Unsafe");
        Field f = unsafe.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return unsafe.getMethod("allocateInstance", Class.class).invoke(f.get(null), type);
    }
}
