/*
 * Drives a one-to-one chat screen with another user whose id arrives as the RecipientId intent
 * extra. On creation it binds the views, wires one shared click handler and asks the messages
 * presenter for the conversation; onSuccessofGetMessage then fills the recipient header (points,
 * rating, name, produce, photo, favourite state) and the message list. Typed text, a phone number
 * request, a picked date and time, a chosen address, or a camera or gallery image are all sent
 * through the presenter's sendMessages. A successful send clears the input and fetches the
 * conversation again without the progress indicator. The send flag, the favourite button's tag and
 * the static phoneNumber carry state between these callbacks.
 */
package com.lannozo.growtoshare.views.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.MessageRecyclerViewAdapter;
import com.lannozo.growtoshare.interfaces.getmessages.GetMessagesPresenterImpl;
import com.lannozo.growtoshare.interfaces.getmessages.IGetMessagesPresenter;
import com.lannozo.growtoshare.interfaces.getmessages.IGetMessagesView;
import com.lannozo.growtoshare.models.getmessage.GetMessageModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;
import com.squareup.picasso.Picasso;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Acts both as the click handler for every control set in clickListeners and as the view that
 * GetMessagesPresenterImpl is built with, so the presenter's results arrive through the
 * onSuccessof and onErrorof methods below.
 */
public class ChatActivity extends AppCompatActivity implements View.OnClickListener, IGetMessagesView {

    /**
     * Kept in a field so the negative-button listener can dismiss it; when the fragment manager
     * already holds one under TAG_DATETIME_FRAGMENT, that instance is reused.
     */
    private SwitchDateTimeDialogFragment dateTimeFragment;

    @BindView(R.id.activity_chat)
    ViewGroup mRootView;
    @BindView(R.id.chat_topbar)
    Toolbar mToolbar;
    @BindView(R.id.chat_smiley)
    ImageView mSmiley;
    @BindView(R.id.chat_written_text)
    EmojiEditText mMessage;
    @BindView(R.id.chat_camera)
    ImageView mCamera;
    @BindView(R.id.chat_send)
    LinearLayout mSend;
    @BindView(R.id.chat_username)
    TextView mOtherPersonName;
    @BindView(R.id.description)
    TextView mOtherPersonDescription;
    @BindView(R.id.chat_userimage)
    CircleImageView mOtherPersonImage;
    @BindView(R.id.chat_ratings)
    TextView mRatings;
    @BindView(R.id.chat_points)
    TextView mPoints;
    @BindView(R.id.chat_request_phone_num)
    TextView chatRequestPhoneNum;
    @BindView(R.id.chat_select_date)
    TextView chatSelectDate;
    @BindView(R.id.chat_send_address)
    TextView chatSendAddress;
    @BindView(R.id.recyclerlayout)
    PercentRelativeLayout mMessageLayout;
    @BindView(R.id.chat_msg_recyclerview)
    RecyclerView mChatRecyclerView;
    /**
     * Tapping this header, id ty, opens the other person's profile from onClick.
     */
    @BindView(R.id.ty)
    PercentRelativeLayout otherPersonProfile;
    @BindView(R.id.chat_end_transaction)
    FloatingActionButton chatEndTransaction;

    /**
     * Top section that the global layout listener hides while the soft keyboard appears to be
     * open.
     */
    @BindView(R.id.first)
    RelativeLayout mfirstLayout;
    /**
     * Its tag, Favourite or NoFavourite, records the liked state. onSuccessofGetMessage sets it
     * first and onSuccessOfAddFavouriteandEndTransaction flips it, and onClick reads it to choose
     * which favourite type to send.
     */
    @BindView(R.id.chat_favourite)
    ImageView chatFavourite;
    private Dialog dialog;
    /**
     * True while the emoji popup is taken to be open; setUpEmojiPopup sets it and the next smiley
     * tap clears it.
     */
    boolean status = false;
    private EmojiPopup emojiPopup;
    MessageRecyclerViewAdapter messageRecyclerViewAdapter;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int GALLERY = 20;
    private static final int CAMERA = 30;
    private static final int SEND_ADDRESS = 10;
    IGetMessagesPresenter iGetMessagesPresenter;
    /**
     * Set after a successful send so the next getMessageApiCall refreshes without showing the
     * progress indicator; that call resets it.
     */
    boolean send = false;
    Sharedpreferences mSharedpreferences;
    private static final String TAG_DATETIME_FRAGMENT = "TAG_DATETIME_FRAGMENT";
    /**
     * Static so the number is still there when case 10 of onRequestPermissionsResult dials it
     * after CALL_PHONE is granted.
     */
    private static String phoneNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The emoji provider is installed before setContentView because the layout inflates an
        // EmojiEditText, which needs an installed provider.
        EmojiManager.install(new IosEmojiProvider());
        setContentView(R.layout.activity_chat);
        initialiseView();
        System.out.println("hhhhhhhhhhhhgjhghj     "+getIntent().getExtras().get("RecipientId"));
    }

    /**
     * Method is used to bind view by means of ButterKnife library and set up listeners
     */
    private void initialiseView() {

        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
            ButterKnife.bind(this);
        }
        // Records a custom analytics event each time the screen is built.
        Answers.getInstance().logCustom(new CustomEvent("Get in Touch Screen"));
        setUpToolbar();
        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        // The presenter is built with this activity as its view; getMessageApiCall builds a fresh
        // one before each fetch.
        iGetMessagesPresenter = new GetMessagesPresenterImpl(this);
        clickListeners();

        ((View) mCamera.getParent()).setVisibility(View.VISIBLE);
        // Shows the unliked icon until onSuccessofGetMessage applies the server's liked state; the
        // tag stays unset until then.
        chatFavourite.setImageResource(R.drawable.favourite_normal);

        // Trades the camera button for extra input width. While the box holds text, the camera's
        // parent is GONE and the input takes layout weight 9. When the box empties, the weight
        // returns to 8 and the camera shows again.
        final TextWatcher mTextEditorWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (mMessage.getText().toString().length() != 0) {

                    //for adjusting layout when camera icon is missing while typing
                    ((View) mCamera.getParent()).setVisibility(View.GONE);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 9);
                    mMessage.setLayoutParams(param);

                } else {

                    //for adjusting layout when camera icon is visible
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 8);
                    mMessage.setLayoutParams(param);
                    ((View) mCamera.getParent()).setVisibility(View.VISIBLE);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        };
        mMessage.addTextChangedListener(mTextEditorWatcher);

        //Hiding the top layout while the keyboard is opened and showing it again when it is closed
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mRootView.getWindowVisibleDisplayFrame(r);
                // heightDiff is the root height minus the bottom of the visible frame, which is
                // how much the keyboard covers. For example, a 1920 px root with r.bottom 1100
                // gives 820, above 144, so the top layout hides; r.bottom 1920 gives 0, below 100,
                // so it shows.
                int heightDiff = mRootView.getRootView().getHeight() - r.bottom;
                System.out.println("4444444  " + heightDiff);
                if (heightDiff > 144) { // if more than 144 pixels, its probably a keyboard...
                    mfirstLayout.setVisibility(View.GONE);
                    Log.e("MyActivity", "keyboard opened");
                }

                // A difference from 100 to 144 matches neither branch and leaves the top layout as
                // it was.
                if (heightDiff < 100) {
                    Log.e("MyActivity", "keyboard closed");
                    mfirstLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // This first fetch runs with send still false, so it shows the progress indicator.
        getMessageApiCall();
    }

    /**
     * Method is used to set click listeners
     */
    private void clickListeners() {

        mSend.setOnClickListener(this);
        mSmiley.setOnClickListener(this);
        mCamera.setOnClickListener(this);
        chatEndTransaction.setOnClickListener(this);
        chatFavourite.setOnClickListener(this);
        chatRequestPhoneNum.setOnClickListener(this);
        chatSelectDate.setOnClickListener(this);
        chatSendAddress.setOnClickListener(this);
        otherPersonProfile.setOnClickListener(this);
    }

    /**
     * Method is used to call getMessage api
     */
    private void getMessageApiCall() {

        try {
            // Without a RecipientId extra, no request is made and the list stays empty.
            if (getIntent().hasExtra("RecipientId")) {
                // Calling GetMessage API

                iGetMessagesPresenter = new GetMessagesPresenterImpl(this);

                // send is true only for the refresh after onSuccessofSendMessage. It is cleared
                // before the request, so later fetches show progress again.
                if (send) {

                    send = false;
                    iGetMessagesPresenter.getMessage(mSharedpreferences.getUid(), String.valueOf(getIntent().getExtras().get("RecipientId")));

                } else {

                    showProgress();
                    iGetMessagesPresenter.getMessage(mSharedpreferences.getUid(), String.valueOf(getIntent().getExtras().get("RecipientId")));
                }
            }
        } catch (Exception e) {
            // Any failure while building the request, such as missing extras, shows a toast and
            // leaves through onBackPressed.
            e.printStackTrace();
            showToastMessage("Please try again.");
            onBackPressed();
        }
    }

    /**
     * Method is used to setup toolbar.It gets called from initialiseView method
     */
    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        // Hides the default action bar title; the toolbar's own TextView shows the heading
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) mToolbar.findViewById(R.id.toobar_title_tv)).setText("Get in Touch");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        // The toolbar's left image acts as a back button and runs the same onBackPressed logic as
        // the hardware key, including the emoji and home handling.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; ids not listed here do nothing.
        switch (view.getId()) {

            case R.id.chat_end_transaction:

                // The button is visible only to the grower (see onSuccessofGetMessage). A success
                // reply with pid 41 opens the feedback screen.
                iGetMessagesPresenter.endTransaction(mSharedpreferences.getUid(),String.valueOf(getIntent().getExtras().get("RecipientId")));

                break;

            case R.id.chat_send_address:
                // Opens location detection marked with the Chat extra; the chosen address comes
                // back in onActivityResult under SEND_ADDRESS.
                Intent intent = new Intent(this, DetectLocationActivity.class);
                intent.putExtra("Chat", "Chat");
                startActivityForResult(intent, SEND_ADDRESS);
                break;

            case R.id.chat_request_phone_num:
                // Sends a fixed request sentence as message type phoneno.
                sendMessagesApiCall("Kindly send me your phone number where I can connect with you.", "phoneno");
                break;

            case R.id.chat_select_date:
                showDateTimePicker();
                break;

            case R.id.chat_smiley:

                // A second tap closes the popup and brings the soft keyboard back onto the message
                // box; the first tap builds and shows the popup.
                if (status) {
                    status = false;
                    emojiPopup.dismiss();
                    mMessage.setFocusableInTouchMode(true);
                    mMessage.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(mMessage, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    setUpEmojiPopup();
                }
                break;

            case R.id.chat_camera:
                selectImage();
                break;

            case R.id.chat_send:

                // Empty text is rejected inside sendMessagesApiCall with a toast.
                sendMessagesApiCall(mMessage.getText().toString(), "text");
                break;

            case R.id.ty:
                Intent intent1 = new Intent(this, OthersProfileActivity.class);
                intent1.putExtra("OthersUid", String.valueOf(getIntent().getExtras().get("RecipientId")));
                startActivity(intent1);
                break;

            case R.id.chat_favourite:
                try {

                    // A NoFavourite tag sends type 1 and any other tag sends type 2. A null tag,
                    // before the conversation has loaded, throws; the exception is caught, so the
                    // tap does nothing.
                    if (chatFavourite.getTag().equals("NoFavourite"))
                        addFavouriteApiCall("1");
                    else
                        addFavouriteApiCall("2");


                } catch (NullPointerException e) {
                    e.printStackTrace();

                }
                break;
        }

    }

    /**
     * Method is used to call add favourite api
     *
     * @param type
     */
    private void addFavouriteApiCall(String type) {
        // Passes the type, the signed-in uid and the recipient id to the presenter. The icon
        // changes only when the success callback arrives.
        iGetMessagesPresenter.addFavourite(type, mSharedpreferences.getUid(), String.valueOf(getIntent().getExtras().get("RecipientId")));
    }

    /**
     * The method will show DateandTime picker and handling click method of buttons given in dialog
     */
    private void showDateTimePicker() {
        // Construct SwitchDateTimePicker
        dateTimeFragment = (SwitchDateTimeDialogFragment) getSupportFragmentManager().findFragmentByTag(
                TAG_DATETIME_FRAGMENT);
        // A new dialog fragment is made only when the fragment manager has none under the tag.
        if (dateTimeFragment == null) {
            dateTimeFragment = SwitchDateTimeDialogFragment.newInstance(
                    getString(R.string.label_datetime_dialog),
                    getString(R.string.positive_button_datetime_picker),
                    getString(R.string.negative_button_datetime_picker)
            );
        }

        // Format of the text sent as the datetime message. In an English locale, 5 March 2030 at
        // 16:30 gives "5 March,2030,@ 04:30 PM,Tuesday " with a trailing space.
        final SimpleDateFormat myDateFormat = new SimpleDateFormat("d MMMM,yyyy,@ hh:mm aaa,EEEE ", java.util.Locale.getDefault());

        dateTimeFragment.startAtCalendarView();
        dateTimeFragment.set24HoursMode(false);
        // Range allowed in the picker; past days inside it are still rejected in
        // onPositiveButtonClick.
        dateTimeFragment.setMinimumDateTime(new GregorianCalendar(1, Calendar.MARCH, 5).getTime());
        dateTimeFragment.setMaximumDateTime(new GregorianCalendar(2030, Calendar.DECEMBER, 31).getTime());

        try {
            // Month-and-day format for the picker header; a rejected format only logs the error.
            dateTimeFragment.setSimpleDateMonthAndDayFormat(new SimpleDateFormat("MMMM d",
                    java.util.Locale.getDefault()));
        } catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException e1) {
            Log.e("error", e1.getMessage());
        }
        // Set listener for date
        // Or press Ok button to call mOnButtonClickListener.onPositiveButtonClick(date)
        dateTimeFragment.setOnButtonClickListener(new SwitchDateTimeDialogFragment.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Date date) {
                // Date is get on positive button click

                System.out.println("eeeeeeeeeeee        " + myDateFormat.format(date));
                String currentDate = new SimpleDateFormat("dd-MM-yyyy",
                        Locale.getDefault()).format(new Date());
                String selectedDate = new SimpleDateFormat("dd-MM-yyyy",
                        Locale.getDefault()).format(date);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    Date dateSelected = sdf.parse(selectedDate);

                    // Compares by day only, since both dates are cut to dd-MM-yyyy. A later day
                    // passes because its midnight is after now, and any time today passes through
                    // the string match with today. Picking yesterday fails both checks and shows a
                    // toast.
                    if (dateSelected.after(new Date()) || selectedDate.equals(currentDate)) {

                        sendMessagesApiCall(myDateFormat.format(date), "datetime");

                    } else {

                        showToastMessage("Please enter coming date.");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNegativeButtonClick(Date date) {
                // Date is get on negative button click
                dateTimeFragment.dismiss();

            }
        });

        // Show
        dateTimeFragment.show(getSupportFragmentManager(), TAG_DATETIME_FRAGMENT);

    }


    /**
     * Method is used to call SendMessage api
     *
     * @param str
     */
    private void sendMessagesApiCall(String str, String type) {

        // Empty strings stop here with a toast. For every non-image message, the last two
        // arguments (image path and encoded image) are empty.
        if (str.length() != 0) {

            System.out.println("aaaa          " + str);
            iGetMessagesPresenter.sendMessages(mSharedpreferences.getUid(), String.valueOf(getIntent().getExtras().get("RecipientId")), str, type, "", "");

        } else {

            showToastMessage("Please add some text.");
        }
    }

    /**
     * Method gets called after getMessage api is called successfully
     *
     * @param pid
     * @param success
     * @param getMessageModel
     */
    @Override
    public void onSuccessofGetMessage(int pid, String success, GetMessageModel getMessageModel) {
        // A null model leaves every view unchanged.
        if (getMessageModel != null) {

            mPoints.setText(String.valueOf(getMessageModel.getResult().getRecipient().getPoints()).toString());
            mRatings.setText(getMessageModel.getResult().getRecipient().getRating().toString() + "/5");

            try {
                // Capitalises the first letter of the full name, e.g. grower becomes Grower. An
                // empty name makes substring throw, and the catch shows the name as it is.
                mOtherPersonName.setText(getMessageModel.getResult().getRecipient().getFullname().toString().substring(0, 1).toUpperCase() + getMessageModel.getResult().getRecipient().getFullname().toString().substring(1));
            } catch (Exception e) {
                e.printStackTrace();
                mOtherPersonName.setText(getMessageModel.getResult().getRecipient().getFullname().toString());
            }

            // An empty produce string gets a fixed fallback line instead of the greeting.
            if (getMessageModel.getResult().getRecipient().getProduces().toString().length() != 0) {

                mOtherPersonDescription.setText("Hi, I have few produces to share: " + getMessageModel.getResult().getRecipient().getProduces().toString());
            } else {

                mOtherPersonDescription.setText("Don't have produces.");
            }

            // The relative image path is joined to AppConstants.IMAGE_URL. With no path, or if
            // loading fails, the blank profile drawable is shown.
            if (getMessageModel.getResult().getRecipient().getImage().getUrl() != null) {

                Picasso.with(this).load(AppConstants.IMAGE_URL + getMessageModel.getResult().getRecipient().getImage().getUrl()).placeholder(R.drawable.com_facebook_profile_picture_blank_square).error(R.drawable.com_facebook_profile_picture_blank_square).into(mOtherPersonImage);

            } else {

                Picasso.with(this).load(R.drawable.com_facebook_profile_picture_blank_square).placeholder(R.drawable.com_facebook_profile_picture_blank_square).error(R.drawable.com_facebook_profile_picture_blank_square).into(mOtherPersonImage);
            }

            // Sets both the icon and the tag that onClick reads to pick the favourite type.
            if (getMessageModel.getResult().getRecipient().getLiked()) {

                chatFavourite.setTag("Favourite");
                chatFavourite.setImageResource(R.drawable.favourite_btn_fill);


            } else {
                chatFavourite.setTag("NoFavourite");
                chatFavourite.setImageResource(R.drawable.favourite_normal);


            }

            // The end-transaction button appears only when the signed-in uid equals the
            // conversation's grower; INVISIBLE keeps its space in the layout.
            if (mSharedpreferences.getUid().equals(getMessageModel.getResult().getGrower().toString()))
            {
                System.out.println("444444444 userId          " + mSharedpreferences.getUid());
                System.out.println("0000000000000 growerId       " + getMessageModel.getResult().getGrower());

                chatEndTransaction.setVisibility(View.VISIBLE);
            } else
                chatEndTransaction.setVisibility(View.INVISIBLE);


            // A fresh adapter is made on every fetch that returns messages, and the list scrolls
            // to the last index. For example, 12 messages scroll to position 11. With no messages,
            // any earlier adapter stays in place.
            if (getMessageModel.getResult().getMessages().size() != 0) {

                messageRecyclerViewAdapter = new MessageRecyclerViewAdapter(this, getMessageModel.getResult().getMessages(), getMessageModel.getResult().getRecipient().getUid().toString());
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                mChatRecyclerView.setLayoutManager(mLayoutManager);
                mChatRecyclerView.setAdapter(messageRecyclerViewAdapter);
                messageRecyclerViewAdapter.notifyDataSetChanged();
                mChatRecyclerView.invalidate();
                mChatRecyclerView.scrollToPosition(getMessageModel.getResult().getMessages().size() - 1);

                hideProgress();

            } else {

                hideProgress();
            }
        }
    }

    /**
     * Method is used to open dialog box for selecting image from either camera or gallery
     */
    private void selectImage() {

        // A new dialog is made on each tap and kept in a field so the inner listeners can dismiss
        // it before starting the chosen source.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.chat_camera_layout);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // These locals shadow the mCamera field and refer to the dialog's own buttons, not the
        // chat bar's.
        final ImageView mCamera = (ImageView) dialog.findViewById(R.id.camera);
        final ImageView mGallery = (ImageView) dialog.findViewById(R.id.gallery);

        mGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                openGallery();

            }
        });

        mCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                openCamera();
            }
        });
        dialog.show();
    }

    /**
     * Method is used to open gallery and calls onActivityResult
     */
    private void openGallery() {

        // From API 23 up, a runtime permission is needed. If it is missing, READ_EXTERNAL_STORAGE
        // is requested with code 1, and onRequestPermissionsResult opens the picker once it is
        // granted.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Utils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, GALLERY);
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

            }
        } else {

            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, GALLERY);

        }

    }

    /**
     * Method is used to open camera and calls onActivityResult
     */
    private void openCamera() {

        // Same pattern as openGallery, using the CAMERA permission and request code 0.
        if (Build.VERSION.SDK_INT >= 23) {

            if (Utils.checkPermission(this, Manifest.permission.CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA);
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);

            }

        } else {

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, CAMERA);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Method gets called when you provide permissions at runtime
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 0, 1 and 10 are the ones requested by openCamera, openGallery and makePhoneCall;
        // an empty grantResults array falls to the denied branch.
        switch (requestCode) {

            case 0: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        startActivityForResult(intent, CAMERA);
                    }

                } else {
                    Toast.makeText(this, "Permission Denied, You cannot access this component.", Toast.LENGTH_LONG).show();
                }

                break;
            }

            case 1: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        startActivityForResult(intent, GALLERY);
                    }
                } else {
                    Toast.makeText(this, "Permission Denied, You cannot access this component.", Toast.LENGTH_LONG).show();
                }
                break;
            }

            // A denied CALL_PHONE shows no message, unlike the other two codes.
            case 10: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Dials the number stored in the static field by makePhoneCall.
                        callIntent.setData(Uri.parse("tel:" + phoneNumber));
                        startActivity(callIntent);
                    }

                }

                break;
            }
        }
    }

    /**
     * Method is used to get image from either gallery or camera and convert it into base64 and call send message api
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored for all three request codes.
        if (resultCode == RESULT_OK) {

            if (requestCode == CAMERA) {

                // The capture intent was started without an output URI, so the result carries only
                // a small bitmap under the data extra.
                Bitmap capturedImage = (Bitmap) data.getExtras().get("data");
                // convert captured imaged to base64
                String encodedImage = Utils.encodeTobase64bitmap(capturedImage);                
                // The bitmap is also saved under /Grow2Share/ChatPictures/, and that file's path
                // is sent with the encoded image and an empty text.
                String imagepath=Utils.createDirectoryandSaveImage(this, "/Grow2Share/ChatPictures/", capturedImage).getPath();
                iGetMessagesPresenter.sendMessages(mSharedpreferences.getUid(), String.valueOf(getIntent().getExtras().get("RecipientId")), "", "text", imagepath, encodedImage);
            }

            else if (requestCode == GALLERY) {

                try {
                    Uri selectedImage = data.getData();
                    // Queries the resolver for the DATA column to turn the picked URI into a file
                    // path.
                    String[] filePath = {MediaStore.Audio.Media.DATA};


                    String picturePath = null;
                    Bitmap bitmap = null;

                    try {

                        // A null cursor, or a path that can't be decoded, raises a
                        // NullPointerException. The catch then reads the image straight from the
                        // URI's stream instead.
                        Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                        try {
                            c.moveToFirst();
                            int columnIndex = c.getColumnIndex(filePath[0]);
                            picturePath = c.getString(columnIndex);
                        } finally {
                            c.close();
                        }

                        // Asks for half of each side, e.g. a 4000x3000 image is requested at
                        // 2000x1500.
                        bitmap = Utils.getResizedBitmap(BitmapFactory.decodeFile(picturePath), BitmapFactory.decodeFile(picturePath).getWidth() / 2, BitmapFactory.decodeFile(picturePath).getHeight() / 2);

                    } catch (NullPointerException e) {

                        e.printStackTrace();

                        InputStream imInputStream = getContentResolver().openInputStream(data.getData());
                        Bitmap galleryBitmap = BitmapFactory.decodeStream(imInputStream);
                        imInputStream.close();

                        // Resizes only when the stream decoded into a bitmap.
                        if (galleryBitmap != null) {

                            bitmap = Utils.getResizedBitmap(galleryBitmap, galleryBitmap.getWidth() / 2, galleryBitmap.getHeight() / 2);
                        }
                    }

                    System.out.println("/////////////             " + selectedImage);
                    System.out.println("imagefile&&&&&&&&&&&&&" + picturePath);

                    // convert selected image to base64
                    String encodedImage = Utils.encodeTobase64bitmap(bitmap);
                    // Gallery images send the URI's path, not a file path, along with the base64
                    // data.
                    iGetMessagesPresenter.sendMessages(mSharedpreferences.getUid(), String.valueOf(getIntent().getExtras().get("RecipientId")), "", "text", selectedImage.getPath(), encodedImage);
                } catch (Exception e) {

                    // Any other failure, including stream I/O, ends with a toast, and no message
                    // is sent.
                    e.printStackTrace();
                    showToastMessage("Unable to upload the image");
                }
            } else if (requestCode == SEND_ADDRESS) {

                // The address extra returned by DetectLocationActivity is prefixed with a fixed
                // sentence and sent as type address.
                String address = data.getStringExtra("address");
                sendMessagesApiCall("Please review my location for your reference- \n" + address, "address");

            }
        }
    }


    /**
     * Method sets up open and dismiss listener for EmojiPopup
     */
    private void setUpEmojiPopup() {

        // Marks the popup open so the next smiley tap takes the dismiss branch in onClick.
        status = true;

        // A new popup is built on every open, rooted at mRootView and attached to the message box.
        // Its shown and dismiss listeners swap the smiley icon for a keyboard icon and back.
        emojiPopup = EmojiPopup.Builder.fromRootView(mRootView).setOnEmojiBackspaceClickListener(new OnEmojiBackspaceClickListener() {
            @Override
            public void onEmojiBackspaceClick(final View v) {
                Log.d("BackPressaaaaaaaa", "Clicked on Backspace");
            }
        }).setOnEmojiClickListener(new OnEmojiClickListener() {
            @Override
            public void onEmojiClick(final com.vanniktech.emoji.EmojiImageView imageView, final Emoji emoji) {
                Log.d("EmojiClickedaaaaaaa", "Clicked on emoji " + emoji.getUnicode().trim());
            }
        }).setOnEmojiPopupShownListener(new OnEmojiPopupShownListener() {
            @Override
            public void onEmojiPopupShown() {
                mSmiley.setImageResource(R.drawable.ic_keyboard);
            }
        }).setOnSoftKeyboardOpenListener(new OnSoftKeyboardOpenListener() {
            @Override
            public void onKeyboardOpen(final int keyBoardHeight) {
            }
        }).setOnEmojiPopupDismissListener(new OnEmojiPopupDismissListener() {
            @Override
            public void onEmojiPopupDismiss() {
                mSmiley.setImageResource(R.drawable.smiley);
            }
        })
                .setOnSoftKeyboardCloseListener(new OnSoftKeyboardCloseListener() {
                    @Override
                    public void onKeyboardClose() {
                        // Closing the soft keyboard also dismisses the popup.
                        emojiPopup.dismiss();
                    }
                })
                .build(mMessage);

        // toggle opens the freshly built popup.
        emojiPopup.toggle();
    }

    /**
     * Method used to initiate a call to a person after checking permission
     *
     * @param activity
     * @param phoneNumber
     */
    public void makePhoneCall(Activity activity, String phoneNumber) {

        // Stored before the permission check so case 10 of onRequestPermissionsResult can still
        // dial it.
        ChatActivity.phoneNumber = phoneNumber;

        // Below API 23, permissions are granted at install time, so the call starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Utils.checkPermission(activity, Manifest.permission.CALL_PHONE)) {

                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + phoneNumber));
                activity.startActivity(callIntent);
            }else {
                
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 10);
            }

        }else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {

            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            activity.startActivity(callIntent);
        }
    }

    @Override
    public void onErrorofGetMessage(String error) {

        // Clears the indicator from the first fetch and shows the presenter's error text.
        hideProgress();
        showToastMessage(error);
    }

    /**
     * Method clears the typed message and reloads api call to get messages list
     *
     * @param pid
     * @param success
     */
    @Override
    public void onSuccessofSendMessage(int pid, String success) {

        // Clearing the text also fires the TextWatcher, which brings back the camera button and
        // weight 8.
        mMessage.getText().clear();
        // Makes the following fetch skip showProgress.
        send = true;
        //Calling GetMessage API
        getMessageApiCall();
    }

    @Override
    public void onErrorofSendMessage(String error) {

        // No toast here; only the indicator is cleared.
        hideProgress();
    }

    @Override
    public void onSuccessOfAddFavouriteandEndTransaction(int pid, String success) {

        // pid 41 is the end transaction response
        if (pid == 41) {
            // Shows the server's message, hides the end button and opens feedback for the same
            // recipient.
            showToastMessage(success);
            chatEndTransaction.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(this, GrowerFeedbackActivity.class);
            intent.putExtra("RecipientId", (String) getIntent().getExtras().get("RecipientId"));
            startActivity(intent);
        } else {

            // Any other pid is treated as a favourite reply. It flips the tag and icon to match
            // the type that onClick sent.
            if (chatFavourite.getTag().equals("NoFavourite")) {
                chatFavourite.setTag("Favourite");
                chatFavourite.setImageResource(R.drawable.favourite_btn_fill);
            } else {
                chatFavourite.setTag("NoFavourite");
                chatFavourite.setImageResource(R.drawable.favourite_normal);
            }
        }
    }

    @Override
    public void onErrorofAddFavouriteandEndTransaction(int pid, String error) {

        // The pid is not checked, so both request kinds show their error the same way.
        showToastMessage(error);
    }

    @Override
    public void showProgress() {
        Utils.showProgress(this);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(this);
    }

    /**
     * Errors and exceptions reported through these two callbacks are ignored.
     */
    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void showToastMessage(String msg) {

        Utils.showToast(this, msg);
    }

    @Override
    public boolean checkNetworkStatus() {

        return NetworkStatus.checkNetworkStatus(this);
    }

    /**
     * Method is called on back button click and moves you to previous page.
     */
    @Override
    public void onBackPressed() {

        // Back first closes an open emoji popup. A screen opened with the home extra then starts
        // HomeActivity in a new task and clears the old one; otherwise normal back handling runs.
        if (emojiPopup != null && emojiPopup.isShowing()) {

            emojiPopup.dismiss();

        } else if (getIntent().hasExtra("home")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else {

            super.onBackPressed();
        }

    }

    @Override
    protected void onStop() {

        // Dismisses the popup so it is not left showing once the activity stops.
        if (emojiPopup != null) {

            emojiPopup.dismiss();
        }

        super.onStop();
    }
}
