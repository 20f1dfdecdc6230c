/*
 * Shows stored notification items, each with its title, body and formatted time, and a warning
 * text when there are none. onCreate inflates the layout, injects the presenter and builds the UI;
 * setupUi ends by handing the activity to the presenter. showNotifications replaces the activity's
 * own item list, which the inner adapter reads by position. The presenter is unbound in onDestroy,
 * and the toolbar's home button acts as back.
 */
package com.galmevio.shifu.view.activity.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.data.dbSQL.dbObject.NotificationItem;
import com.galmevio.shifu.presenter.base.INotificationListPresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.utils.ResourcesHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * History of the push messages received on this device.
 */
public class NotificationListActivity extends BaseActivity implements FlexibleToolbar.OnToolbarEventObserver {

    /**
     * Null until the inject call in onCreate, so setupUi, which calls setView on it, must run
     * after injection.
     */
    @Inject
    INotificationListPresenter mPresenter;

    private FrameLayout mContent;
    private RecyclerView mRecyclerView;
    private TextView mEmpty;
    /**
     * The only list behind the adapter; showNotifications replaces its whole contents and it is
     * never handed out.
     */
    private final List<NotificationItem> mItems = new ArrayList<>();

    public NotificationListActivity() {
        super(new AppCompatActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        // LocaleActivity injects only as LocaleActivity, so this type's field is filled here.
        App.getComponent().inject(this);
        setupUi();
    }

    @Override
    protected void setupUi() {
        FlexibleToolbar toolbar = findViewById(R.id.flexibleToolBar);
        toolbar.setImageStyle(R.drawable.ic_back_arrow, getString(R.string.notification_list_title), "");
        toolbar.setOnToolbarEventObserver(this);
        mContent = findViewById(R.id.contentContainer);
        // The cast requires contentContainer to sit in a FrameLayout. The top margin is set to the
        // toolbar height so the content starts below the toolbar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        layoutParams.topMargin = ResourcesHelper.getToolbarSize(this);
        mContent.setLayoutParams(layoutParams);

        mEmpty = findViewById(R.id.tvWarning);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new NotificationsAdapter());

        // Comes last because showNotifications uses mRecyclerView and mEmpty, which must exist
        // before the presenter can deliver items.
        mPresenter.setView(this);
    }

    /**
     * Copies the items rather than keeping the caller's list, then redraws every row. For example,
     * 0 items shows the warning and 3 items hides it.
     */
    public void showNotifications(List<NotificationItem> items) {
        mItems.clear();
        mItems.addAll(items);
        mRecyclerView.getAdapter().notifyDataSetChanged();
        mEmpty.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onToolbarItemClick(int button) {
        // Any other toolbar button is ignored.
        if (button == FlexibleToolbar.HOME_BUTTON_CLICKED) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the activity from the presenter on destroy, so later deliveries do not target
        // this screen.
        mPresenter.unbindView();
    }

    /**
     * An inner class, so it reads mItems directly; its count and rows always follow the activity's
     * current list.
     */
    private class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.Holder> {

        /**
         * One formatter per adapter, in the device locale, printing day.month.year and then the
         * time on a 24-hour clock.
         */
        private final SimpleDateFormat mDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            NotificationItem item = mItems.get(position);
            holder.title.setText(item.getTitle());
            holder.body.setText(item.getBody());
            // getTime is passed to Date, which reads it as milliseconds since the epoch.
            holder.date.setText(mDateFormat.format(new Date(item.getTime())));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView body;
            final TextView date;

            Holder(View itemView) {
                super(itemView);
                // The item layout's ids name, text and date hold the title, body and time.
                title = itemView.findViewById(R.id.name);
                body = itemView.findViewById(R.id.text);
                date = itemView.findViewById(R.id.date);
            }
        }
    }
}
