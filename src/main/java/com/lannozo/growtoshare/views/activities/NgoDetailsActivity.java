/*
 * Shows one NGO's details, picked from a list that arrives in the launching intent, and lets the
 * user call, email or go back. initialiseView binds the views and reads the "Model" extra (an
 * NgoList) and the "Nid" extra. getNgoListDetail then scans the list for the entry with that id,
 * fills the text views, loads two images with Picasso and builds one list adapter for offers and
 * one for requirements. The same scan stores the phone number and email in fields that the click
 * handlers read later. On Android 6.0 and above, calling needs the CALL_PHONE runtime permission,
 * so a denied call path resumes in onRequestPermissionsResult.
 */
package com.lannozo.growtoshare.views.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.NgoandServiceDetailAdapter;
import com.lannozo.growtoshare.models.ngolist.NgoList;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NgoDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.ngoDetail_userimage)
    CircleImageView mUserImage;

    @BindView(R.id.ngoDetail_username)
    TextView mUserName;

    @BindView(R.id.ngoDetail_organisation_name)
    TextView mOrganisationName;

    @BindView(R.id.ngoDetail_organisation_logo)
    ImageView mOrganisationLogo;

    @BindView(R.id.ngoDetail_what_we_offer_recyclerview)
    RecyclerView mWhatweOfferRecyclerView;

    @BindView(R.id.ngoDetail_reqiuements_recyclerview)
    RecyclerView mRequirmentsrRecyclerView;

    @BindView(R.id.ngodetails_contactus_username)
    TextView mContactUsUserName;

    @BindView(R.id.ngodetails_contactus_first_address)
    TextView mContactUsAddress;

    @BindView(R.id.ngodetails_contactus_website)
    TextView mContactUsWebsite;

    @BindView(R.id.ngodetails_contactus_email)
    TextView mContactUsEmail;


    @BindView(R.id.ngo_call_iv)
    ImageView mCall;

    @BindView(R.id.ngo_email_iv)
    ImageView mEmail;
    @BindView(R.id.ngo_left_iv)
    ImageView mBack;
    @BindView(R.id.requirement_layout)
    LinearLayout mRequirementLayout;
    @BindView(R.id.offer_layout)
    LinearLayout mOfferLayout;

    /**
     * Both append methods reassign this field, so after the scan it holds the requirements
     * adapter. Each RecyclerView still keeps its own adapter.
     */
    private NgoandServiceDetailAdapter ngoandServiceDetailAdapter;
    NgoList ngoListModel;
    /**
     * These stay empty unless an entry matches the id. In that case the call uses a bare "tel:"
     * URI and the email has no recipient.
     */
    String phoneNum = "";String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ngo_details);
        // Runs after setContentView because ButterKnife binds against the inflated layout.
        initialiseView();

    }


    private void initialiseView() {
        ButterKnife.bind(this);
        // The intent must carry extras, and "Model" must hold an NgoList, or this cast fails.
        ngoListModel = (NgoList) getIntent().getExtras().get("Model");
        mCall.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mEmail.setOnClickListener(this);
        // The Integer is unboxed to int, so the intent must also carry "Nid".
        getNgoListDetail((Integer) getIntent().getExtras().get("Nid"));
    }

    private void getNgoListDetail(int Id) {
        // The scan does not stop at the first match, so if several entries share the id, each is
        // applied in turn and the last one's values remain.
        for (int i = 0; i <= ngoListModel.getResult().size() - 1; i++) {
            if (ngoListModel.getResult().get(i).getNid().equals(Id)) {
                // Only an empty, non-null list hides just the RecyclerView. A null list still goes
                // to the append method, which hides the whole section. For example, offers null
                // gives an invisible offer layout, and offers [] gives a gone RecyclerView.
                if (ngoListModel.getResult().get(i).getOffers() == null || ngoListModel.getResult().get(i).getOffers().size() != 0) {
                    appendDatatoWhattoOfferRecyclerView(ngoListModel.getResult().get(i).getOffers());
                } else {
                    mWhatweOfferRecyclerView.setVisibility(View.GONE);
                }
                if (ngoListModel.getResult().get(i).getRequirements() == null || ngoListModel.getResult().get(i).getRequirements().size() != 0) {
                    appendDatatoRequirementRecyclerView(ngoListModel.getResult().get(i).getRequirements());
                } else {
                    mRequirmentsrRecyclerView.setVisibility(View.GONE);
                }
                // Kept in fields for makePhoneCall and the email click, which run after this scan.
                phoneNum=ngoListModel.getResult().get(i).getPhoneno();
                email=ngoListModel.getResult().get(i).getEmail();
                // Upper-cases only the first character, so "helping hands" becomes "Helping
                // hands". The name must have at least one character for substring(0, 1).
                mUserName.setText(ngoListModel.getResult().get(i).getUser().getFullname().toString().substring(0, 1).toUpperCase() + ngoListModel.getResult().get(i).getUser().getFullname().toString().substring(1));
                mOrganisationName.setText(ngoListModel.getResult().get(i).getNgoname().toString().substring(0, 1).toUpperCase() + ngoListModel.getResult().get(i).getNgoname().toString().substring(1));
                // A null image path shows the blank profile drawable directly. A path whose
                // download fails falls back to the same drawable through error().
                if (ngoListModel.getResult().get(i).getUser().getImage() != null) {
                    Picasso.with(this).load(AppConstants.IMAGE_URL + ngoListModel.getResult().get(i).getUser().getImage()).error(R.drawable.com_facebook_profile_picture_blank_square).into(mUserImage);
                } else {
                    Picasso.with(this).load(R.drawable.com_facebook_profile_picture_blank_square).error(R.drawable.com_facebook_profile_picture_blank_square).into(mUserImage);
                }

                // The logo follows the same rule as the user image above.
                if (ngoListModel.getResult().get(i).getLogo() != null) {
                    Picasso.with(this).load(AppConstants.IMAGE_URL + ngoListModel.getResult().get(i).getLogo()).error(R.drawable.com_facebook_profile_picture_blank_square).into(mOrganisationLogo);
                } else {
                    Picasso.with(this).load(R.drawable.com_facebook_profile_picture_blank_square).error(R.drawable.com_facebook_profile_picture_blank_square).into(mOrganisationLogo);
                }
                mContactUsEmail.setText("E-Mail: " + ngoListModel.getResult().get(i).getEmail().toString());
                mContactUsUserName.setText(ngoListModel.getResult().get(i).getFullname().toString().substring(0, 1).toUpperCase() + ngoListModel.getResult().get(i).getFullname().toString().substring(1));
                mContactUsAddress.setText(ngoListModel.getResult().get(i).getContact().toString());
                mContactUsWebsite.setText("Website: " + ngoListModel.getResult().get(i).getWebsite().toString());

            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ngo_left_iv:
                onBackPressed();
                break;
            case R.id.ngo_call_iv:
                // Below Android 6.0 the permission is granted at install time, so the call can go
                // ahead directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Utils.checkPermission(this, Manifest.permission.CALL_PHONE)) {
                       makePhoneCall();
                    } else {
                        // Request code 0. If the user grants it, onRequestPermissionsResult places
                        // the call, so the user does not need to tap again.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    }
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                  makePhoneCall();
                }


                break;
            case R.id.ngo_email_iv:
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
                // addresses.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto",email, null));
                // Prefills the subject and body with these fixed strings.
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                intent.putExtra(Intent.EXTRA_TEXT, "Body");
                startActivity(Intent.createChooser(intent, "Send email..."));
                // The Answers event is logged once the chooser has been started, whether or not an
                // email is actually sent.
                Answers.getInstance().logCustom(new CustomEvent("Ngo Email Click"));

                break;
        }
    }

    private void makePhoneCall() {
        // ACTION_CALL dials at once without a confirmation screen, which is why CALL_PHONE must be
        // held first.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(callIntent);
        Answers.getInstance().logCustom(new CustomEvent("Ngo Call Click"));

    }


    /**
     * A null list makes the whole offer section INVISIBLE, so it keeps its space in the layout. An
     * empty list is handled by the caller instead.
     */
    private void appendDatatoWhattoOfferRecyclerView(List<String> offerList) {
        if(offerList!=null)
        {
            ngoandServiceDetailAdapter = new NgoandServiceDetailAdapter(this, offerList);
            // Uses a vertical, non-reversed linear list with one row per offer string.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            mWhatweOfferRecyclerView.setLayoutManager(mLayoutManager);
            mWhatweOfferRecyclerView.setAdapter(ngoandServiceDetailAdapter);
            // Refreshes the list right after setAdapter so the new data is drawn.
            ngoandServiceDetailAdapter.notifyDataSetChanged();
            mWhatweOfferRecyclerView.invalidate();
        }
        else
        {
            mOfferLayout.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Mirrors the offer method for requirements, hiding the requirement section when the list is
     * null.
     */
    private void appendDatatoRequirementRecyclerView(List<String> listRequirments) {
        if(listRequirments!=null)
        {
            ngoandServiceDetailAdapter = new NgoandServiceDetailAdapter(this, listRequirments);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            mRequirmentsrRecyclerView.setLayoutManager(mLayoutManager);
            mRequirmentsrRecyclerView.setAdapter(ngoandServiceDetailAdapter);
            ngoandServiceDetailAdapter.notifyDataSetChanged();
            mRequirmentsrRecyclerView.invalidate();
        }
        else
        {
            mRequirementLayout.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // grantResults is empty when the request is interrupted, so its length is checked before
        // index 0 is read. Only the first result is read, which matches the single permission
        // requested.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Checks the permission again before calling, because ACTION_CALL is refused without
            // it.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                makePhoneCall();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back behaviour. The back icon in onClick reaches it the
        // same way as the system back button.
        super.onBackPressed();
    }
}
