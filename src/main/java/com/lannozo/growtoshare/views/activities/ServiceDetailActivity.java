/*
 * Shows the details of one service entry chosen from a ServiceList handed over in the launching
 * Intent. onCreate inflates the layout, and initialiseView binds the views and reads the "Model"
 * and "Sid" extras. getServiceListDetail then finds the result whose sid matches and fills the
 * header, the contact texts, both images and the two lists. It also stores the phone number and
 * email in fields that the click handlers read later. A call click passes a runtime permission
 * check on API 23 and above, and onRequestPermissionsResult resumes the call once access is
 * granted.
 */
package com.lannozo.growtoshare.views.activities;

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
import com.lannozo.growtoshare.models.servicelist.ServiceList;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ServiceDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.servicesDetail_userimage)
    CircleImageView mUserImage;
    @BindView(R.id.servicesDetail_username)
    TextView mUserName;
    @BindView(R.id.servicesDetail_organisation_name)
    TextView mOrganisationName;
    @BindView(R.id.servicesDetail_organisation_logo)
    ImageView mOrganisationLogo;
    @BindView(R.id.servicesDetail_services_recyclerview)
    RecyclerView mServiceRecyclerView;
    @BindView(R.id.servicesDetail_products_recyclerview)
    RecyclerView mProductRecyclerView;
    @BindView(R.id.servicesdetails_contactus_username)
    TextView mContactUsUserName;
    @BindView(R.id.servicesdetails_contactus_first_address)
    TextView mContactUsAddress;
    @BindView(R.id.servicesdetails_contactus_email)
    TextView mContactUsEmail;
    @BindView(R.id.servicesdetails_contactus_website)
    TextView mContactUsWebsite;
    @BindView(R.id.services_call_iv)
    ImageView mCall;
    @BindView(R.id.services_email_iv)
    ImageView mEmail;
    @BindView(R.id.services_left_iv)
    ImageView mBack;
    @BindView(R.id.product_layout)
    LinearLayout mProductLayout;
    @BindView(R.id.service_layout)
    LinearLayout mServiceLayout;

    /**
     * Shared by both lists; filling the products replaces the reference set for the services, so
     * afterwards it points to the product adapter.
     */
    private NgoandServiceDetailAdapter ngoandServiceDetailAdapter;
    ServiceList serviceListModel;
    /**
     * Both fields stay empty when no result matches the sid, so the call and email actions would
     * then use an empty number or address.
     */
    String phoneNum = "";
    String email = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        initialiseView();
    }

    /**
     * Intialize the views
     */
    private void initialiseView() {
        // Binding must come before the listener setup below, because the annotated fields are null
        // until ButterKnife assigns them.
        ButterKnife.bind(this);
        mCall.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mEmail.setOnClickListener(this);
        // getExtras() returns null when the Intent carries no extras, so launching without "Model"
        // and "Sid" fails here. A missing "Sid" is a null Integer, and unboxing it for the int
        // parameter throws.
        serviceListModel = (ServiceList) getIntent().getExtras().get("Model");
        getServiceListDetail((Integer) getIntent().getExtras().get("Sid"));
    }

    /**
     * Fetch service list details
     *
     * @param sid
     */
    private void getServiceListDetail(int sid) {
        // The loop has no break, so if several results share the sid, the last match sets the
        // texts, images, phone and email.
        for (int i = 0; i <= serviceListModel.getResult().size() - 1; i++) {
            // The int sid is autoboxed so that equals can compare it with the value returned by
            // getSid().
            if (serviceListModel.getResult().get(i).getSid().equals(sid)) {
                appendDatatoServiceRecyclerView(serviceListModel.getResult().get(i).getServices());
                // An empty product list hides its section with GONE, which also removes the space
                // it takes up.
                if (serviceListModel.getResult().get(i).getProducts().size() != 0) {
                    appendDatatoProductRecyclerView(serviceListModel.getResult().get(i).getProducts());
                } else
                    mProductLayout.setVisibility(View.GONE);
                phoneNum = serviceListModel.getResult().get(i).getPhone();
                email = serviceListModel.getResult().get(i).getEmail();
                // The empty check guards substring(0, 1), which would throw on an empty string;
                // for example, "ravi" becomes "R" + "avi" = "Ravi".
                mUserName.setText(serviceListModel.getResult().get(i).getFullname().isEmpty() ? "" : serviceListModel.getResult().get(i).getFullname().substring(0, 1).toUpperCase()
                        + serviceListModel.getResult().get(i).getFullname().substring(1));
                mOrganisationName.setText(serviceListModel.getResult().get(i).getOrganizationName().isEmpty() ? "" : serviceListModel.getResult().get(i).getOrganizationName().substring(0, 1).toUpperCase()
                        + serviceListModel.getResult().get(i).getOrganizationName().substring(1));
                // A non-null image path is appended to AppConstants.IMAGE_URL. A null path loads
                // the blank placeholder directly, and the same drawable is shown if a remote load
                // fails.
                if (serviceListModel.getResult().get(i).getImage() != null)
                    Picasso.with(ServiceDetailActivity.this).load(AppConstants.IMAGE_URL + serviceListModel.getResult().get(i).getImage())
                            .error(R.drawable.com_facebook_profile_picture_blank_square)
                            .into(mUserImage);
                else
                    Picasso.with(ServiceDetailActivity.this).load(R.drawable.com_facebook_profile_picture_blank_square)
                            .error(R.drawable.com_facebook_profile_picture_blank_square)
                            .into(mUserImage);
                if (serviceListModel.getResult().get(i).getOrganizationLogo() != null)
                    Picasso.with(ServiceDetailActivity.this).load(AppConstants.IMAGE_URL + serviceListModel.getResult().get(i).getOrganizationLogo())
                            .error(R.drawable.com_facebook_profile_picture_blank_square)
                            .into(mOrganisationLogo);
                else
                    Picasso.with(ServiceDetailActivity.this).load(R.drawable.com_facebook_profile_picture_blank_square)
                            .error(R.drawable.com_facebook_profile_picture_blank_square)
                            .into(mOrganisationLogo);
                // toString() is called on email, address and website with no null check, unlike
                // the image fields above.
                mContactUsEmail.setText("E-Mail: " + serviceListModel.getResult().get(i).getEmail().toString());
                mContactUsUserName.setText(serviceListModel.getResult().get(i).getFullname().toString().isEmpty() ? "" : serviceListModel.getResult().get(i).getFullname().toString().substring(0, 1).toUpperCase()
                        + serviceListModel.getResult().get(i).getFullname().toString().substring(1));
                mContactUsAddress.setText(serviceListModel.getResult().get(i).getAddress().toString());
                mContactUsWebsite.setText("Website: " + serviceListModel.getResult().get(i).getWebsite().toString());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.services_left_iv:
                onBackPressed();
                break;
            case R.id.services_call_iv:
                // CALL_PHONE became a runtime permission in API 23, so on those devices the call
                // only proceeds once the permission is held. Otherwise the permission is requested
                // with request code 0, and the answer arrives in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Utils.checkPermission(ServiceDetailActivity.this, android.Manifest.permission.CALL_PHONE)) {
                        makePhoneCall();
                    } else {
                        ActivityCompat.requestPermissions(ServiceDetailActivity.this,
                                new String[]{android.Manifest.permission.CALL_PHONE}, 0);
                    }
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    makePhoneCall();
                }
                break;
            // This case has no break, but it falls through only into default, which just breaks.
            case R.id.services_email_iv:
                // An ACTION_SENDTO with a mailto URI limits the matching apps to email clients;
                // the subject and body extras prefill the message.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Body");
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                Answers.getInstance().logCustom(new CustomEvent("Vendor Email Click(Service)"));
            default:
                break;
        }

    }

    /**
     * For making a Call
     */
    private void makePhoneCall() {
        // ACTION_CALL places the call without a confirmation step and requires CALL_PHONE, which
        // is why both callers check or obtain that permission first. The Answers event is logged
        // only after startActivity returns.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(callIntent);
        Answers.getInstance().logCustom(new CustomEvent("Vendor Call Click(Service)"));
    }

    /**
     * add the list of service to the recyclerview
     *
     * @param serviceList
     */
    private void appendDatatoServiceRecyclerView(List<String> serviceList) {
        // An empty service list hides its section with INVISIBLE, which keeps the section's space,
        // unlike the GONE used for products in getServiceListDetail.
        if (serviceList.size() != 0) {
            ngoandServiceDetailAdapter = new NgoandServiceDetailAdapter(ServiceDetailActivity.this, serviceList);
            // The lists use a vertical, non-reversed linear layout built with the application
            // context.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            mServiceRecyclerView.setLayoutManager(mLayoutManager);
            mServiceRecyclerView.setAdapter(ngoandServiceDetailAdapter);
            ngoandServiceDetailAdapter.notifyDataSetChanged();
            mServiceRecyclerView.invalidate();
        } else {
            mServiceLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * add the list of product to the recyclerview
     *
     * @param productsList
     */
    private void appendDatatoProductRecyclerView(List<String> productsList) {
        if (productsList.size() != 0) {
            ngoandServiceDetailAdapter = new NgoandServiceDetailAdapter(ServiceDetailActivity.this, productsList);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            mProductRecyclerView.setLayoutManager(mLayoutManager);
            mProductRecyclerView.setAdapter(ngoandServiceDetailAdapter);
            ngoandServiceDetailAdapter.notifyDataSetChanged();
            mProductRecyclerView.invalidate();
        } else {
            mProductLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked; the only request this class makes is code 0 for CALL_PHONE,
        // and the call starts only if the first result is a grant and a fresh self-check confirms
        // it.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && (ActivityCompat.checkSelfPermission(ServiceDetailActivity.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)) {
            makePhoneCall();
        }
    }

    /**
     * The back arrow's click handler also routes through this method, so both it and the system
     * back key finish the screen in the same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
