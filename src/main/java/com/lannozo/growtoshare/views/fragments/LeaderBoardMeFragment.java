/*
 * Shows the logged-in user's leaderboard entry: profile image, name, points and rating.
 * newInstance stores a Me object in the fragment's arguments, and onCreate reads it back into
 * meData. onCreateView then inflates the layout, binds the annotated view fields through
 * ButterKnife and fills them from meData. Because meData travels in the argument Bundle, the
 * system hands the same data back when it re-creates the fragment.
 */
package com.lannozo.growtoshare.views.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.models.leaderboard.Me;
import com.lannozo.growtoshare.utils.AppConstants;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * This Fragment class used for displaying the  currently  logged  in Leaderboard information and xml Layout using ButterKnife Dependency  injection .
 */
public class LeaderBoardMeFragment extends Fragment {
    @BindView(R.id.leaderboard_profile_iv)
    CircleImageView leaderboardProfileIv;
    @BindView(R.id.leaderboard_points_tv)
    TextView leaderboardPointsTv;
    @BindView(R.id.leaderboard_ratings_tv)
    TextView leaderboardRatingsTv;
    @BindView(R.id.profile_ll_points_ratings)
    LinearLayout profileLlPointsRatings;
    @BindView(R.id.leaderboard_points_title_tv)
    TextView leaderboardPointsTitleTv;
    @BindView(R.id.leaderboard_ratings_title_tv)
    TextView leaderboardRatingsTitleTv;
    @BindView(R.id.profile_ll_points_ratings1)
    LinearLayout profileLlPointsRatings1;
    @BindView(R.id.leaderboard_name_tv)
    TextView leaderboardNameTv;

    //Parameters to display the Me part of LeaderBoard
    private static final String model = "model";



    /**
     * Set only in onCreate, from the arguments written by newInstance.
     */
    private Me meData;

    public LeaderBoardMeFragment() {
        // Required empty public constructor
    }



    /**
     * Me is stored with putSerializable, so it must be Serializable. It goes under the model key,
     * which onCreate reads back.
     */
    public static LeaderBoardMeFragment newInstance(Me meData) {
        LeaderBoardMeFragment fragment = new LeaderBoardMeFragment();
        Bundle args = new Bundle();
        args.putSerializable(model, meData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the public constructor instead of
        // newInstance; meData then stays null.
        if (getArguments() != null) {
            meData = (Me) getArguments().getSerializable(model);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leader_board_me, container, false);

        // Binding must come before displayData, since the view fields are null until ButterKnife
        // assigns them.
        ButterKnife.bind(this, view);
        displayData();
        return view;
    }


    /*
    This Method is used for displaying the  Features like Image,Name,Points and Ratings of currently logged in user.
     */
    private void displayData() {
        // A non-null image name is appended to AppConstants.IMAGE_URL to form the address, and the
        // blank profile drawable shows while loading and on error. With no image name, that same
        // drawable is loaded directly.
        if (meData.getImage() != null) {
            Picasso.with(getActivity()).load(AppConstants.IMAGE_URL + meData.getImage()).placeholder(R.drawable.com_facebook_profile_picture_blank_square).error(R.drawable.com_facebook_profile_picture_blank_square).into(leaderboardProfileIv);
        } else {
            Picasso.with(getActivity()).load(R.drawable.com_facebook_profile_picture_blank_square).placeholder(R.drawable.com_facebook_profile_picture_blank_square).error(R.drawable.com_facebook_profile_picture_blank_square).into(leaderboardProfileIv);
        }
        // Upper-cases only the first character and keeps the rest as given, so "john doe" becomes
        // "John doe".
        leaderboardNameTv.setText(meData.getFullname().toString().substring(0, 1).toUpperCase() + meData.getFullname().toString().substring(1));
        leaderboardPointsTv.setText(meData.getPoints().toString());
        // The rating is shown out of five: if getRatings() renders as 4, the text reads "4/5".
        leaderboardRatingsTv.setText(meData.getRatings().toString() + "/5");

    }

}
