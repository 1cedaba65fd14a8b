package com.lanvotix.butterfly.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens, fragments and services: app version, date and weight
 * formats, receipt headers, the device clock check and the common dialogs.
 */
public class Utils {

    /**
     * How far the device clock may run behind the last server time.
     */
    private static final long TIME_TOLERANCE = 5 * 60 * 1000;

    /**
     * The warning dialog on screen, so dismissdialog() can close it.
     */
    private static AlertDialog warningDialog;

    /**
     * Returns the versionName text, or empty text if the package lookup fails.
     */
    public static String setAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The result is compared with MobileAppUpdate.getVersion(). A failed lookup gives 0, which any
     * positive server version exceeds.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Only tests for an active network, the same check as NetworkUtils.isNetworkAvailable.
     */
    public static boolean checkInternetConnection(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static void show_ToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void checklog(String message) {
        Log.e("checklog", message);
    }

    /**
     * Closing this dialog with OK does nothing further.
     */
    public static void showWarningDialog(Activity activity, String message) {
        showWarningDialog(activity, message, value -> {
        });
    }

    /**
     * When the user closes the dialog with OK, dialoagDismiss.isDismiss(false) lets the
     * caller scan again. Closing it through dismissdialog() does not call back.
     */
    public static void showWarningDialog(Activity activity, String message, DialoagDismiss dialoagDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Back and outside taps are ignored, so only OK or dismissdialog() closes it.
        builder.setMessage(message).setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                dialoagDismiss.isDismiss(false);
            }
        });
        // Only the latest dialog is kept. An earlier one still on screen can no longer be closed
        // by dismissdialog().
        warningDialog = builder.create();
        warningDialog.show();
    }

    public static void dismissdialog() {
        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
        }
    }

    /**
     * Asks for confirmation, then prints through the history fragment's public
     * gethistoryprint(), which every history fragment has.
     */
    public static void showdialog(String message, Fragment fragment, Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setCancelable(false);
        builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    // Looked up by name only when CONFIRM is tapped. getMethod finds public
                    // methods only, so renaming or hiding gethistoryprint fails at that moment.
                    fragment.getClass().getMethod("gethistoryprint").invoke(fragment);
                } catch (ReflectiveOperationException e) {
                    // A missing method, or an exception thrown inside it, reaches the main thread
                    // as a RuntimeException.
                    throw new RuntimeException(e);
                }
            }
        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * True when the date is on the day of Constants.SERVERTIME, the server's "yyyy-MM-dd HH:mm"
     * time (trailing seconds are ignored), and not more than TIME_TOLERANCE before it. The server
     * time is only refreshed while online, so later times of that day pass offline. With no server
     * time stored the clock cannot be checked and the answer is false.
     */
    public static boolean isrighttime(Date date) {
        try {
            Date servertime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(Constants.SERVERTIME);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Both days are formatted in the device's time zone. Example: with server time 10:00,
            // the same day's 09:55 to 23:59 pass, while 09:54 and any other day fail.
            return day.format(date).equals(day.format(servertime))
                    && date.getTime() >= servertime.getTime() - TIME_TOLERANCE;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The stage a collection is made at: for role "4" the selected stage, "1" (sub-centre, S1) or
     * "2" (store, S2); roles "3" and "5" always collect at stage "2", as SelectRole_activity
     * records for them.
     */
    public static String Collectiontype(String roleId, String selectedRole) {
        // roleId must not be null. Every role other than "4" gets stage "2", whatever selectedRole
        // holds.
        if (roleId.equals("4")) {
            return selectedRole;
        }
        return "2";
    }

    /**
     * Example: 5 March 2024 at 09:07 gives "05-03-24 09:07"; callers split it on the space.
     */
    public static String changeFormatprinter(Date date) {
        return new SimpleDateFormat("dd-MM-yy HH:mm", Locale.US).format(date);
    }

    public static String getCurrentDateforenorse(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * Uses the 24-hour clock, e.g. "13:05"; convertin12 turns that into "1:05".
     */
    public static String getCurrenttimeforendorse(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(date);
    }

    /**
     * The day fifteen days before the date, as "yyyy-MM-dd".
     */
    public static String getpreviousfifteendate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar rolls back across months and years. Example: the 10th of a month that follows a
        // 30-day month gives the 25th.
        calendar.add(Calendar.DAY_OF_MONTH, -15);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /**
     * Example: "2024-03-05" gives "Mar 05, 2024"; text in another form is returned unchanged.
     */
    public static String dateformat(String date) {
        try {
            // Both formats use the default locale, so month names follow the device language. The
            // parse is lenient, so month 13 rolls into the next year.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            return new SimpleDateFormat("MMM dd, yyyy").format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Example: "13:05" becomes "1:05", in the same form as the history fragments' convertin12.
     */
    public static String convertin12(String time) {
        Date date = null;
        try {
            // Text that is not "H:mm" leaves date null, and format then throws a
            // NullPointerException.
            date = new SimpleDateFormat("H:mm").parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Hour 0 prints as 12, e.g. "0:30" gives "12:30". No AM or PM is added; onTimeSet supplies
        // that.
        return new SimpleDateFormat("h:mm").format(date);
    }

    /**
     * "AM" for hours 0 to 11, "PM" for 12 to 23.
     */
    public static String onTimeSet(int hours, int minutes) {
        Calendar calendar = Calendar.getInstance();
        // Values roll over leniently. Example: hour 24 becomes 0 of the next day and gives "AM",
        // and minute 60 at hour 11 gives "PM".
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        String ampm = "";
        if (calendar.get(Calendar.AM_PM) == Calendar.AM)
            ampm = "AM";
        else if (calendar.get(Calendar.AM_PM) == Calendar.PM)
            ampm = "PM";
        return ampm;
    }

    /**
     * A null or empty value becomes "0", so Integer.valueOf can read it.
     */
    public static String checknullInteger(String value) {
        // Whitespace-only text is passed on unchanged.
        if (value == null || value.equals("")) {
            return "0";
        }
        return value;
    }

    /**
     * A weight with three decimals. Example: 5.25 gives "5.250".
     */
    public static String formattedDouble(double value) {
        // Locale.US keeps the dot as decimal mark whatever the device language.
        return String.format(Locale.US, "%.3f", value);
    }

    /**
     * Pads the whole part of a weight to two digits for the receipt column. Example: "5.250"
     * gives "05.250"; "12.345" and "123.456" stay as they are.
     */
    public static String weightsumformat(String weight) {
        // Only a single whole digit is padded. Text without a dot, such as "5", is returned as it
        // is.
        if (weight.indexOf('.') == 1) {
            return "0" + weight;
        }
        return weight;
    }

    /**
     * Normalises a weight text to three decimals. Example: "01.250" gives "1.250" and "5.2"
     * gives "5.200".
     */
    public static String formatString(String weight) {
        // Text that is not a number makes parseDouble throw NumberFormatException.
        return String.format(Locale.US, "%.3f", Double.parseDouble(weight));
    }

    /**
     * The title line of every receipt, centred on the 32-column printer.
     */
    public static String getFacility() {
        return center(Constants.CBWTF);
    }

    /**
     * The slip header: 0 for a plain scan slip, 1 for a sub-centre (S1) slip and 2 for a store
     * (S2) slip. History receipts replace "S C A N" with "H I S T".
     */
    public static String getconstantheader(int type) {
        if (type == 1) {
            return center("S 1   S C A N   S L I P");
        } else if (type == 2) {
            return center("S 2   S C A N   S L I P");
        }
        return center("S C A N   S L I P");
    }

    /**
     * The HCF line printed on role "4" receipts: town and client id, ending with a new line.
     */
    public static String newheader(String town, String clientId) {
        // %2s pads only text shorter than two characters, so the line prints exactly as built.
        return String.format("%2s\n", town + " (" + clientId + ")");
    }

    private static String center(String text) {
        StringBuilder line = new StringBuilder();
        // Pads the left only, with half the free columns rounded down. Example: "S 1   S C A N   S
        // L I P" has 23 characters and gets 4 spaces; text of 32 or more gets none.
        for (int i = 0; i < (32 - text.length()) / 2; i++) {
            line.append(" ");
        }
        return line.append(text).toString();
    }

    /**
     * Scales the image so its longer side is maxImageSize, keeping the aspect ratio. A null image
     * stays null, which the printing callers check for.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        if (realImage == null) {
            return null;
        }
        // The smaller ratio keeps both sides within maxImageSize. Smaller images are enlarged.
        // Example: 800×400 with 384 gives 384×192.
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());
        return Bitmap.createScaledBitmap(realImage, width, height, filter);
    }
}
