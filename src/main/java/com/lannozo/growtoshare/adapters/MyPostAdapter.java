/*
 * Binds the user's own produce posts from a GetProduceModel to RecyclerView rows, one row per
 * entry of getResult(). Each row gets name, creation time, category, subcategory, description,
 * availability and two images, with text fields shown with a capital first letter. Tapping the
 * time label or the edit view opens the same edit-or-delete dialog. Edit starts
 * PostProduceActivity with the whole model, the row position and Utils.editProduce set to true.
 * Delete asks the hosting MyPostActivity to call its delete API with the post's pid.
 */
package com.lannozo.growtoshare.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.MyPostHolder;
import com.lannozo.growtoshare.models.getproduce.GetProduceModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.MyPostActivity;
import com.lannozo.growtoshare.views.activities.PostProduceActivity;
import com.squareup.picasso.Picasso;

public class MyPostAdapter extends RecyclerView.Adapter<MyPostHolder> {
    /**
     * Must be able to host a Dialog, and delete only acts when it is a MyPostActivity.
     */
    Context context;
    /**
     * Whole response model. Rows map one to one onto getResult(), and this same object is handed
     * to the edit screen.
     */
    GetProduceModel getProduceModel;
    public MyPostAdapter(Context mcontext, GetProduceModel getProduceObject){
      this.context = mcontext;
      this.getProduceModel = getProduceObject;
    }
    @Override
    public MyPostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mypost_recyclerview,parent,false);
        return new MyPostHolder(context,view);
    }

    @Override
    public void onBindViewHolder(final MyPostHolder mpost, final int position) {
        if(getProduceModel != null) {
            // Capitalises the first letter of the full name, so "abc" becomes "Abc". substring(0,
            // 1) throws on an empty string, so getFullname must be non-empty; the same holds for
            // getCreated on the next line.
            String userNmae = getProduceModel.getResult().get(position).getUser().getFullname().toString()
                    .substring(0, 1).toUpperCase() + getProduceModel.getResult().get(position).getUser().getFullname()
                    .toString().substring(1);
            mpost.mTime.setText(getProduceModel.getResult().get(position).getCreated().toString()
                    .substring(0, 1).toUpperCase()+getProduceModel.getResult().get(position).getCreated().toString().substring(1));
            // Names over eight characters are cut: "Abcdefghij" shows as "Abcdefgh....", while an
            // eight-character name shows whole.
            if(userNmae.length()>8) {
                mpost.mUserName.setText(userNmae.substring(0, 8)+ "....");
            }else {
                mpost.mUserName.setText(userNmae);
            }
            // Category and subcategory get the same first-letter capitalisation and so must be
            // non-empty.
            mpost.mCatogery.setText(getProduceModel.getResult().get(position).getCat().toString().substring(0, 1).toUpperCase()
                    + getProduceModel.getResult().get(position).getCat().toString().substring(1));
            mpost.mSubCatogery.setText(getProduceModel.getResult().get(position).getSubCat().toString().substring(0, 1).toUpperCase()
                    + getProduceModel.getResult().get(position).getSubCat().toString().substring(1));
            // Only the body is checked for emptiness first, so an empty description shows blank
            // instead of throwing.
            mpost.mDescription.setText(getProduceModel.getResult().get(position).getBody().isEmpty() ? "" : getProduceModel.getResult().get(position).getBody().toString().substring(0, 1).toUpperCase()
                    + getProduceModel.getResult().get(position).getBody().toString().substring(1));
            // Status 1 shows "Available" in green; any other value shows "Unavailable" in a
            // pink-red.
            if (getProduceModel.getResult().get(position).getStatus() == 1) {
                mpost.mAvilabity.setText("Available");
                mpost.mAvilabity.setTextColor(Color.parseColor("#568d00"));
            } else {
                mpost.mAvilabity.setText("Unavailable");
                mpost.mAvilabity.setTextColor(Color.parseColor("#B73772"));
            }
            // A null user image falls back to the blank picture. A non-null one is appended to
            // IMAGE_URL, fitted and centre-cropped into the avatar view.
            if (getProduceModel.getResult().get(position).getUser().getImage()!=null) {
                Picasso.with(context)
                        .load(AppConstants.IMAGE_URL + getProduceModel.getResult().get(position).getUser().getImage())
                        .error(R.drawable.com_facebook_profile_picture_blank_square).fit().centerCrop()
                        .into(mpost.mUserImage);
            } else {
                Picasso.with(context)
                        .load(R.drawable.com_facebook_profile_picture_blank_square).error(R.drawable.com_facebook_profile_picture_blank_square)
                        .into(mpost.mUserImage);
            }
            // The produce image view is hidden when the URL is empty, so getImage and getUrl must
            // be non-null.
            if(getProduceModel.getResult().get(position).getImage().getUrl().length()!=0) {
                mpost.mProduceImage.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(AppConstants.IMAGE_URL + getProduceModel.getResult().get(position).getImage().getUrl())
                        .error(R.drawable.com_facebook_profile_picture_blank_square).fit().centerCrop()
                        .into(mpost.mProduceImage);
            }else {
                mpost.mProduceImage.setVisibility(View.GONE);
            }
            // The edit view's listener below builds the same dialog, so the two stay alike only if
            // both are changed together.
            mpost.mTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap; being cancelable lets back or an outside
                    // tap close it with no action.
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.edit_or_delete_popuplayout);
                    dialog.setCancelable(true);

                    TextView mEdit = (TextView) dialog.findViewById(R.id.edit);
                    TextView mDelete = (TextView) dialog.findViewById(R.id.delete);

                    mEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PostProduceActivity.class);
                            intent.putExtra("getproducemodel", getProduceModel);
                            // position is the index at bind time, and the edit screen uses it with
                            // the model to find the post. Utils.editProduce is a static flag set
                            // before startActivity to mark the launch as an edit.
                            intent.putExtra("position", position);
                            Utils.editProduce = true;
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                    });

                    mDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Under any context other than MyPostActivity the tap only closes the
                            // dialog. The pid is passed as a string.
                            if (context instanceof MyPostActivity) {
                                ((MyPostActivity) context).makeApiCallforDeletePost(context, getProduceModel.getResult().get(position).getPid().toString());
                            }
                            dialog.dismiss();

                        }
                    });

                    dialog.show();
                }
            });

            // Same edit-or-delete dialog as the time label's, reached from the edit view.
            mpost.mEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.edit_or_delete_popuplayout);
                    dialog.setCancelable(true);

                    TextView mEdit = (TextView) dialog.findViewById(R.id.edit);
                    TextView mDelete = (TextView) dialog.findViewById(R.id.delete);

                    mEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PostProduceActivity.class);
                            intent.putExtra("getproducemodel", getProduceModel);
                            intent.putExtra("position", position);
                            Utils.editProduce = true;
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                    });

                    mDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context instanceof MyPostActivity) {
                                ((MyPostActivity) context).makeApiCallforDeletePost(context, getProduceModel.getResult().get(position).getPid().toString());
                            }
                            dialog.dismiss();

                        }
                    });

                    dialog.show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the size of getResult(), so the model and its result list must be non-null
        // here.
        return getProduceModel.getResult().size();
    }
}
