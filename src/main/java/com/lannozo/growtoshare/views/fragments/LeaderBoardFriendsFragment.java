/*
 * Shows the favourites leaderboard for a list handed in through newInstance. The list travels in
 * the fragment arguments as a Serializable under the "friends" key, is restored in onCreate and
 * rendered in onCreateView: an empty list shows a message, otherwise appendData fills a header for
 * the signed-in user and a RecyclerView with every entry. The user's entry is found by matching
 * each uid against the uid in Sharedpreferences. ButterKnife bindings made in onCreateView are
 * released in onDestroyView.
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
import com.lannozo.growtoshare.adapters.LeaderboardFriendsAdapter;
import com.lannozo.growtoshare.models.leaderboard.Friend;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.views.activities.OthersProfileActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

public class LeaderBoardFriendsFragment extends Fragment {


    private static final String friendsModel = "friends";
    @BindView(R.id.friends_recyclerview)
    RecyclerView friendsRecyclerview;
    @BindView(R.id.no_fav)
    TextView no_fav;
    @BindView(R.id.user_rank_friend)
    TextView userRankFriend;
    @BindView(R.id.friends_user_name)
    TextView friendsUserName;
    @BindView(R.id.user_points_num)
    TextView userPointsNum;
    @BindView(R.id.user_ratings_num)
    TextView userRatingsNum;
    @BindView(R.id.top_rank_user_friends)
    TextView topRankUser;
    @BindView(R.id.left_rank_user_friends)
    RelativeLayout leftRankUser;
    @BindView(R.id.friend_user_image)
    CircleImageView friendUserImage;
    @BindView(R.id.point)
    RelativeLayout point;
    @BindView(R.id.raiting)
    RelativeLayout raiting;
    @BindView(R.id.rt)
    RelativeLayout rt;
    Unbinder unbinder;

    Sharedpreferences mSharedpreferences;
    private List<Friend> friends;

    LeaderboardFriendsAdapter leaderboardFriendsAdapter;

    public LeaderBoardFriendsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LeaderBoardFriendsFragment.
     */
    public static LeaderBoardFriendsFragment newInstance(List<Friend> friendList) {
        LeaderBoardFriendsFragment fragment = new LeaderBoardFriendsFragment();
        Bundle args = new Bundle();
        // The cast needs a List implementation that is Serializable, such as ArrayList; any other
        // type throws ClassCastException here.
        args.putSerializable(friendsModel, (Serializable) friendList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            friends = (List<Friend>) getArguments().getSerializable(friendsModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leader_board_friends, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set before appendData, which compares entries against this stored uid.
        mSharedpreferences = Sharedpreferences.getUserDataObj(getActivity());
        if (friends.size() != 0) {
            appendData(friends);
        } else {
            no_fav.setVisibility(View.VISIBLE);
            no_fav.setText("You didn't add anyone in your favourite list.");
        }

        return view;
    }

    private void appendData(List<Friend> friend) {

        for (Friend friendinfo : friend) {
            // Only entries whose uid equals the stored uid fill the header; if several match, the
            // last one's values remain, and if none match the header keeps its layout defaults.
            if(friendinfo.getUid().toString().equals(mSharedpreferences.getUid())){
              // Upper-cases the first character, so "john smith" becomes "John smith"; a full name
              // must be non-empty, since substring(0, 1) on an empty string throws
              // StringIndexOutOfBoundsException.
              String name = friendinfo.getFullname().toString().substring(0, 1).toUpperCase()
                        + friendinfo.getFullname().toString().substring(1);
                // Names longer than 16 characters keep their first 16 plus "....", so a
                // 20-character name shows as 16 letters followed by four dots.
                if(name.length() >16 ) {
                    friendsUserName.setText(name.substring(0, 16) + "....");
                }else{
                    friendsUserName.setText(name);
                }
                userPointsNum.setText(friendinfo.getPoints().toString());
                userRatingsNum.setText(friendinfo.getRatings().toString());

                // Positions up to 3 show the top badge; 1, 2 and 3 get gold, silver and bronze
                // backgrounds, while 0 or below would show the badge text without changing its
                // background. Position 5 instead hides the badge and puts "5" in the left rank
                // view.
                if(friendinfo.getPosition()<=3) {
                    leftRankUser.setVisibility(View.GONE);
                    topRankUser.setVisibility(View.VISIBLE);
                    if(friendinfo.getPosition() == 1) {
                        topRankUser.setBackgroundResource(R.drawable.gold);
                    }else if(friendinfo.getPosition() == 2) {
                        topRankUser.setBackgroundResource(R.drawable.silver);
                    }else if(friendinfo.getPosition() == 3) {
                        topRankUser.setBackgroundResource(R.drawable.bronze);
                    }
                    topRankUser.setText(friendinfo.getPosition().toString());
                }else{
                    leftRankUser.setVisibility(View.VISIBLE);
                    topRankUser.setVisibility(View.GONE);
                    userRankFriend.setText(friendinfo.getPosition().toString());
                }
                // An empty image name loads the blank profile drawable directly; otherwise the
                // image path is appended to IMAGE_URL, with the same drawable shown if loading
                // fails.
                if(friendinfo.getImage().length() != 0) {
                    Picasso.with(getActivity())
                            .load(AppConstants.IMAGE_URL + friendinfo.getImage()).error(R.drawable.com_facebook_profile_picture_blank_square)
                            .into(friendUserImage);
                }else {
                    Picasso.with(getActivity())
                            .load(R.drawable.com_facebook_profile_picture_blank_square).error(R.drawable.com_facebook_profile_picture_blank_square)
                            .into(friendUserImage);
                }

                // The click opens OthersProfileActivity for this entry, passing its uid as the
                // "OthersUid" extra.
                rt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OthersProfileActivity.class);
                        intent.putExtra("OthersUid",friendinfo.getUid().toString());
                        startActivity(intent);
                    }
                });
            }
        }

        // The adapter receives the whole list, including the signed-in user's own entry shown in
        // the header.
        leaderboardFriendsAdapter = new LeaderboardFriendsAdapter(getActivity(),friend);

        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        friendsRecyclerview.setLayoutManager(mLayoutManager);
        friendsRecyclerview.setAdapter(leaderboardFriendsAdapter);
        leaderboardFriendsAdapter.notifyDataSetChanged();
        friendsRecyclerview.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references bound in onCreateView so they are not used after the view is
        // gone.
        unbinder.unbind();
    }
}
