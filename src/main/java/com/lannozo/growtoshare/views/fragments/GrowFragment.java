/*
 * Builds the grow screen, which shows the user's saved produce and opens related screens. When the
 * view is created, the fragment binds its views, logs an analytics event and asks a presenter for
 * the vegetable list of the user whose uid is stored in shared preferences. The presenter calls
 * back onSuccess. That stores the model in a static field, saves the user's grow list to
 * preferences and calls addSAvedItems, which places up to five saved names in one of three row
 * layouts chosen by measured text width. onResume installs a double-press back handler and redraws
 * from preferences. Tapping a saved name finds it in the stored list by name and opens
 * ShowVeggiListActivity for its cid.
 */
package com.lannozo.growtoshare.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.getgrowveggilist.GetVeggiListPresenterImpl;
import com.lannozo.growtoshare.interfaces.getgrowveggilist.IGetVeggiListPresenter;
import com.lannozo.growtoshare.interfaces.getgrowveggilist.IGetVeggiListView;
import com.lannozo.growtoshare.interfaces.openveggilist.OpenVeggiCheckList;
import com.lannozo.growtoshare.models.veggilistmodel.VeggiListModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.FilterActivity;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.lannozo.growtoshare.views.activities.ServiceActivity;
import com.lannozo.growtoshare.views.activities.ShowVeggiListActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

/**
 * Acts as the presenter's view through IGetVeggiListView, which covers the progress, toast,
 * network-check and result callbacks, and as OpenVeggiCheckList through showVeggiList.
 */
public class GrowFragment extends Fragment implements IGetVeggiListView, OpenVeggiCheckList {

    @BindView(R.id.grow_fragment_choose_veg)
    TextView growFragmentChooseVeg;
    @BindView(R.id.grow_fragment_main_iv)
    ImageView growFragmentMainIv;
    @BindView(R.id.grow_fragment_service_provider)
    TextView growFragmentServiceProvider;


    /**
     * The five name slots of the first saved-items layout; their paints are also used to measure
     * all five names in the five-item case.
     */
    @BindView(R.id.saved_item_one_layone)
    TextView savedItemOnelayOne;
    @BindView(R.id.saved_item_two_layone)
    TextView savedItemTwolayOne;
    @BindView(R.id.saved_item_three_layone)
    TextView savedItemThreelayOne;
    @BindView(R.id.saved_item_four_layone)
    TextView savedItemFourlayOne;
    @BindView(R.id.saved_item_five_layone)
    TextView savedItemFivelayOne;

    /**
     * The five name slots of the second layout, which is also the one used for lists of one to
     * four items.
     */
    @BindView(R.id.saved_item_one_lay_two)
    TextView savedItemOnelayTwo;
    @BindView(R.id.saved_item_two_lay_two)
    TextView savedItemTwolayTwo;
    @BindView(R.id.saved_item_three_lay_two)
    TextView savedItemThreelayTwo;
    @BindView(R.id.saved_item_four_lay_two)
    TextView savedItemFourlayTwo;
    @BindView(R.id.saved_item_five_lay_two)
    TextView savedItemFivelayTwo;
    /**
     * Row containers toggled by addSAvedItems; when the list is empty they are all hidden and
     * noProduce is shown instead.
     */
    @BindView(R.id.saved_lay_one)
    RelativeLayout savedLayOne;
    @BindView(R.id.saved_lay_two)
    RelativeLayout savedLayTwo;
    @BindView(R.id.saved_lay_three)
    RelativeLayout savedLayThree;
    @BindView(R.id.no_produce)
    TextView noProduce;

    /**
     * The five name slots of the third layout, used only when both estimated row widths exceed the
     * screen width.
     */
    @BindView(R.id.saved_item_one_lay_three)
    TextView savedItemOnelayThree;
    @BindView(R.id.saved_item_two_lay_three)
    TextView savedItemTwolayThree;
    @BindView(R.id.saved_item_three_lay_three)
    TextView savedItemThreelayThree;
    @BindView(R.id.saved_item_four_lay_three)
    TextView savedItemFourlayThree;
    @BindView(R.id.saved_item_five_lay_three)
    TextView savedItemFivelayThree;



    /**
     * Created anew for each request in makeApiCalltoGetVeggiList and given this fragment as its
     * view.
     */
    private IGetVeggiListPresenter iGetVeggiListPresenter;

    /**
     * Assigned in initialiseView; the uid for the request and the saved grow list are both read
     * through it.
     */
    Sharedpreferences mSharedpreferences;
    /**
     * The host activity cast once in initialiseView; the progress, toast, network and navigation
     * calls below all depend on it being set.
     */
    private HomeActivity homeActivity;
    /**
     * Set by the first back press and cleared 2000 ms later; a second back press while it is set
     * schedules the activity to finish.
     */
    private boolean doublePress = false;
    /**
     * Static, so it outlives this fragment instance; it stays null until the first onSuccess and
     * is passed as an extra to FilterActivity and ShowVeggiListActivity.
     */
    public static VeggiListModel veggiListModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_grow, container, false);
        initialiseView(view);
        ButterKnife.bind(this, view);
        return view;
    }


    public void initialiseView(View view) {
        // Binding comes before the request so the bound views already exist when onSuccess renders
        // into them.
        ButterKnife.bind(this, view);
        Answers.getInstance().logCustom(new CustomEvent("Grow Screen"));
        // The host must be a HomeActivity, otherwise this cast throws ClassCastException.
        homeActivity = (HomeActivity) getActivity();
        // Preferences must be loaded before the request below, because they supply the uid.
        mSharedpreferences = Sharedpreferences.getUserDataObj(homeActivity);
        makeApiCalltoGetVeggiList();
    }


    /**
     * Sends the list request for the stored uid; the result comes back through onSuccess or one of
     * the onError/onException callbacks.
     */
    private void makeApiCalltoGetVeggiList() {
        iGetVeggiListPresenter = new GetVeggiListPresenterImpl(this);
        iGetVeggiListPresenter.getVeggiList(mSharedpreferences.getUid());
    }

    /**
     * Handles the two action buttons: choosing a vegetable opens FilterActivity with the last
     * loaded model, and the service button opens ServiceActivity; each tap is logged as an
     * analytics event first.
     */
    @OnClick({R.id.grow_fragment_choose_veg, R.id.grow_fragment_service_provider})
    public void onClick(View view) {
        Intent intentFilter;
        switch (view.getId()) {
            case R.id.grow_fragment_choose_veg:
                intentFilter = new Intent(homeActivity, FilterActivity.class);
                // If no request has succeeded yet, the static model is still null and is passed as
                // such.
                intentFilter.putExtra("grow", veggiListModel);
                Answers.getInstance().logCustom(new CustomEvent("Choose your Vegetable Click(Grow)"));
                startActivity(intentFilter);
                break;
            case R.id.grow_fragment_service_provider:
                Intent intent = new Intent(homeActivity, ServiceActivity.class);
                Answers.getInstance().logCustom(new CustomEvent("Get Professional help Click(Grow)"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(int pid, String success, VeggiListModel veggiListModel) {
        // Stored before rendering so that later clicks, including from other instances, carry the
        // fresh model.
        GrowFragment.veggiListModel=veggiListModel;
        // Persisting the grow list lets onResume redraw the saved items without a new request.
        mSharedpreferences.setGrowList(veggiListModel.getResult().getUserGrow());
        addSAvedItems();
    }


    /**
     * Chooses what to show from the count of saved items. With 0 items only noProduce is shown.
     * With 1 to 4 items the names fill the first slots of layout two and its remaining slots are
     * hidden. With 5 items the names are measured to choose a layout. With more than 5 items no
     * branch matches and the views are left as they were. Any exception, such as a
     * NullPointerException from a null list, is caught and printed, so rendering stops partway
     * without crashing.
     */
    private void addSAvedItems() {
        // One Rect is reused for every measurement; each getTextBounds call overwrites it before
        // its width is read.
        Rect bounds = new Rect();
        try {
            if (mSharedpreferences.getGrowList().size() == 0) {
                noProduce.setVisibility(View.VISIBLE);
                savedLayOne.setVisibility(View.GONE);
                savedLayTwo.setVisibility(View.GONE);
                savedLayThree.setVisibility(View.GONE);
            } else if(mSharedpreferences.getGrowList().size() == 1){
                savedLayOne.setVisibility(View.GONE);
                savedLayTwo.setVisibility(View.VISIBLE);
                savedLayThree.setVisibility(View.GONE);
                noProduce.setVisibility(View.GONE);
                savedItemOnelayTwo.setText(mSharedpreferences.getGrowList().get(0).getName());
                savedItemTwolayTwo.setVisibility(View.GONE);
                savedItemThreelayTwo.setVisibility(View.GONE);
                savedItemFourlayTwo.setVisibility(View.GONE);
                savedItemFivelayTwo.setVisibility(View.GONE);
            }
            else if(mSharedpreferences.getGrowList().size() == 2){
                savedLayOne.setVisibility(View.GONE);
                savedLayTwo.setVisibility(View.VISIBLE);
                savedLayThree.setVisibility(View.GONE);
                noProduce.setVisibility(View.GONE);
                savedItemOnelayTwo.setText(mSharedpreferences.getGrowList().get(0).getName());
                savedItemTwolayTwo.setText(mSharedpreferences.getGrowList().get(1).getName());
                savedItemTwolayTwo.setVisibility(View.VISIBLE);
                savedItemThreelayTwo.setVisibility(View.GONE);
                savedItemFourlayTwo.setVisibility(View.GONE);
                savedItemFivelayTwo.setVisibility(View.GONE);
            }
            else if(mSharedpreferences.getGrowList().size() == 3){
                savedLayOne.setVisibility(View.GONE);
                savedLayTwo.setVisibility(View.VISIBLE);
                savedLayThree.setVisibility(View.GONE);
                noProduce.setVisibility(View.GONE);
                savedItemOnelayTwo.setText(mSharedpreferences.getGrowList().get(0).getName());
                savedItemTwolayTwo.setText(mSharedpreferences.getGrowList().get(1).getName());
                savedItemThreelayTwo.setText(mSharedpreferences.getGrowList().get(2).getName());
                savedItemTwolayTwo.setVisibility(View.VISIBLE);
                savedItemThreelayTwo.setVisibility(View.VISIBLE);
                savedItemFourlayTwo.setVisibility(View.GONE);
                savedItemFivelayTwo.setVisibility(View.GONE);
            }
            else if(mSharedpreferences.getGrowList().size() == 4){
                savedLayOne.setVisibility(View.GONE);
                savedLayTwo.setVisibility(View.VISIBLE);
                savedLayThree.setVisibility(View.GONE);
                noProduce.setVisibility(View.GONE);
                savedItemOnelayTwo.setText(mSharedpreferences.getGrowList().get(0).getName());
                savedItemTwolayTwo.setText(mSharedpreferences.getGrowList().get(1).getName());
                savedItemThreelayTwo.setText(mSharedpreferences.getGrowList().get(2).getName());
                savedItemFourlayTwo.setText(mSharedpreferences.getGrowList().get(3).getName());
                savedItemTwolayTwo.setVisibility(View.VISIBLE);
                savedItemThreelayTwo.setVisibility(View.VISIBLE);
                savedItemFourlayTwo.setVisibility(View.VISIBLE);
                savedItemFivelayTwo.setVisibility(View.GONE);
            }
          else  if(mSharedpreferences.getGrowList().size() == 5){

                // Items two to five of layout two are made visible again because an earlier,
                // smaller list may have hidden them, and layout two can be chosen below.
                savedItemTwolayTwo.setVisibility(View.VISIBLE);
                savedItemThreelayTwo.setVisibility(View.VISIBLE);
                savedItemFourlayTwo.setVisibility(View.VISIBLE);
                savedItemFivelayTwo.setVisibility(View.VISIBLE);
                int firstTextwidth, secondTextwidth, thirdTextwidth, fourthTextwidth, fifthTextwidth;
                int sumOfFirstThree;
                int sumOflastThree;

                // Each name is measured with the paint of its layout-one slot. bounds.width()
                // gives the pixel width of the drawn glyphs, not counting view padding.
                Paint textPaint1 = savedItemOnelayOne.getPaint();
                textPaint1.getTextBounds(mSharedpreferences.getGrowList().get(0).getName(), 0, mSharedpreferences.getGrowList().get(0).getName().length(), bounds);
                firstTextwidth = bounds.width();
                Paint textPaint2 = savedItemTwolayOne.getPaint();
                textPaint2.getTextBounds(mSharedpreferences.getGrowList().get(1).getName(), 0, mSharedpreferences.getGrowList().get(1).getName().length(), bounds);
                secondTextwidth = bounds.width();
                Paint textPaint3 = savedItemThreelayOne.getPaint();
                textPaint3.getTextBounds(mSharedpreferences.getGrowList().get(2).getName(), 0, mSharedpreferences.getGrowList().get(2).getName().length(), bounds);
                thirdTextwidth = bounds.width();
                Paint textPaint4 = savedItemFourlayOne.getPaint();
                textPaint4.getTextBounds(mSharedpreferences.getGrowList().get(3).getName(), 0, mSharedpreferences.getGrowList().get(3).getName().length(), bounds);
                fourthTextwidth = bounds.width();
                Paint textPaint5 = savedItemFivelayOne.getPaint();
                textPaint5.getTextBounds(mSharedpreferences.getGrowList().get(4).getName(), 0, mSharedpreferences.getGrowList().get(4).getName().length(), bounds);
                fifthTextwidth = bounds.width();

                // The names go into layout one before a layout is chosen, so those slots hold text
                // whichever layout ends up visible.
                savedItemOnelayOne.setText(mSharedpreferences.getGrowList().get(0).getName());
                savedItemTwolayOne.setText(mSharedpreferences.getGrowList().get(1).getName());
                savedItemThreelayOne.setText(mSharedpreferences.getGrowList().get(2).getName());
                savedItemFourlayOne.setText(mSharedpreferences.getGrowList().get(3).getName());
                savedItemFivelayOne.setText(mSharedpreferences.getGrowList().get(4).getName());

                // Estimate row widths (text plus padding per screen size) to pick the layout that fits
                if(Utils.getScreenWidth() >= 1000 && Utils.getScreenWidth() <=1200){
                    System.out.println("------------------------7777777");
                    // The first sum covers items 1 to 3 and the second covers items 3 to 5, so
                    // item 3 counts in both. A width of exactly 1200 matches this branch, because
                    // of the else-if, and not the next one.
                    sumOfFirstThree=firstTextwidth+secondTextwidth+thirdTextwidth+550;
                    sumOflastThree=thirdTextwidth+fourthTextwidth+fifthTextwidth+550;
                }

              else  if(Utils.getScreenWidth() >= 1200 && Utils.getScreenWidth() <=1500){
                    System.out.println("------------------------7777777");
                    sumOfFirstThree=firstTextwidth+secondTextwidth+thirdTextwidth+680;
                    sumOflastThree=thirdTextwidth+fourthTextwidth+fifthTextwidth+680;
                }

                else {
                    // Screens narrower than 1000 or wider than 1500 use the smallest allowance of
                    // 350.
                    sumOfFirstThree=firstTextwidth+secondTextwidth+thirdTextwidth+350;
                    sumOflastThree=thirdTextwidth+fourthTextwidth+fifthTextwidth+350;
                }
                System.out.println("------------------------99999999      "+sumOflastThree+"        "+sumOfFirstThree+"      "+Utils.getScreenWidth());

                // These four ifs are independent and together form a table. First row too wide and
                // last row fitting gives layout two. Last row too wide and first row fitting gives
                // layout one. Both too wide gives layout three. Both fitting gives layout one. If
                // either sum equals the screen width, no branch matches. For example, on a
                // 720-wide screen with widths 160, 120, 100, 60 and 70: first = 160+120+100+350 =
                // 730 > 720 and last = 100+60+70+350 = 580 < 720, so layout two is shown.
                if(sumOfFirstThree > Utils.getScreenWidth() && sumOflastThree<Utils.getScreenWidth()){
                    System.out.println("ddddd     "+Utils.getScreenWidth());
                    System.out.println("3333     "+sumOfFirstThree);
                    System.out.println("eeeeee     "+sumOflastThree);
                    savedLayOne.setVisibility(View.GONE);
                    savedLayTwo.setVisibility(View.VISIBLE);
                    savedLayThree.setVisibility(View.GONE);
                    noProduce.setVisibility(View.GONE);
                    savedItemOnelayTwo.setText(mSharedpreferences.getGrowList().get(0).getName());
                    savedItemTwolayTwo.setText(mSharedpreferences.getGrowList().get(1).getName());
                    savedItemThreelayTwo.setText(mSharedpreferences.getGrowList().get(2).getName());
                    savedItemFourlayTwo.setText(mSharedpreferences.getGrowList().get(3).getName());
                    savedItemFivelayTwo.setText(mSharedpreferences.getGrowList().get(4).getName());
                }
                // The last three names overflow but the first three fit, so layout one is used.
                if(sumOflastThree > Utils.getScreenWidth() && sumOfFirstThree<Utils.getScreenWidth()){
                    System.out.println("ddddd     "+Utils.getScreenWidth());
                    System.out.println("2222     "+sumOfFirstThree);
                    System.out.println("eeeeee     "+sumOflastThree);
                    savedLayOne.setVisibility(View.VISIBLE);
                    savedLayTwo.setVisibility(View.GONE);
                    savedLayThree.setVisibility(View.GONE);
                    noProduce.setVisibility(View.GONE);
                    savedItemOnelayOne.setText(mSharedpreferences.getGrowList().get(0).getName());
                    savedItemTwolayOne.setText(mSharedpreferences.getGrowList().get(1).getName());
                    savedItemThreelayOne.setText(mSharedpreferences.getGrowList().get(2).getName());
                    savedItemFourlayOne.setText(mSharedpreferences.getGrowList().get(3).getName());
                    savedItemFivelayOne.setText(mSharedpreferences.getGrowList().get(4).getName());
                }
                // Both estimates overflow, for example on a 1080 screen with widths 200, 250, 180,
                // 220 and 190: 200+250+180+550 = 1180 and 180+220+190+550 = 1140, so layout three
                // is shown.
                if(sumOflastThree > Utils.getScreenWidth() && sumOfFirstThree>Utils.getScreenWidth()){
                    System.out.println("ddddd     "+Utils.getScreenWidth());
                    System.out.println("1111     "+sumOfFirstThree);
                    System.out.println("eeeeee     "+sumOflastThree);
                    savedLayOne.setVisibility(View.GONE);
                    savedLayTwo.setVisibility(View.GONE);
                    savedLayThree.setVisibility(View.VISIBLE);
                    noProduce.setVisibility(View.GONE);
                    savedItemOnelayThree.setText(mSharedpreferences.getGrowList().get(0).getName());
                    savedItemTwolayThree.setText(mSharedpreferences.getGrowList().get(1).getName());
                    savedItemThreelayThree.setText(mSharedpreferences.getGrowList().get(2).getName());
                    savedItemFourlayThree.setText(mSharedpreferences.getGrowList().get(3).getName());
                    savedItemFivelayThree.setText(mSharedpreferences.getGrowList().get(4).getName());
                }
                // Both estimates fit within the screen width, so layout one is shown.
                if(sumOfFirstThree < Utils.getScreenWidth() && sumOflastThree < Utils.getScreenWidth()){
                    System.out.println("ddddd     "+Utils.getScreenWidth());
                    System.out.println("2222     "+sumOfFirstThree);
                    System.out.println("eeeeee     "+sumOflastThree);
                    savedLayOne.setVisibility(View.VISIBLE);
                    savedLayTwo.setVisibility(View.GONE);
                    savedLayThree.setVisibility(View.GONE);
                    noProduce.setVisibility(View.GONE);
                    savedItemOnelayOne.setText(mSharedpreferences.getGrowList().get(0).getName());
                    savedItemTwolayOne.setText(mSharedpreferences.getGrowList().get(1).getName());
                    savedItemThreelayOne.setText(mSharedpreferences.getGrowList().get(2).getName());
                    savedItemFourlayOne.setText(mSharedpreferences.getGrowList().get(3).getName());
                    savedItemFivelayOne.setText(mSharedpreferences.getGrowList().get(4).getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String error) {
        // Only string errors reach the user, through the same toast helper the other screens use.
        showToastMessage(error);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void showProgress() {
        // Progress, toast and network checks all act on homeActivity, so they rely on
        // initialiseView having already run.
        Utils.showProgress(homeActivity);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(homeActivity);
    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(homeActivity, msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(homeActivity);
    }

    @Override
    public void showVeggiList(Activity activity, int categoryId) {
        Intent intent = new Intent(activity, ShowVeggiListActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("Model",veggiListModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The root view must be focusable in touch mode and hold focus, or key events such as
            // back never reach the listener below.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only ACTION_UP is handled, so each press counts once. The first press sets
                    // doublePress, shows the hint and is cleared after 2000 ms. A second press
                    // within that window schedules finish after 800 ms. It also sets the flag,
                    // restarts a 2000 ms clear and shows the hint again. Returning true consumes
                    // the key, so the activity's default back handling does not run.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (doublePress) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    doublePress = false;
                                    getActivity().finish();
                                }
                            }, 800);
                        }
                        doublePress = true;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                doublePress = false;
                            }
                        }, 2000);
                        Toast.makeText(getActivity(), "Double press back button to exit.", Toast.LENGTH_SHORT).show();
                        return true;

                    } else {
                        return false;
                    }
                }
            });

            // The saved items are redrawn on every resume, for example after returning from
            // FilterActivity; this is skipped when preferences hold no list.
            if(mSharedpreferences.getGrowList()!=null){
                addSAvedItems();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps each of the fifteen name slots across the three layouts to its TextView, so
     * openVeggiList can read the name that slot currently shows.
     */
    @OnClick({R.id.saved_item_one_layone, R.id.saved_item_two_layone, R.id.saved_item_three_layone, R.id.saved_item_four_layone, R.id.saved_item_five_layone, R.id.saved_item_one_lay_two, R.id.saved_item_two_lay_two, R.id.saved_item_three_lay_two, R.id.saved_item_four_lay_two, R.id.saved_item_five_lay_two, R.id.saved_item_one_lay_three, R.id.saved_item_two_lay_three, R.id.saved_item_three_lay_three, R.id.saved_item_four_lay_three, R.id.saved_item_five_lay_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saved_item_one_layone:
                openVeggiList(savedItemOnelayOne);
                break;
            case R.id.saved_item_two_layone:
                openVeggiList(savedItemTwolayOne);
                break;
            case R.id.saved_item_three_layone:
                openVeggiList(savedItemThreelayOne);
                break;
            case R.id.saved_item_four_layone:
                openVeggiList(savedItemFourlayOne);
                break;
            case R.id.saved_item_five_layone:
                openVeggiList(savedItemFivelayOne);
                break;
            case R.id.saved_item_one_lay_two:
                openVeggiList(savedItemOnelayTwo);
                break;
            case R.id.saved_item_two_lay_two:
                openVeggiList(savedItemTwolayTwo);
                break;
            case R.id.saved_item_three_lay_two:
                openVeggiList(savedItemThreelayTwo);
                break;
            case R.id.saved_item_four_lay_two:
                openVeggiList(savedItemFourlayTwo);
                break;
            case R.id.saved_item_five_lay_two:
                openVeggiList(savedItemFivelayTwo);
                break;
            case R.id.saved_item_one_lay_three:
                openVeggiList(savedItemOnelayThree);
                break;
            case R.id.saved_item_two_lay_three:
                openVeggiList(savedItemTwolayThree);
                break;
            case R.id.saved_item_three_lay_three:
                openVeggiList(savedItemThreelayThree);
                break;
            case R.id.saved_item_four_lay_three:
                openVeggiList(savedItemFourlayThree);
                break;
            case R.id.saved_item_five_lay_three:
                openVeggiList(savedItemFivelayThree);
                break;

        }
    }

    /**
     * Finds the saved entry by comparing the slot's text with each stored name and opens
     * ShowVeggiListActivity with that entry's cid, the static model and a "NoSave" extra. Every
     * entry whose name matches starts its own activity. A null list or name throws a
     * NullPointerException, which is turned into a toast.
     */
    private void openVeggiList(TextView textView) {
        try{
            // Runs i from 0 to size()-1 inclusive, which is the same range as i < size().
            for (int i = 0; i <= mSharedpreferences.getGrowList().size()-1; i++) {
                if (textView.getText().toString().equals(mSharedpreferences.getGrowList().get(i).getName())) {
                    System.out.println("fffff          "+mSharedpreferences.getGrowList().get(i).getName());
                    Intent intent = new Intent(homeActivity, ShowVeggiListActivity.class);
                    intent.putExtra("categoryId", mSharedpreferences.getGrowList().get(i).getCid());
                    intent.putExtra("Model",veggiListModel);
                    intent.putExtra("NoSave","NoSave");
                    homeActivity.startActivity(intent);
                }
            }
        }catch (NullPointerException e){
            showToastMessage("No information avilable");
        }
    }
}
