/*
 * Shows an admin history screen as swipeable tabs (sent and unsent data, plus two endorse tabs
 * when Constants.ROLEID is "3") and prints receipt strings on a thermal printer over Bluetooth or
 * USB. Tab fragments register themselves through the setCurrObject_ setters, and the printer icon
 * asks the fragment on the current page to print. printerCheck picks the transport: a choice
 * dialog when both are available, USB when only a USB device is attached, and Bluetooth otherwise.
 * The Bluetooth path may first enable the adapter and pick a device through onActivityResult
 * before printdata streams the receipts. The USB path asks for permission through a broadcast and
 * sends the same pieces with bulk transfers in print. Both paths share allrecipts, isprint and the
 * socket held in Constants.
 */
package com.lanvotix.butterfly;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.fragment.AdminEndorseDataFragment;
import com.lanvotix.butterfly.fragment.AdminFragmentEndorseOfflineData;
import com.lanvotix.butterfly.fragment.AdminFragmentUnsentData;
import com.lanvotix.butterfly.fragment.AdminFramentSentData;
import com.lanvotix.butterfly.printer.DeviceListActivity;
import com.lanvotix.butterfly.printer.PrinterCommands;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.Utils;
import com.lanvotix.butterfly.utils.Utilsprinter;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class AdminHistory extends BaseActivity implements Runnable {

    TabLayout tabLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    TextView txt_back;
    int check1 = 0;
    /**
     * Index of the page last reported by onPageScrolled; OnClick uses it to choose which
     * fragment's printdata runs.
     */
    int swipeposition = 0;
    Button mScan, mPrint, mDisc;

    protected static final String TAG = "TAG";
    @BindView(R.id.textshare)
    public TextView textshare;

    // Bluetooth Class Objects Declaration Here ..
    BluetoothAdapter mBluetoothAdapter;
    private String applicationUUID = "";
    OutputStream mbtOutputStream;
    String BILL, image_base64;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    String home = "";
    BluetoothDevice mBluetoothDevice;
    byte[] arrayOfByte1 = {}, format = {}, center = {}, left = {};
    /**
     * Set true after each write that succeeds and false after each that fails, so it holds the
     * outcome of the most recent write; printdata reads it to decide on the success message and
     * the return to HomeActivity.
     */
    boolean isprint = false;
    /**
     * Fragment references stored as Object and cast at each use; each stays null until its
     * fragment calls the matching setter.
     */
    Object fragmentsend, fragmentunsend, fragmentendorsesdata, fragmentendorseoffline;
    String RECIPT = "";
    /**
     * Receipts to print. startprinting adopts the caller's list object, while the USB paths copy
     * the caller's entries into whatever list this currently holds.
     */
    List<String> allrecipts = new ArrayList<>();

    @BindView(R.id.imgprinter)
    public ImageView imgprinter;

    private ProgressDialog mBluetoothConnectProgressDialog;

    // usb printer

    int isUsb = -1;
    /**
     * Action of the PendingIntent given to requestPermission and of the filter mUsbReceiver is
     * registered under; the two must match or the receiver never sees the user's answer.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * USB state: the device scans fill mDevice, and mUsbReceiver fills mInterface, mEndPoint and
     * mConnection once permission is granted; checkUSB reuses the last two when both are non-null.
     */
    Iterator<UsbDevice> mDeviceIterator;
    HashMap<String, UsbDevice> mDeviceList;
    private UsbManager mUsbManager;
    private PendingIntent mPermissionIntent;
    private UsbDevice mDevice;
    private UsbInterface mInterface;
    private UsbEndpoint mEndPoint;
    private UsbDeviceConnection mConnection;
    /**
     * Passed as the force flag to claimInterface, which lets Android detach a kernel driver that
     * holds the interface.
     */
    private static Boolean forceCLaim = true;


    /**
     * The adapter must be set before setupWithViewPager so that tabs exist, and createTabIcons
     * must come after it because it fetches those tabs by index. An offscreen limit of 3 with at
     * most four pages keeps every fragment alive, so their registered references stay valid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_history);
        System.out.println("********************onCreate");
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        setupViewPager(viewPager);
        viewPager.setOffscreenPageLimit(3);
        // Give the TabLayout the ViewPager
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        createTabIcons();

        // Moves the pager to the tapped tab's index; a tab's position and the page index are the
        // same because the tabs are built from the adapter.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // onPageScrolled reports the leftmost visible page, so while dragging from page 1 toward
        // page 2 it still reports 1. The share text shows only on the unsent page and only when
        // that fragment's localbagsbydate has entries, which needs the fragment to have registered
        // through setCurrObject_fragunsend first.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                swipeposition = i;
                if (i == 1) {
                    if (((AdminFragmentUnsentData) fragmentunsend).localbagsbydate.size() > 0) {
                        textshare.setVisibility(View.VISIBLE);
                    } else {
                        textshare.setVisibility(View.GONE);
                    }
                } else {
                    textshare.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("******************** onPause");
    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by page position; addFrag appends
     * to both, so a title always sits at its fragment's index.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Page order is fixed: 0 sent, 1 unsent, 2 endorse, 3 endorse offline, with pages 2 and 3
     * added only for role "3". OnClick and createTabIcons rely on these same indexes.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new AdminFramentSentData(), "SENT DATA");
        adapter.addFrag(new AdminFragmentUnsentData(), "UNSENT DATA");
        if (Constants.ROLEID.equals("3")) {
            adapter.addFrag(new AdminEndorseDataFragment(), "ENDORSE DATA");
            adapter.addFrag(new AdminFragmentEndorseOfflineData(), "ENDORSE OFFLINE DATA");
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Replaces each tab's view with an inflated customtab TextView. With four tabs (role "3") the
     * text shrinks to size 10, and tabs 2 and 3 are touched only in that case, matching the pages
     * setupViewPager added.
     */
    private void createTabIcons() {

        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.customtab, null);
        tabOne.setText("SENT DATA");
        if (Constants.ROLEID.equals("3")) {
            tabOne.setTextSize(10);
        }
        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.customtab, null);
        tabTwo.setText("UNSENT DATA");
        if (Constants.ROLEID.equals("3")) {
            tabTwo.setTextSize(10);
        }
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        if (Constants.ROLEID.equals("3")) {
            TextView tabFour = (TextView) LayoutInflater.from(this).inflate(R.layout.customtab, null);
            tabFour.setText("ENDORSE DATA");
            tabFour.setTextSize(10);
            tabLayout.getTabAt(2).setCustomView(tabFour);

            TextView tabFive = (TextView) LayoutInflater.from(this).inflate(R.layout.customtab, null);
            tabFive.setText("ENDORSE OFFLINE DATA");
            tabFive.setTextSize(10);
            tabLayout.getTabAt(3).setCustomView(tabFive);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("******************** onResume");
        // Runs on every resume, so the toolbar returns to this screen's state after another screen
        // has changed it.
        updatetoolbar();
    }

    private void updatetoolbar() {
        toolbar_title.setText("History");
        img_back.setVisibility(View.VISIBLE);
        imgprinter.setVisibility(View.VISIBLE);
        next_btn.setVisibility(View.GONE);

    }

    /**
     * Dispatches clicks for the back and printer views. For the printer, the page index picks the
     * fragment; for example swipeposition 1 casts fragmentunsend to AdminFragmentUnsentData and
     * calls its printdata. Indexes 2 and 3 are reachable only when role "3" added those pages.
     */
    public void OnClick(View v) {


        switch (v.getId()) {

            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.imgprinter:
                if (swipeposition == 0) {
                    ((AdminFramentSentData) fragmentsend).printdata();
                } else if (swipeposition == 1) {
                    ((AdminFragmentUnsentData) fragmentunsend).printdata();
                } else if (swipeposition == 2) {
                    ((AdminEndorseDataFragment) fragmentendorsesdata).printdata();
                } else if (swipeposition == 3) {
                    ((AdminFragmentEndorseOfflineData) fragmentendorseoffline).printdata();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        System.out.println("******************** onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("******************** onStop");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Fragments hand themselves to the activity here; a mismatched type would fail only later, at
     * the cast in OnClick or onPageScrolled.
     */
    public void setCurrObject_fragsend(Object obj) {
        fragmentsend = obj;
    }

    public void setCurrObject_fragunsend(Object obj) {
        fragmentunsend = obj;
    }


    public void setCurrObject_fragEndorsedata(Object obj) {
        fragmentendorsesdata = obj;
    }

    public void setCurrObject_fragunendorseoffline(Object obj) {
        fragmentendorseoffline = obj;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("******************** onDestroy");
    }

    /**
     * Created on the main thread as the activity is built, so the snackbar posted from run() after
     * a connection is shown on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showSnackBarGreen("Device connected");
        }
    };

    /**
     * Opens an RFCOMM socket to mBluetoothDevice only when the shared socket in Constants is null,
     * so a second call leaves an existing connection in place. Discovery is cancelled before
     * connect() because an ongoing scan slows the connection. On IOException the shared socket is
     * reset to null so that the next attempt builds a fresh one.
     */
    @Override
    public void run() {

        try {
            if (Constants.mBluetoothSocket == null) {
                Constants.mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString(applicationUUID));
                mBluetoothAdapter.cancelDiscovery();
                Constants.mBluetoothSocket.connect();
                mHandler.sendEmptyMessage(0);
            } else {
                Log.e(TAG, "Connected already");
            }
        } catch (IOException eConnectException) {
            Log.e(TAG, "CouldNotConnectToSocket", eConnectException);
            Constants.mBluetoothSocket = null;
            return;
        }
    }

    /**
     * Writes every receipt in allrecipts to the shared Bluetooth socket's stream, then the logo
     * after each receipt. If getOutputStream throws, including when the socket is null,
     * mbtOutputStream keeps whatever value it had before, and the check below decides whether
     * printing goes ahead.
     */
    private void printdata() {

        try {
            mbtOutputStream = Constants.mBluetoothSocket.getOutputStream();
        } catch (Exception ee) {
            dismiss_Progres_Dialog();
            ee.printStackTrace();
        }

        if (mbtOutputStream != null && Constants.mBluetoothSocket != null) {

            for (int i = 0; i < allrecipts.size(); i++) {
                System.out.println("===== new Format=================" + allrecipts.get(i));

                // Splits the receipt in three levels by index parity. For a receipt that splits
                // into pieces p0, p1 and p2, p1 is written as one text piece after the left and
                // format prefixes, while p0 and p2 are each split again. Pieces at even indexes go
                // down a level; pieces at odd indexes are written at that level.
                String oneByOnes[] = allrecipts.get(i).split("");
                System.out.println("=========Split arr size" + oneByOnes.length);
                ArrayList<String> bss = new ArrayList<String>();
                ArrayList<String> img = new ArrayList<String>();
                ArrayList<String> imagelist = new ArrayList<String>();
                for (int k = 0; k < oneByOnes.length; k++) {

                    if (k % 2 != 0) {
                        bss.add(oneByOnes[k]);
                        String dd = oneByOnes[k];

                        // A failed write closes the progress dialog, clears the shared socket and
                        // shows an error, but the loops carry on, so a later successful write sets
                        // isprint back to true.
                        try {
                            mbtOutputStream.write(left);
                            mbtOutputStream.write(format);
                            mbtOutputStream.write(dd.getBytes());
                            isprint = true;
                        } catch (IOException e) {
                            dismiss_Progres_Dialog();
                            isprint = false;
                            e.printStackTrace();
                            Constants.mBluetoothSocket = null;
                            showSnackBarRed("Could not connect to bluetooth device please try again to connect");

                        }
                    } else {

                        img.add(oneByOnes[k]);

                        // At the second level, odd-indexed pieces are written after the bb2 prefix
                        // and even-indexed pieces are split a third time.
                        String oneByOne[] = oneByOnes[k].split("");

                        for (int i1 = 0; i1 < oneByOne.length; i1++) {

                            if (i1 % 2 != 0) {
                                String dd = oneByOne[i1];

                                try {
                                    byte bb2[] = {};
                                    bb2[2] = (byte) (arrayOfByte1[2] | 0x01);
                                    mbtOutputStream.write(bb2);
                                    mbtOutputStream.write(left);
                                    mbtOutputStream.write(dd.getBytes());
                                    isprint = true;
                                } catch (IOException e) {
                                    dismiss_Progres_Dialog();
                                    isprint = false;
                                    Constants.mBluetoothSocket = null;
                                    showSnackBarRed("Could not connect to bluetooth device please try again to connect");
                                    e.printStackTrace();
                                }

                            } else {

                                String oneByOne2[] = oneByOne[i1].split("");


                                for (int i3 = 0; i3 < oneByOne2.length; i3++) {

                                    // The i3 != 0 test adds nothing beyond the odd check, since 0
                                    // is even; index 0 therefore goes to the plain left-and-format
                                    // branch below.
                                    if (i3 != 0 && i3 % 2 != 0) {
                                        String dd = oneByOne2[i3];
                                        try {

                                            // bb3 follows the ESC/POS ESC ! print-mode layout:
                                            // 0x1B, 0x21, then a mode byte, which here has bit
                                            // value 8 (emphasized in ESC/POS) ORed in.
                                            byte bb3[] = new byte[3];
                                            bb3[0] = 0x1B;
                                            bb3[1] = 0x21;
                                            bb3[2] = 0x00;
                                            bb3[2] = (byte) (arrayOfByte1[2] | 8);
                                            mbtOutputStream.write(left);
                                            mbtOutputStream.write(bb3);
                                            mbtOutputStream.write(dd.getBytes());
                                            isprint = true;
                                        } catch (IOException e) {
                                            dismiss_Progres_Dialog();
                                            e.printStackTrace();
                                            Constants.mBluetoothSocket = null;
                                            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
                                            isprint = false;
                                        }
                                    } else {
                                        String dd = oneByOne2[i3];

                                        try {

                                            mbtOutputStream.write(left);
                                            mbtOutputStream.write(format);
                                            mbtOutputStream.write(dd.getBytes());
                                            isprint = true;
                                        } catch (IOException e) {
                                            dismiss_Progres_Dialog();
                                            e.printStackTrace();
                                            Constants.mBluetoothSocket = null;
                                            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
                                            isprint = false;


                                        }
                                    }

                                }

                            }
                        }
                    }
                }

                // The logo drawable is printed once after each receipt, so N receipts produce N
                // logos.
                printPhoto(R.drawable.butterflyprint1);
                System.out.println("==action on Print " + bss.size());

            }


            // Success handling depends only on the last write's outcome. After one second
            // HomeActivity starts with NEW_TASK and CLEAR_TASK, which removes this activity and
            // the rest of the back stack.
            if (isprint) {
                dismiss_Progres_Dialog();
                if (mbtOutputStream != null && Constants.mBluetoothSocket.isConnected()) {
                    showSnackBarGreen("Data successfully printed");
                } else {
                    showSnackBarRed("Printer is not connected with your Device.Please restart your printer.");
                }
                new Handler().postDelayed(() -> {

                    Intent intent = new Intent(AdminHistory.this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                }, 1000);
            }
        } else {
            // Reached when there is no stream or no shared socket; the user is asked to connect a
            // device instead.
            System.out.println("===== new Format=================" + BILL);
            showSnackBarRed("Please Connect Bluetooth Device");
        }
        System.out.println("==action on Print " + home);
    }

    /**
     * Decodes the drawable, passes it through Utils.scaleDown with 350, converts it to printer
     * bytes with Utilsprinter.decodeBitmap, and writes a right-align command before the image. Any
     * exception, including a null stream, closes the dialog and is only logged.
     */
    public void printPhoto(int img) {
        try {
            Bitmap bmp = Utils.scaleDown(BitmapFactory.decodeResource(getResources(), img), 350, true);
            if (bmp != null) {
                byte[] command = Utilsprinter.decodeBitmap(bmp);
                mbtOutputStream.write(PrinterCommands.ESC_ALIGN_RIGHT);
                printText(command);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            dismiss_Progres_Dialog();
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * Writes the raw bytes, then printNewLine; a failure clears isprint and reports the connection
     * error.
     */
    private void printText(byte[] msg) {
        try


        {
            mbtOutputStream.write(msg);
            printNewLine();
            isprint = true;
        } catch (IOException e) {
            dismiss_Progres_Dialog();
            isprint = false;
            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
            e.printStackTrace();

        }


    }

    private void printNewLine() {
        try {
            mbtOutputStream.write(format);
            // Two line feeds after the format prefix push the printed content clear of the
            // printer's tear edge.
            mbtOutputStream.write("\n\n".getBytes());
            isprint = true;
        } catch (IOException e) {
            dismiss_Progres_Dialog();
            e.printStackTrace();
            isprint = false;
            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
        }

    }


    /**
     * Entry point for Bluetooth printing. With a shared socket already present it prints at once
     * behind a progress dialog. Without one it starts the connect flow, whose results come back
     * through onActivityResult. If the device has no Bluetooth adapter, nothing happens and no
     * message is shown.
     */
    public void startprinting(List<String> counttranslation) {
        // Empties the previous list and then adopts the caller's list object itself rather than a
        // copy, so later clear() calls on allrecipts act on that caller's list.
        allrecipts.clear();
        allrecipts = counttranslation;
        System.out.println("allrecipts==========" + allrecipts.size());
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (Constants.mBluetoothSocket == null) {


            if (mBluetoothAdapter != null) {
                // A disabled adapter first goes through the system enable prompt;
                // REQUEST_ENABLE_BT then leads on to the device picker.
                if (!mBluetoothAdapter.isEnabled()) {
                    Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBTIntent, REQUEST_ENABLE_BT);
                } else {
                    Intent bluetoothIntent = new Intent(this, DeviceListActivity.class);
                    startActivityForResult(bluetoothIntent, REQUEST_CONNECT_DEVICE);
                }
            }
        } else {
            show_Progres_Dialog();
            printdata();


        }
    }

    /**
     * Continues the Bluetooth flow begun in startprinting, and relies on mBluetoothAdapter having
     * been set there. A cancelled enable prompt or a cancelled picker ends the flow without
     * printing.
     */
    @Override
    public void onActivityResult(int Request_Code, int Result_Code, Intent data) {
        super.onActivityResult(Request_Code, Result_Code, data);

        switch (Request_Code) {
            case REQUEST_ENABLE_BT:
                dismiss_Progres_Dialog();
                if (Result_Code == Activity.RESULT_OK) {
                    Intent intent = new Intent(this, DeviceListActivity.class);

                    startActivityForResult(intent, REQUEST_CONNECT_DEVICE);

                }
                break;

            case REQUEST_CONNECT_DEVICE:


                if (Result_Code == Activity.RESULT_OK) {
                    // The picker returns the chosen device's address under the "DeviceAddress"
                    // extra; it is also kept in Constants for the rest of the app.
                    String address = data.getExtras().getString("DeviceAddress");
                    Constants.Bluetoothdeviceadress = address;
                    System.out.println("====comming address" + address);

                    mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(address);
                    // printAfterConnect is given printdata as the action to run once connected;
                    // the progress dialog shown right after stays up until printdata or an error
                    // closes it.
                    printAfterConnect(this, () -> printdata());
                    System.out.println("allrecipts==========" + allrecipts.size());
                    show_Progres_Dialog();

                }
                break;
        }
    }

    /**
     * Chooses a transport. Both a Bluetooth connection and a USB device lead to the user dialog.
     * USB alone copies the receipts and prints over USB. Bluetooth alone, or neither, goes to
     * startprinting, which either prints or starts connecting. For example, with no socket and no
     * USB device, checkisUsbconnect runs twice, returns false both times, and startprinting opens
     * the enable prompt or the device picker.
     */
    public void printerCheck(List<String> counttranslation) {

        if (checkisbluetoothConnected() && checkisUsbconnect()) {
            showPrinterdialog(counttranslation);

        } else if (checkisUsbconnect()) {
            isUsb = 1;
            allrecipts.clear();
            allrecipts.addAll(counttranslation);
            checkUSB();

        } else if (checkisbluetoothConnected()) {
            isUsb = 0;
            startprinting(counttranslation);

        } else {

            isUsb = 0;
            startprinting(counttranslation);

        }

    }

    /**
     * A connection and interface from an earlier permission grant are reused directly; otherwise a
     * fresh scan and permission request follow, and printing starts from mUsbReceiver.
     */
    private void checkUSB() {

        if (mConnection != null && mInterface != null) {
            print(mConnection, mInterface);

        } else {
            usbPrinter();
        }

    }

    /**
     * Sends the logo and two line feeds over USB. The interface is claimed again before each
     * bulkTransfer, and a timeout of 0 waits with no limit. The endpoint comes from the mEndPoint
     * field rather than a parameter, so mUsbReceiver must have set it first.
     */
    public void printphotoUsb(int img, UsbDeviceConnection connection, UsbInterface mInterface) {
        Bitmap bmp = Utils.scaleDown(BitmapFactory.decodeResource(getResources(), img), 350, true);
        if (bmp != null) {
            byte[] command = Utilsprinter.decodeBitmap(bmp);

            connection.claimInterface(mInterface, forceCLaim);
            connection.bulkTransfer(mEndPoint, command, command.length, 0);

            connection.claimInterface(mInterface, forceCLaim);
            connection.bulkTransfer(mEndPoint, "\n\n".getBytes(), "\n\n".getBytes().length, 0);
        } else {
            Log.e("Print Photo error", "the file isn't exists");
        }
    }

    /**
     * Scans the attached USB devices and keeps the last one found in mDevice, then asks the user
     * for permission on it. The answer arrives as the ACTION_USB_PERMISSION broadcast handled by
     * mUsbReceiver. The registration is repeated on every call.
     */
    private void usbPrinter() {

        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);

        String i = "";
        mDeviceList = mUsbManager.getDeviceList();
        mDeviceIterator = mDeviceList.values().iterator();

        UsbDevice device = null;
        while (mDeviceIterator.hasNext()) {
            device = mDeviceIterator.next();
            i += "\n" +
                    "DeviceID: " + device.getDeviceId() + "\n" +
                    "DeviceName: " + device.getDeviceName() + "\n" +
                    "DeviceClass: " + device.getDeviceClass() + " - " + translateDeviceClass(device.getDeviceClass()) + "\n" +
                    "DeviceSubClass: " + device.getDeviceSubclass() + "\n" +
                    "VendorID: " + device.getVendorId() + "\n" +
                    "ProductID: " + device.getProductId() + "\n";

            int interfaceCount = device.getInterfaceCount();

            mDevice = device;
        }

        mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        registerReceiver(mUsbReceiver, filter);
        try {
            // Any exception from the permission request is reported as no printer being connected.
            mUsbManager.requestPermission(mDevice, mPermissionIntent);
        } catch (Exception e) {
            e.printStackTrace();
            showSnackBarRed("Please connect printer device");
        }
    }


    /**
     * Handles the user's answer to the USB permission request. On a grant it takes interface 0 and
     * that interface's endpoint 0 as the output path, opens the device and prints allrecipts. A
     * denial only shows a toast.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {   //user has allowed this device
                        if (usbDevice != null) {
                            mInterface = usbDevice.getInterface(0);
                            mEndPoint = mInterface.getEndpoint(0);
                            mConnection = mUsbManager.openDevice(usbDevice);

                            print(mConnection, mInterface);


                        }

                    } else {
                        Toast.makeText(context, "PERMISSION DENIED FOR THIS DEVICE", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * USB counterpart of printdata, using the same three-level split by index parity, with each
     * prefix and piece sent as its own bulk transfer after re-claiming the interface. The green
     * message follows the loop whatever bulkTransfer returned. With no connection or interface, it
     * goes back to the permission flow.
     */
    private void print(UsbDeviceConnection mConnection, UsbInterface mInterface) {
        if (mConnection != null && mInterface != null) {
            for (int i = 0; i < allrecipts.size(); i++) {
                String oneByOnes[] = allrecipts.get(i).split("");
                System.out.println("=========Split arr size" + oneByOnes.length);
                ArrayList<String> bss = new ArrayList<String>();
                ArrayList<String> img = new ArrayList<String>();
                ArrayList<String> imagelist = new ArrayList<String>();
                for (int k = 0; k < oneByOnes.length; k++) {

                    if (k % 2 != 0) {
                        bss.add(oneByOnes[k]);
                        String dd = oneByOnes[k];


                        mConnection.claimInterface(mInterface, forceCLaim);

                        mConnection.bulkTransfer(mEndPoint, left, left.length, 0);

                        byte bb2[] = {};
                        mConnection.claimInterface(mInterface, forceCLaim);
                        mConnection.bulkTransfer(mEndPoint, bb2, 3, 0);

                        mConnection.claimInterface(mInterface, forceCLaim);
                        mConnection.bulkTransfer(mEndPoint, dd.getBytes(), dd.getBytes().length, 0);
                    } else {

                        img.add(oneByOnes[k]);

                        String oneByOne[] = oneByOnes[k].split("");

                        for (int i1 = 0; i1 < oneByOne.length; i1++) {

                            if (i1 % 2 != 0) {
                                String dd = oneByOne[i1];


                                byte bb2[] = {};
                                bb2[2] = (byte) (arrayOfByte1[2] | 0x01);
                                mConnection.claimInterface(mInterface, forceCLaim);
                                mConnection.bulkTransfer(mEndPoint, left, left.length, 0);
                                mConnection.claimInterface(mInterface, forceCLaim);
                                mConnection.bulkTransfer(mEndPoint, bb2, 3, 0);
                                mConnection.claimInterface(mInterface, forceCLaim);
                                mConnection.bulkTransfer(mEndPoint, dd.getBytes(), dd.getBytes().length, 0);
                            } else {

                                String oneByOne2[] = oneByOne[i1].split("");


                                for (int i3 = 0; i3 < oneByOne2.length; i3++) {

                                    if (i3 != 0 && i3 % 2 != 0) {
                                        String dd = oneByOne2[i3];

                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        mConnection.bulkTransfer(mEndPoint, left, left.length, 0);


                                        byte bb2[] = {};
                                        bb2[2] = (byte) (arrayOfByte1[2] | 0x08);
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        mConnection.bulkTransfer(mEndPoint, bb2, 3, 0);
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        mConnection.bulkTransfer(mEndPoint, dd.getBytes(), dd.getBytes().length, 0);
                                        isprint = true;
                                    } else {
                                        String dd = oneByOne2[i3];

                                        mConnection.claimInterface(mInterface, forceCLaim);

                                        mConnection.bulkTransfer(mEndPoint, left, left.length, 0);

                                        byte bb2[] = {};
                                        mConnection.claimInterface(mInterface, forceCLaim);
                                        mConnection.bulkTransfer(mEndPoint, bb2, 3, 0);

                                        mConnection.claimInterface(mInterface, forceCLaim);

                                        mConnection.bulkTransfer(mEndPoint, dd.getBytes(), dd.getBytes().length, 0);
                                        isprint = true;
                                    }

                                }

                            }
                        }
                    }
                }

                // One logo per receipt, as on the Bluetooth path.
                printphotoUsb(R.drawable.butterflyprint1, mConnection, mInterface);

            }
            showSnackBarGreen("Data successfully printed");
        } else {
            usbPrinter();
        }

    }

    /**
     * Shown when both transports are available. USB copies the receipts into allrecipts and prints
     * through checkUSB, and Bluetooth goes through startprinting. With no option chosen, the
     * dialog stays open and shows a prompt.
     */
    public void showPrinterdialog(List<String> counttranslation) {
        Dialog alertDialog = new Dialog(AdminHistory.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.printerdialog);
        alertDialog.show();
        RadioGroup radioGroup = alertDialog.findViewById(R.id.radiogroup);
        Button ok = alertDialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.usb) {
                    isUsb = 1;
                    alertDialog.dismiss();
                    allrecipts.clear();
                    allrecipts.addAll(counttranslation);
                    checkUSB();
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.bluetooth) {
                    isUsb = 0;
                    alertDialog.dismiss();
                    startprinting(counttranslation);
                } else {
                    showSnackBarRed("Please select one option");
                }
            }
        });

    }

    /**
     * Returns true when any USB device is attached, whatever its class, so a non-printer device
     * also counts. Like usbPrinter, it leaves the last device scanned in mDevice, and it returns
     * false on an empty device list.
     */
    public boolean checkisUsbconnect()

    {

        System.out.println("");
        String i = "";

        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);

        mDeviceList = mUsbManager.getDeviceList();
        mDeviceIterator = mDeviceList.values().iterator();

        // Walks every attached device; mDevice ends up as the last one found
        boolean found = false;
        UsbDevice device = null;
        while (mDeviceIterator.hasNext()) {
            device = mDeviceIterator.next();
            i += "\n" +
                    "DeviceID: " + device.getDeviceId() + "\n" +
                    "DeviceName: " + device.getDeviceName() + "\n" +
                    "DeviceClass: " + device.getDeviceClass() + " - " + translateDeviceClass(device.getDeviceClass()) + "\n" +
                    "DeviceSubClass: " + device.getDeviceSubclass() + "\n" +
                    "VendorID: " + device.getVendorId() + "\n" +
                    "ProductID: " + device.getProductId() + "\n";

            int interfaceCount = device.getInterfaceCount();

            mDevice = device;

            // Always true inside the loop, because next() has just returned a device.
            found = device != null;
        }
        return found;
    }

    /**
     * Needs both the shared socket and the Constants.Bluetoothstate flag; the socket's
     * isConnected() is not consulted.
     */
    public boolean checkisbluetoothConnected() {

        if (Constants.mBluetoothSocket == null || !Constants.Bluetoothstate) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Turns a UsbConstants class code into readable text for the device descriptions built during
     * scans; for example USB_CLASS_PRINTER gives "USB class for printers", and any code not listed
     * gives the fallback text.
     */
    private String translateDeviceClass(int deviceClass) {
        switch (deviceClass) {
            case UsbConstants.USB_CLASS_APP_SPEC:
                return "Application specific USB class";

            case UsbConstants.USB_CLASS_AUDIO:
                return "USB class for audio devices";


            case UsbConstants.USB_CLASS_CDC_DATA:
                return "USB class for CDC devices (communications device class)";


            case UsbConstants.USB_CLASS_COMM:
                return "USB class for communication devices";


            case UsbConstants.USB_CLASS_CONTENT_SEC:
                return "USB class for content security devices";


            case UsbConstants.USB_CLASS_CSCID:
                return "USB class for content smart card devices";


            case UsbConstants.USB_CLASS_HID:
                return "USB class for human interface devices (for example, mice and keyboards)";

            case UsbConstants.USB_CLASS_HUB:
                return "USB class for USB hubs";

            case UsbConstants.USB_CLASS_MASS_STORAGE:
                return "USB class for mass storage devices";


            case UsbConstants.USB_CLASS_MISC:
                return "USB class for wireless miscellaneous devices";


            case UsbConstants.USB_CLASS_PER_INTERFACE:
                return "USB class indicating that the class is determined on a per-interface basis";


            case UsbConstants.USB_CLASS_PHYSICA:
                return "USB class for physical devices";


            case UsbConstants.USB_CLASS_PRINTER:
                return "USB class for printers";


            case UsbConstants.USB_CLASS_STILL_IMAGE:
                return "USB class for still image devices (digital cameras)";


            case UsbConstants.USB_CLASS_VENDOR_SPEC:
                return "Vendor specific USB class";


            case UsbConstants.USB_CLASS_VIDEO:
                return "USB class for video devices";


            case UsbConstants.USB_CLASS_WIRELESS_CONTROLLER:
                return "USB class for wireless controller devices";


            default:
                return "Unknown USB class!";
        }
    }


}
