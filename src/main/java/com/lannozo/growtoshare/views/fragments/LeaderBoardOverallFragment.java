/*
 * Shows an overall leaderboard for the signed-in user. The entry list arrives as a serializable
 * fragment argument and is restored in onCreate. After the layout is inflated and bound,
 * appendData looks for the entry whose uid matches the stored user's uid and fills a header card
 * with that entry's name, points, ratings, rank badge and picture. It then gives the whole list to
 * a vertical RecyclerView. The fragment has to be built through newInstance so the list exists
 * before onCreateView uses it, and the view bindings are released in onDestroyView.
 */
package com.lannozo.growtoshare.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.LeaderBoardOverallAdapter;
import com.lannozo.growtoshare.models.leaderboard.All;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.views.activities.OthersProfileActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

public class LeaderBoardOverallFragment extends Fragment {
    @BindView(R.id.overall_recyclerview)
    RecyclerView overallRecyclerview;
    @BindView(R.id.user_rank_overall)
    TextView userRankOverall;
    @BindView(R.id.overall_user_image)
    CircleImageView overallUserImage;
    @BindView(R.id.overall_user_name)
    TextView overallUserName;
    @BindView(R.id.user_points_num)
    TextView userPointsNum;
    @BindView(R.id.user_ratings_num)
    TextView userRatingsNum;
    @BindView(R.id.top_rank_user)
    TextView topRankUser;
    @BindView(R.id.left_rank_user)
    RelativeLayout leftRankUser;
    Unbinder unbinder;


    private static final String all_data = "allData";


    private List<All> allData;
    private LeaderBoardOverallAdapter leaderBoardOverallAdapter;
    Sharedpreferences mSharedpreferences;
    @BindView(R.id.point)
    RelativeLayout point;
    @BindView(R.id.raiting)
    RelativeLayout raiting;
    @BindView(R.id.gh)
    RelativeLayout gh;


    public LeaderBoardOverallFragment() {
        // Required empty public constructor
    }


    /**
     * The cast to Serializable throws a ClassCastException at runtime if the list passed in is not
     * a Serializable implementation.
     */
    public static LeaderBoardOverallFragment newInstance(List<All> allData) {
        LeaderBoardOverallFragment fragment = new LeaderBoardOverallFragment();
        Bundle args = new Bundle();
        args.putSerializable(all_data, (Serializable) allData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments allData stays null, so creating the fragment through newInstance is a
        // precondition for the loop in appendData.
        if (getArguments() != null) {
            allData = (List<All>) getArguments().getSerializable(all_data);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leader_board_overall, container, false);
        // Binding has to happen before appendData, which writes into the bound views; the returned
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        // The preferences object is fetched before appendData because each entry's uid is compared
        // against the uid stored there.
        mSharedpreferences = Sharedpreferences.getUserDataObj(getActivity());
        appendData(allData);

        return view;
    }

    private void appendData(List<All> allData) {

        // Every entry is checked. Each one whose uid matches overwrites the header card, so with
        // duplicate uids the last match wins.
        for (final All allinfo : allData) {
            if (allinfo.getUid().toString().equals(mSharedpreferences.getUid())) {
                // Uppercases only the first character and keeps the rest as given, for example
                // "john smith" becomes "John smith".
                String name = allinfo.getFullname().toString().substring(0, 1).toUpperCase() + allinfo.getFullname().toString().substring(1);
                // A 20-character name is shown as its first 16 characters followed by "....",
                // while a name of exactly 16 characters is shown whole.
                if (name.length() > 16) {
                    overallUserName.setText(name.substring(0, 16) + "....");
                } else {
                    overallUserName.setText(name);
                }

                userPointsNum.setText(allinfo.getPoints().toString());
                userRatingsNum.setText(allinfo.getRatings().toString());
                // Positions 1 to 3 use the top badge with a gold, silver or bronze background and
                // hide the plain rank layout; any higher position does the reverse.
                if (allinfo.getPosition() <= 3) {
                    leftRankUser.setVisibility(View.GONE);
                    topRankUser.setVisibility(View.VISIBLE);
                    if(allinfo.getPosition()==1)
                    {
                        topRankUser.setBackgroundResource(R.drawable.gold);
                    }
                    else if(allinfo.getPosition()==2)
                    {
                        topRankUser.setBackgroundResource(R.drawable.silver);
                    }
                    else if(allinfo.getPosition()==3)
                    {
                        topRankUser.setBackgroundResource(R.drawable.bronze);
                    }

                    topRankUser.setText(allinfo.getPosition().toString());
                } else {
                    leftRankUser.setVisibility(View.VISIBLE);
                    topRankUser.setVisibility(View.GONE);
                    userRankOverall.setText(allinfo.getPosition().toString());
                }

                // An empty image name loads the blank placeholder directly; otherwise the image
                // path is appended to the base URL, and the same placeholder is shown if that load
                // fails.
                if (allinfo.getImage().length() != 0) {
                    Picasso.with(getActivity()).load(AppConstants.IMAGE_URL + allinfo.getImage()).error(R.drawable.com_facebook_profile_picture_blank_square).into(overallUserImage);
                } else {
                    Picasso.with(getActivity()).load(R.drawable.com_facebook_profile_picture_blank_square).error(R.drawable.com_facebook_profile_picture_blank_square).into(overallUserImage);
                }

                // The listener captures this matched entry, so tapping the header opens the
                // profile of that uid, passed under the key "OthersUid".
                gh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), OthersProfileActivity.class);
                        intent.putExtra("OthersUid", allinfo.getUid().toString());
                        startActivity(intent);
                    }
                });


            }


        }


        // The adapter receives the full list, including the current user's own entry, after the
        // header has been filled.
        leaderBoardOverallAdapter = new LeaderBoardOverallAdapter(getActivity(), allData);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        overallRecyclerview.setLayoutManager(mLayoutManager);
        overallRecyclerview.setAdapter(leaderBoardOverallAdapter);
        leaderBoardOverallAdapter.notifyDataSetChanged();
        overallRecyclerview.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references when the view goes away; the fragment's fields are
        // rebound on the next onCreateView.
        unbinder.unbind();
    }
}
