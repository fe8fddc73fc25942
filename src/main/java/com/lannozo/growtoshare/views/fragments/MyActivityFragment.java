/*
 * Shows a list of activities in a vertical RecyclerView, fetched through a presenter that reports
 * back through this fragment's view callbacks. When the view is created it binds the views, logs a
 * screen event, caches the hosting HomeActivity and a Sharedpreferences object, and then starts
 * the request. onSuccess builds the adapter from the returned list. The cached homeActivity is
 * shared by the progress, toast and network-check callbacks, so it must be set before the
 * presenter calls them. onResume installs a back-key listener that needs two presses within two
 * seconds to close the host activity.
 */
package com.lannozo.growtoshare.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.MyActivitiesRecyclerViewAdapter;
import com.lannozo.growtoshare.interfaces.getActivities.GetActivitiesPresenterImpl;
import com.lannozo.growtoshare.interfaces.getActivities.IGetActivitiesPresenter;
import com.lannozo.growtoshare.interfaces.getActivities.IGetActivitiesView;
import com.lannozo.growtoshare.models.myActivitiesList.MyActivitiesList;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

/**
 * A simple {@link Fragment} subclass.
 */
public class MyActivityFragment extends Fragment implements IGetActivitiesView {

    /**
     * Set in initialiseViews; showProgress, hideProgress, showToastMessage and checkNetworkStatus
     * all pass it to helpers, so they rely on onCreateView having run first.
     */
    private HomeActivity homeActivity;
    Sharedpreferences mSharedpreferences;
    /**
     * Stays true for two seconds after a back press; a second press while it is true schedules the
     * host activity to finish.
     */
    private boolean doublePress = false; // to make double press back button

    @BindView(R.id.myactivity_recyvlerview)
    RecyclerView myactivityRecyclerview;
    @BindView(R.id.myactivity_learn_textview)
    TextView myactivityLearnTextview;

    Unbinder unbinder;

    public MyActivityFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_activity, container, false);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout before
        // initialiseViews and the presenter callbacks use them.
        unbinder = ButterKnife.bind(this, view);
        initialiseViews(view);
        return view;
    }

    private void initialiseViews(View view) {
        ButterKnife.bind(this, view);

        Answers.getInstance().logCustom(new CustomEvent("MyActivities Screen"));

        // The cast assumes the host is a HomeActivity; any other host throws ClassCastException
        // here.
        homeActivity = (HomeActivity) getActivity();
        mSharedpreferences = Sharedpreferences.getUserDataObj(homeActivity);

        // Runs on every onCreateView, so recreating the view sends the request again.
        makeApiCalltogetActivities();
    }

    private void makeApiCalltogetActivities() {
        // A new presenter is made per call and given this fragment as its view, so results arrive
        // through onSuccess, onError and the progress callbacks.
        IGetActivitiesPresenter iGetActivitiesPresenter = new GetActivitiesPresenterImpl(this);
        iGetActivitiesPresenter.getActivityList();
    }

    @OnClick(R.id.myactivity_learn_textview)
    public void onViewClicked() {
        String url = "http://www.learnmore.example";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }


    @Override
    public void onSuccess(String success, MyActivitiesList myActivitiesList) {
        // A null list leaves the RecyclerView as it was, with no message.
        if (myActivitiesList != null) {

            try {
                // Any exception while building or attaching the adapter is caught below and shown
                // as a toast instead of ending the app.
                MyActivitiesRecyclerViewAdapter viewAdapter = new MyActivitiesRecyclerViewAdapter(homeActivity, myActivitiesList.getResult());
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(homeActivity, LinearLayoutManager.VERTICAL,false);
                myactivityRecyclerview.setLayoutManager(mLayoutManager);
                myactivityRecyclerview.setAdapter(viewAdapter);
                viewAdapter.notifyDataSetChanged();
                myactivityRecyclerview.invalidate();
            } catch (NullPointerException e ) {
                e.printStackTrace();
                showToastMessage("Correct response didn't came from backend.");
            } catch (Exception e) {
                e.printStackTrace();
                showToastMessage("Correct response didn't came from backend.");
            }

        }
    }

    /**
     * Only string errors reach the user; the Throwable and exception callbacks below take no
     * action.
     */
    @Override
    public void onError(String error) {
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
    public void onResume() {
        super.onResume();
        // The root view has to be focusable and focused for its OnKeyListener to receive key
        // events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        try {
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Only back key-up is handled here. For example, a press at 0 ms sets
                    // doublePress and schedules a reset at 2000 ms. A second press at 1000 ms
                    // finds it true and schedules finish at 1800 ms. Each press shows the toast
                    // and returns true, which consumes the event so default back handling doesn't
                    // run.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        System.out.println("aaaaaaaaaaaaaaaaaaa");
                        if (doublePress) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    doublePress = false;
                                    getActivity().finish();
                                }
                            }, 800);
                        }
                        doublePress = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doublePress = false;
                            }
                        }, 2000);
                        Toast.makeText(getActivity(), "Double press back button to exit.", Toast.LENGTH_LONG).show();
                        return true;
                    } else {
                        System.out.println("aaaaaaaaaaaaaaaaaaa666666666666666666");
                        // Other keys, and the back key-down event, are not consumed, so they fall
                        // through to default handling.
                        return false;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
