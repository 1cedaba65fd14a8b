/*
 * Shows the history screen as a tabbed pager of sent, unsent and, for role "3", endorsement
 * records, and prints lists of receipt strings on a Bluetooth or USB printer. The setCurrObject_
 * setters store the page fragments, which the page listener and the printer icon later cast and
 * call by the page index last seen in swipeposition. Printing enters through printerCheck, which
 * picks a transport. The Bluetooth path runs startprinting, the enable and device-pick activities,
 * onActivityResult and printdata over the socket shared in Constants. The USB path runs checkUSB,
 * usbPrinter, the permission receiver and print. Both walk allrecipts segment by segment and end
 * each receipt with the same logo bitmap.
 */
package com.lanvotix.butterfly;

import android.app.Activity;
import android.app.ActivityManager;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.fragment.EndorseDataFragment;
import com.lanvotix.butterfly.fragment.EndorseOfflineFragment;
import com.lanvotix.butterfly.fragment.FragmentUnsentData;
import com.lanvotix.butterfly.fragment.FramentSentData;
import com.lanvotix.butterfly.printer.DeviceListActivity;
import com.lanvotix.butterfly.printer.PrinterCommands;
import com.lanvotix.butterfly.service.Bagservice;
import com.lanvotix.butterfly.service.ForceLogoutservice;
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

/**
 * Implements Runnable so the blocking Bluetooth socket connect in run() can be executed off the
 * calling code path; the activity itself is the task object.
 */
public class HistoryActivity extends BaseActivity implements Runnable {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.header_subcenter)
    TextView header_subcenter;

    @BindView(R.id.rr_includesubcenter)
    RelativeLayout rr_includesubcenter;

    @BindView(R.id.imgprinter)
    ImageView imgprinter;
    /**
     * Public and toggled only from onPageScrolled: visible just while the unsent page is on screen
     * and that fragment's localbagsbydate list is non-empty.
     */
    @BindView(R.id.textshare)
    public TextView textshare;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    /**
     * Held as Object and filled only through the setCurrObject_ setters; OnClick and
     * onPageScrolled cast each one to its concrete fragment class, so each setter must receive the
     * matching fragment type.
     */
    Object fragmentsend, fragmentunsend, fragmentendorsesdata, fragmentendorseoffline;
    TabLayout tabLayout;
    TextView txt_back;
    ViewPagerAdapter adapter;
    User user;
    HashMap<String, String> usermap;
    int check1 = 0;
    /**
     * Index of the page last reported by onPageScrolled: 0 sent, 1 unsent, 2 endorse, 3 endorse
     * offline. OnClick uses it to decide which fragment prints.
     */
    int swipeposition = 0;
    byte[] arrayOfByte1 = {};
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private ProgressDialog mBluetoothConnectProgressDialog;
    BluetoothDevice mBluetoothDevice;
    OutputStream mbtOutputStream;
    /**
     * Transport flag set by printerCheck or the printer dialog: 1 for USB, 0 for Bluetooth, -1
     * until a print has been requested.
     */
    int isUsb = -1;
    private String applicationUUID = "";
    String home = "";
    byte[] format = {};
    byte[] center = {};
    byte[] left = {};
    Button mScan, mPrint, mDisc;
    HashMap<String, UsbDevice> mDeviceList;
    Iterator<UsbDevice> mDeviceIterator;
    /**
     * Outcome of the most recent write only, since every write sets it to true or false. It is not
     * reset when printdata starts, so a true from an earlier print carries over.
     */
    boolean isprint = false;
    String RECIPT = "";
    /**
     * Receipts for the current print job. startprinting replaces this reference with the caller's
     * list, while the USB paths clear the current list and copy into it with addAll.
     */
    List<String> allrecipts = new ArrayList<>();
    private UsbManager mUsbManager;
    private UsbDevice mDevice;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mEndPoint;
    private PendingIntent mPermissionIntent;
    /**
     * Passed as the force argument of every claimInterface call; true lets Android detach a kernel
     * driver that holds the interface.
     */
    static private Boolean forceCLaim = true;
    String image_base64;
    public String usertype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);

        // The session map supplies the user name, which loads the user row; the role stored for
        // that user id is kept in usertype.
        usermap = getsessionManager().getLoginsettion();
        user = getDb().userdao().getuserdata(usermap.get(getsessionManager().USER_NAME));
        usertype= getDb().userdao().getselectrole(user.getId());
        // Only under the global role id "4" is the sub-center header shown. Its text depends on
        // the user's selected role: "2" means store, any other value means sub-center.
        if (Constants.ROLEID.equals("4")) {
            rr_includesubcenter.setVisibility(View.VISIBLE);
            if (getDb().userdao().getselectrole(user.getId()).equals("2")) {
                header_subcenter.setText("Selected Role: Scan at Store");
            } else {
                header_subcenter.setText("Selected Role: Scan at Sub-Center");
            }
        }
        // Also called from onResume, so either service that stopped while the screen was away is
        // started again when it returns.
        startService();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        setupViewPager(viewPager);
        // A limit of 3 keeps up to three pages on each side alive, so with at most four pages no
        // fragment is destroyed by swiping, and the references passed to the setters stay
        // attached.
        viewPager.setOffscreenPageLimit(3);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // setupWithViewPager rebuilds the tabs from the adapter titles, so createTabIcons must run
        // after it to replace each tab's view.
        tabLayout.setupWithViewPager(viewPager);
        createTabIcons();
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

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // In onPageScrolled, position is the index of the leftmost visible page and is
                // reported continuously while dragging. For example, dragging from page 1 toward
                // page 2 keeps reporting 1 until page 2 fills the screen, so swipeposition follows
                // what is on screen and not only settled selections.
                swipeposition = position;
                // Each scroll callback on page 0 or 1 refreshes the sent fragment through
                // getAllDatasent. Only page 1 can show the share text, and only when unsent bags
                // exist.
                if (position == 1) {
                    ((FramentSentData) fragmentsend).getAllDatasent();
                    if (((FragmentUnsentData) fragmentunsend).localbagsbydate.size() > 0) {
                        textshare.setVisibility(View.VISIBLE);

                    } else {
                        textshare.setVisibility(View.GONE);
                    }
                } else if (position == 0) {
                    ((FramentSentData) fragmentsend).getAllDatasent();
                    textshare.setVisibility(View.GONE);
                } else {
                    textshare.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

        });
    }

    /**
     * A no-argument overload, separate from Context.startService(Intent), which it calls inside.
     * Each of the two services is checked and started on its own, so one already running does not
     * stop the other from being started.
     */
    private void startService() {
        if (!isMyServiceRunning(Bagservice.class)) {
            System.out.println("== service is first time running");
            startService(new Intent(this, Bagservice.class));
        } else {
            System.out.println("== service is Already running");
        }
        if (!isMyServiceRunning(ForceLogoutservice.class)) {
            System.out.println("== service is first time running");
            startService(new Intent(this, ForceLogoutservice.class));
        } else {
            System.out.println("== service is Already running");
        }

    }

    /**
     * Compares the fully qualified class name with each running service. Integer.MAX_VALUE removes
     * the result limit. On recent Android versions getRunningServices lists only the caller's own
     * services, which covers both services in this app's package.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order of addFrag calls fixes the page indexes that swipeposition, OnClick and
     * createTabIcons rely on: 0 sent, 1 unsent, then 2 and 3 only when the role id is "3".
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new FramentSentData(), "SENT DATA");
        adapter.addFrag(new FragmentUnsentData(), "UNSENT DATA");
        if (Constants.ROLEID.equals("3")) {
            adapter.addFrag(new EndorseDataFragment(), "ENDORSE DATA");
            adapter.addFrag(new EndorseOfflineFragment(), "ENDORSE OFFLINE DATA");
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Replaces each tab's view with an inflated customtab TextView, using size 10 under role "3".
     * Tabs 2 and 3 are set only inside the same role check that adds those pages in
     * setupViewPager, so getTabAt always finds a tab.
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

            TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.customtab, null);
            tabThree.setText("ENDORSE DATA");
            tabThree.setTextSize(10);
            tabLayout.getTabAt(2).setCustomView(tabThree);

            TextView tabfour = (TextView) LayoutInflater.from(this).inflate(R.layout.customtab, null);
            tabfour.setText("ENDORSE OFFLINE DATA");
            tabfour.setTextSize(10);
            tabLayout.getTabAt(3).setCustomView(tabfour);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the toolbar on every return to the screen: title History, back and printer
        // icons shown, next button hidden.
        updatetoolbar();
        startService();
    }

    private void updatetoolbar() {
        toolbar_title.setText("History");
        img_back.setVisibility(View.VISIBLE);
        imgprinter.setVisibility(View.VISIBLE);
        next_btn.setVisibility(View.GONE);
    }

    /**
     * Back goes through onBackPressed. The printer icon calls printdata on the fragment of the
     * current page. Values 2 and 3 of swipeposition occur only under role "3", because otherwise
     * the pager has two pages.
     */
    public void OnClick(View view) {

        switch (view.getId()) {

            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.imgprinter:
                if (swipeposition == 0) {
                    Utils.checklog("imgprinter1");
                    ((FramentSentData) fragmentsend).printdata();
                    Log.e("Printdata==>", "5");
                } else if (swipeposition == 1) {
                    Utils.checklog("imgprinter2");
                    Log.e("Printdata==>", "4");
                    ((FragmentUnsentData) fragmentunsend).printdata();
                } else if (swipeposition == 2) {
                    Utils.checklog("imgprinter3");
                    Log.e("Printdata==>", "6");
                    ((EndorseDataFragment) fragmentendorsesdata).printdata();
                } else if (swipeposition == 3) {
                    Log.e("Printdata==>", "9");
                    Utils.checklog("imgprinter4");
                    ((EndorseOfflineFragment) fragmentendorseoffline).printdata();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each setter only stores the reference; nothing here checks the type until the casts in
     * OnClick and onPageScrolled.
     */
    public void setCurrObject_fragsend(Object obj) {
        fragmentsend = obj;
    }

    public void setCurrObject_fragEndorsedata(Object obj) {
        fragmentendorsesdata = obj;
    }

    public void setCurrObject_fragunsend(Object obj) {
        fragmentunsend = obj;
    }

    public void setCurrObject_fragunendorseoffline(Object obj) {
        fragmentendorseoffline = obj;
    }

    /**
     * Fragments and titles live in two parallel lists that addFrag always appends together, so
     * index i in both describes the same page; getCount comes from the fragment list.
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
     * Connects only when no shared socket exists. It builds an RFCOMM socket for applicationUUID,
     * cancels discovery first because an ongoing discovery slows Bluetooth connections, and blocks
     * on connect. It then sends message 0 so mHandler shows the connected notice. If a socket
     * already exists, it only logs.
     */
    @Override
    public void run() {
        try {
            if (Constants.mBluetoothSocket == null) {
                Constants.mBluetoothSocket = mBluetoothDevice
                        .createRfcommSocketToServiceRecord(UUID.fromString(applicationUUID));
                mBluetoothAdapter.cancelDiscovery();
                Constants.mBluetoothSocket.connect();
                mHandler.sendEmptyMessage(0);
            } else {
                Log.e(TAG, "Connected already");
            }
        } catch (IOException eConnectException) {
            Log.e(TAG, "CouldNotConnectToSocket", eConnectException);
            // Clearing the shared socket on failure makes the next print attempt go through device
            // selection and connection again instead of reusing a broken socket.
            Constants.mBluetoothSocket = null;
            showSnackBarRed("Could not connect to bluetooth device");
        }
    }

    /**
     * Assigned in startprinting. onActivityResult and run use it, so startprinting must run before
     * either.
     */
    BluetoothAdapter mBluetoothAdapter;
    /**
     * Request codes that let onActivityResult tell the device-pick result apart from the
     * Bluetooth-enable result.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;

    private static final int REQUEST_ENABLE_BT = 2;
    protected static final String TAG = "TAG";

    /**
     * Created on the activity's thread, so handleMessage runs there. Any message, whatever its
     * what value, shows the connected notice.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showSnackBarGreen("Deviec connected");
        }
    };

    /**
     * Gets the stream from the shared socket and writes every receipt in allrecipts. If
     * getOutputStream throws, the progress dialog is dismissed and the null check below decides
     * whether to continue.
     */
    private void printdata() {

        try {
            mbtOutputStream = Constants.mBluetoothSocket.getOutputStream();
        } catch (Exception e) {
            dismiss_Progres_Dialog();
            e.printStackTrace();
        }
        // Printing goes ahead only with both a stream and a socket. Otherwise the else branch asks
        // the user to connect a device.
        if ((mbtOutputStream != null) && (Constants.mBluetoothSocket != null)) {

            Log.e("historysubmit==>",String.valueOf(allrecipts.size()));
            for (int i = 0; i < allrecipts.size(); i++) {
                System.out.println("===== new Format=================" + allrecipts.get(i));
                // Each receipt is cut into segments. Odd-indexed segments print as plain text, and
                // even-indexed ones are split again and styled by position.
                String[] arr = allrecipts.get(i).split("");
                System.out.println("=========Split arr size" + arr.length);
                ArrayList<String> arrnormal = new ArrayList<>();
                ArrayList<String> arrBold = new ArrayList<>();
                ArrayList<String> arrfour = new ArrayList<>();
                for (int j = 0; j < arr.length; j++) {
                    // Plain text: the left and format byte arrays are written before the segment's
                    // bytes, in that order, for every odd segment.
                    if (j % 2 != 0) {
                        arrnormal.add(arr[j]);
                        String header2 = arr[j];
                        try {
                            mbtOutputStream.write(left);
                            mbtOutputStream.write(format);
                            mbtOutputStream.write(header2.getBytes());

                            isprint = true;
                        } catch (IOException e) {
                            isprint = false;
                            dismiss_Progres_Dialog();
                            e.printStackTrace();
                            Constants.mBluetoothSocket = null;
                            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
                        }
                    } else {
                        // Even-indexed segments are split a second time. In this inner split, odd
                        // parts are written after the cc command, and even parts are split a third
                        // time.
                        arrBold.add(arr[j]);
                        String[] arrBoldValue = arr[j].split("");
                        for (int k = 0; k < arrBoldValue.length; k++) {
                            if (k % 2 != 0) {
                                String header2 = arrBoldValue[k];
                                try {

                                    byte[] cc = new byte[]{};
                                    cc[2] = (byte) (arrayOfByte1[2] | 0x01);
                                    mbtOutputStream.write(cc);
                                    mbtOutputStream.write(left);
                                    mbtOutputStream.write(header2.getBytes());
                                    isprint = true;
                                } catch (IOException e) {
                                    isprint = false;
                                    dismiss_Progres_Dialog();
                                    Constants.mBluetoothSocket = null;
                                    showSnackBarRed("Could not connect to bluetooth device please try again to connect");
                                    e.printStackTrace();
                                }
                            } else {
                                // Third level: odd positions get left, then the three-byte 0x1B
                                // 0x21 cc command, then the text; other positions are written like
                                // top-level plain text. For example, parts [a, b, c] print a
                                // plain, b through cc, c plain.
                                String[] arrBoldHeader = arrBoldValue[k].split("");
                                for (int l = 0; l < arrBoldHeader.length; l++) {
                                    if (l != 0 && l % 2 != 0) {
                                        String header2 = arrBoldHeader[l];
                                        try {
                                            byte[] cc = new byte[]{0x1B, 0X21, 0X00};
                                            cc[2] = (byte) (arrayOfByte1[2] | 0x08);
                                            mbtOutputStream.write(left);
                                            mbtOutputStream.write(cc);
                                            mbtOutputStream.write(header2.getBytes());
                                            isprint = true;
                                        } catch (IOException e) {
                                            dismiss_Progres_Dialog();
                                            e.printStackTrace();
                                            Constants.mBluetoothSocket = null;
                                            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
                                            isprint = false;
                                        }
                                    } else {
                                        String header2 = arrBoldHeader[l];
                                        try {
                                            mbtOutputStream.write(left);
                                            mbtOutputStream.write(format);
                                            mbtOutputStream.write(header2.getBytes());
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
                // The logo is printed after every receipt, so three receipts produce three logos.
                printPhoto(R.drawable.butterflyprint1);
                System.out.println("==action on Print " + arrnormal.size());
            }
            // Only a final successful write leads to the summary. It dismisses the dialog and
            // picks the message from whether the socket still reports connected.
            if (isprint) {
                dismiss_Progres_Dialog();
                if ((mbtOutputStream != null) && Constants.mBluetoothSocket.isConnected()) {
                    showSnackBarGreen("Data successfully printed");

                } else {
                    showSnackBarRed("Printer is not connected with your Device.Please restart your printer.");

                }
                    // Going back is posted 1000 ms later, leaving the snackbar visible for that
                    // second before the activity closes.
                    new Handler().postDelayed(() -> {
                        onBackPressed();
                    }, 1000);
            }
        } else {
            // Reached when there is no stream or no shared socket; the user is asked to connect a
            // Bluetooth device.
            dismiss_Progres_Dialog();
            System.out.println("===== new Format=================" + BILL);
            showSnackBarRed("Please Connect Bluetooth Device");
        }
        System.out.println("==action on Print " + home);

    }

    String BILL;

    /**
     * Decodes the drawable, scales it through Utils.scaleDown with 350, and turns it into printer
     * command bytes with Utilsprinter.decodeBitmap. It writes the right-align command, then hands
     * the bytes to printText. Any exception, including a missing stream, is caught here and
     * dismisses the dialog.
     */
    public void printPhoto(int img) {
        try {
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), img);
            mBitmap = Utils.scaleDown(mBitmap, 350, true);
            if (mBitmap != null) {
                byte[] command = Utilsprinter.decodeBitmap(mBitmap);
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
     * Writes the bytes and then the trailing newline block; an IOException dismisses the dialog,
     * clears isprint and asks for a reconnect.
     */
    private void printText(byte[] msg) {
        try {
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

    /**
     * Writes the format bytes before two line feeds, so every call ends the printed block with
     * blank paper feed.
     */
    private void printNewLine() {
        try {
            mbtOutputStream.write(format);
            mbtOutputStream.write("\n\n".getBytes());
            isprint = true;

        } catch (IOException e) {
            dismiss_Progres_Dialog();
            isprint = false;
            showSnackBarRed("Could not connect to bluetooth device please try again to connect");
            e.printStackTrace();
        }

    }

    /**
     * Entry point for Bluetooth printing. With no shared socket it starts the connect flow through
     * activities, and with one it prints at once.
     */
    public void startprinting(List<String> allrecipt) {
        // The old list is emptied, and then the field points at the caller's list itself, so later
        // printing reads the caller's list without a copy.
        allrecipts.clear();
        allrecipts = allrecipt;
        System.out.println("allrecipts==========" + allrecipts.size());
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (Constants.mBluetoothSocket == null) {
            // On a device without a Bluetooth adapter this branch is empty, so nothing is printed
            // and no message is shown.
            if (mBluetoothAdapter == null) {
            } else {
                if (!mBluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                } else {
                    Utils.checklog("");
                    startActivityForResult(new Intent(this,
                            DeviceListActivity.class), REQUEST_CONNECT_DEVICE);
                }
            }
        } else {
            // An existing socket skips enabling and device picking; the progress dialog is shown
            // before the blocking writes in printdata.
            show_Progres_Dialog();
            Log.e("Printdata==>", "1");
            printdata();
        }
    }

    @Override
    public void onActivityResult(int mRequestCode, int mResultCode, Intent mDataIntent) {
        super.onActivityResult(mRequestCode, mResultCode, mDataIntent);

        switch (mRequestCode) {
            case REQUEST_CONNECT_DEVICE:
                if (mResultCode == Activity.RESULT_OK) {
                    Bundle mExtra = mDataIntent.getExtras();
                    // Reads the chosen address under the key DeviceAddress and stores it in
                    // Constants as well, so the address is shared beyond this activity.
                    String mDeviceAddress = mExtra.getString("DeviceAddress");
                    Constants.Bluetoothdeviceadress = mDeviceAddress;
                    System.out.println("====comming address" + mDeviceAddress);
                    mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mDeviceAddress);

                    // printdata is handed to printAfterConnect as the action to run after
                    // connecting. The progress dialog is shown right after this call returns.
                    printAfterConnect(this, () -> {
                        Log.e("Printdata==>", "2");
                        printdata();
                    });
                    System.out.println("allrecipts=========="+allrecipts.size());
                    show_Progres_Dialog();
                }
                break;

            case REQUEST_ENABLE_BT:
                // When the user declines to enable Bluetooth, the dialog is dismissed and the flow
                // stops; on acceptance the device list opens.
                dismiss_Progres_Dialog();
                if (mResultCode == Activity.RESULT_OK) {
                    Utils.checklog("");
                    startActivityForResult(new Intent(this,
                            DeviceListActivity.class), REQUEST_CONNECT_DEVICE);
                }
                break;
        }
    }

    /**
     * With both transports available, the user chooses in a dialog. With USB only, the list is
     * copied and USB printing starts. With only Bluetooth, or with neither, startprinting runs,
     * and in the last case it starts the connect flow.
     */
    public void printerCheck(List<String> allrecipts) {

        if (checkisbluetoothConnected() && checkisUsbconnect()) {
            Utils.checklog("print1");
            showPrinterdialog(allrecipts);
        } else if (checkisUsbconnect()) {
            Utils.checklog("print2");
            isUsb = 1;
            this.allrecipts.clear();
            this.allrecipts.addAll(allrecipts);
            checkUSB();
        } else if (checkisbluetoothConnected()) {
            isUsb = 0;
            Utils.checklog("print3");
            startprinting(allrecipts);
        } else {
            Utils.checklog("print4");
            isUsb = 0;
            startprinting(allrecipts);
        }
    }

    /**
     * Reuses the open USB connection and interface when both are set. Otherwise it enumerates
     * devices and asks for permission, and printing resumes from mUsbReceiver.
     */
    private void checkUSB() {

        if (mConnection == null || mInterface == null) {
            usbPrinter();
        } else {
            print(mConnection, mInterface);
        }
    }

    /**
     * Same logo as the Bluetooth path, sent over USB. The interface is claimed before each bulk
     * transfer, and a timeout of 0 waits without limit. The image is followed by two line feeds.
     */
    public void printphotoUsb(int img, UsbDeviceConnection mConnection, UsbInterface mInterface) {
        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), img);
        bmp = Utils.scaleDown(bmp, 350, true);
        if (bmp != null) {
            byte[] command = Utilsprinter.decodeBitmap(bmp);

            mConnection.claimInterface(mInterface, forceCLaim);
            mConnection.bulkTransfer(mEndPoint, command, command.length, 0);
            mConnection.claimInterface(mInterface, forceCLaim);
            mConnection.bulkTransfer(mEndPoint, "\n\n".getBytes(), "\n\n".getBytes().length, 0);

        } else {
            Log.e("Print Photo error", "the file isn't exists");
        }
    }

    /**
     * Enumerates attached USB devices. Since each pass overwrites mDevice, it ends as whichever
     * device the map's iterator returns last.
     */
    private void usbPrinter() {
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);

        mDeviceList = mUsbManager.getDeviceList();
        mDeviceIterator = mDeviceList.values().iterator();
        String str = "";
        while (mDeviceIterator.hasNext()) {
            UsbDevice device = mDeviceIterator.next();
            str += "\n" +
                    "DeviceID: " + device.getDeviceId() + "\n" +
                    "DeviceName: " + device.getDeviceName() + "\n" +
                    "DeviceClass: " + device.getDeviceClass() + " - " + translateDeviceClass(device.getDeviceClass()) + "\n" +
                    "DeviceSubClass: " + device.getDeviceSubclass() + "\n" +
                    "VendorID: " + device.getVendorId() + "\n" +
                    "ProductID: " + device.getProductId() + "\n";
            device.getInterfaceCount();
            mDevice = device;

        }

        // The permission answer comes back as a broadcast with ACTION_USB_PERMISSION, so
        // mUsbReceiver is registered for that action before the request is made.
        mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        registerReceiver(mUsbReceiver, filter);
        try {
            // The answer arrives later in mUsbReceiver, which opens the device and prints. An
            // exception here only shows a prompt to connect the printer.
            mUsbManager.requestPermission(mDevice, mPermissionIntent);
        } catch (Exception e) {
            e.printStackTrace();
            showSnackBarRed("Please connect printer device");

        }

    }

    /**
     * Prints only with an open connection and interface; otherwise it falls back to usbPrinter to
     * request permission first. The segment walk matches printdata, using bulk transfers instead
     * of stream writes.
     */
    private void print(UsbDeviceConnection connection, UsbInterface ui) {
        if (mConnection != null && mInterface != null) {

        for (int i = 0; i < allrecipts.size(); i++) {

            String[] arr = allrecipts.get(i).split("");
            System.out.println("=========Split arr size" + arr.length);
            ArrayList<String> arrnormal = new ArrayList<>();
            ArrayList<String> arrBold = new ArrayList<>();
            ArrayList<String> arrfour = new ArrayList<>();
            for (int j = 0; j < arr.length; j++) {
                if (j % 2 != 0) {
                    arrnormal.add(arr[j]);
                    String header2 = arr[j];
                    // Each bulk transfer is preceded by claimInterface. Every piece is sent as
                    // left, then a three-byte style slot, then the text bytes.
                    connection.claimInterface(ui, forceCLaim);
                    connection.bulkTransfer(mEndPoint, left, left.length, 0);
                    connection.claimInterface(ui, forceCLaim);
                    connection.bulkTransfer(mEndPoint, new byte[]{}, 3, 0);
                    connection.claimInterface(ui, forceCLaim);
                    connection.bulkTransfer(mEndPoint, header2.getBytes(), header2.getBytes().length, 0);

                } else {
                    arrBold.add(arr[j]);
                    String[] arrBoldValue = arr[j].split("");
                    for (int k = 0; k < arrBoldValue.length; k++) {
                        if (k % 2 != 0) {
                            String header2 = arrBoldValue[k];
                            byte[] cc = new byte[]{};
                            cc[2] = (byte) (arrayOfByte1[2] | 0x01);
                            connection.claimInterface(ui, forceCLaim);
                            connection.bulkTransfer(mEndPoint, left, left.length, 0);
                            connection.claimInterface(ui, forceCLaim);
                            connection.bulkTransfer(mEndPoint, cc, 3, 0);
                            connection.claimInterface(ui, forceCLaim);
                            connection.bulkTransfer(mEndPoint, header2.getBytes(), header2.getBytes().length, 0);
                        } else {
                            String[] arrBoldHeader = arrBoldValue[k].split("");
                            for (int l = 0; l < arrBoldHeader.length; l++) {
                                if (l != 0 && l % 2 != 0) {
                                    String header2 = arrBoldHeader[l];
                                    connection.claimInterface(ui, forceCLaim);
                                    connection.bulkTransfer(mEndPoint, left, left.length, 0);
                                    byte[] cc = new byte[]{};
                                    cc[2] = (byte) (arrayOfByte1[2] | 0x08);
                                    connection.claimInterface(ui, forceCLaim);
                                    connection.bulkTransfer(mEndPoint, cc, 3, 0);
                                    connection.claimInterface(ui, forceCLaim);
                                    connection.bulkTransfer(mEndPoint, header2.getBytes(), header2.getBytes().length, 0);
                                    isprint = true;
                                } else {
                                    String header2 = arrBoldHeader[l];
                                    connection.claimInterface(ui, forceCLaim);
                                    connection.bulkTransfer(mEndPoint, left, left.length, 0);
                                    connection.claimInterface(ui, forceCLaim);
                                    connection.bulkTransfer(mEndPoint, new byte[]{}, 3, 0);
                                    connection.claimInterface(ui, forceCLaim);
                                    connection.bulkTransfer(mEndPoint, header2.getBytes(), header2.getBytes().length, 0);
                                    isprint = true;
                                }
                            }
                        }
                    }
                }
            }
            // One logo per receipt, as in the Bluetooth path.
            printphotoUsb(R.drawable.butterflyprint1, connection, ui);
        }
        // Shown once all receipts and logos have been sent.
        showSnackBarGreen("Data successfully printed");
        }else{
            usbPrinter();
        }
    }


    /**
     * Handles the USB permission reply. When permission is granted for a device, it opens that
     * device and prints; a denial shows a toast.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {
                            // Uses the device's first interface and that interface's first
                            // endpoint for output. The fields persist, so later checkUSB calls
                            // reuse this connection without asking for permission again.
                            mInterface = device.getInterface(0);
                            mEndPoint = mInterface.getEndpoint(0);
                            mConnection = mUsbManager.openDevice(device);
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
     * Lets the user pick USB or Bluetooth when both are available. The USB choice copies the list
     * into allrecipts, and the Bluetooth choice passes it to startprinting.
     */
    public void showPrinterdialog(List<String> allrecipt) {
        Dialog dialog = new Dialog(HistoryActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.printerdialog);
        dialog.show();
        RadioGroup mradiogroup = (RadioGroup) dialog.findViewById(R.id.radiogroup);
        Button mok = (Button) dialog.findViewById(R.id.ok);
        mok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mradiogroup.getCheckedRadioButtonId() == R.id.usb) {
                    isUsb = 1;
                    dialog.dismiss();
                    allrecipts.clear();
                    allrecipts.addAll(allrecipt);
                    checkUSB();
                } else if (mradiogroup.getCheckedRadioButtonId() == R.id.bluetooth) {
                    isUsb = 0;
                    dialog.dismiss();
                    startprinting(allrecipt);
                } else {
                    // With no option checked, the dialog stays open and a prompt appears.
                    showSnackBarRed("Please select one option");
                }
            }
        });
    }

    /**
     * Returns true when any USB device is attached, whatever its class, so an attached keyboard
     * counts as well. As a side effect it sets mUsbManager and mDevice to the last device
     * enumerated.
     */
    public boolean checkisUsbconnect() {
        System.out.println("");
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);

        mDeviceList = mUsbManager.getDeviceList();
        mDeviceIterator = mDeviceList.values().iterator();
        String str = "";
        boolean isUsbconnected = false;
        while (mDeviceIterator.hasNext()) {
            UsbDevice device = mDeviceIterator.next();
            str += "\n" +
                    "DeviceID: " + device.getDeviceId() + "\n" +
                    "DeviceName: " + device.getDeviceName() + "\n" +
                    "DeviceClass: " + device.getDeviceClass() + " - " + translateDeviceClass(device.getDeviceClass()) + "\n" +
                    "DeviceSubClass: " + device.getDeviceSubclass() + "\n" +
                    "VendorID: " + device.getVendorId() + "\n" +
                    "ProductID: " + device.getProductId() + "\n";
            device.getInterfaceCount();
            mDevice = device;
            isUsbconnected = true;

        }
        return isUsbconnected;
    }

    /**
     * True only when the shared socket exists and the shared Bluetooth state flag is set; a socket
     * alone is not enough.
     */
    public boolean checkisbluetoothConnected() {
        if (Constants.mBluetoothSocket != null && Constants.Bluetoothstate) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps a UsbConstants class code to readable text for the device description string; codes not
     * listed return the unknown-class text.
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
