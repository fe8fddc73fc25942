/*
 * Feeds a RecyclerView with notification rows followed by a single loading footer whose progress
 * bar shows while the loading flag is set. Callers append pages through addAll and empty the list
 * through removeAll or clear. Each of these changes notificationList and then makes the matching
 * notify call, so positions stay in step with the view. Row positions equal list indexes, and the
 * footer sits at index size. Tapping a row opens an activity picked from the notification's type
 * string; message and feedback_sender types also pass getFuid as the RecipientId extra.
 */
package com.lannozo.growtoshare.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.NotificationHolder;
import com.lannozo.growtoshare.models.notification.Datum;
import com.lannozo.growtoshare.views.activities.ChatActivity;
import com.lannozo.growtoshare.views.activities.FeedbackActivity;
import com.lannozo.growtoshare.views.activities.ForumActivity;
import com.lannozo.growtoshare.views.activities.GrowerFeedbackActivity;
import com.lannozo.growtoshare.views.activities.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Context passed in by the caller; each row tap starts its activity from it.
     */
    Context context;
    Context mContext;
    List<Datum> notificationList;

    /**
     * Controls only the footer's progress bar visibility; it starts true so the footer spins
     * before the first page arrives.
     */
    private boolean loading;

    private AdapterView.OnItemClickListener onItemClickListener;

    public NotificationRecyclerViewAdapter(Context context) {
        loading = true;
        this.context = context;
        this.notificationList = new ArrayList<>();
    }

    /**
     * Appends one item and announces the insert at its index, e.g. a fourth item is announced at
     * position 3, which pushes the footer down to position 4.
     */
    private void add(Datum item) {
        notificationList.add(item);
        notifyItemInserted(notificationList.size() - 1);
    }

    /**
     * Each item in the page is inserted one by one. Then the row at the new size, which is the
     * footer, is marked changed so it is rebound and picks up the current loading flag. When the
     * page is empty nothing is added, the two sizes are printed, and the footer is still rebound,
     * so an empty last page can hide the progress bar after setLoading(false).
     */
    public void addAll(List<Datum> notificationList) {
        if (notificationList.size() != 0) {
            for (Datum member : notificationList) {
                add(member);
            }
            notifyItemChanged(this.notificationList.size());
        } else {
            System.out.println("...........       1  " + notificationList.size());
            System.out.println("...........       2  " + this.notificationList.size());
            for (Datum member : notificationList) {
                add(member);
            }
            notifyItemChanged(this.notificationList.size());
        }
    }

    /**
     * Empties the list in one step and refreshes the whole view, leaving only the footer.
     */
    public void removeAll() {
        notificationList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to item and announces that position; an item not in the list
     * is ignored.
     */
    public void remove(Datum item) {
        int position = notificationList.indexOf(item);
        if (position > -1) {
            notificationList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes from the front one at a time so each removal is announced separately, unlike
     * removeAll's single full refresh.
     */
    public void clear() {
        while (notificationList.size() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Throws IndexOutOfBoundsException for the footer position or any index past the list.
     */
    public Datum getItem(int position) {
        return notificationList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionFooter(position) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * With three notifications, positions 0 to 2 are rows and position 3 is the footer.
     */
    private boolean isPositionFooter(int position) {
        return position == notificationList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for any view type other than the two that getItemViewType produces.
        RecyclerView.ViewHolder vh = null;
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_list_layout, viewGroup, false);
            vh = new NotificationHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pagination_footer_progress, viewGroup, false);
            vh = new LoadingViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof NotificationHolder) {
            final NotificationHolder holder = (NotificationHolder) viewHolder;

            if(notificationList!=null){
                try {
                    // Capitalizes the first character of the text and the created value, e.g. "new
                    // like" becomes "New like". An empty string throws in substring; the catch
                    // below prints it, and the remaining setters and the click listener are
                    // skipped.
                    holder.mMessage.setText(notificationList.get(position).getText().
                            substring(0, 1).toUpperCase() + notificationList.get(position).getText().substring(1));
                    holder.mTime.setText(notificationList.get(position).getCreated().
                            substring(0, 1).toUpperCase() + notificationList.get(position).getCreated().substring(1));
                    // The listener captures the bind-time position and reads the type only when
                    // the row is tapped; homepage, facebook_friend and any unlisted type all open
                    // HomeActivity.
                    holder.mMainLay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String type = notificationList.get(position).getType();
                            System.out.println("........         "+type);
                            if (type.equals("homepage")) {
                                Intent intent = new Intent(context, HomeActivity.class);
                                context.startActivity(intent);
                            } else if (type.equals("facebook_friend")) {
                                Intent intent = new Intent(context, HomeActivity.class);
                                context.startActivity(intent);
                            } else if (type.equals("message")) {
                                Intent intent = new Intent(context, ChatActivity.class);
                                intent.putExtra("RecipientId", notificationList.get(position).getFuid().toString());
                                context.startActivity(intent);
                            } else if (type.equals("feedback_recipient")) {
                                Intent intent = new Intent(context, FeedbackActivity.class);
                                context.startActivity(intent);
                            } else if (type.equals("forum_like")||type.equals("forum_comment")||type.equals("forum")) {
                                Intent intent = new Intent(context, ForumActivity.class);
                                context.startActivity(intent);
                            } else if(type.equals("feedback_sender")){
                                Intent intent=new Intent(context, GrowerFeedbackActivity.class);
                                intent.putExtra("RecipientId", notificationList.get(position).getFuid().toString());
                                context.startActivity(intent);
                            }else {
                                Intent intent = new Intent(context, HomeActivity.class);
                                context.startActivity(intent);
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        } else if (viewHolder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
            // Indeterminate because the footer shows no progress amount; visibility follows the
            // loading flag as it was when the footer was bound.
            loadingViewHolder.progressBar.setIndeterminate(true);
            loadingViewHolder.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does not notify the adapter, so the change shows only when the footer is next bound, for
     * example through addAll.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    // one extra row for the loading footer
    @Override
    public int getItemCount() {
        // With zero notifications the count is 1, so the footer alone is shown at position 0.
        return notificationList == null ? 0 : notificationList.size() + 1;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    /**
     * Holder for the footer row; the footer layout must contain a ProgressBar with id
     * loadmore_progress.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.loadmore_progress);
        }
    }
}
